/*
 * Builds the course catalog as one row per stage, where each row can expand to show that stage's
 * tasks in a nested task list view. Tapping a row flips the stage's isCheck flag in the adapter
 * data and rebinds only that row, and convert then derives the arrow rotation, the bottom padding
 * and the nested list's visibility from that flag. The adapter-wide fields are copied into the
 * nested list on every bind, so new values reach rows only after they are rebound.
 */
package com.jz.jzkjapp.ui.adapter

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.CoursesCatalogBean
import com.jz.jzkjapp.ui.adapter.base.JzQuickAdapter
import com.jz.jzkjapp.ui.course.detail.CourseDetailActivity
import com.jz.jzkjapp.ui.course.detail.catalog.OnShowLeadListener
import com.jz.jzkjapp.widget.view.CoursesCataLogTaskListView
import com.melrenia.des.extension.dpToPx
import com.melrenia.des.extension.isSafeNotifyData
import com.melrenia.des.extension.toChineseNum

class CoursesCatalogMainListAdapter(data: MutableList<CoursesCatalogBean.StageListBean>?) :
    JzQuickAdapter<CoursesCatalogBean.StageListBean, BaseViewHolder>(
        R.layout.item_courses_catalog_main, data
    ) {
    /**
     * Purchase state, where 1 is treated as bought; the lock-time text and the nested list both
     * read it.
     */
    var isbuy = 0
    var show_lead = 0
    var isFamilyEducation = false
    var product_id = -1
    var product_type = -1

    var onShowLeadListener: OnShowLeadListener? = null
    override fun convert(helper: BaseViewHolder, item: CoursesCatalogBean.StageListBean) {
        // A holder with no current position (negative) is skipped, because the label and the click
        // handler both depend on the position.
        if (helper.adapterPosition < 0) {
            return
        }
        // Stage numbers count from 1, so the row at adapter position 0 is passed 1.
        helper.setText(
            R.id.tv_item_courses_catalog_main_label, "阶段${
                toChineseNum(helper.adapterPosition + 1)
            }"
        )
        helper.getView<TextView>(R.id.tv_item_courses_catalog_main_title)
            .setText(item.stage_info.name)
        val expand = helper.getView<ImageView>(R.id.iv_item_courses_catalog_main_isexpand)
        val llyMainRoot = helper.getView<LinearLayout>(R.id.lly_item_courses_catalog_main_root)
        llyMainRoot.setOnClickListener {
            // The position is read again at click time because the holder may have moved since
            // binding, and it is bounds-checked against data before the item is touched.
            if (helper.adapterPosition >= 0 && data.size > helper.adapterPosition) {
                data[helper.adapterPosition].stage_info.isCheck =
                    !data[helper.adapterPosition].stage_info.isCheck
                notifyItemChanged(helper.adapterPosition)
            }
        }
        // An expanded stage gets a 16dp bottom padding instead of 24dp, which tightens the gap
        // above the task list.
        llyMainRoot.setPadding(
            0, 24f.dpToPx(), 0, if (item.stage_info.isCheck) 16f.dpToPx() else 24f.dpToPx()
        )
        // The unlock-time text shows only when the course is bought and this stage is not yet
        // readable, which is the same condition the next block uses to fill it in.
        helper.setGone(
            R.id.tv_item_courses_catalog_main_lock_limit,
            isbuy != 1 || item.stage_info.is_readable != 0
        )
        if (isbuy == 1 && item.stage_info.is_readable == 0) {
            helper.setText(
                R.id.tv_item_courses_catalog_main_lock_limit,
                "解锁时间：" + item.stage_info.unlock_time
            )
        }
        if (item.stage_info.isCheck) {
            expand.rotation = 180F
        } else {
            expand.rotation = 0F
        }
        helper.setGone(
            R.id.rlv_item_courses_catalog_main_childs,
            !item.stage_info.isCheck
        )

        val rlvSub = helper.getView<CoursesCataLogTaskListView>(
            R.id.rlv_item_courses_catalog_main_childs
        )
        // These settings are pushed before the refill below, so the tasks are drawn with the
        // current purchase and lead state.
        rlvSub.product_id = product_id
        rlvSub.show_lead = show_lead
        rlvSub.onShowLeadListener = onShowLeadListener
        rlvSub.setIsbuy(isbuy)
        rlvSub.setIsFamilyEducation(isFamilyEducation)
        // Only when isSafeNotifyData holds is the nested list cleared, refilled with this stage's
        // task_list and refreshed. Otherwise it keeps whatever it showed before.
        if (rlvSub.isSafeNotifyData) {
            rlvSub.clean()
            rlvSub.addAll(item.task_list)
            rlvSub.update()
        }
        // A task tap is reported only when the context is a CourseDetailActivity. It passes the
        // task's chapter id and name, the stage's id and name, and whether the task is readable.
        rlvSub.setOnItemClickListener {
            (context as? CourseDetailActivity)?.sensorsClickEvent(
                "播放",
                it.chapter_id.toString(),
                it.name,
                item.stage_info.stage_id.toString(),
                item.stage_info.name,
                it.is_readable == 1
            )
        }
    }
}
