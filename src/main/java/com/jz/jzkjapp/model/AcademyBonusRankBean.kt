package com.jz.jzkjapp.model

/**
 * 学院分红积分排行榜。award_status："1" 活动进行中（做任务攒积分），"2" 已结束（查看成绩单）。
 */
data class AcademyBonusRankBean(
    val total_bonus_amount: String = "",
    val award_status: String = "",
    val end_date: String = "",
    val my_rank: RankList.List? = null,
    val rank_list: RankList = RankList()
) {
    /**
     * 一页排名，total 为上榜总人数。
     */
    data class RankList(
        val total: Int = 0,
        val list: MutableList<List> = mutableListOf()
    ) {
        /**
         * 一行排名；is_me 为 "1" 时是当前用户，anim 只在本地标记需要闪动提示的行。
         */
        data class List(
            val rank: Int = 0,
            val nickname: String = "",
            val headimgurl: String = "",
            val score: String = "",
            val bonus_amount: String = "",
            @com.google.gson.annotations.SerializedName("is_me")
            val me: String = "",
            var anim: Boolean = false
        ) {
            /** "1" 表示这一行是当前登录用户。 */
            fun is_me(): String = me
        }
    }
}
