package com.jz.jzkjapp.model

/**
 * 大咖精读列表
 */
data class KolReadBean(
    val title: String = "",
    val list: List<KolReadInner>? = null
) {
    /**
     * 一位大咖及其精读的书；title 为分组标题，只在每页第一项上由页面写入
     */
    data class KolReadInner(
        var title: String = "",
        val avatar: String = "",
        val name: String = "",
        val subtitle: String = "",
        val desc: String = "",
        val book_list: List<CommonBookBean>? = null
    )
}
