package com.jz.jzkjapp.ui.live.detail.portrait

import android.widget.FrameLayout
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.LiveInfoBean
import com.jz.jzkjapp.ui.live.base.BaseLiveActivity
import com.jz.jzkjapp.ui.live.detail.manager.LiveIMManager
import com.jz.jzkjapp.ui.live.detail.portrait.live.LivePlayBackPortraitFragment
import com.jz.jzkjapp.widget.likeanim.LikeAnimView
import com.jz.jzkjapp.widget.view.LivePortraitIntroBookView
import com.jz.jzkjapp.widget.view.LiveQuestionnaireView
import com.jz.jzkjapp.widget.view.StubImageView
import com.jz.jzkjapp.widget.view.shape.ShapeLinearLayout
import com.melrenia.des.extension.dpToPx
import com.melrenia.des.extension.inflateViewStubById
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewVisible
import com.melrenia.des.utils.RxCountDownUtils

class LivePortraitActivity : BaseLiveActivity<LivePortraitPresenter>(), LivePortraitView, LiveIMManager.LiveIMEventListener, LiveIMManager.LiveGroupEventListener {
    override val layout: Int = R.layout.activity_live_detail_portrait

    //直播时间未到预约视图
    private var livePortraitIntroBookView: LivePortraitIntroBookView? = null

    //直播问卷视图
    private var liveQuestionnaireView: LiveQuestionnaireView? = null

    //直播预约倒计时
    private var rxCountDownUtils: RxCountDownUtils? = null

    //直播进行中观看权限过期视图
    private var limitStubImageView: StubImageView? = null

    private var livePlayBackPortraitFragment: LivePlayBackPortraitFragment? = null

    /**
     * 预约直播限制
     */
    private fun liveIntroBookCountDown(
        liveInfoBean: LiveInfoBean,
        liveStatus: Int,
    ): Int {
        var liveStatus = liveStatus
        val start_time = liveInfoBean.start_time
        val current_time = liveInfoBean.current_time
        if (start_time > current_time) {
            //直播未开始时隐藏直播界面
            val fl_live_portrait = findViewById<FrameLayout>(R.id.fl_live_portrait)
            fl_live_portrait.viewGone()

            // The gap is truncated to Int and handed to the countdown in the same units as
            // start_time and current_time.
            val countDownTime = (start_time - current_time).toInt()
            // Cancel any earlier countdown so that repeated calls never leave two countdowns
            // ticking.
            if (rxCountDownUtils != null) {
                rxCountDownUtils?.cancel()
                rxCountDownUtils = null
            }
            rxCountDownUtils = RxCountDownUtils()
            rxCountDownUtils!!.countdown(
                countDownTime,
                object : RxCountDownUtils.RxCountdownFinishedListener {
                    override fun onFinished() {
                        liveIntroBookCountDownFinished(liveInfoBean)
                    }

                    override fun onExecute(aLong: Long?) {

                        if (start_time > current_time) {
                            // Remaining time is the start gap minus ticks elapsed, e.g. start
                            // 1000, current 940, aLong 20 gives 40.
                            val last_time =
                                start_time - current_time - (aLong ?: 0L)
                            val bookView = getBookView()
                            bookView?.bookExecute(last_time)
                            //倒计时中间插入播放场景化视频
                            val warm_up_info = liveInfoBean.warm_up_info
                            if (livePlayBackPortraitFragment == null && warm_up_info != null) {
                                val startTimeWarm = warm_up_info.start_time
                                val endTimeWarm =
                                    warm_up_info.start_time + warm_up_info.media_duration
                                // The warm-up window is inclusive on both ends, e.g. warm-up start
                                // 960 and duration 30 match 960 through 990. It fires only while
                                // no playback fragment exists; live info is then re-requested and
                                // this countdown stops.
                                val current = current_time + (aLong ?: 0L)
                                if (startTimeWarm <= current && current <= endTimeWarm) {
                                    requestLiveInfo(true)
                                    rxCountDownUtils?.cancel()
                                }
                            }
                        } else {
                            liveIntroBookCountDownFinished(liveInfoBean)
                        }
                    }
                })

            // Must run after rxCountDownUtils is assigned above, since getBookView() returns null
            // before that and no callbacks would be attached.
            addBookListener()
            val bookView = getBookView()
            bookView?.initData(liveInfoBean)
            initLiveCountdownView(liveInfoBean)
            getBookView()?.viewVisible()
        } else {
            // If no countdown was ever created, getBookView() returns null and there is nothing to
            // hide.
            rxCountDownUtils?.cancel()
            val bookView = getBookView()
            bookView?.viewGone()
            // Once the start time is not ahead of the current time, the status is forced to 1;
            // otherwise the caller's value is returned unchanged.
            liveStatus = 1
        }
        return liveStatus
    }

