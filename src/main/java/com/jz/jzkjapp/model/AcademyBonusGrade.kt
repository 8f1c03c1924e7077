package com.jz.jzkjapp.model

/**
 * 学院分红活动的成绩单：全体参与与获奖情况，以及本人的学习天数、任务数、邀请数和分红金额。
 */
data class AcademyBonusGrade(
    val total_user_num: Int = 0,
    val bonus_user_num: Int = 0,
    val bonus_user_name: String = "",
    val bonus_user_amount: String = "",
    val course_days: Int = 0,
    val task_num: Int = 0,
    val invite_num: Int = 0,
    val my_bonus_amount: String = "",
    val product_name: String = ""
)
