/*
 * Binds each topic note row: avatar, name, time, content with an optional featured icon, a like
 * count and a list of replies. Taps on the content, the replies and the more-replies footer are
 * passed to the row's own click through performClick. Name taps inside replies go up through
 * userClickCallback and atUserClickCallback. Row state lives on the bean: isGoneUnfold survives
 * the rebind done by notifyItemChanged, and isAnim is cleared once the highlight starts, so it
 * plays once.
 */
package com.jz.jzkjapp.ui.adapter

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.CommunityTopicNoteCommentBean
import com.jz.jzkjapp.widget.view.CommunityContentTextView
import com.jz.jzkjapp.widget.view.PraiseView
import com.jz.jzkjapp.widget.view.VipAvatarView
import com.melrenia.des.extension.formatTwoNum
import com.melrenia.des.extension.addSpaceDivider
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewVisible
import com.melrenia.des.extension.onClick

class CommunityTopicDetailNoteAdapter(data: MutableList<CommunityTopicNoteCommentBean>) :
    BaseQuickAdapter<CommunityTopicNoteCommentBean, BaseViewHolder>(
        R.layout.item_community_topic_detail_note,
        data
    )  {
        //至多5行
        private val contentMaxLine = 5
        var contentClickCallback: (() -> Unit)? = null
        /**
         * Read at click time by the lambdas given to each child adapter, so it can be assigned
         * after the adapter is built; it receives the reply's id, user_id and nickname.
         */
        var userClickCallback: ((commendId:String,userId:String,userName:String) -> Unit)? = null
        /**
         * Forwarded the same way, with the reply's id, at_user_id and to_user_name.
         */
        var atUserClickCallback: ((commendId:String,atUserId:String,atUserName:String) -> Unit)? = null
        /**
         * Leading text whose characters are covered by the featured icon; its length sets where
         * the icon span ends.
         */
        private val placeholder = "占位符"
        override fun convert(holder: BaseViewHolder, item: CommunityTopicNoteCommentBean) {
            holder.getView<VipAvatarView>(R.id.iv_item_community_topic_detail_note).setVipUserAvatar(avatarUrl = item.avatar, isVip = item.is_vip)
            holder.setText(
                R.id.tv_item_community_topic_detail_note_title,
                item.nickname
            )
            holder.setText(
                R.id.tv_item_community_topic_detail_note_desc,
                item.create_time
            )
            val vBg = holder.getView<View>(R.id.v_item_community_topic_detail_bg)
            // Hidden first on every bind so a recycled row does not keep another item's highlight;
            // only an item flagged isAnim shows it again.
            vBg.viewGone()
            if (item.isAnim){
                startMeAnim(vBg,item)
            }
            //是否为精选
            if (item.is_hot == "1") {
                //将图片插入textview 显示
                val contentText = SpannableString("$placeholder ${item.detail}")
                // The span runs from 0 to placeholder.length, so for a three-character placeholder
                // it covers indices 0 to 2, and the space at index 3 separates the icon from the
                // detail text.
                insertBitmapByTv(contentText, 0, placeholder.length)
                holder.setText(R.id.tv_item_community_topic_detail_note_content,contentText)
            } else {
                holder.setText(
                    R.id.tv_item_community_topic_detail_note_content,
                    item.detail
                )
            }
            val ivPraise =
                holder.getView<PraiseView>(R.id.cb_item_community_topic_detail_note_islike)
            ivPraise.setText(formatTwoNum(item.like_num.toString(),true) )
            // The is_check state is applied only when is_like is "1"; any other value, null
            // included, forces the unchecked look.
            if (item.is_like == "1")
                ivPraise.setIsChecked(item.is_check)
            else
                ivPraise.setUnChecked()

            val contentEv =
                holder.getView<CommunityContentTextView>(R.id.tv_item_community_topic_detail_note_content)
            // Content taps go to the row, so the adapter's item click listener handles them too.
            contentEv.setContentClickCallback {
                holder.itemView.performClick()
            }
            contentEv.setMoreClickCallback {
                // Stored on the bean so the unfolded state survives this rebind and later
                // scrolling; the rebind then takes the Int.MAX_VALUE branch below.
                item.isGoneUnfold = true
                notifyItemChanged(holder.layoutPosition)
            }
            // An unfolded item shows every line (Int.MAX_VALUE). Otherwise the text is capped at
            // contentMaxLine (5) lines. The text set above is passed on, so a featured note keeps
            // its icon.
            if (item.isGoneUnfold)  contentEv.setContent(contentEv.text,false,Int.MAX_VALUE) else contentEv.setContent(contentEv.text,false,contentMaxLine)
            // With no replies the nested list is hidden and the block below is skipped.
            holder.setGone(
                R.id.rv_item_community_topic_detail_note,
                item.list.isEmpty()
            )
            //讨论
            if (item.list.isNotEmpty()) {
                val recyclerView =
                    holder.getView<RecyclerView>(R.id.rv_item_community_topic_detail_note)
                // The child RecyclerView is reused with the row, so the spacing is added only on
                // its first bind instead of stacking on each one.
                if (recyclerView.itemDecorationCount == 0) {
                    recyclerView.addSpaceDivider(
                        8f,
                        true
                    )
                }
                // Every bind makes a new adapter over a copy of the replies; its lambdas call the
                // outer callbacks at click time and turn content taps into a row click.
                recyclerView.adapter = CommunityTopicDetailNoteChildAdapter(item.list.toMutableList()).apply {
                    this.userClickCallback = { commendId,userId,userName ->
                        this@CommunityTopicDetailNoteAdapter.userClickCallback?.invoke(commendId,userId,userName)
                    }
                    this.atUserClickCallback = { commendId,userId,userName ->
                        this@CommunityTopicDetailNoteAdapter.atUserClickCallback?.invoke(commendId,userId,userName)
                    }
                    this.contentClickCallback = {
                        holder.itemView.performClick()
                    }
                }
                //判断是否大于2 更多评论
                if (item.comment_num > 2) {
                    (recyclerView.adapter as? CommunityTopicDetailNoteChildAdapter)?.apply {
                        // Inflated against the row for layout params but left unattached;
                        // addFooterView places it after the replies. For a comment_num of 5, the
                        // string is formatted with "5".
                        val view = LayoutInflater
                            .from(recyclerView.context)
                            .inflate(
                                 R.layout.viewgroup_community_note_more,
                                holder.itemView as? ViewGroup, false
                            )
                        view.onClick {
                            holder.itemView.performClick()
                        }
                        val moreTv = (view as? TextView)
                        moreTv?.apply {
                            val text = String.format(
                                this@CommunityTopicDetailNoteAdapter.context.getString(R.string.community_note_more_comment),
                                item.comment_num.toString()
                            )
                            this.text = text
                        }
                        addFooterView(view)
                    }
                }
            }
        }

        /**
         * 在文本的 [start, end) 位置用精选小图标替换占位文字
         */
        private fun insertBitmapByTv(
            spannableString: SpannableString,
            start: Int,
            end: Int,
        ) {
            // ImageSpan needs bounds to get a size; the intrinsic size draws the icon unscaled.
            val d = context.resources.getDrawable(R.mipmap.icon_community_handpick_book_hot, null)
            d.setBounds(
                0,
                0,
                d.intrinsicWidth,
                d.intrinsicHeight
            )
            // With EXCLUSIVE_EXCLUSIVE, text inserted at either edge stays outside the icon span.
            spannableString.setSpan(
                ImageSpan(d),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

    /**
     * Shows the background and hides it again 2000 ms later. The pending hide Runnable is kept in
     * the view's tag, so a rebind cancels the earlier one before it posts a new one. isAnim is
     * cleared so that later binds of the item do not replay it.
     */
    fun startMeAnim(view: View, item: CommunityTopicNoteCommentBean) {
        view.viewVisible()
        (view.tag as? Runnable)?.let { view.removeCallbacks(it) }
        val hide = Runnable { view.viewGone() }
        view.tag = hide
        view.postDelayed(hide, 2000)
        item.isAnim = false
    }
    }
