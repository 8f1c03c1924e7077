/*
 * Shows a paged list of the likes on a note, identified by the id passed to newInstance. The
 * fragment owns list and page. LikesPresenter fetches pages and calls back loadInitListSuccess for
 * a fresh first page or loadListMore for later pages. The fragment then replaces or appends items,
 * notifies the adapter and stops the refresh layout's indicators.
 */
package com.jz.jzkjapp.ui.note.likes

import android.os.Bundle

import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.model.LikesListBean
import com.jz.jzkjapp.ui.adapter.LikesListAdapter
import com.jz.jzkjapp.widget.view.EmptyView
import com.jz.jzkjapp.widget.view.ErrorView
import kotlinx.android.synthetic.main.fragment_likes.view.*

class LikesFragment : BaseFragment<LikesPresenter>(), LikesView {

    companion object {
        /**
         * Stores the note id under intent_id, which initViewAndData reads back.
         */
        @JvmStatic
        fun newInstance(id: String): LikesFragment {
            return LikesFragment().apply {
                arguments = Bundle().apply {
                    putString("intent_id", id)
                }
            }
        }
    }

    lateinit var likesListAdapter: LikesListAdapter
    val list = mutableListOf<LikesListBean>()

    override fun loadPresenter(): LikesPresenter {
        return LikesPresenter(this)
    }

    override fun getLayout(): Int {
        return R.layout.fragment_likes
    }

    @set:JvmName("setId")
    var noteId: String = ""
    // Number of the last page loaded successfully; load-more asks for page + 1.
    var page = 1
    // The adapter is attached and noteId is read before refresh runs, because both loaders send
    // noteId.
    override fun initViewAndData() {
        likesListAdapter = LikesListAdapter(list)
        requireView().rlv_likes.adapter = likesListAdapter
        noteId = requireArguments().getString("intent_id").toString()

        likesListAdapter.setEmptyView(EmptyView(requireContext()))
        likesListAdapter.setErrorView(ErrorView(requireContext()).apply {
            setOnBtnClickListener {
                refresh()
            }
        })

        // Requests page + 1 without changing page. page only goes up in loadListMore once data
        // arrives, so after a failed request the next try asks for the same page.
        requireView().refresh.setOnLoadMoreListener {
            mPresenter!!.loadMoreList(page + 1, noteId)
        }
        refresh()
    }

    fun refresh() {
        mPresenter!!.loadList(1, noteId)
    }

    override fun loadListMore(t: List<LikesListBean>) {
        page++
        list.addAll(t)
        likesListAdapter.notifyDataSetChanged()
        requireView().refresh.finishLoadMore()
        // Load-more stays on only while pages come back non-empty; the presenter sends empty later
        // pages to emptyList instead.
        requireView().refresh.setEnableLoadMore(t.isNotEmpty())

    }

    // A fresh first page resets page to 1 and replaces the whole list.
    override fun loadInitListSuccess(t: List<LikesListBean>) {
        page = 1

        list.clear()
        list.addAll(t)
        likesListAdapter.notifyDataSetChanged()
        requireView().refresh.finishRefresh()
        requireView().refresh.setEnableLoadMore(t.isNotEmpty())
    }

    // Stops both indicators because the failing request may be either kind; list and page stay as
    // they were.
    override fun loadListFailure(msg: String) {
        requireView().refresh.finishLoadMore()
        requireView().refresh.finishRefresh()
    }

    override fun emptyList() {
        requireView().refresh.finishLoadMore()
        requireView().refresh.finishRefresh()
        requireView().refresh.setEnableLoadMore(false)
    }
}
