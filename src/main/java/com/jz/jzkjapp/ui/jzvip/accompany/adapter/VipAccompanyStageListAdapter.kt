/*
 * Binds each rank entry to one row with avatar, name, medal, score and today's gain. The medal is
 * looked up in stageIcons by the entry's stage, so calling setStageIconList after the data arrives
 * rebinds every row with its medal. The user root is registered as a child-click view, so taps on
 * it reach the page's child-click listener.
 */
package com.jz.jzkjapp.ui.jzvip.accompany.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.extension.loadAvatar
import com.jz.jzkjapp.model.VipAccompanyStageRankBean
import com.jz.jzkjapp.ui.adapter.base.JzQuickAdapter
import com.melrenia.des.extension.loadNormalNoDef

/**
 * 会员伴读成长等级排行：头像、昵称、等级勋章（[setStageIconList] 的第 stage 张图）、成长值和今日新增；
 * 点击用户（ll_item_vip_accompany_stage_list_user_root）由页面打开其主页。
 */
class VipAccompanyStageListAdapter :
    JzQuickAdapter<VipAccompanyStageRankBean.ListBean, BaseViewHolder>(R.layout.item_vip_accompany_stage_list) {

    /**
     * Medal image URLs indexed by stage; empty until setStageIconList fills it.
     */
    private val stageIcons = mutableListOf<String>()

    init {
        addChildClickViewIds(R.id.ll_item_vip_accompany_stage_list_user_root)
    }

    /** 各等级的勋章图，下标为等级；设置后刷新。 */
    fun setStageIconList(icons: List<String>) {
        stageIcons.clear()
        stageIcons.addAll(icons)
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: VipAccompanyStageRankBean.ListBean) {
        holder.getView<ImageView>(R.id.iv_item_vip_accompany_stage_list_avatar).loadAvatar(item.avatar)
        holder.setText(R.id.tv_item_vip_accompany_stage_list_name, item.nickname ?: "")
        // getOrNull returns null for an out-of-range stage, for example stage 5 with three icons,
        // so the medal view is hidden instead of throwing.
        val icon = stageIcons.getOrNull(item.stage)
        holder.setGone(R.id.iv_item_vip_accompany_stage_list_medal, icon.isNullOrEmpty())
        holder.getView<ImageView>(R.id.iv_item_vip_accompany_stage_list_medal).loadNormalNoDef(icon)
        holder.setText(R.id.tv_item_vip_accompany_stage_list_score, "成长值 ${item.score}")
        holder.setText(R.id.tv_item_vip_accompany_stage_list_score_new, "+${item.add_score}")
        // The "+N" gain is hidden when add_score is 0.
        holder.setGone(R.id.tv_item_vip_accompany_stage_list_score_new, item.add_score == 0)
        holder.setText(R.id.tv_item_vip_accompany_stage_list_update, item.update_time)
    }
}
