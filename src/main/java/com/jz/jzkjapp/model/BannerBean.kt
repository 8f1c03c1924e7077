package com.jz.jzkjapp.model

/**
 * 轮播图数据的容器，条目见 [BannerListBean]。
 */
class BannerBean {
    /**
     * 一张轮播图。navigate_type：4 产品详情（product_type 0 为会员，6/12 为书院） 5 网页 m_link
     * 6 直播间 broadcast_id；bg_color 为轮播区背景色。书院轮播还带报名状态 apply_status、is_v2、url、study_type；
     * 积分商城详情页的图片轮播只用 cover、goods_type、product_type。
     */
    data class BannerListBean(
        val id: String = "",
        val name: String = "",
        var cover: String = "",
        val bg_color: String? = null,
        val navigate_type: Int = 0,
        val product_id: Int = 0,
        var product_type: Int = 0,
        val recommend_id: Int = 0,
        val recommend_type: Int = 0,
        val m_link: String = "",
        val url: String = "",
        val broadcast_id: String = "",
        var goods_type: String? = null,
        val apply_status: Int = 0,
        val is_v2: Int = 0,
        val study_type: Int = 0
    )
}
