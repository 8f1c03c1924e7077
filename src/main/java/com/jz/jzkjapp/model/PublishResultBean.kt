package com.jz.jzkjapp.model

import java.io.Serializable

/**
 * 发布成功的结果：提示文案、新内容的 id（帖子 note_id、问题 question_id、回答 answer_id）
 * 与获得勋章的弹窗数据。经 Intent 回传给上一页，需可序列化。
 */
data class PublishResultBean(
    val msg: String? = null,
    val note_id: String = "",
    val question_id: String? = null,
    val answer_id: String? = null,
    val medal_popup: VipMedalPopupBean? = null
) : Serializable
