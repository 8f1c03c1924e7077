package com.jz.jzkjapp.model

/**
 * 分享弹窗上报分享事件用的对象：产品、帖子（articleID）与话题
 */
data class ShareDialogBean(
    var productID: String? = null,
    var productType: String? = null,
    var articleID: String? = null,
    var topicID: String? = null
)
