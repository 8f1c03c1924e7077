/*
 * Shows two fixed entries, speed and cast, in a 4-column grid. It uses the LiveToolItem and
 * LiveToolItemAdapter pair also used by LivePortraitMoreDialog. Each entry carries its own action
 * lambda, which the adapter's item click listener runs. The speed label is fixed from speed when
 * initView runs. Tapping speed calls speedCallback and leaves the dialog open; tapping cast closes
 * first and then calls touPingCallback.
 */
package com.jz.jzkjapp.widget.dialog.live

import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseDialog
import com.melrenia.des.extension.onClick

/**
 * The replay player's tools (portrait room): playback speed and casting to a TV.
 */
class LiveFunctionToolDialog : BaseDialog() {

    companion object {
        @JvmStatic
        fun newInstance() = LiveFunctionToolDialog()
    }

    /**
     * Used only for the label, through Float's toString: 1f gives "倍速 1.0x", 1.5f gives "倍速 1.5x".
     * It must be set before showing.
     */
    private var speed = 1f
    private var speedCallback: (() -> Unit)? = null
    private var touPingCallback: (() -> Unit)? = null

    fun setSpeed(speed: Float) {
        this.speed = speed
    }

    fun setSpeedCallback(callback: () -> Unit) {
        speedCallback = callback
    }

    fun setTouPingCallback(callback: () -> Unit) {
        touPingCallback = callback
    }

    override fun getLayout(): Int = R.layout.dialog_live_tool

    override fun initView(view: View) {
        view.findViewById<ImageView>(R.id.iv_dialog_live_tool_close)?.onClick { dismissAllowingStateLoss() }
        view.findViewById<RecyclerView>(R.id.rlv_dialog_live_tool)?.apply {
            layoutManager = GridLayoutManager(context, 4)
            adapter = LiveToolItemAdapter(
                listOf(
                    LiveToolItem("倍速 ${speed}x") { speedCallback?.invoke() },
                    LiveToolItem("投屏") {
                        // The dialog closes before the host's cast handler runs.
                        dismissAllowingStateLoss()
                        touPingCallback?.invoke()
                    }
                )
            )
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.bottom_dialog)
        }
    }
}

/** One entry of a live tool list: its label and what a tap does. */
internal class LiveToolItem(val name: String, val selected: Boolean = false, val action: () -> Unit)

/** The tool entries of item_live_tool, text only. */
internal class LiveToolItemAdapter(items: List<LiveToolItem>) :
    BaseQuickAdapter<LiveToolItem, BaseViewHolder>(R.layout.item_live_tool, items.toMutableList()) {

    /**
     * The tapped position indexes the adapter's data, and that entry's own action runs, so each
     * entry decides whether the dialog closes.
     */
    init {
        setOnItemClickListener { _, _, position -> data[position].action() }
    }

    override fun convert(holder: BaseViewHolder, item: LiveToolItem) {
        holder.setText(R.id.tv_item_live_tool, item.name)
        // The icon is hidden for every entry; these lists show text only.
        holder.getView<View>(R.id.iv_item_live_tool).visibility = View.GONE
        // The point appears only on the entry built with selected = true.
        holder.getView<View>(R.id.point_item_live_tool).visibility = if (item.selected) View.VISIBLE else View.GONE
    }
}
