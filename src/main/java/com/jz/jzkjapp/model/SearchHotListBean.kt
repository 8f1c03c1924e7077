package com.jz.jzkjapp.model

/**
 * 热门搜索词
 */
data class SearchHotListBean(
    val id: String = "",
    val name: String = ""
)
