/*
 * Binds each CommonBookBean to item_big_brother_inner, filling the cover, name, description and
 * read count with a fixed suffix. It works on the list passed in by reference, so changes the
 * activity makes show after a notify.
 */
package com.jz.jzkjapp.ui.jzvip.bigbrother

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.CommonBookBean
import com.jz.jzkjapp.widget.view.page.utils.getDp
import com.melrenia.des.extension.load

class BigBrotherAdapter(data: MutableList<CommonBookBean>) :
    BaseQuickAdapter<CommonBookBean, BaseViewHolder>(R.layout.item_big_brother_inner, data) {

    override fun convert(holder: BaseViewHolder, item: CommonBookBean) {
        holder.getView<ImageView>(R.id.book_cover_iv).load(item.cover, 3.getDp())
        holder.setText(R.id.name_tv, item.name)
        holder.setText(R.id.desc_tv, item.desc)
        holder.setText(R.id.num_tv, "${item.read_count}人已学")
    }
}
