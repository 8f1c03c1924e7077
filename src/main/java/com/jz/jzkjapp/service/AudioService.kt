/*
 * Runs audio playback in a bound service that owns one MediaPlayer for its whole lifetime. Clients
 * bind, get CBinder, and register a MusicServiceCallBack; play() prepares asynchronously and
 * onPrepared starts playback, with completion and errors reported back through that callback.
 * Every control path refreshes MediaSessionManager and usually the play notification, and the
 * notification's show and cancel events move the service into and out of the foreground. Audio
 * focus is requested on play and resume and given up on pause, stop and destroy, while focus
 * changes are routed to AudioPlayerManager.
 */
package com.jz.jzkjapp.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.wifi.WifiManager
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.os.PowerManager
import com.jz.jzkjapp.common.statistic.StatisticEvent
import com.jz.jzkjapp.player.AudioPlayerManager
import com.jz.jzkjapp.player.tools.MediaSessionManager
import com.jz.jzkjapp.player.tools.PlayNotificationManager
import com.jz.jzkjapp.ui.live.detail.manager.LiveFloatManager
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

class AudioService : Service(), MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener,
    MediaPlayer.OnCompletionListener {
    /**
     * Id passed to startForeground for the play notification.
     */
    private val MUSIC_NOTIFY_ID = 30022

    private var isStartForeground = false//是否启动了前台播放
    private val mBinder = CBinder()
    private lateinit var lock: WifiManager.WifiLock
    private val mediaPlayer = MediaPlayer()
    /**
     * True only after onPrepared; play(), stop() and onError clear it so resume() knows whether it
     * must prepare again.
     */
    private var isPrepare = false
    private var audioManager: AudioManager? = null
    private var playNotification: PlayNotificationManager? = null// 通知栏管理类
    private var musicServiceCallBack: MusicServiceCallBack? = null
    /**
     * Transient loss pauses but keeps focus, so a later AUDIOFOCUS_GAIN resumes playback.
     * Permanent loss pauses and abandons focus, so no gain arrives until play or resume asks
     * again.
     */
    private val mListener =
        AudioManager.OnAudioFocusChangeListener { state ->
            when (state) {
                AudioManager.AUDIOFOCUS_GAIN -> {
                    if (!mBinder.isPlaying()) {
                        AudioPlayerManager.getInstance().resume()
                    }
                }
                AudioManager.AUDIOFOCUS_LOSS -> {
                    if (mBinder.isPlaying()) {
                        AudioPlayerManager.getInstance().pause()
                    }
                    abandonAudioFocus()
                }
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                    if (mBinder.isPlaying()) {
                        AudioPlayerManager.getInstance().pause()
                    }
                }
                AudioManager.AUDIOFOCUS_NONE -> {
                    if (mBinder.isPlaying()) {
                        AudioPlayerManager.getInstance().pause()
                    }
                }
                else -> {
                }
            }
        }

    override fun onBind(intent: Intent): IBinder? {
        return mBinder
    }

    override fun onCreate() {
        super.onCreate()
        // Holds a partial wake lock while the player runs, so the CPU keeps decoding with the
        // screen off.
        mediaPlayer.setWakeMode(applicationContext, PowerManager.PARTIAL_WAKE_LOCK)
        val wifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // The Wi-Fi lock is taken here and kept until onDestroy, so streaming is not cut by Wi-Fi
        // power saving.
        lock = wifiManager.createWifiLock(applicationContext.packageName + "service.AudioService")
        lock.acquire()
        mediaPlayer.setOnPreparedListener(this)
        mediaPlayer.setOnErrorListener(this)
        mediaPlayer.setOnCompletionListener(this)
        MediaSessionManager.get().init(this)
        playNotification = PlayNotificationManager.getInstance()
        playNotification?.initNotification()
        // isStartForeground stops startForeground from being called again on each show; onCancel
        // clears it so the next show promotes the service again.
        playNotification?.setPlayNotificationEventListener(object :
            PlayNotificationManager.OnPlayNotificationEventListener {
            override fun onCancel() {
                stopForeground(true)
                isStartForeground = false
            }

            override fun onShow() {
                if (!isStartForeground) {
                    playNotification?.notification?.let {
                        startForeground(MUSIC_NOTIFY_ID, it)
                        isStartForeground = true
                    }
                }
            }

        })
        audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    private fun abandonAudioFocus() {
        audioManager?.abandonAudioFocus(mListener)
    }

    override fun onDestroy() {
        abandonAudioFocus()
        // stop() is called only when playing, and release() runs in every case to free the native
        // player.
        if (mediaPlayer.isPlaying) {
            mediaPlayer.stop()
        }
        mediaPlayer.release()
        if (lock.isHeld) {
            lock.release()
        }
        playNotification?.closeNotification() // 关闭通知栏
        super.onDestroy()
    }

    override fun onCompletion(mp: MediaPlayer?) {
        musicServiceCallBack?.onCompletion()
        MediaSessionManager.get().updatePlaybackState()
        playNotification?.showNotification(false, null, null)
    }

    /**
     * Returning true marks the error as handled, so MediaPlayer does not also call onCompletion.
     * reset() returns the player to Idle, so a new data source is needed before playback.
     */
    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        StatisticEvent.event(
            "error_event_media_player",
            hashMapOf("error" to "${what}_${extra}")
        )
        mediaPlayer.reset()
        isPrepare = false
        musicServiceCallBack?.onError()
        MediaSessionManager.get().updatePlaybackState()
        playNotification?.showNotification(false, null, null)
        return true
    }

    /**
     * Playback starts on its own as soon as asynchronous preparation ends.
     */
    override fun onPrepared(mp: MediaPlayer?) {
        mediaPlayer.start()
        musicServiceCallBack?.onPrepared()
        isPrepare = true
        playNotification?.showNotification(true, null, null)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId)
        // If the system kills the service, it is restarted and the last intent is delivered again.
        return START_REDELIVER_INTENT
    }

    interface MusicServiceCallBack {
        fun onPrepared()//下载好了
        fun onError()//播放错误
        fun onCompletion()//播放完成
    }

    inner class CBinder : Binder(), AudioFuncImp {
        override fun getCurrentPosition(): Int {
            var position = 0
            try {
                if (mediaPlayer.isPlaying) {
                    // Converts milliseconds to whole seconds, for example 125400 ms becomes 125.
                    // It returns 0 whenever the player is not playing, including while paused.
                    position = (mediaPlayer.currentPosition * 0.001).toInt()
                }
            } catch (e1: Exception) {
                e1.printStackTrace()
            }
            return position
        }

        fun setListener(l: MusicServiceCallBack) {
            musicServiceCallBack = l
        }

        /**
         * p is in seconds, so 90 becomes 90000 ms. API 26 and later use the long overload with
         * SEEK_CLOSEST, and older versions use the int overload.
         */
        override fun setCurPlayPosition(p: Long) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mediaPlayer.seekTo(p * 1000, MediaPlayer.SEEK_CLOSEST)
            } else {
                mediaPlayer.seekTo((p * 1000).toInt())
            }

            MediaSessionManager.get().updatePlaybackState()
        }


        override fun getDuration(): Long {
            var duration: Long = 0
            try {
                if (mediaPlayer.isPlaying) {
                    // Integer division drops the remainder, so 185999 ms gives 185 seconds. It is
                    // 0 when not playing.
                    duration = (mediaPlayer.duration / 1000).toLong()
                }
            } catch (e1: Exception) {
                e1.printStackTrace()
            }
            return duration
        }

        /**
         * The speed change applies only while playing and only above API 23. Otherwise the call
         * does nothing.
         */
        override fun setSpeed(speed: Float) {
            if (mediaPlayer.isPlaying) {
                try {
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                        mediaPlayer.playbackParams =
                            mediaPlayer.playbackParams.setSpeed(speed)
                    }
                } catch (e1: Exception) {
                    e1.printStackTrace()
                }
            }
        }

        override fun isPlaying(): Boolean {
            return try {
                mediaPlayer?.isPlaying ?: false
            } catch (e1: Exception) {
                e1.printStackTrace()
                false
            }
        }

        /**
         * Returns 1 below API 23 or if reading fails, and 0 when the player is not playing.
         */
        override fun getSpeed(): Float {
            var speed = 1f
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                try {
                    speed =
                        when {
                            mediaPlayer.isPlaying -> mediaPlayer.playbackParams.speed
                            else -> 0f
                        }
                } catch (e1: Exception) {
                    e1.printStackTrace()
                }

            }
            return speed
        }

        override fun play(url: String) {
            try {
                // seekTo(0) and stop() run before reset() only if a track is playing, and stop()
                // also abandons focus and updates the notification before focus is requested again
                // below.
                if (mediaPlayer.isPlaying) {
                    mediaPlayer.seekTo(0)
                    stop()
                }
                isPrepare = false
                // setDataSource is allowed only in the Idle state, so reset() must come first.
                mediaPlayer.reset()
                mediaPlayer.setDataSource(
                    if (url.startsWith("http")) {
                        url
                    } else "https:${url}"
                )
                mediaPlayer.prepareAsync()
                // Focus is requested while preparation is still running, before onPrepared starts
                // playback.
                audioManager?.requestAudioFocus(
                    mListener,
                    AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN
                )
                LiveFloatManager.getInstance().hide()
            } catch (e1: Exception) {
                e1.printStackTrace()
                musicServiceCallBack?.onError()
            } finally {

                MediaSessionManager.get().updatePlaybackState()
            }
        }

        override fun stop() {
            try {
                mediaPlayer?.stop()
                // A stopped player must be prepared again, so resume() later takes the
                // prepareAsync branch.
                isPrepare = false
            } catch (e1: Exception) {
                e1.printStackTrace()
            } finally {
                abandonAudioFocus()
                playNotification?.showNotification(false, null, null)
                MediaSessionManager.get().updatePlaybackState()
            }
        }

        override fun pause() {
            try {
                val isPlaying = mediaPlayer?.isPlaying ?: false
                if (isPlaying) {
                    mediaPlayer?.pause()
                }
            } catch (e1: Exception) {
                e1.printStackTrace()
            } finally {
                // Focus is abandoned even on pause, which is why resume() requests it again.
                abandonAudioFocus()
                playNotification?.showNotification(false, null, null)
                MediaSessionManager.get().updatePlaybackState()
            }
        }

        override fun resume() {
            try {
                if (mediaPlayer != null && !mediaPlayer.isPlaying) {
                    // A prepared player restarts right away. A stopped or unprepared one is
                    // re-prepared from its kept data source, and onPrepared then starts it.
                    if (isPrepare) {
                        audioManager?.requestAudioFocus(
                            mListener,
                            AudioManager.STREAM_MUSIC,
                            AudioManager.AUDIOFOCUS_GAIN
                        )
                        mediaPlayer?.start()
                    } else {
                        audioManager?.requestAudioFocus(
                            mListener,
                            AudioManager.STREAM_MUSIC,
                            AudioManager.AUDIOFOCUS_GAIN
                        )
                        mediaPlayer?.prepareAsync()
                    }
                }
            } catch (e1: Exception) {
                e1.printStackTrace()
            } finally {
                MediaSessionManager.get().updatePlaybackState()
                // After prepareAsync, isPlaying() is still false here, so the notification shows
                // paused until onPrepared shows it as playing.
                playNotification?.showNotification(isPlaying(), null, null)

                LiveFloatManager.getInstance().hide()
            }
        }
    }
}
