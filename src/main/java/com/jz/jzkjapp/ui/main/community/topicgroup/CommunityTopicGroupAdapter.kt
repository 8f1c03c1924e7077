/*
 * Binds one topic card per row: an icon-prefixed title, heat and daily-update counts, a logo and a
 * nested list of the topic's child items. Taps on the card root and on any nested item are both
 * reported as item child clicks with the card's position. The hosting screen's single child click
 * listener therefore handles both kinds of tap the same way.
 */
package com.jz.jzkjapp.ui.main.community.topicgroup

import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.CommunityTopicBean
import com.jz.jzkjapp.utils.TextUtils
import com.jz.jzkjapp.widget.view.BookImageView
import com.jz.jzkjapp.widget.view.CenteredImageSpan
import com.melrenia.des.extension.addSpaceDivider
import com.melrenia.des.extension.formatNum
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.viewShow

class CommunityTopicGroupAdapter(data: MutableList<CommunityTopicBean>) : BaseQuickAdapter<CommunityTopicBean, BaseViewHolder>(R.layout.item_community_topic_group, data) {

    override fun convert(helper: BaseViewHolder, item: CommunityTopicBean) {
        helper.getViewOrNull<TextView>(R.id.tv_item_community_topic_group_title)?.let {
            var title = item.name ?: ""
            // Titles longer than 14 characters are cut. A 20-character name shows its first 14
            // characters followed by "...".
            if(title.length>14){
                title = "${title.subSequence(0, 14)}..."
            }
            // The leading "#" is matched by the style parameter and drawn as a vertically centred
            // icon instead of text.
            it.text = TextUtils.getMultiSpannableText("# $title", arrayOf(
                TextUtils.StrStyleParam(
                    "#", arrayOf(
                        CenteredImageSpan(
                            context,
                            R.mipmap.icon_item_community_handpick_title
                        )
                    )
                )
            ))
        }
        // A missing count renders as an empty string. For example, a null participant count leaves
        // just "热度 · 今日更新…条".
        helper.setText(R.id.tv_item_community_topic_group_desc, "${item.participant_num?.formatNum(true)
            ?: ""}热度 · 今日更新${item.update_num ?: ""}条")
        helper.getViewOrNull<BookImageView>(R.id.iv_item_community_topic_group_logo)?.let {
            it.loadNormal(item.img ?: "", 8)
        }
        helper.getViewOrNull<RecyclerView>(R.id.rlv_item_community_topic_group)?.let {
            // The nested list is hidden when the topic has no child items, and it gets a fresh
            // child adapter on every bind.
            it.viewShow(!item.list.isNullOrEmpty())
            item.list?.let { list ->
                if (list.isNotEmpty()) {
                    val adapter = CommunityTopicGroupChildAdapter(list.toMutableList())
                    // A tap on any child item reports the nested RecyclerView and the card
                    // position, so it acts like a tap on the card.
                    adapter.setOnItemClickListener { _, _, _ ->
                        setOnItemChildClick(it, helper.adapterPosition)
                    }
                    it.adapter = adapter
                    // Recycled views keep their decorations, so the spacing is added only once.
                    // Without this check, the gaps would grow on every rebind.
                    if (it.itemDecorationCount == 0) it.addSpaceDivider(10f, false)
                }
            }
        }
        helper.getViewOrNull<LinearLayout>(R.id.ll_item_community_topic_group_root)?.let {
            // The root click uses the card's position, which the activity uses to look up the
            // topic id.
            it.onClick {
                setOnItemChildClick(it, helper.adapterPosition)
            }
        }
    }
}
