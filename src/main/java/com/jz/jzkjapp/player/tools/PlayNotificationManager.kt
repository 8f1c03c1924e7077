/*
 * Shows one ongoing media-control notification for audio playback and turns taps on its buttons
 * into player calls. showNotification rebuilds everything through initNotification, then fills in
 * the title and the play/pause icon and posts the result under NOTIFY_ID, which closeNotification
 * cancels. Button taps send broadcasts carrying the action constants, and playMusicReceiver,
 * registered during the first build, maps them onto AudioPlayerManager. A single optional listener
 * hears onShow when the notification is shown while playing, and onCancel after the close button.
 */
package com.jz.jzkjapp.player.tools

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.BitmapFactory
import android.os.Build
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.media.app.NotificationCompat.DecoratedMediaCustomViewStyle
import androidx.media.app.NotificationCompat.MediaStyle

import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.TApplication
import com.jz.jzkjapp.player.AudioPlayerManager
import com.jz.jzkjapp.ui.splash.SplashActivity
import com.jz.jzkjapp.utils.OSHelper

/**
 * The shared instance keeps one notification, its views and one registered receiver for the whole
 * process; each show builds the notification and its views anew.
 */
@SuppressLint("StaticFieldLeak")
class PlayNotificationManager {
    private var listener: OnPlayNotificationEventListener? = null

    companion object {
        /**
         * 默认播放跳转广播的action
         */
        const val ACTION_NOTIFICATION = "notification"

        /**
         * 默认上一首播放广播的action
         */
        const val ACTION_LAST_SONG = "last"

        /**
         * 默认开始/暂停播放广播的action
         */
        const val ACTION_PLAY_OR_STOP = "play"

        /**
         * 默认下一首播放广播的action
         */
        const val ACTION_NEXT_SONG = "next"

        /**
         * 关闭播放通知栏广播的action
         */
        const val ACTION_CLOSE = "close"

        /**
         * Must match both the channel lookup and the builder's channel, or the notification is
         * posted to a channel that is never created.
         */
        const val CHANNEL_ID = "jzkj_app"
        /**
         * notify and cancel share this ID, so each show replaces the previous notification and
         * close removes that same one.
         */
        const val NOTIFY_ID = 30022

        /**
         * Without this name the property getter would compile to getInstance(), clashing with the
         * function below, so Java sees sharedInstance() instead.
         */
        @get:JvmName("sharedInstance")
        val instance: PlayNotificationManager by lazy { PlayNotificationManager() }

        /** 同 [instance]。 */
        @JvmStatic
        fun getInstance(): PlayNotificationManager = instance
    }

    /**
     * 通知栏管理
     */
    private var manager: NotificationManager? = null

    /**
     * 通知
     */
    var notification: Notification? = null

    /**
     * 小布局
     */
    private var smallView: RemoteViews? = null
    /**
     * Holds the last non-empty title, so a later call with a null or empty title keeps showing the
     * previous name.
     */
    private var lastTitle: String? = null

