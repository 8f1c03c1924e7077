/*
 * Shows a points screen: a header with the points balance, rank, points gained today and VIP
 * expiry, above two tabs that hold a paged history list and a web page showing the rules.
 * initViewAndData builds the tabs, wires the buy button and then asks the presenter once for the
 * summary. initSuccess fills the header and stores the bean, which the buy button reads later, so
 * it must run before a tap can do anything.
 */
package com.jz.jzkjapp.ui.listenvip.points

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.extension.startActByAuth
import com.jz.jzkjapp.model.VipPointsInfoBean
import com.jz.jzkjapp.ui.listenvip.points.detail.VipPointsDetailFragment
import com.jz.jzkjapp.ui.vip.VipDetailActivity
import com.jz.jzkjapp.ui.web.H5PageFragment
import com.jz.jzkjapp.widget.view.CommonTabViewpager
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.viewShow
import kotlinx.android.synthetic.main.activity_vip_points.*

class VipPointsActivity: BaseActivity<VipPointsPresenter>(), VipPointsView {
    override fun getLayout(): Int =
        R.layout.activity_vip_points
    override fun loadPresenter(): VipPointsPresenter {
        return VipPointsPresenter(this)

    }

    private var h5PageFragment: H5PageFragment? = null

    private var bean: VipPointsInfoBean? = null

    override fun initViewAndData() {
        setNavBarTitle("积分中心")


        val fragments = mutableListOf<Fragment>()
        fragments.add(VipPointsDetailFragment.newInstance())
        // Created with an empty address and kept in a field so initSuccess can later load the rule
        // content into it through refreshH5.
        h5PageFragment = H5PageFragment.newInstance("")
        fragments.add(h5PageFragment!!)
        ctv_vip_points.setTabIsAdjustMode(true)
        val titles = mutableListOf<String>("积分明细","积分规则")
        ctv_vip_points.setData(titles,fragments)

        tv_vip_points_vip_buy_btn.onClick {
            // bean stays null until initSuccess runs, so taps before the reply arrives, or when
            // vip_info is null, do nothing.
            bean?.let { bean ->
                bean.vip_info?.let { vip_info ->
                    startActByAuth(this, VipDetailActivity::class.java, Bundle().apply {
                        putString("intent_product_id", vip_info.product_id.toString())
                        putString("intent_product_type", vip_info.product_type.toString())
                    })
                }

            }
        }

        mPresenter.getVipPointsInfo()

    }

    override fun initSuccess(t: VipPointsInfoBean?) {
        t?.let { bean ->
            this.bean = bean

            // A null rule is passed as an empty string.
            h5PageFragment?.refreshH5(bean.rule ?: "")
            bean.vip_info?.let { vip_info ->
                tv_vip_points_vip_end_date.text = "您的VIP到期时间：${vip_info.expire_date ?: ""}"
                // The status block is visible only when is_show equals 1; if vip_info is null, the
                // expiry text and the block are left as they were.
                cl_vip_points_vip_status_root.viewShow(vip_info.is_show == 1)
            }
            tv_vip_points_today_number.text = "今日获得积分：+${bean.today_credit}"

            tv_vip_points_number.text = "${bean.credit ?: ""}"
            tv_vip_points_rank.text = "${bean.rank_text ?: ""}"
        }
    }

    // The header keeps whatever the layout shows, and the buy button stays inert.
    override fun initFailure(msg: String?) {
        showToast(msg)
    }
}
