package com.jz.jzkjapp.model

/**
 * 会员页各列表通用的一个产品（书、书单、课程）。product_type 为数字字符串（2 为书单，book_list 为其中
 * 前几本书的封面；3/4 为课程）；is_newbook 为 1 表示新课（可马上学习），is_remind 为 1 表示已预约上新提醒，
 * rank 为榜单名次，date 为上新日期；id 为免费领课记录 id；isPlay 为本地标记的正在播放。
 */
data class CommonBookBean(
    val id: Int = 0,
    val product_id: String = "",
    val product_type: String = "",
    val recommend_id: String = "",
    val recommend_type: String = "",
    val name: String = "",
    val desc: String = "",
    val cover: String = "",
    val read_count: String = "",
    val price: String = "",
    val rank: String = "",
    val date: String = "",
    val book_list: List<String>? = null,
    var is_buy: Int = 0,
    val is_newbook: Int = 0,
    var is_remind: Int = 0,
    var isPlay: Boolean = false
)
