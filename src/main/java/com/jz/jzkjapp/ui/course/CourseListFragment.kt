/*
 * Shows one paged, pull-to-refresh course list for a single category id and product type, with an
 * optional tag row above it that filters the list. initViewAndData reads the arguments, wires the
 * adapter, tag row and refresh layout, then asks the presenter for page 1. The presenter answers
 * through loadInitListSuccess, loadListMore, emptyList or loadListFailure, which update the shared
 * list, the page counter and the refresh state.
 */
package com.jz.jzkjapp.ui.course

import android.os.Bundle
import android.view.View
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.extension.startCommonDetailAct
import com.jz.jzkjapp.model.CourseListBean
import com.jz.jzkjapp.model.TagListBean
import com.jz.jzkjapp.ui.adapter.CourseListAdapter
import com.jz.jzkjapp.widget.view.EmptyView
import com.jz.jzkjapp.widget.view.ErrorView
import com.jz.jzkjapp.widget.view.TagListView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.melrenia.des.extension.addSpaceDivider
import com.melrenia.des.extension.dpToPx
import com.melrenia.des.extension.toBeans
import com.melrenia.des.extension.viewShow
import kotlinx.android.synthetic.main.fragment_course_list.*

class CourseListFragment : BaseFragment<CourseListPresenter>(), CourseListView {
    lateinit var courseListAdapter: CourseListAdapter
    override fun loadPresenter(): CourseListPresenter {
        return CourseListPresenter(this)

    }

    // Backing data for the adapter and for item clicks; it is changed in place and followed by
    // notifyDataSetChanged.
    val list = mutableListOf<CourseListBean>()
    var id = ""
    var product_type = ""
    // Last page loaded; load-more asks for page + 1, and page only advances when that page
    // arrives, so a failed load-more retries the same page.
    var page = 1
    val tagsList = mutableListOf<TagListBean>()

    override fun initViewAndData() {
        // id must parse as an Int, since every request calls toInt() on it.
        id = requireArguments().getString("intent_id") ?: ""
        product_type = requireArguments().getString("intent_product_type") ?: ""
        tagsList.clear()
        // The !! relies on newInstance always storing intent_info; the JSON is decoded into the
        // tags shown above the list.
        tagsList.addAll(
            requireArguments().getString("intent_info")!!.toBeans<TagListBean>(
                TagListBean::class.java
            )
        )
        rlv_course_list_tags.addAllTag()
        rlv_course_list_tags.list.addAll(tagsList)
        rlv_course_list_tags.update()
        courseListAdapter = CourseListAdapter(list)
        rlv_course_list.adapter = courseListAdapter
        rlv_course_list.addSpaceDivider(15f, true)
        courseListAdapter.setEmptyView(EmptyView(requireContext()))
        courseListAdapter.setErrorView(ErrorView(requireContext()).apply {
            // Every request sends the id of the first checked tag, or -1 when no tag is checked.
            setOnBtnClickListener {
                mPresenter.loadList(
                    1, this@CourseListFragment.id.toInt(),
                    rlv_course_list_tags.list.firstOrNull { it.isCheck }?.id ?: -1, product_type
                )
            }
        })
        refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                mPresenter.loadMoreList(
                    page + 1, id.toInt(),
                    rlv_course_list_tags.list.firstOrNull { it.isCheck }?.id ?: -1, product_type
                )
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                mPresenter.loadList(
                    1, id.toInt(),
                    rlv_course_list_tags.list.firstOrNull { it.isCheck }?.id ?: -1, product_type
                )
            }
        })
        rlv_course_list_tags.callback = (object : TagListView.Callback {
            override fun onChecked(p: Int) {
                // Uses the tapped tag's id directly rather than searching for the first checked
                // one.
                mPresenter.loadList(
                    1, id.toInt(),
                    rlv_course_list_tags.list[p].id, product_type
                )
            }
        })
        mPresenter.loadList(1, id.toInt(), rlv_course_list_tags.list.firstOrNull { it.isCheck }?.id ?: -1, product_type)
        courseListAdapter.setOnItemClickListener { adapter, view, position ->
            startCommonDetailAct(
                list[position].product_id,list[position].product_type
            )
        }
    }

    override fun loadListMore(t: List<CourseListBean>) {
        // For example, after page 1 a load-more requests page 2, and this sets page to 2.
        page++
        list.addAll(t)
        courseListAdapter.notifyDataSetChanged()
        refresh.finishLoadMore()
        // An empty page turns load-more off until a later fresh load brings items again.
        refresh.setEnableLoadMore(t.isNotEmpty())
    }

    override fun loadInitListSuccess(t: List<CourseListBean>) {
        // Any fresh load (first load, refresh, tag tap or retry) replaces the list and resets
        // paging.
        page = 1
        list.clear()
        list.addAll(t)
        courseListAdapter.notifyDataSetChanged()
        // The tag row shows only when this category has tags, and the padding below depends on its
        // visibility, so it must be set first.
        rlv_course_list_tags.viewShow(tagsList.isNotEmpty())
        refresh.finishRefresh()
        refresh.setEnableLoadMore(t.isNotEmpty())
        if (rlv_course_list_tags.visibility == View.VISIBLE) {
            rlv_course_list.setPadding(15f.dpToPx(), 0, 15f.dpToPx(), 0)
        } else {
            rlv_course_list.setPadding(15f.dpToPx(), 15f.dpToPx(), 15f.dpToPx(), 0)
        }
    }

    // Only stops the refresh animations; the list and page stay as they were.
    override fun loadListFailure(msg: String) {
        refresh.finishLoadMore()
        refresh.finishRefresh()
    }

    override fun emptyList() {
        refresh.finishLoadMore()
        refresh.finishRefresh()
        // No more data, so load-more is disabled; the list is left as it was.
        refresh.setEnableLoadMore(false)
    }

    override fun getLayout(): Int {
        return R.layout.fragment_course_list
    }

    companion object {
        @JvmStatic
        fun newInstance(id: String, json: String, product_type: String = ""): CourseListFragment {
            return CourseListFragment().apply {
                val bundle = Bundle().apply {
                    putString("intent_id", id)
                    putString("intent_info", json)
                    putString("intent_product_type", product_type)
                }
                arguments = bundle
            }
        }
    }


}
