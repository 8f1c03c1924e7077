/*
 * Binds each QAComment to one row of an answer's comment list and gives every row its own nested
 * list of replies. A tap on a reply's nickname goes from the span in the private ReplyAdapter,
 * through a lambda built in convert that adds the comment's id, up to the listener set by
 * setNikeClick. That listener is read only at tap time, so it may be set after rows are bound;
 * while none is set, such taps do nothing.
 */
package com.jz.jzkjapp.ui.main.community.interlocution.adapter

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.ui.adapter.base.JzQuickAdapter
import com.jz.jzkjapp.ui.main.community.interlocution.beans.QAComment
import com.jz.jzkjapp.ui.main.community.interlocution.beans.ReplyData
import com.jz.jzkjapp.widget.view.PraiseView
import com.jz.jzkjapp.widget.view.VipAvatarView
import com.melrenia.des.extension.formatNum

/**
 * 回答详情页的评论列表：头像、昵称、时间、内容、点赞（qa_comment_praise_num）和回复（qa_comment_reply_num）按钮
 * （点击由页面经 addChildClickViewIds 监听），以及评论下的回复（“昵称：内容”）；点回复里的昵称回调
 * [setNikeClick]（昵称、评论 id、回复 id），页面据此回复该人。
 */
class QaAnswerDetailAdapter(data: MutableList<QAComment>) :
    JzQuickAdapter<QAComment, BaseViewHolder>(R.layout.qa_detail_item, data) {

    /**
     * Null until setNikeClick is called; the safe call in convert's lambda then skips the
     * callback.
     */
    private var nikeClick: ((nickName: String, commentId: Int, replyId: Int) -> Unit)? = null

    /**
     * Keeps a single listener: a later call replaces the earlier one, and rows already bound use
     * the new one because the field is read on each tap.
     */
    fun setNikeClick(listener: (nickName: String, commentId: Int, replyId: Int) -> Unit) {
        nikeClick = listener
    }

    /**
     * Runs once per created holder, so the reply list's layout manager is set once and kept when
     * the row is rebound for another comment. A layout without item_reply_recycle is skipped by
     * getViewOrNull. With nested scrolling off, the inner list takes no part in the outer list's
     * scroll.
     */
    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        viewHolder.getViewOrNull<RecyclerView>(R.id.item_reply_recycle)?.run {
            layoutManager = LinearLayoutManager(context)
            isNestedScrollingEnabled = false
        }
    }

    override fun convert(holder: BaseViewHolder, item: QAComment) {
        // Only is_vip equal to 1 turns the VIP mark on; any other value shows a plain avatar.
        holder.getView<VipAvatarView>(R.id.item_iv_comment_head).setVipUserAvatar(item.avatar, item.is_vip == 1)
        holder.setText(R.id.qa_comment_name, item.nickname ?: "")
        holder.setText(R.id.qa_comment_time, item.create_time ?: "")
        holder.setText(R.id.qa_comment_content, item.content ?: "")
        holder.getView<PraiseView>(R.id.qa_comment_praise_num).run {
            // A count of 0 or less shows the word 赞 instead of a number; for example, 12 shows
            // formatNum's text for 12.
            setText(if (item.like_num > 0) item.like_num.formatNum() else "赞")
            // The checked state, with is_check(), is applied only when is_like() is 1; any other
            // value unchecks the view, even if is_check() is true.
            if (item.is_like() == 1) setIsChecked(item.is_check()) else setUnChecked()
        }
        val replies = holder.getView<RecyclerView>(R.id.item_reply_recycle)
        // GONE rather than INVISIBLE, so a comment without replies leaves no empty space under it.
        replies.visibility = if (item.reply_list.isEmpty()) View.GONE else View.VISIBLE
        // A new ReplyAdapter is built on every bind and captures this comment's id. For example, a
        // reply with id 31 under comment 7 whose nickname is abc calls the listener with ("abc",
        // 7, 31); a null nickname is passed as "".
        replies.adapter = ReplyAdapter(item.reply_list) { reply ->
            nikeClick?.invoke(reply.nickname ?: "", item.id, reply.id)
        }
    }

    /** The replies under one comment: "nickname：content", the nickname clickable. */
    private class ReplyAdapter(data: List<ReplyData>, private val onNickClick: (ReplyData) -> Unit) :
        JzQuickAdapter<ReplyData, BaseViewHolder>(R.layout.item_qa_comments, data) {

        /**
         * For nickname abc and content ok, the text is "abc：ok" and the clickable span covers
         * characters 0 to 3. An empty nickname gives a zero-length span, so nothing in the row can
         * be tapped.
         */
        override fun convert(holder: BaseViewHolder, item: ReplyData) {
            val nick = item.nickname ?: ""
            val text = SpannableStringBuilder(nick).append("：").append(item.content ?: "")
            text.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = onNickClick(item)

                // Replaces the default link look: a fixed blue colour with no underline.
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = Color.parseColor("#5587BD")
                    ds.isUnderlineText = false
                }
            }, 0, nick.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            holder.getView<TextView>(R.id.tv_item_reply_content).run {
                this.text = text
                // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan,
                // and the nickname would not respond.
                movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }
}
