package com.jz.jzkjapp.ui.live.detail.portrait

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.jz.jzkjapp.R
import com.jz.jzkjapp.extension.setSpan
import com.jz.jzkjapp.model.IMCustomMsgBean
import com.jz.jzkjapp.ui.live.base.BaseLiveActivity
import com.jz.jzkjapp.ui.live.detail.manager.LiveIMManager
import com.jz.jzkjapp.ui.live.detail.manager.LiveProductInfoTools
import com.jz.jzkjapp.widget.dialog.live.LiveCouponDialog
import com.jz.jzkjapp.widget.view.shape.ShapeTextView
import com.melrenia.des.extension.addMidLine
import com.melrenia.des.extension.loadNormal
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.toPrice
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewShow
import com.melrenia.des.extension.viewVisible

class LivePortraitActivity :
    BaseLiveActivity<LivePortraitPresenter>(),
    LivePortraitView,
    LiveIMManager.LiveIMEventListener,
    LiveIMManager.LiveGroupEventListener {

    /**
     * 优惠券
     */
    private var couponDialog: LiveCouponDialog? = null
    private var curProductMsgBean: IMCustomMsgBean.Product? = null
    /**
     * These flags are read and written from more than one method and may be touched across
     * threads.
     */
    @Volatile
    private var isShowCouponCardAnim = false
    @Volatile
    private var isShowProductCardAnim = false

    /**
     * Each list is a FIFO queue, and its head is the item being shown.
     */
    private val couponDialogEventList = mutableListOf<IMCustomMsgBean.Ticket>()

    private val couponCardEventList = mutableListOf<IMCustomMsgBean.Ticket>()

    private val productEventList = mutableListOf<IMCustomMsgBean.Product>()

    private fun initRecommendProductCard(bean: IMCustomMsgBean.Product) {
        // A product not in the current live list is dropped from the queue, and its card is never
        // shown.
        val bean1 = getLiveProductList().find { it.id == bean.id }
        if (bean1 == null) {
            productEventList.remove(bean)
            // The flag stays true while other product events remain queued.
            isShowProductCardAnim = productEventList.isNotEmpty()
            return
        }
        curProductMsgBean = bean
        findViewById<TextView>(R.id.tv_live_im_recommend_course_tips)?.let {
            it.text = buildString {
                append(getLiveInfoBean()?.teacher_name ?: "")
                append("老师给大家推荐了")
            }
        }
        findViewById<ImageView>(R.id.iv_live_im_recommend_course)?.let {
            it.loadNormal(bean1.cover ?: "")
        }
        findViewById<TextView>(R.id.tv_live_im_recommend_course_title)?.let {
            it.text = bean1.app_product_name ?: ""
        }
        // Prices show only when broadcast_product_type is 1 and the product is unbought or
        // app_product_type is 0.
        if (bean1.broadcast_product_type == 1 && (bean1.is_buy == 0 || bean1.app_product_type == 0)) {
            findViewById<TextView>(R.id.tv_live_im_recommend_course_price)?.let {
                it.viewVisible()
            }
            findViewById<TextView>(R.id.tv_live_im_recommend_course_original_price)?.let {
                // The struck-through original price needs a ticket. It then shows if
                // ticket_is_show is 1, or if ticket_is_show and ticket_button_show are both 0.
                it.viewShow(
                    bean1.ticket_id != 0 &&
                            (
                                    (bean1.ticket_is_show == 1) ||
                                            (bean1.ticket_is_show == 0 && bean1.ticket_button_show == 0)

                                    )
                )
            }
            findViewById<TextView>(R.id.tv_live_im_recommend_course_price)
                ?.let {
                    it.text = LiveProductInfoTools.getFinalPrice(bean1)
                }
            findViewById<TextView>(R.id.tv_live_im_recommend_course_original_price)
                ?.let {
                    it.text = "¥" + bean1.price.toPrice()
                }
            findViewById<TextView>(R.id.tv_live_im_recommend_course_original_price)
                ?.addMidLine()
        } else {
            findViewById<TextView>(R.id.tv_live_im_recommend_course_price)?.let {
                it.viewGone()
            }
            findViewById<TextView>(R.id.tv_live_im_recommend_course_original_price)?.let {
                it.viewGone()
            }
        }
        findViewById<TextView>(R.id.tv_live_im_recommend_course_btn)?.let {
            it.text = LiveProductInfoTools.getBtnText(bean1)
        }
        findViewById<TextView>(R.id.tv_live_im_recommend_course_btn)?.let {
            it.setTextColor(ContextCompat.getColor(this, LiveProductInfoTools.getBtnTextColor(bean1)))
        }
        findViewById<TextView>(R.id.tv_live_im_recommend_course_btn)?.let {
            it.background = ContextCompat.getDrawable(this, LiveProductInfoTools.getBtnBackground(bean1))
        }

        findViewById<ImageView>(R.id.iv_live_im_recommend_course_close)?.let {
            it.onClick {
                findViewById<LinearLayout>(R.id.ll_live_im_recommend_course_root)?.let { recommendRoot ->
                    recommendRoot.viewGone()
                }
                // Closing clears the flag and dequeues this event, so showProductCard can present
                // the next one.
                isShowProductCardAnim = false
                productEventList.remove(bean)
            }
        }
        findViewById<LinearLayout>(R.id.ll_live_im_recommend_course_root)?.let { recommendRoot ->


            recommendRoot.viewVisible()
        } ?: run {
            // Without a root view the event is discarded, so it cannot block the queue.
            productEventList.remove(bean)
        }
        // The shown event is still in the list, so the flag stays true until the card is closed.
        isShowProductCardAnim = productEventList.isNotEmpty()

    }

    private fun initRecommendCouponCard(bean: IMCustomMsgBean.Ticket) {
        findViewById<TextView>(R.id.tv_live_im_recommend_coupon_tips)?.let {
            it.text = buildString {
                append(getLiveInfoBean()?.teacher_name ?: "")
                append("老师给大家推荐了")
            }
        }
        findViewById<TextView>(R.id.tv_live_im_recommend_coupon_count)?.let {
            it.text = "满${bean.price_limit}元可使用"
        }
        findViewById<TextView>(R.id.tv_live_im_recommend_coupon_count)?.let {
            // This colours the threshold digits, e.g. price_limit 100 gives "满100元可使用" with "100"
            // highlighted.
            it.setSpan(
                "${bean.price_limit}",
                R.color.color_FFD349,
                false,
                null
            )
        }
        findViewById<TextView>(R.id.tv_live_im_recommend_coupon_title)?.let {
            it.viewShow(bean.is_show_name == 1)
        }
        findViewById<TextView>(R.id.tv_live_im_recommend_coupon_title)?.let {
            it.text = (bean.name ?: "")
        }
        findViewById<TextView>(R.id.tv_item_live_im_right_coupon_price)?.let {
            it.text = bean.value.toPrice() ?: ""
        }
        // The status is read once here. Both click handlers keep this value as it was when the
        // card was bound.
        val couponStatus = getLiveCouponStatus(bean.id.toString())

        updateCouponCardWithCouponStatus(couponStatus)

        findViewById<ImageView>(R.id.iv_live_im_recommend_coupon_close)?.let {
            it.onClick {
                findViewById<LinearLayout>(R.id.ll_live_im_recommend_coupon_root)?.let { couponRoot ->
                    couponRoot.viewGone()
                }
                // Closing frees the coupon slot and removes this ticket from its queue.
                isShowCouponCardAnim = false
                couponCardEventList.remove(bean)
            }
        }
        findViewById<ShapeTextView>(R.id.btn_live_im_recommend_coupon)?.let {
            it.onClick(
                RecommendCouponButtonClick(
                    couponStatus,
                    this,
                    bean
                )
            )
        }
        findViewById<RelativeLayout>(R.id.rl_live_im_recommend_coupon_root)?.let {
            it.onClick(
                RecommendCouponRootClick(
                    couponStatus,
                    this,
                    bean
                )
            )
        }
        findViewById<LinearLayout>(R.id.ll_live_im_recommend_coupon_root)?.let {
            it.viewVisible()
        }
    }


    /**
     * 根据优惠券状态更新优惠券卡片UI
     */
    internal fun updateCouponCardWithCouponStatus(couponStatus: Int) {
        // 1. 控制"已领取"标签的显示/隐藏
        findViewById<ImageView>(R.id.iv_live_im_recommend_coupon_receive)?.let {
            // 仅当优惠券是"未使用(1)"或"已使用(2)"时显示"已领取"图标
            it.viewShow(couponStatus in 1..2)
        }

        // 2. 根据优惠券状态动态设置按钮样式（背景色、文字、文字颜色）
        when (couponStatus) {
            1 -> {
                // 未使用：按钮显示渐变背景+"立即使用"文字+白色文字
                findViewById<ShapeTextView?>(R.id.btn_live_im_recommend_coupon)?.apply {
                    setGradientBackground(
                        Color.parseColor("#ffe454"),
                        Color.parseColor("#ffbf42"),
                        GradientDrawable.Orientation.LEFT_RIGHT
                    )
                    text = "立即使用"
                    setTextColor(Color.WHITE)
                }
            }

            2 -> {
                // 已使用：按钮显示白色背景+"已使用"文字+红色文字
                findViewById<ShapeTextView?>(R.id.btn_live_im_recommend_coupon)?.apply {
                    setBgColor(Color.WHITE)
                    text = "已使用"
                    setTextColor(Color.parseColor("#FF2814"))
                }
            }

            else -> {
                // 未领取等其他状态：按钮显示渐变背景+"领取使用"文字+白色文字
                findViewById<ShapeTextView?>(R.id.btn_live_im_recommend_coupon)?.apply {
                    setGradientBackground(
                        Color.parseColor("#ffe454"),
                        Color.parseColor("#ffbf42"),
                        GradientDrawable.Orientation.LEFT_RIGHT
                    )
                    text = "领取使用"
                    setTextColor(Color.WHITE)
                }
            }
        }
    }

    /**
     * 优惠券弹窗显示逻辑
     */
    private fun showCouponDialog() {
        // Only one coupon dialog exists at a time; a new one is built only after dismissCallback
        // has set couponDialog back to null. An empty queue also returns here.
        if (couponDialogEventList.isEmpty() || couponDialog != null) return
        couponDialog = LiveCouponDialog.newInstance().apply {
            this.bean = couponDialogEventList.firstOrNull()
            // An empty id is passed when the queue head has no id.
            this.couponStatus = getLiveCouponStatus(couponDialogEventList.firstOrNull()?.id?.toString() ?: "")
            activityCouponTitle = if (
                getLiveInfoBean()?.is_activity_anniversary == 1
            ) {
                "送您周年庆专场优惠券"
            } else {
                ""
            }
            // Clearing the reference lets the next queued ticket open its own dialog.
            dismissCallback = {
                couponDialog = null
            }
            // receiveCoupon is called on every click. A follow-up dialog opens only if the goods
            // id resolves: status 2 (used) opens the home dialog, any other status the pay dialog.
            // The dialog closes in every case.
            clickCallback = {
                receiveCoupon(this.bean?.id?.toString() ?: "")
                val itemBean = getGoodsListBeanById(this.bean?.goods_id ?: "")
                if (itemBean != null) {
                    if (this.couponStatus == 2) {
                        showToHomeDialog()
                    } else
                        showPayDialog(itemBean, false)
                }
                dismissAllowingStateLoss()
            }
        }
        couponDialog?.show(supportFragmentManager)
        // The dialog already holds the queue head, so it is dropped only after show; the empty
        // check at entry keeps removeAt(0) from throwing.
        couponDialogEventList.removeAt(0)
    }

    /**
     * Both card methods lock the same monitor, so checking and setting the two flags cannot
     * interleave between them. This keeps a product card and a coupon card from starting together.
     */
    @Synchronized
    private fun showProductCard() {
        if (this.productEventList.isEmpty() || isShowProductCardAnim || isShowCouponCardAnim) return
        // The flag is set before the card is built because initRecommendProductCard may set it
        // again from the queue state.
        isShowProductCardAnim = true
        val itemBean = this.productEventList.firstOrNull()
        if (itemBean != null) initRecommendProductCard(itemBean)
    }

    @Synchronized
    private fun showCouponCard() {
        if (this.couponCardEventList.isEmpty() || isShowCouponCardAnim || isShowProductCardAnim) return
        isShowCouponCardAnim = true
        val itemBean = this.couponCardEventList.firstOrNull()
        if (itemBean != null) initRecommendCouponCard(itemBean)
    }

}
