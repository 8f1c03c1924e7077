package com.jz.jzkjapp.model

/**
 * 意见反馈提交结果；status 为 1 时展示 response（悦书的回复）。
 */
data class FeedbackInfoBean(
    val status: Int = 0,
    val response: String = ""
)
