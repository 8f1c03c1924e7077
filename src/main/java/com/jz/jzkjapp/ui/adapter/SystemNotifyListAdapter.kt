/*
 * Binds system notices with the same bindNotify as the study list, so both share the layout, the
 * bold-unread rule and the hidden title logo.
 */
package com.jz.jzkjapp.ui.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.NotifyListBean
import com.jz.jzkjapp.ui.adapter.base.JzQuickAdapter

/**
 * 系统通知列表：标题（未读加粗）、时间、内容和“查看详情”；点击由页面标记已读并按 type 跳转。
 */
class SystemNotifyListAdapter(data: List<NotifyListBean>) :
    JzQuickAdapter<NotifyListBean, BaseViewHolder>(R.layout.item_msg_list, data) {

    override fun convert(holder: BaseViewHolder, item: NotifyListBean) {
        bindNotify(holder, item)
    }
}
