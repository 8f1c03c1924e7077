package com.jz.jzkjapp.model

/**
 * 消息中心的一类消息：category_id 为分类（1 点赞、2 评论、3 投票在顶部入口，其余为通知列表），
 * unread_num 为未读数；content / create_time 为该类最新一条消息的摘要和时间。
 */
data class MsgCategoryBean(
    val category_id: Int = 0,
    val title: String = "",
    val icon: String = "",
    val unread_num: Int = 0,
    val content: String = "",
    val create_time: String = ""
)
