/*
 * Binds note cards: the author avatar with a VIP badge, folding note text, like and comment
 * counts, a relative time, a source course line and up to three pictures. Each bind resets the
 * recycled picture view before filling it.
 */
package com.jz.jzkjapp.ui.adapter

import android.widget.CheckBox
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.NoteListBean
import com.jz.jzkjapp.ui.adapter.base.JzQuickAdapter
import com.jz.jzkjapp.utils.TimeFormatUtil
import com.jz.jzkjapp.widget.view.FolderTextView
import com.jz.jzkjapp.widget.view.NewNotePicListView
import com.jz.jzkjapp.widget.view.VipAvatarView
import com.melrenia.des.extension.viewShow
import com.melrenia.des.utils.DensityUtil
import java.util.Date

class NoteListAdapter(data: MutableList<NoteListBean>?): JzQuickAdapter<NoteListBean, BaseViewHolder>(R.layout.item_note,data) {
    /**
     * The badge size is converted from 15dp once and reused for every row.
     */
    private val vipSize = DensityUtil.dp2px(15f)
    override fun convert(helper: BaseViewHolder, item: NoteListBean) {
        helper.setText(R.id.tv_item_name, item.nickname)
        val ivItemVipSymbolize = helper.getView<VipAvatarView>(R.id.iv_item_avatar)
        ivItemVipSymbolize.apply {
            setVipUserAvatar(item.avatarurl,item.is_vip)
            setVipSymbolizeWidthAndHeight(vipSize,vipSize)
            startTAHomePageBgUserId(item.user_id.toString())
            setOnClickListener {
                // Avatar taps are routed through the child-click handling with the row's layout
                // position.
                setOnItemChildClick(this,helper.layoutPosition)
            }
        }
        // Notes with is_marrow equal to 1 are marked through setSift.
        helper.getView<FolderTextView>(R.id.tv_item_text).setSift(item.detail,item.is_marrow == 1)
        helper.setText(R.id.cb_item_good, "${item.likes}")
        // The like box is checked only when is_like is 1.
        helper.getView<CheckBox>(R.id.cb_item_good).isChecked = item.is_like == 1
        helper.setText(R.id.tv_item_comment, "${item.comments}")
        // A null timestamp falls back to the current time scaled by 0.001.
        helper.setText(R.id.tv_item_time, TimeFormatUtil.getInterval(Date(item.timestamp ?: (System.currentTimeMillis() * 0.001).toLong())))
        // The course line is hidden when the product or its from field is null.
        helper.setGone(R.id.tv_item_course_name, item.product?.from == null)
        item.product?.let {
            // An empty from gives a blank line. Otherwise the from text is shown, followed by
            // "-name" when the name is non-empty.
            helper.setText(R.id.tv_item_course_name, "${if (it?.from.isNullOrEmpty()) "" else "来自：${it?.from}" + if (it?.name.orEmpty().isEmpty()) "" else "-${it?.name}"}")
        }
        helper.getView<NewNotePicListView>(R.id.rlv_item_pic).let {
            // The picture view is cleared first, because a recycled row would otherwise keep the
            // previous note's images.
            it.clean()
            helper.setGone(R.id.tv_item_del, !item.isShowDel)
            // With five images, the first three are shown and picOriginTotal is 5. With three or
            // fewer, all are shown and the total is 0.
            if (item.image_list.size > 3) {
                it.addAll(item.image_list.subList(0, 3))
                it.picOriginTotal = item.image_list.size
            } else {
                it.addAll(item.image_list)
                it.picOriginTotal = 0
            }
            it.update()
            // The picture list is hidden when the note has no images.
            it.viewShow(!item.image_list.isNullOrEmpty())
        }
    }
}