    private fun addBookListener() {
        // Callbacks are attached only on the call that first inflates the book view, so they are
        // never registered twice.
        if (livePortraitIntroBookView == null) {
            val bookView = getBookView()
            bookView?.setBookLimitCallback {
                showPlayBackLimitDialog()
            }
            bookView?.setBookCallback {
                liveBook()
            }
            bookView?.setBookInviteCallback {
                showInviteRankDialog()
            }
        }
    }

    //直播预约倒计时结束
    private fun liveIntroBookCountDownFinished(bean: LiveInfoBean) {
        //场景化视频播放模式为2时不刷新，否则延迟1秒刷新直播数据
        if (!(liveInfoBean?.warm_up_info != null && liveInfoBean?.warm_up_info?.play_mode == 2)) {
            findViewById<ImageView>(R.id.iv_live_portrait_close)?.postDelayed({
                requestLiveInfo(true)
            }, 1000)
        }
        val bookView = getBookView()
        bookView?.viewGone()
        // A non-zero record_expires shows the expiry overlay. Otherwise it is hidden only if
        // already inflated, so the stub is not inflated just to be hidden.
        if (bean.record_expires != 0) {
            val limitStubImageView = getLimitStubImageView()
            limitStubImageView?.viewVisible()
        } else {
            if (limitStubImageView != null) {
                val limitStubImageView = getLimitStubImageView()
                limitStubImageView?.viewGone()
            }
        }
        rxCountDownUtils?.cancel()
    }

    //直播预热间隔查询
    private fun liveWarmUpIntroBookCountDown(liveInfoBean: LiveInfoBean) {
        val start_time = liveInfoBean.start_time
        val current_time = liveInfoBean.current_time
        //直播未开始时隐藏直播界面
        val fl_live_portrait = findViewById<FrameLayout>(R.id.fl_live_portrait)
        // The live area is hidden even when the start time has passed and no countdown starts.
        fl_live_portrait.viewGone()
        if (start_time > current_time) {
            mPresenter.liveWarmUpIntroBookCountDown(liveInfoBean, {
                liveWarmUpIntroBookCountDownFinished()
            }, { aLong ->
                getBookView()?.bookExecute(start_time - current_time - (aLong ?: 0L))
            })
        }
    }

    //预热倒计时结束
    fun liveWarmUpIntroBookCountDownFinished() {
        if (liveInfoBean != null && liveInfoBean?.type == 2) {
            //直播进行中
            findViewById<ShapeLinearLayout>(R.id.ll_live_warm_up_intro_book)?.postDelayed({
                // The activity may finish during the one-second delay, so the refresh is skipped
                // once it is destroyed.
                if (!isDestroyed) {
                    requestLiveInfo(true)
                }
            }, 1000)
        } else {
            //直播结束，或者，预热直播 不需要显示
            findViewById<ShapeLinearLayout>(R.id.ll_live_warm_up_intro_book)?.viewGone()
            showCustomRaffleEventAnim()
            mPresenter.cancelWarmUpCountDown()
        }
    }

