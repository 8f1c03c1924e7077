/*
 * Holds dialog button and tip texts with placeholder defaults, plus show_tips.
 */
package com.jz.jzkjapp.model

data class ShowDialogBean(
    var btn_text: String = "提示按钮",
    var show_tips: Int = 0,
    var sub_tips: String = "提示小标题",
    var tips: String = "提示标题"
)
