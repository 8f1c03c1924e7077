package com.jz.jzkjapp.model

/**
 * 全部分类页：能力标签 tag_list 和版块 module_list。
 */
data class ClassifyListBean(
    val tag_list: List<TagListBean> = emptyList(),
    val module_list: List<TagListBean> = emptyList()
)
