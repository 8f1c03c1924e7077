/*
 * Shows a points ranking screen for one product, whose type and id come from the launching Intent.
 * The presenter loads pages of rank rows, and initRankView appends each page to the adapter, fills
 * the header view and sets up the bottom button from award_status. The load-more listener advances
 * page and isLoadingMore, and toastMsg rolls both back when that request fails. A scroll listener
 * keeps the header's radio buttons in step with the first visible row. Jumps made by code remove
 * that listener, scroll, and then attach it again after a delay.
 */
package com.jz.jzkjapp.ui.academy.bonus.rank

import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.AppBarLayout
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.extension.startAct
import com.jz.jzkjapp.model.AcademyBonusGrade
import com.jz.jzkjapp.model.AcademyBonusRankBean
import com.jz.jzkjapp.model.AcademyRuleBean
import com.jz.jzkjapp.ui.academy.activity.clockin.AcademyActivityClockInActivity
import com.jz.jzkjapp.ui.adapter.AcademyBonusRankAdapter
import com.jz.jzkjapp.widget.dialog.H5Dialog
import com.jz.jzkjapp.widget.dialog.bonus.AcademyGradeDialog
import com.jz.jzkjapp.widget.dialog.share.ShareDialog
import com.jz.jzkjapp.widget.view.AcademyBonusRankHeadView
import com.jz.jzkjapp.widget.view.EmptyView
import com.jz.jzkjapp.widget.view.ErrorView
import com.jz.jzkjapp.widget.view.RefreshLayout
import com.melrenia.des.extension.addSpaceDivider
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewVisible

/**
 * 描述：听书计划积分排行榜界面
 **/