    /**
     * 初始化通知
     */
    fun initNotification() {
        // Reassigned on every build; showNotification and closeNotification use whatever was
        // fetched last and do nothing while it is still null.
        manager =
            TApplication.instance.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // A new RemoteViews per build, so text, icon and click bindings set here apply only to
        // this build's notification.
        smallView = RemoteViews(
            TApplication.instance.applicationContext.packageName, R.layout.play_notification_small
        )
        //上一首（未绑定到布局按钮）
        val intent_next = Intent(ACTION_LAST_SONG)
        val pendingIntent_next = PendingIntent.getBroadcast(
            TApplication.instance.applicationContext,
            0,
            intent_next,
            PendingIntent.FLAG_IMMUTABLE
        )
        //播放/暂停
        val intent_play = Intent(ACTION_PLAY_OR_STOP)
        val pendingIntent_play = PendingIntent.getBroadcast(
            TApplication.instance.applicationContext,
            0,
            intent_play,
            PendingIntent.FLAG_IMMUTABLE
        )
        smallView?.setOnClickPendingIntent(R.id.ib_play_notification_play_or_stop, pendingIntent_play)
        //下一首
        val intent_last = Intent(ACTION_NEXT_SONG)
        // All broadcasts use request code 0, but their actions differ, so the system keeps them as
        // separate PendingIntents.
        val pendingIntent_last = PendingIntent.getBroadcast(
            TApplication.instance.applicationContext,
            0,
            intent_last,
            PendingIntent.FLAG_IMMUTABLE
        )
        smallView?.setOnClickPendingIntent(R.id.ib_play_notification_next, pendingIntent_last)
        //关闭
        val intent_close = Intent(ACTION_CLOSE)
        val pendingIntent_close = PendingIntent.getBroadcast(
            TApplication.instance.applicationContext,
            0,
            intent_close,
            PendingIntent.FLAG_IMMUTABLE
        )
        smallView?.setOnClickPendingIntent(R.id.iv_play_notification_close, pendingIntent_close)
        // Tapping the notification body starts SplashActivity with the launcher action and
        // category, as the home-screen icon would.
        val intent = Intent(TApplication.instance.applicationContext, SplashActivity::class.java).apply {
            action = Intent.ACTION_MAIN
            addCategory(Intent.CATEGORY_LAUNCHER)
        }
        val pendingIntent = PendingIntent.getActivity(
            TApplication.instance.applicationContext,
            0,
            intent,
            PendingIntent.FLAG_IMMUTABLE
        )
        // Channels exist only from Android 8; below that the builder's channel ID has no effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 先初始化一个NotificationManagerCompat
            val notificationManagerCompat = NotificationManagerCompat.from(TApplication.instance.applicationContext)
            // Id要与创建NotificationChannel时设置的Id一致
            var channel = notificationManagerCompat.getNotificationChannel(CHANNEL_ID)
            // 判断是否为null
            if (channel == null) {
                // 实例化NotificationChannel
                var name = TApplication.instance.applicationContext.getString(R.string.app_name)
                // IMPORTANCE_LOW keeps the notification silent. Android fixes a channel's settings
                // once it is created, so edits here reach only installs where the channel does not
                // yet exist.
                channel = NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_LOW)
                //设置描述
                channel.description = name
                //设置关闭呼吸灯
                channel.enableLights(false)
                //设置关闭震动
                channel.enableVibration(false)
                //设置关闭桌面图标右上角数字标记
                channel.setShowBadge(false)
                //设置绕过免打扰模式
                channel.setBypassDnd(true)
                //设置锁屏可见
                channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC)
                manager?.createNotificationChannel(channel)
            }
        }

        val notificationBuilder =
            NotificationCompat.Builder(TApplication.instance.applicationContext, CHANNEL_ID).setChannelId(CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher).setCustomContentView(smallView).setTicker("音频播放中......")
                .setOngoing(true).setShowWhen(false).setOnlyAlertOnce(true)
                .setVisibility(Notification.VISIBILITY_PUBLIC).setContentIntent(pendingIntent)
        // Flyme and MIUI 12+ get the plain MediaStyle; other systems get the decorated style
        // around the custom small view.
        if (OSHelper.isFlyme() || OSHelper.isMIUI12Later()) {
            notificationBuilder.setStyle(MediaStyle())
        } else {
            notificationBuilder.setStyle(DecoratedMediaCustomViewStyle())
        }
        // Read before the assignment below; it is true only when no notification existed yet,
        // which gates receiver registration.
        val firstBuild = null == notification
        notification = notificationBuilder.build()
        notificationBuilder.setPublicVersion(notification)
        // This is an assignment, not an OR, so it replaces all flags the builder set with
        // FLAG_ONGOING_EVENT and FLAG_ONLY_ALERT_ONCE alone.
        notification!!.flags = Notification.FLAG_ONGOING_EVENT or Notification.FLAG_ONLY_ALERT_ONCE
        // The receiver is registered at the first build only and stays for the whole process.
        if (!firstBuild) return
        val filter = IntentFilter()
        filter.addAction(ACTION_PLAY_OR_STOP)
        filter.addAction(ACTION_NEXT_SONG)
        filter.addAction(ACTION_CLOSE)
        // Only play/pause, next and close are registered, so only those actions reach
        // playMusicReceiver.
        // From Android 13 a receiver for the app's own actions must say it is not exported; the
        // notification's PendingIntents are sent as this app, so they still arrive.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            TApplication.instance.registerReceiver(playMusicReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            TApplication.instance.registerReceiver(playMusicReceiver, filter)
        }
    }

    /**
     * 显示通知栏
     * isPlay 是否正在播放，决定按钮显示暂停还是播放图标
     */
    fun showNotification(isPlay: Boolean, imageUrl: String?, title: String?) {
        // Each call builds the notification and its view anew, so actions do not pile up on one
        // view.
        initNotification()
        // onShow fires only for the playing state, so showing a paused notification does not
        // notify the listener.
        if (isPlay) {
            listener?.onShow()
        }
        if (!title.isNullOrEmpty()) {
            lastTitle = title
        }
        // If no title has ever been given, the layout's own default text is left in place.
        if (!lastTitle.isNullOrEmpty()) {
            smallView?.setTextViewText(R.id.tv_play_notification_name, lastTitle)
        }
        // The icon shows the action the button will take next: icon_play_stop while playing,
        // icon_play_start while paused.
        smallView?.setImageViewBitmap(
            R.id.ib_play_notification_play_or_stop,
            if (isPlay) BitmapFactory.decodeResource(
                TApplication.instance.resources, R.mipmap.icon_play_stop
            ) else BitmapFactory.decodeResource(
                TApplication.instance.resources, R.mipmap.icon_play_start
            )
        )
        // Failures from the notification service are printed and swallowed, so playback code
        // calling this never sees them.
        try {
            manager?.notify(NOTIFY_ID, notification)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 关闭通知
     */
    fun closeNotification() {
        // Cancelling leaves the receiver, listener and lastTitle in place, so a later
        // showNotification brings back the same title.
        try {
            manager?.cancel(NOTIFY_ID)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 通知栏事件
     */
    private val playMusicReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A null intent or an action not listed below is ignored.
            when (intent?.action) {
                ACTION_PLAY_OR_STOP -> {
                    //播放/暂停
                    if (AudioPlayerManager.instance.getIsPlaying()) {
                        AudioPlayerManager.instance.pause()
                    } else {
                        AudioPlayerManager.instance.resume()
                    }
                }
                ACTION_NEXT_SONG -> {
                    AudioPlayerManager.instance.next()
                }
                ACTION_CLOSE -> {
                    //关闭播放
                    try {
                        // The position is reset to 0 before pausing only when playing; a paused
                        // player keeps its position while the notification is closed.
                        if (AudioPlayerManager.instance.getIsPlaying()) {
                            AudioPlayerManager.instance.curPlayPosition = 0L
                            AudioPlayerManager.instance.pause()
                        }
                        closeNotification()
                        listener?.onCancel()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

            }
        }
    }

    /**
     * Keeps one listener only; a new call replaces the previous one.
     */
    fun setPlayNotificationEventListener(listener: OnPlayNotificationEventListener) {
        this.listener = listener
    }

    interface OnPlayNotificationEventListener {
        fun onShow()
        fun onCancel()
    }
}
