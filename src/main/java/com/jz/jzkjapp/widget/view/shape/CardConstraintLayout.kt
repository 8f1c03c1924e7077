/*
 * Gives a ConstraintLayout a filled rounded background from its XML attributes and clips its
 * children to that rounded shape. The attribute constructor reads the radius and color, installs
 * an OutlineRoundDrawable and turns on outline clipping.
 */
package com.jz.jzkjapp.widget.view.shape

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.jz.jzkjapp.R

class CardConstraintLayout:ConstraintLayout {
    constructor(context: Context) : this(context,null)

    constructor(context: Context,attributeSet: AttributeSet?):super(context,attributeSet) {
        initView(attributeSet)
    }

    private fun initView(attributeSet: AttributeSet?) {
        // When the layout is created in code without attributes, it gets no background and no
        // clipping.
        attributeSet?.let {
            val typedArray = context.obtainStyledAttributes(it,R.styleable.CardConstraintLayout)
            val radius = typedArray.getDimension(R.styleable.CardConstraintLayout_card_radius,0f)
            //获取背景色
            val backGroundColor = typedArray.getColor(R.styleable.CardConstraintLayout_card_color,Color.TRANSPARENT)
            typedArray.recycle()
            background = OutlineRoundDrawable(radius,backGroundColor)
            clipToOutline = true
        }
    }
}
