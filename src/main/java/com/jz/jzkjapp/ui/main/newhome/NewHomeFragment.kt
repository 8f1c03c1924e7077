/*
 * Shows the home recommend page: a refresh layout wraps one list view that is filled section by
 * section through its setData overloads. Each presenter request answers through a NewHomeView
 * callback, which hands its bean to that list. On start, a coroutine shows a loading page, fires
 * the requests and waits fixed delays. It then attaches the notes child fragment and posts
 * HOME_INIT_SUCCESS. An RxBus subscription refetches or clears sections on login, logout and
 * second-kill refresh events, and it is removed in onDestroyView.
 */
package com.jz.jzkjapp.ui.main.newhome

import android.animation.ObjectAnimator
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.blankj.rxbus.RxBus
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.common.config.Constants
import com.jz.jzkjapp.common.config.RunEnvironmentConfig
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.local.LocalRemark
import com.jz.jzkjapp.common.statistic.StatisticEvent
import com.jz.jzkjapp.extension.startCommonDetailAct
import com.jz.jzkjapp.model.AudioInfoBean
import com.jz.jzkjapp.model.BannerInfoBean
import com.jz.jzkjapp.model.HomeRecommendActivityBean
import com.jz.jzkjapp.model.HomeRecommendInfoBean
import com.jz.jzkjapp.model.HomeStudyModuleBean
import com.jz.jzkjapp.model.MessageEvent
import com.jz.jzkjapp.model.MessageTAG
import com.jz.jzkjapp.model.NewHomeIndexBean
import com.jz.jzkjapp.model.PurchasedListBean
import com.jz.jzkjapp.model.StudyPlanIndexBean
import com.jz.jzkjapp.player.AudioPlayerManager
import com.jz.jzkjapp.player.tools.FloatManager
import com.jz.jzkjapp.ui.adapter.fragment.CommunityHandpickListFragment
import com.jz.jzkjapp.ui.main.MainActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle
import kotlinx.android.synthetic.main.fragment_new_home.*
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@SensorsDataFragmentTitle(title = "首页-推荐")
class NewHomeFragment : BaseFragment<NewHomePresenter>(), NewHomeView {

    companion object {
        @JvmStatic
        fun newInstance(): NewHomeFragment {
            return NewHomeFragment()
        }
    }

    private val layout: Int = R.layout.fragment_new_home
    /**
     * Cancelled on pause through hideCalendarAnim; while null the cancel is skipped.
     */
    private var checkInAnim: ObjectAnimator? = null
    /**
     * Stays null until initNoteFragment runs, so a pull-to-refresh before then skips the notes
     * reload.
     */
    private var noteFragment: CommunityHandpickListFragment? = null

    override fun loadPresenter(): NewHomePresenter {
        return NewHomePresenter(this)
    }

