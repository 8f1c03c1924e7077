package com.jz.jzkjapp.model

/**
 * 书院列表页：顶部轮播和书院列表。
 */
data class AcademyListIndexBean(
    val banner: List<BannerBean.BannerListBean> = emptyList(),
    val list: List<ListBean> = emptyList()
) {
    /**
     * 一个书院。apply_status 为 1 表示已报名；study_status：0 未开学 1 学习中 2 毕业典礼 3 已结业；
     * is_v2 为 1 时进入新版书院，否则打开 url 网页；study_type 随进入书院一并提交。
     */
    data class ListBean(
        val product_id: Int = 0,
        val product_type: Int = 0,
        val name: String = "",
        val cover: String = "",
        val desc: String = "",
        val url: String = "",
        val apply_status: Int = 0,
        val study_status: Int = 0,
        val study_type: Int = 0,
        val is_v2: Int = 0
    )
}
