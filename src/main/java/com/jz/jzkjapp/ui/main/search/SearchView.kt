package com.jz.jzkjapp.ui.main.search

/**
 * 搜索页的 view：初始化回调带热门搜索词，提交回调带一次搜索结果，同旧版搜索页（home/search）。
 */
typealias SearchView = com.jz.jzkjapp.ui.main.home.search.SearchView