    override fun initViewAndData() {
        // Refresh finishes at once, without waiting for any response; each section updates later
        // when its callback arrives.
        refresh_new_home.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                getData()
                mPresenter.studyModule()
                noteFragment?.reload()
                refresh_new_home.finishRefresh()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Pulling up switches to the second main tab once the permission remark is set
                if (LocalRemark.getRemark("permission_01").isNotEmpty()) {
                    ((activity as? MainActivity))?.setCurTab(1)
                }
                refresh_new_home.finishLoadMore()
            }
        })
        list_view_new_home.mTypeForm = 1
        // In visitor mode every item click is ignored.
        list_view_new_home.setOnItemClick { view, bean ->
            if ((activity as? MainActivity)?.isVisitorMode() == true) return@setOnItemClick
            when (view.id) {
                R.id.tv_home_horizontal_list_more,
                R.id.tv_home_list_more,
                R.id.tv_home_more_ebook_recommend,
                R.id.tv_home_list_grey_more -> {
                    // Sticky posting lets a subscriber that registers later still receive the tab
                    // switch.
                    RxBus.getDefault().postSticky(
                        MessageEvent(
                            MessageTAG.SWITCH_HOME_TAB,
                            Bundle().apply {
                                // Map the list's item type to the home tab to open
                                putInt(
                                    "keyHomeTab", when (bean.itemType) {
                                        // For example, item type 9 or 10 opens the listen tab,
                                        // and any unmapped type opens the recommend tab.
                                        9 -> Constants.HOME_TAB_LISTEN
                                        10 -> Constants.HOME_TAB_LISTEN
                                        6 -> Constants.HOME_TAB_COURSE
                                        7 -> Constants.HOME_TAB_COURSE
                                        8 -> Constants.HOME_TAB_COURSES
                                        11 -> Constants.HOME_TAB_EBOOK
                                        else -> Constants.HOME_TAB_RECOMMEND
                                    }
                                )
                            }
                        )
                    )
                }
                R.id.tv_home_live_more -> RxBus.getDefault().postSticky(
                    MessageEvent(
                        MessageTAG.SWITCH_HOME_TAB,
                        Bundle().apply {
                            putInt("keyHomeTab", Constants.HOME_TAB_LIVE)
                        }
                    )
                )
            }
        }
        // Child clicks carry a position inside one item's child list.
        list_view_new_home.setOnChildItemClick { view, bean, position ->
            if ((activity as? MainActivity)?.isVisitorMode() == true) return@setOnChildItemClick
            when (view.id) {
                R.id.btn_home_live -> {
                    // The position counts only live entries, because non-live entries are filtered
                    // out first; with listBean [other, L1, L2] and position 1 this books L2.
                    bean.listBean?.filterIsInstance(NewHomeIndexBean.LiveListBean::class.java)?.get(position)
                        ?.let { mPresenter.bookLive(it.live_id.toString()) }
                }
            }
        }

        // The subscription is keyed to this fragment, which onDestroyView unregisters.
        RxBus.getDefault()
            .subscribe(this, object : RxBus.Callback<MessageEvent>() {
                override fun onEvent(bean: MessageEvent?) {
                    when (bean?.tag) {
                        MessageTAG.LOGOUT -> {
                            // Logout clears the last-learn and study-plan sections by passing an
                            // empty list and a null plan.
                            list_view_new_home?.setData(listOf<PurchasedListBean>())
                            list_view_new_home?.setData(null as StudyPlanIndexBean?)
                            mPresenter?.getHomeRecommendActivityIndex()
                        }
                        MessageTAG.LOGIN -> {
                            // The study-plan answer decides whether the last-learn section is also
                            // requested; see getStudyPlanSuccess.
                            mPresenter?.getStudyPlanIndex()
                            mPresenter?.getHomeRecommendActivityIndex()
                        }
                        MessageTAG.REFRESH_HOME_SECOND_KILL_DATA -> {
                            mPresenter?.getHomeRecommendActivityIndex()
                        }
                    }
                }
            })

        // The delays are fixed and do not wait for responses: the loading page closes after 1500
        // ms, and the notes fragment is attached 300 ms later, 1800 ms after start. lifecycleScope
        // cancels this if the fragment's lifecycle is destroyed first.
        lifecycleScope.launch {
            showLoadingPage()
            getData()
            delay(1500)
            dismissLoadingPage()
            delay(300)
            initNoteFragment()
            RxBus.getDefault().postSticky(MessageEvent(MessageTAG.HOME_INIT_SUCCESS))
        }
    }

    private fun initNoteFragment() {
        // Refresh and load-more are turned off here because the outer refresh layout drives
        // reload.
        noteFragment = CommunityHandpickListFragment.newInstance(type = 2).apply {
            setEnableRefresh(false)
            enableLoadMore = false
            setCommunityNoteStatisticsData("首页-推荐", "大家都在学")
        }
        // commitAllowingStateLoss does not throw if state was already saved, but then the
        // replacement can be lost when the state is restored.
        childFragmentManager
            .beginTransaction()
            .replace(R.id.fl_new_home, noteFragment!!)
            .commitAllowingStateLoss()
    }

    /**
     * Shared by first load and pull-to-refresh. The study plan is requested only when logged in,
     * so a guest gets no study-plan or last-learn request from here.
     */
    private fun getData() {
        mPresenter.getBannerInfo()
        mPresenter.getHomeIndex()
        if (LocalRemark.isLogin()) mPresenter.getStudyPlanIndex()
        mPresenter.getHomeRecommend()
        mPresenter.getHomeRecommendActivityIndex()
    }

    /**
     * The study module is fetched again each time the fragment resumes, besides on
     * pull-to-refresh.
     */
    override fun onResume() {
        super.onResume()
        mPresenter.studyModule()
    }

    override fun getBannerSuccess(bean: BannerInfoBean) {
        list_view_new_home?.setData(bean)
    }

    override fun getIndexSuccess(bean: NewHomeIndexBean) {
        list_view_new_home?.setData(bean)
    }

    /**
     * Request errors are shown only in the dev environment; otherwise they are silent.
     */
    override fun failure(msg: String) {
        if (RunEnvironmentConfig.isDevEnvironment()) showToast(msg)
    }

    override fun getLastLearnSuccess(list: List<PurchasedListBean>) {
        list_view_new_home?.setData(list)
    }

    /**
     * A created plan (is_create 1) shows the plan and clears last-learn. Any other value clears
     * the plan and requests last-learn, which lands in getLastLearnSuccess. So at most one of the
     * two sections is filled from this answer.
     */
    override fun getStudyPlanSuccess(bean: StudyPlanIndexBean) {
        if (bean.is_create() == 1) {
            list_view_new_home?.setData(bean)
            list_view_new_home?.setData(listOf<PurchasedListBean>())
        } else {
            list_view_new_home?.setData(null as StudyPlanIndexBean?)
            mPresenter.getLastLearn()
        }
    }

    /**
     * A failed study-plan request falls back to the last-learn section.
     */
    override fun getStudyPlanFailure(msg: String) {
        if (RunEnvironmentConfig.isDevEnvironment()) showToast(msg)
        mPresenter.getLastLearn()
    }

    override fun studyModuleSuccess(t: HomeStudyModuleBean) {
        list_view_new_home?.setData(t)
    }

    override fun getHomeRecommendSuccess(bean: HomeRecommendInfoBean) {
        list_view_new_home?.setData(bean)
    }

    /**
     * The floating player is set up before playback starts, and only when the fragment is attached
     * to an activity.
     */
    override fun getPlaySuccess(bean: AudioInfoBean) {
        activity?.let {
            FloatManager.getInstance().initFloat(it)
            (it as? MainActivity)?.showLastLearnTipsView()
        }
        AudioPlayerManager.getInstance().play(bean)
        StatisticEvent.event("__cust_event_1")
    }

    /**
     * Any other error code is shown as a toast only in the dev environment.
     */
    override fun getPlayFailure(e: ApiException, productId: Int, productType: Int) {
        // Error code 1001 opens the product's detail page instead
        if (e.code == 1001) {
            startCommonDetailAct(productId, productType)
        } else if (RunEnvironmentConfig.isDevEnvironment()) showToast(e.msg)
    }

    override fun getHomeRecommendActivitySuccess(bean: HomeRecommendActivityBean) {
        list_view_new_home?.setData(bean)
    }

    /**
     * Pausing cancels the check-in animation.
     */
    override fun onPause() {
        super.onPause()
        hideCalendarAnim()
    }

    override fun getLayout() = layout

    /**
     * Lets other classes book a live through this fragment's presenter.
     */
    fun bookLive(liveId: String) {
        mPresenter.bookLive(liveId)
    }

    private fun hideCalendarAnim() {
        checkInAnim?.cancel()
    }

    /**
     * Unregistering here stops bus events from reaching a view that no longer exists.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        RxBus.getDefault().unregister(this)
    }
}
