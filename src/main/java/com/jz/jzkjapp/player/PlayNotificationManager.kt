/*
 * Builds and posts one ongoing media-control notification with a custom small layout. Its
 * play/pause, next and close buttons fire broadcasts that an in-class receiver turns into
 * AudioPlayerManager calls. The shared instance keeps the NotificationManager, the RemoteViews,
 * the built Notification and the last non-empty title between calls. Each showNotification call
 * rebuilds everything through initNotification, re-registering the receiver, then sets the title
 * and play icon on the shared RemoteViews and posts under NOTIFY_ID. The close action pauses
 * playback if it is playing, cancels the notification and reports onCancel to the listener.
 */
package com.jz.jzkjapp.player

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
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.TApplication
import com.jz.jzkjapp.ui.splash.SplashActivity
import com.jz.jzkjapp.utils.OSHelper

/**
 * Meant to be used through the lazily created shared instance, since each instance holds its own
 * views, notification and receiver.
 */
class PlayNotificationManager {

    /**
     * showNotification calls onShow only when isPlay is true; the receiver calls onCancel after
     * the close button has cancelled the notification.
     */
    interface OnPlayNotificationEventListener {
        fun onShow()
        fun onCancel()
    }

    companion object {
        val instance by lazy {
            PlayNotificationManager()
        }

        /**
         * A fixed id makes each notify replace the same notification, and lets cancel remove it.
         */
        const val NOTIFY_ID = 30022
        /**
         * These strings are used both as broadcast Intent actions and as the receiver's filter
         * entries.
         */
        const val ACTION_NOTIFICATION = "notification"
        const val ACTION_CLOSE = "close"
        const val ACTION_PLAY_OR_STOP = "play"
        const val ACTION_NEXT_SONG = "next"
        const val ACTION_LAST_SONG = "last"
        /**
         * On Android O and later, the channel with this id is created only the first time it is
         * missing.
         */
        const val CHANNEL_ID = "jzkj_app"
    }

    private var manager: NotificationManager? = null
    private var smallView: RemoteViews? = null
    var notification: Notification? = null
    private var listener: OnPlayNotificationEventListener? = null
    /**
     * Remembers the last non-empty title, so an update that passes null or "" keeps showing the
     * previous name.
     */
    private var lastTitle: String? = null


