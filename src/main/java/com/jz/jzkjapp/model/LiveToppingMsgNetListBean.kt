package com.jz.jzkjapp.model

/**
 * 接口返回的置顶消息列表
 */
data class LiveToppingMsgNetListBean(
    val list: MutableList<LiveToppingMsgNetBean> = mutableListOf()
) {
    /**
     * 一条置顶消息
     */
    data class LiveToppingMsgNetBean(
        val msg_seq: Int = 0,
        val msg_content: String = "",
        val random: String = "",
        val create_time: String = "",
        val top_mode: Int = 2
    )
}
