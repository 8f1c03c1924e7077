/*
 * Shows a search screen that reads a keyword, source and id from the launching intent, runs one
 * search at once, and lets the user search again from the keyboard's search action. Each search
 * writes the query into the input, stores it as a history row and calls the presenter. The success
 * callback regroups the returned lists into titled sections for the adapter. The adapter's empty
 * view clears the input and its error view repeats the search.
 */
package com.jz.jzkjapp.ui.main.search.result

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.db.GreenDaoManager
import com.jz.jzkjapp.model.SearchHandleResultListBean
import com.jz.jzkjapp.model.SearchHistoryListBean
import com.jz.jzkjapp.model.SearchResultListBean
import com.jz.jzkjapp.ui.adapter.SearchResultListMainAdapter
import com.jz.jzkjapp.widget.view.EmptyView
import com.jz.jzkjapp.widget.view.ErrorView
import com.melrenia.des.extension.addSpaceDivider
import kotlinx.android.synthetic.main.activity_search_result.*

/**
 * 描述	   搜索结果主页面
 */
@Deprecated("不使用跳转结果")
class SearchResultActivity : BaseActivity<SearchResultPresenter>(), SearchResultView {
    // source, id and key hold the "intent_type", "intent_id" and "intent_info" extras, each empty
    // when the extra is absent; only the first search uses them.
    var source = ""
    var id = ""
    var key = ""

    override fun getLayout(): Int = R.layout.activity_search_result

    override fun loadPresenter(): SearchResultPresenter = SearchResultPresenter(this)

    override fun initViewAndData() {
        setNavBarTitle("搜索")

        source = intent.getStringExtra("intent_type") ?: ""
        id = intent.getStringExtra("intent_id") ?: ""
        key = intent.getStringExtra("intent_info") ?: ""


        // Clearing the text does not start a search; only the keyboard search action or the error
        // view's button does.
        tv_searh_start.setOnClickListener {
            edt_search_input.setText("")
        }

        edt_search_input.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Returning true consumes the search action even when the input is empty; any
                // other action returns false and goes on to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    val content = edt_search_input.text.toString()
                    if (content.isEmpty()) {
                        showToast("请输入${edt_search_input.hint}")
                        return true
                    }
                    // Searches typed by the user always send source "1" and no id, unlike the
                    // first search, which forwards the intent's values.
                    search(content, "1", "")
                    return true
                }
                return false
            }

        })

        // The adapter holds the same list instance that submitSuccess clears and refills, so only
        // notifyDataSetChanged is needed afterwards.
        searchResultListMainAdapter = SearchResultListMainAdapter(searchResultList)
        rlv_search_results.adapter = searchResultListMainAdapter
        rlv_search_results.addSpaceDivider(30f, true)

        var emptyView = EmptyView(this)
        emptyView.setEmptyType(EmptyView.EmptyType.SEARCH)
        emptyView.setOnBtnClickListener {
            edt_search_input.setText("")
        }
        searchResultListMainAdapter.setEmptyView(emptyView)

        var errorView = ErrorView(this)
        errorView.setOnBtnClickListener {
            // The retry reuses the input text, which search() set to the last query, again with
            // source "1" and no id.
            search(edt_search_input.text.toString(), "1", "")
        }
        searchResultListMainAdapter.setErrorView(errorView)

        // Runs even when the key extra is empty, so the screen then opens with a search for an
        // empty name.
        search(key, source, id)
    }

    override fun submitFailure(msg: String) {
        showToast(msg)
    }

    lateinit var searchResultListMainAdapter: SearchResultListMainAdapter

    val searchResultList: MutableList<SearchHandleResultListBean> = mutableListOf()

    // Rebuilds the sections from scratch: each non-empty category becomes one section with a fixed
    // title, in the order books, topic lists, plans, ebooks, courses, camps. Null or empty
    // categories add nothing, so a reply with only course_list and camp_list yields two sections.
    override fun submitSuccess(t: SearchResultListBean) {
        dismissLoadingDialog()
        searchResultList.clear()
        // The input holds the query that search() wrote there, and setKey passes it to every
        // section.
        val key = edt_search_input.text.toString()

        if (t.book_list?.isNotEmpty() == true) {
            searchResultList.add(SearchHandleResultListBean().apply {
                setKey(key)
                title = "精华书"
                keylist = mutableListOf()
                keylist.addAll(t.book_list!!)
            })
        }
        if (t.topic_list?.isNotEmpty() == true) {
            searchResultList.add(SearchHandleResultListBean().apply {
                setKey(key)
                title = "书单"
                keylist = mutableListOf()
                keylist.addAll(t.topic_list!!)
            })
        }
        if (t.plan_list?.isNotEmpty() == true) {
            searchResultList.add(SearchHandleResultListBean().apply {
                setKey(key)
                title = "伴读计划"
                keylist = mutableListOf()
                keylist.addAll(t.plan_list!!)
            })
        }
        if (t.ebook_list?.isNotEmpty() == true) {
            searchResultList.add(SearchHandleResultListBean().apply {
                setKey(key)
                title = "电子书"
                keylist = mutableListOf()
                keylist.addAll(t.ebook_list!!)
            })
        }
        if (t.course_list?.isNotEmpty() == true) {
            searchResultList.add(SearchHandleResultListBean().apply {
                setKey(key)
                title = "精品课"
                keylist = mutableListOf()
                keylist.addAll(t.course_list!!)
            })
        }
        if (t.camp_list?.isNotEmpty() == true) {
            searchResultList.add(SearchHandleResultListBean().apply {
                setKey(key)
                title = "训练营"
                keylist = mutableListOf()
                keylist.addAll(t.camp_list!!)
            })
        }
        searchResultListMainAdapter.notifyDataSetChanged()



        dismissLoadingDialog()
    }

    // The key is placed in the input before addHistory reads it, so the history stores the query
    // actually sent; the cursor then moves to the end of the new text.
    fun search(key: String, source: String, hotid: String) {
        showLoadingDialog()
        edt_search_input.setText(key)
        edt_search_input.setSelection(edt_search_input.text.length)
        addHistory()
        mPresenter.search(key, source, hotid)
    }

    // Inserts a new row on every call, stamped with the current time in milliseconds, so repeating
    // a query adds duplicate rows.
    fun addHistory() {
        val searchHistoryListBean = SearchHistoryListBean()
        searchHistoryListBean.content = edt_search_input.text.toString()
        searchHistoryListBean.date = System.currentTimeMillis()
        GreenDaoManager.getInstance().newSession.searchHistoryListBeanDao.insert(
                searchHistoryListBean
        )
    }
}
