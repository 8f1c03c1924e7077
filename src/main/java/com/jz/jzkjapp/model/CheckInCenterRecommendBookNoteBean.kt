/*
 * Wraps one row of a multi-type list; itemType picks the row layout and defaults to a note row.
 */
package com.jz.jzkjapp.model

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 打卡中心推荐书下方笔记列表的一行：itemType 为 [TYPE_NOTE] 时 note 为一条笔记，
 * [TYPE_MORE] 为列表末尾的“查看更多”行。
 */
data class CheckInCenterRecommendBookNoteBean(
    val note: CommunityHandpickRecommendBean.DataList? = null,
    override val itemType: Int = TYPE_NOTE
) : MultiItemEntity {
    companion object {
        /**
         * A "more" row must pass TYPE_MORE explicitly.
         */
        const val TYPE_NOTE = 0
        const val TYPE_MORE = 1
    }
}
