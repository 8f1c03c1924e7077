/*
 * Shows the graded analysis of a finished test. The intent's isHomeWork flag picks homework mode
 * or final-exam mode, and that choice sets the bar title and which presenter load runs behind the
 * loading page. The presenter answers through initSuccess or initFailure. On success the question
 * list, stage, chapter and score are filled in and the share dialog opens. The loaded bean is kept
 * so the transcript button can reopen that dialog later.
 */
package com.jz.jzkjapp.ui.test.analyze

import android.text.style.AbsoluteSizeSpan
import androidx.core.widget.NestedScrollView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.model.TestAnalyzeBean
import com.jz.jzkjapp.utils.TextUtils
import com.jz.jzkjapp.widget.dialog.share.ShareDialog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.melrenia.des.extension.dpToPx
import kotlinx.android.synthetic.main.activity_test_analyze.*

/**
 * @describe 测验解析
 */
class TestAnalyzeActivity : BaseActivity<TestAnalyzePresenter>(), TestAnalyzeView {
    private var product_id = ""
    private var chapter_id = ""

    var isHomeWork = false

    // Stays null until initSuccess runs, so the transcript button does nothing before data
    // arrives.
    private var testAnalyzeBean: TestAnalyzeBean? = null

    override fun getLayout(): Int = R.layout.activity_test_analyze

    override fun loadPresenter() = TestAnalyzePresenter(this)

    override fun initViewAndData() {
        isHomeWork = intent.getBooleanExtra("isHomeWork", false)
        // A missing extra becomes an empty string, and that empty string is still passed to the
        // presenter.
        product_id = intent.getStringExtra("intent_product_id") ?: ""

        showLoadingPage()

        if (isHomeWork) {
            initBar("作业解析")

            // Read only in homework mode; for the final exam it stays empty and is never sent.
            chapter_id = intent.getStringExtra("intent_chapter_id") ?: ""
            mPresenter.initHomeworkData(product_id, chapter_id)

        } else {
            initBar("毕业会考")
            mPresenter.initFinalExamData(product_id)

        }

        tv_test_analyze_show_transcript.setOnClickListener {
            testAnalyzeBean?.let {
                ShareDialog.newInstance().setShareType(2).apply {
                    isShowSaveImg = true
                    bean = it
                    show(supportFragmentManager)
                }
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        tv_test_analyze_back.setOnClickListener {
            finish()

            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // Passes only the vertical offset to the navbar, which reacts using the offsetStart and
        // offsetEnd values set in initBar.
        sv_test_analyze.setOnScrollChangeListener { _: NestedScrollView, _: Int, scrollY: Int, _: Int, _: Int ->
            ll_navbar.scrollViewScrolled(scrollY)
        }
    }

    private fun initBar(bt: String) {
        ll_navbar.initBar(this)
        ll_navbar.defaultNavigationBarState()
        ll_navbar.setTitle(bt)
        // The title is fixed here, so scrolling does not change it.
        ll_navbar.setTitleIsChangeWithScroll(false)
        ll_navbar.setScrollBgColor(R.color.white)

        ll_navbar.offsetStart = 0
        ll_navbar.offsetEnd = 30

    }

    override fun initFailure(msg: String) {
        // A load failure shows the message and closes the screen, with no retry.
        showToastAndFinish(msg)
    }

    override fun initSuccess(t: TestAnalyzeBean) {
        testAnalyzeBean = t

        dismissLoadingPage()

        // Clearing before addAll makes a repeated success replace the list instead of appending to
        // it.
        rlv_test_list.clean()
        rlv_test_list.addAll(t.explain)
        rlv_test_list.update()

        // The "阶段：" prefix is passed along with color_999999 as the part to style, separately from
        // the camp name.
        tv_test_analyze_stage.text = TextUtils.getSpan(
            "阶段：${t.camp_name}",
            "阶段：",
            R.color.color_999999, false, null
        )
        tv_test_analyze_chapter.text =
            TextUtils.getSpan("章节：${t.task_name}", "章节：", R.color.color_999999, false, null)

        // Only the "分" suffix gets the 20dp absolute size. For example, a score of 85 renders as
        // "85分" with just "分" resized.
        tv_test_analyze_score.text = TextUtils.getMultiSpannableText(
            "${t.score}分",
            TextUtils.StrStyleParam("分", AbsoluteSizeSpan(20f.dpToPx()))
        )

        // The share dialog opens automatically after every successful load, with the same setup as
        // the transcript button.
        ShareDialog.newInstance().setShareType(2).apply {
            isShowSaveImg = true
            bean = testAnalyzeBean
            show(supportFragmentManager)
        }
    }

}
