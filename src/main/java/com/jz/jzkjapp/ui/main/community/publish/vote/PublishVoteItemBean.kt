/*
 * Holds one row of the vote option list: either the add button, or an option whose text lives in
 * data.
 */
package com.jz.jzkjapp.ui.main.community.publish.vote

import com.chad.library.adapter.base.entity.MultiItemEntity

data class PublishVoteItemBean(
    override val itemType: Int,
    var data: String? = ""
) : MultiItemEntity {
    companion object {
        const val TYPE_ADD = 0 //添加按钮
        const val TYPE_EDIT = 1 //编辑项
    }
}
