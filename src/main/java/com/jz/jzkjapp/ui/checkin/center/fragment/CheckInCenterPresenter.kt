/*
 * Drives the daily morning and evening check-in page. Each request method sends one call through
 * BasePresenter.load and passes the result, or the server message on error, to CheckInCenterView.
 * checkInData keeps the latest response in checkInBean. The reissue prompt, the check-in and
 * reissue requests, the rank share, getCanSignDay and the analytics check-in type all read that
 * field. Until the first load succeeds, these fall back to the morning slot or do nothing. A
 * successful check-in reloads the data and fetches the poster, and a successful reissue refreshes
 * the calendar and then reloads the data.
 */
package com.jz.jzkjapp.ui.checkin.center.fragment

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.sensors.SensorsAnalyticsConstants
import com.jz.jzkjapp.common.sensors.SensorsAnalyticsEvent
import com.jz.jzkjapp.model.CheckInCenterBean
import com.melrenia.des.utils.LogUtil
import org.json.JSONObject

/**
 * 每日早晚签到：签到数据与推荐、签到和补签、提醒开关、海报与排行分享，以及页面的神策点击事件。
 * 最近一次的签到数据留在 [checkInBean]，补签询问与签到时段都从它取。
 */
class CheckInCenterPresenter(private val mView: CheckInCenterView) : BasePresenter() {

    /**
     * Null until the first checkInData success, and replaced on each later success. Every reader
     * handles the null case: it returns early, falls back to TIME_MORNING, or leaves a field out.
     */
    private var checkInBean: CheckInCenterBean? = null

    /** 从挑战活动进入时的活动 id 与类型，签到时一并提交。 */
    private var actId = ""
    private var actType = ""

    /**
     * Only checkInData and checkIn read these values, through actParams, so call this before them.
     * If either value is empty, neither one is sent.
     */
    fun setActData(actId: String, actType: String) {
        this.actId = actId
        this.actType = actType
    }

    /** 当天的签到数据；先按 time_type 切换早安 / 晚安样式，再交给页面。 */
    fun checkInData() {
        // The slot callback (nightState or morningState) runs before checkInDataSuccess, so the
        // page has switched its style before it binds the data. Any time_type other than
        // TIME_NIGHT counts as morning here.
        load(Http.httpCheckInService.checkInData(actParams()), {
            checkInBean = it
            if (it.time_type == CheckInCenterBean.TIME_NIGHT) mView.nightState() else mView.morningState()
            mView.checkInDataSuccess(it)
        }, {
            mView.failure(it.msg)
        })
    }

    fun checkInRecommendList() {
        // Sends an empty parameter map, so the server chooses what to recommend.
        load(Http.httpCheckInService.checkInRecommendList(HashMap()), {
            mView.checkInRecommendListSuccess(it)
        }, {
            mView.failure(it.msg)
        })
    }

    /** 所选好书的精选笔记（第一页）。 */
    fun getNoteList(product_id: String, product_type: String) {
        // Always asks for the first page of 15 items. The fixed navigate_type and type values are
        // sent exactly as written, and there is no paging beyond page 1.
        val map = HashMap<String, Any>()
        map["product_id"] = product_id
        map["product_type"] = product_type
        map["navigate_type"] = "100"
        map["type"] = 2
        map["page"] = 1
        map["limit"] = 15
        load(Http.httpCommunityService.communityHandpickRecommend(map), {
            mView.getNoteListSuccess(it)
        }, {
            mView.failure(it.msg)
        })
    }

    /** 打开（[open] 为 true）或关闭每日签到提醒。 */
    fun setDailyReceive(open: Boolean) {
        val map = HashMap<String, Any>()
        // The server gets the flag as the string "1" or "0", not as a boolean.
        map["is_open"] = if (open) "1" else "0"
        load(Http.httpCheckInService.setDailyReceive(map), {
            mView.setDailyReceiveSuccess()
        }, {
            mView.failure(it.msg)
        })
    }

