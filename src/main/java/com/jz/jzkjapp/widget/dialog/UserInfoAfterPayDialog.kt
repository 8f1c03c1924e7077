/*
 * Collects a name and phone number after a purchase and posts them, together with the order
 * identifiers, to the pay-after-info endpoint. The dialog is not cancellable, so it ends only
 * through the close icon or a successful submit. Both of those paths invoke the callback and then
 * dismiss. setData supplies the order fields before the dialog is shown; if it is not called, the
 * request carries empty strings. The request subscription is kept in disposable and released in
 * onDismiss.
 */
package com.jz.jzkjapp.widget.dialog

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseDialog
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.BaseCommonBean
import com.jz.jzkjapp.widget.view.shape.ShapeTextView
import com.melrenia.des.extension.onClick
import io.reactivex.disposables.Disposable

class UserInfoAfterPayDialog : BaseDialog() {

    private var productId = ""
    private var orderNo = ""
    private var productType = ""

    companion object {
        fun newInstance() =
            UserInfoAfterPayDialog()
    }

    private var callback: (() -> Unit)? = null

    override fun getLayout(): Int {
        return R.layout.dialog_user_info_after_pay
    }

    override fun initView(view: View) {
        // Back press and outside touches are ignored, so the close icon is the only way to skip
        // the form.
        isCancelable = false
        requireView().findViewById<ImageView>(R.id.iv_dialog_user_info_after_pay_close).onClick {
            callback?.invoke()
            dismissAllowingStateLoss()
        }

        requireView().findViewById<ShapeTextView>(R.id.btn_dialog_user_info_after_pay).onClick {
            val name: String = requireView().findViewById<EditText>(R.id.edt_dialog_user_info_after_pay_name).text.toString()
            // Only emptiness is checked, so a value made only of spaces passes.
            if (name.isEmpty()) {
                showToast("请输入姓名")
                return@onClick
            }
            val phone: String = requireView().findViewById<EditText>(R.id.edt_dialog_user_info_after_pay_phone).text.toString()
            if (phone.isEmpty()) {
                showToast("请输入手机号")
                return@onClick
            }
            // submitInfo reads both fields again from the views rather than reusing these locals.
            submitInfo()
        }
    }

    fun setData(orderNo: String, productId: String, productType: String): UserInfoAfterPayDialog {
        this.orderNo = orderNo
        this.productId = productId
        this.productType = productType
        return this
    }

    private fun submitInfo() {
        val map = HashMap<String, Any>()
        map["order_no"] = orderNo
        map["product_type"] = productType
        map["product_id"] = productId
        // type and is_check are fixed values sent with every submission.
        map["type"] = "phone"
        map["phone"] = requireView().findViewById<EditText>(R.id.edt_dialog_user_info_after_pay_phone).text.toString()
        map["name"] = requireView().findViewById<EditText>(R.id.edt_dialog_user_info_after_pay_name).text.toString()
        map["is_check"] = 0
        // The subscription is stored so that onDismiss can dispose it if the dialog closes while
        // the request is in flight.
        disposable = Http.getHttpMainService()
            .addPayAfterInfo(map)
            .compose(RxAsyncTransformer())
            .subscribeWith(object : CommonSubscriber<BaseCommonBean>() {
                // On failure the dialog stays open with the server message, so the user can retry.
                override fun onError(e: ApiException) {
                    showToast(e.msg)
                }

                // On success the callback runs before dismissal, in the same order as the close
                // icon.
                override fun onSuccess(t: BaseCommonBean) {
                    showToast("提交成功")
                    callback?.invoke()
                    dismissAllowingStateLoss()
                }
            })
    }

    private var disposable: Disposable? = null

    /**
     * Disposing here stops a pending response from showing a toast or invoking the callback after
     * the dialog is gone.
     */
    override fun onDismiss(dialog: DialogInterface) {
        if (null != disposable) {
            disposable!!.dispose()
        }
        disposable = null
        super.onDismiss(dialog)
    }

    /**
     * Returns this, so it can be chained with setData on newInstance.
     */
    fun setOnInputCallback(listener: (() -> Unit)): UserInfoAfterPayDialog {
        callback = listener
        return this
    }
}
