/*
 * Hosts the academy points screen. It builds a two-tab pager: the first tab is the paged
 * points-detail list and the second is a web page for the rules. It then asks its presenter for
 * the points summary. The presenter answers through initSuccess or initFailure. On success, the
 * rule content is pushed into the kept web fragment and the header counters are filled in.
 */
package com.jz.jzkjapp.ui.academy.activity.points

import android.content.Context
import androidx.fragment.app.Fragment
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.extension.startAct
import com.jz.jzkjapp.model.AcademyPointsInfoBean
import com.jz.jzkjapp.ui.academy.activity.points.detail.AcademyPointsDetailFragment
import com.jz.jzkjapp.ui.web.H5PageFragment
import kotlinx.android.synthetic.main.activity_academy_points.*

class AcademyPointsActivity : BaseActivity<AcademyPointsPresenter>(), AcademyPointsView {

    // Kept so that initSuccess can refresh the rules tab once the summary request returns; it is
    // null until initViewAndData runs.
    private var h5PageFragment: H5PageFragment? = null

    override fun getLayout(): Int = R.layout.activity_academy_points

    override fun loadPresenter(): AcademyPointsPresenter = AcademyPointsPresenter(this)

    override fun initViewAndData() {
        setNavBarTitle("积分中心")

        val list = arrayListOf<Fragment>()
        list.add(AcademyPointsDetailFragment.newInstance())
        h5PageFragment = H5PageFragment.newInstance("")
        list.add(h5PageFragment!!)

        ctv_academy_points.setTabIsAdjustMode(true)
        ctv_academy_points.setData(listOf("积分明细", "积分规则"), list)

        mPresenter?.getPointsInfo()
    }

    companion object {
        @JvmStatic
        fun start(context: Context?) {
            context?.startAct(AcademyPointsActivity::class.java)
        }
    }

    override fun initSuccess(t: AcademyPointsInfoBean?) {
        t?.run {
            h5PageFragment?.refreshH5(rule?.toString() ?: "")
            tv_academy_points_today_number.text = "今日获得积分：+$today_point"
            tv_academy_points_number.text = point.toString()
            tv_academy_points_rank.text = rank.toString()
        }
    }

    override fun initFailure(msg: String?) {
        showToast(msg)
    }
}
