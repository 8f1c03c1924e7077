/*
 * Runs one question sheet in one of two modes, chosen by the isHomeWork intent flag: chapter
 * homework, which uses the product and chapter ids, or the final exam, which uses only the product
 * id. After it sets up the title bar and an empty NewTestListAdapter, it asks TestListPresenter
 * for the questions, and initSuccess fills the list and records an exam-start analytics event. On
 * submit it collects one answer per question and refuses to send if any is unanswered. After a
 * successful submission it replaces itself with TestAnalyzeActivity, carrying the same ids.
 */
package com.jz.jzkjapp.ui.test

import android.os.Bundle
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.sensors.SensorsAnalyticsEvent
import com.jz.jzkjapp.model.BaseCommonBean
import com.jz.jzkjapp.model.TestListBean
import com.jz.jzkjapp.model.TestSubmitBean
import com.jz.jzkjapp.ui.adapter.NewTestListAdapter
import com.jz.jzkjapp.ui.test.analyze.TestAnalyzeActivity
import com.jz.jzkjapp.widget.view.ImmersionTitleView
import com.melrenia.des.extension.addDivider
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.startAct
import kotlinx.android.synthetic.main.activity_test_list.*
import org.json.JSONObject

class TestListActivity : BaseActivity<TestListPresenter>(), TestListView {

    private lateinit var immersionTitleView: ImmersionTitleView

    var isHomeWork = false
    private var product_id = ""
    private var chapter_id = ""


    override fun loadPresenter(): TestListPresenter =TestListPresenter(this)

    override fun getLayout(): Int =R.layout.activity_test_list

    /**
     * Must run after isHomeWork is read from the intent, because the title depends on it.
     */
    private fun initBar(){
        immersionTitleView = findViewById(R.id.ll_navbar)
        immersionTitleView.initBar(this)
        immersionTitleView.defaultNavigationBarState()
        if (isHomeWork) {
            immersionTitleView.setTitle("课后作业")
        }else {
            immersionTitleView.setTitle("毕业会考")
        }
        immersionTitleView.setTitleIsChangeWithScroll(false)
        immersionTitleView.setScrollBgColor(R.color.white)
        immersionTitleView.offsetStart = 0
        immersionTitleView.offsetEnd = 30
    }

    override fun initViewAndData() {
        isHomeWork = intent.getBooleanExtra("isHomeWork",false)

        initBar()

        //获取id
        product_id = intent.getStringExtra("intent_product_id") ?: ""

        initList()


        addListener()

        if (isHomeWork) {
            // chapter_id is read only in homework mode; in exam mode it stays empty but is still
            // put into the bundle for the analysis screen.
            chapter_id = intent.getStringExtra("intent_chapter_id") ?: ""
            mPresenter.initHomeworkData(product_id,chapter_id)
        }else {
            mPresenter.initFinalExamData(product_id)

        }
    }

    private fun addListener(){
        sv_activity_test_list.setOnScrollChangeListener { _, _, scrollY, _, _ ->

            immersionTitleView.scrollViewScrolled(scrollY)
        }


        bly_test_list_submit.onClick{
            // Answers are collected in adapter order, one TestSubmitBean per question, with the
            // question id converted to a string.
            val mutableListOf = mutableListOf<TestSubmitBean>()
            (rlv_test_list.adapter as? NewTestListAdapter)?.apply {
                data?.forEach {
                    val submit = TestSubmitBean()
                    submit.id = "${it.id}"
                    // Types 1 and 4 send the selected value and type 2 sends the typed
                    // user_answer; any other type is added with only its id set.
                    when (it.type) {
                        1, 4 -> {
                            val isNull = it.selected.isNullOrEmpty()
                            if (isNull) {
                                showToast("亲,你的题目还没做完哦~")
                                // Returning from the click lambda cancels the whole submission at
                                // the first unanswered question, before the loading dialog
                                // appears.
                                return@onClick
                            }
                            submit.selected = it.selected
                        }
                        2 -> {
                            val isNull = it.user_answer.isNullOrEmpty()
                            if (isNull) {
                                showToast("亲,你的题目还没做完哦~")
                                return@onClick
                            }
                            submit.answer = it.user_answer
                        }
                    }
                    mutableListOf.add(submit)
                }
            }

            //开始提交
            showLoadingDialog()
            // With isHomeWork true, product p and chapter c, the homework endpoint gets the
            // answers plus both ids; otherwise only p goes with them.
            if (isHomeWork) {
                mPresenter.submitHomework(mutableListOf,product_id,chapter_id)
            }else {
                mPresenter.submitFinancingExam(mutableListOf,product_id)
            }
        }

    }


    private fun initList() {
        rlv_test_list.run {
            adapter = NewTestListAdapter(mutableListOf())
            addDivider(R.color.bg_main, 0, 8f, false)

        }
    }

    override fun submitFailure(msg: String) {
        dismissLoadingDialog()
        showToast(msg)
    }

    override fun submitSuccess(t: BaseCommonBean) {
        dismissLoadingDialog()
        // The sheet finishes before the analysis screen opens, so pressing back skips the answered
        // sheet.
        finish()
        val bundle = Bundle()
        bundle.putBoolean("isHomeWork",isHomeWork)
        bundle.putString("intent_product_id",product_id)
        bundle.putString("intent_chapter_id",chapter_id)
        startAct(TestAnalyzeActivity::class.java,bundle)
    }

    override fun initFailure(msg: String) {
        showToastAndFinish(msg)
    }

    override fun initSuccess(t: TestListBean) {

        (rlv_test_list.adapter as? NewTestListAdapter)?.setList(t.list)


        // exam_type and exam_id come from the optional sensors block; when it is null, putting
        // null leaves both keys out of the JSONObject.
        sensorTrackEvent(t)

        t.product?.apply {
            tv_activity_test_list_title.text = name
            tv_activity_test_list_title_desc.text = task_name
        }

    }

    private fun sensorTrackEvent(t: TestListBean) {
        SensorsAnalyticsEvent.track("JZ_ExamStart", JSONObject().apply {
            put("exam_type", t.sensors?.exam_type)
            put("exam_id", t.sensors?.exam_id)
        })
    }


}
