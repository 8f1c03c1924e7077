/*
 * Shows a list of BindBean entries where the user picks exactly one and confirms it through
 * Callback.onSelected. setData refills the list the adapter was built with. Tapping an item moves
 * the single isCheck flag and enables the confirm button. Confirm hands the checked entry to
 * callback, then dismisses.
 */
package com.jz.jzkjapp.widget.dialog

import android.view.View

import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseDialog
import com.jz.jzkjapp.model.BindBean
import com.melrenia.des.extension.addSpaceDivider
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.runSafeNotifyData
import kotlinx.android.synthetic.main.dialog_account_claim.*

class AccountClaimDialog : BaseDialog() {

    var callback: Callback? = null

    private val datas = mutableListOf<BindBean>()
    private val adapter = BindPhoneAdapter(datas)

    companion object {
        fun newInstance() = AccountClaimDialog()
    }

    override fun initView(view: View) {
        // Every flag is cleared before the tapped one is set, so at most one item is checked;
        // tapping position 1 of three leaves only item 1 true.
        adapter.setOnItemClickListener { _, _, position ->
            datas.forEach { it.isCheck = false }
            datas[position].isCheck = true
            wechat_info_rv.runSafeNotifyData()
            confirm_account_tv.isEnabled = true
        }
        wechat_info_rv.adapter = adapter
        wechat_info_rv.addSpaceDivider(10F, false)
        initListener()
    }

    private fun initListener() {
        account_claim_close_tv.onClick {
            dismiss()
        }
        confirm_account_tv.onClick {
            val bindBean = datas.firstOrNull { it.isCheck }
            // With nothing checked, confirm returns without calling back or dismissing.
            bindBean ?: return@onClick
            callback?.onSelected(bindBean)
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
    }

    fun setData(datas: List<BindBean>) {
        this.datas.clear()
        this.datas.addAll(datas)
        adapter.notifyDataSetChanged()
    }

    interface Callback {
        fun onSelected(bean: BindBean)
    }

    override fun getLayout() = R.layout.dialog_account_claim
}
