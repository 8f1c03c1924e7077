/*
 * Bottom-anchored picker over plain strings. Callers add strings with addData, and initView wraps
 * that same list in BottomListAdapter2, which binds each string into R.id.text. A row click passes
 * the adapter position and its string to the CallBack and then dismisses; the cancel view only
 * dismisses.
 */
package com.jz.jzkjapp.widget.dialog

import android.view.Gravity
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseDialog
import com.melrenia.des.extension.addDivider
import kotlinx.android.synthetic.main.dialog_bottom_list2.*

class BottomListDialog2 : BaseDialog() {

    companion object {
        fun newInstance() = BottomListDialog2()
    }

    override fun getLayout() = R.layout.dialog_bottom_list2

    // Set this through setCallBack before the first row click, or the lateinit read throws.
    private lateinit var callBack: CallBack

    fun setCallBack(callBack: CallBack): BottomListDialog2 {
        this.callBack = callBack
        return this
    }

    private val list = mutableListOf<String>()

    override fun initView(view: View) {

        rlv_dialog_bottom_cancel.setOnClickListener { dismiss() }

        with(rlv_dialog_bottom_list) {
            addDivider(R.color.color_000000_5a, false)
            // The adapter is given the dialog's own list, so its rows are whatever addData
            // appended before initView; nothing notifies the adapter of strings added later.
            adapter = BottomListAdapter2(list).apply {
                setOnItemClickListener { _, _, position ->
                    val itemTitle = list[position]
                    callBack.onItemClick(position, itemTitle)
                    dismiss()
                }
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
        fun onItemClick(position: Int, title: String)
    }

    fun addData(t: MutableList<String>): BottomListDialog2 {
        list.addAll(t)
        return this
    }

    class BottomListAdapter2(data: MutableList<String>) :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_bottom_list2, data) {

        override fun convert(helper: BaseViewHolder, item: String) {
            helper.setText(R.id.text, item)
        }
    }
}
