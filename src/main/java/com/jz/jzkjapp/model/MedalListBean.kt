package com.jz.jzkjapp.model

/**
 * 勋章墙：已获得数量、领先比例（小数）与勋章列表
 */
data class MedalListBean(
    val receive_num: String = "",
    val lead: String? = null,
    val medal_list: List<ListBean> = emptyList()
) {
    /**
     * 一枚勋章
     */
    data class ListBean(
        val id: String = "",
        val name: String = "",
        val image: String = "",
        val is_receive: Int = 0,
        val is_new: Int = 0,
        val is_reward: Int = 0,
        val receive_num: Int = 0,
        val total_num: Int = 0
    )
}
