package com.jz.jzkjapp.model

/**
 * 专题视频列表项；列表只显示统一的播放动画，不读取任何字段。
 */
class TopicMoreBean
