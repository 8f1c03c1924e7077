/*
 * Binds one free-area audio row: teacher avatar and name line, listen count, title, a compacted
 * duration, listener avatars, an unread dot and a playing animation. Each bind starts or stops the
 * animation from the item's isCheck flag, so that flag marks the playing row.
 */
package com.jz.jzkjapp.ui.adapter

import android.graphics.drawable.AnimationDrawable
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.FreeAreaListBean
import com.melrenia.des.extension.loadCircle

/**
 * 免费专区小版适配器
 */
class FreeAreaAdapter(data: MutableList<FreeAreaListBean>) :
    BaseQuickAdapter<FreeAreaListBean, BaseViewHolder>(R.layout.item_free_area, data) {

    //上一次图标是否播放
    private var isPlaying = false

    override fun convert(holder: BaseViewHolder, item: FreeAreaListBean) {
        item.let {
            //老师头像
            holder.getView<ImageView>(R.id.iv_item_free_area_image).loadCircle(it.teacher_avatar)
            //老师名+描述
            holder.setText(R.id.tv_item_free_area_name, it.teacher_name + " | " + it.teacher_desc)
            //听过人数
            holder.setText(R.id.tv_item_free_area_read_count, "${it.read_count}人听过")
            //音频名称
            holder.setText(R.id.tv_item_free_area_course_name, it.title)
            //音频播放时间
            val audioTime = it.audio_time.split(":")
            // audio_time needs at least three colon-separated parts or indexing throws, and a zero
            // first or second part is dropped. Example: "01:02:03" gives 01"02'03s and "00:05:30"
            // gives 05'30s.
            holder.setText(R.id.tv_item_free_area_voice_time,
                (if (audioTime[0].toInt() > 0) audioTime[0] + "\"" else "") +
                        (if (audioTime[1].toInt() > 0) audioTime[1] + "'" else "") +
                        audioTime[2] + "s")
            //听过图片
            holder.getView<RecyclerView>(R.id.rlv_item_free_area_image).adapter = FreeAreaReadImageAdapter(it.user_list)
            //未播放过小红点
            holder.setGone(R.id.iv_item_free_area_point, it.isRead == 1)
            //播放的动画
            val img = holder.getView<ImageView>(R.id.iv_item_free_area_voice)
            // This cast throws unless the icon's drawable is an AnimationDrawable.
            val drawable = img.drawable as AnimationDrawable
            if (it.isCheck) {
                //当前是播放状态
                if (!drawable.isRunning) {
                    drawable.start()
                    isPlaying = true
                }
            } else {
                drawable.stop()
            }
        }

    }
}
