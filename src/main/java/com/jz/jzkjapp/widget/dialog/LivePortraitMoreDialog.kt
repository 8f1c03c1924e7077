/*
 * Builds a 4-column grid of tool entries once, in initView, from flags set before showing. Up to
 * four definition entries appear when showResolution is on, then a cast entry when showTouPing is
 * on; with both off the grid is empty. Picking a definition stores it as checkedType, passes it to
 * the callback and closes. Picking cast closes and asks the hosting LivePortraitActivity to start
 * searching for screens.
 */
package com.jz.jzkjapp.widget.dialog

import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseDialog
import com.jz.jzkjapp.ui.live.detail.manager.LiveConstants
import com.jz.jzkjapp.ui.live.detail.portrait.LivePortraitActivity
import com.jz.jzkjapp.widget.dialog.live.LiveToolItem
import com.jz.jzkjapp.widget.dialog.live.LiveToolItemAdapter
import com.melrenia.des.extension.onClick

/**
 * The portrait room's "more" menu: the stream definitions of a live (流畅, 标清, 高清, 原画) and
 * casting to a TV, each shown when the room allows it.
 */
class LivePortraitMoreDialog : BaseDialog() {

    companion object {
        @JvmStatic
        fun newInstance() = LivePortraitMoreDialog()
    }

    /**
     * Gets the chosen definition. When it is unset, a pick only closes the dialog.
     */
    private var resolutionCheckedCallback: ((LiveConstants.LiveDefinitionType) -> Unit)? = null
    private var showResolution = false
    private var showTouPing = false
    /**
     * Decides which definition entry shows the selected point. It has no setter, so each new
     * instance marks 高清 until the user picks another.
     */
    private var checkedType = LiveConstants.LiveDefinitionType.TYPE_DEFINITION_GQ

    fun setResolutionCheckedCallback(callback: (LiveConstants.LiveDefinitionType) -> Unit) {
        resolutionCheckedCallback = callback
    }

    fun setShowResolution(show: Boolean) {
        showResolution = show
    }

    fun setShowTouPing(show: Boolean) {
        showTouPing = show
    }

    override fun getLayout(): Int = R.layout.dialog_live_tool

    override fun initView(view: View) {
        view.findViewById<ImageView>(R.id.iv_dialog_live_tool_close)?.onClick { dismissAllowingStateLoss() }
        val items = mutableListOf<LiveToolItem>()
        if (showResolution) {
            listOf(
                LiveConstants.LiveDefinitionType.TYPE_DEFINITION_LC to "流畅",
                LiveConstants.LiveDefinitionType.TYPE_DEFINITION_BQ to "标清",
                LiveConstants.LiveDefinitionType.TYPE_DEFINITION_GQ to "高清",
                LiveConstants.LiveDefinitionType.TYPE_DEFINITION_YH to "原画"
            ).forEach { (type, name) ->
                items.add(LiveToolItem(name, type == checkedType) {
                    // Stored before the callback runs and before the dialog closes.
                    checkedType = type
                    resolutionCheckedCallback?.invoke(type)
                    dismissAllowingStateLoss()
                })
            }
        }
        if (showTouPing) {
            // The cast entry uses the default selected = false, so it never shows the point.
            items.add(LiveToolItem("投屏") {
                // The dialog closes before the cast call. If the host is not a
                // LivePortraitActivity, the safe cast yields null and no search starts.
                dismissAllowingStateLoss()
                (activity as? LivePortraitActivity)?.castScreenSearchInLivePortraitFragment()
            })
        }
        view.findViewById<RecyclerView>(R.id.rlv_dialog_live_tool)?.apply {
            // Four columns: with all four definitions and cast there are five entries, laid out as
            // a row of 4 and a row of 1.
            layoutManager = GridLayoutManager(context, 4)
            adapter = LiveToolItemAdapter(items)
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
