/*
 * Binds a bean shop list row. The title gets an inline replenishment badge when goods_status is
 * not 1. Cover margins scale with the measured width of the cover background, so the cover is laid
 * out once with the last known width. It is laid out again after the row has been laid out and
 * measured.
 */
package com.jz.jzkjapp.ui.academy.adapter

import android.graphics.BitmapFactory
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.extension.insertDrawableToTextView
import com.jz.jzkjapp.extension.toJZInt
import com.jz.jzkjapp.model.PeasShopListBean
import com.jz.jzkjapp.ui.adapter.base.JzQuickAdapter
import com.melrenia.des.extension.dpToPx
import com.melrenia.des.extension.formatNum

/**
 * 知豆商城Item
 */
class PeasShopListAdapter(data: MutableList<PeasShopListBean.ListBean>) :
        JzQuickAdapter<PeasShopListBean.ListBean, BaseViewHolder>(R.layout.item_peas_shop_list, data) {

    private val peasItemImageManager by lazy { PeasItemImageManager() }
    /**
     * One width for the whole adapter, 0 until some row has been measured, then overwritten by
     * each row's later measurement.
     */
    private var coverBgWidth = 0

    override fun convert(holder: BaseViewHolder, item: PeasShopListBean.ListBean) {
        holder.setText(
                R.id.tv_item_peas_shop_exchange_person,
                "${item.change_num.formatNum()} 人已兑换"
        )
        holder.setText(R.id.tv_item_peas_shop_peas, item.price)
        holder.getView<TextView>(R.id.tv_item_peas_shop_title).apply {
            // Items not in status 1 get the badge at 108 by 48. Others get an empty drawable at 0
            // by 0, so recycled rows lose any old badge.
            if (item.goods_status != 1) {
                insertDrawableToTextView(
                        this,
                        item.name ?: "",
                        BitmapFactory.decodeResource(
                                this.context.resources,
                                R.mipmap.icon_item_peas_shop_rank_title_replenishment
                        ),
                        108, 48, false
                )
            } else {
                insertDrawableToTextView(
                        this,
                        item.name ?: "",
                        BitmapFactory.decodeResource(this.resources, R.drawable.empty_drawable),
                        0,0, false
                )
            }
        }

        // Using an earlier row's width avoids showing the cover with stale constraints before the
        // post runs. The posted block runs after layout, when the background width is real.
        if(coverBgWidth > 0 ) coverInit(holder, item)
        holder.itemView.post {
            coverBgWidth = holder.getView<ImageView>(R.id.iv_item_peas_shop_cover_bg).width
            coverInit(holder, item)
        }
    }

    /**
     * Course cover margins are proportional: with a 337px background the margin is 81px per side.
     * At 500px, 500*81/337 is 120 after integer division. Live courses use a fixed 20dp.
     */
    private fun coverInit(holder: BaseViewHolder, item: PeasShopListBean.ListBean){
        peasItemImageManager.initImageSize(
            holder.getView(R.id.iv_item_peas_shop_cover), item.cover ?: "",
            item.goods_type?.toJZInt(),
            item.product_type?.toJZInt(),
            holder.getView(R.id.iv_item_peas_shop_cover_shadow),
            //父布局
            R.id.iv_item_peas_shop_cover_bg,
            holder.getView<ConstraintLayout>(R.id.layout_item_peas_shop),
            //本身控件
            R.id.iv_item_peas_shop_cover,
            //横图/竖图/在线课程通用
            coverBgWidth * 81 / 337, "87:125",
            //直播课
            20f.dpToPx(), "127:68",
            //微课
            coverBgWidth * 81 / 337, "87:118",
            //默认
            0, "1:1"
        )
    }
}
