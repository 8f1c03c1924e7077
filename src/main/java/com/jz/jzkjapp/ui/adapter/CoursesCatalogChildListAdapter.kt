/*
 * Binds a course catalog list in which each row is either a single lesson (view type 0) or a group
 * of videos (view type 11). convert picks the binder from the holder's view type. The lesson
 * binder sets every view on each pass, so a recycled row keeps nothing from the item it showed
 * before. The video group binder builds a nested list and sends clicks from it through
 * onMultiVideoClick. The adapter-wide flags isbuy and isFamilyEducation are read at bind time, so
 * rows bound earlier change only after the list is refreshed.
 */
package com.jz.jzkjapp.ui.adapter

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.extension.setLeftDrawables
import com.jz.jzkjapp.extension.setSpanColor
import com.jz.jzkjapp.extension.toJZDouble
import com.jz.jzkjapp.model.CourseTaskListBean
import com.jz.jzkjapp.ui.adapter.base.JzMultiItemQuickAdapter
import com.jz.jzkjapp.utils.TextUtils
import com.jz.jzkjapp.widget.view.shape.ShapeTextView
import com.melrenia.des.extension.formatNum
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewShow
import com.melrenia.des.extension.viewShowOrInvisible
import com.melrenia.des.extension.viewVisible

/**
 * Rows are typed by the multi-item base adapter, and only the two types registered in init have
 * layouts here.
 */
