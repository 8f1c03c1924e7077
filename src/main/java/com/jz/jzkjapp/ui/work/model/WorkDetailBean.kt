package com.jz.jzkjapp.ui.work.model

/**
 * 作品详情：作品信息、老师点评、评分、题目、总结、分享信息与用户购买状态
 */
data class WorkDetailBean(
    val works_info: WorksInfo = WorksInfo(),
    val comment: Comment = Comment(),
    val star_list: List<Star> = emptyList(),
    val mission_list: List<MissionListBean> = emptyList(),
    val summary_info: SummaryInfo = SummaryInfo(),
    val share_info: ShareInfo = ShareInfo(),
    val user_info: UserInfo? = null
) {
    /**
     * 老师点评：文字、视频（comment_video_url，cover 为封面）与退回原因 reason
     */
    data class Comment(
        val teacher_avatar: String = "",
        val teacher_nickname: String = "",
        val comment_content: String = "",
        val comment_video_url: String = "",
        val cover: String = "",
        val reason: String = ""
    )

    /**
     * 点评总结图
     */
    data class SummaryInfo(
        val image: String = ""
    )

    /**
     * 分享到微信的链接信息
     */
    data class ShareInfo(
        val title: String = "",
        val h5_desc: String = "",
        val h5_link: String = "",
        val h5_icon: String = ""
    )

    /**
     * 查看者的购买状态
     */
    data class UserInfo(
        val is_buy: Int = 0
    )
}
