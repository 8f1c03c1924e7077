package com.jz.jzkjapp.ui.live.detail.portrait

import android.view.View
import androidx.core.view.ViewPropertyAnimatorListener
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.IMCustomMsgBean
import com.jz.jzkjapp.model.LiveHandUpBean
import com.jz.jzkjapp.model.LiveImCustomEventBean
import com.jz.jzkjapp.model.LivePushCouponListBean
import com.jz.jzkjapp.model.LiveToppingMsgListBean
import com.jz.jzkjapp.model.LiveToppingMsgNetListBean
import com.jz.jzkjapp.model.UserMainInfoBean
import com.jz.jzkjapp.ui.adapter.LiveLandscapeToppingMsgAdapter
import com.jz.jzkjapp.ui.adapter.LivePortraitToppingMsgAdapter
import com.jz.jzkjapp.ui.live.base.BaseLiveActivity
import com.jz.jzkjapp.ui.live.detail.manager.LiveIMManager
import com.jz.jzkjapp.utils.animation.AnimatorUtil
import com.jz.jzkjapp.widget.dialog.LiveCouponListDialog
import com.jz.jzkjapp.widget.dialog.common.CommonStrongTipsDialog
import com.melrenia.des.extension.loadCircle
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewShow
import com.melrenia.des.extension.viewVisible
import com.melrenia.des.utils.SystemUtil

/**
 * <pre>
 * desc   : 直播详情  竖屏
 * </pre>
 */
class LivePortraitActivity : BaseLiveActivity<LivePortraitPresenter>(), LivePortraitView, LiveIMManager.LiveIMEventListener, LiveIMManager.LiveGroupEventListener {

    //直播自定义红包todo ***************************************************开始*******************************
    //红包小事件
    private val customEventList = arrayListOf<LiveImCustomEventBean>()

    //动画状态  true :正在播放  false :没有播放
    var isShowCustomEventAnim = false

    //抽奖红包
    private val customRaffleEventList = arrayListOf<LiveImCustomEventBean>()

    //抽奖动画状态  true :正在播放  false :没有播放
    var isShowCustomRaffleEventAnim = false

    //问卷动画状态  true :正在播放  false :没有播放
    private var isShowQuestionnaireAnim = false

    //问卷
    private var questionnaireEventBean: IMCustomMsgBean? = null

    //置顶消息
    private var toppingMsgAdapter: LivePortraitToppingMsgAdapter? = null

    //置顶大消息
    private var toppingBigMsgAdapter: LiveLandscapeToppingMsgAdapter? = null

    //全部置顶消息
    private var mAllToppingMsgList: MutableList<LiveToppingMsgListBean> = arrayListOf()

