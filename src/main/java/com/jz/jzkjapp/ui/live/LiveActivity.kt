/*
 * Runs a live-session screen made of a swappable head area above a three-page body pager, driven
 * by presenter callbacks. initViewAndData reads the id, builds the body and requests info.
 * getLiveInfoSuccess then requests the IM token, starts a countdown when needed and picks a head
 * through initHead; refreshSuccess repeats the status handling without the IM setup. Attached
 * fragments that implement the listener interfaces are kept in three lists and receive info
 * updates, countdown ticks and back presses. A one-second interval counts watch time in len,
 * reports it every 60 ticks, and flushes it when the mode switches or the activity is destroyed.
 */
package com.jz.jzkjapp.ui.live

import android.content.res.Configuration
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.model.IMLoginBean
import com.jz.jzkjapp.model.LiveInfoBean
import com.jz.jzkjapp.ui.live.detail.im.LiveIMFragment
import com.jz.jzkjapp.ui.live.detail.intro.LiveIntroFragment
import com.jz.jzkjapp.ui.live.detail.landscapehead.LiveDetailLandscapeHeadFragment
import com.jz.jzkjapp.ui.live.detail.manager.LiveFloatManager
import com.jz.jzkjapp.ui.live.detail.manager.LiveIMManager
import com.jz.jzkjapp.ui.live.detail.normalhead.LiveDetailNormalHeadFragment
import com.jz.jzkjapp.ui.live.detail.playback.LivePlaybackFragment
import com.jz.jzkjapp.ui.live.detail.portraithead.LiveDetailPortraitHeadFragment
import com.jz.jzkjapp.ui.live.detail.recommend.RecommendCourseFragment
import com.melrenia.des.utils.LogUtil
import com.melrenia.des.utils.RxCountDownUtils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_live.*

import java.util.ArrayList
import java.util.concurrent.TimeUnit

