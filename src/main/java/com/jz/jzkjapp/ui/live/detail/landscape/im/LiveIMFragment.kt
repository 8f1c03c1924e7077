/*
 * Runs the chat panel of a live room. It loads message history one page at a time and takes
 * visible, private, system and pinned messages from the LiveIMManager listener callbacks. It keeps
 * totalMsgList with every accepted message and list with the messages the adapter shows, which is
 * a subset while the "only see assistants" filter is on. System messages are dispatched by type
 * number in receiveSystemMsg and change mute state, likes, call (连麦) state, raffles,
 * questionnaires and hand raising. Pop-ups wait in queue lists that one 1.5-second RxJava ticker
 * drains, with a busy flag per kind so only one item of each kind shows at a time.
 */
package com.jz.jzkjapp.ui.live.detail.landscape.im

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewPropertyAnimatorListener
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.blankj.rxbus.RxBus
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.hjq.toast.ToastUtils
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.extension.loadBitmapWithCallback
import com.jz.jzkjapp.extension.setTopDrawables
import com.jz.jzkjapp.model.IMCustomMsgBean
import com.jz.jzkjapp.model.IMNetMsgBean
import com.jz.jzkjapp.model.LiveCouponStatusBean
import com.jz.jzkjapp.model.LiveIMMsgBean
import com.jz.jzkjapp.model.LiveImCustomEventBean
import com.jz.jzkjapp.model.LiveInfoBean
import com.jz.jzkjapp.model.LiveProductInfoBean
import com.jz.jzkjapp.model.LiveQuestionnaireBean
import com.jz.jzkjapp.model.LiveToppingMsgListBean
import com.jz.jzkjapp.model.LiveToppingMsgNetListBean
import com.jz.jzkjapp.model.MessageEvent
import com.jz.jzkjapp.model.MessageTAG
import com.jz.jzkjapp.model.UserMainInfoBean
import com.jz.jzkjapp.ui.adapter.LiveIMMsgAdapter
import com.jz.jzkjapp.ui.adapter.LiveLandscapeToppingMsgAdapter
import com.jz.jzkjapp.ui.live.base.BaseLiveActivity
import com.jz.jzkjapp.ui.live.detail.impl.LiveEventListener
import com.jz.jzkjapp.ui.live.detail.landscape.LiveActivity
import com.jz.jzkjapp.ui.live.detail.manager.LiveIMManager
import com.jz.jzkjapp.ui.live.detail.manager.LiveProductInfoTools
import com.jz.jzkjapp.utils.PicPreviewUtils
import com.jz.jzkjapp.utils.animation.AnimatorUtil
import com.jz.jzkjapp.widget.dialog.LiveCouponListDialog
import com.jz.jzkjapp.widget.dialog.common.CommonStrongTipsDialog
import com.jz.jzkjapp.widget.dialog.common.CommonTipsDialog
import com.jz.jzkjapp.widget.dialog.live.LiveCouponDialog
import com.jz.jzkjapp.widget.dialog.live.LiveHandUpListDialog
import com.jz.jzkjapp.widget.dialog.live.LiveInviteActPrizeDialog
import com.jz.jzkjapp.widget.dialog.live.LiveMoreDialog
import com.jz.jzkjapp.widget.dialog.live.LivePrivateMessageListDialog
import com.jz.jzkjapp.widget.likeanim.LikeAnimView
import com.jz.jzkjapp.widget.view.LiveImInputLayout
import com.jz.jzkjapp.widget.view.LivePrivateMessageHintView
import com.jz.jzkjapp.widget.view.LiveQuestionnaireView
import com.jz.jzkjapp.widget.view.RefreshLayout
import com.jz.jzkjapp.widget.view.shape.ShapeTextView
import com.melrenia.des.extension.addMidLine
import com.melrenia.des.extension.addSpaceDivider
import com.melrenia.des.extension.dpToPx
import com.melrenia.des.extension.formatNum
import com.melrenia.des.extension.inflateViewStubById
import com.melrenia.des.extension.loadCircle
import com.melrenia.des.extension.loadDrawableRes
import com.melrenia.des.extension.loadNormal
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.toBean
import com.melrenia.des.extension.toJson
import com.melrenia.des.extension.toPrice
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewShow
import com.melrenia.des.extension.viewShowOrInvisible
import com.melrenia.des.extension.viewVisible
import com.melrenia.des.utils.LogUtil
import com.melrenia.des.utils.SystemUtil
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import kotlinx.android.synthetic.main.fragment_live_im.*
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig
import razerdp.widget.QuickPopup

