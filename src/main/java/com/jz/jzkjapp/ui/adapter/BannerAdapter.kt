/*
 * Supplies the banner pages, each one an image loaded from the item's cover. This adapter binds no
 * click itself; clicks on iv_banner are handled by whoever registers that child id.
 */
package com.jz.jzkjapp.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.BannerBean
import com.jz.jzkjapp.ui.adapter.base.JzQuickAdapter
import com.melrenia.des.extension.loadNormal

/**
 * 轮播图的页面：每页一张封面图，图片（iv_banner）的点击由 Banner 经 addChildClickViewIds 监听。
 */
class BannerAdapter(data: List<BannerBean.BannerListBean>) :
    JzQuickAdapter<BannerBean.BannerListBean, BaseViewHolder>(R.layout.item_banner_image, data) {

    override fun convert(holder: BaseViewHolder, item: BannerBean.BannerListBean) {
        holder.getView<ImageView>(R.id.iv_banner).loadNormal(item.cover)
    }
}
