/*
 * Holds one answer as Gson reads it, with the liked flag behind accessors and a local-only check
 * flag that stays out of JSON.
 */
package com.jz.jzkjapp.ui.main.community.interlocution.beans

import com.google.gson.annotations.SerializedName

/**
 * 问题的一条回答：作者、内容、图片、发布时间、评论数 reply_num 与点赞数 like_num；
 * 点赞状态经 is_like() / set_like() 读写（1 已赞），is_check() 为本次在本地点的赞（用于播放点赞动画）。
 */
data class QAnswer(
    val id: Int = 0,
    val avatar: String = "",
    val nickname: String? = null,
    val content: String? = null,
    val create_time: String? = null,
    val images: List<String> = emptyList(),
    val reply_num: Int = 0,
    var like_num: Int = 0,
    @SerializedName("is_like") private var like: Int = 0
) {
    /**
     * Gson skips transient fields by default, so every parsed answer starts unchecked until
     * set_check is called.
     */
    @Transient
    private var check: Boolean = false

    fun is_like(): Int = like

    /**
     * Updates only the liked flag; like_num is not changed with it.
     */
    fun set_like(isLike: Int) {
        like = isLike
    }

    fun is_check(): Boolean = check

    fun set_check(isCheck: Boolean) {
        check = isCheck
    }
}
