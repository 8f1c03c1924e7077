package com.jz.jzkjapp.ui.work.model

/**
 * 提交作品的结果：作品 id，以及报名活动入口（is_sign_active 1 时打开 link）
 */
data class SubmitWriteBean(
    val works_id: String = "",
    val sign_info: SignInfo? = null
) {
    /**
     * 报名活动入口
     */
    data class SignInfo(
        val is_sign_active: Int = 0,
        val link: String? = null
    )
}
