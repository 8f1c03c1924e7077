/*
 * Runs a weekly test one question per page. It loads a chapter's questions through the presenter
 * and stores each picked option index on its question, where -1 means unanswered. Moving past the
 * last page joins all answers into one string and submits it. On success it finishes and opens the
 * result screen for the same book and chapter.
 */
package com.jz.jzkjapp.ui.academy.test.detail

import android.os.Bundle
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.model.AcademyTestListBean
import com.jz.jzkjapp.model.BaseCommonBean
import com.jz.jzkjapp.ui.academy.adapter.TestAnswerAdapter
import com.jz.jzkjapp.ui.academy.test.result.TestResultActivity
import com.melrenia.des.extension.addSpaceDivider
import com.melrenia.des.extension.startAct
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewShow
import kotlinx.android.synthetic.main.activity_academy_test_detail.*

class TestDetailActivity : BaseActivity<TestDetailPresenter>(), TestDetailView {

    // Null until the question list loads; while it is null, navigation does nothing.
    var bean: AcademyTestListBean? = null
    lateinit var testAnswerAdapter: TestAnswerAdapter

    // Current 1-based page; page n shows bean.list[n - 1].
    var cur_page = 1

    // Holds the current question's options. updateQuestionView clears and refills this list and
    // then notifies the adapter that was built from it.
    val alist = mutableListOf<List<String>>()

    var bookId = ""
    var chapterId = ""

    override fun getLayout(): Int = R.layout.activity_academy_test_detail

    override fun initSuccess(t: AcademyTestListBean) {
        dismissLoadingDialog()
        // A status of 1 closes the screen without showing any questions.
        if (t.exam_status ==1 ){
            showToastAndFinish("您已完成该周测")
            return
        }
        // Numbers questions from 1, e.g. three questions get cid 1, 2, 3.
        t.list.forEachIndexed { index, listBean ->
            t.list[index].cid = index + 1
        }
        bean = t
        tv_test_detail_total_page.text = "/" + t.list.size
        updateQuestionView(1)
    }

    override fun submitSuccess(t: BaseCommonBean) {
        showToastAndFinish("提交成功!")
        val p = Bundle()
        p.putString("intent_book_id", bookId)
        p.putString("intent_chapter_id", chapterId)
        startAct(TestResultActivity::class.java, p)
    }

    override fun initFailure(msg: String) {
        showToastAndFinish(msg)
    }

    override fun submitFailure(msg: String) {
        showToast(msg)
    }

    override fun loadPresenter(): TestDetailPresenter = TestDetailPresenter(this)

    override fun initViewAndData() {
        setNavBarTitle("周测")
        bookId = intent.getStringExtra("intent_book_id") ?: ""
        chapterId = intent.getStringExtra("intent_chapter_id") ?: ""

        mPresenter?.initData(bookId, chapterId)
        getNavigationBar().setNavBarBackListener {
            back()
        }

        rlv_test_detail_answer.isNestedScrollingEnabled = false
        testAnswerAdapter = TestAnswerAdapter(alist)
        rlv_test_detail_answer.adapter = testAnswerAdapter
        testAnswerAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn)

        rlv_test_detail_answer.addSpaceDivider(15f, false)

        tv_test_detail_next.setOnClickListener {
            bean?.apply {
                // Forward is refused until the current question has an answer. On the last page,
                // this click leads into the submit path of updateQuestionView.
                if (this.list[cur_page - 1].selected == -1) {
                    showToast("请选择答案")
                    return@setOnClickListener
                }
                updateQuestionView(cur_page + 1)
            }

        }

        tv_test_detail_last.setOnClickListener {
            updateQuestionView(cur_page - 1)
        }

        // The clicked index is drawn as selected and stored on the current question, so it comes
        // back when the user returns to that page.
        testAnswerAdapter.setOnItemClickListener { adapter, view, position ->
            testAnswerAdapter.selected = position
            val entity = bean?.list?.get(cur_page - 1)
            entity?.selected = position
            testAnswerAdapter.notifyDataSetChanged()
        }

    }

    override fun onBackPressed() {
        back()
    }

    fun back() {
        finish()
    }

    private fun updateQuestionView(page: Int) {
        bean?.apply {
            // Page 0 only hides the previous button; nothing else changes.
            if (page - 1 < 0) {
                tv_test_detail_last.viewGone()
                return
            }

            // A page beyond the last, e.g. page 4 of 3 questions, submits instead of rendering.
            if (page - 1 > bean?.list?.lastIndex ?: 0) {
                //判断是否所有选项都被选择了
                val unCompleteWork = bean?.list?.filter {
                    it.selected == -1
                }.orEmpty()
                if (unCompleteWork.isEmpty()) {
                    //提交
                    var str = ""
                    bean?.list?.forEach {
                        // Each entry is prepended, so questions end up in reverse order. For
                        // example, ids 5 and 6 answered 0 and 2 give "6:C|5:A|" before the
                        // trailing bar is dropped.
                        str = "${it.id}:${getType(it.selected)}|" + str
                    }
                    str = str.dropLast(1)
                    showLoadingDialog()
                    mPresenter?.submit(bookId, chapterId, str)
                } else {
                    showToast("您的题目还没做完哦~")
                }
                return
            }

            if (page - 1 == bean?.list?.lastIndex) {
                tv_test_detail_next.text = "提交"
            } else {
                tv_test_detail_next.text = "下一题"
            }

            // Previous is shown on every page but the first.
            tv_test_detail_last.viewShow(page - 1 != 0)
            cur_page = page
            testAnswerAdapter.selected = this.list[page - 1].selected
            tv_test_detail_cur_page.text = "$cur_page"

            tv_test_detail_question.text = "${cur_page}. ${this.list[page - 1].title}"

            alist.clear()
            alist.addAll(this.list[page - 1].option)
            testAnswerAdapter.notifyDataSetChanged()
        }
    }

    // Maps an option index to its letter, e.g. 2 gives "C". p must lie in 0..25.
    fun getType(p: Int): String {
        val letters = mutableListOf<String>()
        for (char in 'A'..'Z') {
            letters.add(char.toString())
        }
        return letters[p]
    }

}
