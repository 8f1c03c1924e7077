/*
 * Shows the result of a finished homework or final exam. It reads its three launch extras, fills
 * placeholder texts, then asks TestAnalyzePresenter for the analysis and rewrites the name and
 * score line when it arrives. It implements TestAnalyzeView so it can reuse the analysis page's
 * presenter, and its one button forwards the same extras to TestAnalyzeActivity.
 */
package com.jz.jzkjapp.ui.test

import android.os.Bundle
import android.widget.TextView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.extension.startAct
import com.jz.jzkjapp.model.TestAnalyzeBean
import com.jz.jzkjapp.ui.test.analyze.TestAnalyzeActivity
import com.jz.jzkjapp.ui.test.analyze.TestAnalyzePresenter
import com.jz.jzkjapp.ui.test.analyze.TestAnalyzeView
import com.melrenia.des.extension.viewShow

/**
 * 已完成作业（或毕业会考）的结果：作业名与得分，按钮进入题目解析。
 * 启动参数与解析页相同：isHomeWork、intent_product_id、intent_chapter_id。
 */
class TestResultActivity : BaseActivity<TestAnalyzePresenter>(), TestAnalyzeView {

    private var isHomeWork = false
    private var productId = ""
    private var chapterId = ""

    override fun getLayout(): Int = R.layout.activity_result

    override fun loadPresenter(): TestAnalyzePresenter = TestAnalyzePresenter(this)

    override fun initViewAndData() {
        isHomeWork = intent.getBooleanExtra("isHomeWork", false)
        productId = intent.getStringExtra("intent_product_id") ?: ""
        chapterId = intent.getStringExtra("intent_chapter_id") ?: ""
        // The placeholder text shows until initSuccess replaces it, and it is kept if the loaded
        // name turns out empty.
        setNavBarTitle(if (isHomeWork) "作业结果" else "会考结果")
        findViewById<TextView>(R.id.tv_result_msg).text = if (isHomeWork) "你已完成本节作业" else "你已完成毕业会考"
        // The description stays hidden until data arrives, so a failed load shows no score line.
        findViewById<TextView>(R.id.tv_result_des).viewShow(false)
        findViewById<TextView>(R.id.tv_result_close).run {
            text = "查看解析"
            setOnClickListener { openAnalyze() }
        }
        // The loading page stays up until initSuccess or initFailure dismisses it.
        showLoadingPage()
        if (isHomeWork) {
            mPresenter.initHomeworkData(productId, chapterId)
        } else {
            mPresenter.initFinalExamData(productId)
        }
    }

    private fun openAnalyze() {
        val bundle = Bundle()
        bundle.putBoolean("isHomeWork", isHomeWork)
        bundle.putString("intent_product_id", productId)
        bundle.putString("intent_chapter_id", chapterId)
        startAct(TestAnalyzeActivity::class.java, bundle)
        // Finishing here means that pressing back on the analysis page skips this screen.
        finish()
    }

    /** 作业名 / 训练营名与得分；无分数（"0"、"无"或不计分）时只显示名称。 */
    override fun initSuccess(t: TestAnalyzeBean) {
        dismissLoadingPage()
        // task_name wins unless it is null or empty; then camp_name is used, then an empty string.
        val name = t.task_name.takeUnless { it.isNullOrEmpty() } ?: t.camp_name ?: ""
        if (name.isNotEmpty()) {
            findViewById<TextView>(R.id.tv_result_msg).text = name
        }
        val score = t.score
        // For example, must_comment 1 with score 85 shows 得分：85. A score of 0, 无 or empty, or
        // must_comment 0, shows the question count from explain instead.
        val hasScore = t.must_comment != 0 && !score.isNullOrEmpty() && score != "0" && score != "无"
        findViewById<TextView>(R.id.tv_result_des).run {
            text = if (hasScore) "得分：$score" else "已完成，共 ${t.explain.size} 题"
            viewShow(true)
        }
    }

    override fun initFailure(msg: String) {
        dismissLoadingPage()
        showToast(msg)
    }
}
