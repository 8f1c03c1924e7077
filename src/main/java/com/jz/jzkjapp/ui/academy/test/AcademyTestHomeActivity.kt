/*
 * Shows the weekly test home screen for one book chapter and sends the user either to take the
 * test or to review its result. start packs the book and chapter ids into a bundle.
 * initViewAndData reads them back, asks the presenter for the test home data and wires the two
 * buttons. When the data arrives, initSuccess fills in the title, school, numbered rules and name,
 * and shows one button according to exam_status. A load failure shows a toast and closes the
 * screen.
 */
package com.jz.jzkjapp.ui.academy.test

import android.content.Context
import android.os.Bundle
import android.widget.TextView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.extension.startAct
import com.jz.jzkjapp.model.AcademyTestHomeBean
import com.jz.jzkjapp.ui.academy.test.detail.TestDetailActivity
import com.jz.jzkjapp.ui.academy.test.result.TestResultActivity
import com.melrenia.des.extension.startAct
import com.melrenia.des.extension.viewShow

class AcademyTestHomeActivity : BaseActivity<AcademyTestHomePresenter>(), AcademyTestHomeView {
    companion object {
        /**
         * A null context does nothing. The bundle keys match the ones read in initViewAndData and
         * written again in gotoTest.
         */
        fun start(context: Context?, bookId: String, chapterId: String) {
            context?.let {
                val bundle = Bundle()
                bundle.putString("intent_book_id", bookId)
                bundle.putString("intent_chapter_id", chapterId)
                it.startAct(AcademyTestHomeActivity::class.java, bundle)
            }
        }
    }

    lateinit var testHomeBean: AcademyTestHomeBean
    /**
     * Chinese numerals indexed by value; rules are numbered from index 1 onward.
     */
    val numArray = listOf('零', '一', '二', '三', '四', '五', '六', '七', '八', '九')
    var bookId = ""
    var chapterId = ""

    override fun initSuccess(data: AcademyTestHomeBean) {
        testHomeBean = data

        findViewById<TextView>(R.id.tv_test_home_title).text = data.book
        findViewById<TextView>(R.id.tv_test_home_school_name).text = data.school

        var ruleContent = ""
        // Each rule adds a newline, its numeral and the text. For example, ["A","B"] builds
        // "\n一、A\n二、B", and trim then drops the leading newline. A null rule list leaves the text
        // empty.
        data.rule?.forEachIndexed { i, s ->
            ruleContent += ("\n" + numArray[i + 1] + "、" + s)
        }
        findViewById<TextView>(R.id.tv_test_home_rule).text = ruleContent.trim()

        val userInfoBean = LocalBeanInfo.getUserMainInfo()
        // The name from the loaded data is set only when a locally stored user with user_info
        // exists.
        if (userInfoBean != null && userInfoBean.user_info != null) {
            findViewById<TextView>(R.id.tv_test_home_username).text = data.name
        }

        // exam_status 0 shows the take-test button and 1 shows the analysis button. Any other
        // value passes false to both.
        findViewById<TextView>(R.id.tv_test_home_goto_test).viewShow(data.exam_status == 0)
        findViewById<TextView>(R.id.tv_test_home_goto_analyze).viewShow(data.exam_status == 1)
    }

    override fun initFailure(msg: String) {
        showToastAndFinish(msg)
    }

    override fun loadPresenter(): AcademyTestHomePresenter {
        return AcademyTestHomePresenter(this)
    }

    override fun getLayout(): Int {
        return R.layout.activity_academy_test_home
    }

    override fun initViewAndData() {
        setNavBarTitle("周测")
        // Missing extras fall back to empty strings, which are still sent to the presenter.
        bookId = intent.getStringExtra("intent_book_id") ?: ""
        chapterId = intent.getStringExtra("intent_chapter_id") ?: ""
        mPresenter.initData(bookId, chapterId)

        findViewById<TextView>(R.id.tv_test_home_goto_test).setOnClickListener {
            gotoTest()
        }
        findViewById<TextView>(R.id.tv_test_home_goto_analyze).setOnClickListener {
            TestResultActivity.start(this, bookId, chapterId)
        }
    }

    fun gotoTest() {
        // This screen finishes before TestDetailActivity opens, so going back from the test does
        // not return here.
        finish()
        val bundle = Bundle()
        bundle.putString("intent_book_id", bookId)
        bundle.putString("intent_chapter_id", chapterId)
        startAct(TestDetailActivity::class.java, bundle)
    }
}
