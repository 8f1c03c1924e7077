package com.jz.jzkjapp.model

/**
 * 会员伴读成长等级排行榜（分页）：list 为上榜用户，stage_icon 为各等级图标。
 */
data class VipAccompanyStageRankBean(
    val stage_icon: List<String> = emptyList(),
    val list: List<ListBean> = emptyList()
) {
    /**
     * 上榜用户
     */
    data class ListBean(
        val user_id: String? = "",
        val nickname: String? = "",
        val avatar: String? = "",
        val stage: Int = 0,
        val score: String = "",
        val add_score: Int = 0,
        val update_time: String = ""
    )
}
