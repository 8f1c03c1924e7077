/*
 * Vertical list of an ebook's catalog entries shown through EbookCatalogAdapter. Callers fill the
 * backing list with add, addAll and clean, and then call update to refresh. Tapping an entry's
 * name opens that chapter in the hosting EbookTextPageActivity when the entry is try-readable or
 * readable, and otherwise shows a toast. Tapping the expand icon flips the entry's isEditable flag
 * and refreshes.
 */
package com.jz.jzkjapp.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.base.imp.BaseRecylerViewImp
import com.jz.jzkjapp.model.EbookDetailBean
import com.jz.jzkjapp.ui.adapter.EbookCatalogAdapter
import com.jz.jzkjapp.ui.ebook.textpage.EbookTextPageActivity

class EBookChapterListView : RecyclerView, BaseRecylerViewImp<EbookDetailBean.CatalogBean.ListBean> {
    lateinit var linearLayoutManager: LinearLayoutManager
    lateinit var ebookCatalogAdapter: EbookCatalogAdapter
    /**
     * Handed to the adapter in initView; add, addAll and clean change only this list and show
     * nothing until update is called.
     */
    val list: MutableList<EbookDetailBean.CatalogBean.ListBean> = ArrayList()
    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    override fun update() {
        ebookCatalogAdapter.notifyDataSetChanged()
    }

    override fun add(bean: EbookDetailBean.CatalogBean.ListBean) {
        list.add(bean)
    }

    override fun addAll(beans: List<EbookDetailBean.CatalogBean.ListBean>) {
        list.addAll(beans)
    }

    override fun clean() {
        list.clear()
    }

    private fun initView() {
        isFocusable = false
        clipChildren = false
        clipToPadding = false
        overScrollMode = View.OVER_SCROLL_NEVER
        linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        layoutManager = linearLayoutManager
        ebookCatalogAdapter = EbookCatalogAdapter(list)
        adapter = ebookCatalogAdapter
        ebookCatalogAdapter.addChildClickViewIds(R.id.tv_item_name, R.id.iv_item_isexpand)
        ebookCatalogAdapter.setOnItemChildClickListener { adapter, view, position ->
            val itemData = ebookCatalogAdapter.data[position]
            when (view.id) {
                R.id.tv_item_name -> {
                    // A try-readable chapter opens regardless of is_can_reading; a null path is
                    // passed as an empty string.
                    if(itemData.is_try_reading==1){//可以试读
                        // Nothing happens when the view is hosted by any other context.
                        if(context is EbookTextPageActivity) {
                            (context as EbookTextPageActivity).openChapter(itemData.path?:"")
                        }
                    }else{
                        if (itemData.is_can_reading == 1) {
                            if(context is EbookTextPageActivity) {
                                (context as EbookTextPageActivity).openChapter(itemData.path?:"")
                            }
                        } else {
                            // The toast needs a BaseActivity host; with any other host the tap is
                            // ignored.
                            if(context is BaseActivity<*>){
                                (context as BaseActivity<*>).showToast("该章节无法试读")
                            }
                        }
                    }
                }
                R.id.iv_item_isexpand -> {
                    itemData.isEditable = !itemData.isEditable
                    // Refreshes the whole list rather than the one row.
                    update()
                }
            }
        }
    }
}
