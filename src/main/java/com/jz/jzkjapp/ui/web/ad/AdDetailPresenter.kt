/*
 * Holds the state of the activity web page: the URL read once from the launch intent, and the
 * status bar mode that the activity sets and reads back. The bar constants are private, so the
 * activity compares getBarMode against getBarDefault and getBarImmersion. Share, update and click
 * calls report to the view or to tracking, and the share card and update check show failures as
 * toasts.
 */
package com.jz.jzkjapp.ui.web.ad

import android.content.Intent
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.sensors.SensorsAnalyticsConstants
import com.jz.jzkjapp.common.sensors.SensorsAnalyticsEvent
import com.jz.jzkjapp.widget.dialog.share.ShareDialog
import org.json.JSONObject

/**
 * 运营 / 活动网页页：页面地址、状态栏样式（默认白底 / 沉浸）、活动分享与海报、应用更新检查，
 * 以及分享点击的神策事件。
 */
class AdDetailPresenter(private val mView: AdDetailView) : BasePresenter() {

    private var url = ""

    /** 还没设置过样式时为 [BAR_NONE]，第一次设置总会生效。 */
    private var barMode = BAR_NONE

    /** 页面地址取自启动参数 intent_url。 */
    fun initUrl(intent: Intent) {
        // A missing extra leaves url empty.
        url = intent.getStringExtra("intent_url") ?: ""
    }

    fun getUrl(): String = url

    fun getBarMode(): Int = barMode

    fun setBarMode(mode: Int) {
        // Any value is stored without checking it against the known modes.
        barMode = mode
    }

    fun getBarDefault(): Int = BAR_DEFAULT

    fun getBarImmersion(): Int = BAR_IMMERSION

    /** 618 活动的分享卡片。 */
    fun get618ActivityShare() {
        load(Http.httpMainService.get618ActivityShare(HashMap()), {
            mView.getActivityShare(it)
        }, {
            mView.showToast(it.msg)
        })
    }

    /** 取用户信息（含最新版本）以便更新。 */
    fun checkUpdate() {
        load(Http.httpUserService.getUserInfo(HashMap()), {
            mView.checkUpdateSuccess(it)
        }, {
            mView.showToast(it.msg)
        })
    }

    /** 网页要求分享活动 [act_id] 的海报。 */
    fun getShareData(activity: BaseActivity<*>, act_id: String?) {
        // A null act_id is passed as empty; building and showing the poster are left to
        // getSharePost.
        getSharePost(activity, ShareDialog.H5_POSTER_TYPE, "act_id", act_id ?: "")
    }

    /** 神策 JZ_TopicPageClick：网页专题中点了 [button_name]。 */
    fun statisticClick(from: String?, topic_name: String?, topic_id: String?, button_name: String) {
        val json = JSONObject()
        json.put("page_name", from ?: "")
        json.put("topic_name", topic_name ?: "")
        json.put("topic_id", topic_id ?: "")
        json.put("button_name", button_name)
        SensorsAnalyticsEvent.track(SensorsAnalyticsConstants.JZ_TopicPageClick, json)
    }

    companion object {
        private const val BAR_NONE = -1
        private const val BAR_DEFAULT = 0
        private const val BAR_IMMERSION = 1
    }
}
