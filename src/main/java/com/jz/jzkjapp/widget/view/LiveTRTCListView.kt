/*
 * Holds users, layoutType and isShrinkMode. Each bind reads the shrink flag, so both mode switches
 * rebind the whole adapter, while setLayoutType only swaps the layout manager. TileHolder builds
 * each tile's children in code. onBindViewHolder sizes the tile, chooses video or avatar, sets the
 * mic icon and scale, and passes the video view to onBindVideoView only when video is shown.
 * updateUser rebinds one tile, found by userId.
 */
package com.jz.jzkjapp.widget.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.ui.live.detail.manager.LiveTRTCJoinManager
import com.melrenia.des.extension.loadCircle
import com.tencent.rtmp.ui.TXCloudVideoView

/**
 * The strip of co-hosts in a call: one tile per user with the user's video, or the avatar while
 * the camera is off, the name and a microphone badge. Layout type 1 lists the tiles beside the
 * teacher's video (vertical), type 2 below it (horizontal); the shrink mode shows small tiles.
 */
class LiveTRTCListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    private val users = mutableListOf<LiveTRTCJoinManager.LiveJoinUserBean>()
    /**
     * Starts at 2 to match the horizontal manager set in init.
     */
    private var layoutType = 2
    private var isShrinkMode = false

    /** Called when a tile's video view is bound, so the stream can be rendered into it. */
    var onBindVideoView: ((LiveTRTCJoinManager.LiveJoinUserBean, TXCloudVideoView) -> Unit)? = null

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        adapter = TileAdapter()
    }

    fun getCurIsShrinkMode(): Boolean = isShrinkMode

    fun setShrinkMode() {
        isShrinkMode = true
        adapter?.notifyDataSetChanged()
    }

    fun recoveryLayout() {
        isShrinkMode = false
        adapter?.notifyDataSetChanged()
    }

    fun getLayoutType(): Int = layoutType

    /**
     * 1 gives a vertical list; any other value gives a horizontal one. A new manager is set each
     * time, so the list is laid out again from the start.
     */
    fun setLayoutType(type: Int) {
        layoutType = type
        layoutManager = LinearLayoutManager(
            context, if (type == 1) LinearLayoutManager.VERTICAL else LinearLayoutManager.HORIZONTAL, false
        )
    }

    fun setUsers(list: List<LiveTRTCJoinManager.LiveJoinUserBean>) {
        users.clear()
        users.addAll(list)
        adapter?.notifyDataSetChanged()
    }

    fun updateUser(bean: LiveTRTCJoinManager.LiveJoinUserBean) {
        // Only the position is looked up; the stored entry is not replaced, so the rebound tile
        // shows what users already holds for that id. An unknown userId does nothing.
        val index = users.indexOfFirst { it.userId == bean.userId }
        if (index >= 0) adapter?.notifyItemChanged(index)
    }

    /**
     * 48dp tiles in shrink mode, 105dp otherwise. At density 3.0 that is 144 px or 315 px square.
     */
    private fun tileSize(): Int = ((if (isShrinkMode) 48 else 105) * resources.displayMetrics.density).toInt()

    private inner class TileHolder(val root: FrameLayout) : ViewHolder(root) {
        // Children stack in the FrameLayout: the video fills the tile, the 32dp avatar is centred,
        // the name sits bottom-end and the 14dp mic bottom-start.
        val video = TXCloudVideoView(root.context)
        val avatar = ImageView(root.context)
        val name = TextView(root.context)
        val mic = ImageView(root.context)

        init {
            root.setBackgroundColor(Color.parseColor("#333333"))
            root.addView(video, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            val avatarSize = (32 * root.resources.displayMetrics.density).toInt()
            root.addView(avatar, FrameLayout.LayoutParams(avatarSize, avatarSize, Gravity.CENTER))
            name.setTextColor(Color.WHITE)
            name.textSize = 10f
            name.maxLines = 1
            root.addView(name, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.END))
            val micSize = (14 * root.resources.displayMetrics.density).toInt()
            root.addView(mic, FrameLayout.LayoutParams(micSize, micSize, Gravity.BOTTOM or Gravity.START))
        }
    }

    private inner class TileAdapter : Adapter<TileHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TileHolder = TileHolder(FrameLayout(parent.context))

        override fun getItemCount(): Int = users.size

        override fun onBindViewHolder(holder: TileHolder, position: Int) {
            val bean = users[position]
            val size = tileSize()
            // Set on every bind so that recycled tiles are resized after a shrink or recover.
            holder.root.layoutParams = LayoutParams(size, size)
            val showVideo = bean.isOpenVideo && !bean.isMuteVideo
            // The video needs both camera open and not muted. Otherwise it becomes INVISIBLE,
            // keeping its size, and the avatar shows over it.
            holder.video.visibility = if (showVideo) View.VISIBLE else View.INVISIBLE
            holder.avatar.visibility = if (showVideo) View.GONE else View.VISIBLE
            holder.avatar.loadCircle(bean.avatar ?: "")
            holder.name.text = bean.nickname ?: ""
            holder.name.visibility = if (isShrinkMode) View.GONE else View.VISIBLE
            holder.mic.setImageResource(if (bean.isOpenAudio && !bean.isMuteAudio) R.mipmap.icon_video_voice_on else R.mipmap.icon_video_voice_off)
            // A speaking user's mic badge is drawn 1.3 times larger; it returns to 1 on the next
            // bind when speech stops.
            val scale = if (bean.isSpeaking) 1.3f else 1f
            holder.mic.scaleX = scale
            holder.mic.scaleY = scale
            // The callback runs on every bind with video, including rebinds from updateUser, so
            // the receiver may get the same view more than once.
            if (showVideo) onBindVideoView?.invoke(bean, holder.video)
        }
    }
}
