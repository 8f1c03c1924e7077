/*
 * Binds one chapter row of a course catalog. convert sets the title and the optional first
 * divider, then initCourseItemDetail chooses the type icon, its caption, the title color and the
 * status line from the row's flags. Purchase state isbuy splits the work first; is_free,
 * is_readable, task_type, live_status and course_type then pick the icons, and course_type alone
 * decides which duration and progress parts are filled. A last block runs after all branches and
 * sets the playing marker, type area and completed check, and may recolor the title. The three
 * public flags are read on every bind, so they must be set before rows are bound.
 */
package com.jz.jzkjapp.ui.adapter

import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.ui.adapter.base.adapterData
import com.jz.jzkjapp.model.CourseTaskListBean
import com.jz.jzkjapp.utils.TextUtils
import com.melrenia.des.extension.formatNum
import com.melrenia.des.extension.loadDrawableRes
import com.melrenia.des.extension.viewShow

class CourseCatalogChildListAdapter(data: List<CourseTaskListBean>) :
    BaseQuickAdapter<CourseTaskListBean, BaseViewHolder>(R.layout.item_course_catalog_child, adapterData(data)) {
    /**
     * Purchase state read by initCourseItemDetail: 0 gives the trial or locked layout, 1 gives the
     * owned layout with progress. Any other value matches neither branch, so no icon or color is
     * set there and the three status parts stay empty.
     */
    var isbuy = 0
    /**
     * When true, only the row at adapter position 0 hides its divider, and every other row sets it
     * visible. When false, the divider visibility is never touched here.
     */
    var isHideFirstDivider = false
    /**
     * Replaces the status text with the learning-hours sentence. It also sends every row into the
     * last else block, so the completed check shows and the playing marker stays hidden whatever
     * the course type.
     */
    var isFamilyEducation = false

    override fun convert(helper: BaseViewHolder, item: CourseTaskListBean) {
        helper.getView<TextView>(R.id.tv_item_courses_catalog_child_title).text = item?.name
        if (isHideFirstDivider) {
            // setGone takes an isGone flag, so a recycled holder that was once row 0 gets its line
            // back when bound at any other position.
            helper.setGone(R.id.v_item_line, helper.adapterPosition == 0)
        }
        initCourseItemDetail(helper, item)
    }

    /**
     * The three strings below start empty and are assigned only in the branches that apply. Any
     * part that no branch fills drops out of the joined status line.
     */
    private fun initCourseItemDetail(helper: BaseViewHolder, item: CourseTaskListBean) {
        var courseDetail = ""
        var courseNum = ""
        var courseLearnedProgress = ""

        when (isbuy) {
            //1:已购，0:未购
            0 -> {
                //未购课程
                if (item.is_free == 1) {
                    //试学课程
                    if (item.course_type == 5) {
                        // Live courses (course_type 5) also get a text caption next to the icon;
                        // other types set only the icon.
                        helper.setImageResource(R.id.iv_item_type, R.mipmap.icon_live_courses_play)
                        helper.setText(R.id.tv_item_courses_catalog_child_type_desc, "播放")
                    } else {
                        helper.setImageResource(R.id.iv_item_type, R.mipmap.icon_catalog_play)
                    }
                    // Trial rows get the teal title, and locked rows below get grey.
                    helper.setTextColor(
                        R.id.tv_item_courses_catalog_child_title,
                        context.resources.getColor(R.color.color_00C8C8)
                    )
                } else {
                    //未解锁课程
                    if (item.course_type == 5) {
                        helper.setImageResource(R.id.iv_item_type, R.mipmap.icon_live_courses_lock)
                        helper.setText(R.id.tv_item_courses_catalog_child_type_desc, "未解锁")
                    } else {
                        helper.setImageResource(R.id.iv_item_type, R.mipmap.icon_lock)
                    }
                    helper.setTextColor(
                        R.id.tv_item_courses_catalog_child_title,
                        context.resources.getColor(
                            R.color.color_8A8E8E
                        )
                    )
                }
                // Unbought rows show duration and learner count but never progress. Audio (1) uses
                // audio_time, video (2) uses video_time, and live (5) shows only the count; any
                // other type leaves both strings empty.
                when (item.course_type) {
                    1 -> {
                        // The separator is added only when a duration exists. audio_time "05:20"
                        // gives "05:20 | ", while null or "" gives "", so the status then starts
                        // with the count.
                        courseDetail = "${
                            (item.audio_time.isNullOrEmpty()).let {
                                if (it) {
                                    ""
                                } else {
                                    item.audio_time + " | "
                                }
                            }
                        }"
                        // formatNum turns read_count into display text, and the learned-by suffix
                        // is appended to it.
                        courseNum = formatNum(item.read_count) + "人学过"

                    }

                    2 -> {
                        courseDetail = "${
                            (item.video_time.isNullOrEmpty()).let {
                                if (it) {
                                    ""
                                } else {
                                    item.video_time + " | "
                                }
                            }
                        }"
                        courseNum = formatNum(item.read_count) + "人学过"
                    }

                    5 -> {
                        courseNum = formatNum(item.read_count) + "人学过"
                    }
                }
                // The recent-learn tag is always hidden for unbought rows. The trial tag is hidden
                // when is_free is 0 and shown for any other value.
                helper.setGone(R.id.tv_item_recent_learn, true)

                helper.setGone(R.id.tv_item_try, item.is_free == 0)
            }

            // Owned courses always hide the trial tag and show the recent-learn tag unless
            // is_recent_learn is 0. is_readable then chooses between a locked look (0) and a
            // playable look with progress (1); any other value sets neither.
            1 -> {
                helper.setGone(R.id.tv_item_recent_learn, item.is_recent_learn == 0)
                helper.setGone(R.id.tv_item_try, true)
                //可阅读情况
                if (item.is_readable == 0) {
                    //无
                    when (item.course_type) {

                        // Owned but not readable: duration and count are built as for unbought
                        // rows, with a lock icon chosen by type, and no progress text.
                        1 -> {
                            courseDetail = "${
                                (item.audio_time.isNullOrEmpty()).let {
                                    if (it) {
                                        ""
                                    } else {
                                        item.audio_time + " | "
                                    }
                                }
                            }"
                            courseNum = formatNum(item.read_count) + "人学过"
                            helper.setImageResource(R.id.iv_item_type, R.mipmap.icon_lock)
                        }

                        2 -> {
                            courseDetail = "${
                                (item.video_time.isNullOrEmpty()).let {
                                    if (it) {
                                        ""
                                    } else {
                                        item.video_time + " | "
                                    }
                                }
                            }"
                            courseNum = formatNum(item.read_count) + "人学过"
                            helper.setImageResource(R.id.iv_item_type, R.mipmap.icon_lock)
                        }

                        // Locked live rows reuse the same icon and locked caption that unbought
                        // locked live rows get.
                        5 -> {
                            courseNum = formatNum(item.read_count) + "人学过"
                            helper.setImageResource(R.id.iv_item_type, R.mipmap.icon_live_courses_lock)
                            helper.setText(R.id.tv_item_courses_catalog_child_type_desc, "未解锁")
                        }
                    }
                    // A grey title marks the row as locked even though the course is owned.
                    helper.setTextColor(
                        R.id.tv_item_courses_catalog_child_title,
                        context.resources.getColor(
                            R.color.color_8A8E8E
                        )
                    )
                } else if (item.is_readable == 1) {
                    //可播放
                    when (item.task_type) {
                        // Live tasks (task_type 12) take icon, caption and caption color from
                        // live_status: 2 in progress, 3 ended, 4 replay, 5 expired, and anything
                        // else not started. Only this branch and the course_type 5 play case
                        // recolor the caption.
                        12 ->
                            //直播
                            when (item.live_status) {
                                2 -> {
                                    helper.setImageResource(R.id.iv_item_type, R.mipmap.icon_live_courses_playing)
                                    helper.setText(R.id.tv_item_courses_catalog_child_type_desc, "直播中")
                                    helper.setTextColor(
                                        R.id.tv_item_courses_catalog_child_type_desc,
                                        ContextCompat.getColor(context, R.color.color_00C8C8)
                                    )
                                }

                                3 -> {
                                    helper.setImageResource(R.id.iv_item_type, R.mipmap.icon_live_courses_end)
                                    helper.setText(R.id.tv_item_courses_catalog_child_type_desc, "直播结束")
                                    helper.setTextColor(
                                        R.id.tv_item_courses_catalog_child_type_desc,
                                        ContextCompat.getColor(context, R.color.color_8A8E8E)
                                    )
                                }

                                4 -> {
                                    // With expired_limit 1, the caption is expired_date, a line
                                    // break and the watch-before suffix, shown with the
                                    // limited-replay icon. Any other value gives the plain replay
                                    // caption and icon.
                                    when (item.expired_limit) {
                                        1 -> {
                                            helper.setImageResource(
                                                R.id.iv_item_type,
                                                R.mipmap.icon_live_courses_play_back_limit
                                            )
                                            helper.setText(
                                                R.id.tv_item_courses_catalog_child_type_desc,
                                                "${item.expired_date}\n前可看"
                                            )
                                        }

                                        else -> {
                                            helper.setImageResource(
                                                R.id.iv_item_type,
                                                R.mipmap.icon_live_courses_play_back
                                            )
                                            helper.setText(R.id.tv_item_courses_catalog_child_type_desc, "直播回放")
                                        }
                                    }
                                    helper.setTextColor(
                                        R.id.tv_item_courses_catalog_child_type_desc,
                                        ContextCompat.getColor(context, R.color.color_00C8C8)
                                    )
                                }

                                5 -> {
                                    helper.setImageResource(
                                        R.id.iv_item_type,
                                        R.mipmap.icon_live_courses_play_back_overdue
                                    )
                                    helper.setText(R.id.tv_item_courses_catalog_child_type_desc, "已过期")
                                    helper.setTextColor(
                                        R.id.tv_item_courses_catalog_child_type_desc,
                                        ContextCompat.getColor(context, R.color.color_8A8E8E)
                                    )
                                }

                                else -> {
                                    //未开播
                                    helper.setImageResource(R.id.iv_item_type, R.mipmap.icon_live_courses_wait)
                                    helper.setText(R.id.tv_item_courses_catalog_child_type_desc, "未开播")
                                    helper.setTextColor(
                                        R.id.tv_item_courses_catalog_child_type_desc,
                                        ContextCompat.getColor(context, R.color.color_8A8E8E)
                                    )
                                }
                            }

                        // Task types 5 and 7 show a play icon. The live-style icon with a teal
                        // play caption is used only when course_type is also 5.
                        5, 7 -> {
                            if (item.course_type == 5) {
                                helper.setImageResource(R.id.iv_item_type, R.mipmap.icon_live_courses_play)
                                helper.setText(R.id.tv_item_courses_catalog_child_type_desc, "播放")
                                helper.setTextColor(
                                    R.id.tv_item_courses_catalog_child_type_desc,
                                    ContextCompat.getColor(context, R.color.color_00C8C8)
                                )
                            } else {
                                helper.setImageResource(R.id.iv_item_type, R.mipmap.icon_catalog_play)
                            }
                        }

                        else -> {
                            helper.setImageResource(R.id.iv_item_type, R.mipmap.icon_catalog_play)
                        }
                    }
                    // cur_progress is a string. Exactly "1" counts as finished and gives the
                    // completed text; any other value, including null, goes to the percentage
                    // branch.
                    if (item.cur_progress != "1") {
                        when (item.course_type) {

                            1 -> {
                                courseDetail = "${
                                    (item.audio_time.isNullOrEmpty()).let {
                                        if (it) {
                                            ""
                                        } else {
                                            item.audio_time + " | "
                                        }
                                    }
                                }"
                                courseNum = formatNum(item.read_count) + "人学过"
                                courseLearnedProgress = item.cur_progress?.let {
                                    "｜已学习${(it.replace("%", "").toDouble() * 100).toInt()}%"
                                } ?: ""
                            }

                            2 -> {
                                courseDetail = "${
                                    (item.video_time.isNullOrEmpty()).let {
                                        if (it) {
                                            ""
                                        } else {
                                            item.video_time + " | "
                                        }
                                    }
                                }"
                                courseNum = formatNum(item.read_count) + "人学过"
                                courseLearnedProgress = item.cur_progress?.let {
                                    "｜已学习${(it.replace("%", "").toDouble() * 100).toInt()}%"
                                } ?: ""
                            }

                            // Live courses show only the learner count, with no duration or
                            // progress, in both the unfinished and finished branches.
                            5 -> {
                                courseNum = formatNum(item.read_count) + "人学过"
                            }
                        }
                    } else {
                        when (item.course_type) {

                            1 -> {
                                courseDetail = "${
                                    (item.audio_time.isNullOrEmpty()).let {
                                        if (it) {
                                            ""
                                        } else {
                                            item.audio_time + " | "
                                        }
                                    }
                                }"
                                courseNum = formatNum(item.read_count) + "人学过"
                                // Finished rows get a fixed completed suffix in place of the
                                // percentage.
                                courseLearnedProgress = "｜已学完"
                            }

                            2 -> {
                                courseDetail = "${
                                    (item.video_time.isNullOrEmpty()).let {
                                        if (it) {
                                            ""
                                        } else {
                                            item.video_time + " | "
                                        }
                                    }
                                }"
                                courseNum = formatNum(item.read_count) + "人学过"
                                courseLearnedProgress = "｜已学完"
                            }

                            5 -> {
                                courseNum = formatNum(item.read_count) + "人学过"
                            }
                        }
                    }
                    // Readable rows use teal for the most recently learned item and dark for the
                    // rest. The isEditable block below can still override this color.
                    helper.setTextColor(
                        R.id.tv_item_courses_catalog_child_title,
                        context.resources.getColor(
                            if (item.is_recent_learn == 1) R.color.color_00C8C8 else R.color.color_243030
                        )
                    )
                }
            }
        }
        // The parts join with no added separators. With audio_time "05:20" and cur_progress
        // "0.35", the status is "05:20 | " plus the count text plus "｜已学习35%"; a live course keeps
        // only the count text.
        var status: CharSequence = "$courseDetail$courseNum$courseLearnedProgress"
        if (isFamilyEducation) {
            // Family-education mode discards the joined text. TextUtils.getSpan receives this
            // sentence, learn_time and color_FF5233 to build the styled status.
            val statusSpan = "本节课共获得${item.learn_time}课时"
            status =
                TextUtils.getSpan(statusSpan, item.learn_time, R.color.color_FF5233, false, null)
        }
        helper.setText(R.id.tv_item_status, status)
        //标记正在播放
        if (item.course_type != 5 && !isFamilyEducation) {

            // For non-live rows outside family mode, isEditable drives the now-playing state. The
            // marker drawable is loaded and passed isEditable, the type area is hidden when it is
            // true, and the title turns teal. Because this runs after every branch above, it wins
            // over their title colors.
            helper.getView<ImageView>(R.id.iv_item_playing).apply {
                loadDrawableRes(R.drawable.icon_catalog_playing)
                viewShow(item.isEditable)
            }
            helper.setGone(R.id.ll_item_type, item.isEditable)
            if (item.isEditable) {
                helper.setTextColor(
                    R.id.tv_item_courses_catalog_child_title,
                    context.resources.getColor(R.color.color_00C8C8)
                )
            }
        } else {
            // Live rows and family-mode rows always hide the playing marker and make the type
            // area, caption and completed check visible. The check uses the selected icon when
            // is_learn is 1 and the unselected icon otherwise.
            helper.setGone(R.id.iv_item_playing, true)
            helper.setGone(R.id.ll_item_type, false)
            helper.setGone(R.id.tv_item_courses_catalog_child_type_desc, false)
            helper.setGone(R.id.iv_item_courses_catalog_child_completed, false)
            helper.getView<ImageView>(R.id.iv_item_courses_catalog_child_completed).setImageResource(
                if (item.is_learn == 1) R.mipmap.icon_live_courses_sel else R.mipmap.icon_live_courses_nor
            )
        }
    }
}
