/*
 * Shows a video's tags as text, with a leading icon chosen by the tag type.
 */
package com.jz.jzkjapp.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.ui.adapter.base.adapterData
import com.jz.jzkjapp.extension.setLeftDrawables
import com.jz.jzkjapp.model.VideoDetailBean

class VideoTagAdapter(data: List<VideoDetailBean.TagList>) : BaseQuickAdapter<VideoDetailBean.TagList, BaseViewHolder>(
        R.layout.item_video_tag, adapterData(data)){
    override fun convert(holder: BaseViewHolder, item: VideoDetailBean.TagList) {
        val itemView = holder.getView<TextView>(R.id.tv_item_video_tag)
        itemView.text=item.name
        // Types 1, 2 and 3 pick the map, audio and manuscript icons. Any other type sets the empty
        // drawable, which also clears an icon left on a reused row.
        when(item.type){
            1-> itemView.setLeftDrawables(R.mipmap.icon_video_tag_map)
            2-> itemView.setLeftDrawables(R.mipmap.icon_video_tag_audio)
            3-> itemView.setLeftDrawables(R.mipmap.icon_video_tag_manuscript)
            else-> itemView.setLeftDrawables(R.drawable.empty_drawable)
        }
    }

}
