package com.jz.jzkjapp.model

import java.io.Serializable

/**
 * 收货地址；province/city/district 为地区名称，*_code 为对应的地区代码，is_default 1 为默认地址。
 * isCheck 只在地址列表页标记当前选中项。经 Intent 传递，需可序列化。
 */
data class LogisticsAddress(
    val id: String = "",
    val name: String = "",
    val phone: String = "",
    val province: String = "",
    val city: String = "",
    val district: String = "",
    val address: String = "",
    val is_default: Int = 0,
    val province_code: Int = 0,
    val city_code: Int = 0,
    val district_code: Int = 0,
    var isCheck: Boolean = false
) : Serializable {

    /** 是否默认地址：1 是，0 否（JVM 名改为 defaultFlag，避免与属性 is_default 的 getter 同名） */
    @JvmName("defaultFlag")
    fun is_default(): Int = is_default
}
