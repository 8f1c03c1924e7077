/*
 * Shows a community topic page: a header with name, description, icon and participation counts, a
 * pager with hot and newest note lists, and a floating publish button. initViewAndData asks the
 * presenter for the topic index. initCommunityTopicIndexView then builds the pager and the header,
 * and for radio topics also the radio card and a category tab row. A category click rewrites the
 * intent_type argument of both list fragments and reloads them. The publish button slides out and,
 * 700 ms later, back in as the lists report scrolling; mPublishBtnIsHide and disposable track that
 * state.
 */
package com.jz.jzkjapp.ui.main.community.topicgroup.topic

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.sensors.SensorsAnalyticsEvent
import com.jz.jzkjapp.common.statistic.StatisticEvent
import com.jz.jzkjapp.extension.replaceFrag
import com.jz.jzkjapp.extension.shapeBg
import com.jz.jzkjapp.extension.startAct
import com.jz.jzkjapp.model.CommunityTopicIndexBean
import com.jz.jzkjapp.ui.adapter.CommunityTopicRadioTabAdapter
import com.jz.jzkjapp.ui.adapter.fragment.CommunityHandpickListFragment
import com.jz.jzkjapp.ui.main.community.publish.PublishActivity
import com.jz.jzkjapp.utils.animation.AnimatorUtil
import com.jz.jzkjapp.widget.view.BookImageView
import com.jz.jzkjapp.widget.view.CommonTopTab
import com.jz.jzkjapp.widget.view.CommonViewpager
import com.jz.jzkjapp.widget.view.ImmersionTitleAppLayoutView
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.viewShow
import com.melrenia.des.extension.viewVisible
import com.melrenia.des.utils.DensityUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import java.util.concurrent.TimeUnit

/**
 * 话题页面
 */
class CommunityTopicActivity : BaseActivity<CommunityTopicPresenter>(), CommunityTopicView {

    override fun getLayout(): Int = R.layout.activity_community_topic
    override fun loadPresenter(): CommunityTopicPresenter = CommunityTopicPresenter(this)

    companion object {

        // Opens the page with the ids stored as extras; a topic_id of "0" opens nothing.
        fun start(
            context: Context,
            topic_id: String,
            act_id: String? = "",
            act_type: String? = ""
        ) {

            if (topic_id != "0") {
                val bundle = Bundle()
                bundle.putString("intent_id", topic_id)
                bundle.putString("intent_act_id", act_id)
                bundle.putString("intent_act_type", act_type)
                context.startAct(CommunityTopicActivity::class.java, bundle)
            }
        }

    }

    /**
     * topicId holds "" until initViewAndData reads the intent extra.
     */
    override fun statisticPVEvent() {
        StatisticEvent.event(
            "jz_event_TopicDetailPV", hashMapOf(
                "TopicID" to topicId
            )
        )
    }

    //nav
    private lateinit var navbar: ImmersionTitleAppLayoutView

    //话题id
    private var topicId = ""

    //最新，热门
    private var hotCommunityFragment: CommunityHandpickListFragment? = null
    private var newCommunityFragment: CommunityHandpickListFragment? = null

    //发布按钮
    private var disposable: Disposable? = null
    /**
     * True while the publish button is animated out. It guards both animations so each one runs
     * only when the state actually changes.
     */
    private var mPublishBtnIsHide: Boolean = false

    /**
     * The body is not built here; the pager and header wait for the presenter's answer in
     * initCommunityTopicIndexView.
     */
    override fun initViewAndData() {
        topicId = intent.getStringExtra("intent_id") ?: ""
        initBar()
        initListener()
        mPresenter.communityTopicIndex(topicId)
    }

    private fun initBar() {
        navbar = findViewById(R.id.ll_navbar)
        // The offsets are assigned before initBar(this) is called. initBody later feeds the app
        // bar's scroll offset to this same navbar.
        navbar.offsetEnd = 220
        navbar.offsetStart = 120
        navbar.initBar(this)
    }

