/*
 * Binds study-plan rows (cover, title and type label) and passes a tap on the whole row to
 * JzQuickAdapter's item-child click handling. The class is open, so subclasses can reuse this
 * binding.
 */
package com.jz.jzkjapp.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.StudyPlanIndexBean
import com.jz.jzkjapp.ui.adapter.base.JzQuickAdapter
import com.melrenia.des.extension.load
import com.melrenia.des.extension.onClick

open class HomeStudyPlanAdapter(data: MutableList<StudyPlanIndexBean.ListBean>) :
    JzQuickAdapter<StudyPlanIndexBean.ListBean, BaseViewHolder>(R.layout.item_home_last_learn, data) {

    override fun convert(holder: BaseViewHolder, item: StudyPlanIndexBean.ListBean) {
        holder.getView<ImageView>(R.id.iv_item_home_last_learn_cover).load(item.cover,3)
        // Course type 4 shows title, and any other type shows product_name. A null text becomes an
        // empty string.
        holder.setText(R.id.tv_item_home_last_learn_title,if (item.course_type == 4) item.title ?: "" else item.product_name ?: "")
        holder.setText(R.id.tv_item_home_last_learn_label,item.course_type_name ?: "")
        holder.itemView.onClick {
            // layoutPosition is read at click time, not at bind time.
            setOnItemChildClick(it, holder.layoutPosition)
        }
    }

}
