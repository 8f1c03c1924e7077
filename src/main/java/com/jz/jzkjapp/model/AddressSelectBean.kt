package com.jz.jzkjapp.model

/**
 * 地区选择器中的一项（省、市或区）：地区编码和名称。编码 0、名称为空表示占位项。
 */
data class AddressSelectBean(
    val id: Int = 0,
    val name: String = ""
)