class LiveActivity : BaseActivity<LivePresenter>(),
    LiveView {
    private val layout = R.layout.activity_live

    override fun getLayout(): Int {
        return layout
    }

    /**
     * Filled by onAttachFragment and shrunk only through detachFragment; a fragment implementing
     * several interfaces is added to each matching list.
     */
    private val liveListeners = ArrayList<LiveEventListener>()
    private val memberListeners = ArrayList<LiveIMMemberListener>()
    private val countDownListeners = ArrayList<LiveCountDownListener>()

    /**
     * A LiveEventListener that attaches after info has loaded gets the stored bean at once instead
     * of waiting for the next refresh.
     */
    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)
        if (fragment is LiveEventListener) {
            liveListeners.add(fragment)
            bean?.let {
                fragment.refreshInfo(it)
            }
        }
        if (fragment is LiveCountDownListener) {
            countDownListeners.add(fragment)
        }
        if (fragment is LiveIMMemberListener) {
            memberListeners.add(fragment)
        }
    }

    /**
     * Nothing in this class calls this; a fragment replaced without calling it stays in the lists
     * and keeps receiving callbacks.
     */
    fun detachFragment(fragment: Fragment) {
        if (fragment is LiveEventListener) {
            liveListeners.remove(fragment)
        }
        if (fragment is LiveCountDownListener) {
            countDownListeners.remove(fragment)
        }
        if (fragment is LiveIMMemberListener) {
            memberListeners.remove(fragment)
        }
    }

    override fun loadPresenter(): LivePresenter {
        return LivePresenter(this)
    }

    private var mLiveId = ""
    private lateinit var liveIMManager: LiveIMManager
    /**
     * mLiveId must be read before initBody, because LiveIMFragment is built with it. The loading page
     * stays up until the IM token request or the info request returns.
     */
    override fun initViewAndData() {
        mLiveId = intent.getStringExtra("intent_id") ?: ""
        liveIMManager = LiveIMManager.getInstance()
        showLoadingPage()
        initBody()
        mPresenter.initLiveInfo(mLiveId)
    }

    /**
     * Last info received; null until the first success, so changeScreen and the catch-up in
     * onAttachFragment do nothing before then.
     */
    private var bean: LiveInfoBean? = null
    /**
     * Seconds counted by the running interval, reset to 0 only after each flush, so every report
     * sends a running total.
     */
    private var len = 0
    /**
     * 0 while live, 1 during playback; it is sent with every log, and a change flushes the old
     * interval under the old value.
     */
    private var is_replay = 0
    /**
     * Status 1 sets up the floating player and a portrait or landscape head. Status 2 shows the
     * playback head when play_url is set and the normal head otherwise. Any other status shows the
     * normal head. The timer keeps running only for status 1 and for status 2 with a URL.
     */
    private fun initHead(bean: LiveInfoBean, live_status: Int, screen_direction: Int) {
        LogUtil.i("111111111111111")
        val transation = supportFragmentManager.beginTransaction()
        when (live_status) {
            1 -> {
                // Coming from playback, the pending time is flushed while is_replay is still 1,
                // and only then does the live interval start again from len 0.
                if (is_replay == 1) {
                    liveLogDisposable?.apply {
                        dispose()
                        liveLogDisposable = null
                        recordLiveTime()
                        len = 0
                    }
                }
                is_replay = 0
                recordLivePlay()
                LiveFloatManager.getInstance().apply {
                    setLiveId(mLiveId)
                    setLiveType(bean.type)
                    updateUrl(bean.play_url)
                    // Elapsed time since start, e.g. start 1000 and current 1300 give 300, in
                    // whatever units the bean uses.
                    setLivePosition(bean.current_time - bean.start_time)
                    initFloat(this@LiveActivity)
                }
                // Direction 2 picks the portrait head and anything else picks landscape;
                // changeScreen passes 1 or 2.
                when (screen_direction) {
                    2 -> {
                        transation.replace(R.id.fl_live_head, LiveDetailPortraitHeadFragment.newInstance(bean))
                    }
                    else -> {
                        transation.replace(R.id.fl_live_head, LiveDetailLandscapeHeadFragment.newInstance(bean))
                    }
                }
                // A timer is started only when none is running, so repeated calls in the same mode
                // keep adding to the same len.
                if (liveLogDisposable == null) {
                    liveLogDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : Consumer<Long> {
                            override fun accept(t: Long?) {
                                // interval emits at 0 s, so len is 1 at once and reports go out at
                                // len 60, 120 and so on, each carrying the whole total.
                                len++
                                if (len % 60 == 0)
                                    recordLiveTime()
                            }
                        })
                }
            }
            2 -> {
                LiveFloatManager.getInstance().hide()
                if (bean.play_url.isNotEmpty()) {
                    // Mirrors the live case: leaving live mode flushes its time under is_replay 0
                    // before playback counting starts.
                    if (is_replay == 0) {
                        liveLogDisposable?.apply {
                            dispose()
                            liveLogDisposable = null
                            recordLiveTime()
                            len = 0
                        }
                    }
                    is_replay = 1
                    recordLivePlay()
                    transation.replace(R.id.fl_live_head, LivePlaybackFragment.newInstance(bean))
                    if (liveLogDisposable == null) {
                        liveLogDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(object : Consumer<Long> {
                                override fun accept(t: Long?) {
                                    len++
                                    if (len % 60 == 0)
                                        recordLiveTime()
                                }
                            })
                    }
                } else {
                    // With no playback URL, timing stops and is flushed, and the normal head is
                    // shown.
                    liveLogDisposable?.apply {
                        dispose()
                        liveLogDisposable = null
                        recordLiveTime()
                        len = 0
                    }
                    transation.replace(R.id.fl_live_head, LiveDetailNormalHeadFragment.newInstance(bean))
                }
            }
            else -> {
                liveLogDisposable?.apply {
                    dispose()
                    liveLogDisposable = null
                    recordLiveTime()
                    len = 0
                }
                LiveFloatManager.getInstance().hide()
                transation.replace(R.id.fl_live_head, LiveDetailNormalHeadFragment.newInstance(bean))
            }
        }
        // commitAllowingStateLoss lets this run from async callbacks after state is saved without
        // throwing, at the risk that the swap is lost on restore.
        transation.commitAllowingStateLoss()
    }

    private fun initBody() {
        // Tab order matches page order: index 1 is the IM page selected in getLiveInfoSuccess, and
        // index 2 is the page opened by turnToRecommendCoursePage.
        tab_live.setData(listOf("直播介绍", "互动区", "推荐购课"))
        tab_live.setTabIsAdjustMode(true)
        vp_live.addPage(LiveIntroFragment.newInstance())
        vp_live.addPage(LiveIMFragment.newInstance(mLiveId))
        vp_live.addPage(RecommendCourseFragment.newInstance())
        vp_live.update()
        tab_live.bindViewpager(vp_live)
        // Any swipe or page change hides the keyboard so an open input does not carry over to
        // another page.
        vp_live.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                closeKeyboard()
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageSelected(position: Int) {
                closeKeyboard()
            }
        })
    }

    /**
     * In landscape the head fills the screen; in portrait it wraps its content. The cast assumes
     * the head sits inside a LinearLayout.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        when (newConfig.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                (fl_live_head.layoutParams as LinearLayout.LayoutParams).apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.MATCH_PARENT
                    fl_live_head.layoutParams = this
                }
            }
            Configuration.ORIENTATION_PORTRAIT -> {
                (fl_live_head.layoutParams as LinearLayout.LayoutParams).apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                    fl_live_head.layoutParams = this
                }
            }
        }
        closeKeyboard()
    }

    /**
     * Shared by both success callbacks, and each cancels it before starting, so only one countdown
     * runs at a time.
     */
    private val rxCountDownUtils = RxCountDownUtils()
    override fun getLiveInfoSuccess(bean: LiveInfoBean) {
        liveIMManager.setGroupId(bean.im_group_id)
        liveIMManager.setViewBaseCount(bean.viewer_count)
        // The result of this request dismisses the loading page shown in initViewAndData.
        mPresenter.getImToken()
        this.bean = bean
        var live_status = bean.live_status
        var screen_direction = bean.screen_direction
        // Status 0 with a future start runs a countdown. If the start has already passed, the
        // screen is treated as live in landscape until a refresh returns the real status.
        if (bean.live_status == 0) {
            val startTime = bean.start_time
            val currentTime = bean.current_time
            if (startTime > currentTime) {
                // The difference is truncated to Int as the tick count, e.g. start 5000 and
                // current 4880 give 120.
                val totalCount = (startTime - currentTime).toInt()
                rxCountDownUtils.cancel()
                rxCountDownUtils.countdown(totalCount, object : RxCountDownUtils.RxCountdownFinishedListener {
                    override fun onFinished() {
                        countDownListeners.forEach {
                            it.onFinish()
                        }
                        rxCountDownUtils.cancel()
                        // Refetches with a head change so that initHead runs again with the new
                        // status.
                        mPresenter.refreshLiveInfo(mLiveId, true)
                    }

                    override fun onExecute(t: Long?) {
                        if (startTime > currentTime) {
                            // Remaining time is the start minus current minus ticks elapsed; with
                            // 120 total and t = 30, listeners see 90.
                            val time = startTime - currentTime - (t ?: 0L)
                            countDownListeners.forEach {
                                it.onExecute(time)
                            }
                        } else {
                            rxCountDownUtils.cancel()
                            countDownListeners.forEach {
                                it.onFinish()
                            }
                            mPresenter.refreshLiveInfo(mLiveId, true)
                        }
                    }
                })
            } else {
                live_status = 1
                screen_direction = 1
            }
        } else {
            // Any nonzero status opens the IM page.
            vp_live?.apply {
                setCurrentItem(1)
            }
        }
        initHead(bean, live_status, screen_direction)
        if (live_status != 1) {
            LiveFloatManager.getInstance().hide()
        }
        // Listeners are notified after the head transaction is committed, with the same bean.
        liveListeners.forEach {
            it.refreshInfo(bean)
        }
    }

    /**
     * Same status handling as getLiveInfoSuccess but without the IM group and token setup or the
     * page switch. The head is rebuilt only when isChangeHead is set; otherwise only the viewer
     * count and listeners are updated.
     */
    override fun refreshSuccess(bean: LiveInfoBean, isChangeHead: Boolean) {
        this.bean = bean
        liveIMManager.setViewBaseCount(bean.viewer_count)
        var live_status = bean.live_status
        var screen_direction = bean.screen_direction
        if (bean.live_status == 0) {
            val startTime = bean.start_time
            val currentTime = bean.current_time
            if (startTime > currentTime) {
                val totalCount = (startTime - currentTime).toInt()
                rxCountDownUtils.cancel()
                rxCountDownUtils.countdown(totalCount, object : RxCountDownUtils.RxCountdownFinishedListener {
                    override fun onFinished() {
                        rxCountDownUtils.cancel()
                        countDownListeners.forEach {
                            it.onFinish()
                        }
                        mPresenter.refreshLiveInfo(mLiveId, true)
                    }

                    override fun onExecute(t: Long?) {
                        if (startTime > currentTime) {
                            val time = startTime - currentTime - (t ?: 0L)
                            countDownListeners.forEach {
                                it.onExecute(time)
                            }
                        } else {
                            rxCountDownUtils.cancel()
                            countDownListeners.forEach {
                                it.onFinish()
                            }
                            mPresenter.refreshLiveInfo(mLiveId, true)
                        }
                    }
                })
            } else {
                live_status = 1
                screen_direction = 1
            }
        }
        if (isChangeHead)
            initHead(bean, live_status, screen_direction)
        liveListeners.forEach {
            it.refreshInfo(bean)
        }
    }

    /**
     * A failed info request closes the screen, since nothing can be shown without the bean.
     */
    override fun failure(msg: String?) {
        dismissLoadingPage()
        showToastAndFinish(msg)
    }

    override fun getIMTokenSuccess(bean: IMLoginBean) {
        dismissLoadingPage()
        liveIMManager.initIM(this, bean)
    }

    /**
     * Without a token the screen stays open with IM not initialised.
     */
    override fun getIMTokenFailure(msg: String) {
        dismissLoadingPage()
        showToast(msg)
    }

    fun turnToRecommendCoursePage() {
        tab_live.setCurTab(2)
    }

    /**
     * Non-null exactly while the watch-time timer runs. Every stop path disposes it, nulls it,
     * flushes len and then zeroes len, in that order.
     */
    private var liveLogDisposable: Disposable? = null

    fun refreshInfo(isChangeHead: Boolean) {
        mPresenter.refreshLiveInfo(mLiveId, isChangeHead)
    }

    /**
     * Forces status 1, so it always rebuilds a live head in the chosen orientation whatever the
     * stored status is.
     */
    fun changeScreen(isLandscape: Boolean) {
        bean?.let {
            initHead(it, 1, if (isLandscape) 1 else 2)
        }
    }

    /**
     * Sends the cumulative len, not only the seconds since the previous report.
     */
    private fun recordLiveTime() {
        mPresenter.submitLiveTimeLog(mLiveId, len, is_replay)
    }

    fun recordLivePlay() {
        mPresenter.submitLivePlayLog(mLiveId, is_replay)
    }

    fun closeLiveKeyboard() {
        closeKeyboard()
    }

    /**
     * Final flush of pending seconds: leaving at len 75 sends 75 after the earlier report of 60.
     */
    override fun onDestroy() {
        super.onDestroy()
        liveLogDisposable?.apply {
            dispose()
            liveLogDisposable = null
            recordLiveTime()
            len = 0
        }
        rxCountDownUtils.cancel()
        liveIMManager.destroy(this)
    }

    /**
     * Back is handed entirely to listeners without calling super, so the activity closes only if a
     * listener finishes it.
     */
    override fun onBackPressed() {
        liveListeners.forEach {
            it.onClickBackPressed()
        }
    }
}
