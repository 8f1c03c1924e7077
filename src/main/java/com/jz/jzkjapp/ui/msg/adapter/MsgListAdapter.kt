/*
 * Renders one category's messages in five layouts. getDefItemViewType picks the layout for each
 * row, convert fills the row by that view type, and bindAvatars handles avatars for the like and
 * vote rows. Notice cards and avatar images forward their taps by hand under the id of a
 * surrounding area, so the page handles one id per area.
 */
package com.jz.jzkjapp.ui.msg.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.extension.loadAvatar
import com.jz.jzkjapp.model.MsgListBean
import com.jz.jzkjapp.ui.adapter.base.JzMultiItemQuickAdapter
import com.jz.jzkjapp.widget.view.CommunityHandpickHeadVoteView
import com.melrenia.des.extension.loadNormal
import com.melrenia.des.extension.loadNormalNoDef
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.viewShow

/**
 * 消息中心某一类消息的列表，按消息的 category_id 选样式：1 点赞、2 评论、3 投票（头像，多人时叠两个头像，
 * 被赞 / 被评论的原文），其余为通知卡片；作业点评与兰亭作品（type 62–65）是带老师头像和作品图的卡片。
 * 各样式的整行、头像和原文区域的点击以 item child click 交给页面。
 */
class MsgListAdapter : JzMultiItemQuickAdapter<MsgListBean.ListBean, BaseViewHolder>() {

    init {
        addItemType(TYPE_LIKE, R.layout.item_msg_list_like)
        addItemType(TYPE_COMMENT, R.layout.item_msg_list_comment)
        addItemType(TYPE_VOTE, R.layout.item_msg_list_vote)
        addItemType(TYPE_NOTICE, R.layout.item_msg_list)
        addItemType(TYPE_WORK, R.layout.item_msg_list_homework)
        // Registering these ids makes the adapter report taps on them as item child clicks. The
        // page tells the row, the commenter avatar, the quoted parent and the avatar areas apart
        // by these ids.
        addChildClickViewIds(
            R.id.cl_item_msg_list_like_root,
            R.id.cl_item_msg_list_comment_root,
            R.id.cl_item_msg_list_vote_root,
            R.id.scl_item_msg_list_homework,
            R.id.iv_item_msg_list_comment_avatar,
            R.id.ll_item_msg_list_comment_parent_root,
            R.id.rl_item_msg_list_like_avatar,
            R.id.rl_item_msg_list_vote_avatar
        )
    }

    /**
     * The work check comes first, so any message with type 62 to 65 uses the work card even if its
     * itemType is 1, 2 or 3. For example, type 63 with itemType 2 gives TYPE_WORK, and type 10
     * with itemType 7 gives TYPE_NOTICE.
     */
    override fun getDefItemViewType(position: Int): Int {
        val item = data[position]
        return when {
            item.type in WORK_TYPES -> TYPE_WORK
            item.itemType == TYPE_LIKE || item.itemType == TYPE_COMMENT || item.itemType == TYPE_VOTE -> item.itemType
            else -> TYPE_NOTICE
        }
    }

