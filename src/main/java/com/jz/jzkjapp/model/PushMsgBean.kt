package com.jz.jzkjapp.model

/**
 * 推送消息携带的跳转参数（JSON 放在通知的 intent_info 中）；navigate_type 决定打开的页面，
 * version_code 大于当前版本时提示升级
 */
data class PushMsgBean(
    val version_code: Int? = null,
    val navigate_type: Int = 0,
    val id: String = "",
    val title: String = "",
    val m_link: String = "",
    val product_id: Int = 0,
    val product_type: Int = 0,
    val recommend_id: String? = null,
    val recommend_type: String? = null,
    val study_mode: Int = 0,
    val broadcast_id: String = "",
    val lockin_id: String = "",
    val preview: Int = 0,
    val topic_id: String = "",
    val category_id: Int = 0,
    val note_id: String = "",
    val position: Int? = null,
    val parent_position: Int? = null,
    val type: Int? = null,
    val works_id: String? = null
)
