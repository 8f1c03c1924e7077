/*
 * Shows the user's scholarship balance and, depending on the academy product type, either a
 * withdraw button or a link to the wallet. The presenter fetches the data each time the screen
 * resumes. The result arrives in initSuccess, which fills the text views and keeps the bean in
 * myScholarshipBean. A failed fetch shows the message and closes the screen. submitSuccess opens a
 * share dialog built from the share bean's app name and link.
 */
package com.jz.jzkjapp.ui.academy.mine.scholarship

import android.text.Html
import android.text.style.ClickableSpan
import android.view.View
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.model.AcademyShareBean
import com.jz.jzkjapp.model.MyScholarshipBean
import com.jz.jzkjapp.ui.academy.manager.AcademyDataManager
import com.jz.jzkjapp.ui.academy.mine.scholarship.withdraw.ScholarshipWithdrawActivity
import com.jz.jzkjapp.ui.main.mine.wallet.MineWalletActivity
import com.jz.jzkjapp.widget.dialog.share.ShareDialog
import com.jz.jzkjapp.extension.setSpan
import com.melrenia.des.extension.startAct
import com.melrenia.des.extension.viewShow
import com.melrenia.des.extension.viewVisible
import kotlinx.android.synthetic.main.activity_scholarship.*

class ScholarshipActivity : BaseActivity<ScholarshipPresenter>(),
    ScholarshipView {

    override fun loadPresenter(): ScholarshipPresenter = ScholarshipPresenter(this)

    override fun initViewAndData() {
        setNavBarTitle("奖学金")

        tv_scholarship_withdraw.setOnClickListener {
            // The alpha doubles as the enabled flag. initSuccess sets it to 1 only when
            // withdraw_status is 1 and to 0.5 otherwise, so taps on the dimmed button do nothing.
            if (it.alpha == 1f) startAct(ScholarshipWithdrawActivity::class.java)
        }
    }

    override fun onResume() {
        super.onResume()
        // Fetching here rather than in initViewAndData reloads the balance on every resume,
        // including after coming back from the withdraw screen.
        mPresenter.getInfo()
    }


    override fun initFailure(msg: String?) {
        // Without data there is nothing to show, so the message is toasted and the screen closes.
        showToastAndFinish(msg)
    }

    override fun initSuccess(t: MyScholarshipBean) {
        myScholarshipBean = t
        tv_scholarship_msg.text = t.msg_top
        tv_scholarship_money.text = t.deposit.toString()
        // The tips line is hidden when the text is null or empty.
        tv_scholarship_tips.viewShow(!t.text.isNullOrEmpty())
        tv_scholarship_tips.text = t.text

        // Product type "6" gets the withdraw flow with the server's HTML explanation. Any other
        // type gets a clickable span that leads to the wallet instead.
        if (AcademyDataManager.instance.productType == "6") {
            // A null explain falls back to an empty string, so fromHtml always receives a non-null
            // argument.
            tv_scholarship_remind.text = Html.fromHtml(t.explain ?: "")
            tv_scholarship_withdraw.viewVisible()

            if (t.withdraw_status == 1) {
                tv_scholarship_withdraw.alpha = 1f
            } else tv_scholarship_withdraw.alpha = 0.5f

        } else {
            // The span is tied to the given text and coloured; its click opens the wallet screen.
            tv_scholarship_remind.setSpan(
                "前往简知零钱",
                R.color.color_00C8C8,
                true, object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        startAct(MineWalletActivity::class.java)
                    }
                }
            )
        }
    }

    override fun submitFailure(msg: String) {
        showToast(msg)
    }

    override fun submitSuccess(t: AcademyShareBean) {
        dismissLoadingDialog()
        ShareDialog
            .newInstance()
            .setShareType(12)
            .setShareLink(
                t.jz_app_name,
                link = t.share_h5_link
            )
            .show(
                supportFragmentManager
            )
    }

    // This is reassigned on every successful fetch. Reading it before the first initSuccess throws
    // UninitializedPropertyAccessException.
    lateinit var myScholarshipBean: MyScholarshipBean

    override fun getLayout(): Int = R.layout.activity_scholarship

}
