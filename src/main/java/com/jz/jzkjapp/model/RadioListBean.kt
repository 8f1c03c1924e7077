package com.jz.jzkjapp.model

/**
 * 推荐电台的一期节目；learn_progress 为 0~1 的收听进度，start_time 为秒级时间戳
 */
data class RadioListBean(
    val id: String = "",
    val product_id: String = "",
    val product_type: String = "",
    val name: String = "",
    val radio_text: String = "",
    val start_time: Long = 0,
    val learn_progress: Float = 0f,
    val learn_progress_text: String = "",
    val is_recent_learn: Int = 0
)
