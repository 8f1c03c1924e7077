package com.jz.jzkjapp.widget.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.StrikethroughSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.jz.jzkjapp.widget.view.shape.ShapeTextView

/**
 * The bottom action bar of detail pages and dialogs: one wide rounded button (buy, study, submit,
 * share ...). A tap anywhere on the bar goes to [OnEventListener.onBtnClick] (or to a click
 * listener set on the bar); a disabled bar shows a faded button and takes no taps.
 * Prices can show on two lines: the price to pay over a struck-through original price.
 */
class BottomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Told when the button is tapped. */
    interface OnEventListener {
        fun onBtnClick()
    }

    private val btn = ShapeTextView(context)

    @DrawableRes
    private var couponBgRes = 0

    init {
        val h = dp(16f).toInt()
        val v = dp(8f).toInt()
        setPadding(h, v, h, v)
        btn.gravity = Gravity.CENTER
        btn.setTextColor(Color.WHITE)
        btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        btn.minHeight = dp(44f).toInt()
        // The bar handles taps; the button only mirrors its pressed/enabled state.
        btn.isClickable = false
        btn.isDuplicateParentStateEnabled = true
        addView(btn, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        // A layout may give the button its word with android:text.
        context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text)).apply { btn.text = getText(0); recycle() }
        useDefaultBackground()
    }

    /** The button's text. */
    var text: CharSequence
        get() = btn.text
        set(value) {
            btn.text = value
        }

    /** The button, e.g. to change its text. */
    fun getBtn(): TextView = btn

    /** Calls [listener] on each tap of the bar. */
    fun setOnEventListener(listener: OnEventListener) {
        setOnClickListener { listener.onBtnClick() }
    }

    /** One line of text on the usual button. */
    fun setText(text: String) {
        useDefaultBackground()
        btn.text = text
    }

    fun setTextColor(color: Int) {
        btn.setTextColor(color)
    }

    /** Fills the button with a gradient from [startColor] to [endColor]. */
    fun setGradientBackground(
        startColor: Int,
        endColor: Int,
        orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT
    ) {
        btn.background = null
        btn.setGradientBackground(startColor, endColor, orientation)
        btn.background?.let { (it as? GradientDrawable)?.cornerRadius = dp(22f) }
    }

    /** Enables or disables the bar (a disabled button is faded and ignores taps). */
    fun setEnable(enable: Boolean) {
        isEnabled = enable
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        btn.isEnabled = enabled
        btn.alpha = if (enabled) 1f else 0.4f
    }

    /**
     * Bought: the button goes back to its usual look for the study action set with [setText].
     * Not bought keeps whatever price layout was set.
     */
    fun setIsBuy(isBuy: Boolean) {
        if (isBuy) {
            couponBgRes = 0
            useDefaultBackground()
        }
    }

    /** Background used while the button shows a discounted or coupon price. */
    fun setWithCouponBtnBg(@DrawableRes res: Int) {
        couponBgRes = res
    }

    /** [price] (e.g. "学员专享 ¥169") over the struck-through [marketPrice] ("市场价 ¥199"). */
    fun setTextWithDiscount(price: String, marketPrice: String) {
        useCouponBackground()
        btn.text = twoLines(price, marketPrice)
    }

    /** "券后价 ¥[price]" over the struck-through "原价 ¥[originPrice]". */
    fun setTextWithCoupon(price: String, originPrice: String) {
        useCouponBackground()
        btn.text = twoLines("券后价 ¥$price", "原价 ¥$originPrice")
    }

    private fun twoLines(main: String, sub: String): CharSequence {
        val builder = SpannableStringBuilder(main).append('\n')
        val start = builder.length
        builder.append(sub)
        builder.setSpan(AbsoluteSizeSpan(11, true), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(StrikethroughSpan(), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return builder
    }

    private fun useCouponBackground() {
        if (couponBgRes != 0) btn.setBackgroundResource(couponBgRes) else useDefaultBackground()
    }

    private fun useDefaultBackground() {
        btn.background = GradientDrawable().apply {
            cornerRadius = dp(22f)
            setColor(THEME_COLOR)
        }
    }

    private fun dp(value: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)

    private companion object {
        /** The app's main green-blue. */
        const val THEME_COLOR = 0xFF00C8C8.toInt()
    }
}
