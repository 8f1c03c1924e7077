/*
 * Binds study notices through the shared bindNotify. The system notice list uses the same
 * function, so a change there alters both lists.
 */
package com.jz.jzkjapp.ui.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.NotifyListBean
import com.jz.jzkjapp.ui.adapter.base.JzQuickAdapter

/**
 * 学习通知列表：标题（未读加粗）、时间、内容和“查看详情”；点击由页面标记已读并按 type 跳转。
 */
class StudyNotifyListAdapter(data: List<NotifyListBean>) :
    JzQuickAdapter<NotifyListBean, BaseViewHolder>(R.layout.item_msg_list, data) {

    override fun convert(holder: BaseViewHolder, item: NotifyListBean) {
        bindNotify(holder, item)
    }
}

/** The notice card shared by the study and system notification lists. */
internal fun bindNotify(holder: BaseViewHolder, item: NotifyListBean) {
    holder.setText(R.id.tv_item_msg_list_title, item.title)
    // Fake bold is set or cleared on every bind, only when is_read == 0, so recycled rows do not
    // keep a bold title.
    holder.getView<android.widget.TextView>(R.id.tv_item_msg_list_title).paint.isFakeBoldText = item.is_read == 0
    holder.setText(R.id.tv_item_msg_list_date, item.create_time)
    holder.setText(R.id.tv_item_msg_list_desc, item.content)
    holder.setText(R.id.tv_item_msg_list_next, "查看详情")
    // The title logo is always hidden for every notice.
    holder.setGone(R.id.iv_item_msg_list_title_logo, true)
}
