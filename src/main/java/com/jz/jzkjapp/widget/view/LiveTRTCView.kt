package com.jz.jzkjapp.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import com.jz.jzkjapp.R
import com.tencent.rtmp.ui.TXCloudVideoView

/**
 * The co-host's own small video window: the local camera preview with a microphone badge that
 * shows the mute state and grows with the user's voice volume.
 */
class LiveTRTCView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TXCloudVideoView(context, attrs) {

    private val micView = ImageView(context).apply {
        setImageResource(R.mipmap.icon_video_voice_on)
        val size = (18 * resources.displayMetrics.density).toInt()
        layoutParams = FrameLayout.LayoutParams(size, size, Gravity.START or Gravity.BOTTOM).apply {
            val margin = (4 * resources.displayMetrics.density).toInt()
            setMargins(margin, margin, margin, margin)
        }
    }

    private var isMuteAudio = false

    init {
        addView(micView)
    }

    fun setIsMuteAudio(isMute: Boolean) {
        isMuteAudio = isMute
        micView.setImageResource(if (isMute) R.mipmap.icon_video_voice_off else R.mipmap.icon_video_voice_on)
        micView.scaleX = 1f
        micView.scaleY = 1f
    }

    /** [volume] 0..100; a muted microphone shows no volume. */
    fun onUserVoiceVolume(volume: Int) {
        val scale = if (isMuteAudio) 1f else 1f + volume.coerceIn(0, 100) / 200f
        micView.scaleX = scale
        micView.scaleY = scale
    }
}
