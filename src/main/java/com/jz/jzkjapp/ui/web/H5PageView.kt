package com.jz.jzkjapp.ui.web

/**
 * 嵌在页面中的网页片段。
 */
interface H5PageView
