package com.jz.jzkjapp.model

/**
 * 直播间商品的购买状态详情
 */
class LiveProductInfoBean
