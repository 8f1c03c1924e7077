package com.jz.jzkjapp.model

/**
 * 我的学习目标：plan_id 为当前学习计划，list 为目标列表
 */
data class MineTargetBean(
    val plan_id: String? = null,
    val list: List<ListBean>? = null
) {
    /**
     * 一个学习目标
     */
    data class ListBean(
        val title: String = "",
        val desc: String = "",
        val finish_num: Int = 0,
        val target_num: Int = 0
    )
}
