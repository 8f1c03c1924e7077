/*
 * Binds horizontal sub-tags, with padding set in code and the selected style taken from isCheck on
 * every bind.
 */
package com.jz.jzkjapp.ui.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.TagListBean
import com.jz.jzkjapp.ui.adapter.base.JzQuickAdapter
import com.melrenia.des.extension.dpToPx

/**
 * 精华书页分类下的子标签（横向）：选中的标签用主题色加粗，其余灰色。
 */
class BookTagListAdapter(data: List<TagListBean>) :
    JzQuickAdapter<TagListBean, BaseViewHolder>(R.layout.item_book_tag, data) {

    override fun convert(holder: BaseViewHolder, item: TagListBean) {
        val tag = holder.getView<TextView>(R.id.tv_item_title)
        tag.text = item.name ?: ""
        // 10dp of horizontal and 6dp of vertical padding is converted to pixels and applied on
        // every bind, replacing any padding set by the layout.
        tag.setPadding(dpToPx(10f), dpToPx(6f), dpToPx(10f), dpToPx(6f))
        tag.paint.isFakeBoldText = item.isCheck
        // Unselected tags return to grey and non-bold, so reused views drop the selected style.
        tag.setTextColor(ContextCompat.getColor(context, if (item.isCheck) R.color.color_00C8C8 else R.color.color_999999))
    }
}
