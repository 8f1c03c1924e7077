/*
 * Binds the category tab titles, painting the tab at selectPosition with the highlighted
 * background and text colors and every other tab with the plain pair.
 */
package com.jz.jzkjapp.ui.adapter

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.CoursesCaseListBean
import com.jz.jzkjapp.ui.adapter.base.JzQuickAdapter
import com.jz.jzkjapp.widget.view.shape.ShapeTextView

class CoursesCaseTitleAdapter(data: List<CoursesCaseListBean.ListBean> = arrayListOf()):
    JzQuickAdapter<CoursesCaseListBean.ListBean,BaseViewHolder>(R.layout.item_courses_case_title,data){
    /**
     * It is compared against layoutPosition on each bind. The adapter neither changes it nor
     * refreshes rows, so a caller that sets it must notify the affected items for the colors to
     * update.
     */
    var selectPosition = 0
    override fun convert(holder: BaseViewHolder, item: CoursesCaseListBean.ListBean) {
        holder.getViewOrNull<ShapeTextView>(R.id.tv_item_courses_case_title)?.apply {
            // A null library_name shows as empty text rather than leaving the previous tab's
            // title.
            text = (item.library_name ?: "")
            if (selectPosition == holder.layoutPosition) {
                setBgColor(ContextCompat.getColor(this@CoursesCaseTitleAdapter.context,R.color.color_E5F9F9))
                setTextColor( ContextCompat.getColor(this@CoursesCaseTitleAdapter.context,R.color.color_00C8C8))
            } else {
                setBgColor(ContextCompat.getColor(this@CoursesCaseTitleAdapter.context,R.color.color_F7F7F7))
                setTextColor( ContextCompat.getColor(this@CoursesCaseTitleAdapter.context,R.color.color_333333))
            }
        }
    }
}
