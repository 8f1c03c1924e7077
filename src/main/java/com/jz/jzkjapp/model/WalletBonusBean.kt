package com.jz.jzkjapp.model

/**
 * 奖学金余额：money 为金额（元），explain 为提现说明（H5 内容）。
 */
data class WalletBonusBean(
    val money: String? = "",
    val explain: String = ""
)
