/*
 * Renders each answer option of a choice question, prefixed by its letter, with highlight colours
 * when its position appears in selected. NewTestListAdapter sets selected before attaching this
 * adapter and again after each tap.
 */
package com.jz.jzkjapp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.widget.view.shape.ShapeConstraintLayout

class NewTestListAnswerAdapter(data: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_new_test_answer, data) {

    var selected = ""


    override fun convert(helper: BaseViewHolder, item: String) {
        // The letter comes from the adapter position, so the first option reads "A." followed by
        // its text.
        helper.setText(R.id.tv_item_answer_content, getType(helper.adapterPosition) + item)
        val constraintLayout = (helper.itemView as ShapeConstraintLayout)
        // selected is the comma-separated index string kept by NewTestListAdapter; selection is
        // tested by matching whole entries of it.
        if (selected.split(",").map { it.trim() }.contains(helper.adapterPosition.toString())) {//选中
            // Selected options get the highlight text and background colours. The else branch
            // resets both, because recycled rows keep earlier colours otherwise.
            helper.setTextColor(R.id.tv_item_answer_content, constraintLayout.context.resources.getColor(R.color.color_00C8C8))
            constraintLayout.setBgColor(constraintLayout.context.resources.getColor(R.color.color_E5F9F9))
        } else {
            helper.setTextColor(R.id.tv_item_answer_content, constraintLayout.context.resources.getColor(R.color.color_333333))
            constraintLayout.setBgColor(constraintLayout.context.resources.getColor(R.color.color_F7F7F7))
        }
    }

    /**
     * Position 0 maps to "A." and position 2 to "C.".
     */
    fun getType(p: Int): String {
        val listType = mutableListOf<String>()
        for (x in 65..90) {
            listType.add(x.toChar().toString())
        }
        return listType[p] + "."
    }
}
