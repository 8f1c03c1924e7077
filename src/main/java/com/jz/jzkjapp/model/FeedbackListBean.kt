package com.jz.jzkjapp.model

/**
 * 意见反馈类型列表。
 */
data class FeedbackListBean(
    val list: List<ListBean>? = null
) {
    /**
     * 一个反馈类型：name 为展示文字，value 为进入反馈页时传的类型 id。
     */
    data class ListBean(
        val name: String = "",
        val value: Int = 0
    )
}
