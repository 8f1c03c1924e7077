package com.jz.jzkjapp.widget.view.vip

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.jz.jzkjapp.R
import com.melrenia.des.extension.loadCircle

/**
 * The host of a celebrity's reading (view_big_brother_avatar_view): round avatar, name and title,
 * placed on the left or the right so consecutive rows alternate.
 */
class BigBrotherAvatarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Which side the avatar sits on. */
    enum class LocalType { LEFT, RIGHT }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_big_brother_avatar_view, this, true)
    }

    /** Shows [avatar], [name] and [subtitle] on the [side] given. */
    fun loadImg(avatar: String?, name: String?, subtitle: String?, side: LocalType) {
        val left = side == LocalType.LEFT
        findViewById<View>(R.id.avatar_first_rl).visibility = if (left) View.VISIBLE else View.GONE
        findViewById<View>(R.id.avatar_second_rl).visibility = if (left) View.GONE else View.VISIBLE
        findViewById<ImageView>(if (left) R.id.left_avatar_iv else R.id.right_avatar_iv).loadCircle(avatar)
        findViewById<TextView>(if (left) R.id.left_name_tv else R.id.right_name_tv).text = name.orEmpty()
        findViewById<TextView>(if (left) R.id.left_des_tv else R.id.right_des_tv).text = subtitle.orEmpty()
    }
}