    /**
     * isRadio sets the note type of both lists. For example, is_radio "1" gives noteType "2" and
     * keeps the publish button hidden; any other value gives "1" and shows the button with
     * scroll-driven hiding. Only the second page gets the extra argument 2, and the tab labels
     * follow the same page order.
     */
    private fun initBody(isRadio: Boolean) {
        findViewById<CommonTopTab>(R.id.tab_community_topic).let { tab ->
            tab.setData(listOf("热门", "最新"))
            tab.setTextPadding(10f)
            tab.setTextSize(13f)
            findViewById<CommonViewpager>(R.id.vp_community_topic).let { viewpager ->
                viewpager.addPage(
                    CommunityHandpickListFragment.newInstance(
                        intent.getStringExtra("intent_id"),
                        noteType = if (isRadio) "2" else "1"
                    ).also {
                        hotCommunityFragment = it
                        it.communityHandpickListFragmentBehavior(!isRadio)
                    }
                )
                viewpager.addPage(
                    CommunityHandpickListFragment.newInstance(
                        intent.getStringExtra("intent_id"), 2,
                        noteType = if (isRadio) "2" else "1"
                    ).also {
                        newCommunityFragment = it
                        it.communityHandpickListFragmentBehavior(!isRadio)
                    }
                )
                viewpager.update()
                // Page index 0 is reported as 热门, any other index as 最新.
                viewpager.addPageSelectedListener {
                    SensorsAnalyticsEvent.track(
                        "JZ_GrowthInteractClick",
                        JSONObject().apply {
                            put("page_name", "成长墙-话题主页")
                            put(
                                "button_name",
                                if (it == 0) "热门" else "最新"
                            )
                        })
                }
                tab.bindViewpager(viewpager)
                tab.showDividerMiddle()
                // Each app bar offset change is forwarded together with the bar's height, so the
                // navbar can follow how far the header has collapsed.
                findViewById<AppBarLayout>(R.id.al_community_topic).addOnOffsetChangedListener { appBarLayout, verticalOffset ->
                    navbar.appLayoutScrolled(
                        appBarLayout.height,
                        verticalOffset
                    )
                }
            }

        }
    }

    /**
     * Applies the shared setup to a list fragment. The 14dp top padding is posted 300 ms later on
     * the tab view and takes effect only if the fragment's view exists by then. When isShowPublish
     * is true, the publish button is made visible and the fragment's scroll callback drives
     * showPublishBtn and hidePublishBtn.
     */
    private fun CommunityHandpickListFragment.communityHandpickListFragmentBehavior(isShowPublish: Boolean) {
        findViewById<CommonTopTab>(R.id.tab_community_topic).postDelayed({
            view?.setPadding(0, DensityUtil.dp2px(14f), 0, 0)
        }, 300)
        if (isShowPublish)
            findViewById<TextView>(R.id.tv_community_handpick_issue).let {
                it.viewVisible()
                scrollListenerCallback = { isShow ->
                    if (isShow) {
                        showPublishBtn()
                    } else {
                        hidePublishBtn()
                    }
                }
            }
        this.clickMode = 1
        this.setCommunityNoteStatisticsData("成长墙-话题主页")
    }

    private fun initListener() {
        // The button is enabled in initCommunityTopicIndexView once the topic index has arrived.
        // Null extras and a null title fall back to empty strings.
        findViewById<TextView>(R.id.tv_community_handpick_issue).onClick {
            SensorsAnalyticsEvent.loginStartEvent("成长墙-话题主页", "发布")
            StatisticEvent.event(
                "jz_event_PostArticle", hashMapOf(
                    "Entry" to "topicpage"
                )
            )
            PublishActivity.startForArticle(
                this,
                topicId = intent.getStringExtra("intent_id") ?: "",
                topicTitle = mPresenter.getTopicTitle() ?: "",
                act_id = intent.getStringExtra("intent_act_id") ?: "",
                act_type = intent.getStringExtra("intent_act_type") ?: "",
                template = mPresenter.getTemplate()
            )
        }
    }

