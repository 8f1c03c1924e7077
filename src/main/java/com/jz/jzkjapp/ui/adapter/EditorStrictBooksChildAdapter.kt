/*
 * Binds one editor-picked card in a month's horizontal list: a name, a second line, and a
 * BooksGroup given fixed dp sizes and the entry's book_list.
 */
package com.jz.jzkjapp.ui.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.EditorStrictBooksMonthListBean
import com.jz.jzkjapp.ui.adapter.base.JzQuickAdapter
import com.jz.jzkjapp.widget.view.BooksGroup
import com.jz.jzkjapp.widget.view.page.utils.dp

class EditorStrictBooksChildAdapter(data: MutableList<EditorStrictBooksMonthListBean.MonthBookList>) : JzQuickAdapter<EditorStrictBooksMonthListBean.MonthBookList, BaseViewHolder>(R.layout.item_editor_strict_books_child, data) {

    /**
     * Only the string "1" switches the second line to online_date; any other value, including the
     * default null, shows read_count with a listener-count suffix.
     */
    var isCurrentMonth :String? = null
    override fun convert(holder: BaseViewHolder, item: EditorStrictBooksMonthListBean.MonthBookList) {
        item.run {
            holder.setText(R.id.tv_editor_strict_books_child_title,name)
            holder.setText(R.id.tv_editor_strict_books_child_date,if(isCurrentMonth == "1") online_date else "${read_count}人听过")
            val bg = holder.getView<BooksGroup>(R.id.bg_editor_strict_books_child)
            bg.setAppearance(73.dp,105.dp,0,0,23.dp,0,2.dp)
            bg.setData(book_list,2)
        }
    }

}
