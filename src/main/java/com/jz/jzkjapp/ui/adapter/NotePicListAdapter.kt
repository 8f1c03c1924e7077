package com.jz.jzkjapp.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.ui.adapter.base.JzQuickAdapter
import com.melrenia.des.extension.load

/**
 * 笔记的配图网格：每格一张方形图，点击由列表打开大图预览。
 */
class NotePicListAdapter(data: List<String>) :
    JzQuickAdapter<String, BaseViewHolder>(R.layout.item_note_pic, data) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.getView<ImageView>(R.id.iv_item_logo).squareFill().load(item, 4)
    }
}

/** Makes a grid cell's image fill the cell width as a square (the item layouts give it a fixed size). */
internal fun ImageView.squareFill(): ImageView = apply {
    scaleType = ImageView.ScaleType.CENTER_CROP
    val parentWidth = (parent as? android.view.View)?.width ?: 0
    if (parentWidth > 0 && (layoutParams.width != parentWidth || layoutParams.height != parentWidth)) {
        layoutParams = layoutParams.apply {
            width = parentWidth
            height = parentWidth
        }
    } else if (parentWidth == 0) {
        // Not laid out yet: size it once the cell has its width.
        post { squareFill() }
    }
}
