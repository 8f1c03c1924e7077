/*
 * Pairs a total with a list of question entries; every field has a default, so a no-argument
 * instance can be built.
 */
package com.jz.jzkjapp.model

    data class MyQuestionInfoBean(
        val total: Int = 0,
        val list: List<MyQuestionListBean> = listOf()
) {
    /**
     * Like and reply counts are held as strings, while type is an integer.
     */
    data class MyQuestionListBean(
            val question_id: String = "",
        val answer_id: String = "",
        val title: String = "",
        val type: Int = 0,
        val content: String = "",
            val like_num: String = "",
            val reply_num: String = ""
            )
}
