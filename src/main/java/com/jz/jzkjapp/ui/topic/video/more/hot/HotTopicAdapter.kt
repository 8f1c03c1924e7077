/*
 * Binds hot-topic rows: the cover, the name prefixed with '#' and the discussion count.
 * onBindViewHolder then decides after binding whether a row's hot badge is shown.
 */
package com.jz.jzkjapp.ui.topic.video.more.hot

import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.HotTopicListBean
import com.jz.jzkjapp.ui.adapter.base.JzQuickAdapter
import com.melrenia.des.extension.load
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewVisible

class HotTopicAdapter(data: MutableList<HotTopicListBean.Topic>) :JzQuickAdapter<HotTopicListBean.Topic, BaseViewHolder>(R.layout.item_topic_more_hot,data) {
    override fun convert(holder: BaseViewHolder, item: HotTopicListBean.Topic) {
        holder.getView<ImageView>(R.id.cover_iv).load(item.cover,10)
        holder.setText(R.id.tv_topic_more_hot_name, "#${item.name}")
        holder.setText(R.id.tv_topic_more_hot_dec,"${item.discuss_count_text}人参与讨论")
    }

    /**
     * The badge is set here rather than in convert because it depends on the row's adapter
     * position. Header, load-more, footer and empty rows are skipped because they have no badge
     * view.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        when(holder.itemViewType){
            HEADER_VIEW,LOAD_MORE_VIEW,FOOTER_VIEW,EMPTY_VIEW->{
            }
            else->{
                // Only the first two topics show the hot badge
                if (position==0||position==1){
                    holder.getView<View>(R.id.iv_topic_more_hot).viewVisible()
                }else{
                    // The badge is hidden explicitly because a recycled holder may still show it
                    // from a row in position 0 or 1.
                    holder.getView<View>(R.id.iv_topic_more_hot).viewGone()
                }
            }
        }
    }
}
