package com.jz.jzkjapp.model

/**
 * 一集音频（课程章节、书单中的书、电台节目等）的播放信息，也是播放列表 audio_list 的元素。
 * id 为章节/书籍 id；product_type 15 为电台，5 为训练营；recommend_id/recommend_type 非空时播放浮窗用 subcover。
 * position（已播放秒数，字符串）和 duration（总秒数）在播放时由播放器写回；
 * vipActivityId、vipAccompanyDate 为本地记录的会员打卡活动和伴读日期，不来自接口。
 */
data class AudioInfoBean(
    val id: Int = 0,
    val chapter_id: String? = null,
    val product_id: Int = 0,
    val product_type: Int = 0,
    val recommend_id: Int? = null,
    val recommend_type: Int? = null,
    val is_free: String = "",
    val name: String = "",
    val cover: String = "",
    val subcover: String = "",
    val audio: String = "",
    var position: String = "",
    var duration: Long = 0,
    val can_listen: Int = 0,
    val is_buy: Int = 0,
    val show_page: Int = 0,
    val homework_type: Int = 0,
    val is_new_homework: Int = 0,
    val had_research_form: Int = 0,
    val research_form_link: String = "",
    val research_is_finish: String = "",
    var research_is_popout: String = "",
    val listened_time: Int = 0,
    val is_lockin: Int = 0,
    val share_title: String = "",
    val share_desc: String = "",
    val share_link: String = "",
    val share_img: String = "",
    val product: Product? = null,
    val tag_list: List<VideoDetailBean.TagList>? = null,
    val audio_list: List<AudioInfoBean> = emptyList(),
    var vipActivityId: String? = null,
    var vipAccompanyDate: String? = null
) {
    /**
     * 所属产品：名称、封面、分享链接、分类名；is_high 为 1 表示高价课。
     */
    data class Product(
        val product_id: String? = null,
        val product_type: String? = null,
        val name: String? = null,
        val cover: String? = null,
        val module_name: String? = null,
        val app_share_link: String? = null,
        val is_high: Int = 0,
        val show_page: Int? = null
    )

    /**
     * 多集播放列表中的一行，行内容由布局固定显示。
     */
    class AudioListBean
}
