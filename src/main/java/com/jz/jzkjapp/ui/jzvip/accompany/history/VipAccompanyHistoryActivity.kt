/*
 * Shows a paged history list filtered by a selected month and a category, with a month strip that
 * pages year by year. Each selection change (month tap, category tab, pull-to-refresh, footer
 * button) resets page to 1, asks the presenter for that page, and re-enables load-more. The
 * presenter answers through getListSuccess or failure, which close the refresh/load-more state and
 * update the page counter. mCurYear is only the year whose months are on screen, while mSelectYear
 * and mSelectMonth are the month actually queried. The two pairs differ until a month is tapped.
 */
package com.jz.jzkjapp.ui.jzvip.accompany.history

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.ktx.statusBarHeight
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.model.VipAccompanyHistoryListBean
import com.jz.jzkjapp.ui.jzvip.accompany.VipAccompanyActivity
import com.jz.jzkjapp.ui.jzvip.accompany.adapter.VipAccompanyHistoryListAdapter
import com.jz.jzkjapp.ui.jzvip.accompany.adapter.VipAccompanyHistoryMonthAdapter
import com.jz.jzkjapp.ui.jzvip.accompany.adapter.VipAccompanyHistoryMonthBean
import com.jz.jzkjapp.widget.view.EmptyView
import com.jz.jzkjapp.widget.view.shape.ShapeTextView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.viewShow
import kotlinx.android.synthetic.main.activity_vip_accompany_history.*
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class VipAccompanyHistoryActivity :
    BaseActivity<VipAccompanyHistoryPresenter>(), VipAccompanyHistoryView {

    override fun getLayout(): Int {
        return R.layout.activity_vip_accompany_history
    }

    override fun loadPresenter(): VipAccompanyHistoryPresenter {
        return VipAccompanyHistoryPresenter(this)
    }

    /**
     * Lowest year the left arrow can reach; the left button is disabled once mCurYear equals it.
     */
    private val mMinYear = 2022
    /**
     * Overwritten with the device's current year in initDateHead, so the right arrow stops at the
     * present year.
     */
    private var mMaxYear = 2022
    private val mTodayCalendar = Calendar.getInstance()
    private var mSelectYear = 2022
    private var mSelectMonth = 3
    /**
     * Year shown in the header and used to build the twelve month items; changing it does not
     * reload the list by itself.
     */
    private var mCurYear = 2022
    /**
     * Category filter sent to the presenter: 0 for the "all" tab, 1 for the "learn" tab, and each
     * tab ignores taps while already active.
     */
    private var mCurType = 0
    /**
     * 1-based page index; values above 1 make getListSuccess append instead of replace.
     */
    private var page = 1
    /**
     * Kept so a new year switch can cancel a month animation that is still adding items.
     */
    private var mMonthAnimJob: Job? = null
    private lateinit var listAdapter: VipAccompanyHistoryListAdapter
    lateinit var monthAdapter: VipAccompanyHistoryMonthAdapter

    override fun initViewAndData() {
        initBar()
        initDateHead()
        initList()
        initListener()
        // First load uses today's year and month, which initDateHead must have set before this
        // call.
        mPresenter.getVipAccompanyHistoryList(mSelectYear, mSelectMonth, mCurType, page)
    }

    private fun initBar() {
        val bar = ImmersionBar.with(this, false)
        bar.fitsSystemWindows(false)
            .statusBarColor(R.color.transparent)
            .statusBarDarkFont(true)
        // Posted so the padding is applied once the root is laid out; it pushes content below the
        // transparent status bar that ImmersionBar lets it draw under.
        ll_vip_accompany_history_root.post {
            ll_vip_accompany_history_root.setPadding(0, statusBarHeight, 0, 0)
        }
        bar.init()
        tv_navbar_back.onClick {
            finish()
        }
    }

    private fun initDateHead() {

        // 构建当前Calendar对象
        mTodayCalendar.time = Date()
        mCurYear = mTodayCalendar.get(Calendar.YEAR)
        mSelectYear = mCurYear
        mMaxYear = mCurYear
        // 获取当前年月
        mSelectMonth = mTodayCalendar.get(Calendar.MONTH) + 1
        tv_vip_accompany_history_year.text = mCurYear.toString()
        // Calendar.MONTH is 0-based, hence the +1 above (March gives 2, stored as 3); the arrows
        // then allow only years from mMinYear to the current year.
        btn_vip_accompany_history_year_left.isEnabled = mCurYear > mMinYear
        btn_vip_accompany_history_year_right.isEnabled = mCurYear < mMaxYear

        // 月份列表
        monthAdapter = VipAccompanyHistoryMonthAdapter()
        // Built from mCurYear equal to mSelectYear here, so the current month starts checked.
        monthAdapter.setList(getCurMonthOfYearList())
        monthAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInRight)
        rlv_vip_accompany_history_month.adapter = monthAdapter
        (rlv_vip_accompany_history_month.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations =
            false
        // With change animations off and zero duration, notifyItemChanged for a check toggle
        // redraws without a cross-fade flicker.
        rlv_vip_accompany_history_month.itemAnimator?.changeDuration = 0
        // Tapping the checked month does nothing; tapping another moves the single check mark and
        // reloads page 1 for that month, which may belong to a different year than the one first
        // selected.
        monthAdapter.setOnItemClickListener { _, _, position ->
            val monthBean = monthAdapter.data[position]
            if (monthBean.isCheck) {
                // 选中的元素再次点击
            } else {
                mSelectMonth = monthBean.month
                mSelectYear = monthBean.year
                monthAdapter.data.firstOrNull { it.isCheck }?.let {
                    it.isCheck = false
                    monthAdapter.notifyItemChanged(monthAdapter.data.indexOf(it))
                }
                monthAdapter.data[position].isCheck = true
                monthAdapter.notifyItemChanged(position)
                page = 1
                mPresenter.getVipAccompanyHistoryList(mSelectYear, mSelectMonth, mCurType, page)
                refresh_vip_accompany_history.setEnableLoadMore(true)
                // Drops the "previous month" footer that an empty result may have added.
                listAdapter.removeAllFooterView()
            }
        }

    }

    private fun initList() {
        listAdapter = VipAccompanyHistoryListAdapter()
        listAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn)
        listAdapter.setEmptyView(EmptyView(this).apply {
            setIcon(R.mipmap.icon_comment_peas_praise)
            setMsg("真棒！往期伴读的书你都听过了~")
            rootView.background =
                ContextCompat.getDrawable(context, R.color.transparent)
        })
        rlv_vip_accompany_history.adapter = listAdapter
        (rlv_vip_accompany_history.itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations =
            false

        rlv_vip_accompany_history.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                (recyclerView.layoutManager as? LinearLayoutManager)?.let {
                    // The to-top button stays hidden only while the first row is visible.
                    val pos = it.findFirstVisibleItemPosition()
                    tv_navbar_to_top.viewShow(pos != 0)
                }
            }
        })

        listAdapter.setOnItemClickListener { _, _, position ->
            val clickItem = listAdapter.data[position]
            // Opens the detail screen for the tapped entry's product_date.
            VipAccompanyActivity.start(this, clickItem.product_date)
        }
    }

    private fun initListener() {
        // Lets load-more fire even when a short page does not fill the screen.
        refresh_vip_accompany_history.setEnableLoadMoreWhenContentNotFull(true)
        refresh_vip_accompany_history.setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                mPresenter.getVipAccompanyHistoryList(mSelectYear, mSelectMonth, mCurType, page)
                // A refresh reopens paging that an empty page had closed.
                refresh_vip_accompany_history.setEnableLoadMore(true)
                listAdapter.removeAllFooterView()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Advances optimistically; failure() steps back if this request fails.
                page += 1
                mPresenter.getVipAccompanyHistoryList(mSelectYear, mSelectMonth, mCurType, page)
            }
        })

        tv_navbar_to_top.onClick {
            scrollToTop()
        }

        btn_vip_accompany_history_year_left.onClick {
            // Only the displayed year changes; the selected month and the list stay as they were
            // until a month is tapped.
            mCurYear--
            tv_vip_accompany_history_year.text = mCurYear.toString()
            startMonthAnim()
            btn_vip_accompany_history_year_left.isEnabled = mCurYear > mMinYear
            btn_vip_accompany_history_year_right.isEnabled = mCurYear < mMaxYear
        }

        btn_vip_accompany_history_year_right.onClick {
            mCurYear++
            tv_vip_accompany_history_year.text = mCurYear.toString()
            startMonthAnim()
            btn_vip_accompany_history_year_left.isEnabled = mCurYear > mMinYear
            btn_vip_accompany_history_year_right.isEnabled = mCurYear < mMaxYear
        }

        tv_vip_accompany_history_category_all.onClick {
            // Returning early avoids a duplicate request when the active tab is tapped again.
            if (mCurType == 0) return@onClick

            tv_vip_accompany_history_category_all.setBgColor(
                ContextCompat.getColor(this, R.color.white)
            )
            tv_vip_accompany_history_category_learn.setBgColor(
                ContextCompat.getColor(this, R.color.color_EEEEEE)
            )
            mCurType = 0
            page = 1
            mPresenter.getVipAccompanyHistoryList(mSelectYear, mSelectMonth, mCurType, page)
            refresh_vip_accompany_history.setEnableLoadMore(true)
            listAdapter.removeAllFooterView()
        }

        tv_vip_accompany_history_category_learn.onClick {
            if (mCurType == 1) return@onClick

            tv_vip_accompany_history_category_all.setBgColor(
                ContextCompat.getColor(this, R.color.color_EEEEEE)
            )
            tv_vip_accompany_history_category_learn.setBgColor(
                ContextCompat.getColor(this, R.color.white)
            )
            mCurType = 1
            page = 1
            mPresenter.getVipAccompanyHistoryList(mSelectYear, mSelectMonth, mCurType, page)
            refresh_vip_accompany_history.setEnableLoadMore(true)
            listAdapter.removeAllFooterView()
        }
    }

    private fun scrollToTop() {
        // Also resets the AppBarLayout behavior offset, so a collapsed header expands with the
        // list scroll.
        rlv_vip_accompany_history.smoothScrollToPosition(0)
        (appbar_vip_accompany_history.layoutParams as? CoordinatorLayout.LayoutParams)?.apply {
            (behavior as? AppBarLayout.Behavior)?.apply {
                if (this.topAndBottomOffset != 0) {
                    this.topAndBottomOffset = 0
                }
            }
        }
    }

    private fun getCurMonthOfYearList(): List<VipAccompanyHistoryMonthBean> {
        val list = mutableListOf<VipAccompanyHistoryMonthBean>()
        // Twelve items for mCurYear, with at most one checked: the item matching the selected year
        // and month, so a year without the selection shows none checked.
        for (i in 1..12) {
            val monthItem =
                VipAccompanyHistoryMonthBean(
                    year = mCurYear,
                    month = i,
                    isCheck = (mCurYear == mSelectYear) && (i == mSelectMonth)
                )
            list.add(monthItem)
        }
        return list.toList()
    }

    private fun startMonthAnim() {
        // lifecycleScope ties the job to the activity, and cancelling first keeps two rebuilds
        // from interleaving items.
        mMonthAnimJob?.cancel()
        mMonthAnimJob = lifecycleScope.launch {
            // 清空原数据
            monthAdapter.setList(listOf())
            val list = getCurMonthOfYearList()
            // Adds the months one at a time, 20 ms apart (about 240 ms for twelve), so the
            // slide-in animation plays per item.
            list.indices.asFlow()
                .onEach {
                    delay(20) // 每次发射前延迟，仍在同一上下文(Dispatchers.Main)执行
                }
                .collect {
                    monthAdapter.addData(list[it])
                }
        }
    }

    /**
     * Added when a page comes back empty; its button steps the selection back one month and
     * reloads.
     */
    private fun addListFooterView() {
        val footerView = layoutInflater.inflate(R.layout.footer_vip_accompany_history_list, null)
        listAdapter.addFooterView(footerView)
        footerView.findViewById<ShapeTextView>(R.id.btn_footer_vip_accompany_history_list)
            .onClick {
                scrollToTop()
                // 取消原月份选择
                monthAdapter.data.find { it.year == mSelectYear && it.month == mSelectMonth }
                    ?.let { it.isCheck = false }
                // January wraps to December of the previous year. For example, selecting Jan 2023
                // gives mSelectYear 2022, mSelectMonth 12 and mCurYear 2023. The left-arrow click
                // then lowers mCurYear to 2022 and rebuilds the strip with December checked.
                if (mSelectMonth == 1) {
                    mSelectYear--
                    mSelectMonth = 12
                    // Set one above the target so the simulated left-arrow click lands on
                    // mSelectYear and reuses its label, animation and button-state code.
                    mCurYear = mSelectYear + 1
                    btn_vip_accompany_history_year_left.performClick()
                } else {
                    mSelectMonth--
                }
                // 选中新的月份
                monthAdapter.data.find { it.year == mSelectYear && it.month == mSelectMonth }
                    ?.let { it.isCheck = true }
                // Redraws the strip after moving the check within the same year.
                monthAdapter.notifyDataSetChanged()
                page = 1
                mPresenter.getVipAccompanyHistoryList(mSelectYear, mSelectMonth, mCurType, page)
                refresh_vip_accompany_history.setEnableLoadMore(true)
                listAdapter.removeAllFooterView()
            }
    }

    override fun getListSuccess(bean: VipAccompanyHistoryListBean) {
        refresh_vip_accompany_history.finishRefresh()
        refresh_vip_accompany_history.finishLoadMore()
        // Page 1 replaces the list (showing the empty view if nothing came back), and later pages
        // append.
        if (page == 1) {
            listAdapter.setList(bean.list)
        } else {
            listAdapter.addData(bean.list)
        }
        // Any empty page is taken as the end: load-more is switched off until the next reset, and
        // the previous-month footer is shown.
        if (bean.list.isEmpty()) {
            refresh_vip_accompany_history.setEnableLoadMore(false)
            addListFooterView()
        }
    }

    override fun failure(msg: String) {
        refresh_vip_accompany_history.finishRefresh()
        refresh_vip_accompany_history.finishLoadMore()
        // Undoes the increment from onLoadMore so the next attempt retries the same page; page 1
        // is never lowered.
        if (page > 1) page--
        showToast(msg)
    }
}
