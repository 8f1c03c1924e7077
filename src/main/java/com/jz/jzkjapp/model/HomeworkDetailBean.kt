package com.jz.jzkjapp.model

/**
 * 作业详情：学员提交内容、老师批改、学员对批改的评价
 */
data class HomeworkDetailBean(
    val grade: String = "",
    val grade_type: Int = 0,
    val must_comment: Int = 0,
    val student_summit: StudentSummit = StudentSummit(),
    val teacher_summit: TeacherSummit? = null,
    val teacher_info: TeacherInfo? = null,
    val student_appraise: StudentAppraise? = null
) {
    /**
     * 学员提交；student_picture 为图片地址的 JSON 数组字符串
     */
    data class StudentSummit(
        val student_answer: String? = "",
        val student_picture: String? = "",
        val student_audio: String? = "",
        val student_video: String? = ""
    )

    /**
     * 老师批改
     */
    data class TeacherSummit(
        val teacher_submit_time: String? = "",
        val teacher_text_comment: String? = "",
        val teacher_audio_comment: String? = ""
    )

    /**
     * 批改老师
     */
    data class TeacherInfo(
        val teacher_avatarurl: String? = "",
        val teacher_nickname: String? = ""
    )

    /**
     * 学员对批改的评价；feedback_start 为星级
     */
    data class StudentAppraise(
        val feedback_start: Int = 0,
        val feedback_start_show: String? = "",
        val feedback_text: String? = ""
    )
}
