package com.jz.jzkjapp.model

/**
 * 会员“大家都在读”书单。
 */
data class AllReadBean(
    val list: List<CommonBookBean> = emptyList()
)
