/*
 * Shows two homework rows on the video page, one for submitting work and one for teacher comments,
 * each with an icon for the state of the stored VideoDetailBean. newInstance stores the bean,
 * initViewAndData paints the icons from it and wires the clicks, and refreshStatus can later swap
 * in a new bean and repaint. Clicks read the same stored bean, so a row opens a screen only in the
 * states where its icon is not the lock.
 */
package com.jz.jzkjapp.ui.play.fragment

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.model.VideoDetailBean
import com.jz.jzkjapp.ui.play.VideoActivity
import com.jz.jzkjapp.ui.work.WriteActivity
import com.jz.jzkjapp.ui.work.detail.CheckWorkDetailActivity
import com.jz.jzkjapp.ui.work.detail.WorkDetailActivity
import com.melrenia.des.extension.onClick

class LantingHomeworkFragment: BaseFragment<BasePresenter>() {
    companion object {
        fun newInstance(bean: VideoDetailBean?) = LantingHomeworkFragment().apply {
            this.bean = bean
        }
    }

    override fun getLayout() = R.layout.fragment_lanting_homework
    private var bean: VideoDetailBean? = null

    override fun loadPresenter() = object : BasePresenter(){
    }

    override fun initViewAndData() {
        // refreshStatus dereferences view!!, so the view must exist here; a null bean skips
        // painting and leaves the icons as laid out.
        refreshStatus(bean)
        addListener()
    }

    private fun addListener() {
        view!!.findViewById<ConstraintLayout>(R.id.cl_fragment_lanting_homework).onClick {
            (activity as? VideoActivity)?.sensorsClickEvent("提交作品")
            // is_submit_works is compared as a String and is_per_80_done as an Int; any other
            // combination, including a null bean, makes the tap do nothing.
            if (bean?.is_submit_works == "1") {
                CheckWorkDetailActivity.start(context, bean?.works_id)
            } else if (bean?.is_submit_works == "0" && bean?.is_per_80_done == 1) {
                WriteActivity.start(context, bean?.chapter_id.toString(), last_page = "播放页")
            }
        }
        view!!.findViewById<ConstraintLayout>(R.id.cl_fragment_lanting_homework_comment).onClick {
            (activity as? VideoActivity)?.sensorsClickEvent("老师点评")
            // Opens the work detail when work is submitted or a comment exists, matching the two
            // non-locked states of the comment icon.
            if (bean?.is_submit_works == "1" || bean?.is_comment == "1") {
                WorkDetailActivity.start(context, bean?.works_id, "章节详情页")
            }
        }
    }

    /**
     * 根据作业提交与点评状态刷新锁图标
     */
    fun refreshStatus(currentVideoDetailBean: VideoDetailBean?) {
        // A null argument keeps the previous bean and leaves both icons unchanged.
        currentVideoDetailBean?.let {
            bean = it
            lockStatusByView(
                view!!.findViewById(R.id.iv_fragment_lanting_homework_lock),
                when {
                    // For example, submitted "1" gives finished, "0" with is_per_80_done 1 gives
                    // operable, and "0" with any other value gives locked.
                    bean?.is_submit_works == "1" -> 1
                    bean?.is_submit_works == "0" && bean?.is_per_80_done == 1 -> 0
                    else -> 2
                }
            )
            lockStatusByView(
                view!!.findViewById(R.id.iv_fragment_lanting_homework_comment_lock),
                when {
                    // A comment takes precedence, so is_comment "1" shows finished even when
                    // is_submit_works is not "1".
                    bean?.is_comment == "1" -> 1
                    bean?.is_submit_works == "1" -> 0
                    else -> 2
                }
            )
        }
    }

    /**
     * status: 0 可操作, 1 已完成, 2 锁定
     */
    private fun lockStatusByView(view: ImageView?, status: Int) {
        // Resource 0 leaves the operable state with no icon; a null view is ignored.
        view?.setImageResource(
            when(status) {
                2 -> R.mipmap.icon_courses_catalog_lock
                1 -> R.mipmap.icon_fragment_lanting_homework_finish
                else -> 0
            }
        )
    }
}
