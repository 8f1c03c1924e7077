package com.jz.jzkjapp.model

//话题下
data class CommunityTopicGroupInfoBean(
    val total: String = "0",
    val total_page: String = "0",
    val current_page: String = "0",
    val list: List<CommunityTopicBean> = listOf(),
)
