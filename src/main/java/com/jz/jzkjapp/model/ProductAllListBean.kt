package com.jz.jzkjapp.model

/**
 * 全部产品列表（分页）
 */
data class ProductAllListBean(
    val list: List<ListBean> = emptyList()
) {
    /**
     * 一个产品；try_* 为试听/试看的入口（精品课用 try_book_id，训练营用 try_task_*）
     */
    data class ListBean(
        val product_id: String = "",
        val product_type: String = "",
        val product_type_text: String = "",
        val name: String = "",
        val desc: String = "",
        val teacher_name: String = "",
        val cover: String = "",
        val course_type: Int = 0,
        val is_buy: Int = 0,
        val is_vip_free: Int = 0,
        val is_try_reading: Int = 0,
        val is_try_watching: Int = 0,
        val try_book_id: String = "",
        val try_task_id: String = "",
        val try_task_type: String = "",
        val try_stage_id: String = ""
    )
}
