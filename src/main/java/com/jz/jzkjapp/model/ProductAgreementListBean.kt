package com.jz.jzkjapp.model

import com.google.gson.annotations.SerializedName

/**
 * 一份购买协议：title 标题，content 正文；is_record 为 1 的协议在下单时上报已确认
 */
data class ProductAgreementListBean(
    val id: String = "",
    val title: String = "",
    val content: String = "",
    @SerializedName("is_record")
    private val record: Int = 0
) {
    /** 下单时是否需要上报已确认：1 是 */
    fun is_record(): Int = record
}
