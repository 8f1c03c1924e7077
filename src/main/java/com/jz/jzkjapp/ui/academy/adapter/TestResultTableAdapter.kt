/*
 * Draws one answer-sheet cell per question: its number, the correct answer, and the user's choice
 * only when it differs. Wrong answers get a tinted number and an error color on the correct
 * answer; right answers get neutral colors.
 */
package com.jz.jzkjapp.ui.academy.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.AcademyTestResultBean

class TestResultTableAdapter(data: MutableList<AcademyTestResultBean.ListBean>) :
    BaseQuickAdapter<AcademyTestResultBean.ListBean, BaseViewHolder>(R.layout.item_academy_test_result_table, data) {
    override fun convert(helper: BaseViewHolder, item: AcademyTestResultBean.ListBean) {
        // Cells are numbered from 1 by adapter position.
        helper.setText(R.id.tv_item_num, (helper.adapterPosition + 1).toString())
        helper.setText(R.id.tv_item_answer_title, item.answer.first())
        // The user's answer is hidden when it equals the first correct answer. For example, select
        // "C" with answer ["A"] shows both "A" and "C".
        helper.setGone(R.id.tv_item_my_answer, item.select == item.answer.first())
        helper.setText(R.id.tv_item_my_answer, item.select)

        // Both branches set the number's text and background colors and the answer color, so a
        // recycled cell never keeps the previous question's styling.
        if (item.select != item.answer.first()) {
            helper.setTextColor(R.id.tv_item_num, context.resources.getColor(R.color.color_00C8C8))
            helper.setBackgroundColor(R.id.tv_item_num, context.resources.getColor(R.color.color_E4FAFA))
            helper.setTextColor(R.id.tv_item_answer_title, context.resources.getColor(R.color.color_FF5523))
        } else {
            helper.setBackgroundColor(R.id.tv_item_num, context.resources.getColor(R.color.color_F5F8FA))
            helper.setTextColor(R.id.tv_item_num, context.resources.getColor(R.color.color_8A8E8E))
            helper.setTextColor(R.id.tv_item_answer_title, context.resources.getColor(R.color.color_243030))
        }
    }
}
