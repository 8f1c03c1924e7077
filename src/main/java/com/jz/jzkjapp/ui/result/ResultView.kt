package com.jz.jzkjapp.ui.result

/**
 * 通用结果页（标题、结果说明、关闭按钮），内容全部来自启动参数。
 */
interface ResultView
