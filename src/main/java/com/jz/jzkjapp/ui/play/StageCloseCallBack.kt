package com.jz.jzkjapp.ui.play

/**
 * 训练营视频页阶段列表的关闭：即 [VideoStageRemover]（移除阶段浮层）。
 */
typealias StageCloseCallBack = VideoStageRemover
