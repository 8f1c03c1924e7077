/*
 * Pauses audio for phone calls and resumes it afterwards. A broadcast receiver on the app context
 * watches phone-state changes. Ringing or off-hook pauses only playback that is running and sets
 * pausedByCall. Returning to idle resumes only when that flag is set, so audio the user paused
 * stays paused. register has to come before any events arrive, and unRegister clears the flag.
 */
package com.jz.jzkjapp.player.tools

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.telephony.TelephonyManager
import com.jz.jzkjapp.player.AudioPlayerManager

/**
 * 来电时暂停音频：来电响铃或接通时若正在播放就暂停，通话结束后恢复被它暂停的播放。
 * 需要 READ_PHONE_STATE 权限才能收到来电状态。
 */
class PhoneCallStatusManager private constructor() {

    /** 是否由来电暂停了播放。 */
    private var pausedByCall = false

    /**
     * This guards against registering the same receiver twice and against unregistering one that
     * was never registered.
     */
    private var registered = false

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action != TelephonyManager.ACTION_PHONE_STATE_CHANGED) {
                return
            }
            // The state can be null. A null state matches no branch and is ignored.
            onCallStateChanged(intent.getStringExtra(TelephonyManager.EXTRA_STATE))
        }
    }

    /** 开始监听来电；重复注册无效。 */
    fun register(context: Context) {
        if (registered) {
            return
        }
        val filter = IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
        // 来电状态由系统发出，接收者要对其他应用开放
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On Android 13 and later a runtime receiver must declare whether it is exported, and
            // system phone-state broadcasts need it to be exported.
            context.applicationContext.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED)
        } else {
            context.applicationContext.registerReceiver(receiver, filter)
        }
        registered = true
    }

    /** 停止监听来电。 */
    fun unRegister(context: Context) {
        if (!registered) {
            return
        }
        try {
            // Unregistering a receiver that the system no longer knows throws
            // IllegalArgumentException. That is caught so the flags below are still reset.
            context.applicationContext.unregisterReceiver(receiver)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
        registered = false
        // Clearing the flag means a call that ends after unregistering cannot resume audio.
        pausedByCall = false
    }

    private fun onCallStateChanged(state: String?) {
        val manager = AudioPlayerManager.getInstance()
        when (state) {
            TelephonyManager.EXTRA_STATE_RINGING, TelephonyManager.EXTRA_STATE_OFFHOOK -> {
                // During ringing followed by off-hook, the second event finds playback already
                // paused and leaves pausedByCall set, so the flag survives until idle.
                if (manager.getIsPlaying()) {
                    manager.pause()
                    pausedByCall = true
                }
            }
            TelephonyManager.EXTRA_STATE_IDLE -> {
                if (pausedByCall) {
                    // The flag is cleared before resume, so a repeated idle event does not resume
                    // playback a second time.
                    pausedByCall = false
                    manager.resume()
                }
            }
        }
    }

    companion object {
        private val holder: PhoneCallStatusManager by lazy { PhoneCallStatusManager() }

        @JvmStatic
        fun getInstance(): PhoneCallStatusManager = holder
    }
}
