package com.jz.jzkjapp.model

/**
 * 组合课包含的课程列表页：标题和课程列表（分页）。
 */
data class CourseCombinationIncludeHeadBean(
    val title: String = "",
    val list: List<HomeNewRecommendBean.RecommendcourseBean.ListBeanX>? = null
)
