package com.jz.jzkjapp.model

/**
 * 学习中心的课节资料（分页）
 */
data class StudyCenterMaterialBean(
    val list: List<StudyCenterMaterialListBean> = emptyList()
) {
    /**
     * 一个课节的资料：音频、文稿与思维导图（为空时不展示对应入口）
     */
    data class StudyCenterMaterialListBean(
        val title: String = "",
        val chapter_id: String = "",
        val task_id: String = "",
        val audio: String? = null,
        val manuscript: String? = null,
        val mind_mapping: String? = null
    )
}