    private fun showCustomEventAnim() {
        // Only one event banner plays at a time. Events that arrive during playback wait in
        // customEventList and are picked up by the recursive call after the hide animation ends.
        if (customEventList.isEmpty() || isShowCustomEventAnim) return
        isShowCustomEventAnim = true
        val bean = customEventList[0]
        iv_live_portrait_custom_event.loadCircle(bean.avatarUrl ?: "")
        tv_live_portrait_custom_event_nickname.text = bean.nickname + "："
        tv_live_portrait_custom_event.text = bean.eventDes ?: ""
        // The action button is hidden for eventType 0. Any other unknown type shows it with empty
        // text and no click effect.
        tv_live_portrait_custom_event_btn.viewShow(bean.eventType != 0)
        tv_live_portrait_custom_event_btn.onClick {
            when (bean.eventType) {
                // Types 1 and 3 report the same click code 3, type 2 reports 2 and type 5 reports
                // 4. Type 4 opens the raffle dialog without reporting.
                1 -> {
                    //转发
                    mPresenter.clickDao(mHomeClickRepository, 3, bean.btnJumpUrl)
                }
                2 -> {
                    //购买
                    mPresenter.clickDao(mHomeClickRepository, 2, bean.btnJumpUrl)
                }
                3 -> {
                    //转发
                    mPresenter.clickDao(mHomeClickRepository, 3, bean.btnJumpUrl)
                }
                4 -> {
                    //直播抽奖
                    showRaffleActivityDialog()
                }
                5 -> {
                    //转给好友
                    mPresenter.clickDao(mHomeClickRepository, 4, bean.btnJumpUrl)
                }
                else -> {
                }
            }
        }
        tv_live_portrait_custom_event_btn.text = when (bean.eventType) {
            1 -> "我也分享"
            2 -> "我也购买"
            3 -> "我也要参与"
            4 -> "我也要抽奖"
            5 -> "邀请好友"
            else -> ""
        }
        ll_live_portrait_custom_event.let { view ->
            AnimatorUtil.liveCustomEventAnimShow(view, object : ViewPropertyAnimatorListener {
                // The head item leaves the queue as soon as the show animation starts, so the next
                // call reads the next event even before this one hides.
                override fun onAnimationStart(view: View?) {
                    //删除item
                    customEventList.removeAt(0)
                }

                override fun onAnimationEnd(view: View?) {
                    // The banner stays fully shown for 1500 ms before it hides. Safe calls guard
                    // against the view being gone by then.
                    ll_live_portrait_custom_event?.postDelayed({
                        ll_live_portrait_custom_event?.let { hideView ->
                            AnimatorUtil.liveCustomEventAnimHide(hideView, object : ViewPropertyAnimatorListener {
                                override fun onAnimationStart(view: View?) {

                                }

                                // The flag is cleared before the recursive call. If the order were
                                // reversed, the guard would return early and the queue would
                                // stall.
                                override fun onAnimationEnd(view: View?) {
                                    //播放下一个
                                    isShowCustomEventAnim = false
                                    showCustomEventAnim()
                                }

                                override fun onAnimationCancel(view: View?) {

                                }
                            })
                        }
                    }, 1500L)
                }

                override fun onAnimationCancel(view: View?) {

                }

            })
        }

    }

    /**
     * 显示抽奖红包小事件 动画
     */
    private fun showCustomRaffleEventAnim() {
        if (customRaffleEventList.isEmpty() || isShowCustomRaffleEventAnim) return
        // The definition/person row is hidden while a raffle banner shows and is restored only
        // after its fade-out. This is one banner per cycle, with 5000 ms on screen.
        ll_live_portrait_definition_and_person.viewGone()
        isShowCustomRaffleEventAnim = true
        val bean = customRaffleEventList[0]
        tv_live_portrait_custom_raffle_event_content.text = "您已" + bean.eventDes
        tv_live_portrait_custom_raffle_event_content.requestFocus()
        btn_live_portrait_custom_raffle_event.onClick {
            showRaffleActivityDialog()
        }
        AnimatorUtil.liveAlphaIn(ll_live_portrait_custom_raffle_event) {
            customRaffleEventList.removeAt(0)
            ll_live_portrait_custom_raffle_event?.postDelayed({
                ll_live_portrait_custom_raffle_event?.let { hideView ->
                    AnimatorUtil.liveAlphaOut(hideView) {
                        //播放下一个
                        isShowCustomRaffleEventAnim = false
                        ll_live_portrait_definition_and_person.viewVisible()
                        showCustomRaffleEventAnim()
                    }
                }
            }, 5000L)
        }
    }


    //直播自定义红包todo ***************************************************结束*******************************

    /**
     * 显示问卷
     */
    private fun showQuestionnaireAnim() {
        // This runs only when a questionnaire is pending and none is currently animating.
        if (questionnaireEventBean == null || isShowQuestionnaireAnim) return
        isShowQuestionnaireAnim = true
        //动画
        AnimatorUtil.liveCustomEventAnimShow(getQuestionnaireView(), null)
    }

    private val layout: Int = 0

    fun showContainerUI() {
        tv_live_portrait_cls_not.viewGone()
        tv_live_portrait_cls.viewVisible()
        AnimatorUtil.liveAlphaIn(cl_live_portrait_root)
    }

    fun showTip() {
        if (isShowTip()) {
            // The 550 ms delay lets the root view finish its fade-in before the tip appears.
            cl_live_portrait_root.postDelayed({
                getTipView()?.show()
            }, 550L)
        }
    }


    override fun onGoDetailClick() {
        //关闭弹窗
        liveRecommendDialogClose()
    }


