/*
 * Shows the bookmarks of one product and opens a tapped bookmark's chapter in the hosting reader
 * activity. The product id arrives through the arguments set by newInstance, and initViewAndData
 * reads it and wires the adapter, empty view and error view. Each onResume asks BookmarkPresenter
 * to load the list. The result comes back through initSuccess, which refills the list that the
 * adapter was built on.
 */
package com.jz.jzkjapp.ui.ebook.textpage.tab.bookmark

import android.os.Bundle
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.model.EbookmarkBean
import com.jz.jzkjapp.ui.adapter.EbookmarkAdapter
import com.jz.jzkjapp.ui.ebook.textpage.EbookTextPageActivity
import com.jz.jzkjapp.widget.view.EmptyView
import com.jz.jzkjapp.widget.view.ErrorView
import com.melrenia.des.extension.addDivider
import kotlinx.android.synthetic.main.fragment_bookmark.*

class BookmarkFragment : BaseFragment<BookmarkPresenter>(), BookmarkView {
    override fun loadPresenter(): BookmarkPresenter = BookmarkPresenter(this)
    // Set from the "intent_product_id" argument in initViewAndData, and sent with every load and
    // retry.
    var pid = ""
    // The adapter is built on this same list instance, so initSuccess edits it in place and then
    // notifies the adapter.
    val list = mutableListOf<EbookmarkBean>()
    override fun initFailure(msg: String) {

    }

    lateinit var ebookmarkAdapter: EbookmarkAdapter
    override fun initViewAndData() {
        arguments!!.apply {
            pid = getString("intent_product_id").toString()
        }
        ebookmarkAdapter = EbookmarkAdapter(list)
        ebookmarkAdapter.setEmptyView(EmptyView(context!!))
        val errorView = ErrorView(context!!)
        // Retrying from the error view reloads with the same pid.
        errorView.setOnBtnClickListener {
            mPresenter.loadList(pid)
        }
        ebookmarkAdapter.setErrorView(errorView)
        rlv_bookmark.adapter = ebookmarkAdapter
        rlv_bookmark.addDivider(R.color.color_EDEDED, true)


        // position indexes list directly, which works because the adapter displays this same list.
        ebookmarkAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = list[position]
            // The cast requires the host activity to be an EbookTextPageActivity.
            var activity = activity as EbookTextPageActivity
            // A bookmark with a null path passes an empty string to openChapter.
            activity.openChapter(bean.path?:"")
        }
    }

    override fun onResume() {
        super.onResume()
        // The list is fetched again every time the fragment resumes, not only once.
        mPresenter.loadList(pid)
    }

    override fun initSuccess(t: List<EbookmarkBean>) {
        list.clear()
        list.addAll(t)
        // A full refresh, because the whole list content was replaced.
        ebookmarkAdapter.notifyDataSetChanged()
    }

    override fun getLayout(): Int {
        return R.layout.fragment_bookmark
    }

    companion object {
        /**
         * Creates a new BookmarkFragment for the given product id.
         *
         * @param productId Product id.
         * @return A new instance of fragment BookmarkFragment.
         */
        @JvmStatic
        fun newInstance(productId: String) =
                BookmarkFragment().apply {
                    // This key must match the one read in initViewAndData.
                    arguments = Bundle().apply {
                        putString("intent_product_id", productId)
                    }
                }
    }
}
