package com.jz.jzkjapp.model

/**
 * 零钱明细的一条记录：说明、时间、变动金额（支出以 "-" 开头）与变动后的余额。
 */
data class WalletDetailListBean(
    val title: String = "",
    val create_time: String = "",
    val money: String = "",
    val balance: String = ""
)
