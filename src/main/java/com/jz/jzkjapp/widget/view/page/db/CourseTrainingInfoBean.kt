package com.jz.jzkjapp.widget.view.page.db

/**
 * 家庭教育指导师报名信息：服务端返回的已填信息，也是本地保存的草稿。
 * gender 为性别类型（与显示文字之间由页面的 presenter 转换）。
 */
data class CourseTrainingInfoBean(
    val name: String = "",
    val phone: String = "",
    val id_card: String = "",
    val profile_pic: String? = null,
    val profile_reverse_pic: String? = null,
    val graduate_pic: String? = null,
    val education_background: String = "",
    val graduate_school: String = "",
    val graduate_time: String = "",
    val company_name: String = "",
    val job: String = "",
    val education_exp: String = "",
    val address: String = "",
    val email: String = "",
    val project_name: String? = null,
    val gender: Int = 0
)
