package com.jz.jzkjapp.model

/**
 * 书院打卡提交结果；activity 为打卡后要弹出的活动（没有时为空）
 */
data class SubmitCheckinBean(
    val activity: Activity? = null
) {
    /**
     * 打卡后的活动弹窗：frequency 1 为每期只弹一次；navigate_type 4 打开产品，5 打开链接 url
     */
    data class Activity(
        val id: Int = 0,
        val jz_app_id: String? = null,
        val frequency: Int = 0,
        val img: String = "",
        val navigate_type: Int = 0,
        val product_id: Int = 0,
        val product_type: Int = 0,
        val url: String = ""
    )
}
