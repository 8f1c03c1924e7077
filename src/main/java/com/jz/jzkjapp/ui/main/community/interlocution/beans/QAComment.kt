package com.jz.jzkjapp.ui.main.community.interlocution.beans

import com.google.gson.annotations.SerializedName

/**
 * 回答下的一条评论：点赞数 like_num，点赞状态经 is_like() / set_like() 读写（1 已赞），
 * set_check(true) 标记本次在本地点的赞。
 */
data class QAComment(
    val id: Int = 0,
    var like_num: Int = 0,
    @SerializedName("is_like") private var like: Int = 0
) {
    @Transient
    private var check: Boolean = false

    fun is_like(): Int = like

    fun set_like(isLike: Int) {
        like = isLike
    }

    fun is_check(): Boolean = check

    fun set_check(isCheck: Boolean) {
        check = isCheck
    }
}
