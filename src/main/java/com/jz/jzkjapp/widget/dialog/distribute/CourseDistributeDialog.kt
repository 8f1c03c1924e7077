/*
 * Shows a share dialog for a distributable product, styled and filled from the
 * AdDetailJsCallBackBean held in the inherited bean. Building the view fires one poster request,
 * and its result stores posterBean, fills the income texts and share link, and sends the
 * popup-view analytics event. The poster entry and the inherited share-type callbacks each send a
 * button-click analytics event labelled by pageStatistics. The request handle is kept so it can be
 * disposed when the view is destroyed.
 */
package com.jz.jzkjapp.widget.dialog.distribute

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.hjq.shape.view.ShapeTextView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.common.sensors.SensorsAnalyticsEvent
import com.jz.jzkjapp.model.AdDetailJsCallBackBean
import com.jz.jzkjapp.model.DistributePosterBean
import com.jz.jzkjapp.widget.dialog.share.CourseDistributePosterDialog
import com.jz.jzkjapp.widget.dialog.share.ShareDialog
import com.melrenia.des.extension.getActivity
import com.melrenia.des.extension.toPrice
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.viewShow

import io.reactivex.disposables.Disposable

import org.json.JSONObject

/**
 * Dialog whose layout and share actions come from ShareDialog, with distribute-specific loading
 * and tracking layered on top.
 */
class CourseDistributeDialog : ShareDialog() {
    /**
     * Picks the product_type label sent with analytics events. sharePopupView may overwrite it
     * with STATISTIC_VIP.
     */
    private var pageStatistics: Int? = null
    /**
     * Stays null until the poster request succeeds, so the poster click does nothing but dismiss
     * before then.
     */
    private var posterBean: DistributePosterBean? = null
    private var adDetailJsCallBackBean: AdDetailJsCallBackBean? = null
    private var pageFrom: Int? = null
    /**
     * Only one request is started per view, and onDestroyView disposes it.
     */
    private var job: Disposable? = null

    companion object {

        const val FROM_COURSE = 0x22
        const val FROM_DEFAULT = 0x24
        fun newInstance(): CourseDistributeDialog {
            return CourseDistributeDialog()
        }

        //神策统计的商品类型：1 课程  2 分销券  3 VIP
        const val STATISTIC_COURSE = 1
        const val STATISTIC_COUPON = 2
        const val STATISTIC_VIP = 3
    }

    /**
     * 设置来源
     */
    fun setPageFrom(pageFrom: Int?): CourseDistributeDialog {
        // Read by getPosterData while the view is built, so it must be set before the dialog is
        // shown.
        this.pageFrom = pageFrom
        return this
    }

    /**
     * 设置神策入口来源
     */
    fun setPageStatistics(pageStatistics: Int?): CourseDistributeDialog {
        // If this is left null, or set to any value besides VIP or coupon, events are labelled as
        // a course.
        this.pageStatistics = pageStatistics
        return this
    }

