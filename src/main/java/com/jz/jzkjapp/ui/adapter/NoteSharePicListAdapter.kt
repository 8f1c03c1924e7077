/*
 * Binds each picture URL of a share poster into a square image; entries may be null.
 */
package com.jz.jzkjapp.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.ui.adapter.base.JzQuickAdapter
import com.melrenia.des.extension.load

/**
 * 分享海报上的笔记配图（至多三张，由调用方截取）：每格一张方形图。
 */
class NoteSharePicListAdapter(data: List<String?>) :
    JzQuickAdapter<String?, BaseViewHolder>(R.layout.item_note_share_pic, data) {

    override fun convert(holder: BaseViewHolder, item: String?) {
        // squareFill sizes the image to the cell's width before the URL is loaded.
        holder.getView<ImageView>(R.id.iv_item_logo).squareFill().load(item, 4)
    }
}
