/*
 * Fills the coupon card from bean, couponStatus and activityCouponTitle, all read once in
 * initView, so they must be set before showing. A 10-step RxCountDownUtils countdown rewrites the
 * countdown label on each tick and dismisses when it ends. onDismiss cancels the countdown first,
 * so nothing ticks after close, then calls dismissCallback. The action button hands the tap to
 * clickCallback when one is set; otherwise it just closes.
 */
package com.jz.jzkjapp.widget.dialog.live

import android.content.DialogInterface
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseDialog
import com.jz.jzkjapp.model.IMCustomMsgBean
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.toPrice
import com.melrenia.des.extension.viewShow
import com.melrenia.des.utils.RxCountDownUtils

/**
 * A coupon the teacher pushed to the room: its value, threshold and name, and a button whose
 * label follows the claim state (0 领取, 1 使用, 2 已使用). It closes by itself after ten seconds.
 * The values are set before showing, as properties or through the setters.
 */
class LiveCouponDialog : BaseDialog() {

    companion object {
        @JvmStatic
        fun newInstance() = LiveCouponDialog()
    }

    /**
     * When null, the card falls back to the fixed title "直播间专属优惠券", an empty price and a hidden
     * threshold line.
     */
    @JvmField
    var bean: IMCustomMsgBean.Ticket? = null

    /**
     * Any value other than 1 or 2 shows "立即领取".
     */
    @JvmField
    var couponStatus: Int = 0

    /** Title for special events (e.g. the anniversary); empty shows the coupon's name. */
    @JvmField
    var activityCouponTitle: String = ""

    @JvmField
    var dismissCallback: (() -> Unit)? = null

    @JvmField
    var clickCallback: (() -> Unit)? = null

    /**
     * One countdown per dialog: started in initView, cancelled in onDismiss.
     */
    private val countDown = RxCountDownUtils()

    fun setBean(bean: IMCustomMsgBean.Ticket?) {
        this.bean = bean
    }

    fun setCouponStatus(status: Int) {
        couponStatus = status
    }

    fun setDismissCallback(callback: (() -> Unit)?) {
        dismissCallback = callback
    }

    fun setClickCallback(callback: (() -> Unit)?) {
        clickCallback = callback
    }

    override fun getLayout(): Int = R.layout.dialog_live_coupon

    override fun initView(view: View) {
        val ticket = bean
        view.findViewById<TextView>(R.id.tv_dialog_live_coupon_title)?.text =
            activityCouponTitle.ifEmpty { ticket?.name ?: "直播间专属优惠券" }
        view.findViewById<TextView>(R.id.tv_dialog_live_coupon_price)?.text = ticket?.value?.toPrice() ?: ""
        view.findViewById<TextView>(R.id.tv_dialog_live_coupon_limit)?.apply {
            // For example, price_limit "99" gives "满99元可使用".
            text = "满${ticket?.price_limit ?: ""}元可使用"
            // The line is hidden when price_limit is null or empty.
            viewShow(!ticket?.price_limit.isNullOrEmpty())
        }
        view.findViewById<TextView>(R.id.tv_dialog_live_coupon_btn)?.apply {
            text = when (couponStatus) {
                1 -> "立即使用"
                2 -> "已使用"
                else -> "立即领取"
            }
            // When clickCallback is set, invoke returns Unit (not null), so the elvis branch is
            // skipped and the dialog stays open unless the callback closes it. It only
            // self-dismisses when no callback is set.
            onClick { clickCallback?.invoke() ?: dismissAllowingStateLoss() }
        }
        view.findViewById<ImageView>(R.id.iv_dialog_live_coupon_close)?.onClick { dismissAllowingStateLoss() }
        val countdownView = view.findViewById<TextView>(R.id.tv_dialog_live_coupon_countdown)
        countDown.countdown(10, object : RxCountDownUtils.RxCountdownFinishedListener {
            override fun onExecute(elapsed: Long?) {
                // The label shows 10 minus the elapsed count: elapsed 3 gives "7s后自动关闭". A null
                // elapsed shows 10.
                countdownView?.text = "${10 - (elapsed ?: 0L)}s后自动关闭"
            }

            override fun onFinished() {
                // Runs when the 10-step count ends, and goes through the same onDismiss as a
                // manual close.
                dismissAllowingStateLoss()
            }
        })
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setGravity(Gravity.CENTER)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Cancelled before super and before the callback, so no later tick can touch the view or
        // dismiss again.
        countDown.cancel()
        super.onDismiss(dialog)
        // Called on every close path: the button, the close icon and the countdown.
        dismissCallback?.invoke()
    }
}