    override fun convert(holder: BaseViewHolder, item: MsgListBean.ListBean) {
        when (holder.itemViewType) {
            TYPE_LIKE -> {
                bindAvatars(
                    holder, item, R.id.iv_item_msg_list_like_avatar_single, R.id.iv_item_msg_list_like_avatar_multi1,
                    R.id.iv_item_msg_list_like_avatar_multi2, R.id.rl_item_msg_list_like_avatar
                )
                holder.setText(R.id.tv_item_msg_list_like_title, item.title)
                holder.setText(R.id.tv_item_msg_list_like_date, item.create_time)
                // A like row quotes the liked text, or the message's own content when the parent
                // detail is empty.
                holder.setText(R.id.tv_item_msg_list_like_comment, item.parent.detail.ifEmpty { item.content })
                holder.setText(R.id.tv_item_msg_list_like_comment_count, "${item.parent.like_num}赞")
            }
            TYPE_COMMENT -> {
                holder.getView<ImageView>(R.id.iv_item_msg_list_comment_avatar).loadAvatar(item.avatar.firstOrNull())
                holder.setText(R.id.tv_item_msg_list_comment_title, item.nickname.ifEmpty { item.title })
                holder.setText(R.id.tv_item_msg_list_comment_content, item.content)
                holder.setText(R.id.tv_item_msg_list_comment_date, item.create_time)
                holder.setText(R.id.tv_item_msg_list_comment_comment, item.parent.detail)
                holder.setText(R.id.tv_item_msg_list_comment_comment_count, "${item.parent.comment_num}评论")
                // The quoted parent block is hidden when there is no parent detail. Its text and
                // count are still set but not seen.
                holder.getView<View>(R.id.ll_item_msg_list_comment_parent_root).viewShow(item.parent.detail.isNotEmpty())
            }
            TYPE_VOTE -> {
                bindAvatars(
                    holder, item, R.id.iv_item_msg_list_vote_avatar_single, R.id.iv_item_msg_list_vote_avatar_multi1,
                    R.id.iv_item_msg_list_vote_avatar_multi2, R.id.rl_item_msg_list_vote_avatar
                )
                holder.setText(R.id.tv_item_msg_list_vote_title, item.title)
                holder.setText(R.id.tv_item_msg_list_vote_desc, item.content)
                holder.setText(R.id.tv_item_msg_list_vote_date, item.create_time)
                holder.getView<CommunityHandpickHeadVoteView>(R.id.view_item_msg_list_vote).run {
                    initView(item.vote)
                    setUserAmount(item.vote.total)
                }
            }
            TYPE_WORK -> {
                // Every work type other than 62 reads from lanting_works, and 62 reads from
                // homework, so one card never mixes the two sources.
                val lanting = item.type != HOMEWORK_TYPE
                holder.getView<ImageView>(R.id.iv_item_msg_list_homework_avatar).loadAvatar(
                    if (lanting) item.lanting_works.teacher_avatar else item.homework.teacher_avatarurl
                )
                holder.setText(R.id.tv_item_msg_list_homework_title, item.title)
                holder.setText(
                    R.id.tv_item_msg_list_homework_content,
                    if (lanting) item.content else item.homework.title.ifEmpty { item.content }
                )
                holder.setText(R.id.tv_item_msg_list_homework_date, item.create_time)
                holder.getView<ImageView>(R.id.iv_item_msg_list_homework_image).run {
                    // The image is shown only on a lanting card with a non-empty image, and it is
                    // loaded only for lanting cards. Homework cards hide it.
                    viewShow(lanting && item.lanting_works.image.isNotEmpty())
                    if (lanting) loadNormal(item.lanting_works.image, 4)
                }
                // The unread dot follows is_read of whichever source the card uses. is_read 0
                // shows the dot, and any other value hides it.
                val unread = if (lanting) item.lanting_works.is_read == 0 else item.homework.is_read == 0
                holder.getView<View>(R.id.v_item_msg_list_homework_unread).viewShow(unread)
            }
            else -> {
                holder.getView<ImageView>(R.id.iv_item_msg_list_title_logo).run {
                    viewShow(item.icon.isNotEmpty())
                    loadNormalNoDef(item.icon)
                }
                holder.setText(R.id.tv_item_msg_list_title, item.title)
                holder.setText(R.id.tv_item_msg_list_date, item.create_time)
                holder.setText(R.id.tv_item_msg_list_desc, item.content)
                holder.setText(R.id.tv_item_msg_list_next, item.subtitle.ifEmpty { "查看详情" })
                // The whole card answers for its root area.
                val root = holder.getView<View>(R.id.ll_item_msg_list_root)
                // The reported index is the row's index in data, found by subtracting
                // headerLayoutCount from the adapter position. For example, with one header,
                // adapter position 3 reports index 2.
                holder.itemView.onClick { setOnItemChildClick(root, holder.adapterPosition - headerLayoutCount) }
            }
        }
    }

    /** One avatar, or the first two stacked when several people acted; tapping them is the avatar area's click. */
    private fun bindAvatars(
        holder: BaseViewHolder, item: MsgListBean.ListBean, singleId: Int, multi1Id: Int, multi2Id: Int, areaId: Int
    ) {
        // Two or more avatars switch to the stacked pair and show only the first two. Zero or one
        // avatar uses the single view, which gets null when the list is empty.
        val multi = item.avatar.size > 1
        holder.getView<ImageView>(singleId).run {
            viewShow(!multi)
            if (!multi) loadAvatar(item.avatar.firstOrNull())
        }
        holder.getView<ImageView>(multi1Id).run {
            viewShow(multi)
            if (multi) loadAvatar(item.avatar[0])
        }
        holder.getView<ImageView>(multi2Id).run {
            viewShow(multi)
            if (multi) loadAvatar(item.avatar[1])
        }
        val area = holder.getView<View>(areaId)
        // The listener is set on all three views, hidden ones included, and reports the row's data
        // index with the header count subtracted, as in the notice card.
        for (id in intArrayOf(singleId, multi1Id, multi2Id)) {
            holder.getView<View>(id).onClick { setOnItemChildClick(area, holder.adapterPosition - headerLayoutCount) }
        }
    }

    companion object {
        const val TYPE_LIKE = 1
        const val TYPE_COMMENT = 2
        const val TYPE_VOTE = 3
        /**
         * View types 100 and 101 sit above the category ids 1–3, which double as view types, so
         * the two sets cannot collide.
         */
        const val TYPE_NOTICE = 100
        const val TYPE_WORK = 101

        /** 62 定制课作业分数；63–65 兰亭作品点评 */
        private const val HOMEWORK_TYPE = 62
        private val WORK_TYPES = 62..65
    }
}
