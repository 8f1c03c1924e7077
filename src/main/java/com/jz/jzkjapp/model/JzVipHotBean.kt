package com.jz.jzkjapp.model

/**
 * VIP 热门推荐
 */
data class JzVipHotBean(
    val title: String = "",
    val list: List<JzVipHotInner>? = null
) {
    /**
     * 一个推荐产品，avatar 为在学用户头像
     */
    data class JzVipHotInner(
        val name: String = "",
        val desc: String = "",
        val cover: String = "",
        val read_count: String = "",
        val avatar: List<Avatar?>? = null
    )

    /**
     * 在学用户头像
     */
    data class Avatar(
        val avatarurl: String = ""
    )
}
