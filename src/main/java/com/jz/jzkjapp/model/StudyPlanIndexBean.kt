package com.jz.jzkjapp.model

import com.google.gson.annotations.SerializedName

/**
 * 学习计划首页：is_create 1 为已创建计划（否则展示创建引导 init_data），
 * 当天的学习内容、日历、评分与奖励弹窗
 */
data class StudyPlanIndexBean(
    @SerializedName("is_create")
    val is_create: Int = 0,
    val plan_id: String? = null,
    val date: String = "",
    val day_num: String = "",
    val score: String = "",
    val popup_plan_id: Int = 0,
    val popup_zd: List<popupZd>? = null,
    val init_data: InitData = InitData(),
    val calendar: List<CalendarBean> = emptyList(),
    val list: List<ListBean> = emptyList()
) {
    /** 是否已创建学习计划：1 是 */
    @JvmName("createFlag")
    fun is_create(): Int = is_create

    /**
     * 创建计划引导页的图片
     */
    data class InitData(
        val img_list: List<String> = emptyList()
    )

    /**
     * 计划日历中的一天；isCheck 为当前选中
     */
    data class CalendarBean(
        val year: String = "",
        val month: String = "",
        val date: String = "",
        val is_today: Int = 0,
        var isCheck: Boolean = false
    )

    /**
     * 获得知豆的弹窗
     */
    data class popupZd(
        val award_num: String? = null,
        val text: String? = null
    )

    /**
     * 计划中的一项学习内容；course_type 4 为链接（link），chapter_type 决定打开的播放页，
     * show_lead 为训练营引导弹窗；span 为列表中占的列数（第一项放大）
     */
    data class ListBean(
        val title: String = "",
        val cover: String = "",
        val product_id: String = "",
        val product_type: Int = 0,
        val product_name: String? = null,
        val course_type: Int = 0,
        val course_type_name: String = "",
        val study_status: Int = 0,
        val is_buy: Int = 0,
        val is_readable: Int = 0,
        val book_id: String? = null,
        val chapter_id: Int = 0,
        val chapter_type: Int = 0,
        val stage_id: String? = null,
        val link: String? = null,
        val h5_link: String = "",
        val path: String? = null,
        val show_lead: ShowLead? = null,
        var span: Int = 1
    )

    /**
     * 训练营引导弹窗内容
     */
    data class ShowLead(
        val title: String = "",
        val desc: String = "",
        val img: String = "",
        val link: String = ""
    )
}
