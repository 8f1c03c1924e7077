/*
 * Binds one month block of the editor-picked books screen: a month and year heading, then a
 * horizontal list whose child adapter is rebuilt from that month's entries on every bind. A tap on
 * a child entry goes to clickBook of the hosting EditorStrictBooksActivity, found from the list's
 * context. Under any other host the tap does nothing.
 */
package com.jz.jzkjapp.ui.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.EditorStrictBooksMonthListBean
import com.jz.jzkjapp.ui.listenvip.books.EditorStrictBooksActivity
import com.jz.jzkjapp.widget.view.page.utils.getActivity
import com.melrenia.des.extension.addSpaceDivider

/**
 * 编辑严选 - 其他适配器
 */
class EditorStrictBooksAdapter(data: MutableList<EditorStrictBooksMonthListBean.MonthList>) :
        BaseQuickAdapter<EditorStrictBooksMonthListBean.MonthList, BaseViewHolder>(R.layout.item_editor_strict_books_other_month, data) {
    override fun convert(holder: BaseViewHolder, item: EditorStrictBooksMonthListBean.MonthList) {
        item.run {
            holder.setText(R.id.tv_editor_strict_books_other_month_title,month)
            holder.setText(R.id.tv_editor_strict_books_other_month_title2,"/ ${year}")
            val rvParent = holder.getView<RecyclerView>(R.id.rv_editor_strict_books)
            rvParent.layoutManager = LinearLayoutManager(rvParent.context,LinearLayoutManager.HORIZONTAL,false)
            val adapter = EditorStrictBooksChildAdapter(list.toMutableList())
            // Decorations stack on a reused RecyclerView, so the spacing divider is added only
            // when none is present yet.
            if (rvParent.itemDecorationCount == 0) rvParent.addSpaceDivider(11f,true)
            adapter.setOnItemClickListener { _, _, p ->
                val data = list[p]
                (rvParent.getActivity() as? EditorStrictBooksActivity)?.clickBook( data)
            }
            rvParent.adapter = adapter
            holder.setGone(R.id.v_editor_strict_books_line,holder.layoutPosition == data.size)
        }
    }
}
