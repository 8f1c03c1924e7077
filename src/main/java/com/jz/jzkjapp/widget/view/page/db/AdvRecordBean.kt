package com.jz.jzkjapp.widget.view.page.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 用户关掉的广告（表 advRecord）：有记录即表示该广告今天已关闭，按天清空。
 */
@Entity(tableName = "advRecord")
data class AdvRecordBean(
    @PrimaryKey
    var advId: String = ""
)
