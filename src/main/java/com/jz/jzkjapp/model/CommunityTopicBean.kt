package com.jz.jzkjapp.model

/**
 * 一个话题（话题广场、话题搜索）：名称、图标与配图、热度、今日更新条数和最新的几条帖子；
 * template 为发帖模板，template_open 与 status 都为 "1" 时启用。
 */
data class CommunityTopicBean(
    val id: String? = null,
    val name: String? = null,
    val icon_pic: String? = null,
    val img: String? = null,
    val participant_num: String? = null,
    val update_num: String? = null,
    val list: List<CommunityTopicCommentBean>? = null,
    val template: String? = null,
    val template_open: String? = null,
    val status: String? = null
) {
    /** 话题下的一条帖子摘要。 */
    data class CommunityTopicCommentBean(
        val detail: String? = null
    )
}
