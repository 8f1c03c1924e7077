package com.jz.jzkjapp.model

/**
 * 发布心情时可选的一种心情：心情类型 id（提交为 mood_type）、图标资源、输入框提示语和是否选中。
 */
data class AddTrendEmojiBean(
    var id: Int = 0,
    var pic: Int = 0,
    var hint: String = "",
    var isCheck: Boolean = false
)
