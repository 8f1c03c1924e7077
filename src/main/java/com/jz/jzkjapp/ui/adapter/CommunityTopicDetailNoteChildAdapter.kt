/*
 * Renders each reply as one TextView of clickable spans. The text is either a name and the detail,
 * or a name, a reply target and the detail. Name spans report through userClickCallback or
 * atUserClickCallback, and detail spans report through contentClickCallback. All three callbacks
 * are set by the parent adapter after the adapter is built.
 */
package com.jz.jzkjapp.ui.adapter

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.CommunityTopicNoteCommentBean
import com.melrenia.des.extension.clickSpan

class CommunityTopicDetailNoteChildAdapter(data: MutableList<CommunityTopicNoteCommentBean.CommentList>) :
    BaseQuickAdapter<CommunityTopicNoteCommentBean.CommentList, BaseViewHolder>(
        R.layout.item_community_topic_detail_note_child,
        data
    )  {
    /**
     * These are read when a span is tapped, not at bind time, so assignments made after
     * construction still take effect.
     */
    var contentClickCallback: (() -> Unit)? = null
    var userClickCallback: ((commendId:String,userId:String,userName:String) -> Unit)? = null
    var atUserClickCallback: ((commendId:String,atUserId:String,atUserName:String) -> Unit)? = null
        override fun convert(
            holder: BaseViewHolder,
            item: CommunityTopicNoteCommentBean.CommentList
        ) {
            val textView =
                holder.getView<TextView>(R.id.tv_item_community_topic_detail_note_child)
            textView.apply {
                //回复主帖
                if (item.to_comment_id == "0"){
                    val content = SpannableStringBuilder()
                    // A null nickname appends an empty string and leaves no name span.
                    content.append(item.nickname?.clickSpan(0..(item.nickname.length),"#5587BD",false){userClickCallback?.invoke(item.id,item.user_id,item.nickname)}
                        ?:"")
                    content.append("：")
                    // Tapping the detail reaches contentClickCallback, which the parent turns into
                    // a row click.
                    content.append(item.detail.clickSpan(0..(item.detail.length),"#333333",false){contentClickCallback?.invoke()})
                    text = content
                    // LinkMovementMethod lets the spans receive taps, and a transparent highlight
                    // hides the tap background.
                    movementMethod = LinkMovementMethod.getInstance()
                    highlightColor = Color.TRANSPARENT
                }else{
                  //回复评论
                    val content = SpannableStringBuilder()
                    content.append(item.nickname?.clickSpan(0..(item.nickname.length),"#5587BD",false){userClickCallback?.invoke(item.id,item.user_id,item.nickname)}
                        ?:"")
                    content.append(" 回复 ")
                    // The target span reports at_user_id together with to_user_name, giving text
                    // of the form name 回复 target：detail.
                    content.append(item.to_user_name.clickSpan(0..(item.to_user_name.length),"#5587BD",false){atUserClickCallback?.invoke(item.id,item.at_user_id,item.to_user_name)})
                    content.append("：")
                    content.append(item.detail.clickSpan(0..(item.detail.length),"#333333",false){contentClickCallback?.invoke()})
                    text = content
                    movementMethod = LinkMovementMethod.getInstance()
                    highlightColor = Color.TRANSPARENT
                }
            }

        }
    }
