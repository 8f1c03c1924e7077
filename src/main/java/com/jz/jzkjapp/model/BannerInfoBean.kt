package com.jz.jzkjapp.model

/**
 * 首页、专题页、电台笔记页等的轮播图列表。
 */
data class BannerInfoBean(
    val banner: List<Banner> = emptyList()
) {
    /**
     * 一张轮播图。link_type：1 产品详情（product_type 0 为会员） 2 网页/App 路由 link_url
     * 3 直播（live_id，live_info 带直播状态） 其余按 topic_id 进入话题或按产品打开；remark 为标题（统计用）。
     */
    data class Banner(
        val id: String = "",
        val remark: String = "",
        val cover: String = "",
        val link_type: Int = 0,
        val link_url: String? = null,
        val product_id: Int = 0,
        val product_type: Int = 0,
        val recommend_id: String? = null,
        val recommend_type: String? = null,
        val live_id: String = "",
        val topic_id: String? = null,
        val live_info: LiveInfo? = null
    )

    /** 直播状态：0 未开始 1 直播中 其余为回放。 */
    data class LiveInfo(
        val live_status: Int = 0
    )
}
