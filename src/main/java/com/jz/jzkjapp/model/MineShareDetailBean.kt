package com.jz.jzkjapp.model

/**
 * 我的分享记录；代码只用到其中的列表项类型
 */
class MineShareDetailBean {
    /**
     * 一条分享记录：被邀请人与分红状态 dbt_status
     */
    data class ListBean(
        val headimgurl: String = "",
        val nickname: String = "",
        val create_time: String = "",
        val dbt_status: Int = 0
    )
}
