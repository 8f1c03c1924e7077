package com.jz.jzkjapp.model

/**
 * 消息相关用户列表（分页）
 */
data class MsgUserListBean(
    val current_page: Int = 0,
    val total_page: Int = 0,
    val list: List<ListBean> = emptyList()
) {
    /**
     * 一个用户；点击以 user_id 打开其主页
     */
    data class ListBean(
        val user_id: String = "",
        val avatar: String? = null,
        val nickname: String? = null
    )
}
