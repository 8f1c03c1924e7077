/*
 * Binds plan list rows with a title, price label, listen count and duration, banner, and new and
 * purchased badges. The VIP flag is read once from LocalBeanInfo when the adapter is created and
 * can be replaced through setUserIsVip.
 */
package com.jz.jzkjapp.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.model.PartnerPlanListBean
import com.jz.jzkjapp.ui.adapter.base.JzQuickAdapter
import com.melrenia.des.extension.loadNoCorp

class PartnerPlanListAdapter(data: MutableList<PartnerPlanListBean>) :
    JzQuickAdapter<PartnerPlanListBean, BaseViewHolder>(
        R.layout.item_partner_plan, data
    ) {
    private var isVip = LocalBeanInfo.getUserIsVip()
    /**
     * For the price label, a VIP sees "VIP免费" for every plan. Otherwise a price of exactly "0"
     * shows "免费" and any other price gets a prefix, so "29.9" shows "¥29.9". Each badge is gone
     * when its flag is 0 and shown for any other value.
     */
    override fun convert(holder: BaseViewHolder, item: PartnerPlanListBean) {
        //设置标题
        holder.setText(R.id.tv_item_partner_plan_title, item.name)
        //设置价格
        holder.setText(R.id.tv_item_partner_plan_price, if (isVip) "VIP免费" else if(item.price == "0") "免费" else "¥"+item.price)
        //设置阅读数和天数
        holder.setText(R.id.tv_item_partner_plan_listen_and_day, "${item.read_count}人听过｜${item.total_progress}天")
        //设置背景
        loadNoCorp(holder.getView<ImageView>(R.id.iv_item_partner_plan_banner),item.thumb_cover)
        //是否显示新标识
        holder.setGone(R.id.iv_item_partner_plan_new, item.is_new == 0)
        //是否已购买
        holder.setGone(R.id.iv_item_partner_plan_purchased, item.is_buy == 0)
    }

    /**
     * Rows that are already bound keep their old price label until they are rebound.
     */
    fun setUserIsVip(isVip: Boolean) {
        this.isVip = isVip
    }

}
