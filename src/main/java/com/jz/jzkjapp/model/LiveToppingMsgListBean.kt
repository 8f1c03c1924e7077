/*
 * Describes one pinned live-room message and adds a factory that builds it from an IM message's
 * sequence number and text.
 */
package com.jz.jzkjapp.model

/**
 * 一条置顶消息；top_mode 1 为大卡片置顶，2 为小条置顶。
 * msg_seq/random/create_time 用来与消息列表中的原消息对应。
 */
data class LiveToppingMsgListBean(
    val msg_seq: Int = 0,
    val msg_content: String = "",
    val random: String = "",
    val create_time: String = "",
    val top_mode: Int = 2
) {
    /**
     * invoke passes msg through as msg_content. The optional arguments use the constructor's
     * defaults, so top_mode stays 2 when omitted.
     */
    companion object {
        /**
         * 由 IM 置顶消息构建，msg 为消息文本
         */
        operator fun invoke(
            msg_seq: Int,
            msg: String,
            random: String = "",
            create_time: String = "",
            top_mode: Int = 2
        ) = LiveToppingMsgListBean(msg_seq, msg_content = msg, random = random, create_time = create_time, top_mode = top_mode)
    }
}
