package com.jz.jzkjapp.model

/**
 * 学习任务下的学员总结（笔记）列表
 */
data class PartnerPlanTaskSummaryListBean(
    val total: String = "",
    val summary_list: List<SummaryListBean> = emptyList()
) {
    /**
     * 一条总结；likes/is_like 点赞后在本地更新
     */
    data class SummaryListBean(
        val task_id: String = "",
        val user_id: String? = null,
        val nickname: String = "",
        val avatarurl: String? = null,
        val detail: String = "",
        val create_time: String = "",
        val image_list: List<String> = emptyList(),
        var likes: Int = 0,
        var is_like: Int = 0,
        val product: Product? = null
    )

    /**
     * 总结所属的产品
     */
    data class Product(
        val name: String = ""
    )
}
