/*
 * Runs a search screen made of a text field, a grid of hot terms, a search history stored with
 * GreenDao, and a list of results grouped by category. A search can start from the keyboard's
 * search action (source "1"), a history row ("3") or a hot item ("4"). Every start goes through
 * search(), which fills the field, records the term, asks the presenter, and swaps the history/hot
 * panel for the results list. The presenter reports back through initSuccess/initFailure for hot
 * terms and submitSuccess/submitFailure for results. The three lists at the bottom are cleared and
 * refilled in place, and then their adapter is notified.
 */
package com.jz.jzkjapp.ui.main.home.search

import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.GridLayoutManager

import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.db.GreenDaoManager
import com.jz.jzkjapp.db.SearchHistoryListBeanDao
import com.jz.jzkjapp.model.SearchHandleResultListBean
import com.jz.jzkjapp.model.SearchHistoryListBean
import com.jz.jzkjapp.model.SearchHotListBean
import com.jz.jzkjapp.model.SearchResultListBean
import com.jz.jzkjapp.ui.adapter.SearchHistoryListAdapter
import com.jz.jzkjapp.ui.adapter.SearchHotListAdapter
import com.jz.jzkjapp.ui.adapter.SearchResultListMainAdapter
import com.jz.jzkjapp.widget.dialog.TipsDialog
import com.jz.jzkjapp.widget.view.EmptyView
import com.melrenia.des.extension.addDivider
import com.melrenia.des.extension.addSpaceDivider
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewShow
import com.melrenia.des.extension.viewVisible
import kotlinx.android.synthetic.main.activity_search.*

class SearchActivity : BaseActivity<SearchPresenter>(), SearchView {
    override fun getLayout(): Int {
        return R.layout.activity_search
    }

    override fun loadPresenter(): SearchPresenter {
        return SearchPresenter(this)
    }

    override fun initViewAndData() {
        setNavBarTitle("搜索")


        // Empties the field, shows the history/hot panel and hides the results, the same as the
        // empty view's button.
        findViewById<TextView>(R.id.tv_searh_start).setOnClickListener {
            edt_search_input.setText("")
            nrlv_search.viewVisible()
            rlv_search_results.viewGone()
        }
        // Only the IME search action is handled. Returning true consumes the event, and false lets
        // other editor actions through. A query that is blank after trimming only shows a toast
        // built from the field's hint.
        edt_search_input.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                var searchkey = edt_search_input.text.toString().trim()
                if (searchkey.isEmpty()) {
                    showToast("请输入${edt_search_input.hint}")
                    return@setOnEditorActionListener true
                }
                search(searchkey, "1", "")

                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        // These set up the lateinit adapters, so they must run before loadHotList below and before
        // anything else that reaches an adapter.
        initHistory()
        initHot()
        initSearchResult()

        iv_search_del_all_history.setOnClickListener {
            // Confirming deletes every history row and then reloads. Cancelling does nothing.
            var dialog = TipsDialog.newInstance().apply {
                title = "温馨提示"
                tips = "是否清空所有历史搜索"
                btnCancelText = "取消"
                btnConfirmText = "确定"
                onClickListener = object : TipsDialog.OnClickListener {
                    override fun onConfirmClick() {
                        GreenDaoManager.getInstance().newSession.searchHistoryListBeanDao.deleteAll()
                        loadHistory()
                    }

                    override fun onCancelClick() {

                    }
                }
            }
            dialog.show(supportFragmentManager)

        }

        mPresenter.loadHotList()
    }

    private fun initHot() {


        searchHotListAdapter = SearchHotListAdapter(hotList)
        rlv_search_hots.adapter = searchHotListAdapter

        // Shows the hot terms four to a row.
        var layoutManager: GridLayoutManager = GridLayoutManager(this, 4)
        rlv_search_hots.layoutManager = layoutManager
        rlv_search_hots.addSpaceDivider(10f, false)
        rlv_search_hots.isNestedScrollingEnabled = false
        rlv_search_hots.isFocusable = false

        // A tapped hot item searches its name with source "4", passing its id as a string.
        searchHotListAdapter.setOnItemClickListener { adapter, view, position ->
            hotList[position].let { itm ->
                search(itm.name, "4", itm.id.toString())
            }
        }
    }

