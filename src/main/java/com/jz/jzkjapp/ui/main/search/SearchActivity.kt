/*
 * Runs a search screen that shows a hot-keyword grid and a recent-history list until a query runs,
 * then replaces them with a list of results grouped by category. A query can start from the
 * keyboard's search action, a hot-keyword tap, a history tap or the error view's button. Each path
 * goes through search(), which stores the term in the local history table, asks the presenter for
 * results and swaps the visible panels. The presenter answers through initSuccess or initFailure
 * for hot keywords and through submitSuccess or submitFailure for results. History rows live in
 * App.defaultDB, and loadHistory rebuilds historyList from that table after every change and on
 * resume.
 */
package com.jz.jzkjapp.ui.main.search

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager

import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.sensors.SensorsAnalyticsEvent
import com.jz.jzkjapp.extension.startAct
import com.jz.jzkjapp.model.SearchHandleResultListBean
import com.jz.jzkjapp.model.SearchHotListBean
import com.jz.jzkjapp.model.SearchResultListBean
import com.jz.jzkjapp.ui.adapter.SearchHistoryListAdapter
import com.jz.jzkjapp.ui.adapter.SearchHotListAdapter
import com.jz.jzkjapp.ui.adapter.SearchResultListMainAdapter
import com.jz.jzkjapp.widget.dialog.TipsDialog
import com.jz.jzkjapp.widget.view.EmptyView
import com.jz.jzkjapp.widget.view.ErrorView
import com.jz.jzkjapp.widget.view.page.App
import com.jz.jzkjapp.widget.view.page.db.SearchHistoryListBean
import com.melrenia.des.extension.addDivider
import com.melrenia.des.extension.addSpaceDivider
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewShow
import com.melrenia.des.extension.viewVisible

import kotlinx.android.synthetic.main.activity_search.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject

class SearchActivity : BaseActivity<SearchPresenter>(), SearchView {
    /**
     * The adapter is built on this same list instance, so initSuccess must refill it in place
     * rather than reassign it.
     */
    val hotList: MutableList<SearchHotListBean> = ArrayList()

    /**
     * Holds at most the first 10 rows the DAO returns; loadHistory clears and refills it.
     */
    val historyList: MutableList<SearchHistoryListBean> = ArrayList()

    /**
     * Holds one group per non-empty result category, in a fixed order; submitSuccess rebuilds it
     * on each response.
     */
    val searchResultList: MutableList<SearchHandleResultListBean> = ArrayList()

    lateinit var searchHotListAdapter: SearchHotListAdapter

    /**
     * loadHistory and the history click handlers use this, so initHistory must assign it before
     * either runs.
     */
    lateinit var searchHistoryListAdapter: SearchHistoryListAdapter
    /**
     * Every use goes through ?. except in initSearchResult, which runs right after the assignment.
     */
    private var searchResultListMainAdapter: SearchResultListMainAdapter? = null
    override fun getLayout(): Int = R.layout.activity_search

    override fun statisticPVEvent() {
        SensorsAnalyticsEvent.track("JZ_SearchView")
    }

    override fun loadPresenter(): SearchPresenter {
        return SearchPresenter(this)
    }

