package com.jz.jzkjapp.ui.live.detail.landscape.im

import android.Manifest
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.model.IMCustomMsgBean
import com.jz.jzkjapp.model.IMNetMsgBean
import com.jz.jzkjapp.model.LiveIMMsgBean
import com.jz.jzkjapp.model.LiveInfoBean
import com.jz.jzkjapp.ui.adapter.LiveIMMsgAdapter
import com.jz.jzkjapp.ui.live.base.BaseLiveActivity
import com.jz.jzkjapp.ui.live.detail.impl.LiveEventListener
import com.jz.jzkjapp.ui.live.detail.landscape.LiveActivity
import com.jz.jzkjapp.ui.live.detail.manager.LiveIMManager
import com.jz.jzkjapp.widget.dialog.live.LiveHandUpListDialog
import com.jz.jzkjapp.widget.dialog.live.LiveMoreDialog
import com.jz.jzkjapp.widget.view.LiveImInputLayout
import com.jz.jzkjapp.widget.view.RefreshLayout
import com.jz.jzkjapp.widget.view.shape.ShapeTextView
import com.tencent.imsdk.v2.V2TIMManager
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.toJson
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewVisible
import com.melrenia.des.utils.LogUtil
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LiveIMFragment : BaseFragment<LiveIMPresenter>(), LiveIMView, LiveEventListener,
            LiveIMManager.LiveIMEventListener, LiveIMManager.LiveGroupEventListener {

    /**
     * list holds what the adapter shows. totalMsgList keeps every message, so the filter can be
     * undone.
     */
    val list = mutableListOf<LiveIMMsgBean>()

    private var curProductMsgBean: IMCustomMsgBean.Product? = null

    private var liveMoreDialog: LiveMoreDialog? = null

    var liveHandUpListDialog: LiveHandUpListDialog? = null

    private var atMeMsgBean: IMNetMsgBean? = null

    private var totalMsgList = mutableListOf<LiveIMMsgBean>()

    var adapter: LiveIMMsgAdapter? = null

    var bean: LiveInfoBean? = null

    private var isOnlySeeHost = false

    private var liveImSeeAllDrawableTop: Drawable? = null

    private var liveImSeeManagerDrawableTop: Drawable? = null

    var liveId = ""

    private fun initListener() {
        // Pull-to-refresh loads nothing. It shows the ask area, jumps to the newest message,
        // finishes at once and re-enables load more.
        requireView().findViewById<RefreshLayout>(R.id.refresh_live_im).setOnRefreshListener {
            showAsk()
            scrollToNew()
            it.setEnableLoadMore(true)
            it.setNoMoreData(false)
            it.finishRefresh()
        }

        context?.let {
            // setCompoundDrawables uses the drawable's own bounds, so they are set to the
            // intrinsic size here. With zero bounds nothing would be drawn.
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
            // The activated flag holds the only-see-host state. The icon, text and filter below
            // all follow it.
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
                // If the live info is not loaded yet, the toggle flips but the shown list stays as
                // it was.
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
                // Turning the filter off restores every stored message.
                list.clear()
                list.addAll(totalMsgList)
                adapter?.notifyDataSetChanged()
            }

            scrollToNewAuto()
        }
        // 同步输入框
        (activity as? LiveActivity)?.liveInputManager?.apply {
            initLayout(requireView().findViewById<LiveImInputLayout>(R.id.ll_live_im_input_root),
                requireView().findViewById<LinearLayout>(R.id.ll_live_im_edt_root), false)
            // Keeps the ask checkbox in step with the shared input manager.
            setAskCallback {
                requireView().findViewById<CheckBox>(R.id.cb_live_im_ask).isChecked = it
            }
        }
        requireView().findViewById<TextView>(R.id.tv_live_im).onClick {
            (activity as? BaseLiveActivity<*>)?.sensorsClickEvent("输入框", "互动区")
            (activity as? LiveActivity)?.liveInputManager?.apply {
                showInput()
                // The input opens in ask mode when the checkbox is checked.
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
                curProductMsgBean?.let {
                    activity.statisticRecommendProductClick(it)
                    // The pushed product is matched by id against the activity's product list.
                    // With no match the click only records statistics.
                    val bean = activity.liveProductList.firstOrNull { product ->
                        it.id == product.id
                    }
                    bean?.let {
                        LogUtil.i(bean.toJson().toString())
                        // Broadcast type 1 opens the detail page, except app type 5 shown on page
                        // 6 or 8, which goes through checkProduct like type 2. Any other
                        // combination does nothing.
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
                        // Type 1 that is already bought with a non-zero app type offers learn or
                        // look. Otherwise it may claim a coupon and then pays.
                        if (bean.broadcast_product_type == 1) {
                            if (bean.is_buy == 1 && bean.app_product_type != 0) {
                                activity.showLearnOrLookDialog(bean.is_logistics, bean.app_product_type, bean.app_product_id, bean.show_page)
                            } else {
                                if (bean.ticket_is_show == 1 && bean.ticket_button_show == 1) {
                                    activity.receiveCoupon(bean.ticket_id.toString()) { isSuccess ->
                                        if (isSuccess) {
                                            toast(requireActivity(), "领取成功")
                                        } else {
                                            toast(requireActivity(), "您已领取过")
                                        }
                                    }
                                }
                                // Called right after the coupon request, not from its callback, so
                                // payment starts whatever the coupon result is.
                                activity.payWithAddress(bean, true)
                            }
                        }else if ( bean.broadcast_product_type == 2) {
                            mPresenter.checkProduct(liveId, bean.id, true)

                        }
                    }
                }
            }

        }

        // Pulses between 90% and 110% around the centre, 500 ms each way, reversing forever.
        val scaleAnimation = ScaleAnimation(0.9F, 1.1F, 0.9F, 1.1F,
            Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F).apply {
            duration = 500
            repeatMode = Animation.REVERSE
            repeatCount = Animation.INFINITE
        }
        requireView().findViewById<LinearLayout>(R.id.ll_live_im_like).startAnimation(scaleAnimation)
        requireView().findViewById<ImageView>(R.id.iv_live_im_like).setOnTouchListener { v, event ->
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    (activity as? LiveActivity)?.sendLike()
                    requireView().findViewById<ImageView>(R.id.iv_live_im_like).isSelected = true
                }
                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL -> {
                    requireView().findViewById<ImageView>(R.id.iv_live_im_like).isSelected = false
                }
                else -> {
                }
            }
            // Returning false leaves the event for other handling. This listener only sends a like
            // on each press and shows the pressed state.
            false
        }

        requireView().findViewById<TextView>(R.id.tv_live_im_call).onClick {
            XXPermissions.with(this)
                .permission(Manifest.permission.RECORD_AUDIO)
                .permission(Manifest.permission.CAMERA)
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: List<String?>, all: Boolean) {
                        // A partial grant sends the user to the permission settings page. The call
                        // starts only when both audio and camera are granted.
                        if (all) {
                            (activity as? LiveActivity)?.call()
                        } else {
                            XXPermissions.startPermissionActivity(requireActivity(), permissions)
                        }
                    }

                    override fun onDenied(permissions: List<String?>, never: Boolean) {
                        // A plain denial is ignored. Only a permanent denial opens the settings
                        // page.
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
            LiveMoreDialog.newInstance().apply {
                liveMoreDialog = this
                this.setShowPrivateMessagePoint(
                    this@LiveIMFragment.requireView().findViewById<View>(R.id.point_live_im_more)?.visibility == View.VISIBLE)
                // The share button is offered only when is_invitation is 1.
                this.setShowShareBtn(this@LiveIMFragment.bean?.is_invitation == 1)
                this.setClickPrivateMessageCallback {
                    (this@LiveIMFragment.activity as? BaseLiveActivity<*>)?.enterPrivateMessage()
                }
            }.setDismissDialogListener {
                // Drops the reference on dismiss so a closed dialog is not kept.
                liveMoreDialog = null
            }.show((activity as? BaseLiveActivity<*>)?.supportFragmentManager)

        }
        requireView().findViewById<TextView>(R.id.tv_live_im_at_me).onClick {
            atMeMsgBean?.let { atMe ->
                requireView().findViewById<RecyclerView>(R.id.rlv_live_im)?.let {
                    lifecycleScope.launch {
                        val data = it
                        scrollToNew()
                        // Waits for the jump to the newest message to settle before measuring
                        // where the message's view sits.
                        delay(200)
                        val rect = Rect()
                        data.getChildVisibleRect(atMe.rootView, rect, null)
                        var cur = 0
                        val total = list.size
                        // Keep scrolling until the message's bottom-right corner, inset by 10 px,
                        // falls inside the visible rect. The number of tries is capped at the
                        // current list size so the loop always ends.
                        while (!rect.contains(atMe.rootView.right - 10, atMe.rootView.bottom - 10) && cur < total) {
                            delay(100)
                            val emptyHeight = Rect()
                            it.getChildVisibleRect(atMe.rootView, emptyHeight, null)
                            // An unchanged visible height means the view has not moved since the
                            // first measure, so nudge by the remaining gap and flash its selected
                            // state. Any change in height stops the loop.
                            if (rect.height() == emptyHeight.height()) {
                                data.smoothScrollBy(0, atMe.rootView.bottom - rect.bottom)
                                atMe.isSelected = true
                                delay(200)
                                atMe.isSelected = false
                                cur++
                            }else{
                                break
                            }
                        }

                    }
                }
            }
            // The button is hidden and the reference is cleared at once. The coroutine above keeps
            // its own captured reference, so clearing it here does not affect the scroll.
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
                // Each tap creates a new dialog and replaces the stored reference with it.
                val dialog = LiveHandUpListDialog.newInstance().setLiveId(liveId)
                liveHandUpListDialog = dialog
                dialog.setHandUpHintMsgCallback { msg, _ ->
                    if (msg.contains("申请发言")) {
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
                        // Any other message hides both the button and the hint, closes the dialog
                        // and shows the message as a toast.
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
            (activity as? LiveActivity)?.liveInputManager?.sendPicture { message ->
                sendMessage(message, null, null)
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(id: String): LiveIMFragment {
            val fragment = LiveIMFragment()
            val bundle = Bundle()
            bundle.putString("intent_id", id)
            fragment.arguments = bundle
            return fragment
        }
    }

}
