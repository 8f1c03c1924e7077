/*
 * Binds one share-list entry into a row: a circular avatar, the nickname, the creation time, and a
 * tag. The tag text comes from status_text, and its background drawable is chosen by the numeric
 * status.
 */
package com.jz.jzkjapp.ui.academy.adapter

import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.AcademyActivityShareBean
import com.melrenia.des.extension.loadCircle

class AcademyShareListAdapter(data: MutableList<AcademyActivityShareBean.ListBean>) :
    BaseQuickAdapter<AcademyActivityShareBean.ListBean, BaseViewHolder>(R.layout.item_my_share_list, data) {

    override fun convert(holder: BaseViewHolder, item: AcademyActivityShareBean.ListBean) {

        loadCircle(holder.getView<ImageView>(R.id.iv_item_my_share_list), item.avatarurl)
        holder.setText(R.id.tv_item_my_share_list_name, item.nickname)
        holder.setText(R.id.tv_item_my_share_list_date, item.create_time)
        val tvTag = holder.getView<TextView>(R.id.tv_item_my_share_list_tag)
        // A null status_text is shown as an empty tag instead of being passed through.
        tvTag.text = item.status_text ?: ""
        // Only statuses 0, 1 and 2 set a background. Any other value leaves whatever background
        // the recycled view already had.
        when (item.status) {
            0 -> {
                tvTag.background = context.getDrawable(R.drawable.shape_bg_fff7e4_1r)
            }
            1 -> {
                tvTag.background = context.getDrawable(R.drawable.shape_bg_ffedeb_1r)
            }
            2 -> {
                tvTag.background = context.getDrawable(R.drawable.shape_bg_ededed_1r)
            }

        }
    }
}
