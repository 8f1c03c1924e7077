package com.jz.jzkjapp.model

/**
 * 伴读计划学习任务轮播：全部任务与当前进行到的任务下标
 */
data class PartnerPlanTaskBannerBean(
    val current_task_index: Int = 0,
    val task_list: List<TaskListBean> = emptyList()
) {
    /**
     * 一个学习任务（stage 为所在阶段）；is_readable 1 为可学习
     */
    data class TaskListBean(
        val stage: Int = 0,
        val task_id: Int = 0,
        val title: String = "",
        val detail: String = "",
        val is_readable: Int = 0
    )
}