    private fun initHistory() {
        searchHistoryListAdapter = SearchHistoryListAdapter(historyList)
        rlv_search_history.adapter = searchHistoryListAdapter
        rlv_search_history.isNestedScrollingEnabled = false
        rlv_search_history.isFocusable = false
        var drawable = AppCompatResources.getDrawable(this, R.drawable.line_v_ededed)
        if (drawable != null) {
            rlv_search_history.addDivider(drawable, false)
        }
        // The delete icon must be registered as a child click view, or the child-click listener
        // below never fires for it.
        searchHistoryListAdapter.addChildClickViewIds(R.id.iv_item_del)
        searchHistoryListAdapter.setOnItemChildClickListener { adapter, view, position ->
            historyList[position].let { itm ->
                if (view.id == R.id.iv_item_del) {
                    // The item leaves memory first. The database delete then matches on content,
                    // so every stored copy of that term goes, because addHistory can store the
                    // same term many times.
                    historyList.removeAt(position)
                    GreenDaoManager.getInstance().newSession.searchHistoryListBeanDao.queryBuilder()
                        .where(SearchHistoryListBeanDao.Properties.Content.eq(itm.content)).buildDelete()
                        .executeDeleteWithoutDetachingEntities()
                    // Only this row is animated out. The history section's visibility is not
                    // rechecked until loadHistory runs again.
                    searchHistoryListAdapter.notifyItemRemoved(position)
                    showToast("删除成功")
                }
            }
        }
        // Tapping a history row searches its text with source "3" and no hot id.
        searchHistoryListAdapter.setOnItemClickListener { adapter, view, position ->
            historyList[position].let { itm ->
                search(itm.content, "3", "")
            }
        }
    }

    private fun initSearchResult() {
        searchResultListMainAdapter = SearchResultListMainAdapter(searchResultList)
        rlv_search_results.adapter = searchResultListMainAdapter
        rlv_search_results.addSpaceDivider(30f, true)
        var emptyView = EmptyView(this)
        emptyView.setBtnText("建议换个关键词试试").setOnClickListener {
            edt_search_input.setText("")
            nrlv_search.viewVisible()
            rlv_search_results.viewGone()
        }
        emptyView.setMsg("没有相关的数据～")

        // The adapter shows this view when searchResultList is empty. For example, a search where
        // submitSuccess found every category empty ends up here.
        searchResultListMainAdapter.setEmptyView(emptyView)
    }

    // Reloads on every resume, so the history is rebuilt from the database each time the screen
    // returns.
    override fun onResume() {
        super.onResume()
        loadHistory()
    }

