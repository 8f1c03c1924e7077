package com.jz.jzkjapp.model

/**
 * 通用分页列表，records 为本页数据
 */
data class ListBaseBean<T>(
    val records: List<T>? = null
)
