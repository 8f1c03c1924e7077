/*
 * Shows the weekly test result for one book chapter. The activity reads the book and chapter ids
 * from its launch extras, asks TestResultPresenter for the result, and fills in the ranks, the
 * score and two lists from the response. Both list adapters share one list that initSuccess fills,
 * so they redraw together. The stored bean drives the share button, and the clock status icon
 * leads on to a make-up or a check-in screen.
 */
package com.jz.jzkjapp.ui.academy.test.result

import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.extension.startAct
import com.jz.jzkjapp.model.AcademyTestResultBean
import com.jz.jzkjapp.ui.academy.activity.clockin.AcademyActivityClockInActivity
import com.jz.jzkjapp.ui.academy.adapter.TestResultAnalysisAdapter
import com.jz.jzkjapp.ui.academy.adapter.TestResultTableAdapter
import com.jz.jzkjapp.ui.academy.manager.AcademyDataManager
import com.jz.jzkjapp.ui.academy.mine.checkin.CheckInActivity
import com.jz.jzkjapp.ui.academy.mine.checkin.replenish.ReplenishActivity
import com.jz.jzkjapp.widget.dialog.share.ShareDialog
import com.jz.jzkjapp.widget.view.BottomView
import com.melrenia.des.extension.addDivider
import com.melrenia.des.extension.addSpaceDivider
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewVisible

/**
 * 周测成绩
 */
class TestResultActivity : BaseActivity<TestResultPresenter>(), TestResultView {

    companion object {
        fun start(context: Context?, bookId: String, chapterId: String) {
            // A null context starts nothing; the two extras use the keys that initViewAndData
            // reads back.
            context?.let {
                val bundle = Bundle()
                bundle.putString("intent_book_id", bookId)
                bundle.putString("intent_chapter_id", chapterId)
                it.startAct(TestResultActivity::class.java, bundle)
            }
        }
    }

    lateinit var testResultAnalysisAdapter: TestResultAnalysisAdapter
    lateinit var testResultTableAdapter: TestResultTableAdapter
    /**
     * Backing data for both adapters; it is only ever appended to, in initSuccess.
     */
    val list: MutableList<AcademyTestResultBean.ListBean> = mutableListOf()
    var bookId: String = ""
    var chapterId: String = ""
    override fun initSuccess(t: AcademyTestResultBean) {
        findViewById<ImageView>(R.id.iv_academy_test_result_status).viewVisible()
        // Status 1 shows the clocked icon and 2 the not-today icon; any other value hides the
        // icon, so it can't be clicked.
        when(t.clock_status) {
            1 -> {
                findViewById<ImageView>(R.id.iv_academy_test_result_status).setImageResource(R.mipmap.icon_clocked)
            }
            2 -> {
                findViewById<ImageView>(R.id.iv_academy_test_result_status).setImageResource(R.mipmap.icon_to_clock_not_today)
            }
            else -> {
                findViewById<ImageView>(R.id.iv_academy_test_result_status).viewGone()
            }
        }
        // This screen closes before the next one opens, so going back skips the result page.
        findViewById<ImageView>(R.id.iv_academy_test_result_status).setOnClickListener {
            finish()
            // Status 2 opens the make-up screen with intent_type 2 and the same book and chapter
            // ids; otherwise the icon must be showing status 1.
            if(t.clock_status == 2) {
                val bundle = Bundle()
                bundle.putString("intent_book_id", bookId)
                bundle.putString("intent_chapter_id", chapterId)
                bundle.putInt("intent_type", 2)
                startAct(ReplenishActivity::class.java, bundle)
            } else {
                // Product type "6" with a study mode above 1 goes to the activity clock-in screen;
                // anything else goes to the plain check-in screen.
                if(AcademyDataManager.getInstance().productType == "6" && AcademyDataManager.getInstance().studyMode > 1) {
                    startAct(AcademyActivityClockInActivity::class.java)
                } else {
                    startAct(CheckInActivity::class.java)
                }
            }
        }

        dismissLoadingDialog()
        // Kept for the share button, which does nothing while this is still null.
        bean = t
        list.addAll(t.list)

        findViewById<TextView>(R.id.tv_test_result_class_rank).text = t.class_rank.toString()
        findViewById<TextView>(R.id.tv_test_result_grade_rank).text = t.grade_rank.toString()
        // For example, a score of 85 is shown as "85分".
        findViewById<TextView>(R.id.tv_test_result_score).text = "${t.score}分"
        findViewById<TextView>(R.id.tv_test_result_score_title).text =  t.bookname

        // Both adapters read the shared list, so each one only needs to be told that it changed.
        testResultAnalysisAdapter.notifyDataSetChanged()
        testResultTableAdapter.notifyDataSetChanged()
    }

    override fun initFailure(msg: String?) {
        showToastAndFinish(msg)
    }

    override fun loadPresenter(): TestResultPresenter {
        return TestResultPresenter(this)
    }

    override fun getLayout(): Int {
        return R.layout.activity_academy_test_result
    }

    var bean: AcademyTestResultBean? = null
    override fun initViewAndData() {
        setNavBarTitle("周测")

        // Missing extras become empty strings, and the request is still sent with them.
        bookId = intent.getStringExtra("intent_book_id") ?: ""
        chapterId = intent.getStringExtra("intent_chapter_id") ?: ""
        showLoadingDialog(false)
        // initSuccess uses the adapters below, so they must be assigned before the response is
        // delivered.
        getMPresenter().initData(bookId, chapterId)

        testResultAnalysisAdapter = TestResultAnalysisAdapter(list)
        findViewById<RecyclerView>(R.id.rlv_test_result_analysis).adapter = testResultAnalysisAdapter
        // With nested scrolling off, this list does not take part in its parent's nested
        // scrolling.
        findViewById<RecyclerView>(R.id.rlv_test_result_analysis).isNestedScrollingEnabled = false
        findViewById<RecyclerView>(R.id.rlv_test_result_analysis).addSpaceDivider(15F, true)

        testResultTableAdapter = TestResultTableAdapter(list)
        findViewById<RecyclerView>(R.id.rlv_test_result_table).adapter = testResultTableAdapter
        findViewById<RecyclerView>(R.id.rlv_test_result_table).addDivider(R.color.color_EDEDED, false)

        findViewById<BottomView>(R.id.bly_academy_test_result_share).setOnEventListener(object : BottomView.OnEventListener {
            override fun onBtnClick() {
                bean?.let {
                    // Product type 6 selects the bonus share type; every other type uses the
                    // normal weekly test share.
                    val type = if(it.product_type == 6) ShareDialog.ACADEMY_WEEK_TEST_BONUS_TYPE else ShareDialog.ACADEMY_WEEK_TEST_TYPE
                    if(it.product_type == 6) AcademyDataManager.getInstance().studyMode
                    getMPresenter().getSharePost(this@TestResultActivity, type, "exam_id", it.exam_id.toString())
                }
            }
        })
    }

}
