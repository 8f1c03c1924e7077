package com.jz.jzkjapp.model

/**
 * 直播抽奖卡面；调用方只把它原样交给抽奖弹窗，不读取任何字段。
 */
class GetRaffleCardBean
