/*
 * Binds one row per video of a multi-video task, showing its title, duration, listen count, a
 * recent-learn badge and a status icon. The adapter-wide isbuy value together with the item's
 * is_free and is_readable flags decides which badges are visible. For bought, readable items it
 * also decides the icon and the progress text. A tap anywhere on a row is forwarded as an
 * item-child click.
 */
package com.jz.jzkjapp.ui.adapter

import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.CourseTaskListBean
import com.jz.jzkjapp.extension.setSpanColor
import com.jz.jzkjapp.extension.toJZDouble
import com.melrenia.des.extension.formatNum
import com.melrenia.des.extension.onClick

class CoursesCatalogMultiVideoAdapter(
    data: MutableList<CourseTaskListBean.MultiVideoBean> = mutableListOf()
) :
    BaseQuickAdapter<CourseTaskListBean.MultiVideoBean, BaseViewHolder>(
        R.layout.item_courses_catalog_grandchild_multi_video, data
    ) {
    /**
     * Purchase state. 0 means not bought and 1 means bought, and the status-icon logic only
     * handles these two values.
     */
    var isbuy = 0

    override fun convert(holder: BaseViewHolder, item: CourseTaskListBean.MultiVideoBean) {
        holder.setText(R.id.tv_item_courses_catalog_grandchild_title, item.title ?: "")
        holder.setText(R.id.tv_item_courses_catalog_duration, item.video_time ?: "")
        holder.setGone(
            R.id.label_item_courses_catalog_last_learn, item.is_recent_learn != 1
        )
        // The trial badge shows only when the course is not bought and the video is free.
        holder.setGone(R.id.label_item_courses_catalog_try, isbuy != 0 || item.is_free != 1)
        // Progress shows only for bought courses whose video is readable, which matches the branch
        // below that fills in its text.
        holder.setGone(
            R.id.tv_item_courses_catalog_progress, isbuy != 1 || item.is_readable != 1
        )
        holder.setText(
            R.id.tv_item_courses_catalog_listen_count,
             item.read_count.formatNum()
        )
        val viewStatus = holder.getViewOrNull<ImageView>(R.id.iv_item_courses_catalog_status)
        // When not bought, free videos get the play icon and all others get the lock icon. When
        // bought, is_readable picks lock (0) or play (1). Any other value sets no icon.
        when (isbuy) {
            0 -> {
                if (item.is_free == 1) {
                    viewStatus?.setImageResource(R.mipmap.icon_courses_catalog_play)
                } else {
                    viewStatus?.setImageResource(R.mipmap.icon_courses_catalog_lock)
                }
            }

            1 -> {
                when (item.is_readable) {
                    0 -> {
                        viewStatus?.setImageResource(R.mipmap.icon_courses_catalog_lock)
                    }

                    1 -> {
                        viewStatus?.setImageResource(R.mipmap.icon_courses_catalog_play)
                        val tvProgress =
                            holder.getViewOrNull<TextView>(R.id.tv_item_courses_catalog_progress)
                        // A progress of exactly 1.0 reads as finished, in grey. Otherwise it shows
                        // a whole percentage, e.g. 0.456 becomes 45.6, which truncates to 45 and
                        // gives "已学45%". A null progress gives empty text.
                        tvProgress?.text = if (item.cur_progress.toJZDouble() == 1.0) {
                            tvProgress?.setTextColor(context.resources.getColor(R.color.color_AAAAAA))
                            "已学完"
                        } else {
                            tvProgress?.setTextColor(context.resources.getColor(R.color.color_00C8C8))
                            if (item.cur_progress != null) {
                                "已学${(item.cur_progress.toJZDouble() * 100).toInt()}%"
                            } else {
                                ""
                            }
                        }
                        if (tvProgress?.text?.contains("%") == true) {
                            //有百分号就说明不是已学完，修改“已学”的颜色
                            tvProgress.setSpanColor(
                                "已学", R.color.color_AAAAAA
                            )
                        }
                    }
                }
            }
        }
        // The row tap goes through the child-click path with the layout position, so listeners
        // registered for child clicks receive it.
        holder.itemView.onClick {
            setOnItemChildClick(it, holder.layoutPosition)
        }
    }
}
