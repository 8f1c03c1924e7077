package com.jz.jzkjapp.model

/**
 * 直播间邀请有礼的任务与奖品
 */
class LiveInviteActPrizeBean
