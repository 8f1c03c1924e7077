package com.jz.jzkjapp.model

/**
 * 家庭教育课“考试成绩”页的一条后续指引：标题和图片。
 */
data class FamilyEducationResultGuideBean(
    val title: String? = null,
    val image: String = ""
)
