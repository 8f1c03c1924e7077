package com.jz.jzkjapp.model

/**
 * 视频课程详情；同一结构也用于 video_list（当前阶段的章节）和 stage_list（阶段）的元素。
 * 章节：can_listen 为 0 未解锁，task_type 11 为同级多视频章节（multi_video），homework_type 非 0 时有作业；
 * 兰亭类课程（product.is_lanting 为 "1"）用 is_submit_works / is_per_80_done / is_comment / works_id 控制作品入口；
 * had_research_form 为 1 时有调研问卷（research_form_link，research_is_finish / research_is_popout 为 "1" / "0"）。
 * isCheck 为本地选中标记；播放地址、名称等在切换章节时被本地改写。
 */
data class VideoDetailBean(
    var id: Int = 0,
    var chapter_id: Int = 0,
    var stage_id: Int = 0,
    var name: String? = "",
    val desc: String? = "",
    val cover: String? = "",
    var read_count: String? = "",
    val teacher_avatar: String? = "",
    val teacher_name: String? = "",
    val teacher_desc: String? = "",
    val unlock_time: String? = "",
    val can_listen: Int = 0,
    val is_readable: Int = 0,
    val is_buy: Int = 0,
    var task_type: Int = 0,
    var homework_type: Int = 0,
    val is_new_homework: Int = 0,
    var video_id: String = "",
    var video_ud_url: String = "",
    var video_hd_url: String = "",
    var video_sd_url: String = "",
    var multi_video: List<CourseTaskListBean.MultiVideoBean> = emptyList(),
    val video_list: List<VideoDetailBean> = emptyList(),
    val stage_list: List<VideoDetailBean>? = null,
    val tag_list: List<TagList>? = null,
    val product: Product? = null,
    val is_submit_works: String? = "",
    var is_per_80_done: Int = 0,
    val is_comment: String? = "",
    val works_id: String? = "",
    var had_research_form: Int = 0,
    var research_form_link: String? = "",
    var research_is_finish: String? = "",
    var research_is_popout: String? = "",
    var isCheck: Boolean = false
) {
    /**
     * 章节附带的资料入口：type 1 图片（extra 为图片地址）、2 音频、3 文稿
     */
    data class TagList(
        val type: Int = 0,
        val name: String? = "",
        val extra: String = ""
    )

    /**
     * 视频所属课程：名称、分享链接，is_lanting 为 "1" 时为兰亭类课程
     */
    data class Product(
        val name: String? = "",
        val app_share_link: String? = "",
        val is_lanting: String? = ""
    )
}
