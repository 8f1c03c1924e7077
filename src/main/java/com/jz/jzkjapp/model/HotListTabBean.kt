package com.jz.jzkjapp.model

/**
 * 榜单分类标签（rankMenu 接口的一项）
 */
class HotListTabBean
