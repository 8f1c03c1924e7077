package com.jz.jzkjapp.model

/**
 * 产品详情页头部轮播的一项：type 1 为图片，2 为视频（video_url，image 为封面）
 */
data class ProductBannerBean(
    var type: Int = 1,
    var image: String = "",
    val video_url: String? = null
)
