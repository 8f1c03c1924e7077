/*
 * Collects a recipient's name, phone, region and street address in a bottom-anchored, full-screen
 * dialog, then submits them to the server. The layout comes from getLayout, and initView creates a
 * non-cancelable loading indicator before wiring the listeners. Tapping submit shows that
 * indicator and validates the four fields. On success it posts one map through
 * Http.httpMainService, and the network callback hides the indicator again. The region text is
 * filled in by DataSelectorDialog, and validation and submission read it back from the same view.
 */
package com.jz.jzkjapp.widget.dialog.pay

import android.content.DialogInterface
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.AddressSelectBean
import com.jz.jzkjapp.common.base.BaseDialog
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.widget.dialog.DataSelectorDialog
import com.melrenia.des.dialog.CLoadingDialog
import com.melrenia.des.extension.onClick

class VipLogisticsInfoDialog : BaseDialog() {
    /**
     * Set in initView before any listener can fire; every path that shows it also dismisses it.
     */
    private lateinit var loading: CLoadingDialog

    override fun initView(view: View) {
        loading = CLoadingDialog(requireContext())
        // Keeps the user from closing the indicator while a request is in flight.
        loading.setCancelable(false)
        initListener()
    }

    private fun initListener() {
        view!!.findViewById<TextView>(R.id.btn_dialog_vip_logistics_info).onClick {
            // Shown before validation, so the failure branch below has to hide it again.
            loading.show()
            if (checkInput()) {
                submitAddress()
            } else {
                loading.dismiss()
            }
        }
        view!!.findViewById<TextView>(R.id.tv_dialog_vip_logistics_info_address).onClick {
            DataSelectorDialog.getInstance(requireContext()).showAddress(object : DataSelectorDialog.AddrsListener {
                override fun onSelected(province: AddressSelectBean, city: AddressSelectBean, district: AddressSelectBean) {
                    // Joins the three names with single spaces, for example "A B C"; checkInput
                    // only tests that this text is non-empty.
                    view!!.findViewById<TextView>(R.id.tv_dialog_vip_logistics_info_address).text = "${province.name} ${city.name} ${district.name}"
                }
            })
        }
        view!!.findViewById<ImageView>(R.id.iv_dialog_vip_logistics_info_close).onClick {
            dismissAllowingStateLoss()
        }
    }

    /**
     * Stops at the first empty field, in order name, phone, region, detail, showing one toast each
     * time. Only the detail is trimmed, so a name or phone made only of spaces passes.
     */
    private fun checkInput(): Boolean {
        if (view!!.findViewById<EditText>(R.id.edt_dialog_vip_logistics_info_name).text.toString().isEmpty()) {
            showToast("收货人姓名不能为空~")
            return false
        }
        if (view!!.findViewById<EditText>(R.id.edt_dialog_vip_logistics_info_phone).text.toString().isEmpty()) {
            showToast("收货人手机不能为空~")
            return false
        }
        if (view!!.findViewById<TextView>(R.id.tv_dialog_vip_logistics_info_address).text.toString().isEmpty()) {
            showToast("请选择收货地址~")
            return false
        }
        if (view!!.findViewById<EditText>(R.id.edt_dialog_vip_logistics_info_address_detail).text.trim().isEmpty()) {
            showToast("收货详细地址不能为空~")
            return false
        }
        return true
    }

    private fun submitAddress() {
        // Region text plus a space plus the trimmed detail: "A B C" and "  Room 1 " give "A B C
        // Room 1".
        val map = HashMap<String, String>().apply {
            set("name", view!!.findViewById<EditText>(R.id.edt_dialog_vip_logistics_info_name).text.toString())
            set("phone", view!!.findViewById<EditText>(R.id.edt_dialog_vip_logistics_info_phone).text.toString())
            set("address", "${view!!.findViewById<TextView>(R.id.tv_dialog_vip_logistics_info_address).text} ${view!!.findViewById<EditText>(R.id.edt_dialog_vip_logistics_info_address_detail).text.trim()}")
        }
        // Both callbacks hide the loading indicator. Success closes the dialog, while an error
        // keeps it open with its inputs so the user can resubmit.
        Http.httpMainService.submitVipAddressInfo(map).compose(RxAsyncTransformer()).subscribeWith(object : CommonSubscriber<Any>() {
            override fun onSuccess(t: Any) {
                loading.dismiss()
                showToast("简知日历将在跨年活动结束后寄出，请留意快递配送信息哦！")
                dismissAllowingStateLoss()
            }

            override fun onError(e: ApiException) {
                loading.dismiss()
                showToast(e.msg)
            }
        })
    }

    override fun onStart() {
        super.onStart()
        val window: Window? = dialog?.window
        window?.setGravity(Gravity.BOTTOM) //可设置dialog的位置
        window?.setWindowAnimations(R.style.bottom_dialog)

        val params: WindowManager.LayoutParams? = window?.attributes
        // Both dimensions MATCH_PARENT make the window fill the screen; the gravity set above only
        // takes effect for the slide-in animation.
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        params?.height = WindowManager.LayoutParams.MATCH_PARENT
        window?.attributes = params as WindowManager.LayoutParams
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun getLayout(): Int {
        return R.layout.dialog_vip_logistics_info
    }

    companion object {
        fun newInstance(): VipLogisticsInfoDialog {
            return VipLogisticsInfoDialog()
        }
    }
}
