/*
 * Shows an update prompt with a scrollable list of change lines, an optional title and confirm
 * label, and close and confirm controls. Callers set the public fields on a new instance before
 * its view is built, because initView reads them only once. Each control tells the listener first
 * and then dismisses.
 */
package com.jz.jzkjapp.widget.dialog

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseDialog
import com.jz.jzkjapp.ui.adapter.UpdateContentAdapter
import com.jz.jzkjapp.widget.view.MaxHeightRecyclerView
import com.melrenia.des.extension.addSpaceDivider
import com.melrenia.des.extension.onClick

class UpdateV2Dialog : BaseDialog() {

    companion object {
        fun newInstance() : UpdateV2Dialog {
            return UpdateV2Dialog()
        }
    }

    /**
     * Lines handed as-is to the adapter; each entry becomes one row of the list.
     */
    var updateContent: MutableList<String> = mutableListOf()
    var onClickListener: OnClickListener? = null
    var title: String? = null
    var btnConfirmText: String? = null
    var dismissCallback: (()->Unit)? = null

    override fun getLayout(): Int {
        return R.layout.dialog_update_v2
    }

    override fun initView(view: View?) {
        val updateMsgRV = requireView().findViewById<MaxHeightRecyclerView>(R.id.update_msg_rv)
        val adapter = UpdateContentAdapter(updateContent)
        updateMsgRV.adapter = adapter
        updateMsgRV.addSpaceDivider(7f,false)

        // A null title or button text leaves whatever the layout already shows.
        title?.let { requireView().findViewById<TextView>(R.id.update_title_tv).text = it }
        btnConfirmText?.let {
            requireView().findViewById<TextView>(R.id.update_confirm_tv).text = it
        }

        // The listener is called before dismiss, so it runs while the dialog is still attached.
        requireView().findViewById<ImageView>(R.id.update_close_iv).onClick {
            onClickListener?.onCancelClick()
            dismiss()
        }
        requireView().findViewById<TextView>(R.id.update_confirm_tv).onClick {
            onClickListener?.onConfirmClick()
            dismiss()
        }
    }

    interface OnClickListener {
        fun onConfirmClick()
        /**
         * Empty default body, so implementers only have to handle confirm.
         */
        fun onCancelClick() {}
    }
}
