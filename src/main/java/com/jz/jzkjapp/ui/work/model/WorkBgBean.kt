package com.jz.jzkjapp.ui.work.model

/**
 * 作品相框背景列表
 */
data class WorkBgBean(
    val list: List<WorkBgListBean>? = null
) {
    /**
     * 一个相框（提交时以 id 作为 frame_id）；is_default 1 为默认选中，isCheck 为当前选中
     */
    data class WorkBgListBean(
        val id: String = "",
        val img_url: String = "",
        val is_default: Int = 0,
        var isCheck: Boolean = false
    )
}
