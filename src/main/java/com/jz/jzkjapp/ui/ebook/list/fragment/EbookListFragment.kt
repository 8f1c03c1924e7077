/*
 * Shows one module's ebooks as a paged list with an optional row of tag filters. newInstance
 * supplies the module id and the tag JSON. initViewAndData fills the tag row with an all entry
 * plus those tags, then requests page 1. Refresh, tag changes and load-more each call the
 * presenter with the current page and checked tag, and getListSuccess or failure settles the list
 * and the refresh layout.
 */
package com.jz.jzkjapp.ui.ebook.list.fragment

import android.os.Bundle
import android.view.View
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.model.EbookListBean
import com.jz.jzkjapp.model.TagListBean
import com.jz.jzkjapp.widget.view.TagListView
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.melrenia.des.extension.dpToPx
import com.melrenia.des.extension.toBeans
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewShow
import kotlinx.android.synthetic.main.fragment_ebook_list.*

class EbookListFragment : BaseFragment<EbookListPresenter>(),EbookListView, OnRefreshLoadMoreListener{
    private var module_id = ""
    // Page of the latest request: reset to 1 on refresh or tag change, pre-incremented on
    // load-more, and stepped back by one on failure.
    private var page = 1
    val tags = mutableListOf<TagListBean>()
    override fun getLayout(): Int = R.layout.fragment_ebook_list

    override fun loadPresenter(): EbookListPresenter  = EbookListPresenter(this)

    override fun initViewAndData() {
        module_id = arguments?.getString("intent_id").orEmpty()
        tags.clear()
        // Throws if intent_info is missing, so the fragment must be created through newInstance.
        tags.addAll(requireArguments().getString("intent_info")!!.toBeans(TagListBean::class.java))
        rlv_ebook_list_tags.clean()
        rlv_ebook_list_tags.addAllTag()
        rlv_ebook_list_tags.addAll(tags)
        rlv_ebook_list_tags.update()
        rlv_ebook_list_tags.callback = (object : TagListView.Callback{
            override fun onChecked(p: Int) {
                // A filter change restarts from page 1 and re-enables load-more, which an earlier
                // empty page may have turned off.
                page = 1
                mPresenter.getList(module_id, page,curTags)
                refresh_ebook_list.setEnableLoadMore(true)
            }
        })
        refresh_ebook_list.setOnRefreshLoadMoreListener(this)
        rlv_ebook_list.setOnRefreshListener {
            mPresenter.getList(module_id, page,curTags)
        }
        mPresenter.getList(module_id, page,curTags)
    }

    override fun getListSuccess(list: MutableList<EbookListBean>) {
        // Page 1 replaces the list; later pages append.
        if (page ==1){
            rlv_ebook_list.clean()
        }
        rlv_ebook_list.addAll(list)
        rlv_ebook_list.update()
        // An empty page turns off load-more until a refresh or tag change turns it back on.
        refresh_ebook_list.setEnableLoadMore(list.isNotEmpty())
        refresh_ebook_list.finishLoadMore()
        refresh_ebook_list.finishRefresh()
        // Module "0" never shows the tag row; other modules show it only when tags were supplied.
        // The list loses its top padding while the row is visible.
        if (module_id == "0"){
            rlv_ebook_list_tags.viewGone()
        }else{
            rlv_ebook_list_tags.viewShow(tags.isNotEmpty())
        }
        if (rlv_ebook_list_tags.visibility == View.VISIBLE){
            rlv_ebook_list.setPadding(15f.dpToPx(),0f.dpToPx(),15f.dpToPx(),15f.dpToPx())
        }else{
            rlv_ebook_list.setPadding(15f.dpToPx(),15f.dpToPx(),15f.dpToPx(),15f.dpToPx())
        }
    }

    override fun failure(msg: String) {
        showToast(msg)
        // Undoes the increment from onLoadMore so the next attempt asks for the same page; page 1
        // is never decremented.
        if (page > 1) page--
        refresh_ebook_list.finishLoadMore()
        refresh_ebook_list.finishRefresh()
    }

    companion object{
        @JvmStatic
        fun newInstance(module_id: String,json:String): EbookListFragment {
            val fragment = EbookListFragment()
            val bundle = Bundle()
            bundle.putString("intent_id" , module_id)
            bundle.putString("intent_info" , json)
            fragment.arguments = bundle
            return fragment
        }
    }

    val curTags:Int get() {
        // The id of the first checked tag, or -1 when none is checked, which the presenter treats
        // as no filter.
        val bean: TagListBean? = rlv_ebook_list_tags.list.firstOrNull { it.isCheck }
        return bean?.id ?: -1
    }
    override fun onLoadMore(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
        mPresenter.getList(module_id, ++page,curTags)
    }

    override fun onRefresh(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
        page = 1
        mPresenter.getList(module_id, page,curTags)
        refresh_ebook_list.setEnableLoadMore(true)
    }
}
