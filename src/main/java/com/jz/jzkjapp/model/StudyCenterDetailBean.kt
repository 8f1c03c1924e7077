package com.jz.jzkjapp.model

/**
 * 学习中心当前课节：正在学的内容与本阶段的表单任务
 */
data class StudyCenterDetailBean(
    val learning: Learning? = null,
    val form_info: FormInfo? = null
) {
    /**
     * 正在学的课节；study_status "1" 为待交作业（is_lanting "1" 为兰亭作品作业），
     * task_type 决定播放方式，is_readable "1" 为已解锁
     */
    data class Learning(
        val chapter_id: String = "",
        val task_id: Int = 0,
        val task_type: Int = 0,
        val course_type: Int = 0,
        val stage_id: Int = 0,
        val live_id: Int = 0,
        val live_link: String? = null,
        val view_mode: Int? = null,
        val name: String = "",
        val cover: String = "",
        val audio_time: String? = null,
        val video_time: String? = null,
        val cur_progress: String? = null,
        val learn_progress_text: String? = null,
        val study_status: String = "",
        val is_readable: String = "",
        val task_time: String = "",
        val is_lanting: String = "",
        val is_submit_works: String = "",
        val lanting_works_id: String = ""
    )

    /**
     * 表单任务；is_finish "1" 为已完成，form_award_type 为奖励类型（知豆、链接、产品等）
     */
    data class FormInfo(
        val name: String = "",
        val is_finish: String = "",
        val form_link: String = "",
        val form_award_type: String = "",
        val form_award_num: String = "",
        val form_award_link: String = "",
        val form_product_id: String = "",
        val form_product_type: String = ""
    ) {
        /** 是否已完成："1" 是 */
        @JvmName("finishFlag")
        fun is_finish(): String = is_finish
    }
}