    //初始化直播点赞IM数据
    private fun initLiveLikeData(liveInfoBean: LiveInfoBean) {
        if (liveInfoBean.is_activity_anniversary == 1) {
            findViewById<LottieAnimationView>(R.id.iv_live_im_bottom_recommend).setImageResource(
                R.mipmap.icon_live_im_anniversary_recommend
            )
            findViewById<LottieAnimationView>(R.id.iv_live_im_bottom_recommend).setPadding(
                5.0f.dpToPx(), 5.0f.dpToPx(), 5.0f.dpToPx(), 5.0f.dpToPx()
            )
            findViewById<ImageView>(R.id.iv_live_im_like).setImageResource(R.mipmap.icon_live_im_anniversary_like)
            findViewById<LikeAnimView>(R.id.like_view_live_im).addLikeImages(
                listOf(
                    R.mipmap.icon_live_im_anniversary_anim1,
                    R.mipmap.icon_live_im_anniversary_anim2,
                    R.mipmap.icon_live_im_anniversary_anim3,
                    R.mipmap.icon_live_im_anniversary_anim4,
                    R.mipmap.icon_live_im_anniversary_anim5
                )
            )
        } else {
            // The Lottie asset loads asynchronously; the composition is set and played only when
            // the listener fires.
            LottieCompositionFactory.fromAsset(this, "live_shopping.json")
                .addListener { composition ->
                    findViewById<LottieAnimationView>(R.id.iv_live_im_bottom_recommend).setComposition(
                        composition
                    )
                    findViewById<LottieAnimationView>(R.id.iv_live_im_bottom_recommend).playAnimation()
                }
            // Resets the padding that the anniversary branch may have applied on an earlier call.
            findViewById<LottieAnimationView>(R.id.iv_live_im_bottom_recommend).setPadding(0, 0, 0, 0)
            findViewById<ImageView>(R.id.iv_live_im_like).setImageResource(R.mipmap.icon_live_im_like)
            findViewById<LikeAnimView>(R.id.like_view_live_im).addLikeImages(
                listOf(
                    R.mipmap.icon_live_im_anim1,
                    R.mipmap.icon_live_im_anim2,
                    R.mipmap.icon_live_im_anim3,
                    R.mipmap.icon_live_im_anim4,
                    R.mipmap.icon_live_im_anim5
                )
            )
        }
    }

    //初始化直播问卷
    private fun getQuestionnaireView(): LiveQuestionnaireView? {
        // A view stub inflates only once, so the result is cached and reused.
        if (liveQuestionnaireView == null) {
            liveQuestionnaireView = inflateViewStubById(
                R.id.layout_live_portrait_questionnaire_root,
                R.id.inflated_live_portrait_questionnaire_root,
                LiveQuestionnaireView::class.java
            )
        }
        return liveQuestionnaireView
    }

    /**
     * Returns null whenever no countdown exists, so callers see the book view only after
     * rxCountDownUtils is set; the view stub is inflated once, on first use.
     */
    private fun getBookView(): LivePortraitIntroBookView? {
        if (rxCountDownUtils != null) {
            if (livePortraitIntroBookView == null) {
                livePortraitIntroBookView = inflateViewStubById(
                    R.id.layout_live_portrait_intro_book,
                    R.id.inflated_live_portrait_intro_book,
                    LivePortraitIntroBookView::class.java
                )
            }
            return livePortraitIntroBookView
        } else {
            return null
        }
    }

    //观看过期视图
    private fun getLimitStubImageView(): StubImageView? {
        // The image and click handler are set only on first inflation.
        if (limitStubImageView == null) {
            limitStubImageView = inflateViewStubById(
                R.id.layout_live_portrait_play_back_limit,
                R.id.inflated_live_portrait_play_back_limit,
                StubImageView::class.java
            )
            limitStubImageView?.setImageRes(R.mipmap.icon_live_play_back_limit)
            limitStubImageView?.onClick {
                showPlayBackLimitDialog()
            }
        }
        return limitStubImageView
    }

    private fun initLiveCountdownView(liveInfoBean: LiveInfoBean) {
        val bookView = getBookView()
        bookView?.initCountdown(liveInfoBean)
    }
}
