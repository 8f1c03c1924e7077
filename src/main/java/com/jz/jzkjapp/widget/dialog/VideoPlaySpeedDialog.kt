/*
 * A bottom-anchored dialog for picking a playback speed from seven fixed rates, 0.5x to 2x. The
 * item matching curSpeed is marked when the view is built. Tapping a different rate moves the
 * mark, reports the new and previous rate to the listener, shows a toast and dismisses. The
 * chained setters store playerType and curSpeed, and initView reads both once. playerType picks
 * the light panel colours in initView and the unchecked item text colour in the adapter.
 */
package com.jz.jzkjapp.widget.dialog

import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseDialog
import com.jz.jzkjapp.widget.view.shape.ShapeLinearLayout
import com.jz.jzkjapp.widget.view.shape.ShapeTextView
import com.melrenia.des.extension.onClick

class VideoPlaySpeedDialog : BaseDialog() {

    companion object {

        /**
         * With this type, initView recolours the panel to a light theme; with any other value the
         * layout keeps its own colours.
         */
        const val TYPE_VIDEO_PLAYER = 0
        /**
         * Makes unchecked item text white_40a instead of color_999999.
         */
        const val TYPE_LIVE_PORTRAIT_PLAYER = 1

        fun newInstance() = VideoPlaySpeedDialog()

    }

    /**
     * Gets the newly picked speed and the speed that was checked before. When it is null a tap
     * still updates the list, shows the toast and dismisses.
     */
    private var onSpeedSelectListener: ((speed: Float, preSpeed: Float) -> Unit)? = null
    private var playerType = TYPE_VIDEO_PLAYER //播放器类型
    /**
     * Matched by exact float equality in initView, so a value outside the list, such as 1.1f,
     * leaves no item checked.
     */
    private var curSpeed = 1f // 当前倍速

    /**
     * isCheck is the only selection state; the click handler keeps at most one bean checked at a
     * time.
     */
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
        ),
        private val playerType: Int = TYPE_VIDEO_PLAYER
    ) :
        BaseQuickAdapter<VideoPlaySpeedDialogBean, BaseViewHolder>(R.layout.item_radio_play_speed, data) {
        /**
         * A checked row gets a white background with black 18sp text; an unchecked row gets a
         * transparent background with 12sp text in the colour chosen by getTextNorColor.
         */
        override fun convert(holder: BaseViewHolder, item: VideoPlaySpeedDialogBean) {
            holder.getViewOrNull<ShapeTextView>(R.id.tv_item_radio_play_speed)?.apply {
                text = "${item.speed}x"
                setBgColor(
                    ContextCompat.getColor(
                        this@VideoPlaySpeedAdapter.context,
                        if (item.isCheck) R.color.white else R.color.transparent
                    )
                )
                setTextColor(
                    ContextCompat.getColor(
                        this@VideoPlaySpeedAdapter.context,
                        if (item.isCheck) R.color.black else getTextNorColor()
                    )
                )
                setTextSize(TypedValue.COMPLEX_UNIT_SP, if (item.isCheck) 18f else 12f)
            }
        }

        /**
         * 获取未选中颜色
         * @return 颜色
         */
        private fun getTextNorColor(): Int {
            // Returns a colour resource id, not a resolved colour; convert resolves it through
            // ContextCompat.getColor.
            return when (playerType) {
                TYPE_LIVE_PORTRAIT_PLAYER -> {
                    R.color.white_40a
                }
                else -> {
                    R.color.color_999999
                }
            }
        }
    }

    override fun getLayout(): Int {
        return R.layout.dialog_radio_play_speed
    }

    override fun initView(view: View) {
        // The title is set in code for every player type, while the colours below are only set for
        // TYPE_VIDEO_PLAYER.
        requireView().findViewById<TextView>(R.id.tv_play_speed_title).text = "倍速调整"
        context?.run {
            if (playerType == TYPE_VIDEO_PLAYER) {
                requireView().findViewById<ShapeLinearLayout>(R.id.sll_play_speed_root)
                    .setBgColor(ContextCompat.getColor(this, R.color.white))
                requireView().findViewById<ShapeLinearLayout>(R.id.sll_play_speed_selector_root)
                    .setBgColor(ContextCompat.getColor(this, R.color.color_F3F3F3))
                requireView().findViewById<TextView>(R.id.tv_play_speed_title)
                    .setTextColor(ContextCompat.getColor(this, R.color.black))
                requireView().findViewById<TextView>(R.id.tv_play_speed_left_text)
                    .setTextColor(ContextCompat.getColor(this, R.color.color_999999))
                requireView().findViewById<TextView>(R.id.tv_play_speed_right_text)
                    .setTextColor(ContextCompat.getColor(this, R.color.color_999999))
                requireView().findViewById<View>(R.id.line_play_speed)
                    .setBackgroundResource(R.color.black_5a)
                requireView().findViewById<TextView>(R.id.btn_dialog_radio_play_speed_close)
                    .setTextColor(ContextCompat.getColor(this, R.color.color_333333))
            }
        }
        requireView().findViewById<TextView>(R.id.btn_dialog_radio_play_speed_close).onClick {
            dismissAllowingStateLoss()
        }
        val rv = requireView().findViewById<RecyclerView>(R.id.rlv_dialog_radio_play_speed)

        val speedAdapter = VideoPlaySpeedAdapter(playerType = playerType)

        // For curSpeed 1.25f the fourth bean is checked before the adapter is attached, so the
        // first bind already shows it.
        speedAdapter.data.find { it.speed == curSpeed }?.isCheck = true

        speedAdapter.setOnItemClickListener { _, _, position ->
            if (!speedAdapter.data[position].isCheck) {
                var preCheckItem: VideoPlaySpeedDialogBean
                // Stays 1f when no item was checked, for example after an unmatched curSpeed.
                var preSpeed = 1f
                speedAdapter.data.find { it.isCheck }?.run {
                    preCheckItem = this
                    preCheckItem.isCheck = false
                    preSpeed = preCheckItem.speed
                    // Rebinds the old row so it drops its checked styling.
                    speedAdapter.notifyItemChanged(speedAdapter.data.indexOf(preCheckItem))
                }
                speedAdapter.data[position].isCheck = true
                speedAdapter.notifyItemChanged(position)
                onSpeedSelectListener?.invoke(speedAdapter.data[position].speed, preSpeed)
                showToast("${speedAdapter.data[position].speed}x")
                // Dismisses allowing state loss, so a tap landing after the host saved its state
                // does not throw.
                dismissAllowingStateLoss()
            }
        }
        rv.adapter = speedAdapter
    }

    override fun onStart() {
        super.onStart()
        // Gravity and animation are set in onStart, once the dialog's window exists.
        dialog?.window?.let { window ->
            window.setGravity(Gravity.BOTTOM)
            window.setWindowAnimations(R.style.bottom_dialog)
        }
    }


    /**
     * Returns this so it can be chained with newInstance and the other setters.
     */
    fun setOnSpeedSelectListener(
        listener: (speed: Float, preSpeed: Float) -> Unit
    ): VideoPlaySpeedDialog {
        this.onSpeedSelectListener = listener
        return this
    }
    /**
     * @param type 播放器类型
     */
    fun setPlayerType(type: Int): VideoPlaySpeedDialog {
        this.playerType = type
        return this
    }

    /**
     * Only read in initView, so a call made after the view is built does not change the checked
     * item.
     */
    fun setCurSpeed(speed: Float): VideoPlaySpeedDialog {
        this.curSpeed = speed
        return this
    }
}
