/*
 * Shows a video cover image with a total-time label. The constructor inflates the layout into this
 * frame and caches the two child views. Either setData overload then fills both views.
 */
package com.jz.jzkjapp.widget.view

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.jz.jzkjapp.R
import com.melrenia.des.extension.loadNormal

class CommunityVideoView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {

    private var cover: ImageView? = null
    private var time: TextView? = null

    init {
        initView()
    }

    private fun initView() {
        // Because this view is passed as the parent, the layout is attached to it and the returned
        // root is this frame, so the lookups below search the inflated children.
        val root = LayoutInflater.from(context).inflate(R.layout.viewgroup_community_video, this)
        cover = root.findViewById(R.id.iv_viewgroup_community_video)
        time = root.findViewById(R.id.tv_viewgroup_community_video_time)
    }

    fun setData(bitmap: Bitmap?, totalTime: String?) {
        if (bitmap != null) {
            this.cover?.loadNormal(bitmap)
        } else {
            // A null bitmap sets a transparent image, so a reused view does not keep showing its
            // previous cover.
            this.cover?.setImageResource(android.R.color.transparent)
        }
        this.time?.text = totalTime
    }

    fun setData(url: String?, totalTime: String?) {
        this.cover?.loadNormal(url)
        this.time?.text = totalTime
    }
}
