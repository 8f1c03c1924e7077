/*
 * Binds survey options. The option whose index equals selectPosition gets the theme colour and a
 * visible tick.
 */
package com.jz.jzkjapp.ui.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.PlanSurveyQuestionBean
import com.jz.jzkjapp.ui.adapter.base.JzQuickAdapter
import com.melrenia.des.extension.viewShow

/**
 * 年度学习计划问卷的选项：选中的选项（[selectPosition]）主题色并打勾；-1 表示还没选。
 */
class YearPlanSelectAdapter(data: List<PlanSurveyQuestionBean.OptionBean>) :
    JzQuickAdapter<PlanSurveyQuestionBean.OptionBean, BaseViewHolder>(R.layout.item_year_plan_select, data) {

    /** 选中的选项下标，-1 为未选；设置后刷新。 */
    var selectPosition = -1
        set(value) {
            field = value
            // Every assignment refreshes the whole list, even when the value is unchanged.
            notifyDataSetChanged()
        }

    override fun convert(holder: BaseViewHolder, item: PlanSurveyQuestionBean.OptionBean) {
        // The index excludes headers. With -1 no row matches, so nothing is marked.
        val selected = holder.layoutPosition - headerLayoutCount == selectPosition
        holder.getView<TextView>(R.id.tv_item_year_plan_select).run {
            text = item.title
            setTextColor(ContextCompat.getColor(context, if (selected) R.color.color_00C8C8 else R.color.color_333333))
        }
        // The tick image is set on every row, and only its visibility changes.
        holder.setImageResource(R.id.iv_item_year_plan_select_hook, R.mipmap.ic_selected)
        holder.getView<android.view.View>(R.id.iv_item_year_plan_select_hook).viewShow(selected)
    }
}
