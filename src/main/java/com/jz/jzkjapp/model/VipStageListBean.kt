package com.jz.jzkjapp.model

/**
 * 成长阶段：阶段名称与该阶段的分数上限 end（最后一个阶段的 end 为满分）。
 */
data class VipStageListBean(
    val name: String = "",
    val end: Int = 0
)
