package com.jz.jzkjapp.model

/**
 * 直播播放资源（拉流地址等）
 */
class LiveResourceBean
