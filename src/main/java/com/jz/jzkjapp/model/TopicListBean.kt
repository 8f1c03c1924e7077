package com.jz.jzkjapp.model

/**
 * 专题列表项：封面、简介 remark，点击打开 v3_link 对应的专题页。
 */
data class TopicListBean(
    val cover: String? = "",
    val remark: String? = "",
    val v3_link: String? = ""
)
