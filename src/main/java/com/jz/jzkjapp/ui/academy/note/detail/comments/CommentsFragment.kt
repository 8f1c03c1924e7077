/*
 * Shows a note's comments as a paged list. initViewAndData reads the note id and type from the
 * arguments, wires the adapter, the empty and error views and a load-more listener, then calls
 * refresh() for the first page. The presenter answers through loadInitListSuccess, loadListMore,
 * emptyList or loadListFailure. Each of these updates the shared list and the last_id cursor, and
 * stops the refresh layout's spinners. last_id holds the id of the last comment shown and is sent
 * as the cursor for the next page.
 */
package com.jz.jzkjapp.ui.academy.note.detail.comments

import android.os.Bundle

import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.model.AcademyCommentsListBean
import com.jz.jzkjapp.ui.academy.adapter.AcademyCommentsListAdapter
import com.jz.jzkjapp.widget.view.EmptyView
import com.jz.jzkjapp.widget.view.ErrorView
import com.melrenia.des.extension.addDivider
import kotlinx.android.synthetic.main.fragment_comments.*

private const val ARG_PARAM1 = "intent_id"
private const val ARG_PARAM2 = "intent_type"

class CommentsFragment : BaseFragment<CommentsPresenter>(), CommentsView {
    /**
     * Java callers see this setter as setId rather than setNoteId.
     */
    @set:JvmName("setId")
    var noteId: String = ""
    /**
     * Stays -1 when the arguments carry no type.
     */
    var type: Int = -1
    lateinit var commentsListAdapter: AcademyCommentsListAdapter
    var last_id: String = ""
    val list = mutableListOf<AcademyCommentsListBean.ListBean>()

    companion object {
        @JvmStatic
        fun newInstance(id: String, type: Int) =
            CommentsFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, id)
                    putInt(ARG_PARAM2, type)
                }
            }
    }

    override fun loadPresenter(): CommentsPresenter {
        return CommentsPresenter(this)
    }

    override fun getLayout(): Int {
        return R.layout.fragment_comments
    }

    override fun initViewAndData() {
        // A missing argument becomes the text "null" through toString rather than throwing.
        noteId = requireArguments().getString(ARG_PARAM1).toString()
        type = requireArguments().getInt(ARG_PARAM2, -1)
        // The adapter is given this same list instance, so the callbacks change list in place and
        // then call notifyDataSetChanged.
        commentsListAdapter = AcademyCommentsListAdapter(list)
        rlv_comments.adapter = commentsListAdapter
        val emptyView = EmptyView(requireContext())
        commentsListAdapter.setEmptyView(emptyView)
        val errorView = ErrorView(requireContext())
        // Retrying from the error view reloads the first page only.
        errorView.setOnBtnClickListener {
            refresh()
        }
        commentsListAdapter.setErrorView(errorView)
        rlv_comments.addDivider(R.color.color_EDEDED, false)
        refresh.setOnLoadMoreListener {
            mPresenter.loadMoreList(last_id, noteId, type)
        }

        refresh()
    }

    fun refresh() {
        mPresenter.loadList(noteId, type)
    }

    override fun loadListMore(t: AcademyCommentsListBean) {
        list.addAll(t.list)
        commentsListAdapter.notifyDataSetChanged()
        // For example, if the page ends with a comment whose id is "42", the next load-more call
        // sends last_id "42".
        list.lastOrNull()?.let { last_id = it.id }
        refresh.finishLoadMore()
        // Load more stays enabled only while a page came back with items.
        refresh.setEnableLoadMore(!(t.list.isNullOrEmpty()))
    }

    override fun loadInitListSuccess(t: AcademyCommentsListBean) {
        list.clear()
        list.addAll(t.list)
        commentsListAdapter.notifyDataSetChanged()
        // Cleared before the new last item is read. An empty first page therefore leaves the
        // cursor empty, and loadMoreList then omits last_id.
        last_id = ""
        list.lastOrNull()?.let { last_id = it.id }
        refresh.finishRefresh()
        refresh.setEnableLoadMore(!(t.list.isNullOrEmpty()))
    }

    /**
     * The list is left as it was, and msg is not shown to the user.
     */
    override fun loadListFailure(msg: String) {
        refresh.finishLoadMore()
        refresh.finishRefresh()
    }

    override fun emptyList() {
        refresh.finishLoadMore()
        refresh.finishRefresh()
        refresh.setEnableLoadMore(false)
    }
}
