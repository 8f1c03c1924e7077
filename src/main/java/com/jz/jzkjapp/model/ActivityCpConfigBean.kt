/*
 * Holds optional share texts for a course detail page; each DetailShare field starts as null and
 * may stay unset.
 */
package com.jz.jzkjapp.model

/**
 * 课程详情页的活动配置：活动期间详情分享使用的标题、描述、图片和链接。
 */
data class ActivityCpConfigBean(
    val detail_share: DetailShare = DetailShare()
) {
    data class DetailShare(
        val share_title: String? = null,
        val share_desc: String? = null,
        val share_img: String? = null,
        val share_link: String? = null
    )
}
