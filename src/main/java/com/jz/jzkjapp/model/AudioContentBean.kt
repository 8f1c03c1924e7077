package com.jz.jzkjapp.model

/**
 * 音频文稿页：章节名、文稿 HTML、作业与问卷状态，以及分享所用的产品信息。
 * homework_type：0 无作业 1 未完成 2 已完成；is_new_homework 为 1 时使用新版作业页；
 * had_research_form 为 1 时有问卷，research_is_popout 为 "1" 时进入页面自动弹出（弹过后本地置为 "0"）。
 */
data class AudioContentBean(
    val name: String = "",
    val manuscript: String? = null,
    val is_buy: Int = 0,
    val homework_type: Int = 0,
    val is_new_homework: Int = 0,
    val task_id: Int = 0,
    val had_research_form: Int = 0,
    var research_is_popout: String = "",
    val research_is_finish: String = "",
    val research_form_link: String = "",
    val product: Product? = null
) {
    /** 所属产品，用于分享。 */
    data class Product(
        val name: String = "",
        val app_share_link: String = ""
    )
}
