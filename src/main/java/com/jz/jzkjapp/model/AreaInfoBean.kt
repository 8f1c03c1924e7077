package com.jz.jzkjapp.model

/**
 * 省市区数据。接口返回的外层只有 list（全部省份）；每个省份含下属城市 childs，城市再含下属区县 childs。
 */
data class AreaInfoBean(
    val id: Int = 0,
    val name: String = "",
    val childs: List<AreaInfoBean>? = null,
    val list: List<AreaInfoBean> = emptyList()
)
