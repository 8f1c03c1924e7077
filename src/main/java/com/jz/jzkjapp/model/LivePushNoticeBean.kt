package com.jz.jzkjapp.model

/**
 * 直播间公告
 */
class LivePushNoticeBean
