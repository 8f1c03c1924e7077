package com.jz.jzkjapp.model

/**
 * 他人主页的用户信息：昵称、头像、会员与共读标记、勋章/证书数、共读天数、笔记数与获赞数，
 * 以及是否隐藏成长/相遇页（hide_grow、hide_meet）和主页分享信息。
 */
data class CommunityTAInfoBean(
    val nickname: String = "",
    val avatar: String = "",
    val is_vip: String = "",
    val is_vip_read: String = "",
    val medal_num: String = "",
    val certificate_num: String = "",
    val coread_days: String = "",
    val note_num: String = "",
    val like_num: String = "",
    val hide_grow: String = "",
    val hide_meet: String = "",
    val share: Share? = null
) {
    /** 主页分享内容。 */
    data class Share(
        val title: String? = null,
        val subtitle: String? = null,
        val link: String? = null,
        val logo: String? = null
    )
}
