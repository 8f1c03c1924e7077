/*
 * Renders one row per study-plan chapter in a play list and marks the chapter whose id equals
 * checkItemId as the one now playing. The caller passes that id through setCheckItemId. Each
 * item's status, compared with 0, decides whether the row shows the lock view, is enabled, and
 * which text colour it gets.
 */
package com.jz.jzkjapp.ui.academy.adapter

import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.AcademyStudyPlanChapterBean
import com.melrenia.des.extension.loadDrawableRes

class AcademyPlayListChildAdapter(data: MutableList<AcademyStudyPlanChapterBean>) :
    BaseQuickAdapter<AcademyStudyPlanChapterBean, BaseViewHolder>(R.layout.item_academy_play_list_child, data) {

    /**
     * Holds the id of the checked chapter. It starts as "-1", so no row is checked until
     * setCheckItemId is called.
     */
    private var checkItemId = "-1"

    override fun convert(holder: BaseViewHolder, item: AcademyStudyPlanChapterBean) {
        holder.setGone(R.id.iv_child_academy_play_list_lock, item.status != 0)
        // The play icon is visible only when status is not 0 and the row is the checked one. For
        // status 1 with id "7" and checkItemId "7", it is visible and the row is disabled.
        holder.setGone(
            R.id.iv_child_academy_play_list_play, item.status == 0 || checkItemId != item.id
        )
        holder.setEnabled(
            R.id.layout_child_academy_play_list, item.status != 0 && checkItemId != item.id
        )
        val tvName = holder.getView<TextView>(R.id.tv_child_academy_play_list_name)
        tvName.text = item.week + "  " + item.title

        if (item.status == 0) {
            tvName.setTextColor(ContextCompat.getColor(context, R.color.color_8A8E8E))
        } else {
            if (checkItemId == item.id) {
                tvName.setTextColor(ContextCompat.getColor(context, R.color.color_00C8C8))
                // The playing drawable is loaded only here. Every other row hides this view
                // through the setGone call above, so an image left over from an earlier binding
                // stays invisible.
                loadDrawableRes(holder.getView<ImageView>(R.id.iv_child_academy_play_list_play), R.drawable.icon_catalog_playing)
            } else {
                tvName.setTextColor(ContextCompat.getColor(context, R.color.color_243030))
            }
        }
    }


    /**
     * This only stores the id and does not redraw anything. Rows pick up the change on their next
     * bind, so the caller has to trigger a notify.
     */
    fun setCheckItemId(id: String) {
        checkItemId = id
    }
}
