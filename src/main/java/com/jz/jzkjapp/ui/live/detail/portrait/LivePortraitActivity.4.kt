package com.jz.jzkjapp.ui.live.detail.portrait

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.ViewPropertyAnimatorListener
import com.airbnb.lottie.LottieAnimationView
import com.hjq.shape.view.ShapeImageView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.model.IMCustomMsgBean
import com.jz.jzkjapp.model.LiveInfoBean
import com.jz.jzkjapp.ui.live.base.BaseLiveActivity
import com.jz.jzkjapp.ui.live.detail.manager.LiveFloatManager
import com.jz.jzkjapp.ui.live.detail.manager.LiveIMManager
import com.jz.jzkjapp.utils.PushNotificationUtils
import com.jz.jzkjapp.utils.animation.AnimatorUtil
import com.jz.jzkjapp.widget.view.MsgListView
import com.jz.jzkjapp.widget.view.StubImageView
import com.jz.jzkjapp.widget.view.shape.ShapeLinearLayout
import com.jz.jzkjapp.widget.view.shape.ShapeTextView
import com.melrenia.des.extension.formatNum
import com.melrenia.des.extension.loadNormalNoDef
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewShow
import com.melrenia.des.extension.viewVisible
import com.melrenia.des.utils.RxCountDownUtils
import com.melrenia.des.utils.ScreenUtils

