/*
 * Shows a pull-to-refresh list of tasks and acts on each item's button according to its task_type.
 * The fragment owns one mutable list and hands it by reference to the adapter during setup.
 * getListSuccess refills that list and then notifies the adapter. Onresume, pull-to-refresh, the
 * error-view retry and a successful exchange all reload through getPeasAssignmentList. The
 * presenter then calls back either getListSuccess or failure, and both stop the refresh indicator.
 * When the host is PeasShopMainActivity, a successful load also asks that activity to refresh its
 * check-in button and show the returned modal.
 */
package com.jz.jzkjapp.ui.academy.peas.shop.assignment

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.common.config.RouterManager
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.extension.shapeBg
import com.jz.jzkjapp.extension.startAdAct
import com.jz.jzkjapp.extension.startMainActPurchased
import com.jz.jzkjapp.model.PeasAssignmentListBean
import com.jz.jzkjapp.ui.academy.adapter.PeasAssignmentAdapter
import com.jz.jzkjapp.ui.academy.peas.shop.PeasShopMainActivity
import com.jz.jzkjapp.ui.checkin.center.CheckInCenterActivity
import com.jz.jzkjapp.ui.topic.video.detail.VideoTopicDetailActivity
import com.jz.jzkjapp.widget.view.EmptyView
import com.jz.jzkjapp.widget.view.ErrorView
import com.jz.jzkjapp.widget.view.RefreshLayout
import com.melrenia.des.extension.addSpaceDivider
import com.melrenia.des.extension.startAct

class PeasAssignmentFragment : BaseFragment<PeasAssignmentPresenter>(), PeasAssignmentView {

    private val layout = R.layout.fragment_peas_assignment

    /**
     * Must be assigned in initViewAndData before any presenter callback calls notifyDataSetChanged
     * on it.
     */
    private lateinit var adapter: PeasAssignmentAdapter

    override fun loadPresenter(): PeasAssignmentPresenter {
        return PeasAssignmentPresenter(this)
    }

    override fun getLayout(): Int = layout


    override fun initViewAndData() {
        view!!.findViewById<RefreshLayout>(R.id.refresh_peas_assignment).setOnRefreshListener {
            getPeasAssignmentList()
        }
        // The adapter gets this same list instance, so the clear and addAll in getListSuccess
        // reach it once it is notified.
        adapter = PeasAssignmentAdapter(list)
        // The VIP flag is read once at setup: only is_vip == 1 sets it, and missing cached user
        // info leaves the adapter's default.
        LocalBeanInfo.getUserMainInfo()?.let {
            adapter.isVip = it.user_info.is_vip == 1
        }
        // Only taps on this child view reach the item-child click listener registered below.
        adapter.addChildClickViewIds(R.id.btn_item_peas_assignment)
        view!!.findViewById<RecyclerView>(R.id.rlv_peas_assignment).run {
            shapeBg(R.color.white, 10)
            addSpaceDivider(7f, true)
            adapter = this@PeasAssignmentFragment.adapter
        }
        adapter.run {
            setEmptyView(EmptyView(requireContext()))
            setErrorView(ErrorView(requireContext()).apply {
                setOnBtnClickListener {
                    // Retry reloads this list and, when hosted by the shop activity, that
                    // activity's data too.
                    getPeasAssignmentList()
                    (activity as? PeasShopMainActivity)?.refreshData()
                }
            })
            setOnItemChildClickListener { _, _, position ->
                val data = list[position]
                // task_type values not matched here do nothing; for "11" or "12" a null jump_link
                // is passed as an empty string.
                when (data.task_type) {
                    "5" -> startAct(CheckInCenterActivity::class.java)
                    "6" -> VideoTopicDetailActivity.start(this@PeasAssignmentFragment.context, data.app_video_id)
                    "8" -> (activity as? PeasShopMainActivity)?.peasDoTask("8")
                    "9" -> (activity as? PeasShopMainActivity)?.peasDoTask("9")
                    "10" -> startMainActPurchased(requireContext())
                    "11", "12" -> startAdAct(data.name, data.jump_link ?: "")
                    "13" -> startAct(CheckInCenterActivity::class.java)
                    "29" -> RouterManager.jumpADRouter(requireActivity(), "jzkjapp://jzkjappkey/jzlearnplan?learn_plan_today=1")
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        getPeasAssignmentList()
    }

    /**
     * A property initializer runs at construction, before initViewAndData, so the adapter never
     * receives an uninitialized list.
     */
    private val list = mutableListOf<PeasAssignmentListBean.ListBean>()

    override fun getListSuccess(t: PeasAssignmentListBean) {
        list.run {
            clear()
            addAll(t.list)
        }
        (activity as? PeasShopMainActivity)?.run {
            refreshCheckInBtnState()
            showModalDialog(t.modal)
        }
        adapter.notifyDataSetChanged()
        view!!.findViewById<RefreshLayout>(R.id.refresh_peas_assignment).finishRefresh()
    }

    override fun exchangePeasSuccess() {
        showToast("兑换成功")
        getPeasAssignmentList()
    }

    override fun failure(msg: String) {
        showToast(msg)
        view!!.findViewById<RefreshLayout>(R.id.refresh_peas_assignment).finishRefresh()
    }

    fun getPeasAssignmentList() {
        mPresenter.getPeasAssignmentList()
    }


    companion object {
        @JvmStatic
        fun newInstance(): PeasAssignmentFragment {
            val fragment = PeasAssignmentFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }
}
