/*
 * Shows the cancellation result. During setup it calls the application's logout at once, not on a
 * tap. The OK button, the nav bar back arrow and the system back key all end by starting
 * MainActivity.
 */
package com.jz.jzkjapp.ui.main.mine.setting.account.cancellation

import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.TApplication
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.ui.main.MainActivity
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.startAct
import kotlinx.android.synthetic.main.activity_unregister_success.*

class UnRegisterSuccessActivity : BaseActivity<UnRegisterPresenter>() {

    override fun getLayout() = R.layout.activity_unregister_success

    override fun loadPresenter() = UnRegisterPresenter()

    override fun initViewAndData() {
        setNavBarTitle("注销结果")
        // The back arrow goes through onBackPressed, so it behaves exactly like the system back
        // key.
        getNavigationBar().setNavBarBackListener {
            onBackPressed()
        }
        TApplication.getInstance().logout()
        tv_unregister_success_ok.onClick {
            this@UnRegisterSuccessActivity.startAct(MainActivity::class.java)
        }
    }

    override fun onBackPressed() {
        // The default back handling runs first, and MainActivity is started after it.
        super.onBackPressed()
        startAct(MainActivity::class.java)
    }
}
