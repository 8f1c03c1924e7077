/*
 * Shows search results grouped into sections by content type and lets the user search again from
 * its input box. initViewAndData reads the source, id and keyword from the intent. It wires the
 * clear button, the keyboard search action and the list adapter, then runs the first search.
 * search writes the keyword into the input box, saves that text as a history row in the GreenDao
 * database, and asks SearchResultPresenter for results. submitSuccess rebuilds searchResultList
 * into one section per non-empty result list and refreshes the adapter.
 */
package com.jz.jzkjapp.ui.main.home.search.result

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
import com.melrenia.des.extension.addSpaceDivider
import kotlinx.android.synthetic.main.activity_search_result.*

/**
 * 不使用跳转结果
 */
@Deprecated(message = "不使用跳转结果")
class SearchResultActivity : BaseActivity<SearchResultPresenter>(), SearchResultView {
    // This holds the hot-search id from the intent. It is used only by the first search and is
    // never updated.
    var id = ""
    var key = ""
    var source = ""
    lateinit var searchResultListMainAdapter: SearchResultListMainAdapter

    // The adapter is built on this same list instance, so it is changed in place and never
    // reassigned.
    val searchResultList = mutableListOf<SearchHandleResultListBean>()
    override fun initViewAndData() {
        setNavBarTitle("搜索")
        // All three extras are required: the !! throws if any of them is absent.
        source = intent.getStringExtra("intent_type")!!
        id = intent.getStringExtra("intent_id")!!
        key = intent.getStringExtra("intent_info")!!
        tv_searh_start.setOnClickListener {
            edt_search_input.setText("")
        }

        edt_search_input.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                // Only the search key action is consumed. Other actions return false so the
                // default editor handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    val key = edt_search_input.text.toString()
                    if (key.isEmpty()) {
                        showToast("请输入" + edt_search_input.hint.toString())
                    } else {
                        // Searches typed by the user always use source "1" and no hot id, unlike
                        // the first search, which takes both from the intent.
                        search(key, "1", "")
                    }
                    return true
                }
                return false
            }

        })

        searchResultListMainAdapter = SearchResultListMainAdapter(searchResultList)
        rlv_search_results.adapter = searchResultListMainAdapter
        rlv_search_results.addSpaceDivider(30f, true)
        // The empty-state button closes this screen instead of clearing the input.
        val emptyView = EmptyView(this).apply {
            setBtnText("建议换个关键词试试").setOnClickListener {
                finish()
            }
            setMsg("没有相关的数据～")
        }
        searchResultListMainAdapter.setEmptyView(emptyView)

        //查询搜索结果
        search(key, source, id)

    }

    override fun submitFailure(msg: String) {
        showToast(msg)
    }

    override fun submitSuccess(t: SearchResultListBean) {
        dismissLoadingDialog()
        // Clearing first means each response replaces the earlier sections rather than adding to
        // them.
        searchResultList.clear()
        // The section key is read from the input box, which search() filled with the searched
        // keyword before the request went out.
        val searchkey = edt_search_input.text.toString()
        // Sections are added in a fixed order: books, book lists, plans, e-books, courses, camps.
        // Each is added only when its list is non-null and non-empty. For example, a response with
        // only ebook_list and camp_list filled yields two sections, "电子书" then "训练营".
        if (!t.book_list.isNullOrEmpty()) {
            val handleResultListBean = SearchHandleResultListBean().apply {
                key = searchkey
                title = "精华书"
                keylist = arrayListOf()
                keylist.addAll(t.book_list!!)
            }
            searchResultList.add(handleResultListBean)
        }
        if (!t.topic_list.isNullOrEmpty()) {
            val handleResultListBean = SearchHandleResultListBean().apply {
                key = searchkey
                title = "书单"
                keylist = arrayListOf()
                keylist.addAll(t.topic_list!!)
            }
            searchResultList.add(handleResultListBean)
        }
        if (!t.plan_list.isNullOrEmpty()) {
            val handleResultListBean = SearchHandleResultListBean().apply {
                key = searchkey
                title = "伴读计划"
                keylist = arrayListOf()
                keylist.addAll(t.plan_list!!)
            }
            searchResultList.add(handleResultListBean)
        }
        if (!t.ebook_list.isNullOrEmpty()) {
            val handleResultListBean = SearchHandleResultListBean().apply {
                key = searchkey
                title = "电子书"
                keylist = arrayListOf()
                keylist.addAll(t.ebook_list!!)
            }
            searchResultList.add(handleResultListBean)
        }
        if (!t.course_list.isNullOrEmpty()) {
            val handleResultListBean = SearchHandleResultListBean().apply {
                key = searchkey
                title = "精品课"
                keylist = arrayListOf()
                keylist.addAll(t.course_list!!)
            }

            searchResultList.add(handleResultListBean)
        }

        if (!t.camp_list.isNullOrEmpty()) {
            val handleResultListBean = SearchHandleResultListBean().apply {
                key = searchkey
                title = "训练营"
                keylist = arrayListOf()
                keylist.addAll(t.camp_list!!)
            }

            searchResultList.add(handleResultListBean)
        }

        // One full refresh covers every section. A response with all lists empty leaves the list
        // with no items.
        searchResultListMainAdapter.notifyDataSetChanged()
        dismissLoadingDialog()

    }

    override fun getLayout(): Int {
        return R.layout.activity_search_result
    }

    override fun loadPresenter(): SearchResultPresenter {
        return SearchResultPresenter(this)
    }

    fun search(key: String, source: String, hotid: String) {
        showLoadingDialog()
        // The text must be set before addHistory, because addHistory stores whatever the input box
        // holds. The cursor is then moved to the end of the text.
        edt_search_input.setText(key)
        edt_search_input.setSelection(edt_search_input.text.length)
        // History is written before the request, so the entry stays even if the search fails.
        addHistory()
        mPresenter.search(key, source, hotid)
    }

    /**
     * 添加历史记录
     */
    fun addHistory() {
        // Each call inserts a new row stamped with the current time in milliseconds. Repeating the
        // same keyword adds another row each time.
        val searchHistoryListBean = SearchHistoryListBean().apply {
            content = edt_search_input.text.toString()
            date = System.currentTimeMillis()
        }
        GreenDaoManager.getInstance().newSession.searchHistoryListBeanDao.insert(
            searchHistoryListBean
        )

    }
}
