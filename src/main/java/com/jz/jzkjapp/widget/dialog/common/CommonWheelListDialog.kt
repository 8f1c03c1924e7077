/*
 * Lets the user pick one string from a wheel shown at the bottom of the screen; the wheel does not
 * loop. setData supplies the entries and the starting index before the dialog is shown, and
 * initView binds them to the wheel. Each scroll writes the new index back into defaultPosition,
 * and confirm uses that index to look up the string it passes to the callback. Cancel dismisses
 * without calling back.
 */
package com.jz.jzkjapp.widget.dialog.common

import android.content.res.Configuration
import android.view.Gravity
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseDialog
import com.melrenia.des.extension.onClick
import android.view.View
import kotlinx.android.synthetic.main.dialog_common_wheel_list.view.*

/**
 * 通用上下滚动列表单位选择
 */
class CommonWheelListDialog : BaseDialog() {
    private var title = ""
    private val adapterData = arrayListOf<String>()
    // Starts as the initial selection, then is overwritten with the wheel's index on each scroll,
    // so after scrolling it holds the current choice.
    private var defaultPosition = 0
    private var selectedItem = ""
    private var confirmBtnClickListener: ((String) -> Unit)? = null
    override fun initView(view: View) {
        requireView().wheel_list.setCyclic(false) //禁止循环滚动
        requireView().wheel_list.adapter = ArrayWheelAdapter(adapterData)
        requireView().wheel_list.currentItem = defaultPosition //默认选中条目
        requireView().wheel_list.setOnItemSelectedListener {
            defaultPosition = it
        }

        requireView().tv_dialog_common_wheel_list_confirm.onClick {
            // Looks up the entry at the tracked index. For example, with data ["kg", "g"] and the
            // wheel moved to index 1, the callback receives "g".
            selectedItem = adapterData[defaultPosition]
            confirmBtnClickListener?.invoke(selectedItem)
            dismissAllowingStateLoss()
        }

        requireView().tv_dialog_common_wheel_list_cancel.onClick {
            dismissAllowingStateLoss()
        }
    }

    fun setData(
        title : String = "",
        adapterData : List<String>,
        defaultPosition:Int = 0,
        confirmBtnClickListener: ((String) -> Unit)? = null,
    ):CommonWheelListDialog{
        this.title = title
        this.defaultPosition = defaultPosition
        // Entries are appended to the list that the adapter in initView wraps, so they must be
        // added before the view is built.
        this.adapterData.addAll(adapterData)
        this.confirmBtnClickListener = confirmBtnClickListener
        return this
    }

    override fun getLayout(): Int {
        return R.layout.dialog_common_wheel_list
    }

    companion object {
        fun newInstance(): CommonWheelListDialog {
            return CommonWheelListDialog()
        }
    }

    override fun onStart() {
        super.onStart()
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).hideBar(BarHide.FLAG_HIDE_BAR).init()
        }
        // Sets the bottom gravity and the bottom_dialog animation in onStart, because the dialog's
        // window is available by then.
        dialog?.window?.apply {
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.bottom_dialog)
        }
    }
}
