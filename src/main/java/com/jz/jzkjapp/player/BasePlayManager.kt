/*
 * Holds the connection to AudioService and exposes its controls. registerListener must run first:
 * it binds and starts the service, then on connection keeps the binder and routes completion,
 * error and prepared events to the abstract hooks. Until then the binder is null, so each control
 * does nothing and each query returns 0 or false. Speed and play mode are kept here too, with
 * Java-facing property aliases for the getters.
 */
package com.jz.jzkjapp.player

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import com.jz.jzkjapp.player.tools.FloatManager
import com.jz.jzkjapp.service.AudioService

abstract class BasePlayManager {
    /**
     * Null until onServiceConnected, which is why each call below goes through ?.
     */
    protected var binder: AudioService.CBinder? = null
    /**
     * Reading this before registerListener() throws, since it is lateinit.
     */
    protected lateinit var context: Context
    /**
     * Kept even without a binder, so getSpeed() reports the last value set.
     */
    protected var curSpeed = 1f

    /** 播放模式：0 列表循环，1 顺序播放，2 单曲循环。 */
    @set:JvmName("curPlayModeValue")
    var curPlayMode = 0

    /** 同给 [curPlayMode] 赋值。 */
    fun setCurPlayMode(mode: Int) {
        curPlayMode = mode
    }

    /**
     * Binding yields the binder, and startService also starts the service so it can keep running
     * after unbinding. startService can throw, for example when the app is in the background on
     * newer Android versions; that failure is only logged and the binding stays. Each call
     * replaces mConnection and binds again.
     */
    fun registerListener(context: Context) {
        this.context = context
        mConnection = object : ServiceConnection {
            override fun onServiceDisconnected(name: ComponentName) {
            }

            override fun onServiceConnected(name: ComponentName, service: IBinder) {
                // The cast requires AudioService to return its CBinder from onBind.
                binder = service as AudioService.CBinder
                binder?.setListener(object : AudioService.MusicServiceCallBack {
                    // Completion and error reset the floating window button before the subclass
                    // hook runs; prepared is passed on with nothing else.
                    override fun onCompletion() {
                        FloatManager.getInstance().updatePlayBtn(false)
                        onPlayCompletion()
                    }

                    override fun onError() {
                        FloatManager.getInstance().updatePlayBtn(false)
                        onPlayError()
                    }

                    override fun onPrepared() {
                        onPLayPrepared()
                    }
                })
            }

        }
        val intent = Intent(context, AudioService::class.java)
        context.bindService(intent, mConnection as ServiceConnection, Context.BIND_AUTO_CREATE)
        try {
            context.startService(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setCurPlayPosition(len: Long) {
        binder?.setCurPlayPosition(len)
    }

    /** 定位到第 [len] 秒（进度条的整数进度）。 */
    fun setCurPlayPosition(len: Int) {
        setCurPlayPosition(len.toLong())
    }

    /** 当前播放位置（秒）；赋值即定位。 */
    var curPlayPosition: Long
        get() = getCurPosition().toLong()
        @JvmName("curPlayPositionValue") set(value) = setCurPlayPosition(value)

    private var mConnection: ServiceConnection? = null

    /**
     * Returns 0 before the service is bound, the same value as a start position.
     */
    fun getCurPosition(): Int {
        return binder?.getCurrentPosition() ?: 0
    }

    fun getSpeed() = curSpeed

    /** 播放倍速，同 [getSpeed]/[setSpeed]。 */
    var speed: Float
        @JvmName("speedValue") get() = getSpeed()
        @JvmName("speedValue") set(value) = setSpeed(value)

    /** 是否正在播放，同 [getIsPlaying]。 */
    val isPlaying: Boolean
        get() = getIsPlaying()

    /** 当前播放位置（秒），同 [getCurPosition]。 */
    val curPosition: Int
        @JvmName("curPositionValue") get() = getCurPosition()

    /** 当前音频时长（秒），同 [getDuration]。 */
    val duration: Long
        @JvmName("durationValue") get() = getDuration()

    fun setSpeed(speed: Float) {
        this.curSpeed = speed
        binder?.setSpeed(speed)
    }

    fun getDuration(): Long {
        return binder?.getDuration() ?: 0
    }

    fun getIsPlaying(): Boolean {
        return binder?.isPlaying() ?: false
    }

    open fun resume() {
        binder?.resume()
    }

    open fun pause() {
        binder?.pause()
    }

    open fun stop() {
        binder?.stop()
    }

    fun playAudio(audioUrl: String) {
        binder?.play(audioUrl)
    }

    abstract fun onPLayPrepared()
    abstract fun onPlayCompletion()
    abstract fun onPlayError()
}
