/*
 * Holds one comment as Gson reads it, with the liked flag behind accessors and a local-only check
 * flag that stays out of JSON.
 */
package com.jz.jzkjapp.ui.main.community.interlocution.beans

import com.google.gson.annotations.SerializedName

/**
 * 回答下的一条评论：作者（is_vip 为 1 时显示 V 标）、时间、内容、其下的回复 reply_list；
 * 点赞数 like_num，点赞状态经 is_like() / set_like() 读写（1 已赞），set_check(true) 标记本次在本地点的赞。
 */
data class QAComment(
    val id: Int = 0,
    val nickname: String? = null,
    val avatar: String? = null,
    val is_vip: Int = 0,
    val content: String? = null,
    val create_time: String? = null,
    val reply_list: List<ReplyData> = emptyList(),
    var like_num: Int = 0,
    @SerializedName("is_like") private var like: Int = 0
) {
    /**
     * Gson skips transient fields by default, so check starts false on every parsed comment and
     * changes only through set_check.
     */
    @Transient
    private var check: Boolean = false

    fun is_like(): Int = like

    /**
     * Changes only the flag; like_num is a separate var that the caller has to adjust.
     */
    fun set_like(isLike: Int) {
        like = isLike
    }

    fun is_check(): Boolean = check

    fun set_check(isCheck: Boolean) {
        check = isCheck
    }
}
