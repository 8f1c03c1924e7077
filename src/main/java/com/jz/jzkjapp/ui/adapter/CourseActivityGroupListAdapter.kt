/*
 * Binds each open group-buy row and keeps every countdown view it has bound so they can all be
 * stopped together; convert registers and restarts a row's countdown, and cleanDisposables cancels
 * and forgets them.
 */
package com.jz.jzkjapp.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.extension.loadAvatar
import com.jz.jzkjapp.model.CourseActivityInfoBean
import com.jz.jzkjapp.ui.adapter.base.JzQuickAdapter
import com.jz.jzkjapp.widget.view.CountdownTimeTextView

/**
 * 课程详情“正在拼单”列表：团长头像和昵称、还差人数、剩余时间倒计时和“去拼单”按钮（按钮点击由页面监听）。
 * 页面关闭时调用 [cleanDisposables] 停止所有倒计时。
 */
class CourseActivityGroupListAdapter(data: MutableList<CourseActivityInfoBean.GroupList>?) :
    JzQuickAdapter<CourseActivityInfoBean.GroupList, BaseViewHolder>(R.layout.item_course_activity, data) {

    /**
     * A set, so a recycled view bound many times is held only once; it is emptied only by
     * cleanDisposables.
     */
    private val countdownViews = mutableSetOf<CountdownTimeTextView>()

    override fun convert(holder: BaseViewHolder, item: CourseActivityInfoBean.GroupList) {
        holder.getView<ImageView>(R.id.iv_item_course_activity).loadAvatar(item.avatarurl)
        holder.setText(R.id.tv_item_course_activity_name, item.nickname)
        // lack_num goes into the text as is, e.g. 2 gives "还差2人拼成".
        holder.setText(R.id.tv_item_course_activity_lack, "还差${item.lack_num}人拼成")
        holder.setText(R.id.tv_item_course_activity_btn, "去拼单")
        val time = holder.getView<CountdownTimeTextView>(R.id.tv_item_course_activity_time)
        countdownViews.add(time)
        // A recycled row stops the previous group's countdown before starting this one.
        time.cancel()
        time.setTextContent("剩余")
        time.setTime(item.countdown)
    }

    /** 停止所有行的倒计时。 */
    fun cleanDisposables() {
        countdownViews.forEach { it.cancel() }
        // Cleared after cancelling, so the views of a closed page are no longer held here.
        countdownViews.clear()
    }
}
