/*
 * Shows a pre-live booking card: initData fills it from a LiveInfoBean and shows it only before
 * the live starts, the book button checks push notification permission and then passes the live id
 * to bookCallback, and the host calls bookSuccess to mark it booked. The click handler and
 * bookSuccess read the bean saved by initData, so they do nothing before it runs. bookExecute
 * redraws the countdown and bookFinish hides the card.
 */
package com.jz.jzkjapp.widget.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.extension.setSpan
import com.jz.jzkjapp.model.LiveInfoBean
import com.jz.jzkjapp.ui.live.base.BaseLiveActivity
import com.jz.jzkjapp.ui.live.detail.landscape.LiveActivity
import com.jz.jzkjapp.utils.PushNotificationUtils
import com.melrenia.des.extension.getActivity
import com.melrenia.des.extension.keepInt
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewShow
import com.melrenia.des.extension.viewVisible
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 直播预约提醒
 */
class LiveIntroBookView : LinearLayout {

    /**
     * Gets the live id once the notification check calls back; the view shows itself as booked
     * only when bookSuccess is called.
     */
    var bookCallback: ((id: String) -> Unit)? = null

    private var bean: LiveInfoBean? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Listeners are attached after inflation because the children looked up by id do not exist
        // earlier.
        addListener()
    }

    private val MDHmDateFormat = SimpleDateFormat("M月d日HH:mm", Locale.CHINESE)

    private fun addListener() {
        findViewById<TextView>(R.id.tv_live_intro_book).onClick {
            //预约提醒
            bean?.let { detailBean ->
                (context.getActivity() as? BaseLiveActivity<*>)?.sensorsClickEvent("预约", "直播介绍")
                // The toast and bookCallback run only inside this callback.
                PushNotificationUtils.checkLivePushNotification(context.getActivity() as FragmentActivity) {
                    (context.getActivity() as? BaseLiveActivity<*>)?.showToast("已开启提醒，我们会在直播\n即将开始之前通知您")
                    bookCallback?.invoke("${detailBean.id}")
                }
            }
        }

        findViewById<TextView>(R.id.tv_live_intro_book_invite).onClick {
            (context.getActivity() as? BaseLiveActivity<*>)?.sensorsClickEvent("分享", "直播介绍")
            (context.getActivity() as? LiveActivity)?.showInviteRank()
        }
    }

    fun initData(bean: LiveInfoBean) {
        this.bean = bean

        // Shown only for status 0 with start_time still after current_time.
        viewShow(this, (bean.live_status == 0 && bean.start_time > bean.current_time))

        findViewById<TextView>(R.id.tv_live_intro_book_invite)?.let {
            it.text = if (bean.is_invitation == 1) "邀请好友有礼" else "邀请好友一起看"
        }
        findViewById<TextView>(R.id.tv_live_intro_book)?.let {
            it.isEnabled = bean.is_appointment == 0
        }
        findViewById<TextView>(R.id.tv_live_intro_book)?.let {
            it.text = if (bean.is_appointment == 0) {
                "预约提醒"
            } else {
                "已预约"
            }
        }


        when (bean.live_status) {
            0 -> {
                // 倒计时
                val startTimeMillis = bean.start_time * 1000
                // start_time is treated as seconds and scaled to milliseconds for Date; statuses
                // other than 0 leave the title and count untouched.
                findViewById<TextView>(R.id.tv_live_intro_book_title)?.let {
                    it.text = "距离 ${MDHmDateFormat.format(Date(startTimeMillis))} 直播开始还有"
                }
                // Applied after the full sentence is set, so setSpan styles the date part within
                // it in color_00C8C8.
                findViewById<TextView>(R.id.tv_live_intro_book_title)?.let {
                    val text = MDHmDateFormat.format(Date(startTimeMillis))
                    it.setSpan(text, R.color.color_00C8C8, false, null)
                }
                findViewById<TextView>(R.id.tv_live_intro_book_person)?.let {
                    it.text = "${bean.appointment_count}人已预约"
                }
            }
        }

        // A booked user's avatar is moved to the front by removing their entry and inserting their
        // own at index 0, e.g. [a, me, b] becomes [me, a, b]; without a logged-in user an empty
        // URL is inserted.
        val avatarList = bean.appointment_user.map { it.avatarurl }.toMutableList()
        if (bean.is_appointment == 1) {
            val user =
                bean.appointment_user.firstOrNull { it.user_id == LocalBeanInfo.userMainInfo?.user_info?.user_id ?: "" }
            user?.let { avatarList.remove(it.avatarurl) }
            avatarList.add(0, LocalBeanInfo.userMainInfo?.user_info?.avatarurl ?: "")
        }
        findViewById<AvatarGroup>(R.id.ag_live_intro_book_avatar)?.setData(avatarList)
    }

    fun bookSuccess() {
        findViewById<TextView>(R.id.tv_live_intro_book).text = "已预约"
        findViewById<TextView>(R.id.tv_live_intro_book).isEnabled = false
        bean?.let {
            // The bean is not updated on booking, so the count is shown as appointment_count + 1
            // and the user's avatar is prepended.
            findViewById<TextView>(R.id.tv_live_intro_book_person).text = "${it.appointment_count + 1}人已预约"
            val avatarList = it.appointment_user.map { it.avatarurl }.toMutableList()
            avatarList.add(0, LocalBeanInfo.userMainInfo?.user_info?.avatarurl ?: "")
            findViewById<AvatarGroup>(R.id.ag_live_intro_book_avatar).setData(avatarList)
        }
    }

    /**
     * remainTime is in seconds, e.g. 90061 gives day 1, hour 1 (3661/3600), minute 1 (61/60),
     * second 1; it also makes the card visible on each call.
     */
    fun bookExecute(remainTime: Long) {
        viewVisible(this)
        findViewById<TextView>(R.id.tv_live_intro_book_day)?.text =
            keepInt((remainTime / 24 / 60 / 60).toInt(), 2)
        findViewById<TextView>(R.id.tv_live_intro_book_hour)?.text =
            keepInt(((remainTime % 86400) / 60 / 60).toInt(), 2)
        findViewById<TextView>(R.id.tv_live_intro_book_minute)?.text =
            keepInt(((remainTime % 3600) / 60).toInt(), 2)
        findViewById<TextView>(R.id.tv_live_intro_book_second)?.text =
            keepInt((remainTime % 60).toInt(), 2)
    }

    fun bookFinish() {
        viewGone(this)
    }
}
