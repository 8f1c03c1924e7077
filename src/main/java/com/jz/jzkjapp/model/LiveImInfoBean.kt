package com.jz.jzkjapp.model

/**
 * 直播间内某个 IM 用户的资料
 */
class LiveImInfoBean
