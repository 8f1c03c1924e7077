package com.jz.jzkjapp.model

/**
 * 广告位（开屏、弹窗、浮窗）。position 为该广告要出现的页面标识；navigate_type：
 * 4 产品详情（product_type "0" 为会员） 5 网页 link（"jzkjapp://jzkjappkey" 开头为 App 路由） 6 直播间 live_id
 * 11 打卡中心。cover..cover4 为开屏图按屏幕高度选用的几种尺寸；pageCode 为展示时记下的统计页码。
 */
data class AdvBean(
    val id: String = "",
    val name: String = "",
    val position: List<String> = emptyList(),
    val navigate_type: Int = 0,
    val product_id: String = "",
    val product_type: String = "",
    var recommend_id: String = "",
    var recommend_type: String = "",
    val link: String = "",
    val live_id: String = "",
    val cover: String = "",
    val cover2: String = "",
    val cover3: String = "",
    val cover4: String = "",
    val can_close: Int = 0,
    var pageCode: Int = 0
)
