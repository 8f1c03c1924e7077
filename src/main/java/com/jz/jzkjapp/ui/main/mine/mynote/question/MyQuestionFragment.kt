/*
 * Pages through the user's questions with pull-to-refresh and load-more. reload and the load-more
 * listener set page and call MyQuestionPresenter.myQuestion. The result arrives in
 * initQuestionList or errorMsg, and both read the same page field: one uses it to decide between
 * replacing and appending, the other to step back after a failed page.
 */
package com.jz.jzkjapp.ui.main.mine.mynote.question

import android.os.Bundle
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.model.CommunityHandpickRecommendBean
import com.jz.jzkjapp.ui.adapter.MyArticleListAdapter
import com.jz.jzkjapp.ui.main.community.interlocution.QuestionDetailActivity
import com.jz.jzkjapp.widget.view.EmptyView
import com.jz.jzkjapp.widget.view.ErrorView
import com.melrenia.des.extension.addDivider
import kotlinx.android.synthetic.main.fragment_my_question.*

/**
 * 我的创作 tab 问答: the questions the user asked and answered, newest first, 10 a page; a tap
 * opens the question.
 */
class MyQuestionFragment : BaseFragment<MyQuestionPresenter>(), MyQuestionView {

    companion object {
        @JvmStatic
        fun newInstance() = MyQuestionFragment().apply {
            arguments = Bundle()
        }
    }

    private val adapter = MyArticleListAdapter(arrayListOf())
    // Holds the page last requested, starting at 1. It changes before the request is sent and is
    // undone by errorMsg if that request fails.
    private var page = 1

    override fun getLayout(): Int = R.layout.fragment_my_question

    override fun loadPresenter(): MyQuestionPresenter = MyQuestionPresenter(this)

    override fun initViewAndData() {
        rlv_my_question.addDivider(R.color.color_F7F7F7, 0, 6f, false)
        adapter.setEmptyView(EmptyView(requireContext()).apply {
            setEmptyType(EmptyView.EmptyType.QUESTION_ANSWER)
        })
        adapter.setErrorView(ErrorView(requireContext()).apply {
            setOnBtnClickListener { reload() }
        })
        // getOrNull ignores a tap on a position outside the data, and a row whose item is null
        // opens nothing.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.data.getOrNull(position)?.item?.let {
                QuestionDetailActivity.start(requireContext(), it.id)
            }
        }
        rlv_my_question.adapter = adapter
        refresh_my_question.setOnRefreshListener { reload() }
        refresh_my_question.setOnLoadMoreListener {
            page++
            mPresenter.myQuestion(page)
        }
        reload()
    }

    private fun reload() {
        page = 1
        mPresenter.myQuestion(page)
    }

    override fun initQuestionList(bean: CommunityHandpickRecommendBean) {
        refresh_my_question.finishRefresh()
        refresh_my_question.finishLoadMore()
        // Page 1, from the first load or a refresh, replaces the list; later pages are appended
        // after it.
        if (page == 1) {
            adapter.setList(bean.list)
        } else {
            adapter.addData(bean.list)
        }
        // A page shorter than PAGE_SIZE turns load-more off. For example, 7 rows turn it off,
        // while exactly 10 rows leave it on; the next page then returns fewer and turns it off.
        refresh_my_question.setEnableLoadMore(bean.list.size >= MyQuestionPresenter.PAGE_SIZE)
    }

    override fun errorMsg(msg: String) {
        refresh_my_question.finishRefresh()
        refresh_my_question.finishLoadMore()
        // A failed next page is asked for again on the next pull.
        if (page > 1) page--
        showToast(msg)
    }
}
