package com.jz.jzkjapp.model

/**
 * 伴读计划目录：当前所在阶段与各阶段的书和任务；is_buy 1 为已购买
 */
data class PartnerPlanCatalogueBean(
    val is_buy: Int = 0,
    val user_current_stage: UserCurrentStageBean? = null,
    val stage_list: List<StageListBean> = emptyList()
) {
    /**
     * 一个阶段：要听的书与学习任务
     */
    data class StageListBean(
        val title: String = "",
        val subtitle: String = "",
        val book_list: List<BookListBean> = emptyList(),
        val task_list: List<TaskListBean> = emptyList()
    ) {
        /**
         * 阶段中的一本书；is_readable 1 可学习，2 已完成；day 为第几天
         */
        data class BookListBean(
            val book_id: Int = 0,
            val name: String = "",
            val cover: String = "",
            val desc: String = "",
            val read_count: String = "",
            val day: String = "",
            val is_readable: Int = 0
        )

        /**
         * 阶段中的一个任务（话题讨论、实践练习等）
         */
        data class TaskListBean(
            val task_id: Int = 0,
            val title: String = "",
            val detail: String = "",
            val day: String = ""
        )
    }

    /**
     * 当前在学的内容：type 1 为听书（book_id、name、cover、desc），2 为学习任务（task_id、title、detail）
     */
    data class UserCurrentStageBean(
        val type: Int = 0,
        val book_id: String = "",
        val name: String = "",
        val cover: String = "",
        val desc: String = "",
        val task_id: String = "",
        val title: String = "",
        val detail: String = ""
    )
}
