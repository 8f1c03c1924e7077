package com.jz.jzkjapp.model

/**
 * 设置页“个人信息与权限”下的协议/清单列表
 */
data class SettingOverReviewListBean(
    val list: List<ListBean>? = null
) {
    /**
     * 一项：标题与网页地址
     */
    data class ListBean(
        val title: String? = null,
        val link: String? = null
    )
}
