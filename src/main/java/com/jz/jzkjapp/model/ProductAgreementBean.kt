package com.jz.jzkjapp.model

/**
 * 购买产品前需要确认的协议
 */
data class ProductAgreementBean(
    val list: List<ProductAgreementListBean>? = null
)
