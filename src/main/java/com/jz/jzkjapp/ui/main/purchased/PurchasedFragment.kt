/*
 * Hosts the purchased list as a child fragment in fl_purchased, always in the recently-purchased
 * mode. It makes no requests of its own, so its presenter is empty.
 */
package com.jz.jzkjapp.ui.main.purchased

import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.ui.main.purchased.list.PurchasedListFragment

/**
 * 我的已购 (page 2 of the study-centre tab): the purchased list, most recently bought first.
 */
class PurchasedFragment : BaseFragment<BasePresenter>() {

    companion object {
        @JvmStatic
        fun newInstance() = PurchasedFragment()
    }

    override fun getLayout(): Int = R.layout.fragment_purchased

    override fun loadPresenter(): BasePresenter = object : BasePresenter() {}

    override fun initViewAndData() {
        // The check stops a recreated fragment, whose child manager restores the list itself, from
        // stacking a second list on top.
        if (childFragmentManager.findFragmentById(R.id.fl_purchased) == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.fl_purchased, PurchasedListFragment.newInstance(PurchasedListFragment.Mode.RecentlyPurchased))
                .commitAllowingStateLoss()
        }
    }
}
