package com.melrenia.des.views

import android.animation.ArgbEvaluator
import android.content.Context
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.melrenia.des.utils.DensityUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * Tab title for MagicIndicator's CommonNavigator: while the pager scrolls, the text colour blends
 * from [normalColor] to [selectedColor] and the text grows from [minScale] to full size as its tab
 * comes in, and the reverse as it leaves.
 */
class ScaleTransitionPagerTitleView(context: Context?) :
    AppCompatTextView(requireNotNull(context) { "ScaleTransitionPagerTitleView needs a context" }),
    IPagerTitleView {

    var normalColor = 0
    var selectedColor = 0

    /** Scale of an unselected title, 0 to 1. */
    var minScale = 0.75f

    private val evaluator = ArgbEvaluator()

    init {
        gravity = Gravity.CENTER
        val padding = DensityUtil.dp2px(10f)
        setPadding(padding, 0, padding, 0)
        setSingleLine()
    }

    override fun onSelected(index: Int, totalCount: Int) {
        setTextColor(selectedColor)
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        setTextColor(normalColor)
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        setTextColor(evaluator.evaluate(leavePercent, selectedColor, normalColor) as Int)
        val scale = 1.0f + (minScale - 1.0f) * leavePercent
        scaleX = scale
        scaleY = scale
    }

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        setTextColor(evaluator.evaluate(enterPercent, normalColor, selectedColor) as Int)
        val scale = minScale + (1.0f - minScale) * enterPercent
        scaleX = scale
        scaleY = scale
    }
}
