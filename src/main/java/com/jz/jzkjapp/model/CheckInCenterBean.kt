/*
 * Holds the check-in center data as mostly String-typed fields, with nested types for timeline
 * entries, share details and radio stations. Status and time-of-day values arrive as string codes
 * that match the companion constants. TimeLine implements MultiItemEntity, so a multi-type adapter
 * reads its layout from the mutable type field.
 */
package com.jz.jzkjapp.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

data class CheckInCenterBean(
    val day: String,
    val day_continue_days: String,
    val day_next_continue_days: String,
    val hour_minute: String,
    val img: String,
    val is_reissue: String,
    val listen_vip_images: List<String>,
    val next_reward_days: String,
    val next_reward_text: String,
    val night_continue_days: String,
    val night_next_continue_days: String,
    val poster_id: String,
    val radio_station_list: List<RadioStation>,
    val reissue_card_nums: String,
    val share: Share,
    val sign_status: String,
    val sign_time: String,
    val sign_title: String,
    val time_line: ArrayList<TimeLine>?,
    val time_type: String,
    val week: String,
    val year_month: String,
    val daily_remind: String
) {
    companion object {
        /**
         * sign_status is a String, so these codes are Strings as well: "2" equals SIGN_CHECK, but
         * an Int 2 never would.
         */
        const val SIGN_NONE = "1"
        const val SIGN_CHECK = "2"
        const val SIGN_REISSUE = "3"
        const val SIGN_DISABLED = "4"

        /**
         * These match the outer String time_type. TimeLine.time_type is an Int, so it cannot be
         * compared with them directly.
         */
        const val TIME_MORNING = "1"
        const val TIME_NIGHT = "2"
    }


    /**
     * Every field has a default, so a TimeLine can be built with only some values set.
     */
    data class TimeLine(
        val can_sign: String = "",
        val clock_activity_id: String = "",
        val date: String = "",
        val is_reward_icon: String = "",
        val is_today: String = "",
        val month: String = "",
        val nums: String = "",
        val reward_config_id: String = "",
        val reward_type: String? = "",
        val sign_status: String = "",
        val year: String = "",
        val reward_sign_days: String = "",
        val reward_sign_days_type: String = "",
        var time_type: Int = default,
        var type: Int = default
    ) : MultiItemEntity, Serializable {
        /**
         * itemType returns type, so setting type to MORE (1) switches the adapter's layout for
         * this entry. An untouched entry reports default (0).
         */
        override val itemType: Int
            get() = type

        companion object {
            const val default = 0
            const val MORE = 1


            /**
             * These are codes for reward_sign_days_type, which stays a String.
             */
            const val REWARD_SIGN_DAYS_TYPE1 = "1"
            const val REWARD_SIGN_DAYS_TYPE2 = "2"
        }
    }

    data class Share(
        val desc: String,
        val link: String,
        val logo: String,
        val title: String
    )

    data class RadioStation(
        val cover: String,
        val desc: String,
        val id: String,
        val name: String,
        val product_id: String,
        val product_type: String,
        val recommend_id: String,
        val recommend_type: String,
        val v3_link: String
    )
}
