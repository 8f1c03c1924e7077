/*
 * Holds one topic's index data as immutable strings, plus an optional nested radio entry whose
 * type string can be checked against two constants.
 */
package com.jz.jzkjapp.model

import java.io.Serializable

/**
 * Counts and flags are kept as strings rather than numbers; only update_num, remark and
 * today_radio_list may be null.
 */
data class CommunityTopicIndexBean(
    val id: String,
    val name: String,
    val img: String,
    val participant_num: String,
    val update_num: String?,
    val remark: String?,
    val is_radio: String,
    val template: String,
    val template_open: String,
    val status: String,
    //电台模型
    val today_radio_list: TodayRadio?,
) {
    /**
     * Only this nested class implements Serializable; the outer bean does not.
     */
    data class TodayRadio(
        val avatar: String,
        val comment_num: String,
        val cover: String,
        val desc: String,
        val id: String,
        val is_today_update: String,
        val link: String,
        val m_link: String,
        val name: String,
        val nickname: String,
        val product_id: String,
        val product_type: String,
        val start_time: String,
        val type: String,
        val v3_link: String,
    ) : Serializable {
        companion object{
            /**
             * Known values of type; any other string matches neither constant.
             */
            const val TYPE_MORNING = "1"
            const val TYPE_NIGHT = "2"
        }
    }
}
