/*
 * Binds one row of the peas ranking list. The first three layout positions get their own
 * background and rank badge resources and a white cover backdrop. Every later row gets a white
 * rounded background, a shared badge and a grey backdrop. The row then shows the price, a rank
 * number and a title, with an inline restock badge when goods_status is not 1. Finally it sizes
 * and loads the cover through PeasItemImageManager, as the exchange list does, but with fixed dp
 * paddings and with goods_type and product_type converted by toJZInt before comparison.
 */
package com.jz.jzkjapp.ui.academy.adapter

import android.graphics.BitmapFactory
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.extension.insertDrawableToTextView
import com.jz.jzkjapp.extension.shapeBg
import com.jz.jzkjapp.extension.toJZInt
import com.jz.jzkjapp.model.PeasShopListBean
import com.jz.jzkjapp.ui.adapter.base.JzQuickAdapter
import com.jz.jzkjapp.widget.view.shape.ShapeImageView
import com.melrenia.des.extension.dpToPx
import com.melrenia.des.extension.keepInt
import com.melrenia.des.extension.loadNormal

/**
 * 描述：豆子排行
 */
class PeasShopRankAdapter(data: MutableList<PeasShopListBean.ListBean>) :
    JzQuickAdapter<PeasShopListBean.ListBean, BaseViewHolder>(R.layout.item_peas_shop_rank, data) {

    private val peasItemImageManager by lazy { PeasItemImageManager() }
    override fun convert(holder: BaseViewHolder, item: PeasShopListBean.ListBean) {
        // layoutPosition is zero-based, so position 0 is shown as rank 1 below and is the first of
        // the three highlighted rows.
        val position = holder.layoutPosition
        if (position == 0 || position == 1 || position == 2) {
            // 前三名的背景和角标资源按名次顺序排列
            holder.getView<ImageView>(R.id.iv_item_peas_shop_rank_bg)
                .setBackgroundResource(2131689567 + position)
            holder.getView<ImageView>(R.id.iv_item_peas_shop_rank)
                .setImageResource(2131690063 + position)
            holder.getView<ShapeImageView>(R.id.iv_item_peas_shop_rank_cover_bg)
                .setBgColor(context.resources.getColor(R.color.white))
        } else {
            // Both branches set the background, badge and backdrop. A recycled holder that moves
            // out of the top three therefore loses its highlighted look.
            holder.getView<View>(R.id.iv_item_peas_shop_rank_bg)
                .shapeBg(R.color.white, 10)
            holder.getView<ImageView>(R.id.iv_item_peas_shop_rank)
                .setImageResource(R.mipmap.icon_item_peas_shop_rank004)
            holder.getView<ShapeImageView>(R.id.iv_item_peas_shop_rank_cover_bg)
                .setBgColor(context.resources.getColor(R.color.color_F3F3F3))
        }
        holder.setText(R.id.tv_item_peas_shop_rank_peas, item.price)
        // keepInt is applied to position + 1, so the fifth row (position 4) formats the number 5.
        holder.getView<TextView>(R.id.tv_item_peas_shop_rank)
            .text = (position + 1).keepInt(2)
        holder.getView<TextView>(R.id.tv_item_peas_shop_rank_title)
            .run {
                // Any goods_status other than 1, including null, decodes the restock badge and
                // passes size arguments 108 and 48. Status 1 passes the empty drawable with zero
                // sizes. Both branches go through the same call, using an empty string when the
                // name is null.
                if (item.goods_status != 1) {
                    insertDrawableToTextView(
                        item.name ?: "",
                        BitmapFactory.decodeResource(
                            context.resources,
                            R.mipmap.icon_item_peas_shop_rank_title_replenishment
                        ),
                        108,
                        48,
                        false
                    )
                } else {
                    insertDrawableToTextView(
                        item.name ?: "",
                        BitmapFactory.decodeResource(
                            resources,
                            R.drawable.empty_drawable
                        ),
                        0,
                        0,
                        false
                    )
                }
            }

        val cl = holder.itemView as ConstraintLayout
        val ivCover = holder.getView<ImageView>(R.id.iv_item_peas_shop_rank_cover)
        // Unlike the exchange list, the h and x paddings here are a fixed 19 dp rather than a
        // share of a measured width, so no posted layout pass is needed. A null cover is passed as
        // an empty string.
        peasItemImageManager.initImageSize(
            ivCover,
            item.cover ?: "",
            item.goods_type?.toJZInt(),
            item.product_type?.toJZInt(),
            holder.getView(R.id.iv_item_peas_shop_cover_shadow),
            R.id.iv_item_peas_shop_rank_cover_bg,
            cl,
            R.id.iv_item_peas_shop_rank_cover,
            hPadding = 19f.dpToPx(),
            hDimensionRatio = "42:60",
            wPadding = 10f.dpToPx(),
            wDimensionRatio = "60:32",
            xPadding = 19f.dpToPx(),
            xDimensionRatio = "42:56",
            defaultPadding = 0,
            defaultDimensionRatio = "1:1"
        )

        // A null goods_type fails the GOODS_TYPE_COURSE test, so the cover is loaded.
        if (!(item.goods_type?.toJZInt() == PeasItemImageManager.GOODS_TYPE_COURSE && item.product_type?.toJZInt() != 0)) {
            // Reached for non-course goods and for courses whose product_type is 0. A course whose
            // product_type is null skips the load, because null != 0 is true.
            ivCover.loadNormal(item.cover ?: "", 4)
        }
    }
}
