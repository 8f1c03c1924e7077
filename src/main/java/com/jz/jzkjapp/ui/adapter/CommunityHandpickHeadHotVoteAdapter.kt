/*
 * Binds vote options the same way as the Finish adapter, and also highlights the option the user
 * voted for. An option with is_vote equal to "1" gets teal text, a teal stroke and e5f9f9 bar
 * drawables; all others get grey ones. On an item's first bind, the progress bar animates from 0
 * to its percent. The isShowAnim flag stored on the item makes later binds set the value directly.
 */
package com.jz.jzkjapp.ui.adapter

import android.animation.ValueAnimator
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.CommunityHandpickIndexBean
import com.jz.jzkjapp.ui.adapter.base.JzQuickAdapter

class CommunityHandpickHeadHotVoteAdapter(data: MutableList<CommunityHandpickIndexBean.Top.Vote.Data>) :
    JzQuickAdapter<CommunityHandpickIndexBean.Top.Vote.Data,BaseViewHolder>(R.layout.item_community_handpick_head_hot2,data){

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
                // is_vote is a String compared with "1", so any other value, including null, takes
                // the grey branch. Both branches set the colours, background and drawable, so a
                // recycled holder keeps no styling from its previous item.
                if (item.is_vote=="1"){
                    holder.setTextColorRes(R.id.tv_item_community_handpick_head_hot,R.color.color_00C8C8)
                    holder.setTextColorRes(R.id.tv_item_community_handpick_head_hot_percent,R.color.color_00C8C8)
                    holder.getView<FrameLayout>(R.id.fl_item_community_handpick_head_hot).setBackgroundResource(R.drawable.shape_bg_ffffff_stroke_00c8c8_r5)
                    // Only an exact 100f selects the full-bar drawable, in either colour.
                    if (item.percent  == 100f){
                        it.progressDrawable = context.getDrawable(R.drawable.bg_progress_community_vote_e5f9f9_100p)
                    }else{
                        it.progressDrawable = context.getDrawable(R.drawable.bg_progress_community_vote_e5f9f9)
                    }
                }else{
                    holder.setTextColorRes(R.id.tv_item_community_handpick_head_hot,R.color.color_333333)
                    holder.setTextColorRes(R.id.tv_item_community_handpick_head_hot_percent,R.color.color_333333)
                    holder.getView<FrameLayout>(R.id.fl_item_community_handpick_head_hot).setBackgroundResource(R.drawable.shape_bg_ffffff_stroke_e4e4e4_r5)
                    if (item.percent  == 100f){
                        it.progressDrawable = context.getDrawable(R.drawable.bg_progress_community_vote_f0f0f0_100p)
                    }else{
                        it.progressDrawable = context.getDrawable(R.drawable.bg_progress_community_vote_f0f0f0)
                    }
                }
                // The flag lives on the data item rather than the holder. The animation therefore
                // runs once per item instance, and scrolling back shows the final value. Supplying
                // new item instances would replay it.
                if (!item.isShowAnim){
                    item.isShowAnim = true

                    // The animation runs over whole numbers from 0 to the truncated percent in 500
                    // ms. For example, 40.5 animates from 0 to 40.
                    val colorAnim = ValueAnimator.ofInt(0,item.percent.toInt()).setDuration(500)
                    colorAnim.addUpdateListener { animator ->
                        var percent: Int? = animator.getAnimatedValue() as? Int
                        // If the animated value is not an Int, the bar falls back to the final
                        // truncated percent.
                        it.progress = percent?:item.percent.toInt()
                    }

                    colorAnim.start()
                }else{
                    // Later binds of an item that has already animated jump straight to the final
                    // value.
                    it.progress = item.percent.toInt()
                }
            }

    }



}
