package com.jz.jzkjapp.widget.view.page.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 最后播放的章节（表 lastPlayRecord，只存一行）：悬浮窗没有正在播放的内容时据此打开上次的播放页。
 * isAcademy 为书院音频；productType 为 "15" 时是电台，radioPlayFrom/radioPlayListType 为电台的来源与列表类型。
 */
@Entity(tableName = "lastPlayRecord")
data class LastPlayRecordBean(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,
    var productId: String = "",
    var productType: String = "",
    var bookId: String = "",
    var chapterId: String = "",
    var vipActivityId: String = "",
    var radioPlayFrom: Int = 0,
    var radioPlayListType: Int = 0,
    var isAcademy: Boolean = false
)
