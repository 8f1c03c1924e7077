/*
 * Shows two report pages in a ViewPager and returns the share view of whichever page is current.
 * Both pages are built from the same YearReportBean given to newInstance. The bean must be set
 * through newInstance before initViewAndData runs, because that method creates the child
 * fragments.
 */
package com.jz.jzkjapp.ui.yearreport.fragment

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.common.base.FragmentAdapter
import com.jz.jzkjapp.model.YearReportBean
import com.melrenia.des.utils.DensityUtil

class YearReportMoreFragment : BaseFragment<YearReportMorePresenter>(), YearReportMoreView {
    /**
     * This is null if newInstance got null or was not used, and it is passed on unchanged to both
     * pages.
     */
    private var bean: YearReportBean? = null
    private var yearReportOneFragment: YearReportOnePageFragment? = null
    private var yearReportTwoFragment: YearReportTwoPageFragment? = null

    override fun getLayout(): Int = R.layout.fragment_year_report_more_viewpager
    override fun loadPresenter(): YearReportMorePresenter = YearReportMorePresenter(this)

    companion object {
        @JvmStatic
        fun newInstance(bean: YearReportBean?) = YearReportMoreFragment().apply {
            this.bean = bean
        }
    }

    override fun initViewAndData() {

        yearReportOneFragment = YearReportOnePageFragment.newInstance(bean = bean)
        yearReportTwoFragment = YearReportTwoPageFragment.newInstance(bean = bean)
        // The order pages are added here fixes the positions used by getShareView: 0 is the
        // one-page fragment and 1 is the two-page fragment.
        val fragmentList = ArrayList<Fragment>()
        yearReportOneFragment?.let { fragmentList.add(it) }
        yearReportTwoFragment?.let { fragmentList.add(it) }
        val adapter = FragmentAdapter(childFragmentManager, fragmentList)
        requireView().findViewById<ViewPager>(R.id.vp_year_report).pageMargin  = DensityUtil.dp2px(14f)
        requireView().findViewById<ViewPager>(R.id.vp_year_report).adapter = adapter

    }

    /**
     * Any position other than 0 or 1, including a null position, gives null.
     */
    fun getShareView(): View? {
        return when (getViewPosition()) {
            0 -> yearReportOneFragment?.getShareView()
            1 -> yearReportTwoFragment?.getShareView()
            else -> null
        }
    }

    fun getViewPosition(): Int? {
      return  requireView().findViewById<ViewPager>(R.id.vp_year_report)?.currentItem

    }
}
