/*
 * Draws one question's options as "letter. text" rows. The row whose letter equals the question's
 * select value gets the activated check and the darker text color; every other row gets the grey
 * color.
 */
package com.jz.jzkjapp.ui.academy.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.AcademyTestResultBean

class TestResultAnalysisOptionAdapter(data: MutableList<MutableList<String>>?) :
    BaseQuickAdapter<MutableList<String>, BaseViewHolder>(R.layout.item_academy_test_analysis_option, data) {

    /**
     * Must be assigned before rows are bound, since convert reads bean.select and an unset
     * lateinit throws.
     */
    lateinit var bean: AcademyTestResultBean.ListBean

    override fun convert(helper: BaseViewHolder, item: MutableList<String>) {
        helper.setText(R.id.tv_item_answer_title, item.first() + ". " + item[1])
        // The match is exact string equality; for example, option ["B", …] is marked only when
        // select is "B".
        helper.getView<ImageView>(R.id.iv_item_ischeck).isActivated = item.first() == bean.select
        if (item.first() == bean.select)
            helper.setTextColor(R.id.tv_item_answer_title, context.resources.getColor(R.color.color_243030))
        else
            helper.setTextColor(R.id.tv_item_answer_title, context.resources.getColor(R.color.color_8A8E8E))
    }
}
