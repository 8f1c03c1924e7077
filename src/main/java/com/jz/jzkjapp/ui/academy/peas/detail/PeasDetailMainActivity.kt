/*
 * Sets a fixed title in the nav bar and links a two-entry top tab bar to a view pager. The pager
 * holds PeasDetailListFragment and PeasRecordFragment. The tab titles and the fragments are listed
 * in the same order, so index 0 of each list is the detail page and index 1 is the record page.
 * The tab text size is 16 and adjust mode is on.
 */
package com.jz.jzkjapp.ui.academy.peas.detail

import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.ui.academy.peas.detail.record.PeasRecordFragment
import com.jz.jzkjapp.widget.view.CommonTopTab
import com.jz.jzkjapp.widget.view.CommonViewpager

/**
 * 知豆仓明细
 */
class PeasDetailMainActivity : BaseActivity<PeasDetailMainPresenter>(), PeasDetailMainView {
    //页面布局id
    override fun getLayout(): Int = R.layout.activity_peas_detail_main

    override fun loadPresenter(): PeasDetailMainPresenter {
        return PeasDetailMainPresenter(this)
    }

    override fun initViewAndData() {
        setNavBarTitle("知豆记录")
        val tab = listOf(
            getString(R.string.peas_main_detail),
            getString(R.string.peas_main_record),
        )
        // New fragment instances are created each time initViewAndData runs. Their order must
        // match the tab list above.
        val pageList = listOf<BaseFragment<*>>(
            PeasDetailListFragment.newInstance(),
            PeasRecordFragment.newInstance()
        )
        (findViewById(R.id.vp_peas_detail_main) as CommonViewpager).addPages(pageList)
        (findViewById(R.id.vp_peas_detail_main) as CommonViewpager).update()
        (findViewById(R.id.tab_peas_detail_main) as CommonTopTab).setData(tab)
        (findViewById(R.id.tab_peas_detail_main) as CommonTopTab).setTextSize(16f)
        (findViewById(R.id.tab_peas_detail_main) as CommonTopTab).bindViewpager(findViewById(R.id.vp_peas_detail_main) as CommonViewpager)
        (findViewById(R.id.tab_peas_detail_main) as CommonTopTab).setTabIsAdjustMode(true)
    }

    /**
     * After the base class has run its own teardown, the pager's page-change listeners are
     * cleared.
     */
    override fun onDestroy() {
        super.onDestroy()
        (findViewById(R.id.vp_peas_detail_main) as CommonViewpager).clearOnPageChangeListeners()
    }
}
