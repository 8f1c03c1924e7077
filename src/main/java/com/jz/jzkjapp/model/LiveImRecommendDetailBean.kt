package com.jz.jzkjapp.model

/**
 * 直播间推荐商品的详情页信息
 */
class LiveImRecommendDetailBean
