package com.jz.jzkjapp.model

/**
 * 直播间商品列表
 */
data class LivePushProductBean(
    val goods_list: MutableList<LiveInfoBean.GoodsListBean> = mutableListOf()
)
