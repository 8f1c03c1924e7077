/*
 * Binds each BookList entry of a course group to a row with cover, title, a bottom line and an
 * action button whose text and enabled state depend on type and is_remind. Clicks on the button
 * and row are registered and handled by the parent PredictionCourseAdapter.
 */
package com.jz.jzkjapp.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.PredicationCourseBean
import com.jz.jzkjapp.ui.adapter.base.JzQuickAdapter
import com.melrenia.des.extension.loadNormal

class PredictionCourseChildAdapter(data: MutableList<PredicationCourseBean.BookList>) :
    JzQuickAdapter<PredicationCourseBean.BookList, BaseViewHolder>(
        R.layout.item_prediction_course_child, data) {


    override fun convert(holder: BaseViewHolder, item: PredicationCourseBean.BookList) {
        holder.getView<ImageView>(R.id.iv_prediction_course_child_cover).loadNormal(item.cover,5)
        holder.setText(R.id.tv_prediction_course_child_title,item.name)
        (item.type == "1").also {
            // For type "1" the button is disabled once is_remind is "1", so a reminder cannot be
            // asked for twice; every other type keeps the button enabled.
            if (it){
                holder.setText(R.id.tv_prediction_course_child_notify,if (item.is_remind == "1")"已提醒" else "上新提醒我")
                holder.setEnabled(R.id.tv_prediction_course_child_notify,item.is_remind != "1")
            }else {
                holder.setText(R.id.tv_prediction_course_child_notify,"马上学习")
                holder.setEnabled(R.id.tv_prediction_course_child_notify,true)
            }
        }
        // Hides the bottom line only on the final row; with 3 items the row at position 2 has no
        // line.
        holder.setGone(R.id.v_prediction_course_child_line,holder.layoutPosition==data.size-1)
    }
}
