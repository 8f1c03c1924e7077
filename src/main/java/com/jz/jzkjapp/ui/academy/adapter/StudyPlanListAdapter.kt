/*
 * Binds one study-plan category: title, optional subtitle and background image, and a nested
 * StudyPlanBookListView filled with the category's books. A tap on a book's more control in that
 * nested list toggles the book's isCheck and redraws only that row. It then reports the change
 * through the listener given to setOnStudyPlanEventListener. The listener field is read at tap
 * time, so it may be set after rows are bound.
 */
package com.jz.jzkjapp.ui.academy.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.AcademyStudyPlanListBean
import com.jz.jzkjapp.widget.view.StudyPlanBookListView
import com.melrenia.des.extension.loadNormal

class StudyPlanListAdapter(data: MutableList<AcademyStudyPlanListBean>) :
    BaseQuickAdapter<AcademyStudyPlanListBean, BaseViewHolder>(R.layout.item_study_plan, data) {

    /**
     * Null until setOnStudyPlanEventListener is called. Taps still toggle books but report
     * nothing.
     */
    private var mListener: OnStudyPlanEventListener? = null

    override fun convert(holder: BaseViewHolder, item: AcademyStudyPlanListBean) {
        holder.setText(R.id.tv_item_study_plan_title, item.category_title)
        // category_brief is checked with isEmpty, while category_img below is checked with
        // isNullOrEmpty.
        holder.setGone(R.id.tv_item_study_plan_subtitle, item.category_brief.isEmpty())
        holder.setText(R.id.tv_item_study_plan_subtitle, item.category_brief)
        holder.setGone(R.id.iv_item_study_plan_bg, item.category_img.isNullOrEmpty())
        // The image is loaded only when present. The `?: ""` only satisfies the non-null parameter
        // type.
        if (item.category_img.isNullOrEmpty().not())
            holder.getViewOrNull<ImageView>(R.id.iv_item_study_plan_bg)?.loadNormal(item.category_img ?: "", 10)
        var rlv = holder.getView<StudyPlanBookListView>(R.id.rlv_item_study_plan_book)
        // Clearing first keeps a recycled holder from appending this category's books to the
        // previous category's.
        rlv.clean()
        rlv.addAll(item.books)
        rlv.update()
        // The nested click listener is replaced on each bind, so it captures this holder and its
        // nested view. holder.layoutPosition is read when the tap happens, not when the row was
        // bound.
        rlv.listAdapter.setOnItemChildClickListener { _, view, i ->
            when (view.id) {
                // Flips the tapped book's isCheck, then redraws just that book. The listener gets
                // the new state, this category's position and the book index.
                R.id.ll_item_study_plan_more -> {
                    rlv.list[i].isCheck = rlv.list[i].isCheck.not()
                    rlv.listAdapter.notifyItemChanged(i)
                    mListener?.onShowChapterMore(
                        rlv.list[i].isCheck,
                        holder.layoutPosition,
                        i
                    )
                }
            }
        }
    }

    interface OnStudyPlanEventListener {
        fun onShowChapterMore(isShow: Boolean, planPosition: Int, bookPosition: Int)
    }

    fun setOnStudyPlanEventListener(listener: OnStudyPlanEventListener) {
        mListener = listener
    }
}
