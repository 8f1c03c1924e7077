package com.jz.jzkjapp.model

/**
 * 全部产品页的模块筛选项
 */
data class ProductModuleBean(
    val list: List<ListBean> = emptyList()
) {
    /**
     * 一个筛选项；isCheck 为当前选中
     */
    data class ListBean(
        val id: String = "",
        val name: String = "",
        var isCheck: Boolean = false
    )
}
