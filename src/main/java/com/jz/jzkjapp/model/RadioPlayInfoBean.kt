package com.jz.jzkjapp.model

/**
 * 电台播放信息（也是播放器当前播放的对象）：节目、主播、推荐产品与分享；
 * position/duration 由播放器更新，radioPlayFrom/radioPlayListType 记录播放来源与列表类型
 */
data class RadioPlayInfoBean(
    val id: String = "",
    val product_id: String = "",
    val product_type: String = "",
    val name: String? = null,
    val nickname: String? = null,
    val cover: String = "",
    val page_title: String = "",
    val type: Int = 0,
    val note_id: Int = 0,
    var subscribe: Int = 0,
    val share: Share? = null,
    val recommend_product: RecommendProduct? = null,
    var position: Int = 0,
    var duration: Int = 0,
    var radioPlayFrom: Int = 0,
    var radioPlayListType: Int = 0
) {
    /**
     * 分享信息
     */
    data class Share(
        val title: String? = null,
        val desc: String? = null,
        val link: String? = null,
        val logo: String? = null
    )

    /**
     * 节目下推荐的产品
     */
    data class RecommendProduct(
        val product_id: Int = 0,
        val product_type: Int = 0,
        val name: String? = null,
        val cover: String? = null
    )
}
