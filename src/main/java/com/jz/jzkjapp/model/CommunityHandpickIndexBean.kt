package com.jz.jzkjapp.model

/**
 * 成长墙精选页头部：热门话题 hot 和置顶热议帖 top（与列表中的帖子同结构）。
 */
data class CommunityHandpickIndexBean(
    val hot: MutableList<Hot>? = null,
    val top: CommunityHandpickRecommendBean.DataList.Item? = null
) {
    /** 一个热门话题：名称、图标、配图和参与人数。 */
    data class Hot(
        val id: String = "",
        val name: String = "",
        val icon_pic: String? = null,
        val img: String = "",
        val participant_num: String = ""
    )

    /**
     * 投票后返回的帖子投票结果（帖子 id 与最新的投票）。
     */
    data class Top(
        val id: String = "",
        val vote: Vote? = null
    ) {
        /**
         * 帖子中的投票。status 为 "2" 时已结束；show_result 为 "1" 时已投票（显示结果）；total 为参与人数。
         */
        data class Vote(
            val id: String = "",
            val title: String? = null,
            val detail: String? = null,
            val status: String = "",
            val show_result: String? = null,
            val total: String = "",
            val data: List<Data> = emptyList()
        ) {
            /**
             * 一个选项：index 为提交用的选项编号，percent 为得票百分比（0..100），is_vote 为 "1" 表示我选了它；
             * isShowAnim 记录进度条动画是否已播放。
             */
            data class Data(
                val index: String = "",
                val name: String = "",
                val percent: Float = 0f,
                val is_vote: String = "",
                var isShowAnim: Boolean = false
            )
        }
    }
}
