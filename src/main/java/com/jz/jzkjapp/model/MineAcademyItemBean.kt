package com.jz.jzkjapp.model

import androidx.annotation.DrawableRes

/**
 * “我的”页书院卡片中的一项：图标、标题与说明；extra 为附加值（打卡项为打卡类型，2 时说明高亮）
 */
data class MineAcademyItemBean(
    @DrawableRes val iconResId: Int = 0,
    val title: String = "",
    val des: String = "",
    val extra: Any? = null
)
