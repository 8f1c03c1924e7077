package com.jz.jzkjapp.model

/**
 * 学习计划的一个分类（阶段），下挂若干本书。
 */
data class AcademyStudyPlanListBean(
    val category_title: String = "",
    val category_brief: String = "",
    val category_img: String = "",
    val books: List<AcademyStudyPlanBookBean> = emptyList()
)
