package com.jz.jzkjapp.model

/**
 * 会员伴读“我的成长等级”；my_stage 为空时表示尚无等级。
 */
data class VipAccompanyMyStageBean(
    val my_stage: MyStage? = null
) {
    /**
     * 当前等级：等级名、等级分 stage_score（本级区间 stage_start ~ stage_end），距下一级 next_stage_name 还差 remain_score；
     * is_receive 为 1 时勋章 medal_image 已点亮；study_stage 为各等级区间。
     */
    data class MyStage(
        val stage_name: String? = "",
        val stage_score: Int = 0,
        val stage_start: Int = 0,
        val stage_end: Int = 0,
        val remain_score: Int = 0,
        val next_stage_name: String? = "",
        val medal_image: String? = "",
        val is_receive: Int = 0,
        val stage_tips: String? = "",
        val study_stage: List<VipStageListBean> = emptyList()
    )
}
