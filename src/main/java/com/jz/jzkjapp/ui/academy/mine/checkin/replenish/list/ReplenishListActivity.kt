/*
 * Screen that hosts a single CreditRecordFragment, created with arguments 1 and true, inside the
 * fly_replenish_list container; its presenter does no work.
 */
package com.jz.jzkjapp.ui.academy.mine.checkin.replenish.list

import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.ui.academy.mine.credit.record.CreditRecordFragment

class ReplenishListActivity : BaseActivity<ReplenishListPresenter>(),
    ReplenishListView {

    override fun loadPresenter(): ReplenishListPresenter {
        return ReplenishListPresenter(this)
    }

    override fun getLayout(): Int {
        return R.layout.activity_replenish_list
    }

    override fun initViewAndData() {
        setNavBarTitle("选择补卡日期")
        // commitAllowingStateLoss lets the add go through even when the activity state has already
        // been saved.
        supportFragmentManager.beginTransaction()
            .add(R.id.fly_replenish_list, CreditRecordFragment.newInstance(1,true))
            .commitAllowingStateLoss()
    }



}
