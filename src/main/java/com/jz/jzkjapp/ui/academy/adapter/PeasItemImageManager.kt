/*
 * Sizes and positions a product cover image inside a ConstraintLayout row, picking margins, aspect
 * ratio, corner radius and background by goods type and product type. The caller passes view IDs
 * and a padding/ratio pair for each layout case. initImageSize clones the row's current
 * constraints and rebuilds only the image's own constraints against a background view. It loads
 * the cover through initCover and applies the set back to the row. It returns the shadow view's
 * visibility through a side effect: shown for course types, hidden otherwise.
 */
package com.jz.jzkjapp.ui.academy.adapter

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.jz.jzkjapp.R
import com.jz.jzkjapp.extension.shapeStrokeBg
import com.melrenia.des.extension.loadNormalNoDef

/**
 * Holds no state, so one instance can be reused for every row of an adapter.
 */
class PeasItemImageManager {

    companion object {
        const val GOODS_TYPE_GOODS = 1//实体商品
        const val GOODS_TYPE_COURSE = 2//在线课程
        const val GOODS_TYPE_COUPON = 3//知豆补货券
        const val GOODS_TYPE_CHECK_IN = 4//补签卡
    }

    /**
     * imageViewRes and coverBgId are view IDs inside root, while imageView is the same image as an
     * object for loading. The h, x and w pairs are the course cases and the default pair covers
     * everything else; each padding is applied as equal left and right margins.
     */
    fun initImageSize(
        imageView: ImageView,
        coverUrl: String,
        goods_type: Int?,
        product_type: Int?,
        coverShadowView: View?,
        coverBgId: Int,
        root: ConstraintLayout,
        imageViewRes : Int,
        hPadding: Int,
        hDimensionRatio: String,
        wPadding: Int,
        wDimensionRatio: String,
        xPadding: Int,
        xDimensionRatio: String,
        defaultPadding: Int,
        defaultDimensionRatio: String
    ) {
        // Cloning keeps the constraints of every other child of root, so only the image's
        // constraints change when the set is applied.
        val set = ConstraintSet()
        set.clone(root)

        // Clearing first stops a recycled row from keeping the margins or ratio of the item it
        // showed before.
        set.clear(imageViewRes)
        // A size of 0 means match-constraint, so the image fills the space between its margins and
        // the dimension ratio decides the other side.
        set.constrainWidth(imageViewRes, 0)
        set.constrainHeight(imageViewRes, 0)
        set.connect(imageViewRes, ConstraintSet.TOP, coverBgId, ConstraintSet.TOP)
        set.connect(imageViewRes, ConstraintSet.BOTTOM, coverBgId, ConstraintSet.BOTTOM)
        // Branches are tried in order, and a null goods_type or product_type falls through to the
        // default. Course product types 1, 2 and 8 use the h pair, 5 uses x, and 3 or 4 use w.
        val normalVis = when {
            goods_type == GOODS_TYPE_COURSE && ((product_type == 1 || product_type == 2) || product_type == 8)-> {
                initCover(imageView, coverUrl)
                //在线课程横图/竖图
                set.connect(
                    imageViewRes, ConstraintSet.LEFT, coverBgId, ConstraintSet.LEFT, hPadding
                )
                set.connect(
                    imageViewRes, ConstraintSet.RIGHT, coverBgId, ConstraintSet.RIGHT, hPadding
                )
                set.setDimensionRatio(imageViewRes, hDimensionRatio)
                View.VISIBLE
            }
            goods_type == GOODS_TYPE_COURSE && product_type == 5 -> {
                //微课
                initCover(imageView, coverUrl)
                set.connect(
                    imageViewRes, ConstraintSet.LEFT, coverBgId, ConstraintSet.LEFT, xPadding
                )
                set.connect(
                    imageViewRes, ConstraintSet.RIGHT, coverBgId, ConstraintSet.RIGHT, xPadding
                )
                set.setDimensionRatio(imageViewRes, xDimensionRatio)
                View.VISIBLE
            }
            goods_type == GOODS_TYPE_COURSE && (product_type == 4 || product_type == 3) -> {
                //直播课
                initCover(imageView, coverUrl, coverCorner = 2, bgColor = R.color.white, padding = 4)
                set.connect(
                    imageViewRes, ConstraintSet.LEFT, coverBgId, ConstraintSet.LEFT, wPadding
                )
                set.connect(
                    imageViewRes, ConstraintSet.RIGHT, coverBgId, ConstraintSet.RIGHT, wPadding
                )
                set.setDimensionRatio(imageViewRes, wDimensionRatio)
                View.VISIBLE
            }
            else -> {
                // Any non-course item, or an unknown course product type, gets corner 1, the
                // default pair and no shadow.
                initCover(imageView, coverUrl, coverCorner = 1)
                set.connect(
                    imageViewRes, ConstraintSet.LEFT, coverBgId, ConstraintSet.LEFT, defaultPadding
                )
                set.connect(
                    imageViewRes,
                    ConstraintSet.RIGHT,
                    coverBgId,
                    ConstraintSet.RIGHT,
                    defaultPadding
                )
                set.setDimensionRatio(imageViewRes, defaultDimensionRatio)
                View.GONE
            }
        }
        // Nothing reaches the layout until this call, so every connect and ratio above must come
        // before it.
        set.applyTo(root)
        coverShadowView?.visibility = normalVis
    }

    /**
     * The defaults (corner 4, transparent background, no inset) are what the first two course
     * branches use. The same coverCorner goes to both the image load and the shaped background, so
     * the two corners match.
     */
    private fun initCover(
        imageView: ImageView,
        cover: String,
        coverCorner: Int = 4,
        bgColor: Int = R.color.transparent,
        padding: Int = 0
    ) {
        imageView.loadNormalNoDef(cover, coverCorner)
        imageView.shapeStrokeBg(
            R.color.transparent,
            coverCorner,
            coverCorner.toFloat(),
            bgColor
        )
        // Padding is set on every call, so a recycled view returns to 0 when the new item needs no
        // inset.
        imageView.setPadding(padding, padding, padding, padding)
    }
}
