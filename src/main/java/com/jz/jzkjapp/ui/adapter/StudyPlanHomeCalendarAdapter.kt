/*
 * Binds a strip of days, each showing a weekday label and the date, both styled by isCheck. The
 * label is "今天" for today and is otherwise computed from year, month and date. setListOfResult
 * replaces the data and reports whether any day exists.
 */
package com.jz.jzkjapp.ui.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.StudyPlanIndexBean
import com.jz.jzkjapp.ui.adapter.base.JzQuickAdapter
import java.util.Calendar

/**
 * 学习计划首页的横向日历：每天显示星期（今天显示“今天”）和日期，选中的一天（isCheck）主题色背景。
 */
class StudyPlanHomeCalendarAdapter :
    JzQuickAdapter<StudyPlanIndexBean.CalendarBean, BaseViewHolder>(R.layout.item_study_plan_home_calendar) {

    /** 用接口返回的日历替换当前日历；返回 true 表示有日期可显示（页面据此滚到选中的一天）。 */
    fun setListOfResult(list: List<StudyPlanIndexBean.CalendarBean>): Boolean {
        setList(list)
        return list.isNotEmpty()
    }

    override fun convert(holder: BaseViewHolder, item: StudyPlanIndexBean.CalendarBean) {
        holder.setText(R.id.tv_item_study_plan_home_calendar_week, if (item.is_today == 1) "今天" else weekOf(item))
        holder.setText(R.id.tv_item_study_plan_home_calendar_date, item.date)
        val checked = item.isCheck
        holder.getView<TextView>(R.id.tv_item_study_plan_home_calendar_date).run {
            setTextColor(ContextCompat.getColor(context, if (checked) R.color.white else R.color.color_333333))
            // A background of 0 clears the pill from recycled days that are not checked.
            setBackgroundResource(if (checked) R.drawable.shape_bg_00c8c8_25r else 0)
        }
        holder.setTextColor(
            R.id.tv_item_study_plan_home_calendar_week,
            ContextCompat.getColor(context, if (checked) R.color.color_00C8C8 else R.color.color_999999)
        )
    }

    private fun weekOf(item: StudyPlanIndexBean.CalendarBean): String {
        // Any field that does not parse as a number gives an empty label.
        val year = item.year.toIntOrNull() ?: return ""
        val month = item.month.toIntOrNull() ?: return ""
        val day = item.date.toIntOrNull() ?: return ""
        // Calendar months start at 0, so month 3 is set as 2.
        val calendar = Calendar.getInstance().apply { set(year, month - 1, day) }
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 indexes WEEK_NAMES. A
        // Sunday gives 周日.
        return "周" + WEEK_NAMES[calendar.get(Calendar.DAY_OF_WEEK) - 1]
    }

    companion object {
        private val WEEK_NAMES = arrayOf("日", "一", "二", "三", "四", "五", "六")
    }
}
