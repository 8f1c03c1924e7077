package com.jz.jzkjapp.model

import com.google.gson.annotations.SerializedName

/**
 * 首页推荐：精品课、训练营、书单、电子书
 */
data class HomeRecommendInfoBean(
    val recommend_course: List<RecommendCourse>? = emptyList(),
    val recommend_camp: RecommendCamp? = null,
    val recommend_topic: List<RecommendTopic>? = emptyList(),
    val recommend_ebook: List<RecommendEbook>? = emptyList()
) {
    /**
     * 精品课推荐的一组
     */
    data class RecommendCourse(
        val title: String? = "",
        val list: List<ListBean> = emptyList()
    ) {
        /**
         * 一门推荐课程
         */
        data class ListBean(
            val cover: String? = "",
            val name: String? = "",
            val teacher_name: String? = "",
            val ext_desc: String = "",
            val price: String = "",
            val is_buy: Int = 0,
            val is_vip_discount: Int = 0,
            val is_vip_free: Int = 0,
            val module_name: String? = "",
            val product_id: Int = 0,
            val product_type: Int = 0,
            val recommend_id: String? = "",
            val recommend_type: String? = ""
        )
    }

    /**
     * 训练营推荐
     */
    data class RecommendCamp(
        val title: String? = "",
        val list: List<RecommendCampListBean>? = emptyList()
    )

    /**
     * 一个推荐训练营；term 期数，camp_time 开营时间
     */
    data class RecommendCampListBean(
        val thumb: String? = "",
        val name: String? = "",
        val desc: String? = "",
        val term: String = "",
        val camp_time: String = "",
        val price: String = "",
        val is_buy: Int = 0,
        val module_name: String? = "",
        val product_id: String = "",
        val product_type: String = "",
        val recommend_id: String? = "",
        val recommend_type: String? = ""
    )

    /**
     * 书单推荐的一组
     */
    data class RecommendTopic(
        val title: String? = "",
        val list: List<ListBean> = emptyList()
    ) {
        /**
         * 一个书单；book_list 为书封面地址
         */
        data class ListBean(
            val name: String? = "",
            val desc: String? = "",
            val book_list: List<String> = emptyList(),
            val book_count: String = "",
            val read_count: String = "",
            val module_name: String? = "",
            val product_id: String = "",
            val product_type: String = "",
            val recommend_id: String? = "",
            val recommend_type: String? = ""
        )
    }

    /**
     * 一本推荐电子书
     */
    data class RecommendEbook(
        val name: String = "",
        val cover: String = "",
        val module_name: String? = "",
        val product_id: String = "",
        val product_type: String = "",
        val recommend_id: String? = "",
        val recommend_type: String? = "",
        @SerializedName("is_vip_discount")
        private val vip_discount: Int = 0
    ) {
        /** 是否会员折扣：1 是，0 否 */
        fun is_vip_discount(): Int = vip_discount
    }
}
