/*
 * Builds the check-in week strip from timeline items using two view types. Day cells are bound in
 * convert, while MORE cells keep their layout unchanged. A day cell shows 今天 when is_today is "1",
 * or otherwise a weekday worked out from year, month and the last dash-separated part of date.
 * Today's texts use the morning or night accent chosen by mode. The status icon comes from
 * sign_status, and the reward tag from is_reward_icon. setMode only stores the value, so it must
 * be called before binding for the colours to match.
 */
package com.jz.jzkjapp.ui.adapter

import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.CheckInCenterBean
import com.jz.jzkjapp.ui.adapter.base.JzMultiItemQuickAdapter
import com.melrenia.des.extension.viewShow
import java.util.Calendar

/**
 * 打卡中心的当周日历：每天一格（星期、日期、签到状态图标，有奖励的日子带“有奖”标签），今天用早安/晚安
 * 模式的主题色；最后一格（type MORE）为“更多”，点击由页面打开完整日历。
 */
class CheckInCenterCalendarAdapter(data: MutableList<CheckInCenterBean.TimeLine>) :
    JzMultiItemQuickAdapter<CheckInCenterBean.TimeLine, BaseViewHolder>(data) {

    /** CheckInCenterFragment.MODE_MORNING (0) 或 MODE_NIGHT (1) */
    private var mode = 0

    init {
        addItemType(CheckInCenterBean.TimeLine.default, R.layout.item_check_in_center_calendar)
        addItemType(CheckInCenterBean.TimeLine.MORE, R.layout.item_check_in_center_calendar_more)
    }

    /** 设置早安 / 晚安模式（决定今天的颜色）；在设置数据前调用。 */
    fun setMode(mode: Int) {
        this.mode = mode
    }

    override fun convert(holder: BaseViewHolder, item: CheckInCenterBean.TimeLine) {
        // MORE cells have no day views to fill, so they return before any binding.
        if (holder.itemViewType != CheckInCenterBean.TimeLine.default) return
        val isToday = item.is_today == "1"
        holder.setText(R.id.tv_item_check_in_center_calendar_week, if (isToday) "今天" else weekOf(item))
        // Only the part after the last '-' is shown; a date with no '-' is shown whole.
        holder.setText(R.id.tv_item_check_in_center_calendar_date, item.date.substringAfterLast('-'))
        val accent = ContextCompat.getColor(
            context, if (mode == 1) R.color.check_in_award_accent_night else R.color.check_in_award_accent_morning
        )
        val normal = ContextCompat.getColor(context, R.color.color_333333)
        holder.setTextColor(R.id.tv_item_check_in_center_calendar_week, if (isToday) accent else ContextCompat.getColor(context, R.color.color_999999))
        holder.setTextColor(R.id.tv_item_check_in_center_calendar_date, if (isToday) accent else normal)
        holder.getView<ImageView>(R.id.iv_item_check_in_center_calendar_state).setImageResource(
            when (item.sign_status) {
                // Checked days show the clocked icon and reissued days the unclocked icon. Any
                // other status shows a to-clock icon, with a different one for today.
                CheckInCenterBean.SIGN_CHECK -> R.mipmap.icon_clocked
                CheckInCenterBean.SIGN_REISSUE -> R.mipmap.icon_unclocked
                else -> if (isToday) R.mipmap.icon_to_clock else R.mipmap.icon_to_clock_not_today
            }
        )
        holder.getView<android.view.View>(R.id.tv_item_check_in_center_calendar_reward)
            .viewShow(item.is_reward_icon == "1")
    }

    /** 由 year / month / date 算出星期；日期不完整时为空。 */
    private fun weekOf(item: CheckInCenterBean.TimeLine): String {
        // If any part is not a number, the weekday comes back empty instead of throwing.
        val year = item.year.toIntOrNull() ?: return ""
        val month = item.month.toIntOrNull() ?: return ""
        val day = item.date.substringAfterLast('-').toIntOrNull() ?: return ""
        // Calendar months start at 0 while the data's month starts at 1, so month 1 becomes 0
        // (January). The time-of-day fields are left as they are, since only the weekday is read.
        val calendar = Calendar.getInstance().apply { set(year, month - 1, day) }
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 indexes WEEK_NAMES: 1
        // gives 日 and 7 gives 六. Calendar is lenient by default, so an out-of-range day such as 32
        // rolls into the next month instead of failing.
        return WEEK_NAMES[calendar.get(Calendar.DAY_OF_WEEK) - 1]
    }

    companion object {
        private val WEEK_NAMES = arrayOf("日", "一", "二", "三", "四", "五", "六")
    }
}
