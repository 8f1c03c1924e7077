/*
 * Runs the make-up check-in screen: it reads book, chapter and order type from the intent, asks
 * the presenter for the page data, and loads either the rule text or the tips, depending on
 * productType. The page bean stored by initSuccess enables the submit button, which opens
 * AcademyPayDialog. The chosen pay way is kept in payway, sent with submit, and read again in
 * submitSuccess to decide whether to call Alipay or WeChat or to finish at once. productType also
 * chooses how tips are formatted and what gotoSuccessPage shows.
 */
package com.jz.jzkjapp.ui.academy.mine.checkin.replenish

import android.os.Handler
import android.os.Looper
import android.text.Html
import android.view.View
import com.hjq.xtoast.XToast
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.model.AcademyRuleBean
import com.jz.jzkjapp.model.CheckinTipsBean
import com.jz.jzkjapp.model.PayParamsBean
import com.jz.jzkjapp.model.ReplenishPageBean
import com.jz.jzkjapp.ui.academy.manager.AcademyDataManager
import com.jz.jzkjapp.ui.main.mine.feedback.list.FeedbackListActivity
import com.jz.jzkjapp.utils.alipay.AliPayUtil
import com.jz.jzkjapp.utils.wechat.WeChatPayUtil
import com.jz.jzkjapp.widget.dialog.pay.AcademyPayDialog
import com.melrenia.des.extension.startAct
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewShow
import com.melrenia.des.listeners.PayResultListener
import com.jz.jzkjapp.extension.startResultAct
import kotlinx.android.synthetic.main.activity_replenish.*
import kotlinx.android.synthetic.main.layout_toast_vip_clock_in.view.*

class ReplenishActivity : BaseActivity<ReplenishPresenter>(), ReplenishView {
    var book_id = ""
    var chapter_id = ""
    // Stays -1 until the pay dialog reports a choice; submitSuccess branches on this field, not on
    // the response.
    var payway = -1
    // Null until initSuccess, so taps on submit before the page data arrives do nothing.
    var replenishPageBean: ReplenishPageBean? = null
    var order_type: Int = 0

    override fun loadPresenter() = ReplenishPresenter(this)

    override fun getLayout() = R.layout.activity_replenish

    override fun initViewAndData() {
        setNavBarTitle("补打卡")
        // Missing extras become empty strings and are still passed to init and submit.
        book_id = intent.getStringExtra("intent_book_id").orEmpty()
        chapter_id = intent.getStringExtra("intent_chapter_id").orEmpty()
        order_type = intent.getIntExtra("intent_type", 0)
        mPresenter.init(book_id, chapter_id)
        tv_replenish_submit.setOnClickListener {
            replenishPageBean?.let { bean ->
                val dialog = AcademyPayDialog.newInstance(
                    "补卡", bean.money, bean.my_gold, bean.has_card,
                    bean.pay_wechat, bean.pay_alipay, bean.pay_gold
                )
                dialog.callBack = object : AcademyPayDialog.CallBack {
                    override fun onPayWaySelected(p: Int) {
                        // Stored before submitting because submitSuccess needs it later to pick
                        // the payment path.
                        payway = p
                        // The loading dialog opened here is dismissed in gotoSuccessPage.
                        showLoadingDialog()
                        mPresenter.submit(book_id, chapter_id, payway, order_type)
                    }
                }
                dialog.show(supportFragmentManager)
            }
        }
        // The feedback link is shown only for productType "12".
        tv_replenish_feedback.viewShow(AcademyDataManager.getInstance().productType == "12")
        tv_replenish_feedback.setOnClickListener {
            startAct(FeedbackListActivity::class.java)
        }
        // productType "6" loads rule text as HTML; every other type loads the numbered tips list.
        if (AcademyDataManager.getInstance().productType == "6") {
            mPresenter.getMoreSchoolRepairRule()
        } else {
            mPresenter.getCheckinTips()
        }
    }

    override fun getTipsSuccess(t: CheckinTipsBean) {
        // For "6" the notices are joined one per line and parsed as HTML; otherwise they are
        // numbered, so ["a", "b"] becomes "1.a\n2.b", and trim drops the last newline.
        if (AcademyDataManager.getInstance().productType == "6") {
            var tips = ""
            t.repair_notice.forEach {
                tips += "$it\n"
            }
            tv_replenish_tip.text = Html.fromHtml(tips.trim())
        } else {
            var tips = ""
            t.repair_notice.forEachIndexed { index, s ->
                tips += "${index + 1}.$s\n"
            }
            tv_replenish_tip.text = tips.trim()
        }
    }

    override fun getRepairRuleSuccess(bean: AcademyRuleBean) {
        // A null content shows as empty text.
        tv_replenish_tip.text = Html.fromHtml(bean.content?.trim() ?: "")
    }

    // A tips failure leaves the tip area as it was.
    override fun getTipsFailure(msg: String) {

    }

    override fun initFailure(msg: String) {
        // Without page data the screen cannot submit, so it shows the message and closes.
        showToastAndFinish(msg)
    }

    override fun initSuccess(t: ReplenishPageBean) {
        this.replenishPageBean = t
        tv_replenish_date.text = t.date
    }

    override fun submitFailure(msg: String) {
        showToast(msg)
    }

    override fun submitSuccess(t: PayParamsBean) {
        // Codes 2 and 3 count as paid as soon as the request succeeds; 4 passes order_info to
        // Alipay and 6 passes the whole bean to WeChat, and each reaches gotoSuccessPage only on
        // SDK success.
        when (payway) {
            2 -> {
                gotoSuccessPage()
            }
            4 -> {
                AliPayUtil.instance.pay(this, t.order_info, object : PayResultListener {
                    override fun optSuccess() {
                        gotoSuccessPage()
                    }

                    override fun optFailure() {
                        // A failed Alipay payment only shows a toast; the screen stays open.
                        showToast("支付失败!")
                    }
                })
            }
            3 -> {
                gotoSuccessPage()
            }
            6 -> {
                WeChatPayUtil.getInstance().pay(this, t, object : PayResultListener {
                    override fun optSuccess() {
                        gotoSuccessPage()
                    }

                    override fun optFailure() {
                        showToast("支付失败!")
                    }
                })
            }
        }
    }

    fun gotoSuccessPage() {
        dismissLoadingDialog()
        // For "6" a custom toast lasts 3000 ms, and finish is delayed by the same 3000 ms so the
        // toast shows over this screen; other types close at once and open a result page.
        if (AcademyDataManager.getInstance().productType == "6") {
            showClockInSuccessToast()
            Handler(Looper.getMainLooper()).postDelayed({
                finish()
            }, 3000)
        } else {
            finish()
            // The result message uses the date text that initSuccess put on screen.
            startResultAct("补卡成功", "${tv_replenish_date.text}补卡成功", "")
        }
    }

    private fun showClockInSuccessToast() {
        // The 3000 ms duration matches the finish delay in gotoSuccessPage.
        val toast = XToast<XToast<*>>(this).setDuration(3000).setAnimStyle(android.R.style.Animation_Toast)
        val toastView: View = layoutInflater.inflate(R.layout.layout_toast_vip_clock_in, null)
        toastView.tv_toast_vip_clock_in_title.text = "补卡成功"
        // Only the title is shown; the message line is hidden.
        toastView.tv_toast_vip_clock_in_msg.viewGone()
        toast.setView(toastView).show()
    }
}
