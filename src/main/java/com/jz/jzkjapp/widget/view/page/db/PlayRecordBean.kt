package com.jz.jzkjapp.widget.view.page.db

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * 音视频的播放位置（表 playRecord）：每个播放地址 url 一行，postiton 为上次的播放位置。
 */
@Entity(tableName = "playRecord", indices = [Index(value = ["url"])])
data class PlayRecordBean(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,
    var url: String? = null,
    var postiton: Long = 0
)
