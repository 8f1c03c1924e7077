package com.jz.jzkjapp.model

/**
 * 电台首页信息；subscribe 为 1 表示已订阅，share 为分享链接信息。
 */
data class FMIndexBean(
    val title: String = "",
    val desc: String = "",
    val cover: String = "",
    val read_count: Int = 0,
    var subscribe: Int = 0,
    val share: Share? = null
) {
    /**
     * 电台分享链接
     */
    data class Share(
        val title: String = "",
        val desc: String = "",
        val link: String = "",
        val logo: String = ""
    )
}
