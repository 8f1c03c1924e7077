/*
 * Binds one book of a study plan, with an expandable list of its chapters. It shows the public
 * label, banner, name, author and brief, then a progress text chosen from the unlock status and
 * the studied and total part counts. The item's isCheck flag drives the expand text, the arrow
 * rotation and the visibility of the divider and chapter list. The chapter list is refilled from
 * item.chapters on every bind.
 */
package com.jz.jzkjapp.ui.academy.adapter

import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.AcademyStudyPlanBookBean
import com.jz.jzkjapp.widget.view.StudyPlanBookChildListView
import com.melrenia.des.extension.load

class StudyPlanBookListAdapter(data: MutableList<AcademyStudyPlanBookBean>) :
    BaseQuickAdapter<AcademyStudyPlanBookBean, BaseViewHolder>(R.layout.item_study_plan_book, data) {

    override fun convert(helper: BaseViewHolder, item: AcademyStudyPlanBookBean) {
        // The label is gone when is_public is 0 and shown for any other value.
        helper.setGone(R.id.tv_item_study_plan_study_label, item.is_public == 0)
        helper.getView<ImageView>(R.id.iv_item_study_plan_study_image)
            .load((if (item.book_banner?.startsWith("http") == false) "https:" else "") + item.book_banner)
        helper.setText(R.id.tv_item_study_plan_study_name, item.book_name)
        helper.setText(R.id.tv_item_study_plan_dean_name, item.book_author)
        helper.setText(R.id.tv_item_study_plan_description, item.book_brief)
        // For status 1, equal studied and total counts show 已学完 in grey. Otherwise, for example
        // studyPart 3 of totalPart 10 shows 已学习3/10节 in the FF5233 colour. Any other status shows
        // 未解锁 in grey.
        if (item.status == 1) {
            if (item.studyPart == item.totalPart) {
                helper.setText(R.id.tv_item_study_plan_progress, "已学完")
                helper.setTextColor(
                    R.id.tv_item_study_plan_progress,
                    ContextCompat.getColor(context, R.color.color_B2B6B6)
                )
            } else {
                helper.setText(
                    R.id.tv_item_study_plan_progress,
                    "已学习" + item.studyPart.toString() + "/" + item.totalPart.toString() + "节"
                )
                helper.setTextColor(
                    R.id.tv_item_study_plan_progress,
                    ContextCompat.getColor(context, R.color.color_FF5233)
                )
            }
        } else {
            helper.setText(R.id.tv_item_study_plan_progress, "未解锁")
            helper.setTextColor(
                R.id.tv_item_study_plan_progress,
                ContextCompat.getColor(context, R.color.color_B2B6B6)
            )
        }

        // A rotation of 180 turns the arrow over for the expanded state, and 0 restores it.
        if (item.isCheck) { //展开
            helper.setText(R.id.tv_item_study_plan_more, "收起")
            helper.getView<ImageView>(R.id.iv_item_study_plan_more).rotation = 180F
        } else {
            helper.setText(R.id.tv_item_study_plan_more, "展开")
            helper.getView<ImageView>(R.id.iv_item_study_plan_more).rotation = 0F
        }

        // Both views are gone while the row is collapsed, yet the chapters below are still loaded
        // into the hidden list on each bind.
        helper.setGone(R.id.line_item_study_plan, !item.isCheck)
        helper.setGone(R.id.rlv_item_study_plan, !item.isCheck)

        val childList = helper.getView<StudyPlanBookChildListView>(R.id.rlv_item_study_plan)
        // A null or empty chapters list empties the child view, so a rebound holder does not keep
        // the previous book's chapters.
        if (item.chapters != null && item.chapters.size > 0) {
            childList.clean()
            val itemSource = item.chapters
            childList.addAll(itemSource)
            childList.update()
        } else {
            childList.clean()
            childList.update()
        }
    }

}
