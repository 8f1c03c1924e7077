package com.jz.jzkjapp.model

/**
 * 主播开始抽奖的结果
 */
class StartRaffleBean
