/*
 * Shows a bottom-anchored dialog that lists seven fixed playback speeds, from 0.5x to 2.0x, and
 * applies the tapped one to the shared AudioPlayerManager instance. The adapter builds its rows
 * when initView constructs it. A row is marked checked only if the player's current speed equals
 * that value exactly, so a speed outside the list leaves no row checked. Tapping an unchecked row
 * moves the single check mark, refreshes both affected rows and then writes the new speed to the
 * player. The close button dismisses with state loss allowed.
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
import com.jz.jzkjapp.player.AudioPlayerManager
import com.jz.jzkjapp.widget.view.shape.ShapeTextView
import com.melrenia.des.extension.onClick

@Suppress("DEPRECATION")
class RadioPlaySpeedDialog : BaseDialog() {
    /**
     * One list row holds a speed and whether it is the selected one. Because this is a data class,
     * equality compares both fields, and the index lookup in the click listener depends on that.
     */
    private data class RadioPlaySpeedDialogBean(
        var speed: Float = 0F,
        var isCheck: Boolean = false
    )

    private class RadioPlaySpeedAdapter(
        data: MutableList<RadioPlaySpeedDialogBean> = mutableListOf(
            RadioPlaySpeedDialogBean(0.5F, AudioPlayerManager.getInstance().speed == 0.5F),
            RadioPlaySpeedDialogBean(0.75F, AudioPlayerManager.getInstance().speed == 0.75F),
            RadioPlaySpeedDialogBean(1.0F, AudioPlayerManager.getInstance().speed == 1.0F),
            RadioPlaySpeedDialogBean(1.25F, AudioPlayerManager.getInstance().speed == 1.25F),
            RadioPlaySpeedDialogBean(1.5F, AudioPlayerManager.getInstance().speed == 1.5F),
            RadioPlaySpeedDialogBean(1.75F, AudioPlayerManager.getInstance().speed == 1.75F),
            RadioPlaySpeedDialogBean(2.0F, AudioPlayerManager.getInstance().speed == 2.0F)
        )
    ) : BaseQuickAdapter<RadioPlaySpeedDialogBean, BaseViewHolder>(
        layoutResId = R.layout.item_radio_play_speed,
        data = data
    ) {
        /**
         * Styles the row from isCheck alone: the checked row gets a white background, black text
         * and size 18 in dip units, while the others get a transparent background, white_40a text
         * and size 12. The label prints the Float directly, so 1.0F shows as "1.0x" and 0.75F as
         * "0.75x".
         */
        override fun convert(helper: BaseViewHolder, item: RadioPlaySpeedDialogBean) {
            val textView = helper.getViewOrNull<ShapeTextView>(R.id.tv_item_radio_play_speed)
            textView?.run {
                text = "${item.speed}x"
                setBgColor(
                    ContextCompat.getColor(
                        context, when (item.isCheck) {
                            true -> R.color.white
                            else -> R.color.transparent
                        }
                    )
                )
                setTextColor(
                    ContextCompat.getColor(
                        context, when (item.isCheck) {
                            true -> R.color.black
                            else -> R.color.white_40a
                        }
                    )
                )
                setTextSize(
                    TypedValue.COMPLEX_UNIT_DIP,
                    when (item.isCheck) {
                        true -> 18F
                        else -> 12F
                    }
                )
            }
        }
    }

    override fun getLayout(): Int = R.layout.dialog_radio_play_speed

    override fun initView(view: View) {
        view.findViewById<TextView>(R.id.btn_dialog_radio_play_speed_close).onClick {
            dismissAllowingStateLoss()
        }

        view.findViewById<RecyclerView>(R.id.rlv_dialog_radio_play_speed).run {
            val adapter = RadioPlaySpeedAdapter()
            adapter.setOnItemClickListener { _, _, position ->
                val currentSpeed = adapter.data[position]
                // Tapping the row that is already checked does nothing, so the player speed is not
                // set again.
                if (!currentSpeed.isCheck) {
                    // The previous check is cleared first. indexOf runs after isCheck is set to
                    // false, so it matches the element equal to (speed, false); the speeds are
                    // distinct, so that is the same row. If the player speed was not in the list,
                    // find returns null and this step is skipped.
                    val lastSpeed = adapter.data.find { it.isCheck }
                    lastSpeed?.run {
                        isCheck = false
                        adapter.notifyItemChanged(adapter.data.indexOf(lastSpeed))
                    }
                    adapter.data[position].isCheck = true
                    adapter.notifyItemChanged(position)
                    AudioPlayerManager.getInstance().speed = currentSpeed.speed
                }
            }
            this.adapter = adapter
        }
    }

    /**
     * Gravity and window animations are applied in onStart because the dialog window exists by
     * then; the safe calls skip this if dialog or window is null.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.bottom_dialog)
        }
    }

    companion object {
        fun newInstance() = RadioPlaySpeedDialog()
    }
}
