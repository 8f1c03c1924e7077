/*
 * Shows an e-book's chapter catalog and forwards chapter taps to an external listener. The book
 * detail comes from the constructor or, failing that, from the serialized "intent_info" argument.
 * initViewAndData fills rlv_ebook_list from the catalog's all_list. A presenter result through
 * initSuccess replaces the rows with a CatalogBean's list instead. Click handling is attached only
 * if listener is set before initViewAndData runs. A chapter tap calls the listener when the
 * chapter is readable and shows a toast otherwise.
 */
package com.jz.jzkjapp.ui.ebook.textpage.tab.list

import android.os.Bundle
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.model.EbookDetailBean
import com.jz.jzkjapp.ui.adapter.EbookCatalogAdapter
import kotlinx.android.synthetic.main.fragment_ebook_catalog.*

/**
 * Use the [EbookCatalogFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class EbookCatalogFragment constructor(private var bean: EbookDetailBean? = null) : BaseFragment<EbookCatalogPresenter>(), EbookCatalogView {
    override fun loadPresenter(): EbookCatalogPresenter = EbookCatalogPresenter(this)

    private val layout: Int = R.layout.fragment_ebook_catalog
    // Assign this before initViewAndData. The click handlers are installed only if it is non-null
    // at that point.
    var listener: EbookCatalogEventListener? = null
    var pid = ""

    override fun getLayout(): Int = layout

    override fun initViewAndData() {
        // The constructor bean takes priority. When the fragment is created through the
        // no-argument constructor, bean defaults to null, so the serialized copy that newInstance
        // stored is used instead.
        bean = bean ?: arguments?.getSerializable("intent_info") as? EbookDetailBean
        bean?.let {
            // The view is cleared, refilled and then updated once. A null all_list leaves the
            // catalog empty.
            rlv_ebook_list.clean()
            rlv_ebook_list.addAll(it.catalog.all_list ?: emptyList())
            rlv_ebook_list.update()
        }
        if (listener != null) {
            getListItemClickCallback()
        }
    }


    override fun initFailure(msg: String) {
    }

    override fun initSuccess(t: EbookDetailBean.CatalogBean) {
        rlv_ebook_list.clean()
        // This path fills the view from the CatalogBean's list field rather than from all_list.
        rlv_ebook_list.addAll(t.list)
        rlv_ebook_list.update()
    }

    private fun getListItemClickCallback() {
        rlv_ebook_list?.let {
            // Child clicks are split by view id into the expand toggle and the chapter title.
            it.ebookCatalogAdapter.setOnItemChildClickListener { _, view, position ->
                val itemBean = it.ebookCatalogAdapter.data[position]
                when (view.id) {
                    R.id.iv_item_isexpand -> {
                        // Flips the row's isEditable flag and redraws the list, so a second tap
                        // restores the flag.
                        it.ebookCatalogAdapter.data[position].isEditable = !itemBean.isEditable
                        it.update()
                    }
                    R.id.title_chapter -> {
                        // Either flag equal to 1 opens the chapter. For example, is_try_reading 0
                        // with is_can_reading 1 still opens it, while both flags at 0 show the
                        // toast.
                        if (itemBean.is_try_reading == 1) {
                            listener?.onItemClick(itemBean.chapter_id.toString(), itemBean.path)
                        } else if (itemBean.is_can_reading == 1) {
                            listener?.onItemClick(itemBean.chapter_id.toString(), itemBean.path)
                        } else {
                            // The toast appears only when the host is a BaseActivity; with any
                            // other host, nothing happens.
                            if(activity is BaseActivity<*>){
                                (activity as BaseActivity<*>).showToast("该章节无法试读")
                            }
                        }
                    }
                }
            }
            // The adapter's own callback forwards chapter opens to the same listener and shows the
            // same toast for locked items.
            it.ebookCatalogAdapter.setListener(object : EbookCatalogAdapter.OnEbookCatalogItemClick {
                override fun onItemClick(chapter_id: String, path: String) {
                    listener?.onItemClick(chapter_id, path)
                }

                override fun onItemLock() {
                    if(activity is BaseActivity<*>){
                        (activity as BaseActivity<*>).showToast("该章节无法试读")
                    }
                }
            })
        }
    }

    // Receives the chapter id, as a string, and the path of the chapter to open.
    interface EbookCatalogEventListener {
        fun onItemClick(chapter_id: String, path: String)
    }

    companion object {
        @JvmStatic
        fun newInstance(bean: EbookDetailBean) = EbookCatalogFragment(bean).apply {
            // The serialized copy lets initViewAndData rebuild bean when the constructor value is
            // null.
            arguments = Bundle().apply { putSerializable("intent_info", bean) }
        }
    }
}
