/*
 * Binds each recommended course card in a live room and works out the shown price from the base
 * price, the purchase discount and the coupon. Title colors follow the orientation. Button text,
 * color and background come from LiveProductInfoTools, and each row starts or clears a light sweep
 * animation and a coupon countdown. Every countdown's disposable is gathered in
 * compositeDisposable, which lives as long as the adapter and is emptied only by cleanDisposables.
 * isPortrait is read inside convert, so a change shows only on rows bound afterwards.
 */
package com.jz.jzkjapp.ui.adapter

import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.LiveInfoBean
import com.jz.jzkjapp.ui.adapter.base.JzQuickAdapter
import com.jz.jzkjapp.ui.live.detail.manager.LiveProductInfoTools
import com.jz.jzkjapp.widget.view.CountdownTimeTextView
import com.melrenia.des.extension.addMidLine
import com.melrenia.des.extension.loadNormal
import com.melrenia.des.extension.toPrice
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewShow
import com.melrenia.des.extension.viewVisible
import io.reactivex.disposables.CompositeDisposable

class LiveRecommendCourseAdapter(data: MutableList<LiveInfoBean.GoodsListBean>) :
    JzQuickAdapter<LiveInfoBean.GoodsListBean, BaseViewHolder>(R.layout.item_live_recommend_course, data) {
    /**
     * Created on first use; it holds the disposables of every bound countdown view until
     * cleanDisposables clears them.
     */
    val compositeDisposable by lazy { CompositeDisposable() }

    var isPortrait = true

    override fun convert(holder: BaseViewHolder, item: LiveInfoBean.GoodsListBean) {
        holder.getView<ImageView>(R.id.iv_item_recommend_course).loadNormal(item.cover)
        // The label shows only when a coupon applies: ticket_id is non-zero and either
        // ticket_is_show is 1, or ticket_is_show and ticket_button_show are both 0. The same test
        // recurs below for the price, the original price and the countdown.
        holder.setGone(
            R.id.iv_item_recommend_course_label,
            !(item.ticket_id != 0 && (item.ticket_is_show == 1 || item.ticket_is_show == 0 && item.ticket_button_show == 0))
        )
        holder.setText(R.id.tv_item_recommend_course_title, item.app_product_name ?: "")
        // Portrait uses a dark title and a grey original price; otherwise both are white, with the
        // original price in a translucent white.
        if (isPortrait) {
            holder.setTextColorRes(R.id.tv_item_recommend_course_title, R.color.color_404856)
            holder.setTextColorRes(
                R.id.tv_item_recommend_course_original_price,
                R.color.color_B2B6B6
            )
        } else {
            holder.setTextColorRes(R.id.tv_item_recommend_course_title, R.color.white)
            holder.setTextColorRes(
                R.id.tv_item_recommend_course_original_price,
                R.color.white_30a
            )
        }

        val priceTextView = holder.getView<TextView>(R.id.tv_item_recommend_course_price)
        if (item.broadcast_product_type == 1) {
            priceTextView.viewVisible()
            // For app_product_type 0 the price always shows as the full price minus the coupon.
            // The coupon is capped at the price, so the result never drops below zero: price 99
            // with ticket_price 20 gives 79, and ticket_price 120 gives 0.
            if (item.app_product_type == 0) {
                // 全价
                val price = item.price ?: 0.00
                // 优惠卷价格
                val couponPrice = if (item.ticket_id != 0 && (item.ticket_is_show == 1 || item.ticket_is_show == 0 && item.ticket_button_show == 0)) {
                    if ((item.ticket_price ?: 0.00) >= price) {
                        price
                    } else {
                        item.ticket_price ?: 0.00
                    }
                } else {
                    0.00
                }
                priceTextView.text = "¥${(price - couponPrice).toPrice()}"
            } else {
                // 是否已经买了该商品，已经购买隐藏商品价格
                if (item.is_buy == 0) {
                    // 未购买
                    if ((item.price ?: 0.00) >= 0) {
                        // 优惠后价格
                        val afterAvgPrice = (item.price ?: 0.00) - if (item.buy_discount_price > 0.00) {
                            item.buy_discount_price
                        } else {
                            0.00
                        }
                        // 优惠卷价格
                        val couponPrice = if (item.ticket_id != 0 && (item.ticket_is_show == 1 || item.ticket_is_show == 0 && item.ticket_button_show == 0)) {
                            if ((item.ticket_price ?: 0.00) >= afterAvgPrice) {
                                afterAvgPrice
                            } else {
                                item.ticket_price ?: 0.00
                            }
                        } else {
                            0.00
                        }
                        priceTextView.text = "¥${(afterAvgPrice - couponPrice).toPrice()}"
                    } else {
                        priceTextView.viewGone()
                    }
                } else {
                    priceTextView.viewGone()
                }
            }
        } else {
            priceTextView.viewGone()
        }


        val originalPriceTextView =
            holder.getView<TextView>(R.id.tv_item_recommend_course_original_price)
        // The struck-through price appears only when a coupon applies and the product is unbought
        // or of type 0; its text is always the undiscounted price.
        originalPriceTextView.viewShow(
            item.ticket_id != 0 && (item.is_buy == 0 || item.app_product_type == 0) &&
                    (item.ticket_is_show == 1 || (item.ticket_is_show == 0 && item.ticket_button_show == 0))
        )
        originalPriceTextView.text =
            StringBuilder("¥").append((item.price ?: 0.00).toPrice()).toString()
        originalPriceTextView.addMidLine()

        val lightImageView = holder.getViewOrNull<ImageView>(R.id.iv_item_recommend_course_btn_light)

        // The sweep runs for broadcast type 1 when the product is type 0 or both ticket flags are
        // 1. Every other row has it stopped and hidden, which matters because recycled holders may
        // still carry a running animation.
        if (item.broadcast_product_type==1
            && (item.app_product_type == 0 || (item.ticket_is_show == 1 && item.ticket_button_show == 1))) {
            setLightAnim(lightImageView)
        } else {
            clearLightAnim(lightImageView)
        }

        val courseStateTextView = holder.getView<TextView>(R.id.tv_item_recommend_course_btn_text)
        val courseStateLayout = holder.getView<LinearLayout>(R.id.ll_item_recommend_course_btn_root)

        courseStateTextView.text = LiveProductInfoTools.getBtnText(item)
        courseStateTextView.setTextColor(
            ContextCompat.getColor(
                context,
                LiveProductInfoTools.getBtnTextColor(item)
            )
        )
        courseStateLayout.background = ContextCompat.getDrawable(
            context,
            LiveProductInfoTools.getBtnBackground(item)
        )

        val countDownTextView = holder.getView<CountdownTimeTextView>(R.id.tv_item_recommend_course_btn_countdown)
        // The current time is cut to whole seconds to match ticket_expire_end; an end 3600 seconds
        // ahead gives 3600.
        val countdown = item.ticket_expire_end - (System.currentTimeMillis() / 1000L)
        if (item.app_product_type == 0) {
            countDownTextView.setTextColor(ContextCompat.getColor(context, R.color.color_401300))
        } else {
            countDownTextView.setTextColor(ContextCompat.getColor(context, R.color.white))
        }
        // The countdown uses the same coupon test plus unbought-or-type-0, and shows only while
        // time remains; zero or negative time hides it.
        if ((item.is_buy == 0 || item.app_product_type == 0) &&
            item.ticket_id != 0 &&
            (item.ticket_is_show == 1 || (item.ticket_is_show == 0 && item.ticket_button_show == 0)) &&
            countdown > 0
        ) {
            countDownTextView.viewVisible()
            countDownTextView.setTextContent("")
            countDownTextView.setTime(countdown.toInt())
            // The view's subscription, if it has one, is kept so that cleanDisposables can stop
            // the timer later.
            countDownTextView.getDisposable()?.let {
                compositeDisposable.add(it)
            }
        } else {
            countDownTextView.viewGone()
        }
    }

    /**
     * CompositeDisposable.clear disposes every collected countdown but leaves the container
     * usable, so later binds can add to it again.
     */
    fun cleanDisposables() {
        compositeDisposable.clear()
    }

    /**
     * A new animation starts only if the view has none, so rebinding the same row does not restart
     * it mid-pass. The four-float TranslateAnimation constructor takes absolute pixel deltas: the
     * view moves from 220 px left to 100 px right over 1.8 s and repeats from the start
     * indefinitely.
     */
    private fun setLightAnim(view: View?) {
        if (view != null) {
            view.viewVisible()
            if (view.animation == null) {
                val translateAnimation = TranslateAnimation(
                    -220f,
                    100f,
                    0f,
                    0f
                ).apply {
                    duration = 1800L
                    repeatCount = Animation.INFINITE
                    repeatMode = Animation.RESTART
                }
                view.startAnimation(translateAnimation)
            }
        }
    }

    /**
     * Hides the view and drops its animation, so a later setLightAnim on the recycled view finds
     * none and starts a fresh one.
     */
    private fun clearLightAnim(view: View?) {
        if (view != null) {
            view.viewGone()
            view.animation?.cancel()
            view.clearAnimation()
        }
    }
}
