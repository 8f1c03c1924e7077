package com.jz.jzkjapp.model

/**
 * 案例详情的评论列表（分页）：total 为评论总数，lastPage 为最后一页页码。
 */
data class CaseCommentListBean(
    val total: Int = 0,
    val lastPage: Int = 0,
    val list: List<ListBean> = emptyList()
) {
    /**
     * 一条评论（发表评论成功后接口也返回这一条）。
     */
    data class ListBean(
        val id: String = "",
        val nickname: String = "",
        val avatar: String = "",
        val content: String = "",
        val create_time: String = ""
    )
}
