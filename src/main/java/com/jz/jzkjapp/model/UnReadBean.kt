package com.jz.jzkjapp.model

/**
 * 书院消息未读数：互动消息 interaction 与学习消息 learning。
 */
data class UnReadBean(
    val interaction: Int = 0,
    val learning: Int = 0
)
