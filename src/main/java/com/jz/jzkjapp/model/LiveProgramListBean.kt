package com.jz.jzkjapp.model

/**
 * 直播节目单：接口返回 list 为节目；页面按日期分组时 title 为日期
 */
data class LiveProgramListBean(
    val title: String = "",
    val list: MutableList<ListBean> = mutableListOf()
) {
    /**
     * 一个节目；live_status "0" 未开始、"1" 直播中、"2" 回放；is_appointment 预约后在本地改为 "1"
     */
    data class ListBean(
        val id: String = "",
        val day: String = "",
        val name: String? = "",
        val desc: String? = "",
        val teacher_name: String? = "",
        val cover: String? = "",
        val start_time: String? = "",
        val live_status: String = "",
        var is_appointment: String = ""
    )
}
