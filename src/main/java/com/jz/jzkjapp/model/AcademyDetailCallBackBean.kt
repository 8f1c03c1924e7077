package com.jz.jzkjapp.model

/**
 * 学院详情网页通过 navigateTo 回传的 JSON：要切换到的学院产品。
 */
data class AcademyDetailCallBackBean(
    val product_id: String = "",
    val product_type: String = ""
)
