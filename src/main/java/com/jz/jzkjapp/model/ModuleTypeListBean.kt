package com.jz.jzkjapp.model

/**
 * 产品分类模块列表；每个模块的 son_list 为其下的标签
 */
data class ModuleTypeListBean(
    val module_list: List<TagListBean> = emptyList()
)
