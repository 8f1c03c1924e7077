package com.jz.jzkjapp.model

import com.google.gson.annotations.SerializedName

/**
 * 知豆收支记录：账户概况与流水
 */
data class PeasLogListBean(
    val account_info: Info? = null,
    val log_list: List<PeasList> = emptyList()
) {
    /**
     * 账户概况：当前余额与累计获得
     */
    data class Info(
        val account_balance: String = "",
        val obtain_total: String = ""
    )

    /**
     * 一条流水；create_time 为秒级时间戳
     */
    data class PeasList(
        val desc: String = "",
        val amount: String = "",
        val create_time: Long = 0,
        @SerializedName("is_increase")
        private val increase: Int = 0
    ) {
        /** 是否收入：1 收入，其余为支出 */
        fun is_increase(): Int = increase
    }
}
