package com.jz.jzkjapp.model

/**
 * 首页限时课程模块：标题、推荐位信息与课程列表。
 */
data class HomeLimitCourseBean(
    val title: String = "",
    val recommend_id: Int? = null,
    val recommend_type: Int? = null,
    val list: MutableList<HomeCommonCourseBean> = mutableListOf()
)