    /**
     * initView starts the request before the listeners are attached. The request's callbacks reach
     * the view only after it returns asynchronously.
     */
    override fun initView(view: View) {
        initView()
        addListener()
        //跳转到海报
        requireView().findViewById<LinearLayout>(R.id.lly_share_dialog_share_poster).onClick {
            // The dialog closes first. The follow-up dialog is shown through the host activity's
            // fragment manager because this fragment is going away.
            dismissAllowingStateLoss()
            posterBean?.let {
                // Inside apply, type refers to adDetailJsCallBackBean.type, not the poster's.
                adDetailJsCallBackBean?.apply {
                    val isBook = type.toString() == "1"
                    val isPoster = it.is_turn_introduce == 1
                    when {
                        isBook && isPoster ->
                            CourseDistributePosterDialog.newInstance()
                                    .setShareType(29, posterBean)
                                    .apply { isShowSaveImg = true }
                                    .show(context?.getActivity()?.supportFragmentManager)

                        // Reached when type is "1" but is_turn_introduce is not 1. The base64
                        // string, copied in by initPosterBean, is shared directly as an image.
                        type.toString() == "1" && it.base64?.isNotEmpty() == true -> //已拿到海报的base64
                            ShareDialog.newInstance()
                                    .setShareType(24, it.base64)
                                    .apply { isShowSaveImg = true }
                                    .show(context?.getActivity()?.supportFragmentManager)

                        else ->
                            CourseDistributePosterDialog.newInstance()
                                    .setShareType(29, posterBean)
                                    .apply { isShowSaveImg = true }
                                    .show(context?.getActivity()?.supportFragmentManager)
                    }
                    // Sent only when both posterBean and adDetailJsCallBackBean are non-null,
                    // after the chosen dialog is shown.
                    sharePopupButton("生成海报")
                }
            }
        }
        // Each share action from the inherited dialog logs a click event with its own button
        // label.
        shareTypeListener = object : ShareDialog.ShareDialogTypeEventListener {
            override fun onShareWeiXing() {
                sharePopupButton("微信")
            }

            override fun onShareTrend() {
                sharePopupButton("朋友圈")
            }

            override fun onSavePostCard() {
                sharePopupButton("生成海报")
            }

            override fun onCopyLink() {
                sharePopupButton("复制链接")
            }
        }
    }

    /**
     *  初始化 View
     */
    private fun initView() {
        //获取JsBean
        adDetailJsCallBackBean = bean as? AdDetailJsCallBackBean
        // When distribute is null, none of the views are styled and no poster request is made.
        adDetailJsCallBackBean?.distribute?.let {
            //多赚钱
            requireView().findViewById<FrameLayout>(R.id.fl_viewgroup_course_detail_distribute_money).viewShow(it.distribute_expansion_price > 0)
            // The text is set even when the frame stays hidden because the price is not above
            // zero.
            requireView().findViewById<ShapeTextView>(R.id.tv_viewgroup_course_detail_distribute_money).text = "限时多赚¥${it.distribute_expansion_price.toPrice()}"
            //获取分销海报
            getPosterData(it.product_type, it.product_id)
            //装修logo，按类型偏移资源
            val type = it.type - 1
            // Only types 1 to 3 restyle the views. This relies on each _1 resource family having
            // consecutive IDs; for example, type 3 gives offset 2, which resolves to the _3 entry.
            // Other values keep the layout defaults.
            if (1 <= it.type && it.type < 4) {
                requireView().findViewById<ImageView>(R.id.iv_dialog_course_distribute_bg).setImageResource(R.mipmap.bg_course_distribute_1 + type)
                requireView().findViewById<ImageView>(R.id.ll_dialog_course_distribute_share).setImageResource(R.mipmap.icon_course_distribute_share_1 + type)
                requireView().findViewById<TextView>(R.id.tv_dialog_course_distribute_title).setTextColor(resources.getColor(R.color.course_distribute_color_1 + type))
                requireView().findViewById<TextView>(R.id.tv_dialog_course_distribute_desc).setTextColor(resources.getColor(R.color.course_distribute_color_1 + type))
            }
        }
    }

