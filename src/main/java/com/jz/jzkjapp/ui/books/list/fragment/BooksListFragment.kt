/*
 * Shows one tab's paged book lists, optionally narrowed by a checked tag. initViewAndData reads
 * the module id and tag JSON from the arguments, fills the tag row and requests page 1. Every
 * trigger that starts over does the same three things: set page to 1, request again with the
 * current tag and re-enable load-more. These triggers are a tag check, pull-to-refresh and the
 * error view's button. Load-more raises page before requesting. getListSuccess clears the list
 * only when page is 1, and failure undoes the increment.
 */
package com.jz.jzkjapp.ui.books.list.fragment

import android.os.Bundle
import android.view.View
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.model.BooksListIndexBean
import com.jz.jzkjapp.model.TagListBean
import com.jz.jzkjapp.widget.view.EmptyView
import com.jz.jzkjapp.widget.view.ErrorView
import com.jz.jzkjapp.widget.view.TagListView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.melrenia.des.extension.dpToPx
import com.melrenia.des.extension.toBeans
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewShow
import kotlinx.android.synthetic.main.fragment_books_list.*

class BooksListFragment : BaseFragment<BooksListFragmentPresenter>(), BooksListFragmentView,
    OnRefreshLoadMoreListener {

    override fun loadPresenter(): BooksListFragmentPresenter =
        BooksListFragmentPresenter(this)

    override fun getLayout(): Int = R.layout.fragment_books_list

    override fun initViewAndData() {
        // "0" marks the leading tab, which never shows the tag row.
        module_id = requireArguments().getString("intent_id") ?: ""
        // Clearing first keeps tags from being duplicated if the view is set up again.
        tags.clear()
        tags.addAll(
            requireArguments().getString("intent_info")!!
                .toBeans(TagListBean::class.java)
        )
        // The tag row is rebuilt from scratch in this order: clear it, add the "all" entry, add
        // the parsed tags, then refresh.
        rlv_books_list_tags.clean()
        rlv_books_list_tags.addAllTag()
        rlv_books_list_tags.addAll(tags)
        rlv_books_list_tags.update()
        rlv_books_list_tags.callback = (object : TagListView.Callback {
            override fun onChecked(p: Int) {
                // A new filter starts again from page 1, so the response replaces the list instead
                // of being appended.
                page = 1
                mPresenter.getPartnerPlanList(module_id, page, getCurTags())
                refresh_books_list.setEnableLoadMore(true)
            }
        })

        refresh_books_list.setOnRefreshLoadMoreListener(this)


        rlv_books_list.setEmptyView(
            EmptyView(requireContext()).apply {
                setEmptyType(EmptyView.EmptyType.COURSE)
            }
        )
        rlv_books_list.setErrorView(
            ErrorView(requireContext()).apply {
                setOnBtnClickListener {
                    page = 1
                    mPresenter.getPartnerPlanList(module_id, page, getCurTags())
                    refresh_books_list.setEnableLoadMore(true)
                }
            }
        )
        mPresenter.getPartnerPlanList(module_id, page, getCurTags())
    }

    // Returns the id of the first checked tag, or -1 when none is checked. The presenter leaves
    // out son_module_id when it gets -1.
    fun getCurTags(): Int {
        return rlv_books_list_tags.list.firstOrNull { it.isCheck }?.id ?: -1
    }

    private var module_id = ""
    // One-based page number. It changes before each request, so getListSuccess and failure read
    // the page that was asked for.
    private var page = 1

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Pre-increment: if page is 2, page 3 is requested and page becomes 3.
        mPresenter.getPartnerPlanList(module_id, ++page, getCurTags())
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        mPresenter.getPartnerPlanList(module_id, page, getCurTags())
        refresh_books_list.setEnableLoadMore(true)
    }

    override fun getListSuccess(bean: BooksListIndexBean) {
        // Page 1 replaces the current rows; later pages are appended.
        if (page == 1) rlv_books_list.clear()
        rlv_books_list.setUserIsVip(bean.is_vip == 1)
        rlv_books_list.addAll(bean.topic_list)
        rlv_books_list.update()

        // A null or empty topic_list ends paging by turning load-more off until a reset turns it
        // back on.
        refresh_books_list.setEnableLoadMore((bean.topic_list ?: listOf()).isNotEmpty())
        refresh_books_list.finishLoadMore()
        refresh_books_list.finishRefresh()
        // The tag row's visibility is reapplied after every response: hidden on the leading tab,
        // otherwise based on whether tags is non-empty.
        if(module_id == "0") rlv_books_list_tags.viewGone()
        else rlv_books_list_tags.viewShow(tags.isNotEmpty())

        // When the tag row is visible it already gives space above the list, so the top padding is
        // 0; otherwise it is 15dp.
        if(rlv_books_list_tags.visibility == View.VISIBLE)rlv_books_list.setPadding(15f.dpToPx(),0f.dpToPx(),15f.dpToPx(),15f.dpToPx())
        else rlv_books_list.setPadding(15f.dpToPx(),15f.dpToPx(),15f.dpToPx(),15f.dpToPx())
    }

    // Parsed from the "intent_info" argument and used to decide whether the tag row shows.
    val tags = mutableListOf<TagListBean>()

    override fun failure(msg: String) {
        showToast(msg)
        // Undoes the pre-increment from onLoadMore. For example, if page 3 fails, page goes back
        // to 2 and the next load-more asks for 3 again. Page 1 is never lowered.
        if (page > 1) page--
        refresh_books_list.finishLoadMore(false)
        refresh_books_list.finishRefresh(false)
    }

    companion object {
        @JvmStatic
        fun newInstance(module_id: String, json: String): BooksListFragment {
            val fragment = BooksListFragment()
            val bundle = Bundle()
            bundle.putString("intent_id", module_id)
            bundle.putString("intent_info", json)
            fragment.arguments = bundle
            return fragment
        }
    }
}
