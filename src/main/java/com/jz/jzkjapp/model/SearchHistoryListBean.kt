package com.jz.jzkjapp.model

/**
 * 一条搜索历史。与本地库实体 widget.view.page.db.SearchHistoryListBean 是同一个类型：搜索页把库中读出的列表
 * 直接交给历史适配器，而适配器与搜索结果页按 model 包引用它。
 */
typealias SearchHistoryListBean = com.jz.jzkjapp.widget.view.page.db.SearchHistoryListBean
