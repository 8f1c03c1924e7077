/*
 * Holds one ranking page in the hot-list pager. It makes no requests of its own: the activity
 * loads the products and passes them in through setData. The list is kept in pending, so data that
 * arrives before the view exists, or a view that is rebuilt later, is shown once initViewAndData
 * runs.
 */
package com.jz.jzkjapp.ui.hotlist.hotsingle

import android.os.Bundle
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.model.HotSingleListBean
import com.jz.jzkjapp.widget.view.HotSingleListView as RankProductListView

/**
 * 热门榜单页的一页：一个榜单的产品排行。数据由榜单页加载后经 [setData] 交来；
 * 页面视图还没建好时先保存，建好后再显示。
 */
class HotSingleListFragment : BaseFragment<BasePresenter>() {

    /** 本页的榜单 id。 */
    val rankId: String get() = arguments?.getString(ARG_ID) ?: ""

    /** 是否已拿到本页数据。 */
    var isLoaded = false
        /**
         * Becomes true in setData even when the view is not ready yet, so the activity will not
         * request this rank again.
         */
        private set

    /**
     * The latest list, shown again whenever the view is (re)created.
     */
    private var pending: List<HotSingleListBean>? = null

    override fun getLayout(): Int = R.layout.fragment_hot_single_list

    /**
     * An empty presenter, because this page sends no requests.
     */
    override fun loadPresenter(): BasePresenter = object : BasePresenter() {}

    override fun initViewAndData() {
        // Shows data that arrived before the view was built.
        pending?.let { show(it) }
    }

    fun setData(list: List<HotSingleListBean>) {
        isLoaded = true
        // Without a view there is nothing to fill yet, so the list waits in pending.
        if (view == null) {
            pending = list
        } else {
            show(list)
        }
    }

    private fun show(list: List<HotSingleListBean>) {
        // Stored here too, so a later view rebuild can show the same data again.
        pending = list
        view?.findViewById<RankProductListView>(R.id.lv_hot_single_list)?.run {
            // Clears the list first, so repeated calls replace the items instead of adding to
            // them.
            clean()
            addAll(list.toMutableList())
            update()
        }
    }

    companion object {
        private const val ARG_ID = "intent_id"

        @JvmStatic
        fun newInstance(rankId: String) = HotSingleListFragment().apply {
            // The rank id is stored in the arguments, so rankId survives the fragment being
            // recreated.
            arguments = Bundle().apply { putString(ARG_ID, rankId) }
        }
    }
}
