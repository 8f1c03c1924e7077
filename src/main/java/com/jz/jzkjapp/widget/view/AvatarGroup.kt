/*
 * Draws a row of overlapping circular avatars, each ringed by an oval in the stroke colour.
 * setData rebuilds the children from URLs and shifts each one by its index times leftOffset.
 * setAppearance changes the size, offset and stroke of existing children in place and keeps their
 * stacking order. isUp picks which end of the row is drawn on top, and setAppearance reads the
 * value stored by the last setData.
 */
package com.jz.jzkjapp.widget.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView

import com.jz.jzkjapp.widget.view.page.utils.getDp
import com.melrenia.des.extension.loadCircle

class AvatarGroup @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * With the defaults, avatars are 20 dp wide and placed 18 dp apart, so neighbours overlap by 2
     * dp.
     */
    private var imgWidthAndHeight = getDp(20)
    private var leftOffset = getDp(18)
    private var strokeWith = getDp(1)
    private var strokeColor: Int = Color.parseColor("#ffffff")
    private var isUp = true

    fun setData(avatarList: List<String>, maxSize: Int = 5, isUp: Boolean = true) {
        removeAllViews()
        this.isUp = isUp
        avatarList.forEachIndexed { index, url ->
            val avatarView = ImageView(context).apply {
                background = generateImgBg()
                // Padding equal to strokeWith leaves a band of the oval background showing as a
                // ring around the circular image.
                setPadding(strokeWith, strokeWith, strokeWith, strokeWith)
                layoutParams = FrameLayout.LayoutParams(
                    imgWidthAndHeight, imgWidthAndHeight
                ).apply {
                    leftMargin = index * leftOffset
                }
            }
            // FrameLayout draws later children on top: appending puts each new avatar over the one
            // before it, while inserting at 0 leaves the first avatar on top.
            if (!isUp) {
                addView(avatarView, 0)
            } else {
                addView(avatarView)
            }
            avatarView.loadCircle(url)
            // Stops after index maxSize - 1, so maxSize 5 shows at most five avatars; with maxSize
            // 0 or less, one avatar is still added before the check.
            if (index >= maxSize - 1) return
        }
    }

    fun setAppearance(
        imgWidthAndHeight: Int = getDp(20),
        leftOffset: Int = getDp(18),
        strokeWith: Int = getDp(1),
        strokeColor: Int = Color.parseColor("#ffffff")
    ) {
        // The fields are set before the loop because generateImgBg reads strokeColor.
        this.imgWidthAndHeight = imgWidthAndHeight
        this.leftOffset = leftOffset
        this.strokeWith = strokeWith
        this.strokeColor = strokeColor

        // When isUp is false the children are stored in reverse, so child i holds avatar
        // childCount - 1 - i; with three children, child 0 gets a margin of 2 × leftOffset.
        for (i in 0 until childCount) {
            getChildAt(i).apply {
                background = generateImgBg()
                setPadding(strokeWith, strokeWith, strokeWith, strokeWith)
                layoutParams.width = imgWidthAndHeight
                layoutParams.height = imgWidthAndHeight
                (layoutParams as? LayoutParams)?.leftMargin =
                    (if (isUp) i else childCount - 1 - i) * leftOffset
            }
        }
        requestLayout()
    }

    private fun generateImgBg(): Drawable {
        return GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            color = ColorStateList.valueOf(strokeColor)
        }
    }
}
