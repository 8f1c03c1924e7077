/*
 * A landscape speed picker with the same seven rates and the same tap flow as
 * VideoPlaySpeedDialog. The checked rate is shown in color_00C8C8 text and the others in white. In
 * onStart it hides the system bars, sets the window to match parent in both directions and anchors
 * it to the end edge. Tapping the root layout dismisses the dialog. setCurSpeed must be called
 * before the view is built, because initView reads it once to mark the starting item.
 */
package com.jz.jzkjapp.widget.dialog

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseDialog
import com.melrenia.des.extension.onClick

class VideoPlaySpeedLandDialog : BaseDialog() {

    companion object {

        fun newInstance() = VideoPlaySpeedLandDialog()

    }

    private var onSpeedSelectListener: ((speed: Float, preSpeed: Float) -> Unit)? = null
    /**
     * Compared with exact float equality against the list, so a value such as 1.1f marks nothing.
     */
    private var curSpeed = 1f // 当前倍速

    private data class VideoPlaySpeedDialogBean(var speed: Float = 0f, var isCheck: Boolean = false)

    private class VideoPlaySpeedAdapter(
        data: MutableList<VideoPlaySpeedDialogBean> = mutableListOf(
            VideoPlaySpeedDialogBean(0.5f, false),
            VideoPlaySpeedDialogBean(0.75f, false),
            VideoPlaySpeedDialogBean(1f, false),
            VideoPlaySpeedDialogBean(1.25f, false),
            VideoPlaySpeedDialogBean(1.5f, false),
            VideoPlaySpeedDialogBean(1.75f, false),
            VideoPlaySpeedDialogBean(2f, false)
        )
    ) :
        BaseQuickAdapter<VideoPlaySpeedDialogBean, BaseViewHolder>(R.layout.item_video_play_speed, data) {
        /**
         * Only the text colour tells the checked row from the others; size and background never
         * change.
         */
        override fun convert(holder: BaseViewHolder, item: VideoPlaySpeedDialogBean) {
            holder.getViewOrNull<TextView>(R.id.tv_item_video_play_speed_land)?.apply {
                text = "${item.speed}x"
                setTextColor(
                    ContextCompat.getColor(
                        this@VideoPlaySpeedAdapter.context,
                        if (item.isCheck) R.color.color_00C8C8 else R.color.white
                    )
                )
            }
        }
    }

    override fun getLayout(): Int {
        return R.layout.dialog_video_play_speed
    }

    override fun initView(view: View) {
        // The window fills the screen, so tapping the root layout closes the dialog.
        requireView().findViewById<LinearLayout>(R.id.ll_dialog_live_recommend_root).onClick {
            dismissAllowingStateLoss()
        }
        val rv = requireView().findViewById<RecyclerView>(R.id.rlv_dialog_video_play_speed)

        val speedAdapter = VideoPlaySpeedAdapter()

        // A match here marks the starting rate; with no match the first tap reports preSpeed 1f.
        speedAdapter.data.find { it.speed == curSpeed }?.isCheck = true

        speedAdapter.setOnItemClickListener { _, _, position ->
            if (!speedAdapter.data[position].isCheck) {
                var preCheckItem: VideoPlaySpeedDialogBean
                var preSpeed = 1f
                speedAdapter.data.find { it.isCheck }?.run {
                    preCheckItem = this
                    preCheckItem.isCheck = false
                    preSpeed = preCheckItem.speed
                    // Rebinds the old row so its text turns white again.
                    speedAdapter.notifyItemChanged(speedAdapter.data.indexOf(preCheckItem))
                }
                speedAdapter.data[position].isCheck = true
                speedAdapter.notifyItemChanged(position)
                onSpeedSelectListener?.invoke(speedAdapter.data[position].speed, preSpeed)
                showToast("${speedAdapter.data[position].speed}x")
                // Closes right after reporting, so each opening yields at most one callback.
                dismissAllowingStateLoss()
            }
        }
        rv.adapter = speedAdapter
    }

    override fun onStart() {
        super.onStart()
        // Hides the navigation bar and the full system bars while the dialog is showing.
        ImmersionBar
            .with(this)
            .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
            .hideBar(BarHide.FLAG_HIDE_BAR)
            .init()
        dialog?.window?.let { window ->
            window.setGravity(Gravity.END)
            window.setWindowAnimations(R.style.alpha_theme_dialog)
            // The layout params are assigned back to the window, so the match-parent width and
            // height take effect.
            window.attributes?.also {
                it.width = ViewGroup.LayoutParams.MATCH_PARENT
                it.height = ViewGroup.LayoutParams.MATCH_PARENT
                window.attributes = it
            }
        }
    }

    fun setOnSpeedSelectListener(
        listener: (speed: Float, preSpeed: Float) -> Unit
    ): VideoPlaySpeedLandDialog {
        this.onSpeedSelectListener = listener
        return this
    }

    /**
     * Returns this for chaining; a call made after the view exists has no visible effect.
     */
    fun setCurSpeed(speed: Float): VideoPlaySpeedLandDialog {
        this.curSpeed = speed
        return this
    }
}
