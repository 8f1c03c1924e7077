/*
 * Binds one study-plan book row: banner, public label, name, author, brief, a progress line and an
 * expand/collapse control. The row's layout follows the item's isCheck flag, which this adapter
 * only reads. When isCheck is true, the divider and the nested chapter view are shown, and the
 * toggle reads as collapse with its arrow turned 180 degrees. Otherwise all of these are reset.
 * The nested view is refilled on every bind, always in the order clean, addAll, update.
 */
package com.jz.jzkjapp.ui.academy.adapter

import android.annotation.SuppressLint
import android.text.Html
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.AcademyStudyPlanBookBean
import com.jz.jzkjapp.widget.view.StudyPlanBookChildListViewBonus
import com.melrenia.des.extension.load

class StudyPlanBookListBonusAdapter(data: MutableList<AcademyStudyPlanBookBean>) :
        BaseQuickAdapter<AcademyStudyPlanBookBean, BaseViewHolder>(R.layout.item_study_plan_book_bonus, data) {
    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: AcademyStudyPlanBookBean) {
        val ivStudyImage = helper.getView<ImageView>(R.id.iv_item_study_plan_study_image)
        // Banner URLs without a scheme get an "https:" prefix
        ivStudyImage.load((if (item.book_banner?.startsWith("http") == false) "https:" else "") + item.book_banner)
        // The label is hidden only when is_public is exactly 0. Any other value shows it.
        helper.setGone(R.id.tv_item_study_plan_study_label, item.is_public == 0)
        helper.setText(R.id.tv_item_study_plan_study_name, item.book_name)
        helper.setText(R.id.tv_item_study_plan_dean_name, item.book_author)
        helper.setText(R.id.tv_item_study_plan_description, item.book_brief)
        // Status 1 formats the progress string with two arguments, studied and total parts; for
        // example, 3 and 10 pass "3" and "10". Any other status formats the not-started string
        // with only the total. The result is parsed as HTML, so the string resource may carry
        // markup.
        if (item.status == 1) {
            helper.setText(R.id.tv_item_study_plan_progress, Html.fromHtml(String.format(context.getString(R.string.academy_study_progress), item.studyPart.toString(), item.totalPart.toString())))
        } else {
            helper.setText(R.id.tv_item_study_plan_progress, Html.fromHtml(String.format(context.getString(R.string.academy_study_not_start), item.totalPart.toString())))
        }
        // Both branches set the text and the rotation, so a recycled holder never keeps the
        // previous book's arrow state.
        if (item.isCheck) {
            helper.setText(R.id.tv_item_study_plan_more, "收起")
            helper.getView<ImageView>(R.id.iv_item_study_plan_more).rotation = 180F
        } else {
            helper.setText(R.id.tv_item_study_plan_more, "展开")
            helper.getView<ImageView>(R.id.iv_item_study_plan_more).rotation = 0F
        }
        // The divider and the chapter list are both tied to isCheck and reset in both directions
        // on every bind.
        helper.setGone(R.id.line_item_study_plan, !item.isCheck)
        helper.setGone(R.id.rlv_item_study_plan, !item.isCheck)
        val rlv = helper.getView<StudyPlanBookChildListViewBonus>(R.id.rlv_item_study_plan)
        // The child view is cleared and refilled when there are chapters. With null or empty
        // chapters it is emptied, so a rebound holder does not keep the previous book's chapters.
        if (item.chapters != null && item.chapters.isNotEmpty()) {
            rlv.clean()
            rlv.addAll(item.chapters)
            rlv.update()
        } else {
            rlv.clean()
            rlv.update()
        }
    }
}
