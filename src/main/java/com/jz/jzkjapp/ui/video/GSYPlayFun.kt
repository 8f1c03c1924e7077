/*
 * Switches the GSY player factory to the Exo2 player manager only on Xiaomi devices running
 * Android 11 (API R) or lower; other devices keep the current manager.
 */
package com.jz.jzkjapp.ui.video

import android.os.Build
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import java.util.Locale
import tv.danmaku.ijk.media.exo2.Exo2PlayerManager

object GSYPlayFun {
    fun changeGSYPlayManager() {
        if (Build.MANUFACTURER.lowercase(Locale.getDefault()) == "xiaomi" && Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
            PlayerFactory.setPlayManager(Exo2PlayerManager::class.java)
        }
    }
}
