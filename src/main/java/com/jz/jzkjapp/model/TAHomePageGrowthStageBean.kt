package com.jz.jzkjapp.model

/**
 * TA 主页成长页头部：当前成长阶段名称 / 描述、该阶段人数、成长值 score，stage_list 为各阶段（名称与分数上限），
 * rank_remark 为成长值说明（H5 内容）。
 */
data class TAHomePageGrowthStageBean(
    val current_stage_name: String? = "",
    val current_stage_desc: String? = "",
    val curren_stage_num: String? = "",
    val score: Int? = null,
    val rank_remark: String? = "",
    val stage_list: List<VipStageListBean> = emptyList()
)
