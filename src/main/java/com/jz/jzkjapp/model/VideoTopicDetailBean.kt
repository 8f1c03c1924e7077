package com.jz.jzkjapp.model

/**
 * 视频专题详情：视频地址、封面、关联商品 product_list、相关视频标题，topic 为关联的话题讨论（可为空），share_* 为分享链接内容。
 */
data class VideoTopicDetailBean(
    val id: String = "",
    val term_id: String = "",
    val name: String? = "",
    val desc: String? = "",
    val video_url: String? = "",
    val cover: List<TopicDiscussDetailBean.Cover> = emptyList(),
    val related_video_title: String? = "",
    val related_video_desc: String? = "",
    val product_list: List<ProductBean> = emptyList(),
    val share_title: String? = "",
    val share_desc: String? = "",
    val share_logo: String? = "",
    val share_link: String? = "",
    val topic: TopicDiscussDetailBean? = null
) {
    /**
     * 专题关联的商品
     */
    data class ProductBean(
        val product_id: String = "",
        val product_type: String = "",
        val name: String = "",
        val cover: String = "",
        val price: String = "",
        val original_price: String = "",
        val recommend_id: String? = "",
        val recommend_type: String? = ""
    )
}
