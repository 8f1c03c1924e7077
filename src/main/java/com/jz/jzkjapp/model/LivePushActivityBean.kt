package com.jz.jzkjapp.model

/**
 * 直播间可推送的抽奖活动
 */
class LivePushActivityBean
