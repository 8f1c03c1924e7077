package com.jz.jzkjapp.model

/**
 * 分类 / 模块标签（首页金刚区 tab、列表页筛选标签等）；son_list 为其下的子标签，isCheck 为本地选中状态，
 * is_mark 为 1 时显示红点；link_type / link_id / link_url 决定点击跳转，recommend_id / recommend_type 非 0 时上报推荐位。
 */
data class TagListBean(
    var id: Int = 0,
    var name: String = "",
    var isCheck: Boolean = false,
    val icon: String? = "",
    var is_mark: Int = 0,
    val module_id: Int = 0,
    val recommend_id: Int = 0,
    val recommend_type: Int = 0,
    val link_type: Int = 0,
    val link_id: Int = 0,
    val title: String? = "",
    val module_name: String? = "",
    val link_url: String? = "",
    val son_list: MutableList<TagListBean> = mutableListOf()
)
