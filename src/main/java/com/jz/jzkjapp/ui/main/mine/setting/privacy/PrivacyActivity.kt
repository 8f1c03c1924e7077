/*
 * Shows a single personalised-push switch whose state is kept in LocalRemark under
 * "key_privacy_push". An empty or missing value means on, and any other stored value means off.
 * Turning it off needs confirmation in a dialog, while turning it on happens straight away.
 */
package com.jz.jzkjapp.ui.main.mine.setting.privacy

import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.local.LocalRemark
import com.jz.jzkjapp.widget.dialog.common.CommonStrongTipsDialog
import com.melrenia.des.extension.onClick
import kotlinx.android.synthetic.main.activity_privacy.*

/**
 *     desc   : 隐私设置
 */
class PrivacyActivity : BaseActivity<PrivacyPresenter>(), PrivacyView {
    override fun getLayout(): Int = R.layout.activity_privacy

    override fun loadPresenter(): PrivacyPresenter = PrivacyPresenter(this)

    override fun initViewAndData() {
        setNavBarTitle("隐私设置")
        // An unset key reads as the "" default, so new users start with the switch on.
        switch_privacy_push.isChecked = LocalRemark.getRemark("key_privacy_push", "").isEmpty()

        //点击开关
        v_switch.onClick {
            // When the switch is on, the tap only opens the dialog. The switch and the stored
            // value change only inside the right-button ("关闭") listener.
            if (switch_privacy_push.isChecked) {
                //弹窗提示，确认关闭后记录关闭状态
                CommonStrongTipsDialog.newInstance().setData("提示", "关闭后将无法推荐合适您的个性化内容",
                    leftBtnText = "再想想",
                    rightBtnText = "关闭",
                    rightBtnClickListener = {
                        switch_privacy_push.isChecked = false
                        LocalRemark.remark("close", "key_privacy_push")
                    }).show(supportFragmentManager)
            } else {
                switch_privacy_push.isChecked = true
                LocalRemark.remark("", "key_privacy_push")
            }
        }
    }
}
