/*
 * Binds each purchased book item to a row with its cover, name and a progress line. When
 * learn_progress holds text, the line shows a fixed prefix and that progress in one color;
 * otherwise it shows the audio time in a second color.
 */
package com.jz.jzkjapp.ui.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.MyplanBean
import com.melrenia.des.extension.load

class PurchasedVipWeekBookAdapter(data: MutableList<MyplanBean.ContentBean.BookListBean>) :
    BaseQuickAdapter<MyplanBean.ContentBean.BookListBean, BaseViewHolder>(
        R.layout.item_purchased_vip_week_book,data) {

    override fun convert(holder: BaseViewHolder, item: MyplanBean.ContentBean.BookListBean) {

        holder.getView<ImageView>(R.id.iv_item_pic).load(item.cover,3)
        holder.setText(R.id.tv_item_title, item.name)
        // Null and empty progress both take the audio-time branch. Each branch sets the text and
        // the color together, so a recycled row never keeps the other branch's color.
        if (!item.learn_progress.isNullOrEmpty()){
            holder.setText(R.id.tv_item_progress,"已听"+item.learn_progress)
            holder.setTextColor(R.id.tv_item_progress,context.resources.getColor(R.color.color_00C8C8))
        }else{
            holder.setText(R.id.tv_item_progress,item.audio_time)
            holder.setTextColor(R.id.tv_item_progress,context.resources.getColor(R.color.color_B2B6B6))
        }



    }



}