    /**
     * The three lists are built before the hot-keyword request, so the adapters exist by the time
     * initSuccess fills them.
     */
    override fun initViewAndData() {
        setNavBarTitle("搜索")
        // The cancel button clears the input and swaps back from results to the hot/history panel
        // without closing the screen.
        tv_searh_start.setOnClickListener { v: View? ->
            val obj = JSONObject()
            obj.put("button_name", "取消")
            SensorsAnalyticsEvent.track("JZ_SearchClick", obj)
            edt_search_input.setText("")
            nrlv_search.viewVisible()
            rlv_search_results.viewGone()
        }
        // The listener consumes only IME_ACTION_SEARCH by returning true; other actions return
        // false and keep their default handling.
        edt_search_input.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val content = edt_search_input.text.toString().trim()
                // Blank or whitespace-only input shows a toast built from the field's hint and
                // does not run a search.
                if (content.isEmpty()) {
                    showToast("请输入" + edt_search_input.hint)
                    return@setOnEditorActionListener true
                }
                searchSensorsEvent("输入框", "搜索", search_content = content)
                // Source "1" marks a typed query with no hot id. Hot taps send "4" with the
                // keyword id, and history taps send "3".
                search(content, "1", "")
                return@setOnEditorActionListener true
            }
            false
        }
        initHistory()
        initHot()
        initSearchResult()
        iv_search_del_all_history.setOnClickListener { v: View? ->
            val dialog = TipsDialog.newInstance()
            dialog.title = "温馨提示"
            dialog.tips = "是否清空所有历史搜索"
            dialog.btnCancelText = "取消"
            dialog.btnConfirmText = "确定"
            dialog.onClickListener = object : TipsDialog.OnClickListener {
                override fun onConfirmClick() {
                    try {
                        // The table is cleared on IO in the dialog's lifecycleScope. loadHistory
                        // then runs back on the main thread and hides the history block because
                        // the list is now empty.
                        dialog.lifecycleScope.launch {
                            withContext(Dispatchers.IO) {
                                App.defaultDB.searchHistoryListDao().deleteAll()
                            }
                            loadHistory()
                        }
                    } catch (e: Exception) {

                    }
                }

                override fun onCancelClick() {}
            }
            dialog.show(supportFragmentManager)
        }
        // The result arrives through initSuccess or initFailure.
        mPresenter.loadHotList()
    }

    private fun initHot() {
        searchHotListAdapter = SearchHotListAdapter(hotList)
        rlv_search_hots.adapter = searchHotListAdapter
        // The hot keywords are laid out in four columns with 10f spacing between cells.
        val manager = GridLayoutManager(this, 4)
        rlv_search_hots.layoutManager = manager
        rlv_search_hots.addSpaceDivider(10f, false)
        // Nested scrolling is turned off so this list does not scroll on its own inside its
        // parent, and the list cannot take focus.
        rlv_search_hots.isNestedScrollingEnabled = false
        rlv_search_hots.isFocusable = false
        searchHotListAdapter.setOnItemClickListener { adapter, view, position ->
            val bean: SearchHotListBean = hotList[position]
            searchSensorsEvent("热门搜索", "搜索", keyword_name = bean.name)
            search(bean.name, "4", bean.id.toString())
        }
    }

    private fun initHistory() {
        searchHistoryListAdapter = SearchHistoryListAdapter(historyList)
        rlv_search_history.adapter = searchHistoryListAdapter
        rlv_search_history.isNestedScrollingEnabled = false
        rlv_search_history.isFocusable = false
        val divider = AppCompatResources.getDrawable(
            this,
            R.drawable.line_v_ededed
        )
        // When the drawable cannot be resolved, no divider is added.
        if (divider != null) {
            rlv_search_history.addDivider(divider, false)
        }
        // Only views registered here reach the child-click listener. Taps elsewhere on the row go
        // to the item-click listener.
        searchHistoryListAdapter.addChildClickViewIds(R.id.iv_item_del)
        // The bean is captured at tap time; its current row is removed from the list only
        // after the database delete finishes.
        searchHistoryListAdapter.setOnItemChildClickListener { adapter, view, position ->
            val bean = historyList[position]
            if (view.id == R.id.iv_item_del) {
                try {
                    lifecycleScope.launch {
                        withContext(Dispatchers.IO) {
                            App.defaultDB.searchHistoryListDao().deleteByContent(bean.content)
                        }
                        // The row is found by content, not by the tapped position, because a
                        // loadHistory run during the delete can reorder the list. For example, a
                        // term tapped at position 2 that has moved to 0 is still removed at 0. If
                        // the row is already gone, the index is -1 and nothing changes.
                        val index = historyList.indexOfFirst { it.content == bean.content }
                        if (index >= 0) {
                            historyList.removeAt(index)
                            searchHistoryListAdapter.notifyItemRemoved(index)
                        }
                    }
                    showToast("删除成功")
                }catch (e: Exception){

                }
            }
        }
        // Tapping a history row searches its stored content again with source "3", and search()
        // moves that term to a fresh timestamp.
        searchHistoryListAdapter.setOnItemClickListener { adapter, view, position ->
            val bean: SearchHistoryListBean = historyList.get(position)
            searchSensorsEvent("历史搜索", "搜索", search_content = bean.content)
            search(bean.content, "3", "")
        }
    }

    private fun initSearchResult() {
        searchResultListMainAdapter = SearchResultListMainAdapter(searchResultList)
        rlv_search_results.adapter = searchResultListMainAdapter
        // Result groups are spaced 30f apart.
        rlv_search_results.addSpaceDivider(30f, true)

        val emptyView = EmptyView(this)
        emptyView.setEmptyType(EmptyView.EmptyType.SEARCH)
        // The empty view's button only clears the input text; it leaves the result panel showing.
        emptyView.setOnBtnClickListener { edt_search_input.setText("") }
        searchResultListMainAdapter!!.setEmptyView(emptyView)
        val errorView = ErrorView(this)
        // The error view retries with the current input, using the same blank check and tracking
        // event as the keyboard search.
        errorView.setOnBtnClickListener {
            val content = edt_search_input.text.toString().trim()
            if (content.isEmpty()) {
                showToast("请输入" + edt_search_input.hint)
                return@setOnBtnClickListener
            }
            searchSensorsEvent("输入框", "搜索", search_content = content)
            search(content, "1", "")
        }
        searchResultListMainAdapter!!.setErrorView(errorView)
    }

    override fun onResume() {
        super.onResume()
        // Reloading here makes rows added or deleted while the screen was away appear on return.
        loadHistory()
    }

    /**
     * Reads all rows on the caller's thread and keeps the first 10 in the order the DAO returns
     * them. The history block shows only when at least one row remains.
     */
    fun loadHistory() {
        historyList.clear()
        //更新历史数据
        App.defaultDB.searchHistoryListDao().all?.let {
            val list: MutableList<SearchHistoryListBean> = it
            historyList.addAll(list.take(10))
        }
        searchHistoryListAdapter.notifyDataSetChanged()
        lly_search_history.viewShow(historyList.isNotEmpty())
    }

    override fun finish() {
        super.finish()
        // The exit animation is replaced: nothing for the incoming screen and fade_out for this
        // one.
        overridePendingTransition(0, R.anim.fade_out)
    }

    override fun initFailure(msg: String?) {
        // A failed hot-keyword load hides the whole hot section, and nothing retries it.
        lly_search_hot.viewGone()
    }

    fun search(key: String, source: String, hotid: String) {
        // The field is set first because addHistory reads the term from the input field, not from
        // key. The cursor then moves to the end of the text.
        edt_search_input.setText(key)
        edt_search_input.setSelection(edt_search_input.text.length)
        showLoadingDialog()
        // The history write runs as a separate coroutine, so the presenter request and the panel
        // swap below do not wait for it.
        lifecycleScope.launch {
            addHistory()
        }
        mPresenter.search(key, source, hotid)
        nrlv_search.viewGone()
        rlv_search_results.viewVisible()
    }

    suspend fun addHistory() {
        try {
            withContext(Dispatchers.IO) {
                val he = SearchHistoryListBean()
                he.content = edt_search_input.text.toString()
                he.date = System.currentTimeMillis()
                // Deleting any row with the same content before inserting keeps each term once,
                // with the latest timestamp. For example, searching the same term twice leaves one
                // row stamped at the second search.
                if (App.defaultDB.searchHistoryListDao().getBeanByContent(he.content) != null) {
                    App.defaultDB.searchHistoryListDao().deleteByContent(he.content)
                }
                App.defaultDB.searchHistoryListDao().insertHistory(he)
            }
            // This runs only if the IO block succeeds, because any exception skips it and is
            // swallowed.
            loadHistory()
        }catch (e: Exception){}
    }

    override fun initSuccess(t: List<SearchHotListBean>) {
        hotList.clear()
        hotList.addAll(t)
        searchHotListAdapter.notifyDataSetChanged()
        // The hot section is shown only when the response has at least one keyword.
        lly_search_hot.viewShow(t.isNotEmpty())
    }

    override fun submitSuccess(t: SearchResultListBean) {
        dismissLoadingDialog()
        searchResultList.clear()
        // The input field still holds the term that search() wrote into it, and each group is
        // tagged with it.
        val key = edt_search_input.text.toString()
        // Each category adds one group only when its list is non-null and non-empty. The fixed
        // order is book, topic, plan, ebook, course, camp. For example, a response with only
        // topic_list and camp_list filled gives two groups, topic first. If every list is empty,
        // searchResultList stays empty.
        if (t.book_list?.isNotEmpty() == true) {
            //搜索结果
            val bean = SearchHandleResultListBean()
            bean.key = key
            bean.title = "精华书"
            bean.keylist = ArrayList()
            bean.keylist.addAll(t.book_list!!)
            searchResultList.add(bean)
        }
        if (t.topic_list?.isNotEmpty() == true) {
            //搜索结果
            val bean = SearchHandleResultListBean()
            bean.key = key
            bean.title = "书单"
            bean.keylist = ArrayList()
            bean.keylist.addAll(t.topic_list!!)
            searchResultList.add(bean)
        }
        if (t.plan_list?.isNotEmpty() == true) {
            //搜索结果
            val bean = SearchHandleResultListBean()
            bean.key = key
            bean.title = "伴读计划"
            bean.keylist = ArrayList()
            bean.keylist.addAll(t.plan_list!!)
            searchResultList.add(bean)
        }
        if (t.ebook_list?.isNotEmpty() == true) {
            //搜索结果
            val bean = SearchHandleResultListBean()
            bean.key = key
            bean.title = "电子书"
            bean.keylist = ArrayList()
            bean.keylist.addAll(t.ebook_list!!)
            searchResultList.add(bean)
        }
        if (t.course_list?.isNotEmpty() == true) {
            //搜索结果
            val bean = SearchHandleResultListBean()
            bean.key = key
            bean.title = "精品课"
            bean.keylist = ArrayList()
            bean.keylist.addAll(t.course_list!!)
            searchResultList.add(bean)
        }
        if (t.camp_list?.isNotEmpty() == true) {
            //搜索结果
            val bean = SearchHandleResultListBean()
            bean.key = key
            bean.title = "训练营"
            bean.keylist = ArrayList()
            bean.keylist.addAll(t.camp_list!!)
            searchResultList.add(bean)
        }
        searchResultListMainAdapter?.notifyDataSetChanged()
        dismissLoadingDialog()
    }


    override fun submitFailure(msg: String) {
        // The previous results stay as they were, and only the message is shown.
        dismissLoadingDialog()
        showToast(msg)
    }

    fun searchSensorsEvent(
        module_name: String,
        button_name: String,
        keyword_name: String? = null,//热门搜索关键词
        search_content: String? = null//搜索内容
    ) {
        // Null optional arguments are left out of the JSON rather than sent as nulls.
        val obj = JSONObject()
        obj.put("module_name", module_name)
        obj.put("button_name", button_name)
        keyword_name?.let {
            obj.put("keyword_name", it)
        }
        search_content?.let {
            obj.put("search_content", it)
        }
        SensorsAnalyticsEvent.track("JZ_SearchClick", obj)
        // The same four values also go to the result adapter.
        searchResultListMainAdapter?.setSearchSensorsHistory(module_name, button_name, keyword_name, search_content)
    }

    companion object {
        fun start(context: Context) {
            // The activity starts with an empty Bundle, so it needs no extras.
            context.startAct(SearchActivity::class.java, Bundle())
        }
    }
}
