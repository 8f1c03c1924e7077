/*
 * A bottom-anchored payment dialog that lists payment ways, shows the price and title taken from
 * its arguments, and reports the checked way to CallBack when the submit button is pressed.
 * newInstance packs the title, the price string, the balance and the availability flags into a
 * Bundle, and initView reads them back under the same keys to fill the list view. The selection
 * lives in the list items' isCheck flags. callBack is lateinit and must be assigned before submit
 * is tapped, or the access throws.
 */
package com.jz.jzkjapp.widget.dialog.pay

import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.base.BaseDialog
import com.jz.jzkjapp.widget.view.BottomView
import com.melrenia.des.extension.runSafeNotifyData
import com.melrenia.des.extension.toPrice
import io.reactivex.disposables.CompositeDisposable
import kotlinx.android.synthetic.main.dialog_pay_academy.*

class AcademyPayDialog : BaseDialog() {
    lateinit var callBack: CallBack
    private val mDisposables = CompositeDisposable()

    override fun onDestroy() {
        super.onDestroy()
        mDisposables.clear()
    }


    override fun initView(view: View) {

        rly_dialog_pay_bg.setOnClickListener {
            dismiss()
        }

        // fl is the balance passed as zd, and format is the price string passed as money.
        val fl = requireArguments().getDouble("intent_code", 0.0)
        val format = requireArguments().getString("intent_info")
        val hasCard = requireArguments().getInt("hasCard", 0)
        val pay_wechat = requireArguments().getInt("pay_wechat", 0)
        val pay_alipay = requireArguments().getInt("pay_alipay", 0)
        val pay_gold = requireArguments().getInt("pay_gold", 0)

        rlv_dialog_pay_ways.initAcademyData(fl, format?.toDouble() ?: 0.0, hasCard, pay_wechat, pay_alipay, pay_gold)



        tv_dialog_pay_money.text = "¥${format?.toPrice()}"
        tv_dialog_pay_academy_title.text = requireArguments().getString("intent_title").toString()

        bly_dialog_pay_submit.setOnEventListener(object : BottomView.OnEventListener {
            override fun onBtnClick() {
                // Reports the payType of the first checked item, or -1 when nothing is checked.
                // The dialog closes in either case.
                callBack.onPayWaySelected(rlv_dialog_pay_ways.getList().firstOrNull {
                    it.isCheck
                }?.payType ?: -1)
                dismiss()
            }
        })

        // For example, with fl 5.0 and price "9.9", a click on a payType 3 row shows the toast and
        // leaves the selection unchanged. With fl 10.0, that row gets checked.
        rlv_dialog_pay_ways.listAdapter.setOnItemClickListener { adapter, view1, position ->
            // Pay type 3 is refused when the balance is below the price
            if (rlv_dialog_pay_ways.getList()[position].payType == 3 && fl < (format?.toDouble()
                    ?: 0.0)
            ) {
                (activity as BaseActivity<*>).showToast("您的知豆不足")
            } else {
                // Every flag is cleared before the clicked row is checked, so at most one way
                // stays selected.
                rlv_dialog_pay_ways.getList().forEach {
                    it.isCheck = false
                }
                rlv_dialog_pay_ways.getList()[position].isCheck = true
                rlv_dialog_pay_ways.runSafeNotifyData()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The window is configured in onStart, when the dialog exists, so that it sits at the
        // bottom and uses the bottom_dialog animation.
        val window = dialog?.window
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.bottom_dialog)
    }

    override fun getLayout(): Int {
        return R.layout.dialog_pay_academy
    }



    interface CallBack {
        fun onPayWaySelected(p: Int)
    }

    companion object {
        fun newInstance(
            title: String, money: String,
            zd: Double, hasCard: Int, pay_wechat: Int = 1, pay_alipay: Int = 1, pay_gold: Int = 0
        ): AcademyPayDialog {
            // pay_wechat and pay_alipay default to 1 and pay_gold defaults to 0 when the caller
            // omits them.
            val fragment = AcademyPayDialog()
            val bundle = Bundle()
            bundle.putString("intent_info", money)
            bundle.putString("intent_title", title)
            bundle.putDouble("intent_code", zd)
            bundle.putInt("hasCard", hasCard)
            bundle.putInt("pay_wechat", pay_wechat)
            bundle.putInt("pay_alipay", pay_alipay)
            bundle.putInt("pay_gold", pay_gold)
            fragment.arguments = bundle
            return fragment
        }
    }
}
