package com.jz.jzkjapp.ui.live.detail.landscape.im

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.rxbus.RxBus
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.extension.setTopDrawables
import com.jz.jzkjapp.model.IMCustomMsgBean
import com.jz.jzkjapp.model.IMNetMsgBean
import com.jz.jzkjapp.model.LiveCouponStatusBean
import com.jz.jzkjapp.model.LiveIMMsgBean
import com.jz.jzkjapp.model.LiveImCustomEventBean
import com.jz.jzkjapp.model.LiveInfoBean
import com.jz.jzkjapp.model.MessageEvent
import com.jz.jzkjapp.model.MessageTAG
import com.jz.jzkjapp.ui.adapter.LiveIMMsgAdapter
import com.jz.jzkjapp.ui.adapter.LiveLandscapeToppingMsgAdapter
import com.jz.jzkjapp.ui.live.base.BaseLiveActivity
import com.jz.jzkjapp.ui.live.detail.impl.LiveEventListener
import com.jz.jzkjapp.ui.live.detail.landscape.LiveActivity
import com.jz.jzkjapp.ui.live.detail.manager.LiveIMManager
import com.jz.jzkjapp.utils.animation.AnimatorUtil
import com.jz.jzkjapp.widget.dialog.live.LiveCouponDialog
import com.jz.jzkjapp.widget.dialog.live.LiveHandUpListDialog
import com.jz.jzkjapp.widget.dialog.live.LiveMoreDialog
import com.jz.jzkjapp.widget.dialog.live.LivePrivateMessageListDialog
import com.jz.jzkjapp.widget.view.LiveQuestionnaireView
import com.jz.jzkjapp.widget.view.RefreshLayout
import com.melrenia.des.extension.addSpaceDivider
import com.melrenia.des.extension.dpToPx
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.toBean
import com.melrenia.des.extension.viewGone
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import razerdp.widget.QuickPopup

