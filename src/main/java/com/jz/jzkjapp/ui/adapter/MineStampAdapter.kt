/*
 * Binds one study-stamp card per plan period: cover, plan title, date text and study days, all
 * taken from the item as given.
 */
package com.jz.jzkjapp.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.MineStudyStampBean
import com.jz.jzkjapp.ui.adapter.base.JzQuickAdapter
import com.melrenia.des.extension.loadNormal

/**
 * 学习印记：每个学习计划周期一张卡片（封面、计划名、起止时间和学习天数），点击打开该周期的海报页。
 */
class MineStampAdapter(data: MutableList<MineStudyStampBean.ListBean>) :
    JzQuickAdapter<MineStudyStampBean.ListBean, BaseViewHolder>(R.layout.item_mine_stamp, data) {

    override fun convert(holder: BaseViewHolder, item: MineStudyStampBean.ListBean) {
        holder.getView<ImageView>(R.id.iv_item_mine_stamp_cover).loadNormal(item.cover, 6)
        holder.setText(R.id.tv_item_mine_stamp_title, item.title)
        holder.setText(R.id.tv_item_mine_stamp_date, item.date)
        // For example, study_days 12 shows 学习12天.
        holder.setText(R.id.tv_item_mine_stamp_days, "学习${item.study_days}天")
    }
}
