/*
 * Builds a tabbed course screen: it titles itself from the product type, asks the presenter for
 * the module list, then creates one CourseListFragment per module after a leading monthly tab. A
 * tab id passed to start preselects the matching module's page once the list arrives. A failed
 * request shows the message and finishes the screen.
 */
package com.jz.jzkjapp.ui.course

import android.content.Context
import android.os.Bundle
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.statistic.StatisticEvent
import com.jz.jzkjapp.extension.startAct
import com.jz.jzkjapp.model.ModuleTypeListBean
import com.jz.jzkjapp.model.TagListBean
import com.jz.jzkjapp.utils.DataMarkManager
import com.melrenia.des.extension.toJson
import com.melrenia.des.utils.DateUtil
import kotlinx.android.synthetic.main.activity_course_list_main.*
import java.util.Date

class CourseListMainActivity : BaseActivity<CourseListMainPresenter>(), CourseListMainView {
    override fun loadPresenter(): CourseListMainPresenter {
        return CourseListMainPresenter(this)
    }

    val title = mutableListOf<String>()
    val fragments = mutableListOf<CourseListFragment>()

    /**
     * DEFAULT_TAB_ID means no tab was requested, so initSuccess skips preselection.
     */
    private var defTabId = DEFAULT_TAB_ID

    private var productType = ""
    override fun initViewAndData() {
        productType = intent.getStringExtra("intent_product_type") ?: ""
        // Product types "4" and "5" get their own title and a page-view event; an empty or any
        // other type uses the generic course title.
        if (productType.isEmpty()) {
            setNavBarTitle("课程")
        } else {
            if (productType == "4") {
                setNavBarTitle("精品课")
                StatisticEvent.event(
                    "pv_excellentList"
                )
            } else if (productType == "5") {
                setNavBarTitle("训练营")
                StatisticEvent.event(
                    "pv_trainingList"
                )
            } else {
                setNavBarTitle("课程")
            }
        }


        DataMarkManager.mark(1607)
        DataMarkManager.mark(1608)

        defTabId = intent.getIntExtra("intent_page", defTabId)

        mPresenter.getTypes(productType)
    }

    override fun initFailure(msg: String) {
        showToastAndFinish(msg)
    }

    override fun initSuccess(t: ModuleTypeListBean) {
        title.add("${DateUtil.getMonth(Date())}月好课")
        // The leading tab uses the fixed id "-2" and an empty tag list, so its tag row stays
        // hidden.
        fragments.add(CourseListFragment.newInstance("-2", mutableListOf<TagListBean>().toJson(), productType))
        t.module_list?.forEach {
            title.add(it.name)
            fragments.add(CourseListFragment.newInstance(it.id.toString(), it.son_list.toJson(), productType))
        }
        vtvp_course_list.setData(title, fragments)
        // For example, with module ids [10, 20, 30] and defTabId 20, index 1 becomes page 2; an id
        // not in the list leaves the page unchanged.
        if (defTabId != DEFAULT_TAB_ID) {
            t.module_list?.let { moduleList ->
                moduleList.firstOrNull { it.id == defTabId }?.let {
                    // the first page is the monthly list, so module pages are shifted by one
                    vtvp_course_list.setCurPage(moduleList.indexOf(it) + 1)
                }
            }
        }
    }

    override fun getLayout(): Int {
        return R.layout.activity_course_list_main
    }

    companion object {
        const val DEFAULT_TAB_ID = -5

        @JvmStatic
        fun start(context: Context?, productType: String, defTabId: Int = DEFAULT_TAB_ID) {
            // A null context starts nothing.
            context?.let {
                val bundle = Bundle().apply {
                    putString("intent_product_type", productType)
                    putInt("intent_page", defTabId)
                }
                it.startAct(CourseListMainActivity::class.java, bundle)
            }
        }
    }
}
