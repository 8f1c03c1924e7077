package com.jz.jzkjapp.model

/**
 * 首页推荐课程组合；代码只用到其中的嵌套类型
 */
class HomeNewRecommendBean {
    /**
     * 一个课程组合：标题和组内课程，id 是组合 id（查看全部时使用）
     */
    data class RecommendcourseBean(
        val id: Int = 0,
        val title: String = "",
        val list: List<ListBeanX>? = emptyList()
    ) {
        /**
         * 组合中的一门课程
         */
        data class ListBeanX(
            val avatar: List<Avatar> = emptyList(),
            val book_count: String = "",
            val cover: String = "",
            val thumb: String = "",
            val thumb_cover: String = "",
            val is_buy: Int = 0,
            val is_vip_discount: Int = 0,
            val join_activity: Int = 0,
            val name: String = "",
            val price: String = "",
            val product_id: String = "",
            val product_type: String = "",
            val read_count: String = "",
            val recommend_id: String? = "",
            val recommend_type: String? = ""
        )

        /**
         * 学过这门课的用户头像
         */
        data class Avatar(
            val avatarurl: String = ""
        )
    }
}
