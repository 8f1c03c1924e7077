package com.jz.jzkjapp.model

/**
 * 注销账号说明：弹窗文案、客服电话、按钮文字和注销说明网页。
 */
data class AccountCancellationBean(
    val phone: String = "",
    val button_content: String = "",
    val cancel_account_page_url: String = "",
    val content: Content = Content()
) {
    /** 说明文案，取第一段显示。 */
    data class Content(
        val content: List<SubContent> = emptyList()
    )

    /** 一段说明：标题和正文。 */
    data class SubContent(
        val title: String = "",
        val content: String = ""
    )
}
