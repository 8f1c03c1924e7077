package com.jz.jzkjapp.model

/**
 * 学习中心的表单任务列表（分页）
 */
data class StudyCenterFormBean(
    val list: List<StudyCenterDetailBean.FormInfo> = emptyList()
)
