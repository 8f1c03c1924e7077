package com.jz.jzkjapp.model

/**
 * 学院活动打卡页的任务列表；modal 为待领取积分的任务，只弹第一条。
 */
data class AcademyActivityTaskBean(
    val list: List<ListBean>? = null,
    val modal: List<ModalBean>? = null
) {
    /**
     * 一项任务。id：1 打卡 4 分享 5 点击广告 6 加入直播 7 直播打卡；
     * status：0 开始任务 1 领取积分，其余为已完成。
     */
    data class ListBean(
        val id: Int = 0,
        val status: Int = 0,
        val task_name: String = "",
        val desc: String = "",
        val point: Int = 0,
        val btn_text: String = "",
        val btn_url: String = ""
    )

    /**
     * 完成任务后可领取的积分。
     */
    data class ModalBean(
        val task_name: String = "",
        val point: Int = 0
    )
}
