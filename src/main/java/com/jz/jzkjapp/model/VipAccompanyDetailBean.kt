package com.jz.jzkjapp.model

/**
 * 会员伴读详情：伴读书目（product_id / product_type / name / cover / desc，date 为伴读日期）、领读人信息
 * （headimg / nickname / brief / read_days / welcome_text）、参与人头像 headimg_list 与人数 read_num、
 * 分享数据 share_data，以及 Kelly 当日笔记 kelly_note（可为空）。
 */
data class VipAccompanyDetailBean(
    val product_id: Int = 0,
    val product_type: Int = 0,
    val module_name: String? = "",
    val name: String? = "",
    val cover: String? = "",
    val desc: String? = "",
    val date: String = "",
    val title: String? = "",
    val headimg: String? = "",
    val nickname: String? = "",
    val brief: String? = "",
    val read_days: String? = "",
    val welcome_text: String? = "",
    val headimg_list: List<String> = emptyList(),
    val read_num: String? = "",
    val share_data: ShareData? = null,
    val kelly_note: KellyNote? = null
) {
    /**
     * 分享链接数据
     */
    data class ShareData(
        val title: String? = "",
        val desc: String? = "",
        val link: String? = "",
        val logo: String? = ""
    )

    /**
     * Kelly 当日笔记；create_time_unix 为秒级时间戳
     */
    data class KellyNote(
        val user_id: String? = "",
        val nickname: String? = "",
        val headimg: String? = "",
        val read_days: String? = "",
        val note_id: String? = "",
        val note: String? = "",
        val publish_time: String? = "",
        val create_time_unix: Long = 0,
        val image_list: List<String> = emptyList()
    )
}
