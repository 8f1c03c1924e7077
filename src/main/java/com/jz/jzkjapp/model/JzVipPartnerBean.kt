package com.jz.jzkjapp.model

/**
 * VIP 频道伴读计划
 */
data class JzVipPartnerBean(
    val read_partner: ReadPartner? = null
) {
    /**
     * 今日伴读：书籍、在线人数、老师笔记和弹幕
     */
    data class ReadPartner(
        val title: String = "",
        val subtitle: String? = "",
        val cover: String = "",
        val name: String = "",
        val desc: String = "",
        val online_num: String = "",
        val is_update: String = "",
        val kelly_note: KellyNote? = null,
        val headimg_list: MutableList<String> = mutableListOf(),
        val msg_list: List<MsgList> = emptyList()
    ) {
        /**
         * 老师发表的笔记
         */
        data class KellyNote(
            val nickname: String? = "",
            val headimg: String = "",
            val note: String = ""
        )
    }

    /**
     * 一条弹幕；type "4" 为发布笔记
     */
    data class MsgList(
        val type: String = "",
        val user_id: String = "",
        val nickname: String? = "",
        val avatarurl: String = "",
        val text: String = ""
    )
}