    /** 记录选中的海报：[type] "1" 保存、"2" 分享；结果不影响页面。 */
    fun checkInPosterSaveSelected(poster_id: String, type: String) {
        val map = HashMap<String, String>()
        map["poster_id"] = poster_id
        map["type"] = type
        // The success callback is empty and a failure is only logged, so the page never hears the
        // outcome.
        load(Http.httpCheckInService.checkInPosterSaveSelected(map), {}, {
            LogUtil.e(TAG, "checkInPosterSaveSelected failed: ${it.msg}")
        })
    }

    /**
     * 点了漏签的日子：按当前时段的连续天数询问是否补签（补签后连续天数接上下一段）。
     * 签到数据还没加载时不做任何事。
     */
    fun clickYesterdayReissue(isNeedToReissueView: Boolean) {
        // Returns silently before the first checkInData success, so tapping a missed day before
        // the data loads does nothing.
        val bean = checkInBean ?: return
        val night = bean.time_type == CheckInCenterBean.TIME_NIGHT
        // 签到数据的字段没有缺省值，服务端缺了某项时按空串处理
        mView.showCheckInReissueDialog(
            bean.reissue_card_nums,
            (if (night) bean.night_continue_days else bean.day_continue_days).orBlank(),
            (if (night) bean.night_next_continue_days else bean.day_next_continue_days).orBlank(),
            bean.time_type.orBlank(),
            isNeedToReissueView
        )
    }

    /**
     * 用一张补签卡补当前时段最近漏签的一天；成功后刷新日历和签到数据。
     * [isNeedToReissueView] 只在询问前（没有补签卡时）起作用，补签本身与它无关。
     */
    fun reissueCheckIn(isNeedToReissueView: Boolean) {
        // Unlike checkIn, this sends no activity parameters. The slot falls back to TIME_MORNING
        // when no data has loaded yet.
        val map = HashMap<String, Any>()
        map["is_reissue"] = 1
        map["time_type"] = checkInBean?.time_type ?: CheckInCenterBean.TIME_MORNING
        // calendarDialogReissueSuccess runs first so the open calendar updates. checkInData then
        // reloads the data, which replaces checkInBean and calls the slot callback again.
        load(Http.httpCheckInService.checkIn(map), {
            mView.calendarDialogReissueSuccess()
            checkInData()
        }, {
            mView.failure(it.msg)
        })
    }

    /** 当前时段签到；成功后刷新签到数据并弹出签到海报。 */
    fun checkIn() {
        // actParams returns a new map, so adding the check-in keys here never touches the
        // presenter's fields.
        val map = actParams()
        map["is_reissue"] = 0
        map["time_type"] = checkInBean?.time_type ?: CheckInCenterBean.TIME_MORNING
        // Both follow-up requests start from this success callback. The data reload and the poster
        // fetch each report to the page on their own.
        load(Http.httpCheckInService.checkIn(map), {
            checkInData()
            checkInPosterData()
        }, {
            mView.failure(it.msg)
        })
    }

    fun checkInPosterData() {
        // The poster request takes no parameters, so the server decides which poster comes back.
        load(Http.httpCheckInService.checkInPosterData(HashMap()), {
            mView.showPosterDialog(it)
        }, {
            mView.failure(it.msg)
        })
    }

    /** 当前时段的签到排行分享海报。 */
    fun checkInRankShareData() {
        val map = HashMap<String, Any>()
        // Falls back to TIME_MORNING before the first data load, just like the check-in requests.
        map["time_type"] = checkInBean?.time_type ?: CheckInCenterBean.TIME_MORNING
        load(Http.httpCheckInService.checkInRankShareData(map), {
            mView.showInviteShareDialog(it)
        }, {
            mView.failure(it.msg)
        })
    }

