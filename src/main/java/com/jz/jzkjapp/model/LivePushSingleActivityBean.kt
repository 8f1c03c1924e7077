package com.jz.jzkjapp.model

/**
 * 直播间可推送的单题问答
 */
class LivePushSingleActivityBean
