/*
 * Shows a tabbed plan list screen. It first reads an optional module id from the intent, then asks
 * the presenter for the module list. When the list arrives, the screen builds a leading "全部" tab
 * plus one tab per module. Each tab is a PartnerPlanListFragment that gets the module id and that
 * module's son_list as JSON. If the requested id matches a module, that module's tab is selected;
 * failures only show a toast.
 */
package com.jz.jzkjapp.ui.books.partner.list

import androidx.fragment.app.Fragment
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.statistic.StatisticEvent
import com.jz.jzkjapp.model.ModuleTypeListBean
import com.jz.jzkjapp.utils.DataMarkManager
import com.melrenia.des.extension.toJson
import kotlinx.android.synthetic.main.activity_partner_plan_list.*

class PartnerPlanListActivity:BaseActivity<PartnerPlanListPresenter>(),PartnerPlanListView {

    private val titles = mutableListOf<String>()
    private val fragments = mutableListOf<Fragment>()
    override fun getLayout() = R.layout.activity_partner_plan_list

    override fun loadPresenter() = PartnerPlanListPresenter(this)

    // -1 means no tab was requested, and getIntExtra keeps -1 when the extra is absent.
    private var defTab=-1
    override fun initViewAndData() {
        setNavBarTitle("伴读计划")
        DataMarkManager.mark(1606)
        defTab = intent.getIntExtra("intent_page",defTab)
        StatisticEvent.event("pv_cprList")
        // Must run after defTab is read, because getTabSuccess uses defTab to pick the starting
        // page.
        mPresenter.getTab()

    }

    override fun getTabSuccess(bean: ModuleTypeListBean) {
        titles.add("全部")
        // The leading tab uses module id "0" and an empty tag list, and the fragment always hides
        // its tag row for "0".
        fragments.add(PartnerPlanListFragment.newInstance("0", mutableListOf<String>().toJson()))
        bean.module_list?.forEach {
            titles.add(it.name)
            fragments.add(PartnerPlanListFragment.newInstance(it.id.toString(), it.son_list.toJson()))
        }
        ctv_partner_plan_list.setData(titles,fragments)
        if(defTab!=-1){
            // tabs are offset by one because of the leading "all" tab
            val tag=bean.module_list?.find {
                it.id==defTab
            }
            tag?.let {
                val index = bean.module_list.indexOf(it)
                ctv_partner_plan_list.setCurPage(index+1)
            }
        }
    }

    override fun failure(msg: String) {
        showToast(msg)
    }
}
