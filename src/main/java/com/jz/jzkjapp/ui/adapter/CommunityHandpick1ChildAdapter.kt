/*
 * Binds the recommended community posts shown in the featured section. Each post has a round
 * avatar, a nickname, content clipped with no "more" link, and a thin stroked border. Once the
 * adapter is attached, every item takes the screen width minus 82dp.
 */
package com.jz.jzkjapp.ui.adapter

import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.extension.shapeStrokeBg
import com.jz.jzkjapp.model.CommunityHandpickRecommendBean
import com.jz.jzkjapp.ui.adapter.base.JzQuickAdapter
import com.jz.jzkjapp.widget.view.CommunityContentTextView
import com.lzf.easyfloat.utils.DisplayUtils
import com.melrenia.des.extension.loadCircle
import com.melrenia.des.utils.DensityUtil

/**
 * @description 社区精选 推荐帖子adapter
 */
class CommunityHandpick1ChildAdapter(data: MutableList<CommunityHandpickRecommendBean.DataList.Topic.TopicList>) :
    JzQuickAdapter<CommunityHandpickRecommendBean.DataList.Topic.TopicList, BaseViewHolder>(
        R.layout.item_community_handpick1_child, data
    ) {

    /**
     * Stays 0 until `onAttachedToRecyclerView` sets it. While it is 0, items keep their layout
     * width.
     */
    var itemWidth = 0

    override fun convert(
        helper: BaseViewHolder, item: CommunityHandpickRecommendBean.DataList.Topic.TopicList
    ) {
        helper.getView<ImageView>(R.id.iv_item_community_handpick1_child_icon)
            .loadCircle(item.avatar)

        helper.setText(R.id.tv_item_community_handpick1_child_nick_name, item.nickname)

        // The "more" control is hidden and content clicks go to the item view's own click handler.
        // Content is set with 5 as its last argument.
        helper.getView<CommunityContentTextView>(R.id.tv_item_community_handpick1_child_content)
            .apply {
                moreGone()
                setContentClickCallback { helper.itemView.performClick() }
            }
            .setContent(item.detail, false, 5)
        // The border is a transparent fill with a 0.5 stroke and a corner value of 8.
        helper.itemView.shapeStrokeBg(R.color.transparent, 8, 0.5f, R.color.color_000000_10a)
        if (itemWidth > 0) {
            helper.itemView.layoutParams = helper.itemView.layoutParams?.apply {
                width = itemWidth
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Example: a 1080px screen at density 3 gives 1080 - 246 = 834px for each item.
        itemWidth = DisplayUtils.getScreenWidth(context) - DensityUtil.dp2px(82f)
    }
}
