package com.jz.jzkjapp.model

/**
 * 提现记录：金额 price、提交时间 commit_time，audit_status 0 审核中、1 已通过、2 已驳回；取消提现时用 id。
 */
data class WithdrawalListBean(
    val id: Int = 0,
    val price: String? = "",
    val commit_time: String? = "",
    val audit_status: Int = 0
)
