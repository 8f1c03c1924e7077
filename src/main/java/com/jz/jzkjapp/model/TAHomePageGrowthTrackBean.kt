package com.jz.jzkjapp.model

/**
 * TA 主页成长足迹的一条记录；foot_type 为 "1" 时显示内容 detail（HTML）与听书书名，否则只显示听书足迹；
 * foot_type 为 "1" 且 id（笔记 id）非空时点击打开该笔记。
 */
data class TAHomePageGrowthTrackBean(
    val id: String? = null,
    val date: String? = "",
    val foot_type: String? = "",
    val detail: String? = "",
    val image_list: List<String>? = null,
    val book: Book? = null
) {
    /**
     * 足迹关联的书籍
     */
    data class Book(
        val name: String? = ""
    )
}
