package com.jz.jzkjapp.model

/**
 * 举手列表
 */
data class LiveHandUpBean(
    val list: List<LiveHandUpBeanList>? = null
) {
    /**
     * 一位举手的用户
     */
    data class LiveHandUpBeanList(
        val user_id: String? = null,
        val im_user_id: String? = null,
        val nickname: String? = null,
        val avatar: String? = null
    )
}
