/*
 * Compound view that shows either a static play icon or a running animation, inflated from
 * view_play_status into itself in init. setStatus switches between the two views, so callers
 * control it only by passing a PlayStatus.
 */
package com.jz.jzkjapp.ui.jzvip

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.jz.jzkjapp.R
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewVisible
import kotlinx.android.synthetic.main.view_play_status.view.*

class PlayStatusView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_play_status, this, true)
    }

    fun setStatus(status: PlayStatus) {
        when (status) {
            PlayStatus.STOP -> {
                play_iv.viewVisible()
                play_anim.viewGone()
                play_anim.cancelAnimation()
            }
            else -> {
                play_iv.viewGone()
                play_anim.viewVisible()
                play_anim.playAnimation()
            }
        }
    }

    enum class PlayStatus {
        PLAYING, STOP
    }
}
