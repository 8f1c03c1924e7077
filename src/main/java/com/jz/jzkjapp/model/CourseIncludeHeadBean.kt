package com.jz.jzkjapp.model

/**
 * 自我管理专题页：标题和课程列表（分页）。
 */
data class CourseIncludeHeadBean(
    val title: String = "",
    val list: List<CourseListBean>? = null
)
