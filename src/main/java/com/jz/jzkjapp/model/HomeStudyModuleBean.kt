/*
 * Holds the home page's study-module data as plain immutable values: a list of entries that may be
 * null, a learn count kept as a String and an Int total. Only list and the entry field view_mode
 * are nullable, so every other field must be supplied when an object is built. Being data classes,
 * both types get value-based equals, hashCode, toString and copy.
 */
package com.jz.jzkjapp.model

/**
 * 主页面　学习模块数据
 */
data class HomeStudyModuleBean(val list: List<HomeStudyModuleListBean>?,
                               val learn_num: String,
                               val total: Int) {
    /**
     * One study entry. Types are mixed: book_id, product_id, stage_id and the live and task fields
     * are Int, while id, chapter_id, camp_course_id and flags such as is_open_camp, is_lanting and
     * is_submit_works are Strings. Any check on those flags must therefore compare strings, not
     * booleans.
     */
    data class HomeStudyModuleListBean(val author: String,
                                       val book_id: Int,
                                       val camp_course_id: String,
                                       val camp_time: String,
                                       val chapter_id: String,
                                       val cover: String,
                                       val id: String,
                                       val is_open_camp: String,
                                       val last_chapter_name: String,
                                       val last_learn: String,
                                       val last_listen_text: String,
                                       val name: String,
                                       val pay_time: String,
                                       val product_id: Int,
                                       val product_type: Int,
                                       val product_type_text: String,
                                       val sort: String,
                                       val stage_id: Int,
                                       val live_status:Int,
                                       val live_id:Int,//儿童直播间ID
                                       val task_id:Int,//儿童任务ID
                                       val task_type:Int,//儿童任务类型
                                       val course_type:Int,//成人课程类型
                                       val view_mode:Int?,//成人课程学习模式
                                       val live_url:String,// 儿童课程直播地址
                                       val teacher: String,//儿童内容副标题
                                       val total_part:String,//儿童内容
                                       val study_status: String,
                                       val card_link: String,
                                       val is_lanting: String,
                                       val is_submit_works: String,
                                       val lanting_works_id: String,
                                       val title:String,
                                       val subtitle:String,
                                       val type:String)//成人模块的类型
}
