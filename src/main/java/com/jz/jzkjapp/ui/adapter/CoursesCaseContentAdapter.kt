/*
 * Renders case categories as collapsible sections, each holding a nested
 * CoursesCaseChildContentAdapter with that category's cases. Expanded state lives in selList,
 * keyed by layout position. setList seeds it according to showType, a header tap flips the entry
 * and rebinds that one row, and convert reads it to set the arrow rotation, header bottom padding,
 * divider and nested list visibility. setShowType must be called before setList for the chosen
 * mode to shape the seeded states.
 */
package com.jz.jzkjapp.ui.adapter

import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.CoursesCaseListBean
import com.jz.jzkjapp.ui.adapter.base.JzQuickAdapter
import com.jz.jzkjapp.utils.animation.AnimatorUtil
import com.melrenia.des.extension.dpToPx
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.viewShow

class CoursesCaseContentAdapter(
    private val productId: String?,
    data: List<CoursesCaseListBean.ListBean.CaseCategory> = arrayListOf(),
) :
    JzQuickAdapter<CoursesCaseListBean.ListBean.CaseCategory, BaseViewHolder>(
        R.layout.item_courses_case_content,
        data
    ) {

    companion object {
        const val SHOW_TYPE_ALL_OPEN = 0
        const val SHOW_TYPE_FIRST_OPEN = 1
        const val SHOW_TYPE_ALL_CLOSE = 2
    }

    /**
     * It is set by a header tap and cleared at the end of the next icon bind, so only the rebind
     * caused by that tap animates the arrow; other binds snap to the final angle.
     */
    private var isShowAnim: Boolean = false
    private var showType = SHOW_TYPE_ALL_OPEN

    fun setShowType(showType: Int) {
        this.showType = showType
    }

    /**
     * Maps a position to its expanded flag; convert treats a missing key as expanded.
     */
    private val selList = HashMap<Int, Boolean>()
    override fun convert(holder: BaseViewHolder, item: CoursesCaseListBean.ListBean.CaseCategory) {
        //icon_item_courses_case_content_title
        holder.getViewOrNull<ImageView>(R.id.icon_item_courses_case_content_title)?.apply {
            // Only an explicit false counts as collapsed and puts the arrow at 0 degrees; true or
            // no entry gives 180 degrees.
            if (selList[holder.layoutPosition] != null && selList[holder.layoutPosition] != true) {
                if (isShowAnim) {
                    AnimatorUtil.objRotate(this, 180f, 0f, 300)
                } else {
                    rotation = 0f
                }
            } else {
                if (isShowAnim) {
                    AnimatorUtil.objRotate(this, 0f, 180f, 300)
                } else {
                    rotation = 180f
                }
            }
            isShowAnim = false
        }

        //ll_item_courses_case_content_title_root
        holder.getViewOrNull<LinearLayout>(R.id.ll_item_courses_case_content_title_root)?.apply {
            setPadding(
                18f.dpToPx(),
                24f.dpToPx(),
                18f.dpToPx(),
                if (selList[holder.layoutPosition] != null && selList[holder.layoutPosition] != true) {
                    24f.dpToPx()
                } else {
                    16f.dpToPx()
                })
        }
        // The divider is gone while the section is expanded and shown while it is collapsed.
        holder.setGone(R.id.line_item_courses_case_content, selList[holder.layoutPosition] ?: true)
        holder.getViewOrNull<LinearLayout>(R.id.ll_item_courses_case_content_title_root)?.onClick {
            // Flips the stored flag: false becomes true, true becomes false, and a missing entry
            // (drawn as open) becomes false. A tap on an open section therefore collapses it.
            selList[holder.layoutPosition] = selList[holder.layoutPosition] == false
            isShowAnim = true
            notifyItemChanged(holder.layoutPosition)
        }

        holder.setText(R.id.tv_item_courses_case_content_title, item.category_name ?: "")

        holder.getViewOrNull<RecyclerView>(R.id.rlv_item_courses_case_content)?.apply {
            // A fresh child adapter is created on every bind, filled with this category's
            // case_list and given productId.
            adapter = CoursesCaseChildContentAdapter(productId).apply {
                setList(item.case_list)
            }
        }?.viewShow(selList[holder.layoutPosition] ?: true)
    }

    override fun setList(list: Collection<CoursesCaseListBean.ListBean.CaseCategory>?) {
        super.setList(list)
        // Example with three categories and SHOW_TYPE_FIRST_OPEN: the entries become 0 to true, 1
        // to false and 2 to false.
        when (showType) {
            SHOW_TYPE_ALL_OPEN -> {
                list?.forEachIndexed { index, _ ->
                    selList[index] = true
                }
            }
            SHOW_TYPE_FIRST_OPEN -> {
                list?.forEachIndexed { index, _ ->
                    selList[index] = index == 0
                }
            }
            SHOW_TYPE_ALL_CLOSE -> {
                list?.forEachIndexed { index, _ ->
                    selList[index] = false
                }
            }
        }
    }
}
