/*
 * Wraps share data; by default share exists but its image is null.
 */
package com.jz.jzkjapp.model

/**
 * 笔记分享海报信息；share.before_image 为海报上的二维码图片。
 */
data class CommentShareInfoBean(
    val share: Share = Share()
) {
    data class Share(
        val before_image: String? = null
    )
}
