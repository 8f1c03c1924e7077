package com.jz.jzkjapp.model

/**
 * 知豆任务列表；modal 为刚完成任务后的奖励弹窗（没有时为空）
 */
data class PeasAssignmentListBean(
    val list: List<ListBean> = emptyList(),
    val modal: ModalBean? = null
) {
    /**
     * 一个任务；task_type 决定去完成的方式，task_status "1" 为可领取
     */
    data class ListBean(
        val name: String = "",
        val icon: String = "",
        val task_type: String = "",
        val task_detail: String = "",
        val task_status: String = "",
        val task_status_text: String = "",
        val award_num: String = "",
        val jump_link: String? = null,
        val app_video_id: String = ""
    )

    /**
     * 奖励弹窗：获得的知豆数与完成的任务
     */
    data class ModalBean(
        val amount: String? = null,
        val desc: String? = null
    )
}
