/*
 * Renders one row per catalogue month, each holding a nested CataloguePlanChildListView of week
 * rows. Tapping a week's ll_item_study_plan_more toggles that week's isCheck, redraws only that
 * inner row, and reports the change through moreCallBack. selectedByBookId walks months, then
 * weeks, then chapters, marking the matching book, and redraws the whole list.
 */
package com.jz.jzkjapp.ui.academy.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.CatalogueBean
import com.jz.jzkjapp.widget.view.CataloguePlanChildListView

class CataloguePlanListAdapter(data: MutableList<CatalogueBean.MonthList>) :
    BaseQuickAdapter<CatalogueBean.MonthList, BaseViewHolder>(R.layout.item_catalogue_plan, data) {

    /**
     * Receives the new expanded state, the month row's layout position, and the week's position
     * within that month.
     */
    var moreCallBack: ((Boolean,Int,Int) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: CatalogueBean.MonthList) {
        holder.setText(R.id.tv_item_study_plan_title, item.name)

        // The subtitle is hidden when meanings is null or empty.
        holder.setGone(R.id.tv_item_study_plan_subtitle, item.meanings?.isEmpty() ?: true)
        holder.setText(R.id.tv_item_study_plan_subtitle, item.meanings)

        val view: CataloguePlanChildListView = holder.getView(R.id.rlv_item_study_plan_book)
        // Clearing comes before any refill. A month with null or empty week_list therefore shows
        // an empty child list rather than stale weeks.
        view.clean()

        item.week_list?.let {
            if ( it.isNotEmpty()) {
                view.addAll(it.toMutableList())
                view.update()
                // The listener is set again on every bind. Positions are read when the click
                // happens, through holder.layoutPosition and childPosition.
                view.listAdapter.setOnItemChildClickListener { _, clickView, childPosition ->
                    if (clickView.id == R.id.ll_item_study_plan_more) {
                        // The week is read from the child view's current list, which holds the
                        // week objects just added, so the flip changes the item that is shown.
                        val dataChild = view.list[childPosition]
                        dataChild.isCheck = !dataChild.isCheck
                        view.listAdapter.notifyItemChanged(childPosition)
                        moreCallBack?.invoke(dataChild.isCheck,holder.layoutPosition,childPosition)
                    }
                }
            }
        }


    }


    /**
     * Only the chapter whose book_id equals bookId ends up selected, because every other chapter
     * is reset to false.
     */
    fun selectedByBookId(bookId:String){
        data.forEach { node->
            node.week_list?.forEach { item->
                item.chapters?.forEach { it->
                    it.isSelected = it.book_id == bookId
                }
            }
        }
        notifyDataSetChanged()
    }


}
