package com.jz.jzkjapp.model

import java.io.Serializable

/**
 * 活动分享海报：海报图、二维码、昵称与所属活动（埋点用）
 */
data class SharePosterBean(
    val nickname: String = "",
    val poster: String = "",
    val qrcode: String = "",
    val activity_id: String? = null,
    val activity_title: String? = null,
    val activity_page: String? = null
) : Serializable