    // Reversing the loaded rows and then applying distinctBy keeps only the first occurrence of
    // each content in reversed order, and take(10) caps the result. For example, rows [a, b, a, c]
    // become [c, a, b, a] and then [c, a, b].
    fun loadHistory() {
        historyList.clear()
        GreenDaoManager.getInstance().newSession.searchHistoryListBeanDao.loadAll().let {
            it.reversed().distinctBy { it.content }.apply {
                historyList.addAll(this.take(10))
            }
        }
        searchHistoryListAdapter.notifyDataSetChanged()
        // The history section's visibility follows whether any history remains.
        lly_search_history.viewShow(historyList.isNotEmpty())
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.fade_out)
    }


    // If the hot terms fail to load, their whole section is hidden.
    override fun initFailure(msg: String?) {
        lly_search_hot.viewGone()
    }

    // The key is written into the field first because addHistory and submitSuccess both read the
    // field, not this parameter. setSelection then puts the cursor at the end of the text.
    fun search(key: String, source: String, hotid: String) {
        edt_search_input.setText(key)
        edt_search_input.setSelection((edt_search_input).text.length)

        showLoadingDialog()
        addHistory()
        mPresenter.search(key, source, hotid)
        nrlv_search.viewGone()
        rlv_search_results.viewVisible()
    }

    // Each call inserts a new row, even for a repeated term, stamped with the current time in
    // milliseconds. Repeats are collapsed only when loadHistory reads the rows.
    fun addHistory() {
        var searchHistoryListBean = SearchHistoryListBean()
        searchHistoryListBean.content = edt_search_input.text.toString()
        searchHistoryListBean.date = System.currentTimeMillis()
        GreenDaoManager.getInstance().newSession.searchHistoryListBeanDao.insert(searchHistoryListBean)
        loadHistory()
    }

    // Replaces the hot terms entirely. The section shows only when the response is non-empty.
    override fun initSuccess(t: List<SearchHotListBean>) {
        hotList.clear()
        hotList.addAll(t)
        searchHotListAdapter.notifyDataSetChanged()
        lly_search_hot.viewShow(t.isNotEmpty())
    }

    // Builds one group for each non-empty category, in this fixed order: 精华书, 书单, 伴读计划, 电子书, 精品课,
    // 训练营. Each group carries the current field text as its key, a title, and that category's
    // items. For example, if only book_list and course_list have entries, two groups are added,
    // books first.
    override fun submitSuccess(t: SearchResultListBean) {
        dismissLoadingDialog()
        searchResultList.clear()

        var searchkey = edt_search_input.text.toString()
        if (t.book_list.isNullOrEmpty()) {
        } else {
            SearchHandleResultListBean().apply {
                key = searchkey
                title = "精华书"
                keylist = mutableListOf()
            }.let { item ->
                item.keylist.addAll(t.book_list)
                searchResultList.add(item)
            }
        }
        if (t.topic_list.isNullOrEmpty()) {
        } else {
            SearchHandleResultListBean().apply {
                key = searchkey
                title = "书单"
                keylist = mutableListOf()
            }.let { item ->
                item.keylist.addAll(t.topic_list)
                searchResultList.add(item)
            }
        }
        if (t.plan_list.isNullOrEmpty()) {
        } else {
            SearchHandleResultListBean().apply {
                key = searchkey
                title = "伴读计划"
                keylist = mutableListOf()
            }.let { item ->
                item.keylist.addAll(t.plan_list)
                searchResultList.add(item)
            }
        }
        if (t.ebook_list.isNullOrEmpty()) {
        } else {
            SearchHandleResultListBean().apply {
                key = searchkey
                title = "电子书"
                keylist = mutableListOf()
            }.let { item ->
                item.keylist.addAll(t.ebook_list)
                searchResultList.add(item)
            }
        }
        if (t.course_list.isNullOrEmpty()) {
        } else {
            SearchHandleResultListBean().apply {
                key = searchkey
                title = "精品课"
                keylist = mutableListOf()
            }.let { item ->
                item.keylist.addAll(t.course_list)
                searchResultList.add(item)
            }
        }
        if (t.camp_list.isNullOrEmpty()) {
        } else {
            SearchHandleResultListBean().apply {
                key = searchkey
                title = "训练营"
                keylist = mutableListOf()
            }.let { item ->
                item.keylist.addAll(t.camp_list)
                searchResultList.add(item)
            }
        }


        searchResultListMainAdapter.notifyDataSetChanged()


        dismissLoadingDialog()
    }

    override fun submitFailure(msg: String) {
        showToast(msg)

    }

    // These are assigned only in the init functions above. Touching one earlier throws
    // UninitializedPropertyAccessException.
    lateinit var searchHotListAdapter: SearchHotListAdapter
    lateinit var searchHistoryListAdapter: SearchHistoryListAdapter
    lateinit var searchResultListMainAdapter: SearchResultListMainAdapter

    // Each list is passed to its adapter's constructor and is afterwards only cleared, added to or
    // removed from, never reassigned.
    val hotList: MutableList<SearchHotListBean> = mutableListOf()
    val historyList: MutableList<SearchHistoryListBean> = mutableListOf()
    val searchResultList: MutableList<SearchHandleResultListBean> = mutableListOf()
}