class LiveIMFragment : BaseFragment<LiveIMPresenter>(), LiveIMView, LiveEventListener,
    LiveIMManager.LiveIMEventListener, LiveIMManager.LiveGroupEventListener {

    companion object {
        @JvmStatic
        fun newInstance(id: String) = LiveIMFragment().apply {
            arguments = Bundle().apply {
                putString("intent_id", id)
            }
        }
    }

    private var adapter: LiveIMMsgAdapter? = null

    private var toppingMsgAdapter: LiveLandscapeToppingMsgAdapter? = null
    private var bean: LiveInfoBean? = null
    private var imToolPopup: QuickPopup? = null
    private var liveImSeeAllDrawableTop: Drawable? = null
    private var liveImSeeManagerDrawableTop: Drawable? = null
    private var liveMoreDialog: LiveMoreDialog? = null
    private var liveQuestionnaireView: LiveQuestionnaireView? = null
    private var liveHandUpListDialog: LiveHandUpListDialog? = null
    private var livePrivateMessageListDialog: LivePrivateMessageListDialog? = null
    private var totalMsgList: MutableList<LiveIMMsgBean> = arrayListOf()
    private val list: MutableList<LiveIMMsgBean> = arrayListOf()
    private val managerList: MutableList<LiveInfoBean.ManagerListBean> = arrayListOf()
    private var msg_seq = 0
    private var liveId: String = ""
    private var op_type = 1
    private var mTotalLikeCount = 0
    private var mLikeClickCount = 0
    private var myUserId: String? = null

    private var mIsManager = false
    private var isOnlySeeHost = false//是否只看主播
    private var mIsForbid = false//是否禁言
    private var mIsAllForbid = false//是否全员禁言
    private var addFavorDisposables: Disposable? = null
    private var submitLikeDisposables: Disposable? = null
    private var countdownDisposables: Disposable? = null
    private var questionnaireEventBean: IMCustomMsgBean? = null

    private var couponDialog: LiveCouponDialog? = null//优惠券领取弹窗
    private var atMeMsgBean: IMNetMsgBean? = null//记录其他人@我的消息
    private var curProductMsgBean: IMCustomMsgBean.Product? = null//记录点击的查看详情的商品

    private var isScrollBottom = true
    override fun loadPresenter() = LiveIMPresenter(this)

    override fun getLayout() = R.layout.fragment_live_im


    override fun initViewAndData() {
        // The key must match the one written in newInstance. Without it, liveId is empty.
        liveId = arguments?.getString("intent_id") ?: ""
        // If there is no user info, this becomes the text "null", not a null reference.
        myUserId = LocalBeanInfo.getUserMainInfo()?.user_info?.user_id.toString()
        initListener()
        initIMMsg()
        initToppingMsg()
        initAnimCountdown()
        // This is a sticky subscription, so a TRTC_STOP_AUDIO event posted before this fragment
        // subscribed is still delivered.
        RxBus.getDefault().subscribeSticky(this, object : RxBus.Callback<MessageEvent>() {
            override fun onEvent(t: MessageEvent?) {
                when (t?.tag) {
                    MessageTAG.TRTC_STOP_AUDIO -> {
                        val isStopByAdmin = t?.bundle?.getBoolean("isStopByAdmin", false) ?: false
                        (activity as? LiveActivity)?.apply {
                            requireView().findViewById<TextView>(R.id.tv_live_im_call)?.text =
                                "连麦"
                            requireView().findViewById<TextView>(R.id.tv_live_im_call)
                                ?.setTopDrawables(R.mipmap.icon_live_call)
                            // The call button is hidden again when the live info has join_anchor
                            // set to 0.
                            if (liveInfoBean?.join_anchor == 0)
                                requireView().findViewById<TextView>(R.id.tv_live_im_call)
                                    ?.viewGone()
                            // The stop is reported to the server only when it was not triggered by
                            // an admin.
                            if (!isStopByAdmin) {
                                this@LiveIMFragment.mPresenter.stopJoinAnchor(this@LiveIMFragment.liveId)
                            }
                            showToastTip("本次连麦已结束", R.mipmap.icon_live_toast_warn)
                            changeToNormalLive()
                        }
                    }
                }
            }
        })
        // This applies only when bean was already set before the view was initialized.
        bean?.apply { refreshInfo(this) }
    }

    private fun initToppingMsg() {
        toppingMsgAdapter = LiveLandscapeToppingMsgAdapter()
        // This is posted so it runs after layout, when the width is measured. Each topping item is
        // the container width minus 30 dp.
        requireView().findViewById<RefreshLayout>(R.id.refresh_live_im)
            .post { toppingMsgAdapter?.setItemWidth((requireView().findViewById<RefreshLayout>(R.id.refresh_live_im)?.width ?: 0) - 30F.dpToPx()) }
        requireView().findViewById<RecyclerView>(R.id.rlv_live_topping_msg).adapter = toppingMsgAdapter?.apply {
            setOnItemClickListener { adapter, _, position ->
                if (mIsManager) {
                    (adapter as? LiveLandscapeToppingMsgAdapter)?.data?.get(position)?.let { item ->
                        (this@LiveIMFragment.activity as? BaseLiveActivity)?.showLiveManagerMsgToolDialog(
                            item.content,
                            item.msg_seq.toString(),
                            item.create_time,
                            item.random
                        )
                    }
                }
            }
        }
        requireView().findViewById<RecyclerView>(R.id.rlv_live_topping_msg)
            .addSpaceDivider(7F, false)
        requireView().findViewById<RecyclerView>(R.id.rlv_live_topping_msg).itemAnimator =
            null//取消默认的动画
    }

    private fun updateCouponMsg(it: LiveCouponStatusBean) {
        // The adapter gets the new coupon statuses before rows are notified, so rebound rows read
        // the updated state.
        adapter?.updateCouponStatusList((activity as? LiveActivity)?.liveCouponStatusList)
        list.forEachIndexed { index, liveIMMsgBean ->
            when (liveIMMsgBean.itemType) {
                // Item types 3 and 7 carry a coupon. The message data is parsed from JSON on every
                // pass, and the ticket id is compared as a string.
                3, 7 -> {//带优惠券的消息
                    if (liveIMMsgBean.msg.content.data.toBean(IMCustomMsgBean::class.java).ticket.id.toString() == it.ticket_id) {
                        adapter?.notifyItemChanged(index)
                    }
                }
            }
        }
    }


    private fun initAnimCountdown() {
        // Polls every 1.5 s, starting at once, on the main thread. Each show method returns early
        // while its own animation flag is set, so a tick never starts a second overlapping
        // animation.
        countdownDisposables = Observable
            .interval(0L, 1500L, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                showCustomEventAnim()
                showProductCard()
                showCustomTopEventAnim()
                showQuestionnaireAnim()
                showCouponDialog()
            }
    }


    private var isShowQuestionnaireAnim = false
    private val customEventList = mutableListOf<LiveImCustomEventBean>()
    private val customTopEventList = mutableListOf<LiveImCustomEventBean>()
    private val couponEventList = mutableListOf<IMCustomMsgBean.Ticket>()
    private val productEventList = mutableListOf<IMCustomMsgBean.Product>()
    private var isShowProductCardAnim = false
    private var isShowCustomEventAnim = false
    private var isShowCustomTopEventAnim = false
    private fun showQuestionnaireAnim() {
        questionnaireEventBean?.apply {
            // Once set, later ticks skip the questionnaire animation until this flag is cleared.
            if (isShowQuestionnaireAnim)
                return
            isShowQuestionnaireAnim = true
            AnimatorUtil.liveCustomEventAnimShow(getQuestionnaireView(), null)
        }
    }

    private fun showCustomTopEventAnim() {
        if (customTopEventList.isEmpty() || isShowCustomTopEventAnim)
            return
        isShowCustomTopEventAnim = true
        // The event is captured here so the click handler acts on the event being shown, even
        // after it is removed from the queue by index 0.
        val topEvent = customTopEventList.first()
        val needShowView =
            if (customTopEventList.first().userId == LocalBeanInfo.getUserMainInfo()?.user_info?.user_id?.toString() && customTopEventList.first().eventType == 3) {
                requireView().findViewById<TextView>(R.id.tv_live_im_my_record_title).text =
                    "您已${customTopEventList.first().eventDes}"
                requireView().findViewById<TextView>(R.id.btn_live_im_my_record).onClick {
                    (activity as? BaseLiveActivity)?.showRaffleActivityDialog()
                }
                requireView().findViewById<LinearLayout>(R.id.ll_live_im_my_record)
            } else {
                requireView().findViewById<TextView>(R.id.tv_live_im_other_record_nickname).text =
                    customTopEventList.first().nickname
                requireView().findViewById<TextView>(R.id.tv_live_im_other_record_tips).text =
                    customTopEventList.first().eventDes
                requireView().findViewById<TextView>(R.id.btn_live_im_other_record).text =
                    when (customTopEventList.first().eventType) {
                        3 -> {
                            "我也要参与"
                        }
                        4 -> {
                            "我也要抽奖"
                        }
                        5 -> {
                            "邀请好友"
                        }
                        2 -> {
                            "我也去购买"
                        }
                        else -> ""
                    }
                requireView().findViewById<TextView>(R.id.btn_live_im_other_record)
                    .onClick {
                        // Only types 3 and 4 react to a click. The other labelled types do nothing
                        // when tapped.
                        when (topEvent.eventType) {
                            3, 4 -> (activity as? BaseLiveActivity)?.showRaffleActivityDialog()
                        }
                    }
                requireView().findViewById<CardView>(R.id.ll_live_im_other_record_root)
            }
        // The flag stays set until the fade-out finishes, so only one top event shows at a time.
        // The shown event leaves the queue once the fade-in ends. It stays visible for 5 s before
        // fading out.
        AnimatorUtil.liveAlphaIn(needShowView, {
            customTopEventList.removeAt(0)
            needShowView?.postDelayed({
                needShowView?.apply {
                    AnimatorUtil.liveAlphaOut(this) {
                        isShowCustomTopEventAnim = false
                    }
                }
            }, 5000L)
        })
    }

    fun showLiveRecommendFragment() {
        (activity as? BaseLiveActivity)?.showLiveRecommendFragment()
    }

}
