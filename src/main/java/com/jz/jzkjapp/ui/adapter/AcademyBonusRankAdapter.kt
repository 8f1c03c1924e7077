/*
 * Renders one row of the bonus-points ranking per item and can play a one-off flash on a marked
 * row. convert sets the rank, avatar, nickname, score and bonus, colours the rank number by
 * position, and tints the whole row when is_me() returns "1". The item's anim flag is state shared
 * with the page: convert clears it before the animation starts, so later rebinds of the same item,
 * such as when scrolling back, do not flash again.
 */
package com.jz.jzkjapp.ui.adapter

import android.animation.ObjectAnimator
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.extension.loadAvatar
import com.jz.jzkjapp.model.AcademyBonusRankBean
import com.jz.jzkjapp.ui.adapter.base.JzQuickAdapter

/**
 * 书院分红积分排行榜：名次、头像、昵称、积分和可分奖金。当前用户的一行高亮；anim 为 true 的一行闪动一次
 * （页面跳到“我的排名”时设置），随后清除标记。
 */
class AcademyBonusRankAdapter(data: List<AcademyBonusRankBean.RankList.List>) :
    JzQuickAdapter<AcademyBonusRankBean.RankList.List, BaseViewHolder>(R.layout.item_academy_bonus_rank, data) {

    override fun convert(holder: BaseViewHolder, item: AcademyBonusRankBean.RankList.List) {
        holder.setText(R.id.tv_item_academy_bonus_rank_num, item.rank.toString())
        holder.getView<ImageView>(R.id.iv_item_academy_bonus_rank_avatar).loadAvatar(item.headimgurl)
        // This uses the same "1" check as the background below, so the （我） suffix and the row
        // highlight always agree.
        holder.setText(R.id.tv_item_academy_bonus_rank_name, if (item.is_me() == "1") "${item.nickname}（我）" else item.nickname)
        holder.setText(R.id.tv_item_academy_bonus_rank_score, "${item.score}积分")
        holder.setText(R.id.tv_item_academy_bonus_rank_bonus, "¥${item.bonus_amount}")
        // The top three ranks are drawn in the accent colours.
        holder.setTextColor(
            R.id.tv_item_academy_bonus_rank_num, ContextCompat.getColor(
                context, when (item.rank) {
                    // Ranks 1 to 3 each get their own colour; rank 0 or any rank above 3 falls
                    // back to grey.
                    1 -> R.color.color_FF5233
                    2 -> R.color.color_FFA733
                    3 -> R.color.color_00C8C8
                    else -> R.color.color_999999
                }
            )
        )
        holder.itemView.setBackgroundColor(
            ContextCompat.getColor(context, if (item.is_me() == "1") R.color.color_E5F9F9 else R.color.white)
        )
        if (item.anim) {
            // The flag is cleared before flashing, so the row flashes at most once each time the
            // page sets anim.
            item.anim = false
            flash(holder.itemView)
        }
    }

    private fun flash(view: View) {
        // Five alpha keyframes make four segments of 1200 / 4 = 300 ms each, so the row dims to
        // 0.3 and recovers twice.
        ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0.3f, 1f, 0.3f, 1f).apply {
            duration = 1200
            start()
        }
    }
}
