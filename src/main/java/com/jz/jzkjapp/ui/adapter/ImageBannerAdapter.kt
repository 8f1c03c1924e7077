/*
 * Binds each banner page's image view to the cover of its BannerListBean; position and size are
 * unused, so every page is bound the same way.
 */
package com.jz.jzkjapp.ui.adapter

import com.jz.jzkjapp.model.BannerBean
import com.melrenia.des.extension.loadNormal
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

/**
 * 图片轮播（youth Banner）：每页一张封面图；点击由页面经 setOnBannerListener 处理。
 */
class ImageBannerAdapter(data: List<BannerBean.BannerListBean>) :
    BannerImageAdapter<BannerBean.BannerListBean>(data) {

    override fun onBindView(holder: BannerImageHolder, data: BannerBean.BannerListBean, position: Int, size: Int) {
        holder.imageView.loadNormal(data.cover, 6)
    }
}
