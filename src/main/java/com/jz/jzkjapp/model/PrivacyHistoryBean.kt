package com.jz.jzkjapp.model

/**
 * 隐私政策历史版本列表
 */
data class PrivacyHistoryBean(
    val list: List<PrivacyHistoryListBean>? = null
) {
    /**
     * 一个历史版本；点击打开 url
     */
    data class PrivacyHistoryListBean(
        val name: String? = null,
        val url: String? = null
    )
}
