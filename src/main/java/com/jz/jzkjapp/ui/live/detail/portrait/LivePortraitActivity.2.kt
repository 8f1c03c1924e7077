package com.jz.jzkjapp.ui.live.detail.portrait

import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.hjq.shape.view.ShapeImageView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.IMCustomMsgBean
import com.jz.jzkjapp.model.IMNetMsgBean
import com.jz.jzkjapp.ui.live.base.BaseLiveActivity
import com.jz.jzkjapp.ui.live.detail.manager.LiveIMManager
import com.jz.jzkjapp.ui.live.detail.portrait.live.LivePlayBackPortraitFragment
import com.jz.jzkjapp.ui.live.detail.portrait.live.LivePortraitFragment
import com.jz.jzkjapp.widget.dialog.LivePortraitMoreDialog
import com.jz.jzkjapp.widget.dialog.live.LiveHandUpListDialog
import com.jz.jzkjapp.widget.dialog.live.LiveMoreDialog
import com.jz.jzkjapp.widget.view.LiveImInputLayout
import com.jz.jzkjapp.widget.view.MsgListView
import com.jz.jzkjapp.widget.view.shape.ShapeTextView
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.toJson
import com.melrenia.des.extension.viewGone
import com.melrenia.des.utils.LogUtil

class LivePortraitActivity : BaseLiveActivity<LivePortraitPresenter>(), LivePortraitView, LiveIMManager.LiveIMEventListener, LiveIMManager.LiveGroupEventListener {
    private var atMeMsgBean: IMNetMsgBean? = null
    private var curProductMsgBean: IMCustomMsgBean.Product? = null
    internal var liveHandUpListDialog: LiveHandUpListDialog? = null
    private var liveMoreDialog: LiveMoreDialog? = null
    private var livePlayBackPortraitFragment: LivePlayBackPortraitFragment? = null
    internal var livePortraitFragment: LivePortraitFragment? = null
    private var livePortraitMoreDialog: LivePortraitMoreDialog? = null

    private val layout: Int
        get() = R.layout.activity_live_portrait

