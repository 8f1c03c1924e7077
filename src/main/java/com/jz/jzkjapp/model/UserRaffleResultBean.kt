package com.jz.jzkjapp.model

/**
 * 直播间用户抽奖结果；现有调用方只把它转交给抽奖结果弹窗，不读取字段。
 */
class UserRaffleResultBean
