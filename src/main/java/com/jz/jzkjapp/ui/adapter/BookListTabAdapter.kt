/*
 * Binds category tabs: an icon, a name, and a selected style that depends only on item.isCheck, so
 * the page changes the selection by updating isCheck and rebinding.
 */
package com.jz.jzkjapp.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.TagListBean
import com.jz.jzkjapp.ui.adapter.base.JzQuickAdapter
import com.melrenia.des.extension.loadNoCorpNoDef

/**
 * 精华书页的分类 tab：图标和名称，选中（isCheck）的一项加粗并用主题色。
 */
class BookListTabAdapter(data: List<TagListBean>) :
    JzQuickAdapter<TagListBean, BaseViewHolder>(R.layout.item_book_list_tab, data) {

    override fun convert(holder: BaseViewHolder, item: TagListBean) {
        holder.getView<ImageView>(R.id.iv_item_book_list_tab).loadNoCorpNoDef(item.icon)
        val title = holder.getView<TextView>(R.id.tv_item_book_list_tab)
        // A null name is shown as empty text.
        title.text = item.name ?: ""
        // Bold and colour are both reset on every bind, so a reused view never keeps the selected
        // style of another tab.
        title.paint.isFakeBoldText = item.isCheck
        title.setTextColor(ContextCompat.getColor(context, if (item.isCheck) R.color.color_00C8C8 else R.color.color_333333))
        // The count view is always hidden here.
        holder.setGone(R.id.tv_item_book_list_tab_count, true)
    }
}
