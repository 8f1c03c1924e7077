package com.jz.jzkjapp.model

/**
 * 听书会员 · 新书上架列表
 */
data class HomeListenNewBookBean(
    val list: List<HomeListenBean.NewList> = emptyList()
)