/**
 * Besides LiveIMView for presenter results, the class serves a live-event interface and both
 * LiveIMManager listener interfaces through the override methods below. The IM listeners are
 * registered at the end of initIMMsg and removed in onDestroyView, so IM callbacks reach this
 * fragment only while it has a view.
 */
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

    /**
     * Built over list, not totalMsgList. Every change to list therefore needs a matching notify
     * call on this adapter, or the rows on screen drift from the data behind them.
     */
    private var adapter: LiveIMMsgAdapter? = null

    /**
     * Holds the pinned messages. Besides showing them, its data is searched by random and
     * create_time to tell the manager tool dialog whether a chat message is already pinned.
     */
    private var toppingMsgAdapter: LiveLandscapeToppingMsgAdapter? = null
    /**
     * Latest live info from refreshInfo, null until the first call. Checks that read it, such as
     * sub_pic for pictures and is_intelligent in addMsg, treat null as the feature being off.
     */
    private var bean: LiveInfoBean? = null
    private var imToolPopup: QuickPopup? = null
    private var liveImSeeAllDrawableTop: Drawable? = null
    private var liveImSeeManagerDrawableTop: Drawable? = null
    private var liveMoreDialog: LiveMoreDialog? = null
    private var liveQuestionnaireView: LiveQuestionnaireView? = null
    private var liveHandUpListDialog: LiveHandUpListDialog? = null
    private var livePrivateMessageListDialog: LivePrivateMessageListDialog? = null
    /**
     * Every accepted message in order, with history pages put in front. When the assistant-only
     * filter is toggled, list is rebuilt from this one, and delete and count-update system
     * messages change both lists.
     */
    private var totalMsgList: MutableList<LiveIMMsgBean> = arrayListOf()
    /**
     * The same instance is handed to the adapter and returned by getImList, so it is only changed
     * in place and must never be reassigned.
     */
    private val list: MutableList<LiveIMMsgBean> = arrayListOf()
    /**
     * Copy of manager_list taken in refreshInfo. Senders are matched against it by im_user_id for
     * the filter, and by user_id when deciding mIsManager.
     */
    private val managerList: MutableList<LiveInfoBean.ManagerListBean> = arrayListOf()
    /**
     * History paging cursor, used together with op_type. It starts at 0 with op_type 1. After the
     * first non-empty page it holds the msg_seq of the oldest message received and op_type becomes
     * 2, so each pull asks for the page before it.
     */
    private var msg_seq = 0
    private var liveId: String = ""
    private var op_type = 1
    /**
     * Likes confirmed by the server. mLikeClickCount counts local taps not yet confirmed, and the
     * label shows the sum of the two. Example: 120 confirmed and 5 held taps shows 125.
     */
    private var mTotalLikeCount = 0
    private var mLikeClickCount = 0
    /**
     * Taken from the stored user info as text. addMsg compares it with the numeric suffix of a
     * sender's IM id, and refreshInfo passes it to the white-list check.
     */
    private var myUserId: String? = null

    /**
     * Recomputed in refreshInfo. A manager sees no call, switch or hand-up buttons, keeps the
     * input open while mutes are on, and gets the manager tool dialog on message taps.
     */
    private var mIsManager = false
    private var isOnlySeeHost = false//是否只看主播
    /**
     * mIsForbid tracks a mute of this user alone and mIsAllForbid a mute of everyone. They are
     * kept apart so that lifting one kind of mute (system types 4 and 6) reopens input only when
     * the other is not still in force.
     */
    private var mIsForbid = false//是否禁言
    private var mIsAllForbid = false//是否全员禁言
    /**
     * addFavorDisposables repeats likes while the like button is held. submitLikeDisposables sends
     * the held taps two seconds after release. countdownDisposables is the ticker that drains
     * every pop-up queue.
     */
    private var addFavorDisposables: Disposable? = null
    private var submitLikeDisposables: Disposable? = null
    private var countdownDisposables: Disposable? = null
    /**
     * Set by system message 34. While it is non-null the ticker shows the questionnaire view once,
     * and closeQuestionnaireEventView sets it back to null.
     */
    private var questionnaireEventBean: IMCustomMsgBean? = null

    private var couponDialog: LiveCouponDialog? = null//优惠券领取弹窗
    private var atMeMsgBean: IMNetMsgBean? = null//记录其他人@我的消息
    private var curProductMsgBean: IMCustomMsgBean.Product? = null//记录点击的查看详情的商品

    /**
     * Whether new messages should scroll the list. Any drag or scroll touch clears it, and it is
     * set again when scrolling stops with the last item's bottom on the list's bottom edge.
     */
    private var isScrollBottom = true
    override fun loadPresenter() = LiveIMPresenter(this)

    override fun getLayout() = R.layout.fragment_live_im


    /**
     * The order of steps matters here. liveId must be read before any request uses it, and the
     * listeners and adapters must exist before the refreshInfo replay at the end writes into them.
     */
    override fun initViewAndData() {
        liveId = arguments?.getString("intent_id") ?: ""
        myUserId = LocalBeanInfo.getUserMainInfo()?.user_info?.user_id.toString()
        initListener()
        initIMMsg()
        initToppingMsg()
        initAnimCountdown()
        // A sticky subscription also receives the last TRTC_STOP_AUDIO event posted before this
        // fragment subscribed, so a call that ended in the meantime still resets the call button.
        // The subscription is removed in onDetach.
        RxBus.getDefault().subscribeSticky(this, object : RxBus.Callback<MessageEvent>() {
            override fun onEvent(t: MessageEvent?) {
                when (t?.tag) {
                    MessageTAG.TRTC_STOP_AUDIO -> {
                        // false means this side ended the call, so the server is told through
                        // stopJoinAnchor. When an admin ended it, no request is sent.
                        val isStopByAdmin = t?.bundle?.getBoolean("isStopByAdmin", false) ?: false
                        (activity as? LiveActivity)?.apply {
                            requireView().findViewById<TextView>(R.id.tv_live_im_call)?.text =
                                "连麦"
                            requireView().findViewById<TextView>(R.id.tv_live_im_call)
                                ?.setTopDrawables(R.mipmap.icon_live_call)
                            // When the live has call joining off (join_anchor 0), the reset button
                            // is hidden instead of being left in its idle state.
                            if (liveInfoBean?.join_anchor == 0)
                                requireView().findViewById<TextView>(R.id.tv_live_im_call)
                                    ?.viewGone()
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
        // Replays live info that arrived before the view existed. refreshInfo returned early at
        // that time, after storing the bean and the manager state.
        bean?.apply { refreshInfo(this) }
    }

    private fun initToppingMsg() {
        toppingMsgAdapter = LiveLandscapeToppingMsgAdapter()
        // The width is read in a posted task because the refresh layout has no width before its
        // first layout pass. Each pinned row gets that width minus 30dp.
        requireView().findViewById<RefreshLayout>(R.id.refresh_live_im)
            .post { toppingMsgAdapter?.setItemWidth((requireView().findViewById<RefreshLayout>(R.id.refresh_live_im)?.width ?: 0) - 30F.dpToPx()) }
        requireView().findViewById<RecyclerView>(R.id.rlv_live_topping_msg).adapter = toppingMsgAdapter?.apply {
            // Only managers react to a tap on a pinned message. They get the manager tool dialog
            // for it, built from its content, seq, create_time and random.
            setOnItemClickListener { adapter, _, position ->
                if (mIsManager) {
                    (adapter as? LiveLandscapeToppingMsgAdapter)?.data?.get(position)?.let { item ->
                        (this@LiveIMFragment.activity as? BaseLiveActivity<*>)?.showLiveManagerMsgToolDialog(
                            item.msg_content,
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
        // With item animations off, replacing the whole list in getToppingMsgSuccess does not
        // flash the rows.
        requireView().findViewById<RecyclerView>(R.id.rlv_live_topping_msg).itemAnimator =
            null//取消默认的动画
    }

    /**
     * Called after a coupon is claimed. It pushes the activity's coupon status list into the
     * adapter and then redraws only the rows of item type 3 or 7 whose ticket id, as text, equals
     * ticket_id. Each of those rows' JSON data is parsed again on every call.
     */
    private fun updateCouponMsg(it: LiveCouponStatusBean) {
        adapter?.updateCouponStatusList((activity as? LiveActivity)?.liveCouponStatusList)
        list.forEachIndexed { index, liveIMMsgBean ->
            when (liveIMMsgBean.itemType) {
                3, 7 -> {//带优惠券的消息
                    if (liveIMMsgBean.msg.content.data.toBean(IMCustomMsgBean::class.java).ticket.id.toString() == it.ticket_id) {
                        adapter?.notifyItemChanged(index)
                    }
                }
            }
        }
    }


    private fun initAnimCountdown() {
        // One ticker serves every queued pop-up. It fires at once and then every 1.5 s on the main
        // thread, and each show method returns straight away when its queue is empty or its item
        // is still on screen. It is disposed in onDestroyView.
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
    /**
     * Shows the questionnaire at most once per questionnaireEventBean. Only
     * closeQuestionnaireEventView resets the flag, and it clears the bean at the same time, so the
     * ticker cannot show the same questionnaire again.
     */
    private fun showQuestionnaireAnim() {
        questionnaireEventBean?.apply {
            if (isShowQuestionnaireAnim)
                return
            isShowQuestionnaireAnim = true
            AnimatorUtil.liveCustomEventAnimShow(getQuestionnaireView(), null)
        }
    }

    private fun showCustomTopEventAnim() {
        // Top record banner. An event of type 3 that belongs to the logged-in user uses the "my
        // record" layout with a button to the raffle dialog. Any other event uses the other-record
        // card, whose button text depends on the type: 2 for purchases, 3 and 4 for raffles, 5 for
        // invitations.
        if (customTopEventList.isEmpty() || isShowCustomTopEventAnim)
            return
        isShowCustomTopEventAnim = true
        // The event is captured here so the click handler acts on the event being shown, even
        // after it is removed from the queue.
        val topEvent = customTopEventList.first()
        val needShowView =
            if (customTopEventList.first().userId == LocalBeanInfo.getUserMainInfo()?.user_info?.user_id?.toString() && customTopEventList.first().eventType == 3) {
                requireView().findViewById<TextView>(R.id.tv_live_im_my_record_title).text =
                    "您已${customTopEventList.first().eventDes}"
                requireView().findViewById<TextView>(R.id.btn_live_im_my_record).onClick {
                    (activity as? BaseLiveActivity<*>)?.showRaffleActivityDialog()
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
                        // Only types 3 and 4 act on a tap, and both open the raffle dialog.
                        when (topEvent.eventType) {
                            3, 4 -> (activity as? BaseLiveActivity<*>)?.showRaffleActivityDialog()
                        }
                    }
                requireView().findViewById<CardView>(R.id.ll_live_im_other_record_root)
            }
        // The event leaves the queue when the fade-in ends. The view then stays for five seconds,
        // and the busy flag is cleared only once the fade-out ends, so the next top event waits
        // for the whole fade-in, five-second hold and fade-out cycle.
        AnimatorUtil.liveAlphaIn(needShowView, {
            customTopEventList.remove(topEvent)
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
        (activity as? BaseLiveActivity<*>)?.showLiveRecommendFragment()
    }

    /**
     * Ask mode (提问) of the shared input bar follows the ask checkbox of this page.
     */
    private fun showAsk() {
        (activity as? LiveActivity)?.liveInputManager?.setIsAsk(true)
    }

    private fun hideAsk() {
        (activity as? LiveActivity)?.liveInputManager?.setIsAsk(false)
    }

    /**
     * When the context is a finishing activity the toast is skipped, so claim results that arrive
     * while the room is closing do not pop up.
     */
    private fun toast(context: Context, msg: String) {
        if (context is FragmentActivity && context.isFinishing) return
        ToastUtils.show(msg)
    }

    /**
     * 展示优惠券弹窗,每次展示一个,当前没有展示才能展示
     */
    private fun showCouponDialog() {
        // couponDialog doubles as the busy flag. The status is looked up by the id of the first
        // queued ticket and falls back to 0. The ticket leaves the queue as soon as its dialog is
        // shown, not when the dialog closes.
        if (couponEventList.isNotEmpty() && couponDialog == null) {
            //弹出第一个
            val curBean = couponEventList.firstOrNull()
            val dialog = LiveCouponDialog.newInstance()
            dialog.setBean(curBean)
            dialog.setCouponStatus((activity as? BaseLiveActivity<*>)?.getLiveCouponStatus(couponEventList.firstOrNull()?.id?.toString() ?: "" ) ?: 0)
            dialog.setDismissCallback {
                //销毁时置空,以便下次展示
                couponDialog = null
            }
            // The dialog's action only dismisses it. The dismiss callback above then frees the
            // slot for the next ticket.
            dialog.setClickCallback {
                dialog.dismiss()
            }
            couponDialog = dialog
            // Shown on childFragmentManager, so the dialog is tied to this fragment.
            couponDialog?.show(childFragmentManager)
            //展示后移除
            couponEventList.removeAt(0)
        }
    }

    
    /**
     * 展示推荐商品卡片
     */
    private fun showProductCard(){
        //展示一个,当前不是展示状态,才能展示该卡片
        if(productEventList.isNotEmpty() && !isShowProductCardAnim){
            // The flag is set before the card is built, and initRecommendCard then decides its
            // final value.
            isShowProductCardAnim = true
            productEventList.firstOrNull()?.let {
                val curBean = it
                initRecommendCard(curBean)
            }
        }
    }

    private fun initRecommendCard(bean: IMCustomMsgBean.Product) {
        // A queued product may carry only an id. The full goods data comes from the activity's
        // product list. A product missing from that list is dropped from the queue and the slot is
        // freed without showing anything.
        var goodBean = (activity as? BaseLiveActivity<*>)?.getLiveProductList()?.firstOrNull { it.id == bean.id }
        if(goodBean == null){//课程不存在,移除不展示
            productEventList.remove(bean)
            isShowProductCardAnim = false
            return
        }else{
            curProductMsgBean = bean
            goodBean = goodBean!!
            // The heading uses the teacher name from the live info, or nothing when there is no
            // live info yet.
            tv_live_im_recommend_course_tips.text = "${this.bean?.teacher_name ?: ""}老师给大家推荐了"
            iv_live_im_recommend_course.loadNormal(goodBean?.cover ?: "")
            tv_live_im_recommend_course_title.text = goodBean?.app_product_name ?: ""
            // Prices show only for products with broadcast_product_type 1 that are either unbought
            // or have app_product_type 0. Example: type 1, is_buy 1 and app type 3 hides both
            // prices. Type 1 with is_buy 0 shows the final price, and also the struck-through
            // original price when a ticket is attached (ticket_id not 0) and either ticket_is_show
            // is 1 or both ticket flags are 0.
            if(goodBean?.broadcast_product_type == 1 && (goodBean.is_buy == 0 || goodBean.app_product_type == 0)){
                tv_live_im_recommend_course_price.viewVisible()
                tv_live_im_recommend_course_original_price.viewShow(goodBean!!.ticket_id != 0 && ((goodBean!!.ticket_is_show == 1 || (goodBean!!.ticket_is_show == 0 && goodBean!!.ticket_button_show == 0)) ))
                tv_live_im_recommend_course_price.text = LiveProductInfoTools.getFinalPrice(goodBean)
                tv_live_im_recommend_course_original_price.text = "¥${goodBean!!.price.toPrice()}"
                tv_live_im_recommend_course_original_price.addMidLine()
            }else{
                tv_live_im_recommend_course_price.viewGone()
                tv_live_im_recommend_course_original_price.viewGone()
            }
            // Button label, text colour and background all come from LiveProductInfoTools for the
            // same goods bean, so they always agree with each other.
            tv_live_im_recommend_course_btn.text = LiveProductInfoTools.getBtnText(goodBean)
            tv_live_im_recommend_course_btn.setTextColor(ContextCompat.getColor(requireContext(),
                LiveProductInfoTools.getBtnTextColor(goodBean)))
            tv_live_im_recommend_course_btn.background = ContextCompat.getDrawable(requireContext(),
                LiveProductInfoTools.getBtnBackground(goodBean))
            // Closing hides the card, frees the slot and drops this product, so the next ticker
            // tick can show another queued one. addVisibleMessage and addMySelfMessage press this
            // button from code to make room for a new product.
            iv_live_im_recommend_course_close?.onClick {
                ll_live_im_recommend_course_root?.viewGone()
                isShowProductCardAnim = false
                productEventList.remove(bean)
            }
            //卡片布局不存在时移除,不展示
            ll_live_im_recommend_course_root?.viewVisible() ?: productEventList.remove(bean)
        }
        // After a card is shown, the flag stays true while any product is queued, including the
        // one on screen. No other card can appear until the close button removes that product.
        // refreshProductList clears the flag only to redraw the card that is already visible.
        isShowProductCardAnim  =  productEventList.isNotEmpty()
    }

    /**
     * 自定义事件弹出动画
     */
    private fun showCustomEventAnim() {
            // Shows one entry or "going to buy" event at a time. The event is removed when the
            // show animation starts. After the show ends it waits 1.5 s, hides, clears the flag
            // and calls itself, so the next queued event follows without waiting for a ticker
            // tick.
            if (customEventList.isNotEmpty() && !isShowCustomEventAnim) {
                isShowCustomEventAnim = true
                val bean = customEventList?.get(0)
                iv_live_im_custom_event.loadCircle(customEventList[0].avatarUrl ?: "")
                tv_live_im_custom_nickname.text = customEventList[0].nickname ?: ""
                tv_live_im_custom_event.text = customEventList[0].eventDes ?: ""
                AnimatorUtil.liveCustomEventAnimShow(ll_live_im_custom_event,
                    object : ViewPropertyAnimatorListener {
                        override fun onAnimationStart(view: View?) {
                            customEventList.removeAt(0)
                        }

                        override fun onAnimationEnd(view: View?) {
                            // The view is checked again inside the delayed task because the
                            // fragment's view may be gone by the time it runs.
                            ll_live_im_custom_event?.postDelayed({
                                if (ll_live_im_custom_event != null) {
                                    AnimatorUtil.liveCustomEventAnimHide(
                                        ll_live_im_custom_event,
                                        object : ViewPropertyAnimatorListener {
                                            override fun onAnimationStart(view: View?) {

                                            }

                                            override fun onAnimationEnd(view: View?) {
                                                //隐藏后展示下一个事件
                                                isShowCustomEventAnim = false
                                                showCustomEventAnim()
                                            }

                                            override fun onAnimationCancel(view: View?) {

                                            }
                                        }
                                    )
                                }
                            }, 1500)
                        }

                        override fun onAnimationCancel(view: View?) {

                        }

                    })
            }
    }

    private fun initListener() {
        // Pull to load older messages
        refresh_live_im.setOnRefreshListener {
            // The spinner is closed straight away. The older page arrives later in
            // getHistoryMsgSuccess, which puts it in front of both lists.
            refresh_live_im.finishRefresh()
            mPresenter.getImHistoryMsg(liveId, op_type, msg_seq)
        }

        // Sending pictures is only offered when not in anchor-only mode and the live allows it
        cb_live_im_anchor_id.setOnCheckedChangeListener { _, isChecked ->
            iv_live_im_send_picture.viewShow(!isChecked && bean?.sub_pic == 2)
        }

        like_view_live_im.bindLike(false)
        // The listener callbacks are empty. The like count and the floating animation are driven
        // by the touch handler on iv_live_im_like further down.
        like_view_live_im.setOnLikeAnimViewLikeListener(object : OnLikeAnimViewLikeListener {
            override fun onLikeSuign() {
            }

            override fun likeStart() {
            }
        })

        // Shows 0 at this point, because both counters are still zero until refreshInfo sets the
        // confirmed total.
        tv_live_im_like_count.text =
            mTotalLikeCount.plus(mLikeClickCount).formatNum().toString()

        context?.let {
            // The bounds are set by hand because setCompoundDrawables, which the switch below
            // uses, draws nothing for a drawable without bounds.
            liveImSeeAllDrawableTop = ContextCompat.getDrawable(it, R.mipmap.icon_live_im_see_all).apply {
                            this?.setBounds(
                                0, 0, this?.intrinsicWidth ?: 0, this?.intrinsicHeight ?: 0
                            )
                        }
            liveImSeeManagerDrawableTop = ContextCompat.getDrawable(it, R.mipmap.icon_live_im_see_manager).apply {
                            this?.setBounds(
                                0, 0, this?.intrinsicWidth ?: 0, this?.intrinsicHeight ?: 0
                            )
                        }
        }

        requireView().findViewById<TextView>(R.id.tv_live_im_switch).onClick {
            (activity as? BaseLiveActivity<*>)?.sensorsClickEvent("只看助教", "互动区")
            // The switch's activated state is the filter flag. Activated means only assistants are
            // shown, so the button then offers "查看全部" (view all) with the see-all icon.
            requireView().findViewById<TextView>(R.id.tv_live_im_switch).isActivated = !requireView().findViewById<TextView>(R.id.tv_live_im_switch).isActivated
            if (requireView().findViewById<TextView>(R.id.tv_live_im_switch).isActivated) {
                requireView().findViewById<TextView>(R.id.tv_live_im_switch)
                    .setCompoundDrawables(null, liveImSeeAllDrawableTop, null, null)
                requireView().findViewById<TextView>(R.id.tv_live_im_switch).text = "查看全部"
            } else {
                requireView().findViewById<TextView>(R.id.tv_live_im_switch)
                    .setCompoundDrawables(null, liveImSeeManagerDrawableTop, null, null)
                requireView().findViewById<TextView>(R.id.tv_live_im_switch).text = "只看助教"
            }
            isOnlySeeHost = requireView().findViewById<TextView>(R.id.tv_live_im_switch).isActivated
            if (isOnlySeeHost) {
                bean?.let { liveInfo ->
                    list.clear()
                    // Keep messages sent by a manager or by the logged-in user
                    list.addAll(totalMsgList.filter { msgBean ->
                        val fromUserId = msgBean.msg.from_user_id ?: ""
                        liveInfo.manager_list.any { manager ->
                            manager.im_user_id == fromUserId
                        } || fromUserId == V2TIMManager.getInstance().loginUser
                    })
                    adapter?.notifyDataSetChanged()
                }
            } else {
                list.clear()
                list.addAll(totalMsgList)
                adapter?.notifyDataSetChanged()
            }

            // This scrolls only if the user was already at the bottom. Otherwise the list stays
            // where it was after the rebuild.
            scrollToNewAuto()
        }
        // 同步输入框
        (activity as? LiveActivity)?.liveInputManager?.apply {
            // The input bar belongs to the activity's input manager and is shared with other
            // layouts. Its ask state is mirrored back into this panel's ask checkbox through
            // isAskCallback.
            initLayout(requireView().findViewById<LiveImInputLayout>(R.id.ll_live_im_input_root),
                requireView().findViewById<LinearLayout>(R.id.ll_live_im_edt_root), false)
            isAskCallback = {
                requireView().findViewById<CheckBox>(R.id.cb_live_im_ask).isChecked = it
            }
        }
        requireView().findViewById<TextView>(R.id.tv_live_im).onClick {
            (activity as? BaseLiveActivity<*>)?.sensorsClickEvent("输入框", "互动区")
            (activity as? LiveActivity)?.liveInputManager?.apply {
                showInput()
                // Opening the input applies this checkbox's ask state again, so the shared bar
                // matches this panel even if another layout changed it.
                setIsAsk(requireView().findViewById<CheckBox>(R.id.cb_live_im_ask).isChecked)
            }
        }
        requireView().findViewById<CheckBox>(R.id.cb_live_im_ask)
            .setOnCheckedChangeListener { button, isChecked ->
                if (isChecked) {
                    showAsk()
                } else {
                    hideAsk()
                }
            }

        requireView().findViewById<ImageView>(R.id.iv_live_im_bottom_recommend).onClick {
            (activity as? BaseLiveActivity<*>)?.sensorsClickEvent("购买", "互动区")
            showLiveRecommendFragment()
        }
        requireView().findViewById<ConstraintLayout>(R.id.cl_live_im_recommend_course_root).onClick {
            (activity as? BaseLiveActivity<*>)?.let { activity ->
                activity.sensorsClickEvent("购买", "互动区")
                // The card acts on curProductMsgBean, the product it is showing. The click is
                // recorded first, and the goods data is then looked up in the activity's product
                // list by id. A product not in that list does nothing more.
                curProductMsgBean?.let {
                    activity.statisticRecommendProductClick(it)
                    val bean = activity.liveProductList.firstOrNull { product ->
                        it.id == product.id
                    }
                    bean?.let {
                        LogUtil.i(bean.toJson().toString())
                        // Type 1 products open the detail page, except app type 5 with show_page 6
                        // or 8. Those, and every type 2 product, go to the presenter's
                        // checkProduct. Example: type 1, app type 5, show_page 6 goes to
                        // checkProduct.
                        if (bean.broadcast_product_type == 1 && !( bean.app_product_type == 5 && (bean.show_page == 6 || bean.show_page == 8 ))) {
                            activity.showLiveImRecommendDetailMainFragment(bean.toJson(),true)
                        }else if ( bean.broadcast_product_type == 2 || ( bean.app_product_type == 5 && (bean.show_page == 6 || bean.show_page == 8 ))) {
                            mPresenter.checkProduct(liveId, bean.id, true)
                        }
                    }
                }
            }

        }
        requireView().findViewById<TextView>(R.id.tv_live_im_recommend_course_btn).onClick {
            (activity as? BaseLiveActivity<*>)?.let { activity ->
                activity.sensorsClickEvent("购买", "互动区")
                curProductMsgBean?.let {
                    activity.statisticRecommendProductClick(it)
                    val bean = activity.liveProductList.firstOrNull { product ->
                        it.id == product.id
                    }
                    bean?.let {
                        LogUtil.i(bean.toJson().toString())
                        if (bean.broadcast_product_type == 1) {
                            // The button differs from the card. A bought product (is_buy 1) whose
                            // app type is not 0 opens the learn-or-look dialog. Otherwise payment
                            // starts through payWithAddress.
                            if (bean.is_buy == 1 && bean.app_product_type != 0) {
                                activity.showLearnOrLookDialog(bean.is_logistics, bean.app_product_type, bean.app_product_id, bean.show_page)
                            } else {
                                // When both ticket flags are 1 the coupon is claimed first.
                                // payWithAddress below is called straight away and does not wait
                                // for the claim result.
                                if (bean.ticket_is_show == 1 && bean.ticket_button_show == 1) {
                                    activity.receiveCoupon(bean.ticket_id.toString()) { result ->
                                        if (result.ticket_status == 1) {
                                            toast(requireActivity(), "领取成功")
                                        } else {
                                            toast(requireActivity(), "您已领取过")
                                        }
                                    }
                                }
                                activity.payWithAddress(bean, true)
                            }
                        }else if ( bean.broadcast_product_type == 2) {
                            mPresenter.checkProduct(liveId, bean.id, true)

                        }
                    }
                }
            }

        }

        // Pulses the like button between 90% and 110% of its size around its centre, 500 ms each
        // way, without end.
        val scaleAnimation = ScaleAnimation(0.9F, 1.1F, 0.9F, 1.1F,
            Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F).apply {
            duration = 500
            repeatMode = Animation.REVERSE
            repeatCount = Animation.INFINITE
        }
        requireView().findViewById<LinearLayout>(R.id.ll_live_im_like).startAnimation(scaleAnimation)
        // Holding the like button keeps adding likes; releasing reports them after a short delay
        iv_live_im_like.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    (activity as? BaseLiveActivity<*>)?.sensorsClickEvent("点赞", "互动区")
                    // A new press cancels a pending report, so taps made over several presses less
                    // than two seconds apart are sent as one total.
                    if (submitLikeDisposables != null) {
                        submitLikeDisposables?.dispose()
                        submitLikeDisposables = null
                    }
                    // Adds one like at once and then one every 200 ms while the button is held. A
                    // quick tap adds 1, and a one-second hold adds about 6 (at 0, 200, 400, 600,
                    // 800 and 1000 ms).
                    addFavorDisposables = Observable.interval(0, 200, TimeUnit.MILLISECONDS)
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe {
                                mLikeClickCount++
                                tv_live_im_like_count?.text =
                                    mTotalLikeCount.plus(mLikeClickCount).formatNum().toString()
                                like_view_live_im?.addFavor()
                            }
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    addFavorDisposables?.dispose()
                    addFavorDisposables = null
                    // After release it waits two seconds and then reports the held count once.
                    submitLikeDisposables = Observable.interval(2000, TimeUnit.MILLISECONDS).take(1)
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe {
                                // The count is taken before the request, so taps made while it is
                                // in flight stay in mLikeClickCount. Example: with 10 reported and
                                // 3 new taps, the callback moves 10 into the total and leaves 3
                                // pending.
                                val reportCount = mLikeClickCount
                                mPresenter.reportLikeClickCount(liveId, reportCount) {
                                    mTotalLikeCount += reportCount
                                    mLikeClickCount -= reportCount
                                }
                            }
                }
            }
            // Returning true consumes the touch, so the image view does no click handling of its
            // own.
            true
        }

        requireView().findViewById<TextView>(R.id.tv_live_im_call).onClick {
            // Joining a call needs both the microphone and the camera. A partial grant, or a
            // denial marked as permanent, opens the system permission page. A plain denial does
            // nothing.
            XXPermissions.with(this)
                .permission(Manifest.permission.RECORD_AUDIO)
                .permission(Manifest.permission.CAMERA)
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: List<String?>, all: Boolean) {
                        if (all) {
                            (activity as? LiveActivity)?.call()
                        } else {
                            XXPermissions.startPermissionActivity(requireActivity(), permissions)
                        }
                    }

                    override fun onDenied(permissions: List<String?>, never: Boolean) {
                        if (never) {
                            XXPermissions.startPermissionActivity(requireActivity(), permissions)
                        }
                    }
                })
        }

        requireView().findViewById<LottieAnimationView>(R.id.anim_view_live_im_raffle_entrance).onClick {
            (activity as? BaseLiveActivity<*>)?.showRaffleActivityDialog()
        }

        requireView().findViewById<ImageView>(R.id.anim_view_live_im_invite_entrance).onClick {
            (activity as? BaseLiveActivity<*>)?.showInviteRank()
        }

        requireView().findViewById<ConstraintLayout>(R.id.cl_live_im_more).onClick {
            // liveMoreDialog is kept so refreshUnreadPoint can update the dot while the dialog is
            // open. The private-message list dialog it opens is tracked the same way, so incoming
            // private messages and conversation changes reach it until it is dismissed.
            LiveMoreDialog.newInstance().apply {
                liveMoreDialog = this
                this.isShowPrivateMessagePoint =
                    this@LiveIMFragment.requireView().findViewById<View>(R.id.point_live_im_more)?.visibility == View.VISIBLE
                this.isShowShareBtn = this@LiveIMFragment.bean?.is_invitation == 1
                this.clickPrivateMessageCallback = {
                    livePrivateMessageListDialog = (this@LiveIMFragment.activity as? BaseLiveActivity<*>)?.enterPrivateMessage()
                        ?.apply { setDismissDialogListener { livePrivateMessageListDialog = null } }
                }
            }.setDismissDialogListener {
                liveMoreDialog = null
            }.showNow(requireActivity().supportFragmentManager, "LiveMoreDialog") // its view is there for the unread dot

        }
        requireView().findViewById<TextView>(R.id.tv_live_im_at_me).onClick {
            // The coroutine captures the message before the button is hidden and atMeMsgBean is
            // cleared below.
            atMeMsgBean?.let { atMe ->
                requireView().findViewById<RecyclerView>(R.id.rlv_live_im)?.let {
                    lifecycleScope.launch {
                        val data = it
                        // The @ message is looked up in the shown list by random and create_time.
                        val index = list.indexOfFirst { bean -> bean.msg.random == atMe.random && bean.msg.create_time == atMe.create_time }
                        // The message is searched only in the shown list. A message hidden by the
                        // assistant-only filter gives -1, and the jump stops there.
                        if (index < 0) return@launch
                        data.scrollToPosition(index)
                        // Waits for the jump to the message to settle before measuring where the
                        // message's view sits.
                        delay(200)
                        // findViewByPosition returns null when the row is not laid out yet, and
                        // the jump ends in that case.
                        val target = data.layoutManager?.findViewByPosition(index) ?: return@launch
                        val rect = Rect()
                        data.getChildVisibleRect(target, rect, null)
                        var cur = 0
                        val total = list.size
                        // Loops while the row's lower-right corner, 10 px inside, lies outside the
                        // visible rect, at most list.size times. Each pass measures again after
                        // 100 ms. When the visible height still equals the first measure, it
                        // scrolls by the hidden part and flashes the row's selected state for 200
                        // ms. Otherwise the loop stops.
                        while (!rect.contains(target.right - 10, target.bottom - 10) && cur < total) {
                            delay(100)
                            val emptyHeight = Rect()
                            it.getChildVisibleRect(target, emptyHeight, null)
                            if (rect.height() == emptyHeight.height()) {
                                data.smoothScrollBy(0, target.bottom - rect.bottom)
                                target.isSelected = true
                                delay(200)
                                target.isSelected = false
                                cur++
                            }else{
                                break
                            }
                        }

                    }
                }
            }
            requireView().findViewById<TextView>(R.id.tv_live_im_at_me).viewGone()

            atMeMsgBean = null
        }

        requireView().findViewById<ImageView>(R.id.iv_live_im_map_menu)
            .onClick {
                (activity as? LiveActivity)?.showLiveMapMenu(requireView().findViewById(R.id.iv_live_im_map_menu))
            }

        requireView().findViewById<LinearLayout>(R.id.ll_live_im_hand_up)
            .onClick {
                (activity as? LiveActivity)?.raiseHandApply()
            }

        requireView().findViewById<ShapeTextView>(R.id.tv_live_im_hand_up_hint)
            .onClick {
                // The list dialog reports a hint message, and the panel state is chosen by that
                // text. Texts with 申请发言 show the hand-up button selected, 等待申请中 hides it, and 您已连线
                // shows it selected and closes the dialog. Any other text hides both views, closes
                // the dialog and is shown as a toast.
                val dialog = LiveHandUpListDialog.newInstance().setLiveId(liveId)
                liveHandUpListDialog = dialog
                dialog.setHandUpHintMsgCallback { msg, _ ->
                    if (msg.contains("申请发言") || msg == "等待申请中") {
                        if (msg == "等待申请中") {
                            requireView().findViewById<LinearLayout>(R.id.ll_live_im_hand_up).isSelected = false
                            requireView().findViewById<LinearLayout>(R.id.ll_live_im_hand_up)
                                .viewGone()
                        } else {
                            requireView().findViewById<LinearLayout>(R.id.ll_live_im_hand_up).isSelected = true
                            requireView().findViewById<LinearLayout>(R.id.ll_live_im_hand_up)
                                .viewVisible()
                        }
                        requireView().findViewById<ShapeTextView>(R.id.tv_live_im_hand_up_hint).viewGone()
                    } else if (msg == "您已连线") {
                        requireView().findViewById<LinearLayout>(R.id.ll_live_im_hand_up).isSelected = true
                        requireView().findViewById<LinearLayout>(R.id.ll_live_im_hand_up)
                            .viewVisible()

                        requireView().findViewById<ShapeTextView>(R.id.tv_live_im_hand_up_hint).viewGone()

                        liveHandUpListDialog?.dismiss()
                    } else {
                        requireView().findViewById<LinearLayout>(R.id.ll_live_im_hand_up).isSelected = false
                        requireView().findViewById<LinearLayout>(R.id.ll_live_im_hand_up)
                            .viewGone()
                        requireView().findViewById<ShapeTextView>(R.id.tv_live_im_hand_up_hint)
                            .viewGone()

                        liveHandUpListDialog?.dismiss()
                        toast(requireActivity(), msg)
                    }
                }
                dialog.show(parentFragmentManager)
            }


        requireView().findViewById<ImageView>(R.id.iv_live_im_coupon).onClick {
            (activity as? BaseLiveActivity<*>)?.sensorsClickEvent("优惠券入口")
            (activity as? BaseLiveActivity<*>)?.getPushList(true)
        }

        requireView().findViewById<ImageView>(R.id.iv_live_im_send_picture).onClick {
            (activity as? LiveActivity)?.liveInputManager?.sendPicture { isLoading ->
                requireView().findViewById<LiveImInputLayout>(R.id.ll_live_im_input_root)?.sendPictureProgressVisible(isLoading)
            }
        }
    }

    fun clickSendPicture() {
        // Lets the activity trigger the picture button with the same handler a tap would use.
        iv_live_im_send_picture.performClick()
    }

    private fun liveQuestionnaireListener() {
        // Callbacks are bound only once. getQuestionnaireView fills liveQuestionnaireView on first
        // inflation, so later calls skip this block. A tap opens the questionnaire with the stored
        // bean's ids and question, then closes the banner.
        if (liveQuestionnaireView == null) {
            val questionnaireView = getQuestionnaireView() ?: return
            questionnaireView.closeCallback = {
                closeQuestionnaireEventView()
            }
            questionnaireView.clickCallback = {
                questionnaireEventBean?.let {
                    (activity as? BaseLiveActivity<*>)?.showLiveQuestionnaire(
                            it.questionnaire_id?.toString() ?: "", it.question_id?.toString() ?: "", it.question)
                }
                closeQuestionnaireEventView()
            }
        }
    }


    private fun closeQuestionnaireEventView() {
        // Runs only while the banner is shown. The flag and the bean are cleared before the hide
        // animation, so the ticker cannot show it again, and the view is set to gone once hiding
        // ends.
        if (isShowQuestionnaireAnim) {
            isShowQuestionnaireAnim = false
            questionnaireEventBean = null
            AnimatorUtil.liveCustomEventAnimHide(getQuestionnaireView(), object :
                    ViewPropertyAnimatorListener {
                override fun onAnimationStart(view: View?) {
                }

                override fun onAnimationEnd(view: View?) {
                    getQuestionnaireView()?.viewGone()
                }

                override fun onAnimationCancel(view: View?) {
                }
            })
        }
    }

    /**
     * Sets up the IM message list, its click handling and the IM listeners.
     */
    private fun initIMMsg() {

        // The adapter gets list itself, which is why list is never reassigned.
        adapter = LiveIMMsgAdapter(list)
        // These child views report taps: avatars and text open the manager tool, pictures open the
        // preview, product and coupon cards act on their item, and the update link checks the app
        // version.
        adapter?.addChildClickViewIds(R.id.iv_item_live_im_left_image, R.id.iv_item_live_im_right_image, R.id.tv_item_live_im_left_content_normal, R.id.tv_item_live_im_left_content_web, R.id.tv_item_live_im_right_content_normal, R.id.tv_item_live_im_right_content_web)
        adapter?.addChildClickViewIds(R.id.iv_item_live_im_right_picture, R.id.iv_item_live_im_left_picture)
        adapter?.addChildClickViewIds(R.id.cv_item_live_im_right_product_root, R.id.cv_item_live_im_right_product_goto_btn, R.id.cv_item_live_im_left_product_root)
        adapter?.addChildClickViewIds(R.id.tv_item_live_im_right_coupon_btn, R.id.cv_item_live_im_right_coupon_root, R.id.tv_item_live_im_left_coupon_btn, R.id.cv_item_live_im_left_coupon_root)
        adapter?.addChildClickViewIds(R.id.tv_item_live_im_left_update)

        // Long presses on text and pictures either copy the text or open the manager tool,
        // depending on mIsManager.
        adapter?.addChildLongClickViewIds(R.id.tv_item_live_im_left_content_normal, R.id.tv_item_live_im_left_content_web, R.id.tv_item_live_im_right_content_normal, R.id.tv_item_live_im_right_content_web, R.id.iv_item_live_im_left_picture, R.id.iv_item_live_im_right_picture)

        rlv_live_im.adapter = adapter
        (rlv_live_im.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false


        adapter?.setOnItemChildClickListener { _, view, position ->

            fun clickImg() {
                // The preview shows only this message's image, parsed from its JSON data. A
                // missing URL becomes an empty string.
                PicPreviewUtils.preview(requireActivity(), 0, listOf(list[position].msg.content.data.toBean(IMCustomMsgBean::class.java).imgUrl ?: ""))
            }

            // Managers get the message tool dialog, with the topping state of the message
            fun clickMsgMore() {
                if (mIsManager) {
                    val bean = list[position]
                    // A message counts as pinned when a pinned row has the same random and
                    // create_time. The second argument is true for messages sent by someone else.
                    val isCancel = toppingMsgAdapter?.data?.any { it.random == bean.msg.random && it.create_time == bean.msg.create_time }
                            ?: false
                    (activity as? LiveActivity)?.showLiveManagerMsgToolDialog(bean.msg, bean.msg.from_user_id != V2TIMManager.getInstance().loginUser, isCancel)
                }
            }
            // A position of -1 comes from a row that is no longer bound. list[position] would
            // throw for it.
            if (position < 0) {
                return@setOnItemChildClickListener
            }

            when (view.id) {

                R.id.iv_item_live_im_left_image -> clickMsgMore()
                R.id.iv_item_live_im_right_image -> clickMsgMore()

                R.id.tv_item_live_im_left_content_web -> clickMsgMore()
                R.id.tv_item_live_im_right_content_web -> clickMsgMore()

                R.id.tv_item_live_im_left_content_normal -> clickMsgMore()
                R.id.tv_item_live_im_right_content_normal -> clickMsgMore()

                R.id.iv_item_live_im_right_picture -> clickImg()
                R.id.iv_item_live_im_left_picture -> clickImg()

                // Coupon rows parse their JSON data and claim through clickItemLiveImCoupon, the
                // same path for the card and its button on either side.
                R.id.cv_item_live_im_right_coupon_root -> clickItemLiveImCoupon(list.get(position).msg.content.data.toBean(IMCustomMsgBean::class.java))
                R.id.tv_item_live_im_right_coupon_btn -> clickItemLiveImCoupon(list.get(position).msg.content.data.toBean(IMCustomMsgBean::class.java))
                R.id.cv_item_live_im_left_coupon_root -> clickItemLiveImCoupon(list.get(position).msg.content.data.toBean(IMCustomMsgBean::class.java))
                R.id.tv_item_live_im_left_coupon_btn -> clickItemLiveImCoupon(list.get(position).msg.content.data.toBean(IMCustomMsgBean::class.java))


                // A product card opens the detail page or checkProduct. The goto button always
                // uses checkProduct.
                R.id.cv_item_live_im_right_product_root -> clickItemLiveImProduct(list.get(position).msg.content.data.toBean(IMCustomMsgBean::class.java))
                R.id.cv_item_live_im_right_product_goto_btn -> clickItemLiveImProductBtn(list.get(position).msg.content.data.toBean(IMCustomMsgBean::class.java))
                R.id.cv_item_live_im_left_product_root -> clickItemLiveImProduct(list.get(position).msg.content.data.toBean(IMCustomMsgBean::class.java))

                R.id.tv_item_live_im_left_update -> mPresenter.checkUpdate()
            }

        }
        adapter?.setOnItemChildLongClickListener { adapter, view, position ->
            val content = view as? TextView ?: return@setOnItemChildLongClickListener false
            if (mIsManager) {
                val bean = list[position]
                val isCancel = toppingMsgAdapter?.data?.any { it.random == bean.msg.random && it.create_time == bean.msg.create_time }
                        ?: false
                (activity as? LiveActivity)?.showLiveManagerMsgToolDialog(bean.msg, bean.msg.from_user_id != V2TIMManager.getInstance().loginUser, isCancel)

            } else {
                // Non-managers copy the full message data when the text has no selection (both
                // ends -1), and the long press is then consumed. With a selection active, false is
                // returned so the text view keeps its selection handling.
                if (content.selectionStart == -1 && content.selectionEnd == -1) {
                    ClipboardUtils.copyText(list.get(position).msg.content?.data ?: "")
                    showToast("复制成功")
                    return@setOnItemChildLongClickListener true
                }
            }

            false
        }

        rlv_live_im.setOnTouchListener { _, event ->
            when (event?.action) {
                // Any move or scroll touch stops auto-scrolling until the scroll listener finds
                // the bottom again. Returning false leaves the touch to the list.
                MotionEvent.ACTION_SCROLL, MotionEvent.ACTION_MOVE -> {
                    isScrollBottom = false
                }
            }
            false
        }
        rlv_live_im.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        // Runs only when at least one child is laid out. With none, isScrollBottom
                        // keeps its last value.
                        if ((recyclerView.layoutManager?.childCount ?: 0) - 1 >= 0) {
                            // Last laid-out child and its bottom edge
                            val lastChild = recyclerView.layoutManager?.getChildAt(recyclerView.layoutManager!!.childCount - 1)
                            val lastVisibleItemBottomStatus = lastChild?.bottom
                            // Bottom edge of the list's content area
                            val layMangerBottomPadding = recyclerView.bottom - recyclerView.paddingBottom
                            val lastVisibleItemPosition = recyclerView.layoutManager?.getPosition(lastChild!!)
                            // At the bottom only when the last laid-out child's bottom equals the
                            // list's bottom minus its padding and that child is the adapter's last
                            // item. Example: 40 items with the last child at position 39 and
                            // matching bottoms gives true. At position 38 it gives false.
                            isScrollBottom = (lastVisibleItemBottomStatus == layMangerBottomPadding && lastVisibleItemPosition == (recyclerView.layoutManager?.itemCount ?: 0) - 1)
                        }
                    }
                }
            }
        })

        // From here on IM callbacks arrive on this fragment. onDestroyView removes both listeners.
        LiveIMManager.getInstance().setLiveIMManagerListener(this)
        LiveIMManager.getInstance().setLiveGroupListener(this)


    }

    fun clickItemLiveImProductBtn(msgBean: IMCustomMsgBean) {
        // The goto button always goes through checkProduct, then records the click against the
        // product.
        mPresenter.checkProduct(liveId, msgBean.product.id, true)
        (activity as? LiveActivity)?.statisticRecommendProductClick(msgBean.product)
    }

    fun clickItemLiveImCoupon(msgBean: IMCustomMsgBean, updateCouponCallback: (() -> Unit)? = null) {
        // Claims through the activity. On the result it redraws the matching coupon rows, opens
        // the recommend page and runs the optional callback. Nothing happens when the host is not
        // a LiveActivity.
        val liveActivity = activity as? LiveActivity
        liveActivity?.receiveCoupon(msgBean.ticket) {
            this.updateCouponMsg(it)
            liveActivity?.showLiveRecommendFragment()
            updateCouponCallback?.invoke()
        }
    }

    fun clickItemLiveImProduct(msgBean: IMCustomMsgBean) {
        // && binds tighter than ||, so this reads: type 1 and (app type not 5, or show_page
        // neither 6 nor 8). Example: app type 5 with show_page 3 opens the detail page, and
        // show_page 8 goes to checkProduct.
        if (msgBean.product.broadcast_product_type == 1 && (msgBean.product.app_product_type != 5 || msgBean.product.show_page != 6 && msgBean.product.show_page != 8)) {
            (activity as? LiveActivity)?.liveProductList?.firstOrNull { it.id == msgBean.product.id }?.apply {
                (activity as? LiveActivity)?.showLiveImRecommendDetailMainFragment(
                    this.toJson(),
                    true
                )
            }
        } else {
            mPresenter.checkProduct(liveId, msgBean.product.id, true)
        }
        (activity as? LiveActivity)?.statisticRecommendProductClick(msgBean.product)
    }

    /**
     * Stores the bean and refreshes the adapter's manager and teacher data first, so the rows
     * redraw with the new roles. The view-dependent steps further down run only once the view
     * exists.
     */
    override fun refreshInfo(bean: LiveInfoBean) {
        this.bean = bean
        adapter?.let {
            it.clearManagers()
            it.addManagers(bean.manager_list)
            val baseLiveActivity: BaseLiveActivity<*>? = this.activity as? BaseLiveActivity<*>
            // isWhiteListMe is false when the host activity is not a BaseLiveActivity.
            it.isWhiteListMe = baseLiveActivity?.isWhiteListUserById(myUserId) ?: false
            it.setTeacherName(bean.teacher_name)
            it.setTeacherAvatar(bean.assistant_avatar)
            it.setTeacherId(bean.teacher_user_id.toString())
            it.notifyDataSetChanged()
        }
        managerList.clear()
        managerList.addAll(bean.manager_list)
        // 计算当前用户是否管理员身份
        mIsManager = bean.is_manager == 1 || managerList.any {
            it.user_id == LocalBeanInfo.userMainInfo?.user_info?.user_id
        }
        (activity as? LiveActivity)?.getRaiseHandList(mIsManager)
        // Before the view exists (info given at attach) only the state above is kept; initViewAndData
        // calls this again once the view is there.
        if (view == null) return
        handUpViewShow(bean)
        raiseHandView(bean)
        (activity as? LiveActivity)?.liveInputManager?.initManager(isManager = mIsManager)
        // 连麦按钮：开放观众连麦时按身份显示，否则仅在通话中或有提示时显示
        if (bean.join_anchor != 0) {
            val callView = requireView().findViewById<TextView>(R.id.tv_live_im_call)
            callView?.let {
                // With call joining open, the button shows only for non-managers and only when
                // TRTC is on (is_open_trtc 1).
                viewShow(it, !mIsManager && bean.is_open_trtc == 1)
            }
        } else {
            (this.activity as? BaseLiveActivity<*>)?.also {
                val callView = requireView().findViewById<TextView>(R.id.tv_live_im_call)
                callView?.let { view ->
                    viewShow(
                        view,
                        it.trtcFragment?.curIsCall == true || (it.tipView != null && it.curTipViewStatus > 0)
                    )
                }
            }
        }
        requireView().findViewById<TextView>(R.id.tv_live_im_switch)?.also {
            viewShow(it, !mIsManager)
        }
        // The mute flags start from this server snapshot. System messages 3 to 6 keep them current
        // afterwards.
        mIsAllForbid = bean.is_silence_all == 1
        mIsForbid = bean.is_silence == 1
        requireView().findViewById<TextView>(R.id.tv_live_im)?.also {
            // The input stays usable while either kind of mute is on only for managers.
            it.isEnabled = (bean.is_silence == 0 && bean.is_silence_all == 0) || mIsManager
        }
        requireView().findViewById<LinearLayout>(R.id.ll_live_im_edt)?.also {
            viewShow(it, (bean.is_silence == 0 && bean.is_silence_all == 0) || mIsManager)
        }
        requireView().findViewById<TextView>(R.id.tv_live_im_forbid_status)?.also {
            viewShow(it, (bean.is_silence == 1 || bean.is_silence_all == 1) && !mIsManager)
        }
        requireView().findViewById<LottieAnimationView>(R.id.anim_view_live_im_raffle_entrance)
            ?.also {
                viewShow(it, bean.is_lottery == 1)
            }
        requireView().findViewById<ImageView>(R.id.anim_view_live_im_invite_entrance)?.also {
            viewShow(it, bean.is_invitation == 1)
        }
        if (bean.is_invitation == 1) {
            // The invite pulse starts only when the view has no animation yet, so repeated
            // refreshInfo calls do not restart it.
            if (requireView().findViewById<ImageView>(R.id.anim_view_live_im_invite_entrance) != null && requireView().findViewById<ImageView>(
                    R.id.anim_view_live_im_invite_entrance
                ).animation == null
            ) {
                val image = requireView().findViewById<ImageView>(
                    R.id.anim_view_live_im_invite_entrance
                )
                val scaleAnimation = ScaleAnimation(
                    0.9f,
                    1.0f,
                    0.9f,
                    1.0f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f
                )
                scaleAnimation.duration = 1000
                scaleAnimation.repeatMode = Animation.REVERSE
                scaleAnimation.repeatCount = Animation.INFINITE
                image.startAnimation(scaleAnimation)
            }
        }
        requireView().findViewById<ImageView>(R.id.iv_live_im_map_menu)?.also {
            viewShow(it, bean.has_resource > 0)
        }
        // The confirmed total is replaced by the server count. The label shows like_num alone
        // here, and pending taps are added back on the next like update.
        mTotalLikeCount = bean.like_num
        requireView().findViewById<TextView>(R.id.tv_live_im_like_count)?.also {
            it.text = bean.like_num.formatNum()
        }
        (this.activity as? BaseLiveActivity<*>)?.also {
            // The first product flagged is_recommend seeds the card queue with an id-only Product,
            // but only when the queue is empty. initRecommendCard fills in the rest from the
            // product list.
            it.liveProductList?.firstOrNull { it.is_recommend == 1 }?.also { bean ->
                if (productEventList.isEmpty()) {
                    val product = IMCustomMsgBean.Product()
                    product.id = bean.id
                    productEventList.add(product)
                }
            }
        }
        initLiveLikeData(bean)
        (activity as? LiveActivity)?.liveInputManager?.sendPictureBtnVisible(bean.sub_pic == 2)
        requireView().findViewById<ImageView>(R.id.iv_live_im_send_picture)?.also {
            viewShow(it, bean.sub_pic == 2)
        }
    }

    private fun handUpViewShow(bean: LiveInfoBean) {
        // Hand-up button: shown when the live allows hand raising (raise_hand 1), never to
        // managers.
        requireView().findViewById<LinearLayout>(R.id.ll_live_im_hand_up)?.viewShow(!mIsManager && bean.raise_hand == 1)
    }


    private fun initLiveLikeData(bean: LiveInfoBean) {
        // The recommend and like button images and the five floating like images change together
        // between the anniversary set and the normal set.
        if (bean.is_activity_anniversary == 1) {
            //周年活动期间
            requireView().findViewById<ImageView>(R.id.iv_live_im_bottom_recommend)?.apply {
                setImageResource(R.mipmap.icon_live_im_anniversary_recommend)
            }
            requireView().findViewById<ImageView>(R.id.iv_live_im_like)?.apply {
                setImageResource(R.mipmap.icon_live_im_anniversary_like)
            }
            requireView().findViewById<LikeAnimView>(R.id.like_view_live_im)?.apply {
                addLikeImages(
                    listOf(
                        R.mipmap.icon_live_im_anniversary_anim1,
                        R.mipmap.icon_live_im_anniversary_anim2,
                        R.mipmap.icon_live_im_anniversary_anim3,
                        R.mipmap.icon_live_im_anniversary_anim4,
                        R.mipmap.icon_live_im_anniversary_anim5
                    )
                )
            }
        } else {
            //正常情况
            requireView().findViewById<ImageView>(R.id.iv_live_im_bottom_recommend)?.apply {
                loadDrawableRes(R.drawable.icon_live_im_recommend)
            }
            requireView().findViewById<ImageView>(R.id.iv_live_im_like)?.apply {
                setImageResource(R.mipmap.icon_live_im_like)
            }
            requireView().findViewById<LikeAnimView>(R.id.like_view_live_im)?.apply {
                addLikeImages(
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
    }


    //刷新聊天信息的课程列表
    override fun refreshProductList(
        list: List<LiveInfoBean.GoodsListBean>,
        isRefresh: Boolean
    ) {
        // When a card is on screen, the flag is cleared and showProductCard runs again, so the
        // card redraws with fresh product data such as a new price or bought state.
        if (requireView().findViewById<LinearLayout>(R.id.ll_live_im_recommend_course_root)?.visibility == View.VISIBLE) {
            isShowProductCardAnim = false
            showProductCard()
        }
    }

    private fun addVisibleMessage(message: IMNetMsgBean, msgType: Int) {
        // isGoodUser is written onto the message before it is wrapped, so the adapter can read it
        // on the row.
        val bean = LiveIMMsgBean().apply {
            message.isGoodUser = (activity as? BaseLiveActivity<*>)?.isGoodUserById(message.from_user_id) ?: false
            msg = message
            itemType = msgType
        }
        // A product message (type 6) is also marked as being explained, through the activity, when
        // it carries data.
        if (msgType == 6) {
            if (!bean.msg.content.data.isNullOrEmpty()) {
                markProduct(bean.msg.content.data.toBean(IMCustomMsgBean::class.java))
            }
        }
        // Only types 4 to 7 from other users are handled here. 4 and 5 go into the chat, 6 is a
        // product that goes into the chat and the card queue, and 7 is a coupon that is queued as
        // a dialog or added to the chat. Any other type is dropped.
        when (msgType) {
            4, 5 -> {
                addMsg(bean)
            }
            6 -> {
                addMsg(bean)
                val msg = bean.msg.content.data.toBean(IMCustomMsgBean::class.java)
                if (productEventList.isEmpty()) {
                    productEventList.add(msg.product)
                } else {
                    // A product already queued is not queued again. A new one first closes the
                    // card on screen through its close button, so the new card shows at once. When
                    // the queue was empty, the next ticker tick shows it.
                    if (productEventList.any { it.id == msg.product.id }.not()) {
                        //不在缓存里
                        requireView().findViewById<ImageView>(R.id.iv_live_im_recommend_course_close)?.performClick()
                        productEventList.add(msg.product)
                        showProductCard()
                    }
                }
            }
            7 -> {
                val msg = bean.msg.content.data.toBean(IMCustomMsgBean::class.java)
                // push_mode 1 queues the coupon as a dialog for non-managers, once per ticket id,
                // and shows the coupon icon. push_mode 2 puts it in the chat as a row.
                when (msg.ticket.push_mode) {
                    1 -> {
                        if (mIsManager.not()) {
                            if (couponEventList.any { it.id == msg.ticket.id }.not()) {
                                couponEventList.add(msg.ticket)
                                couponListIconVisible()
                            }
                        }
                    }
                    2 -> {
                        addMsg(bean)
                    }
                }
            }
        }
    }


    /**
     * Every accepted message goes into totalMsgList. It enters list when it is the user's own, or
     * when it comes from a manager or the logged-in user, or when the filter is off. The activity
     * gets each shown message as well.
     */
    private fun addMsg(msg: LiveIMMsgBean, isMySelf: Boolean = false) {
        if (bean?.is_intelligent == 1 && (msg.itemType == 4 || msg.itemType == 5)) {
            //智能客服开启 只允许接收智能机器人回复的消息 过滤掉真人回复的消息
            val liveActivity = activity as? BaseLiveActivity<*>
            var fromUserId = msg.msg.from_user_id
            // The sender id is cut after its last underscore before the checks. Example: abc_123
            // becomes 123, which is then compared with myUserId and checked as a real user. An id
            // without an underscore is used whole.
            val index = fromUserId?.lastIndexOf("_") ?: -1
            if (index >= 0) {
                fromUserId = fromUserId?.substring(index + 1)
            }
            // While intelligent service is on, a text or picture message from another sender is
            // skipped when both the current user and that sender are real users.
            if (myUserId != fromUserId && liveActivity?.isRealUser() == true && liveActivity.isRealUserByUserId(fromUserId)) {
                LogUtil.v("LiveIMFragment", "不接收")
                return
            }
        }
        totalMsgList.add(msg)
        if (!isMySelf) {
            //自己发的消息不区分是否是管理员 或者是主播身份
            if (managerList.any { it.im_user_id == msg.msg.from_user_id } || msg.msg.from_user_id == V2TIMManager.getInstance().loginUser || isOnlySeeHost.not()) {
                //管理员身份 or 自己发的消息 or 全部聊天
                list.add(msg)
                addMsgInLiveActivity(msg.itemType, msg)
            }
        } else {
            list.add(msg)
            addMsgInLiveActivity(msg.itemType, msg)
        }


        adapter?.notifyItemRangeChanged(list.lastIndex - 1, 1)
        // Redraws the list and decides how to scroll for the new message's type.
        updateMsgOptimize(msg.itemType, msg)
    }

    /**
     * Hands the whole shown list to the activity, so its own message view can take over the full
     * history, for example on rotation.
     */
    private fun addAllMsgInLiveActivity(msgType: Int, liveIMMsgBean: LiveIMMsgBean? = null) {
        (activity as? LiveActivity)?.apply {
            addAllMsg(list, msgType, liveIMMsgBean)
        }
    }


    private fun addMsgInLiveActivity(msgType: Int, liveIMMsgBean: LiveIMMsgBean) {
        (activity as? LiveActivity)?.apply {
            addMsg(msgType, liveIMMsgBean)
        }
    }


    //自己发的消息
    private fun addMySelfMessage(message: IMNetMsgBean, msgType: Int) {
        val bean = LiveIMMsgBean().apply {
            message.isGoodUser = (activity as? BaseLiveActivity<*>)?.isGoodUserById(message.from_user_id) ?: false
            msg = message
            itemType = msgType
        }
        when (msgType) {
            0, 1 -> {
                addMsg(bean, true)
            }
            2 -> {
                addMsg(bean, true)
                val msg = bean.msg.content.data.toBean(IMCustomMsgBean::class.java)
                if (productEventList.isEmpty()) {
                    productEventList.add(msg.product)
                } else {
                    if (productEventList.any { it.id == msg.product.id }.not()) {
                        //不在缓存里
                        requireView().findViewById<ImageView>(R.id.iv_live_im_recommend_course_close)?.performClick()
                        productEventList.add(msg.product)
                        showProductCard()
                    }
                }
            }
            3 -> {
                val msg = bean.msg.content.data.toBean(IMCustomMsgBean::class.java)
                when (msg.ticket.push_mode) {
                    1 -> {
                        // Unlike received coupons, an own push is not checked for a duplicate id.
                        // A manager who pushed it only gets a success toast.
                        if (mIsManager.not()) {
                            couponEventList.add(msg.ticket)
                            couponListIconVisible()
                        } else {
                            (activity as? LiveActivity)?.apply {
                                showToastTip("推送成功", R.mipmap.icon_live_toast_success)
                            }
                        }
                    }
                    2 -> {
                        addMsg(bean, true)
                    }
                }
            }
        }
    }

    // 按自定义消息的 type 分发系统消息
    private fun receiveSystemMsg(message: IMCustomMsgBean) {
        when (message.type) {
            3 -> {           //禁言
                // Mute of a single user. Only a logged-in non-manager is affected: the keyboard
                // closes and the input is replaced by the mute label.
                if (message.im_user_id == V2TIMManager.getInstance().loginUser && !mIsManager) {
                    view?.findViewById<TextView>(R.id.tv_live_im)?.clearFocus()
                    view?.findViewById<TextView>(R.id.tv_live_im)?.isEnabled = false
                    view?.findViewById<LinearLayout>(R.id.ll_live_im_edt)?.viewGone()
                    view?.findViewById<TextView>(R.id.tv_live_im_forbid_status)?.viewVisible()
                    (activity as? LiveActivity)?.closeLiveKeyboard()
                    mIsForbid = true
                }
            }

            4 -> {           //取消禁言
                // mIsForbid is cleared for the target even while everyone is muted, so that
                // lifting the full mute later (type 6) reopens input.
                if (message.im_user_id == V2TIMManager.getInstance().loginUser) mIsForbid = false
                if (message.im_user_id == V2TIMManager.getInstance().loginUser && !mIsAllForbid) {
                    view?.findViewById<TextView>(R.id.tv_live_im)?.isEnabled = true
                    view?.findViewById<LinearLayout>(R.id.ll_live_im_edt)?.viewVisible()
                    view?.findViewById<TextView>(R.id.tv_live_im_forbid_status)?.viewGone()
                    (activity as? LiveActivity)?.closeLiveKeyboard()
                    mIsForbid = false
                }
            }

            5 -> {            //全体禁言
                if (!mIsManager) {
                    view?.findViewById<TextView>(R.id.tv_live_im)?.clearFocus()
                    view?.findViewById<TextView>(R.id.tv_live_im)?.isEnabled = false
                    view?.findViewById<LinearLayout>(R.id.ll_live_im_edt)?.viewGone()
                    view?.findViewById<TextView>(R.id.tv_live_im_forbid_status)?.viewVisible()
                    (activity as? LiveActivity)?.closeLiveKeyboard()
                }
                // Full mute is remembered for managers too, although their input stays open.
                mIsAllForbid = true
            }

            6 -> {           //取消全体禁言
                // Lifting the full mute reopens input only when this user is not also muted alone.
                if (!mIsForbid) {
                    view?.findViewById<TextView>(R.id.tv_live_im)?.isEnabled = true
                    view?.findViewById<LinearLayout>(R.id.ll_live_im_edt)?.viewVisible()
                    view?.findViewById<TextView>(R.id.tv_live_im_forbid_status)?.viewGone()
                    (activity as? LiveActivity)?.closeLiveKeyboard()
                    mIsForbid = false
                }
                mIsAllForbid = false
            }

            7, 10 -> {
                // Types 7 and 10 end any call on this side and tell the server, then refresh for
                // the start of the live. Types 8 and 9 also end the call and stop play-time
                // recording.
                changeCallStatusToNormal(true)
                (activity as? LiveActivity)?.refreshInfoForStartLive()
            }

            8 -> {
                changeCallStatusToNormal(true)
                (activity as? LiveActivity)?.let {
                    it.endLivePlayTimeRecord()
                    it.requestLiveInfo(true)
                }
            }

            9 -> {
                changeCallStatusToNormal(true)
                (activity as? LiveActivity)?.let {
                    it.endLivePlayTimeRecord()
                    it.refreshInfoForStopLive()
                }
            }

            11 -> {            //直播间信息需要重新拉取
                (activity as? LiveActivity)?.requestLiveInfo(false)
            }

            13 -> {            //删除消息
                // The deleted message is matched by random and by create_time with its last two
                // characters turned into a two-digit wildcard. Because find is used, the pattern
                // may match inside a longer value. Example: 123456 becomes 1234\d{2}, which
                // matches 123499. A time of two characters or fewer matches nothing, and only the
                // first match in each list is removed.
                totalMsgList.firstOrNull {
                    message.create_time.length > 2 && Pattern.compile(
                        message.create_time.subSequence(0, message.create_time.length - 2).toString() + "\\d{2}"
                    ).matcher(it.msg.create_time).find() && message.random == it.msg.random
                }?.let { totalMsgList.removeAt(totalMsgList.indexOf(it)) }
                val removeItem = list.firstOrNull {
                    message.create_time.length > 2 && Pattern.compile(
                        message.create_time.subSequence(0, message.create_time.length - 2).toString() + "\\d{2}"
                    ).matcher(it.msg.create_time).find() && message.random == it.msg.random
                }
                if (removeItem != null) {
                    list.removeAt(list.indexOf(removeItem))
                    adapter?.notifyDataSetChanged()
                }
            }

            14 -> {            //点赞
                // Only increases are applied. The label shows the new server total plus pending
                // taps, and the animation plays the difference. Example: total 100, message 106,
                // pending 2 shows 108 and adds 6 floating likes. A message of 95 is ignored.
                if (message.like_num - mTotalLikeCount > 0) {
                    view?.findViewById<TextView>(R.id.tv_live_im_like_count)?.text =
                        (message.like_num + mLikeClickCount).formatNum()
                    view?.findViewById<LikeAnimView>(R.id.like_view_live_im)
                        ?.addFavors(message.like_num - mTotalLikeCount)
                    mTotalLikeCount = message.like_num
                }
            }

            17 -> {            //更新商品消息的人数
                // Product rows (item types 2 and 6) whose app_product_id matches get read_count
                // set to nums. Their JSON data is parsed, changed and written back as text, in
                // both lists, and then the adapter redraws.
                message.buy_info?.let { buyInfo ->
                    for (item in totalMsgList) {
                        if (item.itemType != 6 && item.itemType != 2) continue
                        val productId = item.msg.content?.data?.toBean(IMCustomMsgBean::class.java)
                            ?.product?.app_product_id ?: -1
                        if (productId == buyInfo.app_product_id) {
                            item.msg.content?.data = item.msg.content?.data?.toBean(IMCustomMsgBean::class.java)
                                ?.apply { product?.read_count = buyInfo.nums }?.toJson() ?: ""
                        }
                    }
                    for (item in list) {
                        if (item.itemType != 6 && item.itemType != 2) continue
                        val productId = item.msg.content?.data?.toBean(IMCustomMsgBean::class.java)
                            ?.product?.app_product_id ?: -1
                        if (productId == buyInfo.app_product_id) {
                            item.msg.content?.data = item.msg.content?.data?.toBean(IMCustomMsgBean::class.java)
                                ?.apply { product?.read_count = buyInfo.nums }?.toJson() ?: ""
                        }
                    }
                    adapter?.notifyDataSetChanged()
                }
            }

            18 -> {            //更新优惠券消息的人数
                // Coupon rows (item types 3 and 7) are updated the same way, matched by ticket id,
                // with read_count set to nums.
                message.ticket_info?.let { ticketInfo ->
                    for (item in totalMsgList) {
                        if (item.itemType != 7 && item.itemType != 3) continue
                        val ticketId = item.msg.content?.data?.toBean(IMCustomMsgBean::class.java)
                            ?.ticket?.id ?: -1
                        if (ticketId == ticketInfo.ticket_id) {
                            item.msg.content?.data = item.msg.content?.data?.toBean(IMCustomMsgBean::class.java)
                                ?.apply { ticket?.read_count = ticketInfo.nums }?.toJson() ?: ""
                        }
                    }
                    for (item in list) {
                        if (item.itemType != 7 && item.itemType != 3) continue
                        val ticketId = item.msg.content?.data?.toBean(IMCustomMsgBean::class.java)
                            ?.ticket?.id ?: -1
                        if (ticketId == ticketInfo.ticket_id) {
                            item.msg.content?.data = item.msg.content?.data?.toBean(IMCustomMsgBean::class.java)
                                ?.apply { ticket?.read_count = ticketInfo.nums }?.toJson() ?: ""
                        }
                    }
                    adapter?.notifyDataSetChanged()
                }
            }

            20 -> {            //正在去买
                // Entry and going-to-buy events wait in customEventList until the ticker shows
                // them one by one.
                message.user_info?.let {
                    customEventList.add(
                        LiveImCustomEventBean(it.avatar ?: "", it.user_name.toString(), "正在去买")
                    )
                }
            }

            21 -> {            //购买记录
                // Purchase records become top banners of type 2, which show the "buy too" button
                // text.
                message.buy_record?.let { buyRecord ->
                    customTopEventList.add(LiveImCustomEventBean().apply {
                        eventType = 2
                        eventDes = "购买了" + buyRecord.product_name
                        nickname = buyRecord.nickname ?: ""
                        userId = message.data?.user_id?.toString() ?: ""
                    })
                }
            }

            22 -> {            //进入直播间
                message.user_info?.let {
                    customEventList.add(
                        LiveImCustomEventBean(it.avatar ?: "", it.user_name ?: "", "进入直播间")
                    )
                }
            }

            24 -> {            //刷新商品
                (activity as? LiveActivity)?.refreshProduct()
            }

            26 -> {            //连麦
                val data = message.data
                // Call messages are handled only for this live.
                if (data.broadcast_id.toString() == this.liveId) {
                    when (message.join_anchor_type) {
                        // An invitation shows the call button with a ringing tip (status 1).
                        // Accepting moves to a prepare tip (status 2), whose start button starts
                        // local video when data.type is 1 and audio otherwise. Refusing resets the
                        // button and hides it when call joining is off.
                        1 -> {
                            view?.findViewById<TextView>(R.id.tv_live_im_call)?.viewVisible()
                            (activity as? LiveActivity)?.showTipView(
                                view?.findViewById<TextView>(R.id.tv_live_im_call),
                                1,
                                acceptClick = {
                                    (activity as? LiveActivity)?.showTipView(
                                        view?.findViewById<TextView>(R.id.tv_live_im_call),
                                        2,
                                        callPrepareClick = { (activity as? LiveActivity)?.changeToTRTCLive() },
                                        callStartClick = {
                                            (activity as? BaseLiveActivity<*>)?.trtcFragment?.let {
                                                if (data.type == 1) it.prepareStartLocalVideo()
                                                else it.prepareStartLocalAudio()
                                            }
                                        },
                                        endCallClick = { changeCallStatusToNormal(true) }
                                    )
                                },
                                refuseClick = {
                                    view?.findViewById<TextView>(R.id.tv_live_im_call)?.post {
                                        view?.findViewById<TextView>(R.id.tv_live_im_call)?.text = "连麦"
                                        view?.findViewById<TextView>(R.id.tv_live_im_call)
                                            ?.setTopDrawables(R.mipmap.icon_live_call)
                                        (activity as? BaseLiveActivity<*>)?.let {
                                            it.statisticJoin(false)
                                            if (it.liveInfoBean?.join_anchor == 0) {
                                                view?.findViewById<TextView>(R.id.tv_live_im_call)?.viewGone()
                                            }
                                        }
                                    }
                                }
                            )
                        }
                        2 -> {
                            (activity as? LiveActivity)?.liveToolCallListEventListener?.onCallListRefresh()
                        }
                        3 -> {
                            (activity as? BaseLiveActivity<*>)?.setShowManagePoint(true)
                            (activity as? LiveActivity)?.liveToolCallListEventListener?.onCallInviteRefresh()
                        }
                        4 -> {    //通知大家列表更新
                            (activity as? LiveActivity)?.liveToolCallListEventListener?.onCallListRefresh()
                            // The remaining results apply only to the logged-in user. Types 1, 2,
                            // 3 and 5 show the server message as a brief tip (status 0), and 1 and
                            // 5 also record the join as not made. Type 4 opens the prepare tip.
                            // Types 6 and 7 reset the call, and 12 and 13 show mute and unmute
                            // tips.
                            if (data.im_user_id == V2TIMManager.getInstance().loginUser) {
                                when (data.type) {
                                    1, 2, 3, 5 -> {
                                        (activity as? BaseLiveActivity<*>)?.let { act ->
                                            act.setMTipViewCallStatusDesc(message.data?.message ?: "")
                                            act.showTipView(view?.findViewById<TextView>(R.id.tv_live_im_call), 0)
                                            when (data.type) {
                                                1 -> {
                                                    act.setMTipViewCallStatusDesc("")
                                                    act.statisticJoin(false)
                                                }
                                                5 -> {
                                                    act.setMTipViewCallStatusDesc("")
                                                    act.statisticJoin(false)
                                                }
                                            }
                                        }
                                    }
                                    4 -> {
                                        (activity as? LiveActivity)?.let { act ->
                                            act.setMTipViewCallStatusDesc("")
                                            act.showTipView(
                                                view?.findViewById<TextView>(R.id.tv_live_im_call),
                                                2,
                                                callPrepareClick = { act.changeToTRTCLive() },
                                                callStartClick = {
                                                    view?.findViewById<TextView>(R.id.tv_live_im_call)?.post {
                                                        // The start button picks video for join_anchor 1 and
                                                        // audio for 2, then turns the button into "挂断连麦"
                                                        // (hang up).
                                                        when (act.liveInfoBean?.join_anchor) {
                                                            1 -> act.trtcFragment?.prepareStartLocalVideo()
                                                            2 -> act.trtcFragment?.prepareStartLocalAudio()
                                                        }
                                                        view?.findViewById<TextView>(R.id.tv_live_im_call)
                                                            ?.setTopDrawables(R.mipmap.icon_live_call_offline)
                                                        view?.findViewById<TextView>(R.id.tv_live_im_call)?.text = "挂断连麦"
                                                    }
                                                },
                                                endCallClick = { act.statisticJoin(false) }
                                            )
                                        }
                                    }
                                    6 -> {
                                        changeCallStatusToNormal()
                                        (activity as? LiveActivity)?.let { act ->
                                            act.statisticJoin(false)
                                            act.setMTipViewCallStatusDesc(message.data?.message ?: "")
                                            act.showTipView(view?.findViewById<TextView>(R.id.tv_live_im_call), 0)
                                            act.setMTipViewCallStatusDesc("")
                                        }
                                    }
                                    7 -> {
                                        changeCallStatusToNormal()
                                    }
                                    9 -> {
                                        (activity as? LiveActivity)?.liveToolCallListEventListener?.onCallListRefresh()
                                    }
                                    10 -> {
                                        (activity as? LiveActivity)?.liveToolCallListEventListener?.onCallInviteRefresh()
                                    }
                                    11 -> {
                                        (activity as? BaseLiveActivity<*>)?.statisticJoin(false)
                                    }
                                    12 -> {
                                        (activity as? BaseLiveActivity<*>)?.let { act ->
                                            act.setMTipViewCallStatusDesc("老师将您静音")
                                            act.showTipView(view?.findViewById<TextView>(R.id.tv_live_im_call), 0)
                                            act.setMTipViewCallStatusDesc("")
                                        }
                                    }
                                    13 -> {
                                        (activity as? BaseLiveActivity<*>)?.let { act ->
                                            act.setMTipViewCallStatusDesc("老师已解除您的静音")
                                            act.showTipView(view?.findViewById<TextView>(R.id.tv_live_im_call), 0)
                                            act.setMTipViewCallStatusDesc("")
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            27 -> {            //刷新直播间信息
                (activity as? BaseLiveActivity<*>)?.requestLiveInfo(false)
            }

            28 -> {                 //开启连麦
                if (mIsManager) {
                    showToast("开启连麦成功！")
                }
                (activity as? BaseLiveActivity<*>)?.liveInfoBean?.let {
                    // join_anchor takes open_type only while TRTC is on. The button is shown to
                    // non-managers either way.
                    if (it.is_open_trtc == 1) {//trtc开启
                        it.join_anchor = message.open_type
                        view?.findViewById<TextView>(R.id.tv_live_im_call)?.viewShow(!mIsManager)
                    }
                }
            }

            29 -> {                //关闭连麦
                if (mIsManager) {
                    showToast("关闭连麦成功！")
                }
                (activity as? BaseLiveActivity<*>)?.let { act ->
                    act.liveInfoBean?.let {
                        if (it.is_open_trtc == 1) {//trtc开启
                            it.join_anchor = 0
                        }
                        // On close the button hides only when no call is running and no tip is up,
                        // so a running call keeps its hang-up control.
                        if (act.trtcFragment?.curIsCall != true && (act.tipView == null || act.curTipViewStatus <= 0)) {
                            view?.findViewById<TextView>(R.id.tv_live_im_call)?.viewGone()
                        }
                    }
                }
            }

            30 -> {            //抽奖
                // Lottery types: 1 shows the raffle entry to non-managers, 2 hides it, 3 allows
                // drawing and plays the draw animation, 4 ends drawing and fetches this user's
                // result, 5 plays the animation only, 6 queues a "won raffle cards" banner, and 7
                // queues one winner banner per listed user.
                when (message.lottery_type) {
                    1 -> {
                        view?.findViewById<LottieAnimationView>(R.id.anim_view_live_im_raffle_entrance)
                            ?.viewShow(!mIsManager)
                    }
                    2 -> {
                        view?.findViewById<LottieAnimationView>(R.id.anim_view_live_im_raffle_entrance)?.viewGone()
                    }
                    3 -> {
                        (activity as? BaseLiveActivity<*>)?.liveInfoBean?.can_draw = 1
                        if (!mIsManager) {
                            (activity as? BaseLiveActivity<*>)?.let { act ->
                                act.showLiveRaffleAnimDialog { act.studentStartDraw() }
                            }
                        }
                    }
                    4 -> {
                        (activity as? BaseLiveActivity<*>)?.let { act ->
                            act.liveInfoBean?.can_draw = 0
                            if (!mIsManager) {
                                val lotteryId = message.data?.lottery_id ?: ""
                                val lotteryTitle = message.data?.lottery_title ?: ""
                                act.getUserRaffleResult(lotteryId) { result ->
                                    act.showUserRaffleResultDialog(result, lotteryId, lotteryTitle)
                                }
                            }
                        }
                    }
                    5 -> {
                        (activity as? BaseLiveActivity<*>)?.showLiveRaffleAnimDialog()
                    }
                    6 -> {
                        val eventBean = LiveImCustomEventBean().apply {
                            eventType = 3
                            nickname = message.data?.user_name ?: ""
                            eventDes = "完成" + (message.data?.task ?: "") + "任务获得" +
                                    (message.data?.card ?: "") + "张抽奖卡！"
                            userId = message.data?.user_id?.toString() ?: ""
                        }
                        if (message.data?.user_id?.toString() ==
                            LocalBeanInfo.userMainInfo?.user_info?.user_id?.toString()
                        ) {
                            // The user's own card banner goes to the front of the queue, so it
                            // shows before the queued banners of others.
                            customTopEventList.add(0, eventBean)
                        } else {
                            customTopEventList.add(eventBean)
                        }
                    }
                    7 -> {
                        message.data?.list?.forEach { item ->
                            customTopEventList.add(LiveImCustomEventBean().apply {
                                eventType = 4
                                nickname = item.user_name ?: ""
                                eventDes = "抽中" + (item.prize_name ?: "") + "！幸运难挡！"
                            })
                        }
                    }
                }
            }

            33 -> {          //邀请中奖
                // A win by this user opens the prize dialog. prize_way 2 shows the helper image
                // with a scan-or-screenshot instruction, and other ways show the prize image and
                // name. A win by anyone else becomes a top banner of type 5.
                message.data?.let { data ->
                    if (data.user_id?.toString() == LocalBeanInfo.userMainInfo?.user_info?.user_id?.toString()) {
                        LiveInviteActPrizeDialog.newInstance()
                            .setData(
                                data.prize_name ?: "",
                                if (data.prize_way == 2) "扫码或截图添加直播小助手微信领取奖品" else (data.prize_name ?: ""),
                                if (data.prize_way == 2) (data.helper ?: "") else (data.prize_img ?: ""),
                                true,
                                data.prize_way == 2
                            ).show(childFragmentManager)
                    } else {
                        customTopEventList.add(LiveImCustomEventBean().apply {
                            eventType = 5
                            nickname = data.nickname ?: ""
                            eventDes = "获得邀请好礼" + (data.prize_name ?: "")
                            userId = data.user_id?.toString() ?: ""
                        })
                    }
                }
            }

            34 -> {            //问卷
                // With a positive question_id, the bean is set only after the presenter returns a
                // question, so the ticker shows the banner only once the question has loaded.
                // Otherwise the message is used as it is. In both cases the view is bound and
                // filled right away.
                if (message.question_id != null) {
                    if (message.question_id > 0) {
                        mPresenter.getQuestionInfo(
                            message.questionnaire_id.toString(),
                            message.question_id.toString()
                        ) { bean: LiveQuestionnaireBean ->
                            if (bean.question != null) {
                                questionnaireEventBean = message
                                questionnaireEventBean?.question = bean
                            }
                        }
                    } else {
                        questionnaireEventBean = message
                    }
                } else {
                    questionnaireEventBean = message
                }
                liveQuestionnaireListener()
                getQuestionnaireView()?.initData(message)
            }

            36 -> {            //开启举手
                (activity as? BaseLiveActivity<*>)?.liveInfoBean?.let {
                    // The live info is changed in place, and the hand-up button follows it.
                    // Closing hand raising also clears this user's raised hand.
                    it.raise_hand = 1
                    handUpViewShow(it)
                }
            }

            37 -> {            //关闭举手
                (activity as? BaseLiveActivity<*>)?.liveInfoBean?.let {
                    it.raise_hand = 0
                    handUpViewShow(it)
                    it.is_hands_up = 0
                    raiseHandView(it)
                }
            }

            38 -> {            //举手
                if (message.data?.broadcast_id.toString() == this.liveId) {
                    // Type 1 adds the requester to an open list dialog. Type 2 clears this user's
                    // raised hand and removes them from the list.
                    when (message.raise_hand_type) {
                        1 -> {
                            liveHandUpListDialog?.addItem(message.data)
                        }
                        2 -> {
                            bean?.is_hands_up = 0
                            raiseHandView(bean)
                            liveHandUpListDialog?.removeItemByUserID(message.data?.user_id)
                        }
                    }
                    // The hint shows only to managers, and only when the message has text.
                    handUpHintViewShow(!message.data?.message.isNullOrEmpty(), message.data?.message)
                }
            }

            39 -> {
                (activity as? BaseLiveActivity<*>)?.liveInfoBean?.let {
                    it.is_hands_up = 0
                    raiseHandView(it)
                }
            }
        }
    }

    /**
     * 展示IM工具界面
     */
    private fun showImToolView(view: View, msgBean: IMNetMsgBean? = null, showAt: Boolean = true, showDel: Boolean = true, showForbid: Boolean = true, showCopy: Boolean = true) {
        // Builds a popup above the given view with at, delete, mute, copy and report actions for
        // the message. Without a context nothing is shown. Delete and mute run only when the
        // message has the fields they need.
        val ctx = context ?: return
        val created = msgBean?.create_time
        val random = msgBean?.random
        val userId = msgBean?.from_user_id
        val nickName = msgBean?.from_user_nickname
        imToolPopup = QuickPopupBuilder.with(ctx)
            .contentView(R.layout.view_im_tool)
            .config(
                QuickPopupConfig()
                    .offsetY(dpToPx(-5f))
                    .gravity(Gravity.CENTER_HORIZONTAL or Gravity.TOP)
                    .backgroundColor(ContextCompat.getColor(ctx, R.color.transparent))
                    .withClick(R.id.tv_view_im_at, {
                        (activity as? LiveActivity)?.liveInputManager?.showInput()
                        (activity as? LiveActivity)?.liveInputManager?.addAtUser(nickName ?: "", userId ?: "")
                    }, true)
                    .withClick(R.id.tv_view_im_del, {
                        if (created != null && random != null) {
                            mPresenter.delMsg(liveId, created, random)
                        }
                    }, true)
                    .withClick(R.id.tv_view_im_forbid, {
                        if (userId != null) {
                            mPresenter.forbidUserSendMsg(liveId, userId)
                        }
                    }, true)
                    .withClick(R.id.tv_view_im_copy, {
                        context?.let {
                            SystemUtil.copy(it, (view as? TextView)?.text?.toString() ?: "")
                            showToast("拷贝成功！")
                        }
                    }, true)
                    .withClick(R.id.tv_view_im_report, {
                        (activity as? BaseLiveActivity<*>)?.showToastTip("已举报", R.mipmap.icon_live_toast_success)
                    }, true)
            ).show(view)
        // Item visibility is applied after show, on the content view the popup inflated. @ is
        // hidden while this user is muted.
        imToolPopup?.contentView?.findViewById<TextView>(R.id.tv_view_im_at)?.viewShow(showAt && !(mIsForbid || mIsAllForbid))
        imToolPopup?.contentView?.findViewById<TextView>(R.id.tv_view_im_del)?.viewShow(showDel)
        imToolPopup?.contentView?.findViewById<TextView>(R.id.tv_view_im_forbid)?.viewShow(showForbid)
        imToolPopup?.contentView?.findViewById<TextView>(R.id.tv_view_im_copy)?.viewShow(showCopy)
        if (context is LiveActivity) {
            (context as? LiveActivity)?.closeLiveKeyboard()
        }
    }

    /**
     * 保持消息滑动到最新一条
     */
    private fun scrollToNewAuto() {
        val rlvLiveIm = requireView().findViewById<RecyclerView>(R.id.rlv_live_im) ?: return
        // Auto-scrolls only when the user is at the bottom, no tool popup is open and the list is
        // not pressed. The 300 ms delay lets the new row lay out first, and lastIndex is read
        // again when the task runs.
        if (isScrollBottom && imToolPopup?.isShowing != true && !rlvLiveIm.isPressed && list.isNotEmpty()) {
            rlvLiveIm.postDelayed({
                if (list.lastIndex >= 0) {
                    rlvLiveIm.scrollToPosition(list.lastIndex)
                }
            }, 300)
        }
    }

    /**
     * 滑动到最新一条消息
     */
    private fun scrollToNew(delay: Long = 800) {
        // Smooth scroll to the newest message after the given delay, 800 ms by default. lastIndex
        // is read when the task runs.
        requireView().findViewById<RecyclerView>(R.id.rlv_live_im)?.postDelayed({
            if (list.lastIndex >= 0) {
                requireView().findViewById<RecyclerView>(R.id.rlv_live_im)?.smoothScrollToPosition(list.lastIndex)
            }
        }, delay)
    }

    /**
     * 商品讲解标记
     */
    private fun markProduct(bean: IMCustomMsgBean) {
        (activity as? LiveActivity)?.liveProductMark(10002, bean.product?.id?.toString() ?: "")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the ticker and any held like repeat, and removes both IM listeners, so their
        // callbacks do not reach a fragment without a view.
        countdownDisposables?.dispose()
        countdownDisposables = null
        addFavorDisposables?.dispose()
        addFavorDisposables = null
        requireView().findViewById<RecyclerView?>(R.id.rlv_live_im)?.clearOnScrollListeners()
        LiveIMManager.getInstance().removeLiveIMManagerListener(this)
        LiveIMManager.getInstance().removeLiveGroupListener(this)
    }

    override fun failure(msg: String) {
        showToast(msg)
    }

    override fun forbidSingleSuccess() {
        showToast("禁言成功")
    }

    override fun forbidAllSuccess() {
        // Keeps the full-mute flag in step with the manager's own action before the system message
        // arrives.
        mIsAllForbid = true
        showToast("全员禁言成功")
    }

    override fun permitSingleSuccess() {
        showToast("解禁成功")
    }

    override fun permitAllSuccess() {
        mIsAllForbid = false
        showToast("解除禁言成功")
    }

    override fun delSuccess() {
        showToast("删除成功")
    }

    override fun getProductInfoSuccess(bean: LiveProductInfoBean, isRecommend: Boolean) {
        (activity as? BaseLiveActivity<*>)?.getProductInfoSuccess(bean, isRecommend)
    }

    override fun getHistoryMsgSuccess(list: MutableList<IMNetMsgBean>) {
        // A page is expected oldest first. Putting the reversed page at index 0 keeps that order
        // at the top. Example: page [m1, m2, m3] ends up as [m1, m2, m3, older rows...], and
        // msg_seq becomes m1's, the cursor for the next page.
        if (list.isNotEmpty()) {
            msg_seq = list.first().msg_seq
            op_type = 2
            list.reversed().forEach {
                val bean = LiveIMMsgBean()
                it.isGoodUser = (activity as? BaseLiveActivity<*>)?.isGoodUserById(it.from_user_id) ?: false
                bean.msg = it
                bean.itemType = getLiveImMsgType(it)
                totalMsgList.add(0, bean)
                // The same filter as in addMsg: managers, the logged-in user, or everything when
                // the filter is off.
                val isManager = managerList.any { maBean -> maBean.im_user_id == it.from_user_id }
                // 非管理员，非自身，只看主播消息显示优化
                if (isManager || it.from_user_id == V2TIMManager.getInstance().loginUser || !isOnlySeeHost) {
                    this.list.add(0, bean)
                }
            }
            // The last shown item decides the activity update and the scroll behaviour for the
            // whole page.
            this.list.lastOrNull()?.let { last ->
                addAllMsgInLiveActivity(last.itemType, last)
                updateMsgOptimize(last.itemType, last)
            }
        }
    }

    /**
     * 刷新列表，优化显示
     */
    private fun updateMsgOptimize(msgType: Int, liveIMMsgBean: LiveIMMsgBean? = null) {
        adapter?.notifyDataSetChanged()
        // Types 1, 5 and 1002 have their image URL read. While at the bottom, the scroll waits
        // until the bitmap loads, so the row has its final height. Every other type uses the
        // conditional auto-scroll.
        if (msgType == 1
            || msgType == 5
            || msgType == 1002) {
            if (isScrollBottom) {
                // Parsing is wrapped because the data of these types may not be JSON. A failure
                // gives a null URL.
                var imgUrl = try {
                    liveIMMsgBean?.msg?.content?.data?.toBean(IMCustomMsgBean::class.java)?.imgUrl
                } catch (e: Exception) {
                    null
                }
                context?.loadBitmapWithCallback(imgUrl) {
                    scrollToNew()
                }
            }
        } else {
            scrollToNewAuto()
        }
    }

    /**
     * 直播间界面方向改变
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        when (newConfig.orientation) {
            // In landscape the activity takes the whole shown list, with type -1. In portrait the
            // list scrolls to the newest message after 100 ms, if the user was at the bottom.
            Configuration.ORIENTATION_LANDSCAPE -> {
                // 横屏
                addAllMsgInLiveActivity(-1)
            }
            Configuration.ORIENTATION_PORTRAIT -> {
                // 竖屏
                if (isScrollBottom) {
                    scrollToNew(100)
                }
            }
        }
    }

    override fun getToppingMsgSuccess(list: MutableList<LiveToppingMsgNetListBean.LiveToppingMsgNetBean>) {
        // Network rows are mapped to the adapter's bean with seq, content, random and create_time.
        // The pinned list shows only when it has at least one row.
        toppingMsgAdapter?.setList(list.map {
            LiveToppingMsgListBean(it.msg_seq, it.msg_content, it.random, it.create_time)
        })
        toppingMsgAdapter?.run {
            requireView().findViewById<RecyclerView>(R.id.rlv_live_topping_msg).viewShow(data?.size?:0 >0)//更新视图
        }
    }

    override fun updateSuccess(bean: UserMainInfoBean) {
        // The server's versioncode is compared with the installed one. A newer server version
        // offers an update that opens download_url. Otherwise the dialog says the feature is not
        // out yet and shows a single button.
        val versionCode = SystemUtil.getAppVersionInfo(activity)?.versionCode ?: 0
        val dialog = CommonStrongTipsDialog.newInstance()
        dialog.setData(
            title = "通知",
            msg = if (bean.jzapp.versioncode > versionCode) {
                "由于版本较低，无法查看该内容，建议您立即更新APP"
            } else {
                "新功能尚未上线，请耐心等待新版本~"
            },
            headDrawableResId = R.mipmap.icon_dialog_update_tip_head,
            leftBtnText = if (bean.jzapp.versioncode > versionCode) {
                "暂不更新"
            } else {
                ""
            },
            rightBtnText = if (bean.jzapp.versioncode > versionCode) {
                "立即更新"
            } else {
                "好的"
            },
            rightBtnClickListener = {
                if (bean.jzapp.versioncode > versionCode) {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW, Uri.parse(
                                bean.jzapp.download_url
                            )
                        )
                    )
                }
            })
        dialog.show(childFragmentManager)
    }

    override fun onSendMsgSuccess(msg: IMNetMsgBean, msgType: Int) {
        addMySelfMessage(msg, msgType)
    }

    override fun onReceiveSystemMsg(msgBean: IMCustomMsgBean) {
        receiveSystemMsg(msgBean)
    }

    override fun onPrivateMessageMsg(msgBean: IMNetMsgBean, msgType: Int) {
        val bean = LiveIMMsgBean()
        bean.msg = msgBean
        bean.itemType = msgType
        // Private messages never enter the chat lists. They go to the hint view, which gets
        // managerList, and to the private-message dialog when it is open.
        getLivePrivateMessageHintView()?.addMsg(bean, managerList)
        livePrivateMessageListDialog?.addPrivateMessage(bean)
    }

    override fun onReceiveVisibleMsg(msg: IMNetMsgBean, msgType: Int) {
        addVisibleMessage(msg, msgType)
        // When the mention list holds the logged-in IM user, the message is kept for the jump
        // button and the button is shown. A later mention replaces the earlier one.
        if (msg.atUserList.isNullOrEmpty().not()) {
            val atUserList = msg.atUserList
            if (atUserList != null && atUserList.any { it == V2TIMManager.getInstance().loginUser }) {
                atMeMsgBean = msg
                requireView().findViewById<TextView>(R.id.tv_live_im_at_me).viewVisible()
            }
        }
    }

    override fun onReceiveToppingMsg(type: Int, bean: LiveToppingMsgListBean) {
        // Types 43 and 44 fetch the pinned list again. The visibility check below runs on the
        // current data, and getToppingMsgSuccess sets it again once the new list arrives.
        if (type == 43 || type == 44) {
            mPresenter.getLiveToppingMsg(liveId)
            //重新请求置顶消息列表
        }
        toppingMsgAdapter?.run {
            requireView().findViewById<RecyclerView>(R.id.rlv_live_topping_msg).viewShow(data?.size?:0 >0)//更新视图
        }

    }

    override fun onError(code: Int, msg: String?) {
        if (code == LiveIMManager.ErrorCode.ERR_KICKED_OFFLINE) {
            showToast("当前账户已登录到其他互动区，请重新进入直播间")
        }
    }

    override fun joinGroupSuccess() {
        // History, pinned messages and the unread dot are loaded only after the group is joined.
        // The first request therefore uses the initial cursor (op_type 1, msg_seq 0) unless a page
        // was loaded before.
        mPresenter.getImHistoryMsg(liveId , op_type ,msg_seq)
        mPresenter.getLiveToppingMsg(liveId)
        refreshUnreadPoint(true)

    }

    /**
     * The dot is shown when the unread count is above 0 and made invisible otherwise, keeping its
     * space. On first init with unread messages, the conversation list is fetched and passed to an
     * open private-message dialog.
     */
    fun refreshUnreadPoint(firstInit: Boolean = false) {
        (activity as? BaseLiveActivity<*>)?.getTotalUnreadMessageCount {
            requireView().findViewById<View>(R.id.point_live_im_more)?.viewShowOrInvisible(it > 0)
            liveMoreDialog?.showPoint(it > 0)
            if (firstInit && it > 0) {
                (activity as? BaseLiveActivity<*>)?.getConversationList(2) {
                    newConversationList(it)
                }
            }
        }
    }

    /**
     * Lazily inflates the questionnaire stub once and keeps it. Returns null while the fragment
     * has no view.
     */
    private fun getQuestionnaireView(): LiveQuestionnaireView? {
        if (liveQuestionnaireView == null) {
            liveQuestionnaireView = view?.inflateViewStubById(
                R.id.layout_live_im_questionnaire_root,
                R.id.inflated_live_im_questionnaire_root,
                LiveQuestionnaireView::class.java
            )
        }
        return liveQuestionnaireView
    }

    internal fun getLivePrivateMessageHintView() =
        view?.inflateViewStubById(
            R.id.layout_live_im_private_message_hint,
            R.id.inflated_live_im_private_message_hint,
            LivePrivateMessageHintView::class.java
        )

    fun conversationChangedList(list: List<V2TIMConversation>) {
        livePrivateMessageListDialog?.conversationChangedList(list)

    }



    fun newConversationList(list: List<V2TIMConversation>) {
        livePrivateMessageListDialog?.newConversationList(list)
    }


    /**
     * Returns the live list itself, not a copy. Callers see later changes and must not change it.
     */
    fun getImList(): MutableList<LiveIMMsgBean> {
        return list
    }

    override fun enterLiveGroup(avatarUrl: String, nickName: String) {
        // Group entry events share the ticker queue with entry system messages.
        customEventList.add(LiveImCustomEventBean(avatarUrl, nickName, "进入直播间"))
    }

    override fun onKickedOffline() {
        CommonTipsDialog.newInstance()
            .setData(
                msg = "您的账号已在其他设备登录，请重新登录确保能够接收老师发送的新消息！",
                leftBtnText = "离开直播间",
                rightBtnText = "重新登录",
                leftBtnClickListener = {
                    activity?.finish()
                },
                rightBtnClickListener = {},
            ).show(childFragmentManager)
        // Being kicked offline also ends any call or tip, and the server is told.
        changeCallStatusToNormal(true)
    }


    private fun changeCallStatusToNormal(isStopByMyself: Boolean = false) {
        // The button reset is posted to run after the current frame. It is hidden when call
        // joining is off.
        requireView().findViewById<TextView>(R.id.tv_live_im_call)?.post {
            requireView().findViewById<TextView>(R.id.tv_live_im_call)?.text = "连麦"
            requireView().findViewById<TextView>(R.id.tv_live_im_call)
                ?.setTopDrawables(R.mipmap.icon_live_call)
            if ((activity as? LiveActivity)?.liveInfoBean?.join_anchor == 0) {
                requireView().findViewById<TextView>(R.id.tv_live_im_call)?.viewGone()
            }
        }
        val liveActivity = activity as? LiveActivity ?: return
        // A running call stops local video, tells the server only when isStopByMyself is true,
        // shows the end toast and returns to normal live.
        if (liveActivity.trtcFragment?.curIsCall == true) {
            if (isStopByMyself) {
                mPresenter.stopJoinAnchor(liveId)
            }
            liveActivity.trtcFragment?.prepareStopLocalVideo()
            liveActivity.showToastTip("本次连麦已结束", R.mipmap.icon_live_toast_warn
            )
            liveActivity.changeToNormalLive()
        }

        // An open tip is closed after clearing what its status holds: 2 the wait timer and the
        // TRTC mode, 1 the ringing countdown, 0 the status text.
        if (liveActivity.tipView != null) {
            if (liveActivity.curTipViewStatus == 2) {
                liveActivity.waitTipViewDisposable?.dispose()
                liveActivity.waitTipViewDisposable = null
                liveActivity.changeToNormalLive()
            }
            if (liveActivity.curTipViewStatus == 1 ) {
                liveActivity.ringingCountdown?.cancel()
                liveActivity.ringingCountdown = null
            }
            if (liveActivity.curTipViewStatus == 0) {
                liveActivity.mTipViewCallStatusDesc = ""
            }
            liveActivity.tipView?.close()
            liveActivity.tipView = null
        }
    }


    override fun onDetach() {
        super.onDetach()
        (activity as LiveActivity).detachFragment(this)
        RxBus.getDefault().unregister(this)
    }

    // Maps a message to its list item type; -1 means the message is not shown in the list
    private fun getLiveImMsgType(msgInfo: IMNetMsgBean): Int{
        // The data is parsed first, even for plain text elements, whose result is then not used.
        val msgBean: IMCustomMsgBean = msgInfo.content.data.toBean(IMCustomMsgBean::class.java)
        if (msgInfo.from_user_id == V2TIMManager.getInstance().loginUser) { //自己
            // Own messages map to 0–3 and others' to 4–7 in the same order: text and custom 1 and
            // 12 to 0/4, custom 2 to 1/5, 16 to 2/6 and 15 to 3/7. Listed control types give -1
            // and anything else 8. Example: another user's custom 16 gives 6.
            return when (msgInfo.type) {
                "TIMTextElem" -> 0
                else -> {
                    when (msgBean.type) {
                        1, 12 -> 0
                        3, 4, 5, 6, 7, 8, 9, 10, 11, 13, 17, 18, 19, 20, 21 -> {
                            -1
                        }
                        2 -> 1
                        15 -> 3
                        16 -> 2
                        else ->  8
                    }
                }
            }
        } else {
            return when (msgInfo.type) {
                "TIMTextElem" -> 4
                else -> {
                    when (msgBean.type) {
                        1, 12 -> 4
                        3, 4, 5, 6, 7, 8, 9, 10, 11, 13, 17, 18, 19, 20, 21 -> {
                            -1
                        }
                        2 ->  5
                        15 -> 7
                        16 -> 6
                        else ->   8
                    }
                }
            }
        }
    }

    // 设置优惠券状态图标
    private fun couponListIconVisible() {
        // Runs when a coupon is queued. The status is looked up for the first queued ticket, and
        // an empty id is used when there is none.
        val mBaseLiveActivity = activity as? BaseLiveActivity<*>
        if (mBaseLiveActivity != null) {
            val text = couponEventList.firstOrNull()?.id?.toString() ?: ""
            // The coupon icon is shown only for status 0 or 1
            val couponStatus = mBaseLiveActivity.getLiveCouponStatus(text)
            if (couponStatus in 0..1) {
                val ivLiveImCoupon = mBaseLiveActivity.findViewById<ImageView>(R.id.iv_live_im_coupon)
                ivLiveImCoupon.viewVisible()
                // couponListIconStatus then picks the icon: the default one when any pushed coupon
                // has ticket_status "0" (compared as text), the used one otherwise.
                couponListIconStatus()
            }
        }
    }

    private fun couponListIconStatus() {
        val mBaseLiveActivity = activity as? BaseLiveActivity<*>
        if (mBaseLiveActivity != null) {
            val ivLiveImCoupon = mBaseLiveActivity.findViewById<ImageView>(R.id.iv_live_im_coupon)
            if (ivLiveImCoupon != null) {
                val couponStatus = mBaseLiveActivity.getPushCouponList().any {
                    it.ticket_status == "0"
                }
                ivLiveImCoupon?.setImageResource(if (couponStatus) {
                    R.mipmap.icon_live_coupon_default
                } else {
                    R.mipmap.icon_live_coupon_use
                })
            }
        }
    }

    /**
     * Raised-hand marker: shown when this user's hand is up (is_hands_up 1), never to managers. A
     * null bean hides it.
     */
    fun raiseHandView(data: LiveInfoBean?) {
        val tvLiveImHandUp = requireView().findViewById<ShapeTextView>(R.id.tv_live_im_hand_up)
        tvLiveImHandUp?.viewShow(!mIsManager && data?.is_hands_up == 1)
    }

    fun handUpHintViewShow(isAllow: Boolean, text: String?) {
        // Visible only to managers who are allowed. The text is set either way.
        val tvLiveImHandUpHint = requireView().findViewById<ShapeTextView>(R.id.tv_live_im_hand_up_hint)
        tvLiveImHandUpHint.viewShow(isAllow && mIsManager)
        tvLiveImHandUpHint.text = text
    }

    fun setPushCouponVisible(visible: Boolean) {
        // Sets the coupon icon's visibility from outside and then picks the icon for the current
        // push list.
        val ivLiveImCoupon = requireView().findViewById<ImageView>(R.id.iv_live_im_coupon)
        ivLiveImCoupon?.viewShow(visible)
        couponListIconStatus()
    }

    fun showLiveCouponListDialog() {
        LiveCouponListDialog.newInstance().apply {
            itemClick = {
            }
        }.show(parentFragmentManager)
    }

    fun refreshIm() {
        // Requests the next older page with the current cursor. Before any page has loaded, this
        // is the first page.
        mPresenter.getImHistoryMsg(liveId, op_type, msg_seq)
    }

    override fun onClickBackPressed() {
    }

    override fun getGroupMemberCountSuccess(count: Int) {
    }
}
