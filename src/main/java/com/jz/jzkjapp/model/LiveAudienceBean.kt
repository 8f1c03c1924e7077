package com.jz.jzkjapp.model

/**
 * 直播间观众信息
 */
class LiveAudienceBean