    /**
     * 本周日历中还能补签的那一天（time_line 中第一个可补签的日子）；没有时为 -1。
     */
    fun getCanSignDay(): Int {
        // Scans time_line in order and takes the first day whose can_sign is "1" and whose
        // sign_status is SIGN_REISSUE. Example: entries with date "12" (can_sign "0") and date
        // "13" (can_sign "1", SIGN_REISSUE) give 13. The result is -1 when nothing matches, when
        // data has not loaded, or when the date is not a whole number.
        return checkInBean?.time_line
            ?.firstOrNull { it.can_sign == "1" && it.sign_status == CheckInCenterBean.SIGN_REISSUE }
            ?.date?.toIntOrNull() ?: -1
    }

    /** 神策 JZ_DailyCheckinClick；为空的属性不上报，checkin_type 缺省为当前时段。 */
    fun statisticsDailyCheckinClick(
        moduleName: String?,
        buttonName: String?,
        product_category: String?,
        product_name: String?,
        product_id: String?,
        product_type: String?,
        poster_name: String?,
        poster_id: String?,
        post_time: String?,
        post_id: String?,
        is_image: String?,
        checkin_type: String?,
        is_re_checkin: String?
    ) {
        // Each property is added only when it is non-null, so a null argument leaves its key out
        // of the event instead of sending an empty value.
        val json = JSONObject()
        json.putIfNotNull("module_name", moduleName)
        json.putIfNotNull("button_name", buttonName)
        json.putIfNotNull("product_category", product_category)
        json.putIfNotNull("product_name", product_name)
        json.putIfNotNull("product_id", product_id)
        json.putIfNotNull("product_type", product_type)
        json.putIfNotNull("poster_name", poster_name)
        json.putIfNotNull("poster_id", poster_id)
        json.putIfNotNull("post_time", post_time)
        json.putIfNotNull("post_id", post_id)
        json.putIfNotNull("is_image", is_image)
        // An explicit checkin_type wins. Otherwise the current slot is used. Before the data
        // loads, that is null and the key is left out.
        json.putIfNotNull("checkin_type", checkin_type ?: currentCheckInType())
        json.putIfNotNull("is_re_checkin", is_re_checkin)
        SensorsAnalyticsEvent.track(SensorsAnalyticsConstants.JZ_DailyCheckinClick, json)
    }

    /** 神策 JZ_DailyCheckinPopClick：[pop_name] 弹窗名，[buttonName] 按钮名。 */
    fun statisticsDailyCheckinPopClick(pop_name: String?, buttonName: String?, is_re_checkin: String?) {
        val json = JSONObject()
        json.putIfNotNull("pop_name", pop_name)
        json.putIfNotNull("button_name", buttonName)
        // Unlike the click event, this one takes no checkin_type argument and always reports the
        // current slot.
        json.putIfNotNull("checkin_type", currentCheckInType())
        json.putIfNotNull("is_re_checkin", is_re_checkin)
        SensorsAnalyticsEvent.track(SensorsAnalyticsConstants.JZ_DailyCheckinPopClick, json)
    }

    /**
     * Maps the loaded time_type to the label sent to analytics. A missing bean or any other
     * time_type gives null.
     */
    private fun currentCheckInType(): String? = when (checkInBean?.time_type) {
        CheckInCenterBean.TIME_MORNING -> "早安签到"
        CheckInCenterBean.TIME_NIGHT -> "晚安签到"
        else -> null
    }

    /**
     * Turns a missing server field into "" for the prompt, whose text parameters are non-null.
     */
    private fun String?.orBlank(): String = this ?: ""

    private fun JSONObject.putIfNotNull(key: String, value: String?) {
        if (value != null) put(key, value)
    }

    /**
     * Adds both keys or neither. For example, actId "12" with actType "" gives an empty map. The
     * map is new and mutable, so callers can add their own keys.
     */
    private fun actParams(): HashMap<String, Any> {
        val map = HashMap<String, Any>()
        if (actId.isNotEmpty() && actType.isNotEmpty()) {
            map["act_id"] = actId
            map["act_type"] = actType
        }
        return map
    }

    companion object {
        private const val TAG = "CheckInCenterPresenter"
    }
}
