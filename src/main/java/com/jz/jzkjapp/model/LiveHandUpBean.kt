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
        val nickname: String? = null
    )
}
