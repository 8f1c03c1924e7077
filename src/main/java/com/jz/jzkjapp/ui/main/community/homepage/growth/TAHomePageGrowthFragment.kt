/*
 * Shows a user's growth page: a header that describes their current stage, followed by a paged
 * list of track entries. The user id travels in the fragment arguments, and every request reads it
 * back, using an empty string if it is absent. Setup asks only for the stage. Track pages are
 * fetched only by load-more, with page starting at 1 and moving forward after each successful
 * page.
 */
package com.jz.jzkjapp.ui.main.community.homepage.growth

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.model.TAHomePageGrowthStageBean
import com.jz.jzkjapp.model.TAHomePageGrowthTrackBean
import com.jz.jzkjapp.ui.adapter.TAHomePageGrowthAdapter
import com.jz.jzkjapp.ui.main.community.topicgroup.topic.detail.CommunityTopicDetailActivity
import com.jz.jzkjapp.widget.view.ErrorView
import com.jz.jzkjapp.widget.view.RefreshLayout

class TAHomePageGrowthFragment : BaseFragment<TAHomePageGrowthPresenter>(), TAHomePageGrowthView {

    override fun getLayout(): Int = R.layout.fragment_ta_home_page_growth

    override fun loadPresenter(): TAHomePageGrowthPresenter = TAHomePageGrowthPresenter(this)

    private var headView: TAHomePageGrowthHeadView? = null
    override var isInit: Boolean = false
    /**
     * Next track page to request; the error view's retry button sets it back to 1.
     */
    private var page: Int = 1

    override fun initViewAndData() {
        val rv = requireView().findViewById<RecyclerView>(R.id.rv_ta_home_page_growth)
        val list = arrayListOf<TAHomePageGrowthTrackBean>()
        val adapter = TAHomePageGrowthAdapter(list)
        adapter.setErrorView(ErrorView(requireContext()).apply {
            setOnBtnClickListener {
                page = 1
                mPresenter.learnStage(arguments?.getString("intent_user_id") ?: "")
            }
        })
        // Only entries with foot_type "1" and a non-empty id open the topic detail screen; taps on
        // other entries are ignored.
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.data[position]
            if (item.foot_type == "1" && !item.id.isNullOrEmpty())
                CommunityTopicDetailActivity.start(requireContext(), item.id!!)
        }
        rv.adapter = adapter
        addListener()
        mPresenter.learnStage(arguments?.getString("intent_user_id") ?: "")
    }

    private fun addListener() {
        requireView().findViewById<RefreshLayout>(R.id.rl_ta_home_page_growth).setOnLoadMoreListener {
            mPresenter.footMark(arguments?.getString("intent_user_id") ?: "", page)
        }
    }

    private fun initHandView(bean: TAHomePageGrowthStageBean) {
        val adapter = requireView().findViewById<RecyclerView>(R.id.rv_ta_home_page_growth).adapter as? TAHomePageGrowthAdapter
        // Existing headers are cleared first, so a repeated stage load such as a retry does not
        // stack a second header above the list.
        adapter?.removeAllHeaderView()
        adapter?.addHeaderView(TAHomePageGrowthHeadView(requireContext()).apply {
            // Kept so footMarkSuccess can hide the track section later; it stays null until the
            // stage arrives.
            headView = this
            initView(bean, arguments?.getString("intent_user_id") ?: "")
        })
    }

    override fun learnStageSuccess(t: TAHomePageGrowthStageBean) {
        initHandView(t)
    }

    /**
     * Ends any running load-more before showing the message, so a failed page does not leave the
     * footer spinning.
     */
    override fun toast(msg: String) {
        requireView().findViewById<RefreshLayout>(R.id.rl_ta_home_page_growth).finishLoadMore()
        showToast(msg)
    }

    override fun footMarkSuccess(bean: List<TAHomePageGrowthTrackBean>) {
        requireView().findViewById<RefreshLayout>(R.id.rl_ta_home_page_growth).finishLoadMore()
        // An empty first page means the user has no track, so the header's track section is
        // hidden; if the header does not exist yet, this step is skipped.
        if (page == 1 && bean.isEmpty())
            headView?.trackGone()
        val adapter = requireView().findViewById<RecyclerView>(R.id.rv_ta_home_page_growth).adapter as? TAHomePageGrowthAdapter
        if (adapter != null) {
            page++
            adapter.data.addAll(bean)
            adapter.notifyDataSetChanged()
        }
        // Load-more stays on while pages come back non-empty. For example, a first page of 10
        // entries leaves page at 2 with load-more on, and an empty second page moves page to 3 and
        // turns load-more off.
        requireView().findViewById<RefreshLayout>(R.id.rl_ta_home_page_growth).setEnableLoadMore(bean.isNotEmpty())
    }

    companion object {
        @JvmStatic
        fun newInstance(user_id: String) =
            TAHomePageGrowthFragment().apply {
                arguments = Bundle().apply {
                    putString("intent_user_id", user_id)
                }
            }
    }
}
