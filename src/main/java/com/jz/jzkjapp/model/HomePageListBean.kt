package com.jz.jzkjapp.model

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 首页/专题页的一行：itemType 决定行布局，bean 放单个数据对象，listBean 放列表数据
 */
data class HomePageListBean(
    override val itemType: Int,
    var bean: Any? = null,
    var listBean: List<Any?>? = null
) : MultiItemEntity
