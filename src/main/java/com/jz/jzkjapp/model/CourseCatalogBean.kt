package com.jz.jzkjapp.model

/**
 * 精品课目录：课时列表、课程类型（2 为视频课，其余为音频课）、是否已购，以及继续学习的课时 learning。
 */
data class CourseCatalogBean(
    val course_type: Int = 0,
    val is_buy: Int = 0,
    val book_list: List<CourseTaskListBean> = emptyList(),
    val learning: CourseTaskListBean? = null
)
