/*
 * Binds a video's chapter list, where the title colour, the 未解锁 tag and the row border follow two
 * item flags: check and can_listen. Because check drives both the title colour and the border, the
 * page only has to change check on the items and rebind to move the highlight. The background and
 * stroke change only when the row's root view is a ShapeConstraintLayout.
 */
package com.jz.jzkjapp.ui.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.AcademyVideoInfoBean
import com.jz.jzkjapp.ui.adapter.base.JzQuickAdapter
import com.jz.jzkjapp.widget.view.shape.ShapeConstraintLayout
import com.jz.jzkjapp.widget.view.shape.ShapeTextView
import com.melrenia.des.extension.dpToPx
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewVisible

/**
 * 书院视频的章节列表：当前播放的章节（check）描边高亮，未解锁的章节（can_listen 0）带“未解锁”标签。
 */
class AcademyVideoListAdapter(data: List<AcademyVideoInfoBean.ListBean>) :
    JzQuickAdapter<AcademyVideoInfoBean.ListBean, BaseViewHolder>(R.layout.item_video_chapter, data) {

    override fun convert(holder: BaseViewHolder, item: AcademyVideoInfoBean.ListBean) {
        holder.setText(R.id.tv_item_video_chapter_name, item.title)
        holder.setTextColor(
            R.id.tv_item_video_chapter_name,
            ContextCompat.getColor(context, if (item.check) R.color.color_00C8C8 else R.color.color_333333)
        )
        val tag = holder.getView<ShapeTextView>(R.id.tv_item_video_chapter_flag)
        // Only can_listen 0 shows the tag. Any other value hides it, and the hide is needed
        // because a reused holder may still show the tag from an earlier chapter.
        if (item.can_listen == 0) {
            tag.viewVisible()
            tag.setBgColor(ContextCompat.getColor(context, R.color.color_BBBBBB))
            tag.text = "未解锁"
        } else {
            tag.viewGone()
        }
        (holder.itemView as? ShapeConstraintLayout)?.let {
            // The current chapter gets a transparent fill with a 1dp teal stroke. Other chapters
            // get a grey fill with a transparent stroke of the same 1dp width.
            it.setBgColor(ContextCompat.getColor(context, if (item.check) R.color.transparent else R.color.color_F7F7F7))
            it.setStrokeWidthColor(
                dpToPx(1f),
                ContextCompat.getColor(context, if (item.check) R.color.color_00C8C8 else R.color.transparent)
            )
        }
    }
}
