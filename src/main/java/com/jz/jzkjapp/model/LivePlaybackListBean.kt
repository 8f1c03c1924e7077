/*
 * Models a list of playback entries, defaulting to an empty list.
 */
package com.jz.jzkjapp.model

data class LivePlaybackListBean(
    var list: List<ListBean> = emptyList(),
) {
    /**
     * Every property has a default, so an entry builds with no arguments.
     */
    data class ListBean(
        var avatar: String = "",
        var cover: String = "",
        var id: Int = 0,
        var media_duration: String = "",
        var name: String = "",
        var nickname: String = "",
        var teacher_name: String = "",
        var user_id: Int = 0,
        var v3_link: String = "",
        var view_num: String = ""
    )
}
