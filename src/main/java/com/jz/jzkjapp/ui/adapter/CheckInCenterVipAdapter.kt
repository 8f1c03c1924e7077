/*
 * Shows each string in the list as an image, one image per VIP item in the check-in centre.
 */
package com.jz.jzkjapp.ui.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.melrenia.des.extension.loadNormal

/**
 * @description 签到中心 VIP adapter
 */
class CheckInCenterVipAdapter(data: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(
        R.layout.item_check_in_center_vip, data
    ) {
    override fun convert(helper: BaseViewHolder, item: String) {
        helper.getView<ImageView>(R.id.iv_check_in_center_image).loadNormal(item, 2)
    }
}
