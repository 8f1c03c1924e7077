package com.jz.jzkjapp.ui.main.search

/**
 * 搜索页的 presenter：热门搜索词与搜索请求同旧版搜索页（home/search）一致，沿用那一份。
 */
typealias SearchPresenter = com.jz.jzkjapp.ui.main.home.search.SearchPresenter
