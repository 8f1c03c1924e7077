package com.jz.jzkjapp.model

/**
 * 收听记录分页数据：day_list 按日期分组，last_time 为下一页的游标，
 * share_qrcode 为生成收听记录海报用的二维码
 */
data class ListenLogBean(
    val day_list: List<PlayHistoryListBean> = emptyList(),
    val last_time: Long = 0,
    val share_qrcode: String? = null
)
