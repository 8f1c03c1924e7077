/*
 * Fills a daily-study share card from a MineStudyDailyShareBean: nickname, text fields, score
 * image, background poster, a QR code, the user's avatar and a timeline list of tasks.
 * onViewCreated sets the text views and the adapter, and starts loadImage. loadImage runs the four
 * image loads at the same time in the fragment's lifecycleScope and calls initFinished only after
 * awaiting all of them. Rows in the list get timeline connectors and point colours from their
 * position.
 */
package com.jz.jzkjapp.widget.dialog.share

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.model.MineStudyDailyShareBean
import com.jz.jzkjapp.ui.adapter.base.JzQuickAdapter
import com.jz.jzkjapp.widget.view.shape.ShapeImageView
import com.king.zxing.util.CodeUtils
import com.melrenia.des.extension.loadNormal
import com.melrenia.des.extension.viewShow
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class MineStudyDailyShareFragment(val bean: MineStudyDailyShareBean?) : BaseShareFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_mine_study_daily_share, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With a null bean the inflated layout stays unfilled and loadImage never starts, so
        // initFinished is not reached from here.
        if (bean == null) {
            return
        }
        requireView().findViewById<TextView>(R.id.tv_dialog_mine_study_daily_nickname).text = bean.nickname
        // The score group's visibility depends on whether score has text.
        requireView().findViewById<Group>(R.id.g_dialog_mine_study_daily_score).viewShow(!bean.score.isNullOrEmpty())
        requireView().findViewById<TextView>(R.id.tv_dialog_mine_study_daily_describe).text = bean.share_text
        requireView().findViewById<TextView>(R.id.tv_dialog_mine_study_daily_title).text = bean.days_text
        loadImage()
        requireView().findViewById<RecyclerView>(R.id.rv_dialog_mine_study_daily)
            .adapter = MineStudyDailyShareAdapter(bean.list.toMutableList())
    }

    /**
     * The asyncs are children of this launch, so they share its lifecycleScope and are cancelled
     * with it. If one throws, its await rethrows and initFinished is skipped.
     */
    fun loadImage(): Job = lifecycleScope.launch {
        val bgJob = async { requireView().findViewById<ImageView>(R.id.iv_dialog_mine_study_daily_bg).load(bean?.share_poster, 15) }
        val codeJob = async {
            // The QR bitmap is built from bean?.qrcode with 200 as its size argument, before it is
            // handed to the image view.
            val codeBitmap = CodeUtils.createQRCode(bean?.qrcode, 200)
            requireView().findViewById<ShapeImageView>(R.id.iv_dialog_mine_study_daily_page_code)
                .loadNormal(codeBitmap)
        }
        val avatarJob = async {
            // With no cached user info the block is skipped, and avatarJob finishes with null at
            // once.
            LocalBeanInfo.getUserMainInfo()?.user_info?.let {
                requireView().findViewById<ImageView>(R.id.iv_dialog_mine_study_daily_avatar)
                    .loadCircle(it.avatarurl)
            }
        }
        val scoreJob = async {
            requireView().findViewById<ImageView>(R.id.iv_dialog_mine_study_daily_score)
                .load(bean?.score)
        }

        // The share content is ready only once every image has been loaded
        bgJob.await()
        codeJob.await()
        avatarJob.await()
        scoreJob.await()
        initFinished()
    }

    class MineStudyDailyShareAdapter(data: MutableList<MineStudyDailyShareBean.TaskList>) :
        JzQuickAdapter<MineStudyDailyShareBean.TaskList, BaseViewHolder>(R.layout.item_mine_study_daily_share, data) {
        override fun convert(holder: BaseViewHolder, item: MineStudyDailyShareBean.TaskList) {
            // For a list of three rows, row 0 hides its top connector and row 2 hides its bottom
            // one. A single row hides both.
            holder.setText(R.id.tv_item_mine_study_daily_share_book_name, item.title)
                .setText(R.id.tv_item_mine_study_daily_share_time, item.time)
                .setText(R.id.tv_item_mine_study_daily_share_book_describe, item.recent_text)
                .setGone(
                    R.id.v_item_mine_study_daily_share_line,
                    holder.layoutPosition == data.size - 1
                )
                .setGone(
                    R.id.v_item_mine_study_daily_share_line_top,
                    holder.layoutPosition == 0
                )
                .getView<ShapeImageView>(R.id.iv_item_mine_study_daily_share_point)
                .setBgColor(
                    // Cycles through three consecutive point colour resources
                    context.resources.getColor(holder.layoutPosition % 3 + R.color.course_distribute_color_3)
                )
        }
    }

    companion object {
        /**
         * Only wraps the constructor, passing a possibly null bean through unchanged.
         */
        fun instance(bean: MineStudyDailyShareBean?) = MineStudyDailyShareFragment(bean)
    }
}
