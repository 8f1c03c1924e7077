package com.jz.jzkjapp.widget.view.page.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 免费专区里听过的内容（表 localRecord）：书 key_id 与所属产品，用来把列表项标为已听。
 */
@Entity(tableName = "localRecord")
data class LocalRecordBean(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,
    var key_id: Int = 0,
    var product_id: Int = 0,
    var product_type: Int = 0
)
