/*
 * Binds each exchangeable goods row: it sets the title, sizes the cover through
 * PeasItemImageManager with paddings taken from the measured width of the cover background, then
 * loads the cover image. That width is only known after layout, so convert posts a runnable that
 * stores it in the shared coverBgWidth field and repeats the sizing. Once any row has been
 * measured, later binds also size the cover at once with the stored width.
 */
package com.jz.jzkjapp.ui.academy.adapter

import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.PeasMealBean
import com.jz.jzkjapp.ui.adapter.base.JzQuickAdapter
import com.melrenia.des.extension.dpToPx
import com.melrenia.des.extension.loadNormalNoDef

/**
 * 描述：豆子兑换
 */
class PeasShopMainExchangeAdapter(data: MutableList<PeasMealBean.Goods>) :
    JzQuickAdapter<PeasMealBean.Goods, BaseViewHolder>(
        R.layout.item_peas_shop_main_exchange,
        data
    ) {

    private val peasItemImageManager by lazy { PeasItemImageManager() }
    /**
     * Width in pixels of the cover background, shared by every row. It stays 0 until the first
     * posted runnable has run, so convert skips the immediate sizing until then.
     */
    private var coverBgWidth = 0
    override fun convert(holder: BaseViewHolder, item: PeasMealBean.Goods) {
        holder.getView<TextView>(R.id.tv_item_peas_shop_title).text = item.name
        if (coverBgWidth > 0) {
            coverInit(holder, item)
        }
        // Runs after the item view is laid out, when the measured width is available. It also
        // sizes rows that were bound before the width was known.
        holder.itemView.post {
            coverBgWidth = holder.getView<ImageView>(R.id.iv_item_peas_shop_main_exchange_cover_bg).width
            coverInit(holder, item)
        }
    }

    private fun coverInit(holder: BaseViewHolder, item: PeasMealBean.Goods) {
        val cl = holder.itemView as ConstraintLayout
        val ivCover = holder.getView<ImageView>(R.id.iv_item_peas_shop_main_exchange_cover)
        // The h and x paddings are 51/206 of the background width with integer division, so a
        // width of 300 gives 15300/206 = 74 px. The w padding is a fixed 14 dp, and the default
        // arguments are 0 with a 1:1 ratio.
        peasItemImageManager.initImageSize(
            ivCover,
            item.cover,
            item.goods_type,
            item.product_type,
            holder.getView(R.id.iv_item_peas_shop_main_exchange_cover_shadow),
            R.id.iv_item_peas_shop_main_exchange_cover_bg,
            cl,
            R.id.iv_item_peas_shop_main_exchange_cover,
            hPadding = coverBgWidth * 51 / 206,
            hDimensionRatio = "52:75",
            wPadding = 14f.dpToPx(),
            wDimensionRatio = "75:40",
            xPadding = coverBgWidth * 51 / 206,
            xDimensionRatio = "52:70",
            defaultPadding = 0,
            defaultDimensionRatio = "1:1"
        )
        // Loads the cover for every item except a course with a nonzero product_type. For example,
        // a course with product_type 0 still gets its image loaded here.
        if (!(item.goods_type == PeasItemImageManager.GOODS_TYPE_COURSE && item.product_type != 0)) {
            ivCover.loadNormalNoDef(item.cover, 4)
        }
    }

}
