package com.jz.jzkjapp.model

/**
 * 会员广告位（VIP 频道胶囊广告、我的页 VIP 广告）；link 为跳转地址，
 * set_vip/vip_type 由页面在点击前写入当前用户的会员状态，打开 H5 时一并带上
 */
data class VipAdBean(
    val cover: String = "",
    val link: String? = null,
    var set_vip: Int = 0,
    var vip_type: Int = 0
)
