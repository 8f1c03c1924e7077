/*
 * Binds each topic row. The title is shown as "#" plus the topic name, and an icon is drawn into
 * the text when icon_pic is set. That icon is loaded asynchronously with Glide, and the item is
 * stored as a tag on the TextView so that a late result is ignored if the view was rebound
 * meanwhile. A tap on the row root is forwarded as an item-child click, which the activity handles
 * by position.
 */
package com.jz.jzkjapp.ui.main.community.topicgroup.topic.search

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.extension.insertDrawableToTextView
import com.jz.jzkjapp.model.CommunityTopicBean
import com.jz.jzkjapp.ui.adapter.base.JzQuickAdapter
import com.melrenia.des.extension.load
import com.melrenia.des.extension.onClick

/**
 * 社区话题搜索结果列表
 */
class CommunityTopicSearchAdapter(data: MutableList<CommunityTopicBean> = mutableListOf()) :
    JzQuickAdapter<CommunityTopicBean, BaseViewHolder>(R.layout.item_community_topic_search, data) {

    override fun convert(holder: BaseViewHolder, item: CommunityTopicBean) {
        holder.getView<TextView>(R.id.tv_item_community_topic_search_content).also { content ->
            content.setTag(R.id.tv_item_community_topic_search_content, item)
            if (!item.icon_pic.isNullOrEmpty()) {
                Glide.with(content.context)
                    .asBitmap()
                    .load(item.icon_pic)
                    .apply(RequestOptions())
                    .into(object : SimpleTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            // A recycled holder may already show another topic when the bitmap
                            // arrives, so a result for an item no longer tagged here is dropped.
                            if (content.getTag(R.id.tv_item_community_topic_search_content) !== item) return
                            content.insertDrawableToTextView(("#${item.name ?: ""} "), resource, resource.width, resource.height)
                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            if (content.getTag(R.id.tv_item_community_topic_search_content) !== item) return
                            // When loading fails, the row still gets its "#name " text, using the
                            // empty_drawable bitmap with a width and height of 0.
                            content.insertDrawableToTextView(("#${item.name ?: ""} "), BitmapFactory.decodeResource(content.resources, R.drawable.empty_drawable), 0, 0)
                        }
                    })
            }
            else {
                // Without an icon the text is set at once; with an icon it is set only inside one
                // of the Glide callbacks.
                content.text = "#" + (item.name ?: "")
            }
        }
        // The logo view may be absent from the layout, in which case this step is skipped.
        holder.getViewOrNull<ImageView>(R.id.iv_item_community_topic_search_logo)?.run {
            load(item.img ?: "", 4)
        }
        holder.getViewOrNull<LinearLayout>(R.id.ll_item_community_topic_search_root)?.run {
            onClick {
                // Passes the holder's current adapter position, which the activity uses to index
                // adapter.data.
                setOnItemChildClick(it, holder.adapterPosition)
            }
        }
    }
}
