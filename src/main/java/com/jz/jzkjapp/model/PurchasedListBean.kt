package com.jz.jzkjapp.model

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 已购/最近在学的一个产品；learn_progress 为 0~1 的学习进度，show_page 1 为只能在微信学习，
 * is_signup/lockin_id/is_preview 为打卡营信息，show_lead/lead 为训练营的引导弹窗
 */
data class PurchasedListBean(
    val product_id: Int = 0,
    val product_type: Int = 0,
    val product_type_name: String = "",
    val module_name: String? = null,
    val name: String = "",
    val desc: String = "",
    val cover: String = "",
    val book_list: List<String> = emptyList(),
    val course_type: Int = 0,
    val study_type: Int = 0,
    val study_status: Int = 0,
    val study_days: String = "",
    val learn_progress: Double = 0.0,
    val bottom_msg: String = "",
    val part_refund_msg: String? = null,
    val is_buy: Int = 0,
    val is_high: Int = 0,
    val is_plan: Int = 0,
    val is_survey: Int = 0,
    val is_v2: Int = 0,
    val show_page: Int = 0,
    val is_signup: Int = 0,
    val lockin_id: Int = 0,
    val is_preview: Int = 0,
    val recent_book_id: String = "",
    val recent_task_id: String = "",
    val order_no: String = "",
    val agreement_id: Int = 0,
    val show_lead: Int = 0,
    val lead: Lead = Lead()
) : MultiItemEntity {
    /** The list row type is the product type; -1 is the "more" row. */
    override val itemType: Int
        get() = product_type

    /**
     * 训练营引导弹窗内容
     */
    data class Lead(
        val title: String = "",
        val desc: String = "",
        val img: String = "",
        val link: String = ""
    )
}
