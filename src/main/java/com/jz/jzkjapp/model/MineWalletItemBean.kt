package com.jz.jzkjapp.model

import androidx.annotation.DrawableRes

/**
 * “我的”页钱包区的一项（优惠券、钱包、豌豆等）；count 随数据刷新在本地更新
 */
data class MineWalletItemBean(
    @DrawableRes val iconResId: Int = 0,
    val title: String = "",
    var count: String = ""
)
