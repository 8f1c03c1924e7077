/*
 * A linear layout that paints itself with a rounded-rectangle GradientDrawable built from XML
 * attributes. The drawable takes either one corner radius or four per-corner radii, an optional
 * stroke and a fill color, and on API 23 and later a ripple foreground is added. The drawable is
 * only built when attributes are given, so the setBgColor overloads do nothing on instances
 * created with the one-argument constructor.
 */
package com.jz.jzkjapp.ui.work.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.util.AttributeSet
import androidx.appcompat.widget.LinearLayoutCompat
import com.jz.jzkjapp.R

open class CardLineLayout : LinearLayoutCompat {


    constructor(context: Context) : super(context) {
        initView(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(attrs)
    }


    /**
     * Keeps the drawable used as background so setBgColor can recolor it later. It stays null
     * until initView builds it from attributes.
     */
    private var radiusBg: GradientDrawable? = null

    private fun initView(attrs: AttributeSet?) {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CardLineLayout)
            val solidTopLeftRadius =
                typedArray.getDimension(R.styleable.CardLineLayout_card_line_top_left_radius, 0F)
            val solidTopRightRadius =
                typedArray.getDimension(R.styleable.CardLineLayout_card_line_top_right_radius, 0F)
            val solidBottomLeftRadius =
                typedArray.getDimension(R.styleable.CardLineLayout_card_line_bottom_left_radius, 0F)
            val solidBottomRightRadius =
                typedArray.getDimension(R.styleable.CardLineLayout_card_line_bottom_right_radius, 0F)
            val solidRadius = typedArray.getDimension(R.styleable.CardLineLayout_card_line_radius, 0F)

            val strokeColor = typedArray.getColor(
                R.styleable.CardLineLayout_card_line_stroke_color,
                context.resources.getColor(R.color.transparent)
            )
            val strokeWidth =
                typedArray.getDimension(R.styleable.CardLineLayout_card_line_stroke_width, 0F)
            val solidColor = typedArray.getColor(
                R.styleable.CardLineLayout_card_line_bg_color,
                context.resources.getColor(R.color.transparent)
            )
            // Every attribute is read before recycling, because the TypedArray must not be used
            // afterwards.
            typedArray.recycle()
            try {
                radiusBg = GradientDrawable()
                radiusBg!!.shape = GradientDrawable.RECTANGLE

                // A positive uniform radius overrides the per-corner values; for example,
                // card_line_radius 8dp rounds all four corners by 8dp even if
                // card_line_top_left_radius is set. Otherwise each corner needs an x,y pair, which
                // is why every value is repeated.
                if (solidRadius > 0) {
                    radiusBg!!.cornerRadius = solidRadius
                } else {
                    // 顺序:左上、右上、右下、左下
                    radiusBg!!.cornerRadii = floatArrayOf(
                        solidTopLeftRadius,
                        solidTopLeftRadius,
                        solidTopRightRadius,
                        solidTopRightRadius,
                        solidBottomRightRadius,
                        solidBottomRightRadius,
                        solidBottomLeftRadius,
                        solidBottomLeftRadius
                    )
                }
                // The width is truncated to whole pixels, so 1.6px becomes 1px. A zero width skips
                // the stroke entirely.
                if (strokeWidth > 0) {
                    radiusBg?.setStroke(strokeWidth.toInt(), strokeColor)
                }
                radiusBg!!.setColor(solidColor)
                background = radiusBg
                // View.setForeground is only available from API 23.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    foreground = resources.getDrawable(R.drawable.ripple_common_btn)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * 设置背景颜色
     */

    fun setBgColor(color:Int){
        radiusBg?.let {
            it.setColor(color)
        }
    }

    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse.
     */
    fun setBgColor(color:String){
        radiusBg?.let {
            it.setColor(Color.parseColor(color))
        }
    }

}
