package com.jz.jzkjapp.model

import com.google.gson.annotations.SerializedName

/**
 * 首页数据：金刚区、最近课程/新书、榜单、电台与名师园地
 */
data class NewHomeIndexBean(
    val module: List<TagListBean>? = null,
    val module_page_type: Int = 0,
    val recently_course: RecentlyCourse? = null,
    val recently_book: RecentlyBook? = null,
    val ranklist: Ranklist? = null,
    val radiostation_today: Radiostation? = null,
    val teacher_garden: TeacherGarden? = null
) {
    /**
     * 首页直播；live_status 0 未开始、1 直播中、2 回放，is_appointment 预约后在本地改为 1
     */
    data class LiveListBean(
        val live_id: String = "",
        val live_name: String? = null,
        val cover: String? = null,
        val live_status: Int = 0,
        var is_appointment: Int = 0,
        val start_time_text: String? = null,
        val recommend_id: String? = null,
        val recommend_type: String? = null
    )

    /**
     * 今日电台；type "1" 为早安电台，其余为晚安电台
     */
    data class Radiostation(
        val product_id: String? = null,
        val product_type: String? = null,
        val title: String? = null,
        val name: String? = null,
        val cover: String? = null,
        val date: String? = null,
        val type: String? = null,
        val type_text: String? = null
    )

    /**
     * 名师园地入口
     */
    data class TeacherGarden(
        val cover: String? = null
    )

    /**
     * 首页榜单
     */
    data class Ranklist(
        val list: List<HotIndexBean.ListBean>? = null
    )

    /**
     * 新书推荐
     */
    data class RecentlyBook(
        val title: String? = null,
        val list: List<ListBean>? = null
    ) {
        /**
         * 一本新书
         */
        data class ListBean(
            val thumb: String? = null,
            val name: String? = null,
            val desc: String? = null,
            val read_count: String = "",
            val module_name: String? = null,
            val product_id: String = "",
            val product_type: String = "",
            val recommend_id: String? = null,
            val recommend_type: String? = null
        )
    }

    /**
     * 新课推荐
     */
    data class RecentlyCourse(
        val title: String? = null,
        val list: List<ListBean>? = null
    ) {
        /**
         * 一门新课
         */
        data class ListBean(
            val cover: String? = null,
            val name: String? = null,
            val teacher_name: String? = null,
            val ext_desc: String = "",
            val price: String = "",
            val module_name: String? = null,
            val product_id: String = "",
            val product_type: String = "",
            val recommend_id: String? = null,
            val recommend_type: String? = null,
            @SerializedName("is_vip_discount")
            private val vip_discount: Int = 0,
            @SerializedName("is_vip_free")
            private val vip_free: Int = 0
        ) {
            /** 是否会员折扣：1 是 */
            fun is_vip_discount(): Int = vip_discount

            /** 是否会员免费：1 是 */
            fun is_vip_free(): Int = vip_free
        }
    }
}
