/*
 * Renders a row of calendar days, one cell per day. Each cell shows "今天" or the task day, the
 * date, and a state icon. The icon is a lock when the day is not readable, otherwise a learned or
 * not-learned icon. The cell at checkIndex gets a teal background and white text.
 */
package com.jz.jzkjapp.ui.adapter

import android.annotation.SuppressLint
import android.widget.ImageView
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.StudyCenterCalendarBean

class StudyCenterCalendarAdapter(data: MutableList<StudyCenterCalendarBean.StudyCenterCalendarListBean>) :
    BaseQuickAdapter<StudyCenterCalendarBean.StudyCenterCalendarListBean,
            BaseViewHolder>(R.layout.item_study_center_calendar,data) {

    /**
     * Layout position of the highlighted cell; -1 matches no position, so no cell is highlighted.
     * convert reads it on each bind, so a new value only shows once the affected rows are rebound.
     */
    var checkIndex = -1

    @SuppressLint("UseCompatLoadingForColorStateLists")
    override fun convert(holder: BaseViewHolder, item: StudyCenterCalendarBean.StudyCenterCalendarListBean) {
        holder.setText(R.id.tv_study_center_calendar_day,if (item.is_today().equals("1"))"今天" else item.task_day)

        holder.setText(R.id.tv_study_center_calendar,item.day)
        val iv = holder.getView<ImageView>(R.id.iv_study_center_calendar_state)
        // The flags are compared with the string "1"; any other value counts as false.
        if (item.is_readable().equals("1")) {
            //正常
            if (item.is_learn().equals("1")) {
                // Learned days use check2 when selected and check otherwise; not-learned days use
                // uncheck when selected and uncheck2 otherwise.
                iv.setImageResource(if(checkIndex == holder.layoutPosition)R.mipmap.icon_study_center_calendar_check2 else R.mipmap.icon_study_center_calendar_check)
            } else {
                iv.setImageResource(if(checkIndex == holder.layoutPosition)R.mipmap.icon_study_center_calendar_uncheck else R.mipmap.icon_study_center_calendar_uncheck2)
            }
        } else {
            //无权限锁
            iv.setImageResource(R.mipmap.icon_study_center_calendar_lock)
        }
        val fl = holder.getView<LinearLayout>(R.id.fl_study_center_calendar)

        // Both branches also set the date text colour, so a recycled cell never keeps the
        // highlighted white text.
        var color = if(checkIndex == holder.layoutPosition){
            holder.setTextColorRes(R.id.tv_study_center_calendar,R.color.white)
            fl.context.resources.getColor(R.color.color_00C8C8)
        }else{
            holder.setTextColorRes(R.id.tv_study_center_calendar,R.color.color_333333)
            fl.context.resources.getColor(R.color.transparent)
        }

        fl.setBackgroundColor(color)
    }


}
