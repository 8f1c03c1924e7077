package com.jz.jzkjapp.model

/**
 * 当前所在书院：名称和对应的产品（product_type 6 为分红书院）。
 */
data class AcademyInfoBean(
    val jz_app_name: String = "",
    val product_id: Int = 0,
    val product_type: Int = 0
)
