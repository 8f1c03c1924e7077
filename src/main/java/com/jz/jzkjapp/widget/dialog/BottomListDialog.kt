/*
 * Shows a bottom-anchored list of titled rows that the caller builds with addData and then picks
 * one from. Rows and the title are collected into fields before the dialog is shown. initView
 * copies them into rlv_dialog_bottom_list once, so rows added after the view is built do not
 * appear. A row click looks up its item, reports the item's index and title to the CallBack, then
 * dismisses.
 */
package com.jz.jzkjapp.widget.dialog

import android.view.Gravity
import android.view.View
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseDialog
import com.jz.jzkjapp.model.CommonListBean
import com.melrenia.des.extension.addDivider
import kotlinx.android.synthetic.main.dialog_bottom_list.*

class BottomListDialog : BaseDialog() {

    companion object {
        fun newInstance() = BottomListDialog()
    }

    override fun getLayout() = R.layout.dialog_bottom_list

    // Must be set through setCallBack before any row is clicked; reading an unset lateinit throws
    // UninitializedPropertyAccessException on the first click.
    private lateinit var callBack: CallBack

    fun setCallBack(callBack: CallBack): BottomListDialog {
        this.callBack = callBack
        return this
    }

    private val list = mutableListOf<CommonListBean>()

    var title = ""

    override fun initView(view: View) {
        tv_bottom_list_title.text = title

        cv_dialog_bottom_list_close.setOnClickListener { dismiss() }

        rlv_dialog_bottom_list.clean()
        rlv_dialog_bottom_list.addAll(list)
        rlv_dialog_bottom_list.update()

        with(rlv_dialog_bottom_list) {
            addDivider(R.color.color_EDEDED, false)
            bottomListAdapter.setOnItemClickListener { _, _, position ->
                val itemData = this@BottomListDialog.list[position]
                // indexOf gives the index of the first entry equal to itemData in the view's own
                // list, or -1 if none matches.
                val itemPosition = rlv_dialog_bottom_list.list.indexOf(itemData)
                val itemTitle = itemData.title
                callBack.onItemClick(itemPosition, itemTitle)
                dismiss()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.bottom_dialog)
    }

    interface CallBack {
        fun onItemClick(postion: Int, title: String)
    }

    fun addData(t: String): BottomListDialog {
        return addData(t, false)
    }

    fun addData(t: String, isCheck: Boolean): BottomListDialog {
        list.add(CommonListBean().apply {
            title = t
            setCheck(isCheck)
        })
        return this
    }
}
