package com.jz.jzkjapp.ui.play

/**
 * 视频页菜单（思维导图、音频、文稿）的点击：即 [VideoActivityMenuCallback]。
 */
typealias VideoMenuCallBack = VideoActivityMenuCallback
