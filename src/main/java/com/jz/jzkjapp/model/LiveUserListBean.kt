package com.jz.jzkjapp.model

/**
 * 直播间用户列表（在线用户、连麦申请、连麦中）
 */
data class LiveUserListBean(
    val list: List<ListBean> = emptyList()
) {
    /**
     * 一个用户
     */
    class ListBean
}
