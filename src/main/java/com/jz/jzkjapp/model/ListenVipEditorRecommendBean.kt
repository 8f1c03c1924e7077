package com.jz.jzkjapp.model

/**
 * 听书会员页“编辑推荐”：word 为编辑头像与推荐语，list 为推荐的书。
 */
data class ListenVipEditorRecommendBean(
    val word: Word = Word(),
    val list: List<EditorRecommendListBean> = emptyList()
) {
    /**
     * 编辑头像与推荐语
     */
    data class Word(
        val avatarurl: String? = "",
        val word: String? = ""
    )
}
