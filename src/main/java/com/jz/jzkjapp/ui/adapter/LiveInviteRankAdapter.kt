/*
 * Binds one row of the live invite ranking for each RankList. Ranks "1" to "3" show a medal image
 * in place of the rank number, and any other rank shows the number as text. Every row also shows
 * the avatar, the name and the invite count.
 */
package com.jz.jzkjapp.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.extension.loadAvatar
import com.jz.jzkjapp.model.LiveInviteRankBean
import com.jz.jzkjapp.ui.adapter.base.JzQuickAdapter

/**
 * 直播邀请榜：名次（前三名换成奖牌图）、头像、昵称和邀请人数。
 */
class LiveInviteRankAdapter(data: List<LiveInviteRankBean.RankList>) :
    JzQuickAdapter<LiveInviteRankBean.RankList, BaseViewHolder>(R.layout.item_live_invite_rank, data) {

    override fun convert(holder: BaseViewHolder, item: LiveInviteRankBean.RankList) {
        // Rank is matched as an exact string, so only "1", "2" and "3" get a medal. Any other
        // value gives 0, which means no medal.
        val medal = when (item.rank) {
            "1" -> R.mipmap.icon_item_peas_shop_rank001
            "2" -> R.mipmap.icon_item_peas_shop_rank002
            "3" -> R.mipmap.icon_item_peas_shop_rank003
            else -> 0
        }
        // Both visibilities are set on every bind because holders are recycled. A medal row reused
        // for rank 7 must hide the image and show the number again.
        holder.setGone(R.id.iv_live_invite_rank_child_tag, medal == 0)
        holder.setGone(R.id.tv_live_invite_rank_num, medal != 0)
        if (medal != 0) holder.setImageResource(R.id.iv_live_invite_rank_child_tag, medal)
        holder.setText(R.id.tv_live_invite_rank_num, item.rank)
        holder.getView<ImageView>(R.id.iv_live_invite_rank_avatar).loadAvatar(item.avatar)
        holder.setText(R.id.tv_live_invite_rank_name, item.user_name)
        holder.setText(R.id.tv_live_invite_rank_people_amount, "邀请${item.invite_count}人")
    }
}
