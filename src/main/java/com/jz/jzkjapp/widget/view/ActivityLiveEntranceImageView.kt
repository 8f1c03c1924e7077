/*
 * Shows an image entrance to an activity live room that stays hidden until a live id is known. On
 * construction it shows a bundled drawable and wires the click handler. When LocalBeanInfo reports
 * an activity, it refreshes user info and then either fills in the live id and cover from the
 * activity info or hides itself. A tap opens SwitchLiveActivity with the id, but only when the id
 * is set and the context is a BaseActivity.
 */
package com.jz.jzkjapp.widget.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.common.sensors.SensorsAnalyticsEvent
import com.jz.jzkjapp.ui.live.base.SwitchLiveActivity
import com.melrenia.des.extension.loadDrawableRes
import com.melrenia.des.extension.loadNormal
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.startAct
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewShow

/**
 * 活动直播入口
 */
class ActivityLiveEntranceImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle) {
    /**
     * An empty value means no live room; both the visibility call and the click handler test for
     * emptiness.
     */
    private var liveId = ""


    init {
        initView()
    }

    private fun initView() {
        loadDrawableRes(R.drawable.icon_eleven_activity_live)
        // liveId is still empty at this point, so this call passes false until setData runs.
        this.viewShow(liveId.isNotEmpty())
        onClick {
            if (liveId.isNotEmpty()) {
                SensorsAnalyticsEvent.loginStartEvent("直播间")
                (context as? BaseActivity<*>)?.run {
                    startAct(SwitchLiveActivity::class.java, Bundle().apply {
                        putString("intent_id", liveId)
                    })
                }
            }
        }
        if (LocalBeanInfo.getIsActivity()) {
            // The live info is read inside the refresh callback, after user info has been
            // refreshed; a missing live entry hides the view.
            LocalBeanInfo.httpRefreshUserInfo {
                LocalBeanInfo.getActivityInfo()?.live?.let {
                    setData(it.id, it.cover)
                } ?: viewGone()
            }
        } else {
            viewGone()
        }
    }

    private fun setData(id: String, imageUrl: String = "") {
        liveId = id
        // Without a cover URL, the bundled drawable set in initView stays in place.
        if (imageUrl.isNotEmpty()) {
            loadNormal(imageUrl)
        }
        this.viewShow(liveId.isNotEmpty())
    }

}
