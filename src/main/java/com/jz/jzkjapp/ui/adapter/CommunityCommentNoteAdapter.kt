/*
 * Binds second-level community replies. Each row has an avatar, name, time, reply text that may
 * carry a coloured "reply to" prefix, and a like control. An item flagged `isAnim` flashes a
 * background highlight for two seconds through `startMeAnim`. That method clears the flag, so the
 * highlight plays only once per item. The view's tag holds the pending hide task, so recycled
 * views do not stack hide callbacks.
 */
package com.jz.jzkjapp.ui.adapter

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.CommunityTopicCommentDetailBean
import com.jz.jzkjapp.widget.view.PraiseView
import com.jz.jzkjapp.widget.view.VipAvatarView
import com.melrenia.des.extension.formatTwoNum
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewVisible

/**
 * @description 社区评论二级 adapter
 */
class CommunityCommentNoteAdapter(data: MutableList<CommunityTopicCommentDetailBean.SonList>) :
    BaseQuickAdapter<CommunityTopicCommentDetailBean.SonList, BaseViewHolder>(
        R.layout.item_community_comment_note, data
    ) {
    override fun convert(helper: BaseViewHolder, item: CommunityTopicCommentDetailBean.SonList) {
        val ivAvatar = helper.getView<VipAvatarView>(R.id.iv_item_community_comment_note_avatar)
        ivAvatar.setVipUserAvatar(item.avatar, item.is_vip())
        ivAvatar.startTAHomePageBgUserId(item.user_id, item.no_name)
        helper.setText(R.id.tv_item_community_comment_note_title, item.nickname)
        helper.setText(R.id.tv_item_community_comment_note_desc, item.create_time)

        // Hidden on every bind, so a recycled row never keeps a highlight that belongs to another
        // item.
        val bgView = helper.getView<View>(R.id.v_item_community_comment_note_bg).apply {
            viewGone()
        }
        if (item.isAnim) {
            startMeAnim(bgView, item)
        }
        // With no target user, the plain detail is shown. Otherwise a "回复 name：" prefix is added.
        if (item.to_user_name.isNullOrEmpty()) {
            helper.setText(R.id.tv_item_community_comment_note_content, item.detail)
        } else {
            val spanString = SpannableStringBuilder("回复 ${item.to_user_name}：${item.detail}")
            // The prefix "回复 " is 3 characters long, so the name spans [3, 3 + length). Example:
            // the name "Ann" colours characters 3 to 6.
            spanString.setSpan(
                ForegroundColorSpan(Color.parseColor("#5587BD")),
                3,
                3 + item.to_user_name.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            helper.setText(R.id.tv_item_community_comment_note_content, spanString)
        }

        val praiseView = helper.getView<PraiseView>(R.id.cb_item_community_comment_note_islike)
        praiseView.setText(formatTwoNum(item.like_num.toString(), true))
        // `is_check()` decides the checked state only when `is_like()` is "1". Any other value
        // forces the unchecked state.
        if (item.is_like() == "1") {
            praiseView.setIsChecked(item.is_check())
        } else {
            praiseView.setUnChecked()
        }
    }

    /**
     * Shows the highlight view, then schedules it to hide after 2000 ms.
     */
    fun startMeAnim(
        view: View, item: CommunityTopicCommentDetailBean.SonList
    ) {
        view.viewVisible()
        (view.tag as? Runnable)?.let { view.removeCallbacks(it) }
        val hide = Runnable { view.viewGone() }
        view.tag = hide
        view.postDelayed(hide, 2000)
        // Clearing the flag stops later rebinds of the same item from replaying the highlight.
        item.isAnim = false
    }
}
