package com.jz.jzkjapp.model

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 伴读计划目录中一个阶段下的一行：itemType 1 为书（bean 为 BookListBean），
 * 2 为话题讨论、3 为其他任务（bean 为 TaskListBean）
 */
data class PartnerPlanCatalogueItemBean(
    override val itemType: Int,
    val bean: Any
) : MultiItemEntity
