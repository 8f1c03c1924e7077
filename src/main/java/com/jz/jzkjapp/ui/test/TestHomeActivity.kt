/*
 * Shows the start page of a graduation exam for one product. It reads the product id from the
 * intent, asks TestHomePresenter for the exam details, and fills in the title, the HTML rule text
 * and the user's nickname when initSuccess is called back. The is_exam flag picks which buttons
 * are shown, and every button passes the same product id on to the next screen.
 */
package com.jz.jzkjapp.ui.test

import android.os.Bundle
import android.text.Html
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.model.TextHomeDetailBean
import com.jz.jzkjapp.ui.test.analyze.TestAnalyzeActivity
import com.melrenia.des.extension.startAct
import com.melrenia.des.extension.viewShow
import kotlinx.android.synthetic.main.activity_test_home.*

/**
 * 功能：测试首页
 */
class TestHomeActivity : BaseActivity<TestHomePresenter>(), TestHomeView {

    var id = ""

    override fun loadPresenter(): TestHomePresenter = TestHomePresenter(this)

    override fun getLayout(): Int =
        R.layout.activity_test_home

    override fun initViewAndData() {
        setNavBarTitle("毕业会考")
        showLoadingDialog(false)
        // A missing extra becomes an empty id, which is still sent to the presenter and passed on
        // to later screens.
        id = intent.getStringExtra("intent_product_id") ?: ""


        mPresenter.initData(id)

        tv_test_home_goto_test.setOnClickListener {
            gotoTest()
        }
        tv_test_home_test_again.setOnClickListener {
            gotoTest()
        }
        tv_test_home_goto_analyze.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("intent_product_id", id)
            bundle.putBoolean("isHomeWork", false)
            startAct(TestAnalyzeActivity::class.java, bundle)
        }

    }

    fun gotoTest(){
        // This screen finishes before the question list starts, so pressing back from the test
        // does not return here.
        finish()
        val bundle = Bundle()
        bundle.putString("intent_product_id", id)
        bundle.putBoolean("isHomeWork", false)
        startAct(TestListActivity::class.java, bundle)
    }

    override fun initFailure(msg: String?) {
        showToastAndFinish(msg)
    }

    override fun initSuccess(t: TextHomeDetailBean) {
        dismissLoadingDialog()
        tv_test_home_title.setText(t.name)
        tv_test_home_rule.setText(Html.fromHtml(t.test_rule))
        LocalBeanInfo.getUserMainInfo()?.apply {
            user_info?.apply {
                tv_test_home_username.setText(nickname)
            }
        }

        // An is_exam value of 0 shows only the start button and 1 shows only the already-tested
        // block with the retake and analysis buttons.
        tv_test_home_goto_test.viewShow(t.is_exam == 0)
        lly_test_home_had_tested.viewShow(t.is_exam == 1)


    }


}
