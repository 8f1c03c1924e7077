/*
 * Lists each question of a test result with a right or wrong icon, the user's answer, the correct
 * answer and the explanation. Each row nests a TestResultAnalysisOptionAdapter that draws the
 * question's options and marks the chosen one. The row's bean is handed to that adapter before it
 * is attached.
 */
package com.jz.jzkjapp.ui.academy.adapter

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.AcademyTestResultBean

class TestResultAnalysisAdapter(data: MutableList<AcademyTestResultBean.ListBean>?) :
    BaseQuickAdapter<AcademyTestResultBean.ListBean, BaseViewHolder>(R.layout.item_academy_test_analysis, data) {
    override fun convert(helper: BaseViewHolder, item: AcademyTestResultBean.ListBean) {
        // result is compared with the string "1". Any other value, null included, takes the
        // wrong-answer icon and color.
        if (item.result == "1") {
            helper.setImageResource(R.id.iv_item_is_right, R.mipmap.icon_right)
            helper.setTextColor(R.id.tv_item_right_answer, context.resources.getColor(R.color.color_00C8C8))
        } else {
            helper.setImageResource(R.id.iv_item_is_right, R.mipmap.icon_wrong)
            helper.setTextColor(R.id.tv_item_right_answer, context.resources.getColor(R.color.color_FF4119))
        }
        // Numbering starts at 1: position 0 shows "1. " plus the title.
        helper.setText(R.id.tv_item_answer_title, (helper.adapterPosition + 1).toString() + ". " + item.title)
        helper.setText(R.id.tv_item_my_answer, "我的答案：" + item.select)
        // Only the first element of answer is shown. An empty answer list throws.
        helper.setText(R.id.tv_item_right_answer, "正确答案：" + item.answer.first())
        helper.setText(R.id.tv_item_analysis, "本题解析：" + item.analysis)
        val rlv = helper.getView<RecyclerView>(R.id.rlv_item_child)
        // A new option adapter is built on every bind. bean is lateinit and read in its convert,
        // so it is assigned before the adapter is set on the RecyclerView.
        val adapter = TestResultAnalysisOptionAdapter(item.option)
        adapter.bean = item
        rlv.adapter = adapter
    }
}
