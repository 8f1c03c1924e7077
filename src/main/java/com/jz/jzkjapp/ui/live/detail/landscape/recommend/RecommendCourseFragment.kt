/*
 * Shows the goods list of a live room in a LiveRecommendListView. A full LiveInfoBean refresh
 * rebuilds the list, and product list updates add pages to it. On detach the fragment tells the
 * hosting LiveActivity to drop it.
 */
package com.jz.jzkjapp.ui.live.detail.landscape.recommend

import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.model.LiveInfoBean
import com.jz.jzkjapp.ui.live.detail.landscape.LiveActivity
import com.jz.jzkjapp.ui.live.detail.impl.LiveEventListener
import com.jz.jzkjapp.widget.view.LiveRecommendListView

class RecommendCourseFragment : BaseFragment<BasePresenter>(), LiveEventListener {
    override fun loadPresenter(): BasePresenter {
        return object : BasePresenter(){}
    }

    override fun getLayout(): Int = R.layout.fragment_recommend_course

    override fun initViewAndData() {
    }

    /**
     * Clears, refills and redraws the list only when goods_list is non-null. While the fragment
     * has no view, each lookup yields null and nothing happens.
     */
    override fun refreshInfo(bean: LiveInfoBean) {
        val listBean = bean.goods_list
        if (listBean != null) {
            view?.findViewById<LiveRecommendListView>(R.id.rlv_recommend_course)
                ?.clear()
            view?.findViewById<LiveRecommendListView>(R.id.rlv_recommend_course)
                ?.addAll(listBean)
            view?.findViewById<LiveRecommendListView>(R.id.rlv_recommend_course)
                ?.update()
        }
    }

    companion object{
        @JvmStatic
        fun newInstance(): RecommendCourseFragment {
            return RecommendCourseFragment()
        }
    }

    override fun onClickBackPressed() {

    }

    override fun refreshProductList(list: List<LiveInfoBean.GoodsListBean>, isRefresh: Boolean) {
        // The course tab follows the product list of the room, replacing it on a first page.
        val listView = view?.findViewById<LiveRecommendListView>(R.id.rlv_recommend_course) ?: return
        // Without a refresh the page is appended: 10 shown items plus a page of 10 gives 20.
        if (isRefresh) listView.clear()
        listView.addAll(list)
        listView.update()
    }

    /**
     * The host must be the landscape LiveActivity for this cast to succeed.
     */
    override fun onDetach() {
        super.onDetach()
        (activity as LiveActivity).detachFragment(this)
    }
}