class AcademyBonusRankActivity : BaseActivity<AcademyBonusRankPresenter>(),
    AcademyBonusRankView {
    companion object {
        @JvmStatic
        fun start(context: Context?, product_type: String, product_id: String) {
            // The two keys written here are read back by every presenter call in this screen, and
            // each read falls back to "" when the extra is missing.
            context?.startAct(AcademyBonusRankActivity::class.java, Bundle().apply {
                putString("intent_product_type", product_type)
                putString("intent_product_id", product_id)
            })
        }
    }

    private var academyBonusRankAdapter: AcademyBonusRankAdapter? = null
    var academyBonusRankHeadView: AcademyBonusRankHeadView? = null
    /**
     * The 1-based page number sent to pointRank. It is raised before each load-more request and
     * lowered again in toastMsg if that request fails.
     */
    private var page = 1
    /**
     * True only between a load-more request and its reply, so toastMsg rolls back page for a
     * failed load-more and for no other error.
     */
    private var isLoadingMore = false

    /**
     * The offset listener compares against this flag so that setBgColor runs once per collapse or
     * expand, not on every offset change.
     */
    private var isExpanded = true // 标题图是否是完全伸展开的

    override fun getLayout(): Int {
        return R.layout.activity_academy_bonus_rank
    }

    override fun loadPresenter(): AcademyBonusRankPresenter {
        return AcademyBonusRankPresenter(this)
    }

    override fun initViewAndData() {
        this.setNavBarTitle("听书计划积分排行榜")
        initView()
        addListener()
        loadDataWithLoadingDialog()
    }

    /**
     * 获取数据显示加载框
     */
    private fun loadDataWithLoadingDialog() {
        showLoadingDialog()
        // On the first load page is still 1.
        mPresenter.pointRank(intent.getStringExtra("intent_product_type") ?: "",
            intent.getStringExtra("intent_product_id") ?: "", page)
    }

    private fun initView() {

        academyBonusRankHeadView = findViewById(R.id.view_academy_bonus_rank_head)
        // The adapter starts empty and fills only through addData in initRankView.
        academyBonusRankAdapter = AcademyBonusRankAdapter(ArrayList()).apply {
            // 空视图
            setEmptyView(EmptyView(this@AcademyBonusRankActivity))
            //错误视图重新点击按钮
            val view = ErrorView(this@AcademyBonusRankActivity)
            view.setOnBtnClickListener {
                // The retry passes page 1 directly and leaves the page field unchanged.
                mPresenter.pointRank(intent.getStringExtra("intent_product_type") ?: "",
                    intent.getStringExtra("intent_product_id") ?: "", 1)
            }
            // 错误显示界面
            setErrorView(view)
            // item的点击监听
            setOnItemClickListener { _, _, position ->
                val list = this.data[position]
                // Only rank rows react to a tap. Tapping the current user's own row while the
                // presenter's award status is "1" requests grade data, and bonusGradeSuccess
                // receives the result.
                if (list is AcademyBonusRankBean.RankList.List) {
                    //这里其实是在排行榜像我自己这里领取奖励
                    if (list.is_me() == "1" && mPresenter.getAwardStatus() == "1") {
                        showLoadingDialog()
                        mPresenter.getBonusGradeData(intent.getStringExtra("intent_product_type") ?: "",
                            intent.getStringExtra("intent_product_id") ?: "")
                    }
                }
            }
        }
        findViewById<RecyclerView>(R.id.rv_academy_bonus_rank).apply {
            addSpaceDivider(5F, true)
            adapter = academyBonusRankAdapter
        }
        recyclerViewAddOnScrollListener()

    }

    /**
     * 列表滚动监听，判断当前滚动到了哪一页
     */
    private fun recyclerViewAddOnScrollListener() {
        // The listener is attached 300 ms after this call. Each onScrolled sends the first visible
        // adapter position to the header view so its radio buttons follow the list. If the layout
        // manager is not a LinearLayoutManager, nothing happens.
        findViewById<RecyclerView?>(R.id.rv_academy_bonus_rank)?.postDelayed({
            findViewById<RecyclerView?>(R.id.rv_academy_bonus_rank)?.addOnScrollListener(object :
                RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val linearLayoutManager = recyclerView.layoutManager as? LinearLayoutManager
                    val i = linearLayoutManager?.findFirstVisibleItemPosition() ?: return
                    academyBonusRankHeadView?.radioButtonCheckStateByPosition(i)
                }
            })
        }, 300L)

    }

    private fun addListener() {
        findViewById<ImageView>(R.id.iv_academy_bonus_rank_rule).onClick {//点击规则说明图标
            showLoadingDialog()
            mPresenter.getBonusRule("bonus_rule")//调用获取分红说明的接口
        }
        // The next page is requested here. initRankView clears isLoadingMore on success, and
        // toastMsg clears it on failure and undoes the increment.
        findViewById<RefreshLayout>(R.id.rl_academy_bonus_rank).setOnLoadMoreListener {//排行榜加载更多
            page++
            isLoadingMore = true
            mPresenter.pointRank(intent.getStringExtra("intent_product_type") ?: "",
                intent.getStringExtra("intent_product_id") ?: "", page)
        }
        findViewById<TextView>(R.id.tv_academy_bonus_rank_btn).onClick {//点击做任务攒积分度按钮，跳转打卡或者领奖页面
            val tag = findViewById<TextView>(R.id.tv_academy_bonus_rank_btn).tag
            // The tag holds award_status, set in initRankView. "1" opens the clock-in screen and
            // "2" shows the grade dialog for the same product. Any other value does nothing, and
            // the button is hidden in that case anyway.
            if (tag == "1") {//活动进行中
                startAct(AcademyActivityClockInActivity::class.java)
            } else if (tag == "2") { //本期成绩单
                AcademyGradeDialog(
                    intent.getStringExtra("intent_product_type") ?: "",
                    intent.getStringExtra("intent_product_id") ?: ""
                ).show(supportFragmentManager)


            }
        }
        //列表滑动时监听头图的变化
        findViewById<AppBarLayout>(R.id.al_academy_bonus_rank).addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (Math.abs(verticalOffset) == appBarLayout.height) {
                // When the absolute offset equals the app bar height, the bar is fully collapsed.
                // Any smaller offset counts as expanded again.
                if (isExpanded) {
                    //这里示例为背景颜色变化
                    isExpanded = false
                    academyBonusRankHeadView?.setBgColor(false)
                }
            } else if (Math.abs(verticalOffset) < appBarLayout.height) {
                if (!isExpanded) {
                    isExpanded = true
                    academyBonusRankHeadView?.setBgColor(true)
                }
            }
        }


    }


    /**
     * 排行榜数据返回后填充界面
     */
    override fun initRankView(t: AcademyBonusRankBean) {
        dismissLoadingDialog()
        isLoadingMore = false
        findViewById<RefreshLayout>(R.id.rl_academy_bonus_rank).finishLoadMore()
        findViewById<TextView>(R.id.tv_academy_bonus_rank_head).text = t.total_bonus_amount

        // addData appends, so pages build up in the adapter rather than replacing each other.
        academyBonusRankAdapter?.addData(t.rank_list.list)

        initRankHeadView(t)
        // Load-more stays on only while the latest page returned rows. An empty page switches it
        // off.
        findViewById<RefreshLayout>(R.id.rl_academy_bonus_rank).setEnableLoadMore(t.rank_list.list.size > 0)
        //按钮的状态，用于区别领取积分页面还是查看成绩单
        findViewById<TextView>(R.id.tv_academy_bonus_rank_btn).tag = t.award_status
        findViewById<TextView>(R.id.tv_academy_bonus_rank_btn).viewVisible()
        // "1" means the activity is running and shows a deadline formatted from end_date. "2"
        // means it has ended. Any other status hides the button.
        when (t.award_status) {
            "1" -> {
                findViewById<TextView>(R.id.tv_academy_bonus_rank_btn).text = "做任务攒积分"
                findViewById<TextView>(R.id.tv_academy_bonus_rank_head_deadline).text =
                    String.format(getString(R.string.academy_bonus_rank_deadline), t.end_date)
            }
            "2" -> {
                findViewById<TextView>(R.id.tv_academy_bonus_rank_btn).text = "查看本期成绩单"
                findViewById<TextView>(R.id.tv_academy_bonus_rank_head_deadline).text = "活动已结束"
            }
            else -> {
                findViewById<TextView>(R.id.tv_academy_bonus_rank_btn).viewGone()
            }
        }

    }

    /**
     * 初始化头图部分的组件数据
     */
    private fun initRankHeadView(t: AcademyBonusRankBean) {
        academyBonusRankHeadView?.run {
            initData(t.my_rank)
            // The header builds its radio buttons from the total count of rank rows.
            radioButtonState(t.rank_list.total)
            setRadioButtonClickCallback {
                // The header passes the target position to this callback. The list scrolls only if
                // that row is already loaded. For example, position 40 with 30 rows loaded does
                // nothing.
                if (academyBonusRankAdapter?.data?.size ?: 0 > it) {
                    recyclerViewScrollToPosition(it)
                }
            }

            setRankClickCallback {
                academyBonusRankAdapter?.data?.let { rankData ->
                    val mePosition = getMePosition(rankData)
                    // The jump happens only if a loaded row belongs to the user, because
                    // getMePosition returns 0 otherwise. The app bar is collapsed, the matching
                    // radio button is checked, the list scrolls, and the row is flagged with anim
                    // and redrawn.
                    if (rankData.any { it.is_me() == "1" } && (academyBonusRankAdapter?.data?.size ?: 0) > mePosition) {
                        findViewById<AppBarLayout>(R.id.al_academy_bonus_rank).setExpanded(false)
                        academyBonusRankHeadView?.radioButtonCheckStateByPosition(mePosition)

                        recyclerViewScrollToPosition(mePosition)

                        //item刷新 动画效果
                        academyBonusRankAdapter?.data?.get(mePosition)?.anim = true
                        academyBonusRankAdapter?.notifyItemChanged(mePosition)
                    }
                }
            }
        }
    }

    /**
     * 获取当前登录用户的position
     */
    fun getMePosition(rankList: MutableList<AcademyBonusRankBean.RankList.List>): Int {
        // Falls back to 0 when no row is the current user's; the rank shortcut then does not
        // jump. If several rows match, the last one wins.
        var position = 0
        rankList.forEachIndexed { index, list ->
            if (list.is_me() == "1") {
                position = index
            }
        }
        return position
    }

    /**
     * 列表滚动到指定的位置
     */
    private fun recyclerViewScrollToPosition(position: Int) {
        // The scroll listener is removed before the jump so the scroll made by code does not reset
        // the radio state. recyclerViewAddOnScrollListener then attaches it again after its 300 ms
        // delay.
        findViewById<RecyclerView>(R.id.rv_academy_bonus_rank).clearOnScrollListeners()
        findViewById<RecyclerView>(R.id.rv_academy_bonus_rank).scrollToPosition(position)
        val linearLayoutManager =
            findViewById<RecyclerView>(R.id.rv_academy_bonus_rank).layoutManager as? LinearLayoutManager
        // An offset of 0 puts the target row at the top of the list rather than just scrolling it
        // into view.
        linearLayoutManager?.scrollToPositionWithOffset(position, 0)
        recyclerViewAddOnScrollListener()

    }

    override fun getBonusRule(t: AcademyRuleBean) {
        dismissLoadingDialog()
        // The loading dialog closes either way, but the H5 dialog opens only when the rule content
        // is non-blank.
        if (!t.content.isNullOrBlank()) {

            H5Dialog.newInstance().addData(t.content).show(supportFragmentManager)
        }
    }

    /**
     * 展示分红活动的成绩单
     */
    override fun bonusGradeSuccess(t: AcademyBonusGrade) {
        dismissLoadingDialog()
        // The grade data reaches the share dialog through its bean field, with the share type set
        // to the academy bonus type.
        ShareDialog.newInstance().setShareType(ShareDialog.ACADEMY_BONUS_SHARE_TYPE)
            .also { dialog -> dialog.bean = t }.show(supportFragmentManager)
    }

    /**
     * The shared failure path for every request. For example, if the load-more request for page 3
     * fails, page goes back to 2, so the next pull asks for page 3 again.
     */
    override fun toastMsg(msg: String) {
        showToast(msg)
        dismissLoadingDialog()
        if (isLoadingMore) {
            isLoadingMore = false
            page--
        }
        findViewById<RefreshLayout>(R.id.rl_academy_bonus_rank).finishLoadMore()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the scroll listeners added by recyclerViewAddOnScrollListener.
        findViewById<RecyclerView>(R.id.rv_academy_bonus_rank).clearOnScrollListeners()
    }


}
