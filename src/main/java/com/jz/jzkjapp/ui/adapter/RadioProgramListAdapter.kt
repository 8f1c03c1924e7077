/*
 * Binds radio program items to rows and marks the item whose isPlaying flag is set. The marker
 * depends on that flag and on AudioPlayerManager's global playing state: a static icon when the
 * item is current but the player is paused, and a Lottie animation when the player is running. The
 * global state is read only during binding, so the markers change only when rows are rebound.
 */
package com.jz.jzkjapp.ui.adapter

import android.graphics.Color

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.RadioProgramListBean
import com.jz.jzkjapp.player.AudioPlayerManager
import com.jz.jzkjapp.ui.adapter.base.JzQuickAdapter
import com.jz.jzkjapp.widget.view.shape.ShapeTextView
import com.melrenia.des.extension.dpToPx
import com.melrenia.des.extension.viewShow

class RadioProgramListAdapter(data: MutableList<RadioProgramListBean.ListBean> = mutableListOf()) :
    JzQuickAdapter<RadioProgramListBean.ListBean, BaseViewHolder>(
        R.layout.item_radio_home_program, data
    ) {

    override fun convert(holder: BaseViewHolder, item: RadioProgramListBean.ListBean) {

        holder.setText(R.id.tv_item_radio_home_program_title, item.name.orEmpty())
        holder.setTextColorRes(
            R.id.tv_item_radio_home_program_title,
            if (item.isPlaying) R.color.color_00C8C8 else R.color.color_333333
        )

        holder.getViewOrNull<ShapeTextView>(R.id.tv_item_radio_home_program_type_label)?.let {
            // Types 1 and 2 each get their own stroke and text color and show the label group. Any
            // other type hides the group, but the label text is still set below.
            when (item.type) {
                2 -> {
                    it.setStroke(0.5F.dpToPx(), Color.parseColor("#6E97FF"))
                    it.setTextColor(Color.parseColor("#6E97FF"))
                    holder.setVisible(R.id.group_item_radio_home_program_type_label, true)
                }
                1 -> {
                    it.setStroke(0.5F.dpToPx(), Color.parseColor("#FFB762"))
                    it.setTextColor(Color.parseColor("#FFB762"))
                    holder.setVisible(R.id.group_item_radio_home_program_type_label, true)
                }
                else -> holder.setGone(R.id.group_item_radio_home_program_type_label, true)
            }
            it.text = item.type_text
        }

        holder.setText(R.id.tv_item_radio_home_program_duration, item.audio_duration.orEmpty())
        holder.setText(R.id.tv_item_radio_home_program_play_count, item.read_count.orEmpty())
        holder.setText(R.id.tv_item_radio_home_program_comment, item.comment_num.orEmpty())

        holder.setText(R.id.tv_item_radio_home_program_position_label, item.sort.toString().orEmpty())
        // The update tag is hidden only when is_today_update is 0, so any other value shows it.
        holder.setGone(R.id.tv_item_radio_home_program_update, item.is_today_update == 0)

        // On the current item the playing marker replaces the sort number.
        holder.setGone(R.id.tv_item_radio_home_program_position_label, item.isPlaying)
        // The static icon shows only for the current item while the player is paused. For example,
        // isPlaying true with the player paused gives !true || false, which is false, so the icon
        // is not gone.
        holder.setGone(
            R.id.iv_item_radio_home_program_playing_label,
            !item.isPlaying || AudioPlayerManager.instance.getIsPlaying()
        )

        // The animation view is visible only for the current item while the player runs. A
        // non-current row cancels its animation and resets to frame 0, so a recycled row does not
        // keep animating.
        holder.getViewOrNull<LottieAnimationView>(R.id.anim_item_radio_home_program_playing_label)?.also { view ->
            view.viewShow(item.isPlaying && AudioPlayerManager.instance.getIsPlaying())
            if (item.isPlaying) {
                // The composition is loaded from assets on every bind of the current item. The
                // listener sets it and starts playback when it arrives, even while the view is
                // hidden because the player is paused.
                LottieCompositionFactory.fromAsset(context, "anim_radio_list_playing.json").addListener {
                    view.setComposition(it)
                    view.playAnimation()
                }
            } else {
                view.cancelAnimation()
                view.progress = 0F
            }
        }
    }
}
