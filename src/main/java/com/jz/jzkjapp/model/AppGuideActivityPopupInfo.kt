package com.jz.jzkjapp.model

/**
 * 首页新人引导活动弹窗的配置；show_popup：0 直接弹活动弹窗，2 走引导流程，其余不弹。
 */
data class AppGuideActivityPopupInfo(
    val show_popup: Int = 0
)
