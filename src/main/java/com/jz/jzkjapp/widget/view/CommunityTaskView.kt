/*
 * Runs a one-second countdown task with a circular progress bar and a button showing the remaining
 * seconds. startTask resets the state and starts an Rx interval whose ticks run on the main
 * thread. Each unpaused tick decrements the counter and redraws the button and the progress. When
 * a tick finds the counter at zero, it calls finishTask and switches the texts to the claim state.
 * It then stops the timer. Tapping the button in the claim state logs an event, shows a toast with
 * the reward count and hides the view.
 */
package com.jz.jzkjapp.widget.view

import android.content.Context
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.common.statistic.StatisticEvent
import com.jz.jzkjapp.utils.TextUtils
import com.jz.jzkjapp.utils.TextUtils.StrStyleParam
import com.melrenia.des.extension.dpToPx
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.viewGone
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.HashMap
import java.util.concurrent.TimeUnit

class CommunityTaskView: LinearLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        LayoutInflater.from(context).inflate(R.layout.viewgroup_community_task, this)
        findViewById<TextView>(R.id.tv_community_task_btn).onClick {
            // The tap acts only after a tick has set the button to the claim label below. During
            // the countdown it does nothing.
            if (findViewById<TextView>(R.id.tv_community_task_btn).text == "领取") {
                StatisticEvent.event("jz_event_TimedTaskClick")
                (context as? BaseActivity<*>)?.showToast("任务已完成，${mTaskPeasCount}知豆已放入你的账户")
                this@CommunityTaskView.viewGone()
            }
        }
    }

    private var mDisposable: Disposable? = null
    /**
     * Volatile because the flag is written by callers and read inside the tick callback.
     */
    @Volatile private var mIsPause = false
    /**
     * Seconds left; mTotalTaskTime is the divisor for the percentage.
     */
    private var mCurTaskTime = 0
    private var mTotalTaskTime = 0
    private var mTaskPeasCount = ""

    fun startTask(taskTime: Int = 0, taskPeasCount: String = "") {

        // Disposing the old subscription first keeps at most one timer ticking.
        if (mDisposable != null) {
            mDisposable?.dispose()
            mDisposable = null
        }
        // With taskTime of zero or less, the previous counter and reward are kept and only the
        // timer restarts. If the counter is already 0, the first tick finishes the task.
        if (taskTime > 0) {
            mTotalTaskTime = taskTime
            mCurTaskTime = taskTime
            mTaskPeasCount = taskPeasCount
            findViewById<TextView>(R.id.tv_community_task_btn)?.run {
                text = TextUtils.getMultiSpannableText("${mCurTaskTime}s", StrStyleParam("s", AbsoluteSizeSpan(dpToPx(10f))))
            }
            findViewById<CircleBarView>(R.id.cbv_community_task)?.run {
                // Starts at 100 because the current and total times are equal here.
                setProgressNum(mCurTaskTime.toFloat() / mTotalTaskTime * 100)
            }
        }

        mDisposable = Observable.interval(1000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // A paused tick is skipped rather than the timer stopped, so resuming continues
                // from the same remaining count.
                if (!mIsPause) {
                    // The zero check runs before the decrement. With taskTime 30, ticks show 29
                    // down to 0 (30 ticks), and the 31st tick finishes the task. This also
                    // prevents a division when the total is 0.
                    if (mCurTaskTime == 0) {
                        finishTask()
                        findViewById<CircleBarView>(R.id.cbv_community_task)?.run {
                            setProgressNum(0f)
                        }
                        findViewById<TextView>(R.id.tv_community_task_content)?.run {
                            text = "点击领取${mTaskPeasCount}知豆"
                        }
                        findViewById<TextView>(R.id.tv_community_task_btn)?.run {
                            text = "领取"
                        }
                        // Stops further ticks, so finishTask is called only once per started
                        // countdown.
                        stopTask()
                        return@subscribe
                    }
                    // Example: with a total of 30, going from 30 to 29 sets the progress to
                    // 29/30*100 ≈ 96.7.
                    mCurTaskTime -= 1
                    findViewById<TextView>(R.id.tv_community_task_btn)?.run {
                        text = TextUtils.getMultiSpannableText("${mCurTaskTime}s", StrStyleParam("s", AbsoluteSizeSpan(dpToPx(10f))))
                    }
                    findViewById<CircleBarView>(R.id.cbv_community_task)?.run {
                        setProgressNum(mCurTaskTime.toFloat() / mTotalTaskTime * 100)
                    }
                }

            }
    }

    private fun finishTask() {
        // The request is sent with an empty parameter map.
        val paramsMaps = HashMap<String, Any>()
        Http.httpCommunityService.finishCommunityTask(paramsMaps).compose(RxAsyncTransformer()).subscribeWith(object : CommonSubscriber<Any>() {
            // The outcome is ignored, so the claim state is shown whether the request succeeds or
            // fails.
            override fun onSuccess(t: Any) {

            }

            override fun onError(e: ApiException) {
            }
        })
    }

    /**
     * Safe to call repeatedly; once disposed and nulled, later calls do nothing.
     */
    fun stopTask() {
        mDisposable?.dispose()
        mDisposable = null
    }

    /**
     * Only pauses or resumes tick handling. It does not start a timer when none is running.
     */
    fun switchTaskStatus(isPause: Boolean) {
        mIsPause = isPause
    }
}
