package com.jz.jzkjapp.model

/**
 * 学习中心首页：所在训练营的信息
 */
data class StudyCenterIndexBean(
    val camp_info: CampInfo? = null
) {
    /**
     * 训练营：封面 thumb、主讲老师 teacher；is_open_remind / has_material / has_form 为 "1" 时已开提醒、有教辅、有问卷；
     * is_resume_classes 1 为续读班，wechat 为小程序入口，add_teacher_info 为添加老师（班主任）的小程序
     */
    data class CampInfo(
        val name: String? = null,
        val thumb: String = "",
        val teacher: String? = null,
        val is_open_remind: String? = null,
        val has_material: String? = null,
        val has_form: String? = null,
        val is_resume_classes: Int = 0,
        val is_resume_classes_popout: Int = 0,
        val last_term_time: String = "",
        val wechat: MiniProgram? = null,
        val add_teacher_info: AddTeacherInfo? = null
    )

    /**
     * 小程序入口：原始 id 与页面路径
     */
    data class MiniProgram(
        val origin_id: String? = null,
        val path: String? = null
    )

    /**
     * 添加老师的小程序：user_name 为小程序原始 id，consultant_nickname 为班主任昵称
     */
    data class AddTeacherInfo(
        val user_name: String? = null,
        val path: String? = null,
        val consultant_nickname: String? = null
    )
}
