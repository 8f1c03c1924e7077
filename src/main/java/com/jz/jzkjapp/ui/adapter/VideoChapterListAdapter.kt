/*
 * Binds a video chapter row whose look depends on isCheck, task_type and can_listen. Every branch
 * sets the title, colours, lock tag and background again, so a reused row never keeps the state of
 * the item it showed before.
 */
package com.jz.jzkjapp.ui.adapter

import android.text.style.ImageSpan
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.ui.adapter.base.adapterData
import com.jz.jzkjapp.model.VideoDetailBean
import com.jz.jzkjapp.utils.TextUtils
import com.jz.jzkjapp.widget.view.shape.ShapeConstraintLayout
import com.jz.jzkjapp.widget.view.shape.ShapeTextView
import com.melrenia.des.extension.dpToPx
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewVisible

class VideoChapterListAdapter(data: List<VideoDetailBean>?) : BaseQuickAdapter<VideoDetailBean, BaseViewHolder>(
        R.layout.item_video_chapter, adapterData(data)) {
    override fun convert(helper: BaseViewHolder, item: VideoDetailBean) {
        // For task_type 11, the title gets " >" appended and the ">" becomes an image span. The
        // span uses the selected icon when isCheck is set. Other types show the plain name.
        if (item.task_type==11) {
            if (item.isCheck) {
                // The 1 passed to ImageSpan is ALIGN_BASELINE, which lines the icon up with the
                // text baseline.
                helper.setText(R.id.tv_item_video_chapter_name, TextUtils.getMultiSpannableText(item.name + " >", TextUtils.StrStyleParam(">", ImageSpan(context, R.mipmap.icon_multi_video_chapter_sel, 1))))
            } else {
                helper.setText(R.id.tv_item_video_chapter_name, TextUtils.getMultiSpannableText(item.name + " >", TextUtils.StrStyleParam(">", ImageSpan(context, R.mipmap.icon_multi_video_chapter_nor, 1))))
            }
        } else {
            helper.setText(R.id.tv_item_video_chapter_name, item.name)
        }

        //选中字体颜色
        if (item.isCheck) {
            helper.setTextColor(
                R.id.tv_item_video_chapter_name, context.resources.getColor(R.color.color_00C8C8)
            )
        } else {
            helper.setTextColor(
                R.id.tv_item_video_chapter_name, context.resources.getColor(R.color.color_333333)
            )
        }

        val showTag = helper.getView<ShapeTextView>(R.id.tv_item_video_chapter_flag)
        // Only can_listen == 0 shows the grey locked tag; any other value hides it.
        if (item.can_listen == 0) {
            showTag.viewVisible()
            showTag.setBgColor(context.resources.getColor(R.color.color_BBBBBB))
            showTag.text = "未解锁"
        } else {
            showTag.viewGone()
        }

        // The safe cast skips the background when the row root is not a ShapeConstraintLayout.
        val bgView = helper.itemView as? ShapeConstraintLayout
        bgView?.let {
            if (item.isCheck) {
                bgView.setBgColor(context.resources.getColor(R.color.transparent))
                // Both states keep a 1dp stroke and change only its colour: teal when selected,
                // transparent otherwise.
                bgView.setStrokeWidthColor(
                    dpToPx(1f),
                    context.resources.getColor(R.color.color_00C8C8)
                )
            } else {
                bgView.setBgColor(context.resources.getColor(R.color.color_F7F7F7))
                bgView.setStrokeWidthColor(
                    dpToPx(1f),
                    context.resources.getColor(R.color.transparent)
                )
            }

        }
    }

}
