package com.jz.jzkjapp.ui.web

/**
 * 通用网页页；与网页的交互走 JavaScriptInterface。
 */
interface H5View
