package com.jz.jzkjapp.common.statistic

import android.os.SystemClock
import com.jz.jzkjapp.common.TApplication
import com.jz.jzkjapp.model.SharePosterBean
import com.umeng.analytics.MobclickAgent

/**
 * Custom events for Umeng analytics (MobclickAgent). Each helper names the event and fills the
 * properties the analytics dashboards group by; ids of any type are sent as text. Events are
 * dropped by the SDK until Umeng has been initialised after privacy consent.
 */
object StatisticEvent {

    private var playStartTime = 0L
    private var playEventId = ""
    private var playProductId = ""
    private var playProductType = ""

    fun event(eventId: String) {
        MobclickAgent.onEvent(context(), eventId)
    }

    /** An event with a single label, e.g. the page title. */
    fun event(eventId: String, label: String) {
        MobclickAgent.onEvent(context(), eventId, label)
    }

    fun event(eventId: String, params: Map<String, String>?) {
        if (params.isNullOrEmpty()) {
            event(eventId)
        } else {
            MobclickAgent.onEventObject(context(), eventId, HashMap<String, Any>(params))
        }
    }

    /** Academy events carry the academy's app name. */
    fun academyNameEvent(eventId: String, academyName: String?) {
        event(eventId, mapOf("AcademyName" to (academyName ?: "")))
    }

    /** Community events about an article and/or its topic ("0" stands for none). */
    fun articleIDTopicIDEvent(eventId: String, articleId: Any? = null, topicId: Any? = null) {
        val params = HashMap<String, String>()
        articleId?.let { params["ArticleID"] = it.toString() }
        topicId?.let { params["TopicID"] = it.toString() }
        event(eventId, params)
    }

    /** Page view of a product detail page. */
    fun productPVEvent(productId: Any?, productType: Any?) {
        event("jz_event_ProductPV", productParams(productType, productId))
    }

    fun productTypeProductIDEvent(eventId: String, productType: Any?, productId: Any?) {
        event(eventId, productParams(productType, productId))
    }

    /** Events split by the screen's statistic type (course, VIP ...). */
    fun typeEvent(eventId: String, type: String?) {
        event(eventId, mapOf("Type" to (type ?: "")))
    }

    /** Pop-up and floating-ad events, keyed by the page or position they belong to. */
    fun pageNameKeyEvent(eventId: String, key: Any?) {
        event(eventId, mapOf("PageName" to (key?.toString() ?: "")))
    }

    /** Marks the start of audio or video playing; [playTimeRecordEnd] reports how long it ran. */
    fun playTimeRecordStart(productId: Any?, productType: Any?, eventId: String) {
        playStartTime = SystemClock.elapsedRealtime()
        playEventId = eventId
        playProductId = productId?.toString() ?: ""
        playProductType = productType?.toString() ?: ""
    }

    /** Sends the play-time event started by [playTimeRecordStart], in whole seconds; once. */
    fun playTimeRecordEnd() {
        if (playStartTime == 0L || playEventId.isEmpty()) return
        val seconds = (SystemClock.elapsedRealtime() - playStartTime) / 1000
        val params = productParams(playProductType, playProductId)
        params["Duration"] = seconds.toString()
        event(playEventId, params)
        playStartTime = 0L
        playEventId = ""
    }

    /** Umeng's preset login events: "__register" on a first login, "__login" otherwise. */
    fun loginEvent(isFirstLogin: Int, userId: String) {
        event(if (isFirstLogin == 1) "__register" else "__login", mapOf("userid" to userId))
    }

    /** Daily clock-in reminder events, by morning/evening slot. */
    fun clockEvent(eventId: String, timeType: String?) {
        event(eventId, mapOf("TimeType" to (timeType ?: "")))
    }

    /** Payment result by pay tool (1 WeChat, 2 Alipay, ...) and product type. */
    fun payTypeEvent(eventId: String, payTool: Int, productType: String?) {
        event(eventId, mapOf("PayType" to payTool.toString(), "ProductType" to (productType ?: "")))
    }

    /** Umeng's preset order events ("__submit_payment", "__finish_payment"). */
    fun orderEvent(eventId: String, userId: String?, orderId: String?, productId: Any?, amount: String?) {
        event(
            eventId, mapOf(
                "userid" to (userId ?: ""),
                "orderid" to (orderId ?: ""),
                "item" to (productId?.toString() ?: ""),
                "amount" to (amount ?: "")
            )
        )
    }

    /** Check-in sharing from the academy, by share channel (a type number or a channel name). */
    fun academyCheckInEvent(shareType: Any?, eventId: String, academyName: String?) {
        event(eventId, mapOf("ShareType" to (shareType?.toString() ?: ""), "AcademyName" to (academyName ?: "")))
    }

    /** A share by channel (a type number or a name such as "微信好友"), with whatever of product, article and topic it concerns. */
    fun shareEvent(productType: Any?, productId: Any?, articleId: Any?, topicId: Any?, shareType: Any?) {
        val params = productParams(productType, productId)
        articleId?.let { params["ArticleID"] = it.toString() }
        topicId?.let { params["TopicID"] = it.toString() }
        params["ShareType"] = shareType?.toString() ?: ""
        event("jz_event_Share", params)
    }

    /** A coupon bundle received from a medal, by total value. */
    fun receiveCouponEvent(totalValue: String?) {
        event("jz_event_ReceiveCoupon", mapOf("TotalValue" to (totalValue ?: "")))
    }

    /** The amount paid, as shown on the pay dialog. */
    fun priceEvent(eventId: String, price: String?) {
        event(eventId, mapOf("Price" to (price ?: "")))
    }

    /** A tap on one of the VIP page's "king kong" entries, by entry type. */
    fun kingKongEvent(type: Any?) {
        event("jz_event_KingKongClick", mapOf("Type" to (type?.toString() ?: "")))
    }

    /**
     * View (or button tap, with [buttonName]) of an H5 activity poster share; creating it sends
     * the event.
     */
    class ShareH5PosterEvent(isViewEvent: Boolean, buttonName: String?, bean: SharePosterBean?) {
        init {
            val params = HashMap<String, String>()
            params["ActivityID"] = bean?.activity_id?.toString() ?: ""
            params["ActivityTitle"] = bean?.activity_title?.toString() ?: ""
            params["PageName"] = bean?.activity_page?.toString() ?: ""
            if (!buttonName.isNullOrEmpty()) params["ButtonName"] = buttonName
            event(if (isViewEvent) "jz_event_ActivitySharePopView" else "jz_event_ActivitySharePopClick", params)
        }
    }

    private fun productParams(productType: Any?, productId: Any?): HashMap<String, String> =
        hashMapOf(
            "ProductType" to (productType?.toString() ?: ""),
            "ProductID" to (productId?.toString() ?: "")
        )

    private fun context() = TApplication.getInstance()
}
