/*
 * Shows a check-in countdown inside an audio player layout and keeps it in step with the shared
 * clock-in log manager. startCheckInCountDown calls init, which inflates the ViewStub on first use
 * or finds the already inflated layout, shows a once-a-day tip, registers this object as a
 * callback and wires a click that opens the clock-in screen. Afterwards onLog, onFinished and
 * onRestart drive the countdown view. destroy unregisters the callback and releases the countdown
 * view.
 */
package com.jz.jzkjapp.ui.listenvip.catalogue.activitydetail

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewStub
import android.widget.TextView

import com.jz.jzkjapp.R
import com.jz.jzkjapp.extension.startAct
import com.jz.jzkjapp.player.AudioPlayerManager
import com.jz.jzkjapp.player.VipClockInLogManager
import com.jz.jzkjapp.ui.academy.manager.EventRecordManager
import com.jz.jzkjapp.ui.listenvip.clockin.VipClockInActivity
import com.jz.jzkjapp.widget.view.CheckInCountDownView
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewVisible
import com.melrenia.des.utils.LogUtil

class CheckInCountDownManager : VipClockInLogManager.Callback {

    private var tvTip: TextView? = null
    private var checkInCountDownView: CheckInCountDownView? = null
    private var vipClockInLogManager: VipClockInLogManager? = null

    /**
     * 开始打卡倒计时
     * @param viewRoot View 上下文，用于初始化控件
     * @param totalTime Int 倒计时总时长
     * @param canShowAnim Boolean 是否可以播放动画
     */
    fun startCheckInCountDown(viewRoot: View, totalTime: Int, canShowAnim: Boolean) {
        LogUtil.i("totalTime->>$totalTime")
        init(viewRoot)
        checkInCountDownView?.setCanShowAnim(canShowAnim)
        // The countdown is shown only for a positive total and when the manager reports no log
        // yet; if the manager is null, null == false is false, so the else branch marks it
        // complete, as it also does for totalTime 0.
        if (totalTime > 0 && vipClockInLogManager?.hasLog() == false) {//显示倒计时布局
            checkInCountDownView?.reset()
            checkInCountDownView?.limitTime = totalTime
        } else {//隐藏倒计时布局
            checkInCountDownView?.complete()
        }
    }

    /**
     * 初始化控件
     * @param viewRoot View 上下文，用于初始化控件
     */
    fun init(viewRoot: View) {

        val vsCheckInCountDown =
            viewRoot.findViewById<ViewStub>(R.id.vs_audio_check_in_count_down)
        // A stub that still has a parent has not been inflated yet; after inflation it is removed
        // from the hierarchy, so later calls look up the inflated layout by its own id instead.
        val checkInCountDown: View? = if (vsCheckInCountDown?.parent != null) {
            vsCheckInCountDown.inflate()
        } else {
            viewRoot.findViewById(R.id.vs_audio_check_in_count_down_inflated)
        }

        tvTip = checkInCountDown?.findViewById(R.id.tv_check_in_count_down)
        // The tip is recorded under a fixed key before it is shown, so it appears at most once per
        // day and hides itself after 3000 ms.
        if (!EventRecordManager.todayHasRecord("vip活动音频播放环境打卡提示")) {
            EventRecordManager.addRecord(
                "vip活动音频播放环境打卡提示",
                System.currentTimeMillis()
            )
            tvTip?.viewVisible()
            tvTip?.postDelayed(Runnable {
                tvTip?.viewGone()
            }, 3000)
        } else {
            tvTip?.viewGone()
        }
        checkInCountDownView =
            checkInCountDown?.findViewById(R.id.v_check_in_count_down)
        checkInCountDownView?.init()

        //活动打卡回调监听
        vipClockInLogManager = VipClockInLogManager.getInstance()
        // This object receives the log callbacks from now on, until destroy removes it.
        vipClockInLogManager?.addPlayLogCallback(this)

        //设置点击事件
        checkInCountDownView?.onClick {
            // The click does nothing unless the root view's context is an Activity; the current
            // VIP activity id is passed as "intent_id".
            val activity: Activity? = viewRoot.context as? Activity
            if (activity != null) {
                val bundle = Bundle()
                bundle.putString(
                    "intent_id",
                    AudioPlayerManager.getInstance().getVipActivityId()
                )
                activity.startAct(VipClockInActivity::class.java, bundle)
            }
        }
    }

    /**销毁*/
    fun destroy() {
        // Unregistering first stops the manager from calling back into a countdown view that is
        // being destroyed.
        vipClockInLogManager?.removePlayLogCallback(this)
        vipClockInLogManager = null
        checkInCountDownView?.destroy()
    }

    /**
     * 打卡回调
     * @param time Int 距离打卡的时间
     */
    override fun onLog(time: Long) {
        // Forwards the remaining time from the log manager to the view.
        checkInCountDownView?.countdown(time)
    }

    /**
     * 打卡完成回调
     */
    override fun onFinished() {
        checkInCountDownView?.complete()
    }

    /**
     * 重置打卡回调
     */
    override fun onRestart(time: Int) {
        // Reset comes before setting the new limit, in the same order as startCheckInCountDown.
        checkInCountDownView?.reset()
        checkInCountDownView?.limitTime = time
    }

    /**
     * 设置是否能播放动画
     * @param canShow Boolean
     */
    fun setCanShowAnim(canShow: Boolean) {
        checkInCountDownView?.setCanShowAnim(canShow)
    }
}
