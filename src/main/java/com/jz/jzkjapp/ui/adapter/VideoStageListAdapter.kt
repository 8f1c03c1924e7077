/*
 * Lists the stages of a video course. Each stage is numbered from its position, and the one whose
 * isCheck is set is highlighted.
 */
package com.jz.jzkjapp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.ui.adapter.base.adapterData
import com.jz.jzkjapp.model.VideoDetailBean
import com.jz.jzkjapp.widget.view.shape.ShapeTextView
import com.melrenia.des.extension.dpToPx
import com.melrenia.des.extension.toChineseNum

class VideoStageListAdapter(data: List<VideoDetailBean>?) : BaseQuickAdapter<VideoDetailBean, BaseViewHolder>(
        R.layout.item_video_task, adapterData(data)) {
    override fun convert(helper: BaseViewHolder, item: VideoDetailBean) {
        helper.setText(R.id.tv_item_video_task_name,item.name)
        // setGone hides the view when the flag is true. So the lock shows only when can_listen is
        // not 1, and the check mark only on the selected stage.
        helper.setGone(R.id.iv_item_video_task_lock,item.can_listen==1)
        helper.setGone(R.id.iv_item_video_task_check,!item.isCheck)
        val tvStatge = helper.getView<ShapeTextView>(R.id.iv_item_video_task_stage)
        // Numbering starts at one: layoutPosition 0 passes 1 to toChineseNum. The label follows
        // list order, not any field of the item.
        tvStatge.text="阶段${toChineseNum(helper.layoutPosition+1)}"

        if (item.isCheck) {
            helper.setTextColor(R.id.tv_item_video_task_name,context.resources.getColor(R.color.color_00C8C8))
            tvStatge.setTextColor(context.resources.getColor(R.color.color_00C8C8))
            tvStatge.setStroke(dpToPx(0.75f),context.resources.getColor(R.color.color_00C8C8_40a))
        } else {
            helper.setTextColor(R.id.tv_item_video_task_name,context.resources.getColor(R.color.color_333333))
            tvStatge.setTextColor(context.resources.getColor(R.color.color_999999))
            tvStatge.setStroke(dpToPx(0.75f),context.resources.getColor(R.color.color_999999_40))
        }

    }
}
