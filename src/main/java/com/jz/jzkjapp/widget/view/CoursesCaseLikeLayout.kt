package com.jz.jzkjapp.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.melrenia.des.extension.loadCircle

/**
 * The row of round avatars of the users who liked a course case, in as many as fit one line.
 * The page adds the signed-in user's avatar in front when they like it and takes it away again
 * when they cancel.
 */
class CoursesCaseLikeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val avatars = mutableListOf<String>()
    private var myAvatar: String? = null
    private val size = (24 * resources.displayMetrics.density).toInt()
    private val gap = (6 * resources.displayMetrics.density).toInt()

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    /** Shows these avatars (replacing earlier ones). */
    fun addData(urls: List<String>) {
        avatars.clear()
        avatars.addAll(urls)
        myAvatar = null
        render()
    }

    /** Puts the signed-in user's avatar first. */
    fun addDataOfMe() {
        if (myAvatar != null) return
        myAvatar = LocalBeanInfo.getUserMainInfo()?.user_info?.avatarurl.orEmpty()
        render()
    }

    /** Takes away the signed-in user's avatar added by [addDataOfMe]. */
    fun removeMe() {
        if (myAvatar == null) return
        myAvatar = null
        render()
    }

    /** Removes every avatar (the page is closing). */
    fun clear() {
        avatars.clear()
        myAvatar = null
        removeAllViews()
    }

    private fun render() {
        removeAllViews()
        val all = listOfNotNull(myAvatar) + avatars
        val fit = if (width > 0) ((width - paddingLeft - paddingRight + gap) / (size + gap)).coerceAtLeast(1) else all.size
        all.take(fit).forEachIndexed { index, url ->
            val iv = CircleImageView(context)
            iv.loadCircle(url)
            val lp = LayoutParams(size, size)
            if (index > 0) lp.marginStart = gap
            addView(iv, lp)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w != oldw) post { render() }
    }
}
