/*
 * Shows the about screen with the app version, links to the policy pages, the account-cancellation
 * and withdrawal entries, and the logo. initViewAndData wires every click handler first and then
 * asks AboutPresenter for the cancellation content. The presenter hands the reply back through
 * onGetCancellationSuccess, which stores the page URL in a field that the cancellation tap reads
 * later. Until that reply arrives, or if the request fails, the URL stays empty and tapping
 * cancellation does nothing.
 */
package com.jz.jzkjapp.ui.main.mine.setting.about

import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.config.RunEnvironmentConfig
import com.jz.jzkjapp.common.local.LocalRemark
import com.jz.jzkjapp.extension.startAct
import com.jz.jzkjapp.extension.startH5Act
import com.jz.jzkjapp.model.AccountCancellationBean
import com.jz.jzkjapp.ui.DebugActivity
import com.jz.jzkjapp.ui.main.mine.setting.account.cancellation.AccountCancellationActivity
import com.jz.jzkjapp.ui.main.mine.setting.privacy.PermissionWithdrawActivity
import com.jz.jzkjapp.ui.main.mine.setting.privacy.PrivacyWithdrawActivity
import com.melrenia.des.extension.load
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.viewShow
import com.melrenia.des.utils.SystemUtil
import kotlinx.android.synthetic.main.activity_about.*

/**
 *  desc   : 关于我们
 */
class AboutActivity : BaseActivity<AboutPresenter>(), AboutView {

    // Stays empty until onGetCancellationSuccess sets it. The click handler checks for emptiness,
    // so taps made before the response arrives are ignored.
    private var cancel_account_page_url:String = ""

    override fun getLayout(): Int = R.layout.activity_about

    override fun loadPresenter(): AboutPresenter = AboutPresenter(this)

    override fun initViewAndData() {
        setNavBarTitle("关于我们")
        //版本
        tv_about_version.text = "当前版本：${SystemUtil.getAppVersionInfo(this)?.versionName ?: ""}"

        // The cancellation entry is shown only for a logged-in user, and this check runs once when
        // the screen is set up.
        tv_account_cancellation.viewShow(LocalRemark.isLogin)
        //隐私政策
        tv_about_privacy_agreement.setOnClickListener {
            startH5Act("《隐私政策》", RunEnvironmentConfig.h5PrivacyAgreement)
        }
        //用户协议
        tv_about_user_agreement.setOnClickListener {
            startH5Act("《用户服务协议》", RunEnvironmentConfig.h5UserAgreement)
        }

        tv_account_privacy_summary.setOnClickListener {
            startH5Act("简知APP隐私政策（摘要）", RunEnvironmentConfig.h5PrivacyAgreementWit)
        }

        tv_account_cancellation.onClick {
            // In release mode the native cancellation screen gets the URL; in any other mode the
            // same URL opens in a generic H5 page.
            if (cancel_account_page_url.isNotEmpty()) {
                //是否是release
                if (LocalRemark.isReleaseMode(this)) {
                    AccountCancellationActivity.start(this, cancel_account_page_url)
                } else {
                    startH5Act("注销账号", cancel_account_page_url)
                }
            }
        }

        tv_account_withdraw_privacy_summary.onClick {
            startAct(PrivacyWithdrawActivity::class.java)
        }

        tv_account_withdraw_permission.onClick {
            startAct(PermissionWithdrawActivity::class.java)
        }

        //logo
        iv_about_logo.load(R.mipmap.icon_about_logo, 15)
        // The debug entry is attached only in the dev environment; elsewhere tapping the logo has
        // no handler.
        if (RunEnvironmentConfig.isDevEnvironment) {
            iv_about_logo.onClick {
                startAct(DebugActivity::class.java)
            }
        }
        // The request is sent after all listeners exist, and its result comes back asynchronously
        // through onGetCancellationSuccess.
        mPresenter.getCancelAccountContent()
    }

    override fun onGetCancellationSuccess(bean: AccountCancellationBean) {
        // A null URL is stored as an empty string, which keeps the cancellation tap inactive.
        cancel_account_page_url = bean.cancel_account_page_url ?: ""
    }
}
