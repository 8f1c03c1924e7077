/*
 * Shows a paged list of one note's comments, with the note id taken from the fragment arguments.
 * initViewAndData binds the adapter to the shared list, wires retry and load-more, then loads page
 * 1. The presenter answers through the view callbacks, which replace or append items, move the
 * page counter and stop the refresh animations.
 */
package com.jz.jzkjapp.ui.note.comments

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.model.CommentsListBean
import com.jz.jzkjapp.ui.adapter.CommentsListAdapter
import com.jz.jzkjapp.widget.view.EmptyView
import com.jz.jzkjapp.widget.view.ErrorView
import com.jz.jzkjapp.widget.view.RefreshLayout
import com.melrenia.des.extension.addDivider

class CommentsFragment : BaseFragment<CommentsPresenter>(), CommentsView {

    lateinit var commentsListAdapter: CommentsListAdapter
    /**
     * Handed to the adapter when it is created; the callbacks only change it in place and then
     * notify.
     */
    val list: MutableList<CommentsListBean> = ArrayList<CommentsListBean>()

    /**
     * The setter is exposed to Java callers as setId.
     */
    @set:JvmName("setId")
    var noteId: String = ""
    override fun loadPresenter(): CommentsPresenter {
        return CommentsPresenter(this)
    }

    override fun getLayout(): Int {
        return R.layout.fragment_comments
    }

    override fun initViewAndData() {
        // requireArguments throws unless the fragment was built with arguments, as newInstance
        // does.
        noteId = requireArguments().getString("intent_id").toString()
        commentsListAdapter = CommentsListAdapter(list).apply {
            setEmptyView(EmptyView(requireContext()))
            setErrorView(ErrorView(requireContext()).apply {
                setOnBtnClickListener {
                    refresh()
                }
            })
        }
        requireView().findViewById<RecyclerView>(R.id.rlv_comments)?.run {
            adapter = commentsListAdapter
            addDivider(R.color.color_EDEDED, false)
        }
        // Requests the page after the last one loaded, e.g. page 3 when page is 2; page only
        // advances once that response succeeds.
        requireView().findViewById<RefreshLayout>(R.id.refresh)?.setOnLoadMoreListener {
            getMPresenter().loadMoreList(page + 1, noteId)
        }

        refresh()
    }

    companion object {
        @JvmStatic
        fun newInstance(id: String) = CommentsFragment().apply {
            arguments = Bundle().apply {
                putString("intent_id", id)
            }
        }
    }

    /**
     * Last page loaded; a first-page load resets it to 1 and each non-empty load-more adds one.
     */
    var page = 1
    fun refresh() {
        getMPresenter().loadList(1, noteId)
    }

    override fun loadListMore(t: List<CommentsListBean>) {
        page += 1
        list.addAll(t)
        commentsListAdapter.notifyDataSetChanged()
        requireView().findViewById<RefreshLayout>(R.id.refresh)?.finishLoadMore()
        requireView().findViewById<RefreshLayout>(R.id.refresh)?.setEnableLoadMore(!t.isNullOrEmpty())
    }

    /**
     * Replaces the items rather than appending; an empty first page clears the list and disables
     * load-more.
     */
    override fun loadInitListSuccess(t: List<CommentsListBean>) {
        page = 1
        list.clear()
        list.addAll(t)
        commentsListAdapter.notifyDataSetChanged()
        requireView().findViewById<RefreshLayout>(R.id.refresh)?.finishRefresh()
        requireView().findViewById<RefreshLayout>(R.id.refresh)?.setEnableLoadMore(!t.isNullOrEmpty())
    }

    /**
     * One failure callback serves both loaders, so both animations are stopped; list and page stay
     * unchanged.
     */
    override fun loadListFailure(msg: String) {
        requireView().findViewById<RefreshLayout>(R.id.refresh)?.finishLoadMore()
        requireView().findViewById<RefreshLayout>(R.id.refresh)?.finishRefresh()
    }

    /**
     * The end of the list was reached: load-more stays off until a refresh returns a non-empty
     * page.
     */
    override fun emptyList() {
        requireView().findViewById<RefreshLayout>(R.id.refresh)?.finishLoadMore()
        requireView().findViewById<RefreshLayout>(R.id.refresh)?.finishRefresh()
        requireView().findViewById<RefreshLayout>(R.id.refresh)?.setEnableLoadMore(false)
    }
}
