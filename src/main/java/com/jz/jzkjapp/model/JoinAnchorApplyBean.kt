package com.jz.jzkjapp.model

/**
 * 连麦申请结果，message 为提示文案
 */
data class JoinAnchorApplyBean(
    val message: String = ""
)
