package com.jz.jzkjapp.model

/**
 * 年度学习计划中某个月的内容：每周书单与正在学习的书
 */
data class MyplanBean(
    val name: String = "",
    val meanings: String? = null,
    val month: Int = 0,
    val content: List<ContentBean> = emptyList(),
    val learning: LearningBean? = null
) {
    /**
     * 一周的内容；isCheck 为展开状态
     */
    data class ContentBean(
        val name: String = "",
        val week_type: Int = 0,
        var isCheck: Boolean = false,
        val book_list: MutableList<BookListBean> = mutableListOf()
    ) {
        /**
         * 这一周的一本书；learn_progress 为已听进度，为空时显示时长 audio_time
         */
        data class BookListBean(
            val product_id: Int = 0,
            val product_type: Int = 0,
            val month: Int = 0,
            val week_type: Int = 0,
            val name: String = "",
            val cover: String = "",
            val learn_progress: String? = null,
            val audio_time: String = ""
        )
    }

    /**
     * 最近在学的书
     */
    data class LearningBean(
        val product_id: Int = 0,
        val product_type: Int = 0,
        val week_type: Int = 0,
        val name: String = "",
        val cover: String = "",
        val learn_progress: String? = null,
        val audio_time: String = ""
    )
}
