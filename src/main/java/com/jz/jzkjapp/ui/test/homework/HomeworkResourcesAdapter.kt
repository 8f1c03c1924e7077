/*
 * Binds homework resource items into square thumbnails. On each bind, the item's image view is
 * sized to itemSize on both sides, which is 56dp by default. Pictures then load their resUrl,
 * while audio and video load fixed placeholder icons instead.
 */
package com.jz.jzkjapp.ui.test.homework

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.ui.adapter.base.JzQuickAdapter
import com.melrenia.des.extension.dpToPx
import com.melrenia.des.extension.load

class HomeworkResourcesAdapter(
    private var itemSize: Int = 56f.dpToPx(),
    data: MutableList<HomeworkResourcesDataBean> = mutableListOf()
) : JzQuickAdapter<HomeworkResourcesDataBean, BaseViewHolder>(
    R.layout.item_homework_resources, data
) {
    override fun convert(holder: BaseViewHolder, item: HomeworkResourcesDataBean) {
        holder.getViewOrNull<ImageView>(R.id.iv_item_homework_resources)?.let {
            // Resizing on every bind keeps recycled views at itemSize even when it differs from
            // the layout's own size.
            val layoutParams = it.layoutParams
            layoutParams.height = itemSize
            layoutParams.width = itemSize
            it.layoutParams = layoutParams

            // A resType outside the three constants loads nothing into the view.
            when (item.resType) {
                HomeworkResourcesDataBean.RES_TYPE_PIC -> {
                    it.load(item.resUrl, 4)
                }
                HomeworkResourcesDataBean.RES_TYPE_AUDIO -> {
                    it.load(R.mipmap.icon_homework_audio_def, 4)
                }
                HomeworkResourcesDataBean.RES_TYPE_VIDEO -> {
                    it.load(R.mipmap.icon_homework_video_def, 4)
                }
            }
        }
    }

}
