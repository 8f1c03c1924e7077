/*
 * Shows a list of community topics and lets the user search it by keyword, in one of two modes
 * read from the launch extras: one returns the tapped topic to the caller as a result, the other
 * opens that topic's page. On start it asks the presenter for a default list, which arrives in
 * getInfoSuccess with paging turned off. A search submitted from the keyboard goes to searchTopic,
 * and its pages arrive in searchTopicSuccess. The page and keywords fields are shared by the
 * search action, pull-to-refresh, load-more and failure, so each of these either resets, advances
 * or rolls back the same page counter.
 */
package com.jz.jzkjapp.ui.main.community.topicgroup.topic.search

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo

import com.gyf.immersionbar.ktx.immersionBar
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.extension.startActForResult
import com.jz.jzkjapp.model.CommunityTopicBean
import com.jz.jzkjapp.ui.main.community.topicgroup.topic.CommunityTopicActivity
import com.jz.jzkjapp.widget.view.EmptyView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.melrenia.des.extension.addDivider
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.startAct
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewShow
import com.melrenia.des.extension.viewVisible
import kotlinx.android.synthetic.main.activity_community_topic_search.*

/**
 * 社区话题搜索界面
 * 兼容选择话题
 */
class CommunityTopicSearchActivity : BaseActivity<CommunityTopicSearchPresenter>(), CommunityTopicSearchView {

    // Created in initViewAndData before any presenter call, so the success callbacks can use it;
    // it holds either the default list or the search results, never both.
    private lateinit var adapter: CommunityTopicSearchAdapter
    // One-based page sent to searchTopic: reset to 1 by a new search or a refresh, raised by
    // load-more and lowered again when a request fails.
    private var page = 1
    // Last trimmed query that was submitted; refresh and load-more reuse it, so text typed without
    // pressing search does not change what paging fetches.
    private var keywords = ""
    // 12000: pick a topic and return it, 12001: search and open a topic
    private var mode = 12001

    override fun getLayout(): Int {
        return R.layout.activity_community_topic_search
    }

    override fun loadPresenter(): CommunityTopicSearchPresenter {
        return CommunityTopicSearchPresenter(this)
    }

    override fun initViewAndData() {
        immersionBar {
            fitsSystemWindows(true)
            statusBarColor(R.color.white)
            statusBarDarkFont(true)
            keyboardEnable(true)
        }
        // With no extra the screen falls back to 12001, search mode; any other value leaves the
        // title as the layout set it.
        mode = intent.getIntExtra("intent_mode", 12001)
        when (mode) {
            12000 -> {
                tv_community_topic_search_title.text = "选择话题"
            }
            12001 -> {
                tv_community_topic_search_title.text = "搜索话题"
            }
        }

        initListener()

        adapter = CommunityTopicSearchAdapter()
        adapter.setEmptyView(EmptyView(this))

        rlv_community_topic_search.also { rlv ->
            rlv.adapter = adapter
            rlv.addDivider(R.color.color_f0f0f0, false)
        }

        // Row taps reach this listener as child clicks forwarded by the adapter's root-view click
        // handler.
        adapter.setOnItemChildClickListener { _, _, position ->
            adapter.data[position].apply {
                // A null id or name becomes an empty string before it is returned or passed on.
                val topicId = id ?: ""
                val topicTitle = name ?: ""
                when (mode) {
                    12000 -> {
                        // The extras are written into the activity's own launch intent, which is
                        // then sent back, so the caller also receives intent_mode.
                        intent.apply {
                            putExtra("topic_id", topicId)
                            putExtra("topic_title", topicTitle)
                            // The template is attached only when both flags equal "1"; otherwise
                            // the result carries no key_template at all.
                            if (template_open == "1" && status == "1") {
                                putExtra("key_template", template)
                            }
                            setResult(RESULT_OK, this)
                            finish()
                        }
                    }
                    12001 -> {
                        CommunityTopicActivity.start(this@CommunityTopicSearchActivity, topicId)
                    }
                }
            }
        }

        // The first load is the default list rather than a search; its answer arrives in
        // getInfoSuccess.
        mPresenter.getTopicSearchInfo()
    }

