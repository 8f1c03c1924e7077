package com.jz.jzkjapp.ui.play

/**
 * 训练营视频页阶段列表的点击：即 [VideoStageBeanHandler]（隐藏阶段浮层，可学的阶段切换到它的第一节）。
 */
typealias StageClickCallBack = VideoStageBeanHandler
