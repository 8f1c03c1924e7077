package com.jz.jzkjapp.model

/**
 * 我的奖学金：余额、说明与是否可提现（withdraw_status 1 可提现）
 */
data class MyScholarshipBean(
    val msg_top: String = "",
    val deposit: String = "",
    val text: String? = null,
    val explain: String? = null,
    val withdraw_status: Int = 0
)
