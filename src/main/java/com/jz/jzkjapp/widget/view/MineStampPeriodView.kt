/*
 * Fills an inflated stamp-period card from a MineStampPeriodBean: avatar, nickname, share text, a
 * greeting with an optional icon, a score image, a calendar list and a study list. setData is the
 * only entry point, and it builds fresh adapters on each call. The calendar list nests three
 * adapters: one block per month, an optional weekday header, and a grid of days. The study list
 * draws a timeline whose connector lines and point colors depend on each row's position.
 */
package com.jz.jzkjapp.widget.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.extension.insertDrawableToTextView
import com.jz.jzkjapp.model.MineStampPeriodBean
import com.jz.jzkjapp.ui.adapter.base.JzQuickAdapter
import com.jz.jzkjapp.utils.TextUtils
import com.jz.jzkjapp.widget.view.shape.ShapeImageView
import com.melrenia.des.extension.addSpaceDivider
import com.melrenia.des.extension.dpToPx
import com.melrenia.des.extension.loadCircle
import com.melrenia.des.extension.loadNormal
import com.melrenia.des.extension.viewShowOrInvisible

class MineStampPeriodView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    init {
        initView()
    }

    private fun initView() {
        LayoutInflater.from(context).inflate(R.layout.viewgroup_mine_stamp_period, this)
    }

    /**
     * A null bean leaves every view as it was, so earlier content stays on screen.
     */
    fun setData(bean: MineStampPeriodBean?) {
        if (bean != null) {
            findViewById<ImageView>(R.id.iv_viewgroup_mine_stamp_period_avatar).loadCircle(bean.avatarurl)
            findViewById<TextView>(R.id.tv_viewgroup_mine_stamp_period_nickname).text = bean.nickname
            findViewById<TextView>(R.id.tv_viewgroup_mine_stamp_period_describe).text = bean.share_text

            findViewById<TextView>(R.id.tv_iv_viewgroup_mine_stamp_period_calendar_title).apply {
                text = bean.greet_text
                if (!bean.greet_icon.isNullOrEmpty()) {
                    // The icon loads as a bitmap capped at 48x48, and the text is set again once
                    // the bitmap arrives. Until then only the plain greet_text shows.
                    Glide.with(context)
                        .asBitmap().load(bean.greet_icon).apply(RequestOptions().override(48,48)).into(object :
                            SimpleTarget<Bitmap>() {
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?,
                            ) {
                                // Skips the update if the view's context is gone when the load
                                // finishes.
                                context ?: return
                                insertDrawableToTextView(bean.greet_text,resource,48,48)
                            }
                        })
                }
            }
            // The score group's visibility depends only on whether score is non-empty. The score
            // string itself is then loaded as an image.
            findViewById<Group>(R.id.group_viewgroup_mine_stamp_period_score).viewShowOrInvisible(!bean.score.isNullOrEmpty())
            findViewById<ImageView>(R.id.iv_viewgroup_mine_stamp_period_score).apply {
                loadNormal(bean.score)
            }
            findViewById<RecyclerView>(R.id.rv_viewgroup_mine_stamp_period_calendar).apply {
                // The raw calendar entries go through transformCalendarList first. Each resulting
                // element becomes one month block in MineStampPeriodCalendarAdapter.
                adapter = MineStampPeriodCalendarAdapter(MineStampPeriodBean.transformCalendarList(bean.calendar.toMutableList()))
                addSpaceDivider(22f,false)
                (adapter as? MineStampPeriodCalendarAdapter)?.addFooterView(LayoutInflater.from(context).inflate(R.layout.viewgroup_mine_stamp_period_calendar_foot,null).apply {
                    findViewById<TextView>(R.id.tv_foot_study_time).text = "本次共打卡 ${bean.study_days} 天"
                })
            }
            findViewById<RecyclerView>(R.id.rv_viewgroup_mine_stamp_period).apply {
                adapter = MineStampPeriodAdapter(bean.study_data.toMutableList())
            }
        }
    }

    /**
     * Binds one study entry per row as a vertical timeline with a title, recent text, a styled day
     * count and a colored point.
     */
    class MineStampPeriodAdapter(data: MutableList<MineStampPeriodBean.StudyData>) : JzQuickAdapter<MineStampPeriodBean.StudyData, BaseViewHolder>(R.layout.item_mine_stamp_period, data) {
        override fun convert(holder: BaseViewHolder, item: MineStampPeriodBean.StudyData) {
            holder.setText(R.id.tv_item_mine_study_daily_share_book_name, item.title)
            holder.setText(R.id.tv_item_mine_study_daily_share_book_describe, item.recent_text)
            // The {days} placeholder is replaced by the day value padded with two spaces on each
            // side. For example, days "12" turns "{days} days" into "  12   days". A null days
            // value leaves the spaces around an empty string.
            val temp = item.days_text.replace("{days}", "  ${ item.days ?: ""}  ")
            // When the day value appears in the text, it is set at 18dp, bold, and in white at
            // about 80% opacity.
            holder.getView<TextView>(R.id.tv_item_mine_study_daily_share_study_time).text = if (temp.contains(item.days ?: "")) {
                TextUtils.getMultiSpannableText(
                    temp,
                    TextUtils.StrStyleParam(item.days ?: "", AbsoluteSizeSpan(18f.dpToPx())),
                    TextUtils.StrStyleParam(item.days ?: "", StyleSpan(Typeface.BOLD)),
                    TextUtils.StrStyleParam(item.days ?: "", ForegroundColorSpan(Color.parseColor("#CCFFFFFF")))
                )
            } else temp
            // The first row hides its top connector and the last row hides its bottom one. A list
            // with a single row hides both.
            holder.setGone(R.id.v_item_mine_study_daily_share_line, holder.layoutPosition == data.size -1)
            holder.setGone(R.id.v_item_mine_study_daily_share_line_top, holder.layoutPosition == 0)
            // Cycles through three consecutive color resources by position
            holder.getView<ShapeImageView>(R.id.iv_item_mine_study_daily_share_point).setBgColor(context.resources.getColor(2131100060 + holder.layoutPosition % 3))
        }
    }

    /**
     * Binds one month block with its title, a week header and a grid of day cells.
     */
    class MineStampPeriodCalendarAdapter(data: MutableList<MineStampPeriodBean.TransformCalendar>) : JzQuickAdapter<MineStampPeriodBean.TransformCalendar,BaseViewHolder>(R.layout.item_mine_stamp_period_calendar, data) {
        override fun convert(holder: BaseViewHolder, item: MineStampPeriodBean.TransformCalendar) {
            holder.setText(R.id.tv_item_mine_stamp_period_calendar_year_month, item.yearMonthTitle)
            // Only the block at position 0 shows the weekday header row.
            holder.setGone(R.id.item_mine_stamp_period_calendar_month_week, holder.layoutPosition != 0)
            holder.getView<RecyclerView>(R.id.item_mine_stamp_period_calendar_month_week).adapter = MineStampPeriodCalendarWeekAdapter(listOf("一","二","三","四","五","六","七").toMutableList())
            holder.getView<RecyclerView>(R.id.rv_item_mine_stamp_period_calendar).apply {
                adapter = MineStampPeriodCalendarDayAdapter(item.calendars.toMutableList())
                // Recycled holders already carry the divider, so this guard keeps spacing from
                // stacking on rebind.
                if (itemDecorationCount == 0) addSpaceDivider(20f,false)
            }
        }
    }

    /**
     * Each item view is expected to be a TextView itself. Any other view is left blank.
     */
    class MineStampPeriodCalendarWeekAdapter(data: MutableList<String>) : JzQuickAdapter<String,BaseViewHolder>(R.layout.item_mine_stamp_period_calendar_week, data) {
        override fun convert(holder: BaseViewHolder, item: String) {
            (holder.itemView as? TextView)?.text = item
        }
    }

    class MineStampPeriodCalendarDayAdapter(data: MutableList<MineStampPeriodBean.DateList>) : JzQuickAdapter<MineStampPeriodBean.DateList,BaseViewHolder>(R.layout.item_mine_stamp_period_calendar_day, data) {
        override fun convert(holder: BaseViewHolder, item: MineStampPeriodBean.DateList) {
            holder.setText(R.id.tv_item_mine_stamp_period_calendar_day, item.date)
            // The study marker shows only when is_study equals the string "1".
            holder.setVisible(R.id.v_item_mine_stamp_period_calendar_day_point, item.is_study == "1")
        }
    }

}
