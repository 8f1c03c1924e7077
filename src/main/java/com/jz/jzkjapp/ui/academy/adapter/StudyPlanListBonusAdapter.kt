/*
 * Binds study-plan categories with the bonus row layout and StudyPlanBookListViewBonus as the
 * nested book list. The flow matches StudyPlanListAdapter: category text and image, then the
 * nested list is cleared and refilled with the books. A tap on a book's more control flips that
 * book's isCheck, redraws it and reports the new state to the registered listener. The bonus book
 * row reads that flag to show or hide its chapters.
 */
package com.jz.jzkjapp.ui.academy.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.AcademyStudyPlanListBean
import com.jz.jzkjapp.widget.view.StudyPlanBookListViewBonus
import com.melrenia.des.extension.loadNormal

class StudyPlanListBonusAdapter(data: MutableList<AcademyStudyPlanListBean>) :
        BaseQuickAdapter<AcademyStudyPlanListBean, BaseViewHolder>(R.layout.item_study_plan_bonus, data) {

    /**
     * Null until setOnStudyPlanEventListener is called. Toggling still happens without it.
     */
    private var mListener: OnStudyPlanEventListener? = null

    override fun convert(holder: BaseViewHolder, item: AcademyStudyPlanListBean) {
        holder.setText(R.id.tv_item_study_plan_title, item.category_title)
        holder.setGone(R.id.tv_item_study_plan_subtitle, item.category_brief.isEmpty())
        holder.setText(R.id.tv_item_study_plan_subtitle, item.category_brief)
        // The background view is gone for null or empty category_img, and is loaded only
        // otherwise.
        holder.setGone(R.id.iv_item_study_plan_bg, item.category_img.isNullOrEmpty())
        if (item.category_img.isNullOrEmpty().not())
            holder.getViewOrNull<ImageView>(R.id.iv_item_study_plan_bg)?.loadNormal(item.category_img
                    ?: "", 10)
        var rlv = holder.getView<StudyPlanBookListViewBonus>(R.id.rlv_item_study_plan_book)
        // clean comes before addAll so a reused holder shows only this category's books.
        rlv.clean()
        rlv.addAll(item.books)
        rlv.update()
        // Rebinding replaces this listener, so a tap always uses the current nested view. The plan
        // position is read from the holder at tap time.
        rlv.listAdapter.setOnItemChildClickListener { _, view, i ->
            when (view.id) {
                R.id.ll_item_study_plan_more -> {
                    // The flag is flipped on the book in the nested list itself, and the notify
                    // makes the bonus book adapter rebind that row with its chapters shown or
                    // hidden.
                    rlv.list[i].isCheck = rlv.list[i].isCheck.not()
                    rlv.listAdapter.notifyItemChanged(i)
                    mListener?.onShowChapterMore(rlv.list[i].isCheck, holder.layoutPosition, i)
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