    private fun initListener() {
        onClick(findViewById<ImageView>(R.id.iv_live_portrait_close)) {
            onBackPressed()
        }
        onClick(findViewById<ConstraintLayout>(R.id.cl_live_portrait_im_more)) {
            // Each tap builds a new dialog, and the field is cleared on dismiss so it never points
            // to a closed dialog.
            liveMoreDialog = LiveMoreDialog.newInstance().apply {
                // The private-message dot on the dialog mirrors the current visibility of the dot
                // in this activity.
                isShowPrivateMessagePoint = findViewById<View>(R.id.point_live_portrait_im_more)?.isVisible == true
                // The share button is hidden for managers.
                isShowShareBtn = !mIsManager
                setClickPrivateMessageCallback(PrivateMessageCallback(this@LivePortraitActivity))
                setDismissDialogListener {
                    liveMoreDialog = null
                }
            }
            liveMoreDialog?.show(supportFragmentManager)
        }
        onClick(findViewById<ImageView>(R.id.anim_view_live_portrait_invite_entrance)) {
            sensorsClickEvent("分享")
            showInviteRankDialog()
        }
        onClick(findViewById<ImageView>(R.id.iv_live_portrait_push_coupon)) {
            sensorsClickEvent("优惠券入口")
            getPushList(true)
        }
        onClick(findViewById<ShapeTextView>(R.id.tv_live_warm_up_intro_book)) {
            liveBook()
        }
        // Pull-to-refresh empties the message list and clears both mLastUserId and mLastSeq, so
        // the next load starts with no cursor.
        findViewById<com.jz.jzkjapp.widget.view.RefreshLayout>(R.id.refresh_live_portrait_msg).setOnRefreshListener {
            mMsgDataList.clear()
            mLastUserId = null
            mLastSeq = null
        }
        onClick(findViewById<ConstraintLayout>(R.id.cl_live_portrait_root)) {
            liveInfoBean?.let {
                // Only status 1 and status 2 react; status 2 also brings back the playback bottom
                // view. Any other status does nothing.
                when (it.live_status) {
                    1 -> {
                        livePortraitRootGone()
                    }
                    2 -> {
                        livePortraitRootGone()
                        livePlayBackPortraitFragment?.showBottomView()
                    }
                }
            }
        }
        // Returning true consumes the touch, so the click handler on this same root view does not
        // run in that case. Returning false, when the touPingViewVisible check is true or anything
        // throws, leaves the event to the view's normal handling, including that click.
        findViewById<ConstraintLayout>(R.id.cl_live_portrait_root).setOnTouchListener { view, event ->
            try {
                if (livePortraitFragment != null) {
                    if (!livePortraitFragment!!.touPingViewVisible()) {
                        showContainerUI()
                        startGoneContainerUiTimer()
                        return@setOnTouchListener true
                    } else {
                        return@setOnTouchListener false
                    }
                } else {
                    showContainerUI()
                    startGoneContainerUiTimer()
                    return@setOnTouchListener true
                }
            } catch (e: Exception) {
                return@setOnTouchListener false
            }
        }
        onClick(findViewById<FrameLayout>(R.id.fl_live_portrait)) {
            liveInfoBean?.let {
                // Only status 1 reacts here. The container is not shown while the fragment's
                // touPingViewVisible check is true, but the tip is still shown.
                if (it.live_status == 1) {
                    if (livePortraitFragment != null) {
                        if (livePortraitFragment?.touPingViewVisible() == false) {
                            showContainerUI()
                        }
                    } else {
                        showContainerUI()
                    }
                    showTip()
                }
            }
        }
        onClick(findViewById<RelativeLayout>(R.id.rl_live_portrait_disconnect)) {
            showContainerUI()
            showTip()
        }
        onClick(findViewById<LottieAnimationView>(R.id.iv_live_im_bottom_recommend)) {
            sensorsClickEvent("购买")
            showLiveRecommendDialog(true)
        }
        liveInputManager.initLayout(
            findViewById<LiveImInputLayout>(R.id.ll_live_im_input_root),
            findViewById<LinearLayout>(R.id.ll_live_im_edt_root),
            true
        )
        liveInputManager.setAskCallback {
            findViewById<CheckBox>(R.id.cb_live_portrait_ask).isChecked = it
        }
        onClick(findViewById<TextView>(R.id.tv_live_im)) {
            sensorsClickEvent("输入框")
            liveInputManager.showInput()
            // isAsk is copied from the checkbox after the input opens; the callback above syncs
            // the checkbox the other way.
            liveInputManager.isAsk = findViewById<CheckBox>(R.id.cb_live_portrait_ask).isChecked
        }
        // Ask and like are exclusive only one way: checking ask unchecks like, but unchecking ask
        // leaves like unchanged.
        findViewById<CheckBox>(R.id.cb_live_portrait_ask).setOnCheckedChangeListener { _, isChecked ->
            liveInputManager.isAsk = isChecked
            if (isChecked) {
                findViewById<CheckBox>(R.id.cb_live_portrait_like).isChecked = !isChecked
            }
        }
        onClick(findViewById<com.hjq.shape.view.ShapeTextView>(R.id.tv_live_portrait_cls)) {
            goneContainerUi()
        }
        onClick(findViewById<com.hjq.shape.view.ShapeTextView>(R.id.tv_live_portrait_cls_not)) {
            showContainerUI()
        }
        onClick(findViewById<ImageView>(R.id.iv_live_portrait_send_picture)) {
            liveInputManager.sendPicture(PictureCallback(this@LivePortraitActivity))
        }
        // This listener always returns false, so the icon's own touch and click handling still
        // runs. The like animation starts 300 ms after the finger lifts, and any exception here is
        // ignored.
        findViewById<ImageView>(R.id.iv_live_im_like).setOnTouchListener { view, event ->
            try {
                when (event.action) {
                    MotionEvent.ACTION_UP -> {
                        postDelayed(300) {
                            startPlayLike()
                        }
                    }
                }
            } catch (e: Exception) {
            }
            return@setOnTouchListener false
        }


        // Child ids have to be registered here, or the adapter never calls the click and
        // long-click listeners below for them.
        findViewById<MsgListView>(R.id.rlv_live_portrait_msg)?.msgListAdapter?.addChildClickViewIds(
            R.id.iv_item_msg_image,
            R.id.tv_item_msg_web,
            R.id.iv_item_msg,
            R.id.tv_item_msg,
            R.id.ll_item_msg_text_root
        )
        findViewById<MsgListView>(R.id.rlv_live_portrait_msg)?.msgListAdapter?.addChildLongClickViewIds(
            R.id.iv_item_msg_image,
            R.id.iv_item_msg,
            R.id.tv_item_msg,
            R.id.tv_item_msg_web
        )
        // A failed cast or any other exception is swallowed, so a bad item makes the tap do
        // nothing.
        findViewById<MsgListView>(R.id.rlv_live_portrait_msg)?.msgListAdapter?.setOnItemChildClickListener { adapter, view, position ->
            try {
                val msgBean = adapter.getItem(position) as IMNetMsgBean
                when (view.id) {
                    R.id.iv_item_msg_image, R.id.iv_item_msg -> {
                        msgBean.imBean?.let {
                            it.stringData?.let { url ->
                                AppRouter.Bigimage.navigation(
                                    this,
                                    listOf<String>(url),
                                    0,
                                    LottieAnimationView::class.java.simpleName
                                )
                            }
                        }
                    }
                    R.id.tv_item_msg, R.id.ll_item_msg_text_root -> {
                        msgBean.imBean?.let {
                            if (it.productBean != null) {
                                sensorsClickEvent("链接")
                                showLiveImRecommendDetailMainFragment(it.productBean.toJson(), true)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
            }
        }
        findViewById<MsgListView>(R.id.rlv_live_portrait_msg)?.msgListAdapter?.setOnItemChildLongClickListener { adapter, view, position ->
            try {
                val msgBean = adapter.getItem(position) as IMNetMsgBean
                when (view.id) {
                    R.id.iv_item_msg_image -> {
                        msgBean.imBean?.let {
                            // Image messages get the long-press menu only for managers or for
                            // messages that can be withdrawn, and all four menu flags are false.
                            // Text and other message views always get the menu with all flags
                            // true.
                            if (mIsManager || it.msgCanWithdraw) {
                                getLiveMsgLongClickMenu(msgBean.imBean!!, view, false, false, false, false)
                            }
                        }
                    }
                    R.id.iv_item_msg, R.id.tv_item_msg, R.id.tv_item_msg_web -> {
                        msgBean.imBean?.let {
                            getLiveMsgLongClickMenu(it, view, true, true, true, true)
                        }
                    }
                }
            } catch (e: Exception) {
            }
            // The long press is always reported as consumed, even when no menu is shown.
            return@setOnItemChildLongClickListener true
        }
        findViewById<MsgListView>(R.id.rlv_live_portrait_msg).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Once the list has scrolled to the bottom, the new-message hint is hidden.
                if (findViewById<MsgListView>(R.id.rlv_live_portrait_msg)?.msgIsAtBottom() == true) {
                    viewGone(findViewById<TextView>(R.id.tv_live_portrait_msg_new))
                }
            }
        })
        // Any touch on the list stops the scroll timer; returning false keeps normal scrolling
        // working.
        findViewById<MsgListView>(R.id.rlv_live_portrait_msg).setOnTouchListener { v, event ->
            stopScrollTimer()
            false
        }
        // The product is matched by id in liveProductList; if no entry matches, nothing happens
        // beyond the statistics call. For type 1, an already bought item with a non-zero
        // app_product_type opens the learn-or-look dialog instead of paying. Otherwise a coupon is
        // claimed first when both ticket flags are 1, then payment starts. Type 2 is passed to the
        // presenter, and other types do nothing.
        onClick(findViewById<TextView>(R.id.tv_live_im_recommend_course_btn)) {
            sensorsClickEvent("购买")
            curProductMsgBean?.let {
                statisticRecommendProductClick(it)
                liveProductList.firstOrNull { pb->pb.id==it.id }?.let { productBean ->
                    LogUtil.i(productBean.toJson().toString())
                    if (productBean.broadcast_product_type == 1) {
                        if (productBean.is_buy == 1 && productBean.app_product_type != 0) {
                            showLearnOrLookDialog(
                                productBean.is_logistics,
                                productBean.app_product_type,
                                productBean.app_product_id,
                                productBean.show_page
                            )
                            return@onClick
                        }
                        // 直播间购物优惠券领取入口
                        if (productBean.ticket_is_show == 1 && productBean.ticket_button_show == 1) {
                            receiveCoupon(
                                productBean.ticket_id.toString()
                            )
                        }
                        payWithAddress(productBean, true)
                    } else if (productBean.broadcast_product_type == 2) {
                        mPresenter.checkProduct(liveId, productBean.id, true)
                    }
                }
            }
        }
        // On the card itself, type 1 opens the detail view and every other type goes to the
        // presenter check. Only type 1 and type 2 are handled on the button.
        onClick(findViewById<ConstraintLayout>(R.id.cl_live_im_recommend_course_root)) {
            sensorsClickEvent("购买")
            curProductMsgBean?.let{
                statisticRecommendProductClick(it)
                liveProductList.firstOrNull { pb->pb.id==it.id }?.let {pd->
                    if (pd.broadcast_product_type == 1) {
                        showLiveImRecommendDetailMainFragment(pd.toJson(), true)
                        return@onClick
                    }
                    mPresenter.checkProduct(liveId, pd.id, true)
                }
            }
        }
        onClick(findViewById<ImageView>(R.id.iv_live_call)) {
            XXPermissions.with(this@LivePortraitActivity)
                .permission(Permission.RECORD_AUDIO)
                .permission(Permission.CAMERA)
                .request(PermissionCallback(this@LivePortraitActivity))
        }
        onClick(findViewById<ShapeImageView>(R.id.iv_live_portrait_more)) {
            // The dialog is created once and reused. Its resolution and touPing options are set
            // again on every open, so they follow the current state.
            if (livePortraitMoreDialog == null) {
                livePortraitMoreDialog = LivePortraitMoreDialog.newInstance()
                livePortraitMoreDialog?.setResolutionCheckedCallback(ResolutionCheckedCallback(this@LivePortraitActivity))
            }
            livePortraitMoreDialog?.run {
                setShowResolution(isShowResolutionInDialog())
                setShowTouPing(isShowTouPingInDialog())
                show(supportFragmentManager)
            }
        }
        onClick(findViewById<LottieAnimationView>(R.id.anim_view_live_portrait_raffle_entrance)) {
            showRaffleActivityDialog()
        }
        onClick(findViewById<TextView>(R.id.tv_live_portrait_msg_new)) {
            findViewById<MsgListView>(R.id.rlv_live_portrait_msg)?.scrollToNew(100)
            findViewById<MsgListView>(R.id.rlv_live_portrait_msg)?.scrollToNew(300)
            viewGone(findViewById<TextView>(R.id.tv_live_portrait_msg_new))
        }
        // The stored message is cleared after the jump, so this hint needs a new mention before it
        // can scroll again.
        onClick(findViewById<TextView>(R.id.tv_live_portrait_msg_at)) {
            findViewById<MsgListView>(R.id.rlv_live_portrait_msg)?.scrollToMsg(atMeMsgBean)
            viewGone(findViewById<TextView>(R.id.tv_live_portrait_msg_at))
            atMeMsgBean = null
        }
        onClick(findViewById<ImageView>(R.id.iv_live_portrait_map_menu)) {
            showLiveMapMenu(findViewById<ImageView>(R.id.iv_live_portrait_map_menu), true)
        }

        onClick(findViewById<LinearLayout>(R.id.ll_live_portrait_hand_up)) {
            mPresenter.raiseHandApply(liveId)
        }
        onClick(findViewById<ShapeTextView>(R.id.tv_live_portrait_hand_up_hint)) {
            // Each tap replaces the field with a new dialog.
            liveHandUpListDialog = LiveHandUpListDialog.newInstance().setLiveId(liveId)
            liveHandUpListDialog?.setHandUpHintMsgCallback(HandUpHintMsgCallback(this@LivePortraitActivity))
            liveHandUpListDialog?.show(supportFragmentManager)
        }

        onClick(findViewById<com.hjq.shape.view.ShapeTextView>(R.id.tv_live_portrait_cls)) {
            goneContainerUi()
        }
        onClick(findViewById<com.hjq.shape.view.ShapeTextView>(R.id.tv_live_portrait_cls_not)) {
            showContainerUI()
        }
    }
}
