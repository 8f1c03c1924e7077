/*
 * Lays out homework attachments as two item types, an add cell and a file cell, and binds only
 * file cells: the cover comes from item.type, the play icon and progress ring from item.progress.
 */
package com.jz.jzkjapp.ui.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.HomeworkPostMulBean
import com.jz.jzkjapp.ui.adapter.base.JzMultiItemQuickAdapter
import com.jz.jzkjapp.widget.view.CircleBarView
import com.melrenia.des.extension.loadNormal
import com.melrenia.des.extension.viewShow

/**
 * 提交作业的附件格：itemType 0 为“添加”格，1 为已选文件（图片显示缩略图，录音、视频显示默认图，视频上传完成后
 * 带播放图标）；上传中显示圆形进度。删除按钮（iv_item_homework_post_mul_close）的点击由列表监听。
 */
class HomeworkPostAdapter(data: List<HomeworkPostMulBean>) :
    JzMultiItemQuickAdapter<HomeworkPostMulBean, BaseViewHolder>(data) {

    init {
        addItemType(TYPE_ADD, R.layout.item_homework_post_add)
        addItemType(TYPE_FILE, R.layout.item_homework_post_mul)
    }

    override fun convert(holder: BaseViewHolder, item: HomeworkPostMulBean) {
        // Add cells have nothing to bind.
        if (holder.itemViewType != TYPE_FILE) return
        val cover = holder.getView<ImageView>(R.id.iv_item_homework_post_mul_cover)
        // Type 0 loads the file path as an image; 1 and every other value get fixed default
        // pictures.
        when (item.type) {
            0 -> cover.loadNormal(item.path)
            1 -> cover.setImageResource(R.mipmap.icon_homework_audio_def)
            else -> cover.setImageResource(R.mipmap.icon_homework_video_def)
        }
        // The play icon needs both type 2 and progress exactly 100f.
        holder.getView<View>(R.id.iv_item_homework_post_mul_play).viewShow(item.type == 2 && item.progress == 100f)
        // The ring shows for 0 through 99 inclusive; 99.5f, 100f or any negative value hides it.
        holder.getView<View>(R.id.group_item_homework_post_mul_progress).viewShow(item.progress in 0f..99f)
        holder.getView<CircleBarView>(R.id.pb_item_homework_post_mul).progressNum = item.progress
    }

    companion object {
        const val TYPE_ADD = 0
        const val TYPE_FILE = 1
    }
}
