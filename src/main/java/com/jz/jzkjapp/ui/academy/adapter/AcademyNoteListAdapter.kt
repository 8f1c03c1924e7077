/*
 * Binds note rows whose extra parts depend on a mode set with setType. Mode 1 shows a source line
 * built from the book and chapter names and hides the mood block. Mode 2 shows the mood icon and
 * the picture list and hides the source line. When setIsPlay is given true, both parts are hidden
 * whatever the mode. Both setters only store values, so rows already on screen change only when
 * they are bound again.
 */
package com.jz.jzkjapp.ui.academy.adapter

import android.widget.CheckBox
import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.AcademyNoteListBean
import com.jz.jzkjapp.ui.adapter.base.JzQuickAdapter
import com.jz.jzkjapp.widget.view.NotePicListView
import com.jz.jzkjapp.widget.view.VipAvatarView
import com.melrenia.des.extension.loadDrawableRes
import com.melrenia.des.extension.viewShow
import com.melrenia.des.utils.DensityUtil

/**
 * ------------------------------------------------
 *
 * 个人笔记列表
 *
 * ------------------------------------------------
 */
class AcademyNoteListAdapter
/**
 * 构造函数
 *
 * @param data 数据集合
 */(
    data: List<AcademyNoteListBean.ListBean>
) : JzQuickAdapter<AcademyNoteListBean.ListBean, BaseViewHolder>(
    R.layout.item_academy_note, data
) {
    // Any value other than 1 or 2 hides neither part, and the when block below fills neither.
    private var type = 0
    var isPlay = false
    // Converted to pixels once, when the adapter is built, and used as both the width and the
    // height of the VIP mark.
    private val vipSize = DensityUtil.dp2px(15f)

    // Indexed by mood_type minus one, so mood_type values 1 to 5 map to the five icons.
    private val moods = listOf(
        R.mipmap.icon_mood1,
        R.mipmap.icon_mood2,
        R.mipmap.icon_mood3,
        R.mipmap.icon_mood4,
        R.mipmap.icon_mood5
    )

    fun setType(type: Int) {
        this.type = type
    }

    fun setIsPlay(isPlay: Boolean) {
        this.isPlay = isPlay
    }

    override fun convert(holder: BaseViewHolder, item: AcademyNoteListBean.ListBean) {
        holder.setText(R.id.tv_item_academy_note_name, item.nickname)
        holder.getView<VipAvatarView>(R.id.iv_item_academy_note_logo).also {
            it.setVipUserAvatar(item.headimgurl, item.is_vip)
            it.setVipSymbolizeWidthAndHeight(vipSize, vipSize)
        }
        holder.setText(R.id.tv_item_academy_note_content, item.content)
        holder.setText(R.id.tv_item_academy_note_time, item.time_text)
        holder.setText(R.id.tv_item_academy_note_class, "班级：${item.user_grade}")
        holder.setText(R.id.tv_item_academy_note_comment, item.comment_num.toString())
        holder.getView<CheckBox>(R.id.cb_item_academy_note_islike).also {
            it.text = item.hug_num.toString()
            it.isChecked = item.isIs_hug
        }
        // The delete control appears only on the user's own notes.
        holder.setGone(R.id.tv_item_academy_note_del, !item.isIs_self)
        holder.setGone(R.id.ll_item_academy_note_mood, type == 1)
        holder.setGone(R.id.tv_item_academy_note_course_name, type == 2)
        //课程笔记
        when (type) {
            1 -> holder.setText(
                R.id.tv_item_academy_note_course_name,
                "来自：" + item.book_name + "-" + item.chapter_name
            )
            2 -> {
                val size = moods.size
                // For example, mood_type 3 gives index 2 and icon_mood3. Values 0 or 6 fall
                // outside 0..4 and clear the image, so a recycled row keeps no old icon.
                if ((item.mood_type - 1) in 0..(size - 1)) {
                    holder.getView<ImageView>(R.id.iv_item_academy_note_mood)
                        .loadDrawableRes(moods[(item.mood_type - 1)])
                } else {
                    holder.getView<ImageView>(R.id.iv_item_academy_note_mood).setImageDrawable(null)
                }
                holder.getView<NotePicListView>(R.id.rlv_item_academy_note_pics).also {
                    it.viewShow(item.img_list.isNotEmpty())
                    // The picture list is rebuilt only when there are pictures; otherwise it is
                    // just hidden.
                    if (item.img_list.isNotEmpty()) {
                        it.clean()
                        it.addAll(item.img_list)
                        it.update()
                    }
                }
            }
        }
        // Checked after the mode handling so that it overrides the visibility set above.
        if (isPlay) {
            holder.setGone(R.id.ll_item_academy_note_mood, true)
            holder.setGone(R.id.tv_item_academy_note_course_name, true)
        }
    }
}
