/*
 * Binds guide result items to rows, each showing a title, a cover image, its raw adapter position
 * as text, and a view that one row hides.
 */
package com.jz.jzkjapp.ui.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.FamilyEducationResultGuideBean
import com.melrenia.des.extension.loadNormal

class CoursesHomeResultAdapter(data: MutableList<FamilyEducationResultGuideBean>) :
    BaseQuickAdapter<FamilyEducationResultGuideBean, BaseViewHolder>(
        R.layout.item_courses_home_result, data
    ) {
    override fun convert(holder: BaseViewHolder, item: FamilyEducationResultGuideBean) {
        holder.setText(R.id.tv_item_courses_home_result_title, item.title ?: "")
        // The raw adapter position is shown without an offset, so the first row reads 0 unless
        // something precedes it in the adapter.
        holder.setText(
            R.id.tv_item_courses_home_result_position,
            (holder.adapterPosition).toString()
        )
        holder.getViewOrNull<ImageView>(R.id.iv_item_courses_home_result_cover)?.loadNormal(
            item.image
        )
        // The view is hidden only on the row whose adapter position equals data.size. For example,
        // with 5 items that is position 5.
        holder.setGone(
            R.id.live_item_courses_home_result,
            holder.adapterPosition == data.size
        )
    }
}