    /**
     * An is_radio of "1" selects the radio layout; any other value, including null, builds the
     * plain two-list body. The hot line fills the format string with participant_num first and
     * update_num second.
     */
    override fun initCommunityTopicIndexView(bean: CommunityTopicIndexBean) {
        findViewById<TextView>(R.id.tv_community_handpick_issue).isEnabled = true //加载完成的时候才显示可以点击的按钮
        initBody(bean.is_radio == "1")
        navbar.setScrollNavTitle(bean.name)
        findViewById<TextView>(R.id.tv_community_topic_title).text = bean.name
        findViewById<TextView>(R.id.tv_community_topic_detail).text = bean.remark
        findViewById<BookImageView>(R.id.iv_community_topic_icon).loadNormal(bean.img, 10)
        findViewById<TextView>(R.id.tv_community_topic_hot).text = String.format(
            getString(R.string.community_handpick_topic_hot),
            bean.participant_num,
            bean.update_num
        )
        if (bean.is_radio == "1") {
            initRadioView(bean.today_radio_list)
            initRadioAdapter()
        }
    }

    /**
     * The container is hidden when todayRadioList is null, but the fragment is still placed into
     * it with that value.
     */
    private fun initRadioView(todayRadioList: CommunityTopicIndexBean.TodayRadio?) {
        findViewById<FrameLayout>(R.id.fl_community_topic_radio).viewShow(todayRadioList != null)
        replaceFrag(
            R.id.fl_community_topic_radio,
            CommunityTopicRadioFragment.newInstance(todayRadioList)
        )
    }

    private fun initRadioAdapter() {
        findViewById<RecyclerView>(R.id.rv_community_topic_radio_tab).let {
            it.shapeBg(R.color.color_F2F2F2, 4)
            val adapter = CommunityTopicRadioTabAdapter(
                mutableListOf(
                    "全部",
                    "早安",
                    "晚安"
                )
            )
            // Marks the tapped tab and redraws every tab so the old highlight clears. It then
            // reloads both lists with the type the presenter maps from the position (0 全部, 1 早安, 2
            // 晚安).
            adapter.setOnItemClickListener { adapter, _, position ->
                if (adapter is CommunityTopicRadioTabAdapter) {
                    adapter.setSelectPosition(position)
                    adapter.notifyItemRangeChanged(0, adapter.data.size)
                    reload(position, hotCommunityFragment)
                    reload(position, newCommunityFragment)
                }
            }
            it.adapter = adapter
        }
    }

    /**
     * Writes intent_type into the fragment's existing arguments before calling reload(). If the
     * fragment has no arguments, they stay null and reload runs without the new type; a null
     * fragment is skipped.
     */
    private fun reload(position: Int, fragment: CommunityHandpickListFragment?) {
        fragment?.let {
            fragment.arguments = fragment.arguments?.also { bundle ->
                bundle.putString("intent_type", mPresenter.changeType(position))
            }
            fragment.reload()
        }
    }

    override fun errorMsg(msg: String) {
        showToast(msg)
    }

    /**
     * Cancels any pending show timer so its callback does not animate the button after the
     * activity is gone.
     */
    override fun onDestroy() {
        disposable?.dispose()
        disposable = null
        super.onDestroy()
    }

    // 隐藏发布按钮
    fun hidePublishBtn() {
        // Hiding cancels any delayed show first, so scrolling again within 700 ms keeps the button
        // out.
        disposable?.dispose()
        disposable = null
        if (!mPublishBtnIsHide) {
            mPublishBtnIsHide = true
            AnimatorUtil.communityPublishBtnAnimOut(findViewById<TextView>(R.id.tv_community_handpick_issue))
        }
    }

    // 延迟显示发布按钮
    fun showPublishBtn() {
        // Acts only when the button is hidden. A single 700 ms interval tick switches to the main
        // thread and animates the button in. The flag is cleared right away, when the timer is
        // scheduled, not when the animation runs.
        if (!mPublishBtnIsHide) return
        disposable?.dispose()
        disposable = null
        disposable = Observable.interval(700, TimeUnit.MILLISECONDS).take(1)
            .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                AnimatorUtil.communityPublishBtnAnimIn(findViewById<TextView>(R.id.tv_community_handpick_issue))
            }
        mPublishBtnIsHide = false
    }

}