    override fun bookSuccess() {
        // In warm-up status the booking is marked locally (is_appointment = 1) and the intro view
        // is rebuilt from that bean. Otherwise the book view updates itself.
        if (isWarmUpStatus()) {
            getLiveInfoBean()?.let {
                it.is_appointment = 1
                liveWarmUpIntroBookView(it)
            }
        } else {
            getBookView()?.bookSuccess()
        }

    }

    override fun getPushListSuccess(
        t: MutableList<LivePushCouponListBean>,
        isClick: Boolean,
        page: Int
    ) {
        super.getPushListSuccess(t, isClick, page)
        iv_live_portrait_push_coupon.viewShow(mPresenter.pushCouponUnGetAndUnUseList.isNotEmpty())
        couponListIconStatus()
        if (isClick) {
            val dialog = LiveCouponListDialog.newInstance()
            dialog.setItemClick { }
            dialog.show(supportFragmentManager)
        }
    }

    private fun couponListIconStatus() {
        // The default icon is used while any coupon has ticket_status "0". Once none do, the "use"
        // icon is shown.
        iv_live_portrait_push_coupon.setImageResource(if (mPresenter.pushCouponList.any { it.ticket_status == "0" }) R.mipmap.icon_live_coupon_default else R.mipmap.icon_live_coupon_use)
    }


    override fun delSuccess() {
        showToast("删除成功")
    }

    override fun forbidSingleSuccess() {
        showToast("禁言成功")
    }

    override fun getToppingMsgSuccess(list: MutableList<LiveToppingMsgNetListBean.LiveToppingMsgNetBean>) {
        // The whole list is replaced on each call. top_mode 2 feeds the small list and 1 the big
        // list. Other modes are kept but shown in neither. Each list is hidden when it is empty.
        mAllToppingMsgList.clear()
        mAllToppingMsgList.addAll(list.map {
            LiveToppingMsgListBean(
                msg_seq = it.msg_seq,
                msg_content = it.msg_content,
                random = it.random,
                create_time = it.create_time,
                top_mode = it.top_mode
            )
        })
        //根据类型获取消息
        toppingMsgAdapter?.setList(mAllToppingMsgList.filter { it.top_mode == 2 })
        toppingBigMsgAdapter?.setList(mAllToppingMsgList.filter { it.top_mode == 1 })
        toppingBigMsgAdapter?.let {
            rlv_live_topping_msg_big.viewShow(it.data.size > 0)
        }
        toppingMsgAdapter?.let {
            rlv_live_topping_msg_small.viewShow(it.data.size > 0)
        }
    }


    override fun raiseHandView() {
        // This is shown only to non-managers, and only when hands-up is enabled (is_hands_up ==
        // 1).
        tv_live_portrait_hand_up?.viewShow(getMIsManager().not() && getLiveInfoBean()?.is_hands_up == 1)
    }

    override fun raiseHandListSuccess(t: LiveHandUpBean) {
        handUpHintViewShow(t.list.isNullOrEmpty().not(), getHandUpHintMsg(t.list))
    }

    override fun updateSuccess(bean: UserMainInfoBean) {
        val appVersionInfo = SystemUtil.getAppVersionInfo(this)
        // A missing version info counts as 0. Any positive server version code then takes the
        // "update" branch. For example, a server value of 120 against local 118 also takes that
        // branch.
        val versionCode = appVersionInfo?.versionCode ?: 0
        val dialog = CommonStrongTipsDialog.newInstance()
        dialog.setData(
            "通知",
            if (bean.jzapp.versioncode > versionCode) "由于版本较低，无法查看该内容，建议您立即更新APP" else "新功能尚未上线，请耐心等待新版本~",
            messageIcon = R.mipmap.icon_dialog_update_tip_head,
            rightText = if (bean.jzapp.versioncode > versionCode) "暂不更新" else "",
            leftText = if (bean.jzapp.versioncode > versionCode) "立即更新" else "好的",
        ) {
            // The left button starts the update only when the server version is newer. Both
            // branches dismiss the dialog.
            if (bean.jzapp.versioncode > versionCode) {
                showUpdateDialog(updateUrl = bean.jzapp.updateurl, updateContent = bean.jzapp.updatecontent)
                dialog.onCancel(supportFragmentManager)
            } else {
                dialog.onCancel(supportFragmentManager)
            }

        }
        dialog.show(supportFragmentManager)
    }
}
