package com.jz.jzkjapp.model

/**
 * 直播间禁言名单的一项
 */
class LiveForbidListBean
