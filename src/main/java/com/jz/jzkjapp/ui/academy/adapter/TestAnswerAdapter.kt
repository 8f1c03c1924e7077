/*
 * Shows a question's answer options, each a list whose first element is the option letter and
 * second its text. The option at position selected gets the activated check and the highlight card
 * color.
 */
package com.jz.jzkjapp.ui.academy.adapter

import android.widget.ImageView
import androidx.cardview.widget.CardView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R

class TestAnswerAdapter(data: MutableList<List<String>>?) :
    BaseQuickAdapter<List<String>, BaseViewHolder>(R.layout.item_academy_test_answer, data) {

    /**
     * -1 matches no position, so nothing is highlighted. Changing it does not redraw rows by
     * itself; they change only when rebound.
     */
    var selected = -1

    override fun convert(helper: BaseViewHolder, item: List<String>) {
        // Each option needs at least two elements; for example, ["A","Yes"] shows "A. Yes". An
        // empty or one-element list throws here.
        helper.setText(R.id.tv_item_answer_title, item.first() + ". " + item[1])
        val cvBg = helper.getView<CardView>(R.id.cv_item_bg)
        helper.getView<ImageView>(R.id.iv_item_ischeck).isActivated = selected == helper.adapterPosition
        if (selected == helper.adapterPosition) {
            cvBg.setCardBackgroundColor(context.resources.getColor(R.color.color_E4FAFA))
        } else
            cvBg.setCardBackgroundColor(context.resources.getColor(R.color.color_F5F8FA))
    }
}
