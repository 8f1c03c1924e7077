/*
 * Binds each exchanged item to an item_logistics row: title, exchange time and cover image, plus
 * an action label whose text, colour and background depend on whether the item already has a
 * delivery address.
 */
package com.jz.jzkjapp.ui.main.mine.logistics

import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.LogisticsListBean
import com.jz.jzkjapp.ui.adapter.base.JzQuickAdapter
import com.melrenia.des.extension.load

class LogisticsAdapter(data: MutableList<LogisticsListBean>) : JzQuickAdapter<LogisticsListBean, BaseViewHolder>(R.layout.item_logistics,data) {

    override fun convert(holder: BaseViewHolder, item: LogisticsListBean) {
         holder.setText(R.id.contentTv,item.title) //兑换内容
              .setText(R.id.timeTv,"兑换时间:${item.create_time}") //兑换时间
         holder.getView<ImageView>(R.id.coverIv).load(item.cover,3)
         val detailTv = holder.getView<TextView>(R.id.detailTv)
         // A null or empty address means no delivery info has been given yet, so the label asks
         // the user to fill it in; otherwise it offers to show logistics.
         if (item.address.isNullOrEmpty()){
             detailTv.text = "填写收货信息"
             detailTv.setTextColor(context.resources.getColor(R.color.white))
             detailTv.background = context.resources.getDrawable(R.drawable.select_common_btn_15r)
         }else{
             detailTv.text = "查看物流"
             detailTv.setTextColor(context.resources.getColor(R.color.color_00C8C8))
             detailTv.background = context.resources.getDrawable(R.drawable.shape_bg_e4fafa_25r)
         }
    }
}
