package com.jz.jzkjapp.model

/**
 * 分类详情：该分类下的书单、伴读计划和单本书；is_vip 为 1 时用户是会员。
 */
data class ClassifyDetailBean(
    val is_vip: Int = 0,
    val topic_list: List<CommonBookBean> = emptyList(),
    val plan_list: List<PartnerPlanListBean> = emptyList(),
    val book_list: List<BookListBean> = emptyList()
)
