/*
 * Shows one module's plans with a tag filter row, pull-to-refresh and paging. newInstance stores
 * the module id and tag JSON as arguments. initViewAndData fills the tag row, wires the listeners
 * and requests page 1. Every request passes the module id, the current page and the checked tag id
 * to the presenter, which answers through getListSuccess or failure. The page field is the shared
 * state: refresh and tag changes reset it to 1, load-more increments it, and a failed load-more
 * rolls it back.
 */
package com.jz.jzkjapp.ui.books.partner.list

import android.os.Bundle
import android.view.View
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.model.PartnerPlanIndexBean
import com.jz.jzkjapp.model.TagListBean
import com.jz.jzkjapp.widget.view.EmptyView
import com.jz.jzkjapp.widget.view.ErrorView
import com.jz.jzkjapp.widget.view.TagListView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.melrenia.des.extension.dpToPx
import com.melrenia.des.extension.toBeans
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewShow
import kotlinx.android.synthetic.main.fragment_partner_plan_list.*

class PartnerPlanListFragment:BaseFragment<PartnerPlanListFragmentPresenter>(),PartnerPlanListFragmentView, OnRefreshLoadMoreListener {

    companion object{
        @JvmStatic
        fun newInstance(module_id:String,json:String):PartnerPlanListFragment{
            val partnerPlanListFragment = PartnerPlanListFragment()
            val bundle = Bundle()
            bundle.putString("intent_id",module_id)
            bundle.putString("intent_info",json)
            partnerPlanListFragment.arguments = bundle
            return partnerPlanListFragment
        }
    }

    private var module_id: String = ""

    override fun getLayout() = R.layout.fragment_partner_plan_list

    override fun loadPresenter() = PartnerPlanListFragmentPresenter(this)

    override fun initViewAndData() {
        module_id = arguments?.getString("intent_id")?:""
        tags.clear()
        // Needs the intent_info argument set by newInstance, because the double-bang calls throw
        // when it is missing.
        tags.addAll(arguments!!.getString("intent_info")!!.toBeans(TagListBean::class.java))
        rlv_partner_list_tags.clean()
        rlv_partner_list_tags.addAllTag()
        rlv_partner_list_tags.addAll(tags)
        rlv_partner_list_tags.update()
        rlv_partner_list_tags.callback = (object: TagListView.Callback{
            // A tag change restarts at page 1 and re-enables load-more, which an earlier empty
            // page may have turned off.
            override fun onChecked(p: Int) {
                page=1
                mPresenter.getPartnerPlanList(module_id, page,getCurTags())
                refresh_partner_plan_list.setEnableLoadMore(true)
            }

        })
        refresh_partner_plan_list.setOnRefreshLoadMoreListener(this)
        ppl_partner_plan_list.setEmptyView(EmptyView(context!!))
        ppl_partner_plan_list.setErrorView(ErrorView(context!!).apply {
            setOnBtnClickListener {
                // Retry repeats the request for the current page rather than resetting to page 1.
                mPresenter.getPartnerPlanList(module_id, page,getCurTags())
            }
        })
        mPresenter.getPartnerPlanList(module_id, page,getCurTags())
    }

    private var page=1
    val tags= mutableListOf<TagListBean>()
    // Returns the id of the first checked tag, or -1 when none is checked, which the presenter
    // treats as no tag filter.
    fun getCurTags():Int{
        return rlv_partner_list_tags.list.find{
            it.isCheck
        }?.id?:-1
    }
    override fun getListSuccess(bean: PartnerPlanIndexBean) {
        // Page 1 replaces the list contents, and later pages are appended.
        if(page==1) {
            ppl_partner_plan_list.clear()
        }
        ppl_partner_plan_list.setUserIsVip(bean.is_vip==1)
        ppl_partner_plan_list.addAll(bean.plan_list)
        ppl_partner_plan_list.update()
        // An empty page turns off load-more, so if page 3 comes back empty, page 4 is not
        // requested until a refresh or tag change.
        refresh_partner_plan_list.setEnableLoadMore(bean.plan_list.isNotEmpty())
        refresh_partner_plan_list.finishLoadMore()
        refresh_partner_plan_list.finishRefresh()
        // Module "0" is the all tab, whose tag row stays hidden.
        if(module_id=="0"){
            rlv_partner_list_tags.viewGone()
        }else{
            rlv_partner_list_tags.viewShow(tags.isNotEmpty())
        }
        // Top padding is dropped while the tag row is visible and sits above the list.
        if(rlv_partner_list_tags.visibility==View.VISIBLE){
            ppl_partner_plan_list.setPadding(15f.dpToPx(),0f.dpToPx(),15f.dpToPx(),15f.dpToPx())
        }else{
            ppl_partner_plan_list.setPadding(15f.dpToPx(),15f.dpToPx(),15f.dpToPx(),15f.dpToPx())
        }
    }
    override fun failure(msg: String) {
        showToast(msg)
        // Only a failed load-more rolls back the page: if the request for page 3 fails, page
        // returns to 2, so the next load-more asks for 3 again.
        if(refresh_partner_plan_list.state==RefreshState.Loading && page>1){
            page--
        }
        refresh_partner_plan_list.finishLoadMore(false)
        refresh_partner_plan_list.finishRefresh(false)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The pre-increment sends the next page number, and page keeps that value unless the request fails.
        mPresenter.getPartnerPlanList(module_id, ++page,getCurTags())
    }

    // A refresh restarts from page 1 and re-enables load-more.
    override fun onRefresh(refreshLayout: RefreshLayout) {
        page=1
        mPresenter.getPartnerPlanList(module_id, page,getCurTags())
        refresh_partner_plan_list.setEnableLoadMore(true)
    }

}