    private fun initListener() {
        edt_community_topic_search.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    // Trimming makes a query of only spaces empty, so it takes the default-list
                    // branch.
                    keywords = edt_community_topic_search.text.toString().trim()
                    page = 1
                    // An empty query goes back to the default list instead of searching for an
                    // empty string.
                    if (keywords.isEmpty()) {
                        mPresenter.getTopicSearchInfo()
                        closeKeyboard()
                    } else {
                        mPresenter.searchTopic(keywords, page)
                        closeKeyboard()
                    }
                    true
                }
                else -> {
                    false
                }
            }
        }

        // Only toggles the clear icon; typing never sends a query.
        edt_community_topic_search.addTextChangedListener(object : TextWatcher{
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                iv_community_topic_search_del.viewShow(s != null && s.isNotEmpty())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
        })

        iv_community_topic_search_del.onClick {
            // Clearing the text does not reload anything; the list stays until the next search
            // action.
            edt_community_topic_search.setText("")
        }

        tv_community_topic_search_close.onClick {
            finish()
        }

        // Both callbacks search with the stored keywords, so paging continues the last submitted
        // query.
        refresh_community_topic_search.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener{
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                mPresenter.searchTopic(keywords, page)
            }
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                page += 1
                mPresenter.searchTopic(keywords, page)
            }
        })
    }

    override fun searchTopicSuccess(list: List<CommunityTopicBean>) {
        refresh_community_topic_search.finishRefresh()
        refresh_community_topic_search.finishLoadMore()
        refresh_community_topic_search.setEnableRefresh(true)
        // An empty page turns load-more off; for example, if page 3 returns nothing, paging stops
        // until a later page-1 result is non-empty.
        refresh_community_topic_search.setEnableLoadMore(list.isNotEmpty())
        tv_community_topic_search_subtitle.viewGone()
        if (page == 1) {
            // The size is read before clearing so that the removal notice covers every old row;
            // pages after the first are only appended.
            adapter.data.size.also {
                adapter.data.clear()
                adapter.notifyItemRangeRemoved(0, it)
            }
        }
        adapter.addData(list)
    }

    override fun getInfoSuccess(list: List<CommunityTopicBean>) {
        // The default list is not paged, so refresh and load-more stay off until a keyword search
        // succeeds.
        refresh_community_topic_search.setEnableRefresh(false)
        refresh_community_topic_search.setEnableLoadMore(false)
        tv_community_topic_search_subtitle.viewVisible()
        adapter.data.size.let {
            adapter.data.clear()
            adapter.notifyItemRangeRemoved(0, it)
        }
        adapter.addData(list)
    }

    override fun failure(msg: String) {
        showToast(msg)
        refresh_community_topic_search.finishRefresh()
        refresh_community_topic_search.finishLoadMore()
        // Rolls back the counter so the same page is asked for again: if loading page 3 fails,
        // page becomes 2 and the next load-more requests 3. Page 1 is never lowered.
        if (page > 1) page -= 1
    }

    // The slide-out animation applies to every exit, including the return after a topic is picked.
    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.slide_bottom_out)
    }

    companion object {
        /**
         * Opens the screen in pick mode; the caller gets topic_id, topic_title and possibly
         * key_template under requestCode.
         */
        fun startForResult(context: Activity, requestCode: Int) {
            Bundle().apply {
                putInt("intent_mode", 12000)
            }.also {
                context.startActForResult(CommunityTopicSearchActivity::class.java, requestCode, it)
                context.overridePendingTransition(R.anim.slide_bottom_in_act, R.anim.fade_out)
            }
        }

        /**
         * Opens the screen in search mode, where tapping a topic opens its page and no result is
         * returned.
         */
        fun start(context: Activity) {
            Bundle().apply {
                putInt("intent_mode", 12001)
            }.also {
                context.startAct(CommunityTopicSearchActivity::class.java, it)
                context.overridePendingTransition(R.anim.slide_bottom_in_act, R.anim.fade_out)
            }
        }
    }
}
