package com.jz.jzkjapp.model

/**
 * 电子书频道页：轮播、分类入口和推荐书单。
 */
data class EbookIndexBean(
    val banner: List<BannerBean.BannerListBean>? = null,
    val navigation: List<TagListBean>? = null,
    val recommend: List<RecommendBean>? = null
) {
    /** 一组推荐：标题和其中的电子书。 */
    data class RecommendBean(
        val title: String = "",
        val list: List<EBookItemBean> = emptyList()
    )
}
