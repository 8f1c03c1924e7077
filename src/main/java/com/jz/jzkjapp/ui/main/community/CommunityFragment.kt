package com.jz.jzkjapp.ui.main.community

import android.widget.TextView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.common.local.LocalRemark
import com.jz.jzkjapp.extension.startActByAuth
import com.jz.jzkjapp.model.UnReadBean
import com.jz.jzkjapp.ui.main.MainActivity
import com.jz.jzkjapp.ui.main.community.handpick.CommunityHandpickFragment
import com.jz.jzkjapp.ui.main.community.publish.PublishActivity
import com.jz.jzkjapp.ui.main.community.topicgroup.topic.search.CommunityTopicSearchActivity
import com.jz.jzkjapp.ui.msg.MsgNewMainActivity
import com.jz.jzkjapp.widget.dialog.CommunityPublishSelectorDialog
import com.jz.jzkjapp.widget.view.CommunityTaskView
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewShow
import com.melrenia.des.extension.viewVisible
import kotlinx.android.synthetic.main.fragment_community.*

/**
 * 成长墙 (tab 1 of MainActivity): the handpicked feed (精选) with the message and topic-search
 * entries, the publish button (post or question), and the timed 知豆 task a campaign can start
 * ([startCommunityTask]).
 */
class CommunityFragment : BaseFragment<CommunityPresenter>(), CommunityView {

    companion object {
        @JvmStatic
        fun newInstance() = CommunityFragment()
    }

    /** False while the current feed tab does not allow publishing. */
    private var publishEnabled = true

    /** A task asked for before the view existed: its time (s) and 知豆. */
    private var pendingTask: Pair<Int, String>? = null

    override fun getLayout(): Int = R.layout.fragment_community

    override fun loadPresenter(): CommunityPresenter = CommunityPresenter(this)

    override fun initViewAndData() {
        // Below the transparent status bar of MainActivity.
        rl_community_head.setPadding(0, (activity as? MainActivity)?.mStatusBarHeight ?: 0, 0, 0)
        vp_community.addPages(listOf(CommunityHandpickFragment.newInstance(this)))
        vp_community.update()
        tab_community.setData(listOf("精选"))
        tab_community.bindViewpager(vp_community)
        tab_community.setTabIsAdjustMode(false)
        tab_community.setTextSize(20f)

        iv_community_search.onClick {
            activity?.let { CommunityTopicSearchActivity.start(it) }
        }
        iv_community_msg.onClick {
            startActByAuth(this@CommunityFragment, MsgNewMainActivity::class.java)
        }
        tv_community_publish.onClick {
            val act = activity ?: return@onClick
            CommunityPublishSelectorDialog.newInstance()
                .setSelectCallBack(
                    { PublishActivity.startForArticle(act) },
                    { PublishActivity.startForQuestion(act) }
                )
                .show(childFragmentManager)
        }
        view_community_task.viewGone()
        pendingTask?.let {
            pendingTask = null
            startCommunityTask(it.first, it.second)
        }
    }

    override fun onResume() {
        super.onResume()
        if (LocalRemark.isLogin()) {
            mPresenter.getUnreadCount()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden && LocalRemark.isLogin() && isInitializedPresenter()) {
            mPresenter.getUnreadCount()
        }
    }

    override fun getUnreadSuccess(bean: UnReadBean) {
        val count = bean.interaction + bean.learning
        tv_community_msg_unread?.apply {
            viewShow(count > 0)
            text = if (count > 99) "99+" else count.toString()
        }
    }

    /**
     * 成长墙定时任务: counts down [taskTime] seconds while the user stays on the tab, then the
     * [peasCount] 知豆 can be claimed.
     */
    fun startCommunityTask(taskTime: Int, peasCount: String) {
        val taskView = view?.findViewById<CommunityTaskView>(R.id.view_community_task)
        if (taskView == null) {
            pendingTask = taskTime to peasCount
            return
        }
        taskView.viewVisible()
        taskView.startTask(taskTime, peasCount)
    }

    /** Pauses the task's countdown while another tab is shown. */
    fun switchTaskStatus(isPause: Boolean) {
        view?.findViewById<CommunityTaskView>(R.id.view_community_task)?.switchTaskStatus(isPause)
    }

    /** Ends the task's countdown. */
    fun stopCommunityTask() {
        pendingTask = null
        view?.findViewById<CommunityTaskView>(R.id.view_community_task)?.stopTask()
    }

    /** The feed scrolled back up: the publish button shows again (where publishing is allowed). */
    fun showPublishBtn() {
        view?.findViewById<TextView>(R.id.tv_community_publish)?.viewShow(publishEnabled)
    }

    /** The feed scrolls down: the publish button steps aside. */
    fun hidePublishBtn() {
        view?.findViewById<TextView>(R.id.tv_community_publish)?.viewGone()
    }

    /** Whether the current feed tab allows publishing. */
    fun publishBtnVisible(visible: Boolean) {
        publishEnabled = visible
        view?.findViewById<TextView>(R.id.tv_community_publish)?.viewShow(visible)
    }
}
