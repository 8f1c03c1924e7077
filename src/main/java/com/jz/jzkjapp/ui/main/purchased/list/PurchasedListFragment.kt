/*
 * Shows the user's purchased or recently studied items with a tag filter, a "hide already studied"
 * checkbox and pull-to-refresh paging, and shows a separately paged recommendation list when the
 * purchased list comes back empty. loadData asks the presenter for page 1 using the mode, the
 * checked tag's id and the checkbox state. The presenter answers through the view callbacks below,
 * which update the shared list, page and guessPage and stop the refresh indicators. Item clicks
 * are routed by product_type to a toast, an academy setup call, a lead dialog or a detail screen.
 */
package com.jz.jzkjapp.ui.main.purchased.list

import android.content.Context
import android.os.Bundle

import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.common.sensors.SensorsAnalyticsEvent
import com.jz.jzkjapp.common.sensors.SensorsAnalyticsFuns
import com.jz.jzkjapp.model.BookListBean
import com.jz.jzkjapp.model.PurchasedListBean
import com.jz.jzkjapp.model.TagListBean
import com.jz.jzkjapp.ui.academy.AcademyMainActivity
import com.jz.jzkjapp.ui.academy.bonus.AcademyBonusActivity
import com.jz.jzkjapp.ui.academy.manager.AcademyDataManager
import com.jz.jzkjapp.ui.adapter.PurchasedListAdapter
import com.jz.jzkjapp.ui.listenvip.catalogue.CatalogueActivity
import com.jz.jzkjapp.ui.main.MainAdViewListener
import com.jz.jzkjapp.ui.web.ad.AdDetailActivity
import com.jz.jzkjapp.ui.yearplan.YearPlanActivity
import com.jz.jzkjapp.extension.startCommonDetailAct
import com.jz.jzkjapp.widget.dialog.WorkCourseUrlDialog
import com.jz.jzkjapp.widget.view.EmptyView
import com.jz.jzkjapp.widget.view.ErrorView
import com.jz.jzkjapp.widget.view.TagListView
import com.jz.jzkjapp.widget.view.page.utils.getDp
import com.jz.jzkjapp.widget.view.page.utils.NetworkUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import com.melrenia.des.extension.startAct
import com.melrenia.des.extension.addSpaceDivider
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewVisible
import com.melrenia.des.extension.viewShow
import kotlinx.android.synthetic.main.fragment_purchased_list.*

import org.json.JSONException
import org.json.JSONObject

/**
 * 已购列表
 */
