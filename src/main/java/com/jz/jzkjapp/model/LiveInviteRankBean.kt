/*
 * Models an invite ranking as a total, an optional list of RankList entries and an optional Self
 * entry.
 */
package com.jz.jzkjapp.model

data class LiveInviteRankBean(
    val total: String,
    val list: List<RankList>?,
    val self: Self?
) {
    data class RankList(
        val rank: String,
        val user_name: String,
        val avatar: String,
        val invite_count: String,
    )

    /**
     * Its rank is an Int, unlike RankList.
     */
    data class Self(
        val rank: Int,
        val user_name: String,
        val avatar: String,
        val invite_count: String,
        val user_id: String
    )
}
