/*
 * Shows a paged list of likes for the item given by its id and type, paging by the last loaded
 * item's id. initViewAndData reads the arguments, connects the adapter and its empty and retry
 * views, and asks LikesPresenter for the first page. Pull-up asks for the next page with the
 * current cursor. The presenter then calls back here: loadInitListSuccess replaces the list,
 * loadListMore appends to it, and emptyList and loadListFailure only stop the refresh indicators.
 * The fragment needs arguments, so create it with newInstance.
 */
package com.jz.jzkjapp.ui.academy.note.detail.likes

import android.os.Bundle
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.model.AcademyLikesListBean
import com.jz.jzkjapp.ui.academy.adapter.AcademyLikesListAdapter
import com.jz.jzkjapp.widget.view.EmptyView
import com.jz.jzkjapp.widget.view.ErrorView
import kotlinx.android.synthetic.main.fragment_likes.*

class LikesFragment : BaseFragment<LikesPresenter>(), LikesView {
    override fun loadPresenter(): LikesPresenter = LikesPresenter(this)
    lateinit var likesListAdapter: AcademyLikesListAdapter
    // The adapter holds this same list, so it is changed in place and then notifyDataSetChanged is
    // called.
    val list: MutableList<AcademyLikesListBean> = ArrayList()

    var id = ""
    // Paging cursor. An empty value means the presenter sends no last_id.
    var last_id = ""
    var type: Int = -1

    override fun initViewAndData() {
        likesListAdapter = AcademyLikesListAdapter(list)
        rlv_likes.adapter = likesListAdapter
        // requireArguments throws if the fragment was created without newInstance.
        id = requireArguments().getString("intent_id").toString()
        type = requireArguments().getInt("intent_type", -1)
        likesListAdapter.setEmptyView(EmptyView(requireContext()))
        likesListAdapter.setErrorView(ErrorView(requireContext()).apply {
            // Retry reloads from the first page, not from the cursor.
            setOnBtnClickListener { refresh() }
        })
        refresh.setOnLoadMoreListener {
            mPresenter.loadMoreList(last_id, id, type)
        }
        refresh()
    }

    fun refresh() {
        mPresenter.loadList(id, type)
    }

    override fun loadListMore(t: List<AcademyLikesListBean>) {
        list.addAll(t)
        likesListAdapter.notifyDataSetChanged()
        // For example, if the last item has id 57, the next request sends last_id 57.
        list.lastOrNull()?.let {
            last_id = it.id
        }
        refresh.finishLoadMore()
        // The presenter sends empty pages to emptyList, so t here normally holds items.
        refresh.setEnableLoadMore(!t.isNullOrEmpty())
    }

    override fun loadInitListSuccess(t: List<AcademyLikesListBean>) {
        list.clear()
        list.addAll(t)
        likesListAdapter.notifyDataSetChanged()
        // Reset first so an empty first page leaves no old cursor behind.
        last_id = ""
        list.lastOrNull()?.let {
            last_id = it.id
        }
        refresh.finishRefresh()
        refresh.setEnableLoadMore(!t.isNullOrEmpty())
    }

    // The list and cursor stay as they were, so a later load-more resumes from the same place.
    override fun loadListFailure(msg: String) {
        refresh.finishLoadMore()
        refresh.finishRefresh()
    }

    override fun emptyList() {
        refresh.finishLoadMore()
        refresh.finishRefresh()
        refresh.setEnableLoadMore(false)
    }

    companion object {
        @JvmStatic
        fun newInstance(id: String, type: Int) = LikesFragment().apply {
            arguments = Bundle().apply {
                putString("intent_id", id)
                putInt("intent_type", type)
            }
        }
    }

    override fun getLayout(): Int = R.layout.fragment_likes

}
