package com.jz.jzkjapp.model

/**
 * 一天的播放记录
 */
data class PlayHistoryListBean(
    val date: String = "",
    val list: MutableList<ListBean> = mutableListOf()
) {
    /**
     * 一条播放记录：time 播放时间，product_type_desc 产品类型文案
     */
    data class ListBean(
        val time: String = "",
        val product_type_desc: String = "",
        val product_name: String? = ""
    )
}
