/*
 * Hosts the VIP page. start launches it through startActByAuth on the Activity that getActivity
 * finds from the given context. initViewAndData then sets a black status bar with light icons,
 * styles the title bar and places a JzVipFragment built with false into fl_jz_vip. The presenter
 * is an empty anonymous BasePresenter.
 */
package com.jz.jzkjapp.ui.jzvip

import android.content.Context
import androidx.core.content.ContextCompat
import com.gyf.immersionbar.ImmersionBar
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.extension.getActivity
import com.jz.jzkjapp.extension.startActByAuth
import com.jz.jzkjapp.widget.view.page.utils.getStatusBarHeight
import com.jz.jzkjapp.widget.view.vip.JzVipTitleBar
import kotlinx.android.synthetic.main.activity_jz_vip.*

class JzVipActivity : BaseActivity<BasePresenter>() {
    companion object {
        /**
         * 简知VIP
         */
        @JvmStatic
        fun start(context: Context?) {
            // A null context, or one for which getActivity yields null, makes this call do
            // nothing.
            context?.getActivity()?.startActByAuth(JzVipActivity::class.java)
        }
    }

    override fun getLayout(): Int = R.layout.activity_jz_vip

    override fun loadPresenter(): BasePresenter {
        return object : BasePresenter(){}
    }

    override fun initViewAndData() {
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(false)
            statusBarColor(R.color.black)
            init()
        }
        jz_vip_title_bar.setTitle("简知VIP")
        jz_vip_title_bar.setBackgroundColor(ContextCompat.getColor(this, R.color.black))
        jz_vip_title_bar.tintColor(R.color.white)
        // Top padding equal to the status bar height keeps the title bar's content below the
        // status bar.
        jz_vip_title_bar.setPadding(0, getStatusBarHeight(this), 0, 0)
        jz_vip_title_bar.setOnBackListener {
            finish()
        }
        // commitAllowingStateLoss lets the replace run even after state was saved.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_jz_vip, JzVipFragment.newInstance(false))
            .commitAllowingStateLoss()
    }
}
