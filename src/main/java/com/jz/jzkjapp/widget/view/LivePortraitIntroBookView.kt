/*
 * Shows the booking panel for a live stream that has not started yet. initCountdown fills the
 * invite label, the booking button state, the start-time title, the booked count and the avatar
 * row. initData stores the bean and shows or hides the playback time-limit line. bookSuccess then
 * updates the panel locally from that stored bean, and bookExecute is fed the remaining seconds on
 * each countdown tick. Clicks found after inflation are forwarded to three nullable callbacks that
 * the host assigns.
 */
package com.jz.jzkjapp.widget.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.extension.setSpan
import com.jz.jzkjapp.model.LiveInfoBean
import com.jz.jzkjapp.ui.live.base.BaseLiveActivity
import com.melrenia.des.extension.getActivity
import com.melrenia.des.extension.keepInt
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.viewShow
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class LivePortraitIntroBookView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    /**
     * Formats month, day and 24-hour time as one string, and the same output is used both in the
     * title and as the span target.
     */
    private val MDHmDateFormat = SimpleDateFormat("M月d日HH:mm", Locale.CHINESE)
    /**
     * Only initData sets this, so bookSuccess changes nothing but the button until initData has
     * run; initCountdown does not store its bean.
     */
    private var bean: LiveInfoBean? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The child views exist only after inflation, so the listeners cannot be bound in the
        // constructor.
        addListener()
    }

    private fun addListener() {
        findViewById<TextView>(R.id.tv_live_intro_book_invite).onClick {
            (context.getActivity() as? BaseLiveActivity<*>)?.sensorsClickEvent("分享")
            bookInviteCallback?.invoke()
        }
        findViewById<TextView>(R.id.tv_live_intro_book).onClick {
            bookCallback?.invoke()
        }
        findViewById<TextView>(R.id.tv_live_portrait_play_back_limit).onClick {
            bookLimitCallback?.invoke()
        }

    }

    fun initCountdown(bean: LiveInfoBean) {
        findViewById<TextView>(R.id.tv_live_intro_book_invite).text =
            if (bean.is_invitation == 1) "邀请好友有礼" else "邀请好友一起看"
        // Disabling the button once booked means it stops delivering clicks to bookCallback.
        findViewById<TextView>(R.id.tv_live_intro_book).isEnabled = bean.is_appointment == 0
        findViewById<TextView>(R.id.tv_live_intro_book).text =
            if (bean.is_appointment == 0) "预约提醒" else "已预约"
        // start_time is in seconds; the Long multiply turns it into milliseconds for Date without
        // Int overflow.
        val startTime = bean.start_time * 1000L
        findViewById<TextView>(R.id.tv_live_intro_book_title).text =
            "距离 ${MDHmDateFormat.format(Date(startTime))} 直播开始还有"
        // This highlights the formatted time inside the title, and it only matches because the
        // same format call built the title text.
        findViewById<TextView>(R.id.tv_live_intro_book_title).setSpan(
            MDHmDateFormat.format(Date(startTime)), R.color.color_29CCCC, false, null
        )
        findViewById<TextView>(R.id.tv_live_intro_book_person).text =
            "${bean.appointment_count}人已预约"
        val imageList = bean.appointment_user.map { it.avatarurl }.toMutableList()
        // Example: the users are A and B, and B is the current user, who has booked; B's avatar is
        // removed and the local avatar is put first, giving the current user then A; a current
        // user not in the list is just prepended.
        if (bean.is_appointment == 1) {
            // Move the current user's avatar to the front
            bean.appointment_user.firstOrNull { it.user_id == LocalBeanInfo.userMainInfo?.user_info?.user_id }
                ?.also {
                    imageList.remove(it.avatarurl)
                }
            // An empty string is inserted when no local avatar is known.
            imageList.add(0, LocalBeanInfo.userMainInfo?.user_info?.avatarurl ?: "")
        }
        findViewById<AvatarGroup>(R.id.ag_live_intro_book_avatar).setData(imageList)
    }

    @SuppressLint("SetTextI18n")
    fun initData(bean: LiveInfoBean) {
        this.bean = bean
        // A zero record_expires means there is no viewing limit, so the line is hidden and its
        // text is left as it was.
        findViewById<TextView>(R.id.tv_live_portrait_play_back_limit).viewShow(bean.record_expires != 0)
        if (bean.record_expires != 0) {
            val calendar = Calendar.getInstance()
            // Seconds become milliseconds, and Calendar.MONTH is zero-based, so January gives 0
            // and needs the +1.
            calendar.time = Date(bean.record_expires.toLong() * 1000)
            findViewById<TextView>(R.id.tv_live_portrait_play_back_limit).text =
                "限时观看：${calendar.get(Calendar.YEAR)}.${calendar.get(Calendar.MONTH) + 1}.${calendar.get(Calendar.DAY_OF_MONTH)}前可观看"
        }
    }

    /**
     * The stored bean is not changed, so the count always shows its original appointment_count
     * plus one, and the local avatar is prepended without removing any existing entry.
     */
    fun bookSuccess() {
        findViewById<TextView>(R.id.tv_live_intro_book).text = "已预约"
        findViewById<TextView>(R.id.tv_live_intro_book).isEnabled = false
        bean?.apply {
            findViewById<TextView>(R.id.tv_live_intro_book_person).text =
                "${this.appointment_count + 1}人已预约"
            val imageList = this.appointment_user.map { it.avatarurl }.toMutableList()
            imageList.add(
                0,
                LocalBeanInfo.userMainInfo?.user_info?.avatarurl ?: ""
            )
            findViewById<AvatarGroup>(R.id.ag_live_intro_book_avatar).setData(imageList)
        }
    }

    /**
     * time is the remaining seconds. Example: 90061 gives day 1, hour 3661/3600 = 1, minute 61/60
     * = 1 and second 1. The day value is not capped.
     */
    fun bookExecute(time: Long) {
        findViewById<TextView>(R.id.tv_live_intro_book_day)?.apply {
            this.text = (time / 24 / 60 / 60).toInt().keepInt(2)
        }
        findViewById<TextView>(R.id.tv_live_intro_book_hour)?.apply {
            this.text = (time % 86400 / 60 / 60).toInt().keepInt(2)
        }
        findViewById<TextView>(R.id.tv_live_intro_book_minute)?.apply {
            this.text = (time % 3600 / 60).toInt().keepInt(2)
        }
        findViewById<TextView>(R.id.tv_live_intro_book_second)?.apply {
            this.text = (time % 60).toInt().keepInt(2)
        }
    }

    /**
     * Fired by the booking button; after a successful booking the host can call bookSuccess.
     */
    var bookCallback: (() -> Unit)? = null

    /**
     * Fired by the invite button after the analytics event.
     */
    var bookInviteCallback: (() -> Unit)? = null

    /**
     * Fired by the playback time-limit line.
     */
    var bookLimitCallback: (() -> Unit)? = null
}
