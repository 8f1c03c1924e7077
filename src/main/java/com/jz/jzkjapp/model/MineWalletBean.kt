package com.jz.jzkjapp.model

import com.google.gson.annotations.SerializedName

/**
 * 我的钱包：余额、提现说明与兑换礼包入口
 */
data class MineWalletBean(
    val total_money: String = "",
    val withdraw_tips: String = "",
    val is_withdraw: Int = 0,
    val show_package: Int = 0,
    val pocket_money: String = "",
    val cash_packet: String = "",
    @SerializedName("package")
    val packageX: PackageX = PackageX()
) {
    /**
     * 兑换礼包；package_id 为 0 时进入兑换页，否则进入该礼包详情
     */
    data class PackageX(
        val package_id: Int = 0,
        val banner: String = ""
    )
}
