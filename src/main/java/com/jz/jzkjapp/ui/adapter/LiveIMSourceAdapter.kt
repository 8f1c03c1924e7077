/*
 * Binds each quick material as either text or an image, chosen by its type, showing one view and
 * hiding the other.
 */
package com.jz.jzkjapp.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.LiveSourceListBean
import com.jz.jzkjapp.ui.adapter.base.JzQuickAdapter
import com.melrenia.des.extension.loadNormal

/**
 * 直播间快捷素材：文字素材（type 非 1）显示文字，图片素材（type 1）显示图片；点击文字或图片由弹窗发送。
 */
class LiveIMSourceAdapter(data: List<LiveSourceListBean>) :
    JzQuickAdapter<LiveSourceListBean, BaseViewHolder>(R.layout.item_live_im_source, data) {

    override fun convert(holder: BaseViewHolder, item: LiveSourceListBean) {
        val isImage = item.type == 1
        // Both views are toggled on every bind, so a recycled row never shows text and image at
        // once; only the shown view gets new content.
        holder.setGone(R.id.tv_item_live_im_source, isImage)
        holder.setGone(R.id.iv_item_live_im_source, !isImage)
        if (isImage) {
            holder.getView<ImageView>(R.id.iv_item_live_im_source).loadNormal(item.image, 4)
        } else {
            holder.setText(R.id.tv_item_live_im_source, item.content)
        }
    }
}