    /**
     * 获取分销海报
     */
    private fun getPosterData(product_type: String?, id: String) {
        // For type "1", the ticket-poster endpoint is called with the id alone. Otherwise,
        // sharePoster receives product_type (empty when null), product_id, and page_from only when
        // it is set.
        if (adDetailJsCallBackBean?.type.toString() == "1") {
            val params = HashMap<String, Any>().apply {
                put("id", id)
                put("platform_type", 1)
            }
            job = Http.getHttpMarketingService()
                    .shareTicketPoster(params)
                    .compose(RxAsyncTransformer())
                    .subscribeWith(object : CommonSubscriber<DistributePosterBean>() {
                        override fun onSuccess(t: DistributePosterBean) {
                            initShareData(t)
                        }

                        // A failure shows the server message and closes the dialog, so no share
                        // data is ever shown.
                        override fun onError(e: ApiException) {
                            showToast(e.msg)
                            dismissAllowingStateLoss()
                        }
                    })
        } else {
            val params = HashMap<String, Any>().apply {
                put("product_type", product_type ?: "")
                put("product_id", id)
                put("platform_type", 1)
                pageFrom?.let {
                    put("page_from", it)
                }
            }
            // Replaces the handle that onDestroyView disposes. Since only one branch runs, no
            // earlier request is lost.
            job = Http.getHttpMarketingService()
                    .sharePoster(params)
                    .compose(RxAsyncTransformer())
                    .subscribeWith(object : CommonSubscriber<DistributePosterBean>() {
                        override fun onSuccess(t: DistributePosterBean) {
                            initShareData(t)
                        }

                        override fun onError(e: ApiException) {
                            showToast(e.msg)
                            dismissAllowingStateLoss()
                        }
                    })
        }

    }

    /**
     *  更新分享数据
     */
    private fun initShareData(t: DistributePosterBean) {
        // posterBean is stored before the analytics and view updates, so the poster button works
        // from this point on.
        initPosterBean(t)
        sharePopupView()
        adDetailJsCallBackBean?.distribute?.let {
            //收益说明
            requireView().findViewById<TextView>(R.id.tv_dialog_course_distribute_title).apply {
                this.viewShow(!it.income_text.isNullOrEmpty())
                text = it.income_text
            }
            requireView().findViewById<TextView>(R.id.tv_dialog_course_distribute_desc).apply {
                this.viewShow(!it.income_desc.isNullOrEmpty())
                text = it.income_desc
            }
            // Only the first share_desc entry is used, and an empty string is used when the list
            // is null or empty.
            setShareLink(t.name, if (t.share_desc.isNullOrEmpty()) "" else t.share_desc!![0], t.share_link, t.cover)
        }

    }

    /**
     * 初始化 分销海报实体
     */
    private fun initPosterBean(t: DistributePosterBean) {
        // The server's product_id, product_type and base64 are replaced with the distribute
        // entry's values, which the poster click handler then reads.
        posterBean = t
        adDetailJsCallBackBean?.let {
            it.distribute?.let { bean ->
                posterBean?.product_id = bean.product_id
                posterBean?.product_type = bean.product_type
                posterBean?.base64 = bean.base64
            }
        }
    }

    /**
     * 分销弹窗展开
     */
    private fun sharePopupView() {
        // A distribute product_type of "0" forces the VIP label. This also changes the label for
        // every later button event.
        if (adDetailJsCallBackBean?.distribute?.product_type == "0") {
            pageStatistics = STATISTIC_VIP
        }
        JSONObject().apply {
            // Maps pageStatistics to the label, for example STATISTIC_COUPON to the coupon label
            // and null to the course label.
            put("product_type", when (pageStatistics) {
                STATISTIC_VIP -> "VIP"
                STATISTIC_COUPON -> "分销券"
                else -> "课程"
            })
            put("product_id", adDetailJsCallBackBean?.distribute?.product_id)
        }.run {
            SensorsAnalyticsEvent.track("JZ_SharePopupView", this)
        }
    }

    /**
     * 分销弹窗按钮点击
     */
    private fun sharePopupButton(button_name: String? = null) {
        // Builds the same product fields as sharePopupView and adds the button name. It reads
        // pageStatistics as it is at click time.
        JSONObject().apply {
            put("product_type", when (pageStatistics) {
                STATISTIC_VIP -> "VIP"
                STATISTIC_COUPON -> "分销券"
                else -> "课程"
            })
            put("product_id", adDetailJsCallBackBean?.distribute?.product_id)
            put("button_name", button_name)
        }.run {
            SensorsAnalyticsEvent.track("JZ_SharePopupButton", this)
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing stops the subscriber from calling requireView after the view is gone, where it
        // would throw.
        job?.dispose()
    }

    override fun getLayout(): Int {
        return R.layout.dialog_course_distribute
    }

}
