package com.jz.jzkjapp.widget.view.page.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 一条搜索历史（表 searchHistory）：搜索内容 content 与搜索时间 date（毫秒）。
 */
@Entity(tableName = "searchHistory")
data class SearchHistoryListBean(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,
    var content: String = "",
    var date: Long = 0
)
