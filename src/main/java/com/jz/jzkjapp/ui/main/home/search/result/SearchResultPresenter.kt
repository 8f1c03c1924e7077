package com.jz.jzkjapp.ui.main.home.search.result

/**
 * 旧版搜索结果页的 presenter：与新版搜索结果页（main/search/result）的搜索请求相同，沿用那一份。
 */
typealias SearchResultPresenter = com.jz.jzkjapp.ui.main.search.result.SearchResultPresenter
