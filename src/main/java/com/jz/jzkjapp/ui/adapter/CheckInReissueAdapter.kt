/*
 * Binds each make-up check-in record to one row. Each row shows the user's avatar, nickname and
 * creation time.
 */
package com.jz.jzkjapp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.extension.loadAvatar
import com.jz.jzkjapp.model.CheckInReissueBean

/**
 * @description 签到中心 补签记录adapter
 */
class CheckInReissueAdapter(data: MutableList<CheckInReissueBean.CheckInList>) :
    BaseQuickAdapter<CheckInReissueBean.CheckInList, BaseViewHolder>(
        R.layout.item_check_in_reissue, data
    ) {

    override fun convert(helper: BaseViewHolder, item: CheckInReissueBean.CheckInList) {
        // The avatar goes through the project's `loadAvatar` helper rather than `loadNormal`.
        loadAvatar(helper.getView(R.id.iv_item_check_in_reissue_icon), item.avatarurl)
        helper.setText(R.id.tv_item_check_in_reissue_title, item.nickname)
        // `create_time` is shown as it arrives, with no date formatting.
        helper.setText(R.id.tv_item_check_in_reissue_desc, item.create_time)

    }
}
