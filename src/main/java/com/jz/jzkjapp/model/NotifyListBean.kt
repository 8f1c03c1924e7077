package com.jz.jzkjapp.model

/**
 * 一条系统/学习通知；is_read 0 为未读，type 决定点击后的去向，ext 为跳转参数
 */
data class NotifyListBean(
    val id: String = "",
    val title: String = "",
    val content: String = "",
    val create_time: String = "",
    val type: Int = 0,
    val is_read: Int = 0,
    val target_id: String = "",
    val ext: Ext = Ext()
) {
    /**
     * 跳转参数：产品、书与章节、链接，直播通知的 broadcast_id
     */
    data class Ext(
        val product_id: String = "",
        val product_type: String = "",
        val book_id: String = "",
        val chapter_id: String? = null,
        val link: String = "",
        val name: String = "",
        val broadcast_id: String = ""
    )
}
