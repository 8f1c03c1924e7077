/*
 * Connects the player to the system media session. Lock screen, headset and Bluetooth commands
 * come in through the session callback and go to AudioPlayerManager. Outgoing, updatePlaybackState
 * and updateMetaData publish the player's state and the current item's title, album, cover and
 * duration. The app works in seconds while the session uses milliseconds, so every position and
 * duration is converted at this boundary. Both update methods do nothing until init has created
 * the session.
 */
package com.jz.jzkjapp.player.tools

import android.content.Context
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import com.jz.jzkjapp.model.AcademyPlayInfoBean
import com.jz.jzkjapp.model.AudioInfoBean
import com.jz.jzkjapp.model.EbookAudioBean
import com.jz.jzkjapp.model.RadioPlayInfoBean
import com.jz.jzkjapp.player.AudioPlayerManager

/**
 * 播放服务的媒体会话：把播放状态与当前音频的标题、封面、时长告诉系统（锁屏、耳机、蓝牙控制），
 * 并把系统发来的播放、暂停、上一首、下一首、拖动进度交给 [AudioPlayerManager]。
 */
class MediaSessionManager private constructor() {

    /**
     * This stays null until init, and the update methods return early while it is null.
     */
    private var mediaSession: MediaSessionCompat? = null

    /**
     * 由播放服务创建时调用，只建一次会话。
     */
    fun init(context: Context) {
        // A second init is ignored, so the callback and the session are set up only once per
        // process.
        if (mediaSession != null) {
            return
        }
        // The application context is used so the session does not hold on to the component that
        // called init.
        mediaSession = MediaSessionCompat(context.applicationContext, TAG).apply {
            setCallback(object : MediaSessionCompat.Callback() {
                override fun onPlay() {
                    AudioPlayerManager.getInstance().resume()
                }

                override fun onPause() {
                    AudioPlayerManager.getInstance().pause()
                }

                override fun onStop() {
                    // A system stop command only pauses, so the current item and its position stay
                    // loaded.
                    AudioPlayerManager.getInstance().pause()
                }

                override fun onSkipToNext() {
                    AudioPlayerManager.getInstance().next()
                }

                override fun onSkipToPrevious() {
                    AudioPlayerManager.getInstance().last()
                }

                override fun onSeekTo(pos: Long) {
                    // 会话的位置是毫秒，播放器按秒定位
                    AudioPlayerManager.getInstance().setCurPlayPosition(pos / 1000)
                }
            })
            // The session must be active to receive media button and controller commands.
            isActive = true
        }
        // The first state is published straight away so controllers do not start out with an empty
        // state.
        updatePlaybackState()
    }

    /**
     * 按播放器当前的状态、位置与倍速刷新会话的播放状态。
     */
    fun updatePlaybackState() {
        val session = mediaSession ?: return
        val manager = AudioPlayerManager.getInstance()
        val isPlaying = manager.getIsPlaying()
        val state = PlaybackStateCompat.Builder()
            .setActions(ACTIONS)
            .setState(
                if (isPlaying) PlaybackStateCompat.STATE_PLAYING else PlaybackStateCompat.STATE_PAUSED,
                manager.getCurPosition() * 1000L,
                if (isPlaying) manager.getSpeed() else 0f
            )
            .build()
        session.setPlaybackState(state)
    }

    /**
     * 用正在播放的音频（平台音频、书院音频、语音书或电台节目）刷新会话的标题、封面与时长；
     * 其他类型不处理。时长以秒计。
     */
    fun updateMetaData(bean: Any) {
        // Before init there is no session, and the metadata is dropped.
        val session = mediaSession ?: return
        val title: String?
        val album: String?
        val cover: String?
        val duration: Long
        // Each bean type stores its title, album, cover and duration in different fields. Academy
        // beans read from chapterMsg and bookMsg, and a missing chapter gives a duration of 0.
        when (bean) {
            is AudioInfoBean -> {
                title = bean.name
                album = bean.product?.name
                cover = bean.cover
                duration = bean.duration
            }
            is AcademyPlayInfoBean -> {
                title = bean.chapterMsg?.title
                album = bean.bookMsg?.book_name
                cover = bean.bookMsg?.book_banner
                duration = bean.chapterMsg?.duration ?: 0L
            }
            is EbookAudioBean -> {
                title = bean.name
                album = null
                cover = bean.book_cover
                duration = bean.duration
            }
            is RadioPlayInfoBean -> {
                title = bean.name
                album = bean.nickname
                cover = bean.cover
                duration = bean.duration.toLong()
            }
            else -> return
        }
        val metadata = MediaMetadataCompat.Builder()
            .putString(MediaMetadataCompat.METADATA_KEY_TITLE, title ?: "")
            .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, album ?: "")
            .putString(MediaMetadataCompat.METADATA_KEY_ART_URI, cover ?: "")
            .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, duration * 1000L)
            .build()
        session.setMetadata(metadata)
    }

    companion object {
        private const val TAG = "JzkjAudio"

        /**
         * These are the transport actions advertised to the system. Only commands whose action is
         * listed here appear on controllers.
         */
        private const val ACTIONS = PlaybackStateCompat.ACTION_PLAY or
                PlaybackStateCompat.ACTION_PAUSE or
                PlaybackStateCompat.ACTION_PLAY_PAUSE or
                PlaybackStateCompat.ACTION_STOP or
                PlaybackStateCompat.ACTION_SKIP_TO_NEXT or
                PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS or
                PlaybackStateCompat.ACTION_SEEK_TO

        /**
         * A single lazily created instance is shared, so the session and its callback exist once
         * per process.
         */
        private val instance: MediaSessionManager by lazy { MediaSessionManager() }

        @JvmStatic
        fun get(): MediaSessionManager = instance
    }
}
