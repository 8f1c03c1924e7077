package com.jz.jzkjapp.model

/**
 * 首页导航分类（筛选弹窗中的标签）
 */
data class HomeNavigateTabBean(
    val navigation: List<Navigation> = emptyList()
) {
    /**
     * 一个导航标签；type 是点击后回传的分类值（Constants.HOME_TAB_*），url 为 H5 栏目（type 0）的地址
     */
    data class Navigation(
        val name: String? = "",
        val type: Int = 0,
        val url: String? = ""
    )
}
