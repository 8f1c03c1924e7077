/*
 * Binds each product of a video topic: cover, name, current price, and an original price with a
 * strike line that is hidden when it adds nothing.
 */
package com.jz.jzkjapp.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.VideoTopicDetailBean
import com.jz.jzkjapp.ui.adapter.base.JzQuickAdapter
import com.melrenia.des.extension.addMidLine
import com.melrenia.des.extension.loadNormal
import com.melrenia.des.extension.toPrice

/**
 * 视频专题关联的商品：封面、名称、现价和划线原价（与现价相同时不显示），点击打开商品详情。
 */
class VideoTopicProductAdapter(data: List<VideoTopicDetailBean.ProductBean>) :
    JzQuickAdapter<VideoTopicDetailBean.ProductBean, BaseViewHolder>(R.layout.item_video_topic_product, data) {

    override fun convert(holder: BaseViewHolder, item: VideoTopicDetailBean.ProductBean) {
        holder.getView<ImageView>(R.id.iv_item_video_topic_product_cover).loadNormal(item.cover, 4)
        holder.setText(R.id.tv_item_video_topic_product_title, item.name)
        // Both prices pass through toPrice before the ¥ sign is added.
        holder.setText(R.id.tv_item_video_topic_product_price, "¥${item.price.toPrice()}")
        holder.getView<TextView>(R.id.tv_item_video_topic_product_original_price).run {
            text = "¥${item.original_price.toPrice()}"
            addMidLine()
        }
        // The original price is hidden when it is empty or equals price as a string. This means
        // "10" and "10.00" count as different.
        holder.setGone(
            R.id.tv_item_video_topic_product_original_price,
            item.original_price.isEmpty() || item.original_price == item.price
        )
    }
}
