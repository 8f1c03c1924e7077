/*
 * Shows a two-level book catalogue: a tab strip of modules fetched at start, a horizontal row of
 * sub-tags for the selected tab, and a paged book list below them. initViewAndData wires the
 * listeners and calls getTab. getTabSuccess then selects the tab whose id matches the intent_page
 * extra, fills its tags and requests page 1. The selected tab and tag are tracked only through
 * each bean's isCheck flag. One page counter is shared by every request: it is reset to 1 on each
 * new selection and incremented on load more.
 */
package com.jz.jzkjapp.ui.books.book.list

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.statistic.StatisticEvent
import com.jz.jzkjapp.model.BookListIndexBean
import com.jz.jzkjapp.model.ModuleTypeListBean
import com.jz.jzkjapp.model.TagListBean
import com.jz.jzkjapp.ui.adapter.BookListTabAdapter
import com.jz.jzkjapp.ui.adapter.BookTagListAdapter
import com.jz.jzkjapp.utils.DataMarkManager
import com.jz.jzkjapp.widget.view.EmptyView
import com.jz.jzkjapp.widget.view.ErrorView
import com.melrenia.des.extension.runSafeNotifyData
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewVisible
import kotlinx.android.synthetic.main.activity_book_list.*

class BookListActivity : BaseActivity<BookListPresenter>(), BookListView {

    override fun getLayout(): Int = R.layout.activity_book_list
    private val tabList: MutableList<TagListBean> = mutableListOf()
    private val tags: MutableList<TagListBean> = mutableListOf()
    private lateinit var bookTagListAdapter: BookTagListAdapter
    private lateinit var adapter: BookListTabAdapter
    private var page = 1
    private var defTab = 0
    override fun loadPresenter(): BookListPresenter {
        return BookListPresenter(this)
    }

    override fun initViewAndData() {
        setNavBarTitle("精华书")
        DataMarkManager.mark(1604)
        StatisticEvent.event("pv_bList")

        // The default tab is matched against tab ids, not list positions. It is 0 when the extra
        // is absent.
        defTab = intent.getIntExtra("intent_page", 0)

        bookTagListAdapter = BookTagListAdapter(tags)
        rlv_book_list_tags.layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        rlv_book_list_tags.adapter = bookTagListAdapter
        bookTagListAdapter.setOnItemClickListener { adapter, view, position ->
            for (bean in tags) {
                bean.isCheck = false
            }
            tags[position].isCheck = true
            rlv_book_list_tags.runSafeNotifyData()
            page = 1
            // Reloads using the checked tab's id and the newly checked tag from getCurTag. If no
            // tab is checked, nothing is requested.
            tabList.firstOrNull { it.isCheck }?.let {
                mPresenter.getBookList(it.id, page, getCurTag())
                refresh_book_list.setEnableLoadMore(true)
            }
        }
        refresh_book_list.setOnLoadMoreListener {
            // page is pre-incremented, so it already holds the requested page number when
            // getListSuccess runs. If no tab is checked, the module id falls back to 0.
            mPresenter.getBookList(tabList.firstOrNull { it.isCheck }?.id ?: 0, ++page, getCurTag())
        }

        blv_book_list.setEmptyView(EmptyView(this).apply { setEmptyType(EmptyView.EmptyType.COURSE) })
        blv_book_list.setErrorView(ErrorView(this).apply {
            setOnBtnClickListener {
                page = 1
                tabList.firstOrNull { it.isCheck }?.let {
                    mPresenter.getBookList(it.id, page, getCurTag())
                    refresh_book_list.setEnableLoadMore(true)
                }
            }
        })
        adapter = BookListTabAdapter(tabList)
        adapter.addChildClickViewIds(R.id.layout_item_book_list_tab)
        rlv_book_list_tab.adapter = adapter
        adapter.setOnItemClickListener { adapter, view, position ->
            for (bean in tabList) {
                bean.isCheck = false
            }
            tabList[position].isCheck = true
            adapter.notifyDataSetChanged()
            page = 1
            updateTags(position)
            mPresenter.getBookList(tabList[position].id, page, getCurTag())
        }
        mPresenter.getTab()
    }

    fun getCurTag(): Int {
        // -1 means no tag is checked, and BookListPresenter leaves son_module_id out of the
        // request in that case.
        return tags.firstOrNull { it.isCheck }?.id ?: -1
    }

    override fun getTabSuccess(bean: ModuleTypeListBean) {
        tabList.addAll(bean.module_list)
        // Tabs before the match are unchecked, and the loop stops at the match. If no id equals
        // defTab, no tab is checked and no list is loaded.
        for (i in tabList.indices) {
            if (tabList[i].id == defTab) {
                tabList[i].isCheck = true
                adapter.notifyDataSetChanged()
                page = 1
                updateTags(i)
                rlv_book_list_tab.smoothScrollToPosition(i)
                mPresenter.getBookList(tabList[i].id, page, getCurTag())
                break
            } else {
                tabList[i].isCheck = false
            }
        }
    }

    fun updateTags(index: Int) {
        tags.clear()
        if (tabList[index].son_list.size > 0) {
            rlv_book_list_tags.viewVisible()
            tabList[index].son_list.map {
                it.isCheck = false
            }
            // The first sub-tag becomes the default, so getCurTag returns its id right after a tab
            // switch.
            val bean = tabList[index].son_list[0]
            bean.isCheck = true
            tabList[index].son_list[0] = bean
            tags.addAll(tabList[index].son_list)
        } else rlv_book_list_tags.viewGone()
        bookTagListAdapter.notifyDataSetChanged()
    }

    override fun getListSuccess(bean: BookListIndexBean) {
        if (page == 1) blv_book_list.clear()
        blv_book_list.setUserIsVip(bean.is_vip == 1)
        blv_book_list.addAll(bean.book_list)
        blv_book_list.update()
        // Load more stays enabled only while fewer items are shown than total and the last page
        // was non-empty. For example, total 25 with 25 shown turns it off.
        refresh_book_list.setEnableLoadMore(if (bean.total == blv_book_list.getListSize() || bean.book_list.isEmpty()) false else true)
        refresh_book_list.finishLoadMore()
        tv_book_list_count.text = "共${bean.total}个内容"
    }

    override fun failure(msg: String) {
        showToast(msg)
    }
}
