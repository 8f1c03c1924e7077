/*
 * Shows AcademyFragment inside fl_academy under a navigation bar title, while the activity itself
 * does no loading. Each page view sends two statistic events.
 */
package com.jz.jzkjapp.ui.main.academy

import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.statistic.StatisticEvent

class AcademyActivity: BaseActivity<BasePresenter>() {

    override fun getLayout(): Int {
        return R.layout.activity_academy
    }

    override fun loadPresenter(): BasePresenter {
        // This is an anonymous BasePresenter with no overrides, because the activity sends no
        // requests of its own.
        return object : BasePresenter() {}
    }

    override fun initViewAndData() {
        setNavBarTitle("书院")
        // commitAllowingStateLoss lets the replace go through even after the state has been saved,
        // at the cost of it being lost on restore.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_academy, AcademyFragment.newInstance())
            .commitAllowingStateLoss()
    }

    override fun statisticPVEvent() {
        StatisticEvent.event("pv_academy")
        StatisticEvent.event("jz_event_ShuyuanPV")
    }

}
