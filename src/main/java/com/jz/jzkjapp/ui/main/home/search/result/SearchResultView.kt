package com.jz.jzkjapp.ui.main.home.search.result

/**
 * 旧版搜索结果页的 view：成功回调整份搜索结果，失败回调提示文字，同新版搜索结果页（main/search/result）。
 */
typealias SearchResultView = com.jz.jzkjapp.ui.main.search.result.SearchResultView
