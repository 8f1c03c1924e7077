/*
 * Runs a community screen made of a header view and an embedded post-list fragment, with a
 * presenter that does the network calls. initViewAndData shows a loading dialog, creates the list
 * once, wires the header callbacks and asks for the index data. The presenter then loads the tab
 * list and calls initTabCallback, which reloads the list and fills the header. Choosing a header
 * tab stores it in the presenter before the list reloads. A successful vote redraws the vote view
 * and shows a guide dialog. The parent CommunityFragment, if one was given, is told when to show
 * or hide its publish button.
 */
package com.jz.jzkjapp.ui.main.community.handpick

import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.common.sensors.SensorsAnalyticsEvent
import com.jz.jzkjapp.extension.replaceFrag
import com.jz.jzkjapp.model.CommunityHandpickIndexBean
import com.jz.jzkjapp.model.CommunityHandpickTabBean
import com.jz.jzkjapp.ui.adapter.fragment.CommunityHandpickListFragment
import com.jz.jzkjapp.ui.main.community.CommunityFragment
import com.jz.jzkjapp.ui.main.community.topicgroup.topic.detail.CommunityTopicDetailActivity
import com.jz.jzkjapp.widget.dialog.CommunityVoteGuideDialog
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle
import kotlinx.android.synthetic.main.fragment_community_handpick.*
import kotlin.jvm.JvmStatic

@SensorsDataFragmentTitle(title = "成长墙-精选")
class CommunityHandpickFragment : BaseFragment<CommunityHandpickPresenter>(), CommunityHandpickView {

    /**
     * Set only by newInstance. When it is null, every publish-button call below is skipped.
     */
    private var communityFragment: CommunityFragment? = null

    override fun getLayout() = R.layout.fragment_community_handpick

    override fun loadPresenter() = CommunityHandpickPresenter(this)

    override fun initViewAndData() {
        // Dismissed later by initTabCallback or errorMsg.
        showLoadingDialog()
        initCommunityList()
        initHandView()
        refresh_community_handpick.setOnRefreshListener {
            // The refresh indicator stops at once instead of waiting for the request. The new data
            // arrives through initTabCallback.
            refresh_community_handpick.finishRefresh()
            mPresenter.communityHandpickIndex()
        }
        mPresenter.communityHandpickIndex()
    }

    /**
     * Created only once, because of the null check in initCommunityList, so running it again does
     * not add a second list.
     */
    private var communityHandpickListFragment: CommunityHandpickListFragment? = null

    private fun initCommunityList() {
        if (communityHandpickListFragment == null) {
            // Until the tab request succeeds, getTab() returns null. The list's data comes later
            // from reload in initTabCallback.
            communityHandpickListFragment = CommunityHandpickListFragment
                .newInstance(tab = mPresenter.getTab())
                .apply {
                    // Automatic loading and the list's own refresh are turned off, so the list
                    // loads only through reload, loadRecommendList or loadNewList from this
                    // fragment.
                    isLoadDataInInit = false
                    refreshAutoLoadData = false
                    headerWithEmptyEnable = true
                    setEnableRefresh(false)
                    // 列表滚动回调：true 时显示发帖按钮，false 时隐藏
                    scrollListenerCallback = {
                        if (it) {
                            communityFragment?.showPublishBtn()
                        } else {
                            communityFragment?.hidePublishBtn()
                        }
                    }
                    setCommunityNoteStatisticsData("成长墙-精选",
                        "精华热帖"
                    )
                }
            replaceFrag(R.id.fl_community_handpick_list, communityHandpickListFragment!!)
        }
    }

    private fun initHandView() {
        community_handpick_head_view?.apply {
            // i acts as a flag: 0 sends the vote, and any other value only shows the
            // duplicate-vote toast.
            voteSelect = { i, vote_id, vote_key ->
                if (i == 0) mPresenter.communityHandpickVote(vote_id, vote_key)
                else showToast("请勿重复投票！")
            }
            recommendClickCallback = {
                communityHandpickListFragment?.loadRecommendList(mPresenter.getTab())
                SensorsAnalyticsEvent.statisticsGrowthBestClickEvent(button_name = "推荐")
            }
            newClickCallback = {
                communityHandpickListFragment?.loadNewList(mPresenter.getTab())
                SensorsAnalyticsEvent.statisticsGrowthBestClickEvent(button_name = "最新")
            }
            // The tab is stored first so that reload, the analytics name and publishBtnVisible all
            // read the newly chosen tab.
            selectedTabCallback = { it ->
                mPresenter.setTabId(it)
                communityHandpickListFragment?.reload(mPresenter.getTab())
                SensorsAnalyticsEvent.statisticsGrowthJobClick(buttonName = mPresenter.getTab()?.tab_name)
                publishBtnVisible()
            }
        }
    }

    private fun publishBtnVisible() {
        // 类型为 "2" 的 tab 不显示发帖按钮
        mPresenter.getTab()?.also {
            // For example, a tab of type "1" shows the button and type "2" hides it. With no tab,
            // visibility is left as it is.
            communityFragment?.publishBtnVisible(it.type != "2")
        }
    }

    override fun initTabCallback(bean: CommunityHandpickIndexBean) {
        dismissLoadingDialog()
        // The dialog is closed before this check, so it closes even on early return. With a null
        // activity both comparisons give true, so the method returns.
        if (!isAdded || activity?.isFinishing != false || activity?.isDestroyed != false) return

        community_handpick_head_view?.apply {
            // After a fresh load with no user choice, getTab() falls back to the first tab in the
            // list.
            communityHandpickListFragment?.reload(mPresenter.getTab())
            initView(bean)
            initClassifyList(mPresenter.getTabBean())
            publishBtnVisible()
        }
    }

    fun clickLantingTab() {
        community_handpick_head_view?.clickLantingTab()
    }

    fun scrollToHead() {
        communityHandpickListFragment?.scrollToHead()
    }

    /**
     * 投票成功：刷新投票视图，并为已投选项弹出引导弹窗
     */
    override fun communityHandpickVoteSuccess(bean: CommunityHandpickIndexBean.Top) {
        community_handpick_head_view?.initVoteView(bean.vote, bean.id)
        // A dialog is shown for each option marked "1", so several marked options give several
        // dialogs.
        bean.vote?.data?.forEach {
            if (it.is_vote == "1") {
                // An empty id is passed when the index data has no top item.
                showCommunityVoteGuideDialog(mPresenter.getTopId() ?: "", it.percent, it.name)
            }
        }
    }

    private fun showCommunityVoteGuideDialog(
        topId: String,
        votePercent: Float,
        option: String
    ) {
        val mDialog = CommunityVoteGuideDialog.newInstance(votePercent, option = option)
        // The callback uses the dialog's own context to open the topic detail.
        mDialog.confirmCallback = {
            CommunityTopicDetailActivity.start(mDialog.requireContext(), topId, true)
        }

        // Shown on childFragmentManager, so it is bound to this fragment.
        mDialog.show(childFragmentManager)
    }

    override fun errorMsg(msg: String) {
        // Also called when a vote fails, when no loading dialog is open.
        showToast(msg)
        dismissLoadingDialog()
    }

    companion object {
        @JvmStatic
        fun newInstance(communityFragment: CommunityFragment? = null) = CommunityHandpickFragment()
            .apply {
                this.communityFragment = communityFragment
            }
    }

}
