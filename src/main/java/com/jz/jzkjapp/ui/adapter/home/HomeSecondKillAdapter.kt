/*
 * Binds flash-sale product cards whose width is set so that two fit across the screen. Each card
 * shows the image, sale price and product name. Depending on is_buy it shows either the purchased
 * button or the not-purchased block, and the empty-cover overlay appears only when sale progress
 * is full.
 */
package com.jz.jzkjapp.ui.adapter.home

import android.view.ViewGroup
import android.widget.ImageView
import com.app.hubert.guide.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.HomeRecommendActivityBean
import com.melrenia.des.extension.dpToPx
import com.melrenia.des.extension.load

//首页套组-秒杀 adapter
class HomeSecondKillAdapter @JvmOverloads constructor(data: MutableList<HomeRecommendActivityBean.SecKillGoodsBean> = mutableListOf()) : BaseQuickAdapter<HomeRecommendActivityBean.SecKillGoodsBean, BaseViewHolder>(R.layout.item_home_second_kill, data) {
    override fun convert(holder: BaseViewHolder, item: HomeRecommendActivityBean.SecKillGoodsBean) {
        // The width is the screen width minus 52dp, halved. For example, a 1080px screen at 3x
        // density gives 52dp = 156px, so (1080 - 156) / 2 = 462px per card.
        holder.itemView.layoutParams = holder.itemView.layoutParams.apply {
            width = ((ScreenUtils.getScreenWidth(context) - 52f.dpToPx()) / 2.0).toInt()
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        holder.getViewOrNull<ImageView>(R.id.iv_item_home_second_kill_cover)?.load(item.img ?: "")
        holder.setText(R.id.tv_item_home_second_kill_price, item.seckill_price ?: "")
        holder.setText(R.id.tv_item_home_second_kill_title, item.product_name ?: "")
        // Only is_buy exactly 0 counts as not purchased; any other value takes the purchased
        // branch.
        if (item.is_buy == 0) { // 0 未购买， 1 已购买
            holder.setGone(R.id.btn_item_home_second_kill_purchased, true)
            holder.setGone(R.id.ll_item_home_second_kill_not_purchased, false)
            // Missing progress info counts as 0.0. The check uses exact equality with 100.0, so a
            // progress of 99.9 keeps the empty-cover group hidden.
            if ((item.progress_info?.progress ?: 0.0) == 100.0) { //进度已满时显示空封面组
                holder.setGone(R.id.group_item_home_second_kill_cover_empty, false)
            } else {
                holder.setGone(R.id.group_item_home_second_kill_cover_empty, true)
            }
        } else {
            holder.setGone(R.id.ll_item_home_second_kill_not_purchased, true)
            holder.setGone(R.id.btn_item_home_second_kill_purchased, false)
        }
    }
}
