package com.jz.jzkjapp.model

/**
 * 书单列表页（分页）：书单卡片和用户是否会员（is_vip 为 1）。
 */
data class BooksListIndexBean(
    val is_vip: Int = 0,
    val topic_list: List<CommonBookBean> = emptyList()
)
