/*
 * Bottom dialog that lists playback text parts, each shown as a title above an HTML body in a
 * FixWebView. The adapter is built in initView over the same list object that addData fills, so
 * data added before or after the view exists both end up on screen. initView records the opening
 * time, and onDismiss uses it to report how many whole seconds the dialog stayed open.
 */
package com.jz.jzkjapp.widget.dialog

import android.app.Activity
import android.content.DialogInterface
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseDialog
import com.jz.jzkjapp.common.statistic.StatisticEvent
import com.jz.jzkjapp.extension.initCommonSetting
import com.jz.jzkjapp.extension.loadH5Text
import com.jz.jzkjapp.model.AcademyPlayInfoBean
import com.jz.jzkjapp.ui.academy.manager.AcademyDataManager
import com.melrenia.des.views.FixWebView

class AcademyPlayContentDialog : BaseDialog() {
    private val list = mutableListOf<AcademyPlayInfoBean.PartMsgBean>()
    private var adapter: AcademyPlayContentAdapter? = null
    /**
     * This is read only once, in initView, so it must be set before the dialog is shown.
     */
    var title = ""

    /**
     * Stays 0 until initView runs. onDismiss skips reporting while it is 0.
     */
    private var mStartPageTime = 0L

    override fun getLayout(): Int {
        return R.layout.dialog_academy_play_content
    }

    override fun initView(view: View) {
        mStartPageTime = System.currentTimeMillis()
        // Both the close card and this view only dismiss the dialog, which leads to the duration
        // report in onDismiss.
        requireView().findViewById<CardView>(R.id.cv_dialog_h5_close)?.setOnClickListener {
            dismiss()
        }
        requireView().findViewById<View>(R.id.view_dialog_h5)?.setOnClickListener {
            dismiss()
        }
        requireView().findViewById<TextView>(R.id.tv_dialog_academy_play_content_title).apply {
            setText(title)
        }

            // The adapter wraps the shared list itself rather than a copy, which lets addData
            // update it in place.
            adapter = AcademyPlayContentAdapter(list)
            requireView().findViewById<RecyclerView>(R.id.rlv_dialog_academy_play_content).apply {
                setAdapter(this@AcademyPlayContentDialog.adapter)
            }

    }

    override fun onStart() {
        super.onStart()
        val window: Window? = dialog?.window
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.bottom_dialog)
        // Full width and height, pinned to the bottom with the bottom_dialog animation. This is
        // applied on every onStart.
        dialog?.window?.attributes?.apply {
            this.width = WindowManager.LayoutParams.MATCH_PARENT
            this.height = WindowManager.LayoutParams.MATCH_PARENT
            window?.attributes = this
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // 上报埋点
        if (mStartPageTime > 0L) {
            val currentTimeMillis = System.currentTimeMillis()
            // Milliseconds are converted to seconds and truncated. For example, 2700 ms gives 2.7,
            // which becomes 2. Anything under 1000 ms gives 0 and is not reported.
            val useTime = ((currentTimeMillis - mStartPageTime) * 0.001).toInt()
            if (useTime > 0) {
                StatisticEvent.event("jz_event_PlayText",
                    hashMapOf(
                        "ProductType" to AcademyDataManager.getInstance().productType,
                        "ProductID" to AcademyDataManager.getInstance().productId,
                        "Duration" to useTime.toString()
                    )
                )
            }
        }
        super.onDismiss(dialog)
    }

    /**
     * Replaces the contents of the list in place. Before initView the adapter is still null, so
     * the later adapter simply picks up the list. Returns this so calls can be chained.
     */
    fun addData(list: List<AcademyPlayInfoBean.PartMsgBean>): AcademyPlayContentDialog {
        this.list.clear()
        this.list.addAll(list)
        adapter?.notifyDataSetChanged()
        return this
    }

    inner class AcademyPlayContentAdapter(data: MutableList<AcademyPlayInfoBean.PartMsgBean>) :
        BaseQuickAdapter<AcademyPlayInfoBean.PartMsgBean, BaseViewHolder>(
            R.layout.item_academy_play_content,
            data
        ) {
        /**
         * Recycled rows set up their web view again and reload the HTML each time they are bound.
         * The dialog's context must be an Activity for this cast.
         */
        override fun convert(holder: BaseViewHolder, item: AcademyPlayInfoBean.PartMsgBean) {
            holder.setText(R.id.tv_item_academy_play_content_title, item.title)
            val view = holder.getView<FixWebView>(R.id.web_item_academy_play_content)
            view.initCommonSetting()
            view.loadH5Text(this@AcademyPlayContentDialog.context as Activity, item.part_content)
        }
    }

    companion object {
        fun newInstance(): AcademyPlayContentDialog {
            return AcademyPlayContentDialog()
        }
    }
}
