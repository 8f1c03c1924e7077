package com.jz.jzkjapp.model.event

/**
 * 收货地址变化的 RxBus 事件。type：0 新增/修改（data 为 LogisticsAddress），1 删除（data 为地址 id），
 * 2 地址列表变化后选中的地址（data 为 LogisticsAddress，列表清空时为 null）。
 */
data class AddAddressEvent(
    val type: Int = 0,
    val data: Any? = null
)
