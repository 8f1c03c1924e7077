/*
 * Bottom payment sheet that offers pay ways for a price and reports the chosen one. newInstance
 * stores the title, price string, zd and hasCard in the arguments Bundle, and initView reads them
 * back to fill PayWayListView and the price and title labels. A click on a pay way keeps exactly
 * one entry checked. The submit button passes the checked entry's payType to callBack and closes
 * the sheet.
 */
package com.jz.jzkjapp.widget.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.base.BaseDialog
import com.jz.jzkjapp.widget.view.BottomView
import com.jz.jzkjapp.widget.view.PayWayListView
import com.melrenia.des.extension.runSafeNotifyData
import com.melrenia.des.extension.toPrice
import io.reactivex.disposables.CompositeDisposable

class AcademyPayDialog : BaseDialog() {


    /**
     * Must be assigned before the submit button is tapped, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var callBack: CallBack

    companion object {
        /**
         * The Bundle keys here must match the ones initView reads; note that zd is stored under
         * "intent_code".
         */
        fun newInstance(title: String, money: String, zd: Double, hasCard: Int): AcademyPayDialog {
            val f = AcademyPayDialog()
            val args = Bundle()
            args.putString("intent_info", money)
            args.putString("intent_title", title)
            args.putDouble("intent_code", zd)
            args.putInt("hasCard", hasCard)
            f.arguments = args
            return f
        }
    }

    private val mDisposables = CompositeDisposable()

    override fun getLayout(): Int = R.layout.dialog_pay_academy

    override fun onDestroy() {
        super.onDestroy()
        mDisposables.clear()
    }

    override fun initView(view: View) {

        view.findViewById<RelativeLayout>(R.id.rly_dialog_pay_bg).setOnClickListener { dismiss() }
        // The arguments are force-unwrapped, so the dialog must be created through newInstance.
        val zd = arguments!!.getDouble("intent_code", 0.0)
        val price = arguments!!.getString("intent_info")

        val hasCard = arguments!!.getInt("hasCard", 0)

        // A null price counts as 0.0. A price string that is not a number throws here.
        // This dialog has no per-way switches from the server, so every pay way is offered.
        view.findViewById<PayWayListView>(R.id.rlv_dialog_pay_ways).initAcademyData(zd, price?.toDouble() ?: 0.0, hasCard, pay_wechat = 1, pay_alipay = 1, pay_gold = 1)

        view.findViewById<TextView>(R.id.tv_dialog_pay_money).text = "¥${price?.toPrice()}"
        view.findViewById<TextView>(R.id.tv_dialog_pay_academy_title).text = "${arguments!!.getString("intent_title")}"
        view.findViewById<BottomView>(R.id.bly_dialog_pay_submit).setOnEventListener(object : BottomView.OnEventListener {
            override fun onBtnClick() {
                // find takes the first checked entry; when nothing is checked the callback
                // receives -1.
                callBack.onPayWaySelected(view.findViewById<PayWayListView>(R.id.rlv_dialog_pay_ways).getList().find { it.isCheck }?.payType
                        ?: -1)
                dismiss()
            }
        })
        // A tap on payType 3 is refused with a toast while zd is below the price, and the current
        // selection stays as it was. For example, zd 5.0 against price "9.9" gives 5.0 < 9.9, so
        // the toast shows.
        view.findViewById<PayWayListView>(R.id.rlv_dialog_pay_ways).listAdapter
                ?.setOnItemClickListener { _, _, position ->
                    if (view.findViewById<PayWayListView>(R.id.rlv_dialog_pay_ways)
                                    .getList()[position].payType == 3
                            && zd < (price?.toDouble() ?: 0.0)) {
                        (activity as BaseActivity<*>).showToast("您的知豆不足")
                        return@setOnItemClickListener
                    }
                    // Every entry is cleared before the tapped one is checked, so at most one
                    // payType can be returned on submit.
                    view.findViewById<PayWayListView>(R.id.rlv_dialog_pay_ways).getList().map {
                        it.isCheck = false
                    }
                    view.findViewById<PayWayListView>(R.id.rlv_dialog_pay_ways).getList()[position].isCheck = true
                    // Redraws the list so the new check marks appear.
                    view.findViewById<PayWayListView>(R.id.rlv_dialog_pay_ways).runSafeNotifyData()
                }
    }

    override fun onStart() {
        super.onStart()
        dialog!!.window!!.run {
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.bottom_dialog)
        }
    }

    interface CallBack {
        fun onPayWaySelected(payType: Int)
    }
}
