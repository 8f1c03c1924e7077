/*
 * Binds vote options with their name, a percentage label and a progress bar that is set at once.
 * There is no animation and no voted highlight; all options use the grey f0f0f0 drawables.
 */
package com.jz.jzkjapp.ui.adapter

import android.widget.ProgressBar
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.CommunityHandpickIndexBean
import com.jz.jzkjapp.ui.adapter.base.JzQuickAdapter

class CommunityHandpickHeadHotFinishAdapter(data: MutableList<CommunityHandpickIndexBean.Top.Vote.Data>) :
    JzQuickAdapter<CommunityHandpickIndexBean.Top.Vote.Data,BaseViewHolder>(R.layout.item_community_handpick_head_hot3,data){


    override fun convert(
        holder: BaseViewHolder,
        item: CommunityHandpickIndexBean.Top.Vote.Data,
    ) {
        holder.setText(
            R.id.tv_item_community_handpick_head_hot,
            item.name
        )
        holder.setText(
            R.id.tv_item_community_handpick_head_hot_percent,
            "${item.percent}%"
        )
        holder.getView<ProgressBar>(R.id.pb_item_community_handpick_head_hot)
            .also {
                // toInt truncates, so 66.7 sets a progress of 66.
                it.progress =  item.percent.toInt()
                // Only an exact 100f selects the separate full-bar drawable; 99.9 uses the normal
                // one.
                if (item.percent  == 100f){
                    it.progressDrawable = it.context.getDrawable(R.drawable.bg_progress_community_vote_f0f0f0_100p)
                }else{
                    it.progressDrawable = it.context.getDrawable(R.drawable.bg_progress_community_vote_f0f0f0)
                }
            }

    }



}