class PurchasedListFragment : BaseFragment<PurchasedListPresenter>(), PurchasedListView,
    com.sensorsdata.analytics.android.sdk.ScreenAutoTracker {

    /**
     * The mode travels in the arguments under "intent_mode", and initViewAndData casts it back to
     * Mode, so a fragment built without this factory fails at that cast.
     */
    companion object {
        @JvmStatic
        fun newInstance(mode: Mode): PurchasedListFragment {
            val fragment = PurchasedListFragment()
            val bundle = Bundle()
            bundle.putSerializable("intent_mode", mode)
            fragment.arguments = bundle
            return fragment
        }
    }

    enum class Mode {
        RecentlyStudied,
        RecentlyPurchased
    }

    /**
     * Assigned in initViewAndData before any load, and passed with every list request.
     */
    lateinit var mode: Mode

    lateinit var purchasedListAdapter: PurchasedListAdapter

    /**
     * Sent as the "$title" screen property in getTrackProperties and rewritten to "已购-" plus the
     * tag name whenever a tag is checked.
     */
    var statisticsTitle = "已购-全部"

    /**
     * Last purchased page loaded: reset to 1 on a first-page success and raised by one in
     * loadListMore, so after page 1 and two load-mores it is 3 and the next request asks for 4.
     */
    var page = 1

    /**
     * Last recommendation page loaded, raised only when a later page returns books.
     */
    var guessPage = 1

    /**
     * The adapter is built on this same instance, so each change here is followed by
     * notifyDataSetChanged.
     */
    val list = mutableListOf<PurchasedListBean>()

    override fun loadPresenter(): PurchasedListPresenter = PurchasedListPresenter(this)

    protected override fun getLayout(): Int = R.layout.fragment_purchased_list

    private var adViewListener: MainAdViewListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Stays null when the host does not implement MainAdViewListener.
        if (context is MainAdViewListener) {
            adViewListener = context
        }
    }

    override fun initViewAndData() {
        // Read here rather than at construction because the arguments are set by newInstance after
        // the fragment is created.
        mode = requireArguments().getSerializable("intent_mode") as Mode
        purchasedListAdapter = PurchasedListAdapter(list)
        rlv_purchased.adapter = purchasedListAdapter
        rlv_purchased.addSpaceDivider(20f, true)
        rlv_purchased.isNestedScrollingEnabled = false
        purchasedListAdapter.setEmptyView(
            EmptyView(requireContext(), null).apply {
                setEmptyType(
                    EmptyView.EmptyType.PURCHASED
                )
                setContentPaddingTop(5.getDp())
            }
        )
        purchasedListAdapter.setErrorView(
            ErrorView(requireContext(), null).apply {
                setContentPaddingTop(5.getDp())
                // Retrying from the error view reloads from page 1 with the current filters.
                setOnBtnClickListener { loadData() }
            }
        )

        rlv_purchased_tags.setIsPurchasedStyle(true)

        rlv_purchased_tags.apply {
            // Exactly one tag starts checked; loadData and onLoadMore unwrap the checked tag with
            // !!, so they depend on one staying checked.
            add(TagListBean().apply { name = "全部"; isCheck = true; id = -1 })
            add(TagListBean().apply { name = "训练营"; id = 5 })
            add(TagListBean().apply { name = "书院"; id = 1 })
            add(TagListBean().apply { name = "课程"; id = 2 })
            add(TagListBean().apply { name = "听书"; id = 3 })
            add(TagListBean().apply { name = "电子书"; id = 4 })
            update()
            callback = object : TagListView.Callback {
                override fun onChecked(p: Int) {
                    statisticsTitle = "已购-" + rlv_purchased_tags.list[p].name
                    SensorsAnalyticsFuns.trackViewScreenByFragment(this@PurchasedListFragment)

                    loadData()
                }
            }
        }

        refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            /**
             * 加载更多
             */
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Recommendations are shown only for an empty purchased list, so an empty list
                // pages the recommendations instead of the purchases.
                if (list.isNotEmpty()) {
                    mPresenter.loadMoreList(page + 1, mode, rlv_purchased_tags.list.firstOrNull { it.isCheck }!!.id, cb_purchased_list_ishide_hadstudied.isChecked)
                } else {
                    mPresenter.getPrefer(guessPage + 1)
                }
            }

            /**
             * 刷新
             */
            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadData()
            }
        })

        // Changing the checkbox reloads from page 1 so the hidden-studied filter applies to the
        // whole list.
        cb_purchased_list_ishide_hadstudied.setOnCheckedChangeListener { buttonView, _ ->
            loadData()
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
        }

        purchasedListAdapter.addChildClickViewIds(R.id.iv_item_protocol)
        purchasedListAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.iv_item_protocol && list.size > position) {
                showLoadingDialog()
                mPresenter.getUserOrderAgreementInfo(list[position].order_no, list[position].agreement_id)
            }
        }
        purchasedListAdapter.setOnItemClickListener { adapter, view, position ->
            val item = list[position]
            SensorsAnalyticsEvent.track("JZ_MyStudyClick", JSONObject().apply {
                rlv_purchased_tags.list.firstOrNull { it.isCheck }?.run {
                    put("module_name", this.name)
                }
                // learn_progress is scaled to a whole percent, e.g. 0.456 gives 45.
                put("is_high_price", item.is_high == 1)
                put("product_type", item.product_type.toString())
                put("product_category", item.module_name)
                put("product_id", item.product_id.toString())
                put("product_name", item.name)
                if (item.show_page != 0)
                    put("study_port", item.show_page.toString())
                put("study_days", item.study_days)
                put("learned_rate", (item.learn_progress * 100).toInt())
            })
            // product_type 0 opens CatalogueActivity when is_survey is 1 and YearPlanActivity
            // otherwise. Every other type goes through the chain below, where the first matching
            // branch wins.
            when (item.product_type) {
                0 -> {
                    if (item.is_survey == 1) {
                        startAct(CatalogueActivity::class.java)
                    } else {
                        startAct(YearPlanActivity::class.java)
                    }
                }
                else -> {
                    // Type 5 with show_page 1 gets the WeChat toast before the show_lead check, so
                    // such an item never opens the lead dialog.
                    if (item.is_v2 == 1 || (item.product_type == 5 && item.show_page == 1)) {
                        showToast("请前往微信学习")
                    } else if (item.product_type == 12 || item.product_type == 6) {
                        // Navigation waits for setAcademySuccess, which picks the screen from
                        // AcademyDataManager.
                        mPresenter.setAcademy(item.product_id, item.product_type, item.study_type)
                    } else if (item.product_type == 5 && item.show_lead == 1) {
                        val dialog = WorkCourseUrlDialog.newInstance()
                        dialog.title = item.lead.title
                        dialog.desc = item.lead.desc
                        dialog.img = item.lead.img
                        dialog.link = item.lead.link
                        dialog.show(childFragmentManager)
                    } else {
                        startCommonDetailAct(item.product_id, item.product_type)
                    }
                }
            }
        }

        SensorsAnalyticsFuns.trackViewScreenByFragment(this)
    }

    /**
     * Always requests page 1; page itself is only reset when loadInitListSuccess arrives.
     */
    fun loadData() {
        mPresenter.loadList(
            1,
            mode,
            rlv_purchased_tags.list.firstOrNull { it.isCheck }!!.id,
            cb_purchased_list_ishide_hadstudied.isChecked
        )
    }

    override fun onResume() {
        super.onResume()
        // The list is reloaded every time the fragment resumes, not only on first display.
        loadData()
    }

    /**
     * 设置是否勾选了隐藏已学完的课程
     */
    fun setCheckedHideHadStudied(isCheck: Boolean) {
        this.cb_purchased_list_ishide_hadstudied.isChecked = isCheck
    }

    /**
     * 获取猜你喜欢成功
     */
    override fun initGuessLikesSuccess(page: Int, books: List<BookListBean>) {
        // Page 1 replaces the recommendations. A later page raises guessPage only if it has books,
        // so an empty page 2 leaves guessPage at 1 and the next load-more asks for 2 again.
        if (page == 1) {
            rlv_purchased_guess.clear()
        } else if (books.isNotEmpty()) {
            guessPage++
        }
        rlv_purchased_guess.addAll(books)
        rlv_purchased_guess.update()
        refresh.finishLoadMore()
        // The recommendation header is shown only while there is at least one recommended book.
        if (rlv_purchased_guess.data.isEmpty()) {
            purchased_guess_tv.viewGone()
        } else {
            purchased_guess_tv.viewVisible()
        }
    }

    override fun initGuessLikesFailure() {
        // The failure keeps any recommendations already loaded and only resyncs the header.
        refresh.finishLoadMore()
        if (rlv_purchased_guess.data.isEmpty()) {
            purchased_guess_tv.viewGone()
        } else {
            purchased_guess_tv.viewVisible()
        }
    }

    override fun getUserOrderAgreementInfoSuccess(optString: String?) {
        dismissLoadingDialog()
        if (optString != null) {
            // An order with no agreement text just closes the loading dialog.
            AdDetailActivity.start(requireContext(), "", "", optString)
        }
    }

    /**
     * 加载更多成功
     */
    override fun loadListMore(t: List<PurchasedListBean>) {
        refresh.finishLoadMore()
        // page is raised even when t is empty.
        page++
        list.addAll(t)
        purchasedListAdapter.notifyDataSetChanged()
    }

    /**
     * 首次加载成功
     */
    override fun loadInitListSuccess(t: List<PurchasedListBean>) {
        refresh.finishRefresh()
        page = 1
        list.clear()
        list.addAll(t)
        purchasedListAdapter.notifyDataSetChanged()
        // An empty result shows the recommendation section and restarts it from page 1.
        showGuessLikes(list.isEmpty())
        if (list.isEmpty()) {
            guessPage = 1
            mPresenter.getPrefer(guessPage)
        }
    }

    /**
     * 显示猜你喜欢视图
     */
    fun showGuessLikes(isSHow: Boolean) {
        lly_purchased_list_guess.viewShow(isSHow)
    }

    /**
     * 加载失败
     */
    override fun loadListFailure(msg: String) {
        refresh.finishLoadMore()
        refresh.finishRefresh()
        // With the network available, the previous items stay on screen; with it down, the list is
        // cleared so the adapter can show its empty or error state.
        if (!NetworkUtils.isAvailable(requireContext())) {
            list.clear()
            purchasedListAdapter.notifyDataSetChanged()
        }
    }

    /**
     * 空数据
     */
    override fun emptyList() {
        // Only the refresh and load-more indicators are stopped; list contents are left as they
        // are.
        refresh.finishLoadMore()
        refresh.finishRefresh()
    }

    override fun setAcademySuccess() {
        // productType is compared as the string "6"; only that type with studyMode 3 opens the
        // bonus screen.
        if (AcademyDataManager.getInstance().productType == "6" && AcademyDataManager.getInstance().studyMode == 3) {
            startAct(AcademyBonusActivity::class.java)
        } else {
            startAct(AcademyMainActivity::class.java)
        }
    }

    override fun getScreenUrl(): String {
        // The class name serves as the screen URL for automatic screen tracking.
        return javaClass.name
    }

    @Throws(JSONException::class)
    override fun getTrackProperties(): JSONObject? {
        return JSONObject().apply {
            put("\$title", statisticsTitle)
        }
    }
}
