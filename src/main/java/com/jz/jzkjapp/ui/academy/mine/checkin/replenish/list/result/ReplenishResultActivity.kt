/*
 * Shows the make-up check-in success screen for a date passed in by the caller, with one button
 * that opens the peas shop and one that closes the screen.
 */
package com.jz.jzkjapp.ui.academy.mine.checkin.replenish.list.result

import android.widget.TextView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.extension.startActByAuth
import com.jz.jzkjapp.ui.academy.peas.shop.PeasShopMainActivity

class ReplenishResultActivity : BaseActivity<ReplenishResultPresenter>(),
    ReplenishResultView {
    override fun getLayout(): Int {
        return R.layout.activity_replenish_result
    }

    override fun loadPresenter(): ReplenishResultPresenter {
        return ReplenishResultPresenter(this)
    }

    override fun initViewAndData() {
        setNavBarTitle("补卡成功")
        // The caller must put the date string under the intent_info extra; it is placed before the
        // success text below.
        val date = intent.getStringExtra("intent_info")
        findViewById<TextView>(R.id.tv_replenish_result_goto_peashop).apply {
            setOnClickListener {
                this@ReplenishResultActivity.startActByAuth(
                    PeasShopMainActivity::class.java
                )
            }
        }
        findViewById<TextView>(R.id.tv_replenish_result_date).text = "$date"+"补卡成功"

        findViewById<TextView>(R.id.tv_replenish_result_back).apply {
            // Back only finishes this activity, returning to whatever started it.
            setOnClickListener { finish() }
        }
    }

}
