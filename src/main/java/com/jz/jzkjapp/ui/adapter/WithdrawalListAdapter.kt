/*
 * Binds withdrawal records. audit_status chooses the status text, its colour and whether the
 * cancel button shows.
 */
package com.jz.jzkjapp.ui.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.WithdrawalListBean
import com.jz.jzkjapp.ui.adapter.base.JzQuickAdapter

/**
 * 提现记录：金额、申请时间和状态（audit_status 0 审核中，1 提现成功，2 提现失败）；审核中的记录带“取消提现”
 * 按钮（点击由页面监听）。
 */
class WithdrawalListAdapter(data: List<WithdrawalListBean>) :
    JzQuickAdapter<WithdrawalListBean, BaseViewHolder>(R.layout.item_withdrawal_detail, data) {

    override fun convert(holder: BaseViewHolder, item: WithdrawalListBean) {
        // orEmpty turns a null price or time into empty text rather than "null".
        holder.setText(R.id.tv_item_withdrawal_detail_title, "提现 ¥${item.price.orEmpty()}")
        holder.setText(R.id.tv_item_withdrawal_detail_date, item.commit_time.orEmpty())
        holder.setText(
            R.id.tv_item_withdrawal_detail_status, when (item.audit_status) {
                0 -> "审核中"
                1 -> "提现成功"
                else -> "提现失败"
            }
        )
        holder.setTextColor(
            R.id.tv_item_withdrawal_detail_status,
            ContextCompat.getColor(context, if (item.audit_status == 0) R.color.color_ff3e3e else R.color.color_5E6262)
        )
        holder.setText(R.id.tv_item_withdrawal_detail_cancel, "取消提现")
        // Only status 0 shows the cancel button. It is shown or hidden on every bind so recycled
        // rows stay correct.
        holder.setGone(R.id.tv_item_withdrawal_detail_cancel, item.audit_status != 0)
    }
}
