/*
 * Asks the marketing service for the user's new-activity status and, when the response asks for a
 * popup, shows an image dialog over the current top activity. The request goes through
 * RxAsyncTransformer into a CommonSubscriber. On success the dialog gets the response's guide
 * image, and its listener opens the response's H5 link and tracks a click. A view event is tracked
 * right after the dialog is shown. The request map is empty, and the subscription returned here is
 * not kept anywhere.
 */
package com.jz.jzkjapp.ui.main

import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.common.sensors.SensorsAnalyticsEvent
import com.jz.jzkjapp.extension.startAdAct
import com.jz.jzkjapp.model.NewActivityUserStatusBean
import com.jz.jzkjapp.widget.dialog.ActivityImageDialog
import com.melrenia.des.utils.SystemUtil
import org.json.JSONObject

object NewUserDialogManager {
    fun checkUserStatus() {
        val map = HashMap<String, Any>()
        Http.httpMarketingService.checkNewActivityUserStatus(map)
            .compose(RxAsyncTransformer<NewActivityUserStatusBean>())
            .subscribeWith(object : CommonSubscriber<NewActivityUserStatusBean>() {
                override fun onSuccess(t: NewActivityUserStatusBean) {
                    // Only the exact string "1" leads to a popup; any other value, null included,
                    // does nothing.
                    if (t.is_popup == "1") {
                        // The top activity must be a BaseActivity so that its
                        // supportFragmentManager can host the dialog; otherwise the as? cast gives
                        // null and nothing is shown or tracked.
                        val activity = SystemUtil.getTopActivity() as? BaseActivity<*>
                        activity?.let {
                           val dialog =  ActivityImageDialog.newInstance()
                           dialog.bgUrl = t.login_guide_image
                           dialog.listener = object : ActivityImageDialog.DialogEventListener {
                               override fun doSomething() {
                                   // The first argument is passed as an empty string, and the
                                   // click event is tracked after the link is opened.
                                   activity.startAdAct("", t.h5_link)
                                   SensorsAnalyticsEvent.track("JZ_NewUserActPageClick", JSONObject().apply {
                                       put("button_name", "登录后活动弹窗")
                                   })
                               }

                           }
                            // The dialog is shown before staticsView runs, so a view event is only
                            // recorded when a dialog was actually put up.
                            dialog.show(activity.supportFragmentManager)
                            staticsView(t)
                        }
                    }
                }

                // Failures are dropped, so no dialog appears and nothing is tracked.
                override fun onError(e: ApiException) {
                }

            })

    }

    private fun staticsView(t: NewActivityUserStatusBean) {
        SensorsAnalyticsEvent.track("JZ_NewUserActPageView", JSONObject().apply {
            // A status of "1" picks the first label and any other value, null included, picks the
            // second.
            put("activity_status", if (t.activity_status == "1") "首次参与" else "进行中")
            // This is true only when attend_status is exactly "1".
            put("is_first", t.attend_status == "1")//是否首次参与  true 是首次参与
            put("module_name", "登录后活动弹窗")
        })
    }
}
