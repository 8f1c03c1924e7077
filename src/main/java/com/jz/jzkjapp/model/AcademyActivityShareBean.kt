/*
 * Holds the share-page response: list and share default to empty values when missing, while modal
 * stays null when there is no points dialog to show.
 */
package com.jz.jzkjapp.model

/**
 * 学院活动分享页：邀请记录列表、领取积分弹窗（modal）和分享信息。
 */
data class AcademyActivityShareBean(
    val list: List<ListBean> = emptyList(),
    val modal: ModalBean? = null,
    val share: ShareBean = ShareBean()
) {
    /**
     * 一条邀请记录；status 0/1/2 决定标签底色，status_text 为标签文字。
     */
    data class ListBean(
        val avatarurl: String = "",
        val nickname: String = "",
        val create_time: String = "",
        val status: Int = 0,
        val status_text: String? = null
    )

    /**
     * 分享成功后弹出的领取积分提示。
     */
    data class ModalBean(
        val nickname: String = "",
        val point: Int = 0
    )

    /**
     * Every field is nullable, so a missing title, description, link or logo reads as null.
     */
    data class ShareBean(
        val title: String? = null,
        val desc: String? = null,
        val link: String? = null,
        val logo: String? = null
    )
}
