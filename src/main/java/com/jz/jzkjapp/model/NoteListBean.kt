package com.jz.jzkjapp.model

/**
 * 笔记列表中的一条笔记；likes/comments/is_like 在点赞、评论后于本地更新，
 * detail_type 为笔记类型（点赞、评论接口与详情页按它区分），showDel 为可删除（我的笔记），分享时 book、qrCode 由页面补充
 */
data class NoteListBean(
    val id: String = "",
    val note_id: String = "",
    val user_id: String? = null,
    val nickname: String = "",
    val avatarurl: String = "",
    var is_vip: String? = null,
    val detail: String = "",
    val is_marrow: Int = 0,
    var likes: Int = 0,
    var is_like: Int = 0,
    var comments: Int = 0,
    val timestamp: Long? = null,
    val image_list: MutableList<String> = mutableListOf(),
    val detail_type: Int = 0,
    val product: Product = Product(),
    val product_id: String = "",
    val product_type: String = "",
    val product_name: String? = null,
    val msg: String? = null,
    var book: BookBean = BookBean(),
    var qrCode: String = "",
    var showDel: Boolean = false
) {
    /** 是否显示删除按钮 */
    val isShowDel: Boolean
        get() = showDel

    /**
     * 笔记所属的产品与章节（product_id、chapter_id 均为 "0" 时没有可播放的章节）
     */
    data class Product(
        val from: String = "",
        val name: String = "",
        val product_id: String = "",
        val chapter_id: String = ""
    )

    /**
     * 笔记所属的书
     */
    data class BookBean(
        var name: String? = null
    )
}
