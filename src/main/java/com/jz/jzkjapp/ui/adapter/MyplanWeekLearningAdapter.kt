/*
 * Shows each learning entry's cover, name and a progress line, where listened progress takes
 * priority over total audio length.
 */
package com.jz.jzkjapp.ui.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.MyplanBean
import com.melrenia.des.extension.load

class MyplanWeekLearningAdapter(data: MutableList<MyplanBean.LearningBean>) :
    BaseQuickAdapter<MyplanBean.LearningBean, BaseViewHolder>(
        R.layout.item_my_plan_week_learning, data
    ) {
    override fun convert(holder: BaseViewHolder, item: MyplanBean.LearningBean) {
        load(holder.getView<ImageView>(R.id.iv_item_pic), item.cover, 3)
        holder.setText(R.id.tv_item_title, item.name)
        // When learn_progress is null or empty the row falls back to audio_time; otherwise it
        // shows the progress behind the 已听 prefix.
        if(item.learn_progress.isNullOrEmpty()){
            holder.setText(R.id.tv_item_progress, item.audio_time)
        }else{
            holder.setText(R.id.tv_item_progress, "已听"+item.learn_progress)
        }

    }
}