class CoursesCatalogChildListAdapter(data: MutableList<CourseTaskListBean>?) :
    JzMultiItemQuickAdapter<CourseTaskListBean, BaseViewHolder>(data) {
    /**
     * Purchase flag: 0 and 1 each have their own icon rules in initCoursesItemDetail. Any other
     * value leaves the status icon hidden. It is also copied into each nested video adapter when
     * that row is bound.
     */
    var isbuy: Int = 0
    /**
     * When true, this hides the listen count, progress, trial label and duration, and shows the
     * class-hour line instead.
     */
    var isFamilyEducation = false
    /**
     * Text colors taken from the first lesson title bound. Highlighted rows change the color, so
     * recycled rows need this to restore it.
     */
    private var defaultTitleColors: ColorStateList? = null

    init {
        addItemType(
            0,
            R.layout.item_courses_catalog_child_new
        )
        addItemType(
            11,
            R.layout.item_courses_catalog_child_multi_video
        )
    }

    override fun convert(helper: BaseViewHolder, item: CourseTaskListBean) {
        // A view type not listed here binds nothing and leaves the row as it was inflated.
        when (helper.itemViewType) {
            0 -> initCoursesItemDetail(helper, item)
            11 -> initMultiVideoItemDetail(
                helper,
                item
            )
        }
    }

    /**
     * A new nested adapter is built on every bind, so the nested list always matches the current
     * item's multi_video.
     */
    private fun initMultiVideoItemDetail(helper: BaseViewHolder, item: CourseTaskListBean) {
        helper.getView<TextView>(R.id.tv_item_courses_catalog_child_title).text = item.name
        val rlvVideo = helper.getViewOrNull<RecyclerView>(R.id.rlv_item_courses_catalog_video)
        rlvVideo?.apply {
            val videoAdapter = CoursesCatalogMultiVideoAdapter().apply {
                val videos = item.multi_video
                setList(videos)
                this.isbuy = this@CoursesCatalogChildListAdapter.isbuy
                // The click reports the parent item and the video_id at the clicked position of
                // the nested adapter's own data.
                setOnItemChildClickListener { _, _, position ->
                    this@CoursesCatalogChildListAdapter.onMultiVideoClick?.invoke(
                        item,
                        this.data[position].video_id
                    )
                }
            }
            adapter = videoAdapter
        }
    }

    private fun initCoursesItemDetail(helper: BaseViewHolder, item: CourseTaskListBean) {
        val title = helper.getView<TextView>(R.id.tv_item_courses_catalog_child_title)
        // This is read before any setTextColor below, so it keeps the layout's own color.
        if (defaultTitleColors == null) defaultTitleColors = title.textColors
        title.text = item.name
        val status = helper.getViewOrNull<ImageView>(R.id.iv_item_courses_catalog_status)
        val tvStatus = helper.getViewOrNull<TextView>(R.id.tv_item_courses_catalog_status)
        val questionnaire =
            helper.getViewOrNull<TextView>(R.id.tv_item_courses_catalog_questionnaire)
        val homework = helper.getViewOrNull<TextView>(R.id.tv_item_courses_catalog_homework)
        val lineHomework = helper.getViewOrNull<View>(R.id.line_item_courses_catalog_homework)
        val labelTry = helper.getViewOrNull<ShapeTextView>(R.id.label_item_courses_catalog_try)
        val tvDuration = helper.getViewOrNull<TextView>(R.id.tv_item_courses_catalog_duration)

        helper.setText(R.id.tv_item_courses_catalog_listen_count, formatNum(item.read_count))
        // setGone(true) hides the view.
        helper.setGone(R.id.tv_item_courses_catalog_listen_count, isFamilyEducation)
        // && binds tighter than ||, so progress shows only when bought, task type is 5 or 7, and
        // not family education. For example, isbuy=1, type 7 and false gives false, so the view is
        // shown.
        helper.setGone(
            R.id.tv_item_courses_catalog_progress,
            isbuy != 1 || (item.task_type != 5) && (item.task_type != 7)
                    || isFamilyEducation
        )
        helper.setGone(
            R.id.label_item_courses_catalog_last_learn,
            isbuy != 1 || item.is_recent_learn != 1
        )
        // Only task type 12 shows the live status text, and then only if it is readable and bought
        // or free.
        tvStatus?.viewShow(
            (isbuy == 1 || item.is_free == 1) && item.task_type == 12 && item.is_readable == 1
        )
        //问卷说明是问卷形式/
        questionnaire?.viewShow(
            item.task_type == 14
        )
        labelTry?.viewShow(isbuy == 0 && item.is_free == 1 && !isFamilyEducation)
        // The text is reset on every bind because the type 12 free branch below swaps it. Without
        // the reset, a recycled holder would keep the swapped label.
        labelTry?.text = "试听"

        // Hidden unless bought, type 12, live_status 4 and expired_limit 1. The text itself is
        // filled in the live_status branch further down.
        helper.setGone(
            R.id.tv_item_courses_catalog_expired_date,
            isbuy != 1 || item.task_type != 12
                    || item.live_status != 4 || item.expired_limit != 1
        )

        // The icon starts hidden so that any case the when below does not reach shows no stale
        // icon.
        status?.viewGone()
        when (isbuy) {
            0 -> {
                // Not bought: free rows get a play icon, except type 12, which shows no icon but
                // changes the trial label. Paid rows get a lock.
                if (item.is_free == 1) {
                    if (item.task_type == 12) {
                        status?.viewGone()
                        if (item.is_free == 1) labelTry?.text = "试学"
                    } else {
                        status?.setImageResource(R.mipmap.icon_courses_catalog_play)
                        status?.viewVisible()
                    }
                } else {
                    status?.setImageResource(R.mipmap.icon_courses_catalog_lock)
                    status?.viewVisible()
                }
            }
            1 -> {
                // Bought: unreadable rows are locked. An is_readable value other than 0 or 1
                // leaves the icon hidden.
                when (item.is_readable) {
                    0 -> {
                        status?.viewVisible()
                        status?.setImageResource(R.mipmap.icon_courses_catalog_lock)
                    }
                    1 -> {
                        when (item.task_type) {
                            7, 5 -> {
                                status?.viewVisible()
                                status?.setImageResource(R.mipmap.icon_courses_catalog_play)
                                val progress = helper.getViewOrNull<TextView>(
                                    R.id.tv_item_courses_catalog_progress
                                )
                                progress?.apply {
                                    val text = when {
                                        // The progress must equal 1.0 exactly to count as
                                        // finished. For example, "0.456" gives 45.6, toInt gives
                                        // 45, and the label shows 已学45%.
                                        item.cur_progress?.toJZDouble() == 1.0 -> {
                                            setTextColor(this@CoursesCatalogChildListAdapter.context.resources.getColor(R.color.color_AAAAAA))
                                            "已学完"
                                        }
                                        else -> {
                                            setTextColor(this@CoursesCatalogChildListAdapter.context.resources.getColor(R.color.color_00C8C8))
                                            // A null cur_progress leaves the progress label empty,
                                            // in teal.
                                            var text = ""
                                            item.cur_progress?.let {
                                                text =
                                                    "已学${(it.toJZDouble() * 100).toInt()}%"
                                            }
                                            text
                                        }
                                    }
                                    progress.text = text
                                }
                                // The span greys only the 已学 prefix and leaves the percentage
                                // teal. The finished label has no % and keeps its grey.
                                if (progress?.text?.contains("%") == true) {
                                    progress.setSpanColor("已学", R.color.color_AAAAAA)
                                }
                            }
                            12 -> status?.viewGone()
                            else -> {
                                status?.viewVisible()
                                status?.setImageResource(R.mipmap.icon_courses_catalog_play)
                            }
                        }
                    }
                }
            }
        }


        // Text and color are set even when tvStatus is hidden. live_status 1, and any value not
        // listed, falls to the last branch.
        when (item.live_status) {
            2 -> {
                tvStatus?.text = "直播中"
                tvStatus?.setTextColor(ContextCompat.getColor(context, R.color.color_00C8C8))
            }
            3 -> {
                tvStatus?.text = "直播结束"
                tvStatus?.setTextColor(ContextCompat.getColor(context, R.color.color_AAAAAA))
            }
            4 -> {
                tvStatus?.text = "回放"
                tvStatus?.setTextColor(ContextCompat.getColor(context, R.color.color_00C8C8))
                // This is the only place the expiry text is written. Its visibility was decided
                // above.
                if (item.expired_limit == 1) {
                    helper.setText(
                        R.id.tv_item_courses_catalog_expired_date,
                        "${item.expired_date}前可看"
                    )
                }
            }
            5 -> {
                tvStatus?.text = "已过期"
                tvStatus?.setTextColor(ContextCompat.getColor(context, R.color.color_AAAAAA))
            }
            else -> {
                tvStatus?.text = "未开播"
                tvStatus?.setTextColor(ContextCompat.getColor(context, R.color.color_AAAAAA))
            }
        }

        when (item.task_type) {
            5 -> {
                // Type 5 shows audio_time with the audio icon. It is hidden when the time is empty
                // or in family education mode.
                tvDuration?.viewShow(!item.audio_time.isNullOrEmpty() && !isFamilyEducation)
                tvDuration?.setLeftDrawables(R.mipmap.icon_courses_catalog_audio_duration)
                tvDuration?.text = item.audio_time ?: ""
            }
            7 -> {
                // Type 7 does the same with video_time and the video icon.
                tvDuration?.viewShow(!item.video_time.isNullOrEmpty() && !isFamilyEducation)
                tvDuration?.setLeftDrawables(R.mipmap.icon_courses_catalog_video_duration)
                tvDuration?.text = item.video_time ?: ""
            }
            12 -> {
                tvDuration?.viewGone()
            }
            else -> tvDuration?.viewGone()
        }
        // The description shows only in family education mode. There, duration is forced hidden
        // even if a branch above showed it.
        helper.setGone(R.id.tv_item_courses_catalog_desc, !isFamilyEducation)
        if (isFamilyEducation) {
            tvDuration?.viewGone()
            val desc = "本节课共获得${item.learn_time}课时"
            helper.setText(
                R.id.tv_item_courses_catalog_desc,
                TextUtils.getSpan(desc, item.learn_time, R.color.color_FF5233, false, null)
            )
        }
        // A non-empty work_title is what allows the homework views to appear.
        val needHomeworkId = item.work_title
        // The homework label needs bought and live_status 1 to 4. The button below also needs
        // is_readable 1, so the label can show without the button.
        helper.setGone(
            R.id.label_item_courses_catalog_homework,
            needHomeworkId.isNullOrEmpty() || isbuy != 1 ||
                    (item.live_status !in 1..4)
        )
        homework?.viewShow(
            !needHomeworkId.isNullOrEmpty() && isbuy == 1 &&
                    (item.live_status in 1..4) && item.is_readable == 1
        )
        // is_work 1 selects the view label, and anything else selects the write label.
        homework?.text = if (item.is_work == 1) "查看作业" else "写作业"
        homework?.onClick {
            // layoutPosition is read when the click happens, so it follows the row even if the row
            // has moved. The click goes through the adapter's item child click listener.
            setOnItemChildClick(homework, helper.layoutPosition)
        }
        // The divider is made invisible rather than gone, so its space stays. It is visible only
        // when both the homework button and the status text are visible.
        lineHomework?.viewShowOrInvisible(homework?.isVisible == true && tvStatus?.isVisible == true)

        // A type 5 editable row gets a teal title and the playing indicator, and this overrides
        // the status icon set above. Every other row gets the default title color back.
        if (item.task_type == 5 && item.isEditable) {
            title.setTextColor(ContextCompat.getColor(context, R.color.color_00C8C8))
            helper.setGone(R.id.iv_item_courses_catalog_playing, false)
            status?.viewGone()
        } else {
            defaultTitleColors?.let { title.setTextColor(it) }
            helper.setGone(R.id.iv_item_courses_catalog_playing, true)
        }
    }

    /**
     * Called by nested video rows with the parent item and the clicked video_id. While null, those
     * clicks do nothing.
     */
    var onMultiVideoClick: ((item: CourseTaskListBean, videoId: String) -> Unit)? = null

}