class LivePortraitActivity : BaseLiveActivity<LivePortraitPresenter>(), LivePortraitView,
    LiveIMManager.LiveIMEventListener, LiveIMManager.LiveGroupEventListener {
    private var isShowQuestionnaireAnim = false
    private var limitStubImageView: StubImageView? = null

    //点赞
    var mTotalLikeCount: Int = 0
    private var myUserId: String? = null
    private var questionnaireEventBean: IMCustomMsgBean? = null
    private var rxCountDownUtils: RxCountDownUtils? = null
    private var isFirstInit = true
    private val productEventList: MutableList<IMCustomMsgBean.Product> = ArrayList()
    private val layout: Int

    //直播预约
    private fun liveBook() {
        getLiveInfoBean()?.let {
            sensorsClickEvent("预约")
            // The booking request is sent only from this callback, after the notification check
            // passes.
            PushNotificationUtils.checkLivePushNotification(this) {
                showToast("已开启提醒，我们会在直播\n即将开始之前通知您")
                mPresenter.bookLive(it.id.toString())
            }
        }
    }

    //关闭在线表单弹出
    private fun closeQuestionnaireEventView() {
        // The flag makes closing a no-op when already closed. The view is hidden at animation end,
        // not on cancel.
        if (isShowQuestionnaireAnim) {
            isShowQuestionnaireAnim = false
            questionnaireEventBean = null
            AnimatorUtil.liveCustomEventAnimHide(
                getQuestionnaireView(),
                object : ViewPropertyAnimatorListener {
                    override fun onAnimationEnd(view: View) {
                        getQuestionnaireView()?.viewGone()
                    }

                    override fun onAnimationCancel(view: View) {}

                    override fun onAnimationStart(view: View) {}
                })
        }
    }

    override fun getLiveInfo(bean: LiveInfoBean, isRefresh: Boolean, isChangeHead: Boolean) {
        bean.apply {
            // The view event is reported once per activity instance, however many times live info
            // refreshes.
            if (isFirstInit) {
                isFirstInit = false
                sensorsViewEvent()
            }
            //管理员
            findViewById<MsgListView>(R.id.rlv_live_portrait_msg).addAllManagerList(manager_list)
            findViewById<MsgListView>(R.id.rlv_live_portrait_msg).isWhiteListMe(
                isWhiteListUserById(
                    myUserId
                )
            )
            //背景
            if (!bean.bg_img.isNullOrEmpty()) {
                findViewById<ImageView>(R.id.iv_live_portrait_bg).loadNormalNoDef(bean.bg_img ?: "")
            } else {
                findViewById<ImageView>(R.id.iv_live_portrait_bg).setImageResource(R.drawable.shape_bg_live_portrait)
            }
            //状态
            val liveStatus = liveIntroBookLayoutStatus(bean)
            // The live view is rebuilt only when the head changed or warm-up info is present.
            // Plain refreshes keep the current player.
            if (isChangeHead || bean.warm_up_info != null) {
                initLive(bean, liveStatus)
            }
            // Any status other than 1 hides the floating window.
            if (liveStatus != 1) {
                //非直播状态 隐藏小窗
                LiveFloatManager.getInstance().hide()
            }
            //是否是管理
            mIsManager = is_manager == 1 ||
                manager_list.any { it.user_id == LocalBeanInfo.userMainInfo?.user_info?.user_id }

            if (mIsManager) {
                mPresenter.raiseHandList(getLiveId())
            }
            findViewById<ImageView>(R.id.iv_live_call).apply {
                // When join_anchor is 0, the call button stays only if a call is already active or
                // the tip view reports a positive status.
                if (bean.join_anchor == 0) {
                    viewShow(
                        getTRTCFragment()?.getCurIsCall() == true || (getTipView() != null && getCurTipViewStatus() > 0)
                    )
                } else {
                    //通话
                    viewShow(!mIsManager && bean.is_open_trtc == 1)
                }
            }
            //举手
            handUpViewShow(bean)
            raiseHandView()

            liveInputManager.initManager(mIsManager)
            //禁言
            mIsAllForbid = is_silence_all == 1
            mIsForbid = is_silence == 1
            // Managers can always type, even when they or the whole room are silenced.
            val enable = (is_silence == 0 && is_silence_all == 0) || mIsManager
            findViewById<TextView>(R.id.tv_live_im).isEnabled = enable
            findViewById<LinearLayout>(R.id.ll_live_im_edt).viewShow(enable)
            findViewById<TextView>(R.id.tv_live_im_forbid_status).viewShow(
                (is_silence == 1 || is_silence_all == 1) && !mIsManager
            )

            //抽奖入口
            findViewById<LottieAnimationView>(R.id.anim_view_live_portrait_raffle_entrance).apply {
                viewShow(is_lottery == 1)
            }
            //邀请卡入口
            findViewById<ImageView>(R.id.anim_view_live_portrait_invite_entrance).apply {
                viewShow(is_invitation == 1)
                // Skips starting again when an animation is already attached, so each refresh does
                // not restart the endless pulse.
                if (is_invitation == 1 && this.animation == null) {
                    // Scales between 90% and 100% around the centre. With 1000 ms in reverse mode,
                    // one shrink and grow cycle takes 2 s.
                    val scaleAnimation = ScaleAnimation(
                        0.9f,
                        1f,
                        0.9f,
                        1f,
                        Animation.RELATIVE_TO_SELF,
                        0.5f,
                        Animation.RELATIVE_TO_SELF,
                        0.5f
                    )
                    scaleAnimation.duration = 1000
                    scaleAnimation.repeatMode = Animation.REVERSE // 设置重复模式为反向
                    scaleAnimation.repeatCount = Animation.INFINITE // 设置重复次数，这里设置为无限次
                    startAnimation(scaleAnimation) // 开始动画
                }
            }
            //观众人数
            findViewById<TextView>(R.id.tv_live_portrait_person).apply {
                viewShow(is_show_play_count == 1 && live_status > 0)
            }

            //网盘
            findViewById<ImageView>(R.id.iv_live_portrait_map_menu).apply {
                viewShow(has_resource > 0)
            }

            //点赞
            mTotalLikeCount = like_num
            findViewById<TextView>(R.id.tv_live_im_like_count).text =
                like_num.formatNum()
            //直播带货
            val redProduct = getLiveProductList().firstOrNull { it.is_recommend == 1 }
            // The list is seeded only while empty, so repeated refreshes never add the recommended
            // product twice. Only its id is copied.
            if (redProduct != null && productEventList.isEmpty()) {
                val makeProduct = IMCustomMsgBean.Product()
                makeProduct.id = redProduct.id
                productEventList.add(makeProduct)
            }

            //被限制
            if (record_expires != 0 && (live_status != 0 || start_time < current_time)) {
                getLimitStubImageView()?.viewVisible()
            } else if (limitStubImageView != null) {
                getLimitStubImageView()?.viewGone()
            }

            //介绍
            val mBookView = getBookView()
            mBookView?.initData(bean)
            //点赞
            initLiveLikeData(bean)
            pushCouponMarginTop(bean)

            //发图片权限
            liveInputManager.sendPictureBtnVisible(sub_pic == 2)  //sub_pic = 2 发图片
            findViewById<ImageView>(R.id.iv_live_portrait_send_picture)?.apply {
                this.viewShow(bean.sub_pic == 2)
            }
        }
    }

    //优惠券边距
    private fun pushCouponMarginTop(bean: LiveInfoBean) {
        val ivLivePortraitPushCoupon =
            findViewById<ImageView>(R.id.iv_live_portrait_push_coupon)
        if (ivLivePortraitPushCoupon.layoutParams is ViewGroup.MarginLayoutParams) {
            if (bean.layout_info?.template == 2 || getLiveInfoBean()?.layout_info?.template == 4) {
                // The margin grows with screen width. A 1080 px width gives 1080 / 3 * 2.3 = 828
                // px. Other templates use a fixed 180 px.
                val top = (ScreenUtils.getScreenWidth(this) / (3.toDouble()) * 2.3).toInt()
                (ivLivePortraitPushCoupon.layoutParams as ViewGroup.MarginLayoutParams).topMargin = top
            } else {
                (ivLivePortraitPushCoupon.layoutParams as ViewGroup.MarginLayoutParams).topMargin = 180
            }
            // The margin is changed on the existing params object, so a new layout pass is needed
            // to apply it.
            ivLivePortraitPushCoupon.requestLayout()
        }
        if (bean.layout_info != null) {
            changeBigToppingMsgArea(bean.layout_info?.template ?: 0)
        }
    }

    /**举手区域展示*/
    private fun handUpViewShow(bean: LiveInfoBean?) {
        findViewById<LinearLayout>(R.id.ll_live_portrait_hand_up).apply {
            viewShow(!mIsManager && bean?.raise_hand == 1)
        }
    }

    //暖场播放完成
    fun warmUpPlayFinish(bean: LiveInfoBean?) {
        if (bean != null) {
            // warm_up_info is cleared before the layout status is recomputed, so this bean is no
            // longer treated as carrying warm-up data.
            bean.warm_up_info = null
            // Pushes current_time forward by the recorded warm-up countdown, so the start_time
            // comparisons below treat the warm-up as time that has passed.
            bean.current_time += mPresenter.recordWarmUpCountDown
            mPresenter.cancelWarmUpCountDown()
            liveIntroBookLayoutStatus(bean)
        }
    }

    //介绍-预约-显示隐藏
    private fun liveIntroBookLayoutStatus(bean: LiveInfoBean): Int {
        var liveStatus = bean.live_status
        //暖场
        if (isWarmUpStatus()) {
            findViewById<ShapeImageView>(R.id.iv_live_portrait_more).viewGone()
            // The countdown may override the server's live status, and the overridden value is
            // what gets returned.
            liveStatus = liveIntroBookCountDown(bean, liveStatus)
            warmUpStatus(bean)
        } else {
            getBookView()?.viewShow(bean.live_status == 0 && (bean.start_time > bean.current_time))
            findViewById<ShapeLinearLayout>(R.id.ll_live_warm_up_intro_book)?.viewGone()
            if (bean.live_status == 0) {
                initLiveCountdownView(bean)
                liveStatus = liveIntroBookCountDown(bean, liveStatus)
            } else {
                // Once the status is non-zero, the pre-start countdown is stopped.
                rxCountDownUtils?.cancel()
                getBookView()?.viewGone()
            }
        }

        return liveStatus
    }

    private fun warmUpStatus(bean: LiveInfoBean) {
        // The warm-up booking strip appears only before the start time, while status is 0.
        findViewById<ShapeLinearLayout>(R.id.ll_live_warm_up_intro_book)?.viewShow(bean.live_status == 0 && (bean.start_time > bean.current_time))
        getBookView()?.viewGone()
        liveWarmUpIntroBookCountDown(bean)
        liveWarmUpIntroBookView(bean)
        findViewById<LinearLayoutCompat>(R.id.ll_live_portrait_definition_and_person).viewGone()
    }

    //直播预约
    private fun liveWarmUpIntroBookView(bean: LiveInfoBean) {
        findViewById<ShapeTextView>(R.id.tv_live_warm_up_intro_book).apply {
            // A value of 0 means not yet booked. Booked items are disabled, dimmed to 40% and
            // labelled "已预约".
            isEnabled = bean.is_appointment == 0
            alpha = if (bean.is_appointment == 0) 1F else 0.4F
            text = if (bean.is_appointment == 0) "预约" else "已预约"
        }
    }

}
