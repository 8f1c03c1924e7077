/*
 * Screen for withdrawing consent to the privacy policy. The checkbox switches the withdraw
 * button's enabled state. Pressing the button clears local records, logs out, asks the system to
 * kill the package's background processes, and relaunches the app through its launch intent. The
 * description text is turned into spans so that two phrases in it open the user agreement and
 * privacy policy web pages. Both phrases use the same blue colour, with no underline and no tap
 * highlight.
 */
package com.jz.jzkjapp.ui.main.mine.setting.privacy

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.TApplication
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.config.RunEnvironmentConfig
import com.jz.jzkjapp.common.local.LocalRemark
import com.jz.jzkjapp.extension.startH5Act
import com.jz.jzkjapp.utils.TextUtils
import kotlinx.android.synthetic.main.activity_privacy_withdraw.*

/**
 *  Description:撤回隐私协议
 */
class PrivacyWithdrawActivity : BaseActivity<BasePresenter>() {
    override fun loadPresenter() = object : BasePresenter() {}
    override fun getLayout() = R.layout.activity_privacy_withdraw

    override fun initViewAndData() {
        setNavBarTitle("撤回同意隐私政策")

        // Local data is cleared and the user is logged out before the relaunch, so the new task
        // does not start from the old session.
        tv_activity_privacy_withdraw_allow.setOnClickListener {
            //清除缓存
            LocalRemark.clearAll()
            //退出登录
            TApplication.instance.logout()
            //杀掉后台
            (getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).killBackgroundProcesses("com.jz.jzkjapp")
            //重启app
            restartApp(this)
        }
        //勾选后才能撤回
        cb_activity_privacy_withdraw_permission.setOnCheckedChangeListener { _, isChecked ->
            tv_activity_privacy_withdraw_allow.isEnabled = isChecked
        }

        //设置文本和部分点击效果
        tv_activity_privacy_withdraw_desc.text =
            TextUtils.getMultiSpannableText(
                tv_activity_privacy_withdraw_desc.text.toString(),
                TextUtils.StrStyleParam("《用户服务协议》", object : ClickableSpan() {
                    // Opens the user agreement page and uses the tapped phrase as the page title.
                    override fun onClick(widget: View) {
                        startH5Act(this@PrivacyWithdrawActivity, "《用户服务协议》", RunEnvironmentConfig.h5UserAgreement)
                    }

                    // ClickableSpan underlines its text by default. Clearing the underline and
                    // using a transparent background leaves only the ForegroundColorSpan colour
                    // visible.
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false
                        ds.isLinearText = false
                        ds.bgColor = resources.getColor(R.color.transparent)
                    }
                }, ForegroundColorSpan(Color.parseColor("#1657D9"))),
                TextUtils.StrStyleParam("《用户隐私政策》", object : ClickableSpan() {
                    // Opens the privacy policy page with the same styling rules as the agreement
                    // link above.
                    override fun onClick(widget: View) {
                        startH5Act(this@PrivacyWithdrawActivity, "《用户隐私政策》", RunEnvironmentConfig.h5PrivacyAgreement)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false
                        ds.isLinearText = false
                        ds.bgColor = resources.getColor(R.color.transparent)
                    }
                }, ForegroundColorSpan(Color.parseColor("#1657D9")))
            )
        // Without a transparent highlight, the TextView would flash a selection colour over a link
        // when it is tapped.
        tv_activity_privacy_withdraw_desc.highlightColor = resources.getColor(R.color.transparent)
        // ClickableSpan.onClick only fires when the TextView uses LinkMovementMethod.
        tv_activity_privacy_withdraw_desc.movementMethod = LinkMovementMethod.getInstance()

    }

    /**
     * 重启app
     */
    private fun restartApp(context: Context) {
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
        // NEW_TASK together with CLEAR_TASK removes the existing activity stack, so the launcher
        // activity starts with no back stack.
        intent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(intent)
    }
}
