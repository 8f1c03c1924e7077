/*
 * Binds each medal tile with its image, name, progress bar and two hints. The image is in colour
 * when the medal is received and grey otherwise. The bar shows received over total. The "new" and
 * reward hints appear only on the user's own wall.
 */
package com.jz.jzkjapp.ui.adapter

import android.widget.ImageView
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.MedalListBean
import com.jz.jzkjapp.ui.adapter.base.JzQuickAdapter
import com.melrenia.des.extension.loadNormal
import com.melrenia.des.extension.loadNormalGray

/**
 * 勋章墙：勋章图（未获得为灰色）、名称、获得进度；自己的勋章墙（[setMe]）还显示“新”标记和待领取奖励提示。
 */
class MedalListAdapter(data: List<MedalListBean.ListBean>) :
    JzQuickAdapter<MedalListBean.ListBean, BaseViewHolder>(R.layout.item_medal, data) {

    /**
     * Defaults to the user's own wall. setMe does not refresh, so set it before binding.
     */
    private var isMe = true

    /** 是否是当前用户自己的勋章墙 */
    fun setMe(isMe: Boolean) {
        this.isMe = isMe
    }

    override fun convert(holder: BaseViewHolder, item: MedalListBean.ListBean) {
        val logo = holder.getView<ImageView>(R.id.iv_item_logo)
        // Only is_receive == 1 counts as received; any other value loads the grey image.
        if (item.is_receive == 1) logo.loadNormal(item.image) else logo.loadNormalGray(item.image)
        holder.setText(R.id.tv_item_title, item.name)
        holder.getView<ProgressBar>(R.id.pb_item).apply {
            useBarStyle(
                ContextCompat.getColor(context, R.color.color_00C8C8),
                ContextCompat.getColor(context, R.color.color_EEEEEE)
            )
            // max is at least 1, so a total of 0 still gives a valid bar, and progress is capped
            // at max. For example, receive 5 of total 3 draws 3/3, and total 0 with receive 0
            // draws 0/1.
            max = item.total_num.coerceAtLeast(1)
            progress = item.receive_num.coerceAtMost(max)
        }
        // Each hint needs both isMe and its own flag equal to 1, and is hidden otherwise.
        holder.setGone(R.id.tv_item_is_new, !(isMe && item.is_new == 1))
        holder.setGone(R.id.tv_item_get_reward, !(isMe && item.is_reward == 1))
    }
}
