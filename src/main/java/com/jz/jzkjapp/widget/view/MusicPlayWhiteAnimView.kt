/*
 * Plays the parent's three-bar animation from a different layout, with only the two-argument
 * constructor used for inflation.
 */
package com.jz.jzkjapp.widget.view

import android.content.Context
import android.util.AttributeSet
import com.jz.jzkjapp.R

class MusicPlayWhiteAnimView : MusicPlayAnimView {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun getLayoutRes(): Int = R.layout.viewgroup_music_play_white_anim
}
