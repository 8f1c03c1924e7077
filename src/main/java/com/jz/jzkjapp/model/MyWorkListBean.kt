/*
 * Holds one page of work entries with paging counts, product fields and a purchase flag.
 */
package com.jz.jzkjapp.model

data class MyWorkListBean(
    val list: List<ListBean>,
    val page_size: Int,
    val total: Int,
    val total_page: Int,
    val product_id: String? = "",
    val product_type: String? = "",
    val is_buy: Int

) {
    data class ListBean(
        val chapter_name: String,
        val create_time: String,
        val detail_url: String,
        val frame_image: String,
        val id: String,
        val image: String,
        val is_up_wall: Int,
        val upvote_num: Int,
        val user_id: String
    )

}
