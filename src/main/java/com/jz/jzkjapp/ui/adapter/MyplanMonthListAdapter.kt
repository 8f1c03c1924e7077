/*
 * Renders each plan month as a row titled with its key and styles it by isCheck. Checked rows get
 * bold title text, a visible marker, a white background and darker text. Unchecked rows hide the
 * marker and use a transparent background with lighter text.
 */
package com.jz.jzkjapp.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.MonthListBean

class MyplanMonthListAdapter(data: MutableList<MonthListBean>) :
    BaseQuickAdapter<MonthListBean, BaseViewHolder>(R.layout.item_my_plan_months, data) {
    override fun convert(helper: BaseViewHolder, item: MonthListBean) {
        helper.apply {
            // A key of 3 gives the title 第3个月.
            setText(R.id.tv_title_month,"第${item.key}个月")
            getView<TextView>(R.id.tv_title_month).paint.isFakeBoldText = item.isCheck
            setGone(R.id.v_item_is_checked,!item.isCheck)
            if (item.isCheck){
                setBackgroundColor(R.id.lly_item_root,context.resources.getColor(R.color.white))
                setTextColor(R.id.tv_title_month,context.resources.getColor(R.color.color_404856))

            } else{
                setBackgroundColor(R.id.lly_item_root,context.resources.getColor(R.color.transparent))
                setTextColor(R.id.tv_title_month,context.resources.getColor(R.color.color_8A8E8E))

            }
        }
    }
}