    /**
     * Called from showNotification on every update; the receiver is unregistered first when it was
     * registered before, so it stays registered once per instance.
     */
    fun initNotification() {
        manager = TApplication.getInstance().applicationContext
            .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        smallView = RemoteViews(
            TApplication.getInstance().applicationContext.packageName,
            R.layout.play_notification_small
        )

        // The Intent carries only an action and no component, so delivery depends on the
        // dynamically registered receiver's filter.
        var intent = Intent(ACTION_LAST_SONG)

        val preButtonIntent = PendingIntent.getBroadcast(
            TApplication.getInstance().applicationContext, 0, intent, 0
        )

        intent = Intent(ACTION_PLAY_OR_STOP)
        // All broadcasts use request code 0, but their PendingIntents stay distinct because the
        // intents differ in action, and action is part of Intent equality.
        val pendPlayBtnIntent = PendingIntent.getBroadcast(
            TApplication.getInstance().applicationContext, 0, intent, 0
        )
        smallView?.setOnClickPendingIntent(R.id.ib_play_notification_play_or_stop, pendPlayBtnIntent)

        intent = Intent(ACTION_NEXT_SONG)
        val pendNextBtnIntent = PendingIntent.getBroadcast(
            TApplication.getInstance().applicationContext, 0, intent, 0
        )
        smallView?.setOnClickPendingIntent(R.id.ib_play_notification_next, pendNextBtnIntent)

        intent = Intent(ACTION_CLOSE)
        val pendIvCloseIntent = PendingIntent.getBroadcast(
            TApplication.getInstance().applicationContext, 0, intent, 0
        )
        smallView?.setOnClickPendingIntent(R.id.iv_play_notification_close, pendIvCloseIntent)

        // Tapping the notification body starts SplashActivity as a launcher entry;
        // FLAG_UPDATE_CURRENT refreshes an existing PendingIntent's extras.
        var content = Intent(TApplication.getInstance().applicationContext, SplashActivity::class.java)
        content.action = Intent.ACTION_MAIN
        content.addCategory(Intent.CATEGORY_LAUNCHER)
        var piContent = PendingIntent.getActivity(
            TApplication.getInstance().applicationContext, 0, content,
            PendingIntent.FLAG_UPDATE_CURRENT
        )

        // Notification channels exist only from API 26, and checking for the channel first avoids
        // re-creating one that already exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (NotificationManagerCompat.from(TApplication.getInstance().applicationContext).getNotificationChannel(
                    CHANNEL_ID
                ) == null
            ) {
                // Low importance shows the notification without sound.
                val importance = NotificationManager.IMPORTANCE_LOW

                val name = TApplication.getInstance().applicationContext.getString(R.string.app_name)
                val mChannel = NotificationChannel(CHANNEL_ID, name, importance)
                mChannel.description = name
                mChannel.enableLights(false)
                mChannel.enableVibration(false)
                mChannel.setShowBadge(false)  /*桌面launcher消息角标*/
                mChannel.setBypassDnd(true) /*请注意，该属性为开启后可以避开“请勿打扰”*/
                mChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                manager?.createNotificationChannel(mChannel)
            }
        }
        // setOnlyAlertOnce keeps the frequent rebuild-and-notify cycle from alerting again on each
        // update.
        var builder = NotificationCompat.Builder(
            TApplication.getInstance().applicationContext,
            CHANNEL_ID
        )
            .setChannelId(CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setCustomContentView(smallView)
            .setTicker("音频播放中......")
            .setOngoing(true)
            .setShowWhen(false)
            .setOnlyAlertOnce(true)
            .setVisibility(Notification.VISIBILITY_PUBLIC)
            .setContentIntent(piContent)

        //适配一些手机state
        if (OSHelper.isFlyme() || OSHelper.isMIUI12Later()) {
            builder.setStyle(androidx.media.app.NotificationCompat.MediaStyle())
        } else {
            builder.setStyle(
                androidx.media.app.NotificationCompat.DecoratedMediaCustomViewStyle()
            )
        }

        notification = builder.build()
        builder.setPublicVersion(notification)
        // The assignment replaces any flags set by build() with these two; FLAG_NO_CLEAR keeps a
        // clear-all from removing it.
        notification!!.flags = Notification.FLAG_NO_CLEAR or Notification.FLAG_ONLY_ALERT_ONCE
        val intentFilter = IntentFilter()
        intentFilter.addAction(ACTION_PLAY_OR_STOP)
        intentFilter.addAction(ACTION_NEXT_SONG)
        intentFilter.addAction(ACTION_CLOSE)
        // The receiver is registered on the application object, so it is not tied to any
        // activity's lifetime.
        TApplication.getInstance().registerReceiver(playMusicReceiver, intentFilter)
    }

    /**
     * Created with the instance, so the same receiver object is unregistered and registered again
     * on every rebuild.
     */
    private val playMusicReceiver = object :BroadcastReceiver(){
        override fun onReceive(context: Context?, intent: Intent?) {
            var action = intent?.action
            when (action) {
                ACTION_PLAY_OR_STOP -> {
                    // The toggle follows the player's actual state, not the icon currently shown.
                    if (AudioPlayerManager.getInstance().isPlaying) {
                        AudioPlayerManager.getInstance().pause()
                    } else {
                        AudioPlayerManager.getInstance().resume()
                    }
                }

                ACTION_NEXT_SONG -> {
                    AudioPlayerManager.getInstance().next()
                }

                ACTION_CLOSE -> {
                    try {
                        if (AudioPlayerManager.getInstance().isPlaying) {
                            // The position is reset to 0 only when playback was running; a paused
                            // track keeps its position.
                            AudioPlayerManager.getInstance().curPlayPosition = 0L
                            AudioPlayerManager.getInstance().pause()
                        }
                        closeNotification()
                        listener?.onCancel()
                    }catch (e:Exception){
                        e.printStackTrace()
                    }

                }
            }
        }


    }

    /**
     * isPlay chooses icon_play_stop when true and icon_play_start when false, and decides whether
     * onShow fires.
     */
    fun showNotification(
        isPlay: Boolean, imageUrl: String? ,title: String?
    ) {
        // notification is assigned only by initNotification, so a non-null value means the
        // receiver is already registered and must be unregistered before registering again.
        if (notification != null) {
            TApplication.getInstance().unregisterReceiver(playMusicReceiver)
        }
        initNotification()
        if(isPlay){
            listener?.onShow()
        }

        if (!title.isNullOrEmpty()) {
            lastTitle = title
        }
        if (!lastTitle.isNullOrEmpty()) {
            smallView?.setTextViewText(R.id.tv_play_notification_name, lastTitle)
        }
        // The bitmap is decoded from resources again on every call.
        smallView?.setImageViewBitmap(
            R.id.ib_play_notification_play_or_stop, if (isPlay)
                BitmapFactory.decodeResource(
                    TApplication.getInstance().resources,
                    R.mipmap.icon_play_stop
                )
            else
                BitmapFactory.decodeResource(
                    TApplication.getInstance().resources,
                    R.mipmap.icon_play_start
                )
        )
        // Errors from posting are printed and swallowed, so callers never see a failure.
        try {
            manager?.let {
                it.notify(
                    NOTIFY_ID,
                    notification
                )
            }
        }catch (e:Exception){
            e.printStackTrace()
        }

    }
    /**
     * Only removes the notification; the receiver stays registered until the next
     * showNotification rebuilds it.
     */
    fun closeNotification() {
        try {
            // Before the first showNotification, manager is null and this does nothing.
            manager?.cancel(NOTIFY_ID)
        }catch (e:Exception){
            e.printStackTrace()
        }

    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    fun setPlayNotificationEventListener(listener: OnPlayNotificationEventListener) {
        this.listener = listener
    }

}
