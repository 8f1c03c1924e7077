/*
 * Shows a paged list of grouped VIP history recommendations and lets the user subscribe to a daily
 * reminder. initViewAndData wires the refresh layout, buttons and adapter, then asks the presenter
 * for page 1. The presenter answers through initSuccess, initFailure or openNotifySuccess. Page 1
 * replaces the list and caches the response in bean, while later pages append. The subscribe
 * button's visibility depends on bean.is_remind and on whether notifications are enabled, and is
 * re-checked in initSuccess and onResume.
 */
package com.jz.jzkjapp.ui.jzvip.history

import android.content.Intent

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.ktx.hasNotchScreen
import com.gyf.immersionbar.ktx.notchHeight
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.common.statistic.StatisticEvent
import com.jz.jzkjapp.extension.startAudioAct
import com.jz.jzkjapp.extension.startCommonDetailAct
import com.jz.jzkjapp.model.VipHistoryBean
import com.jz.jzkjapp.ui.adapter.VipHistoryListAdapter
import com.jz.jzkjapp.utils.DataMarkManager
import com.jz.jzkjapp.utils.PushNotificationUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.melrenia.des.extension.addDivider
import com.melrenia.des.extension.dpToPx
import com.melrenia.des.extension.keepInt
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.viewShow
import kotlinx.android.synthetic.main.activity_vip_history_push.*

import java.util.Calendar
import java.util.Date

/**
 * vip特权历史推荐推送列表页
 **/
class VipHistoryPushActivity:BaseActivity<VipHistoryPushPresenter>() ,VipHistoryPushView{

    /**
     * Top offset for the back button. It is the notch height on notched screens, otherwise 30dp
     * converted to pixels, and is only set inside the posted layout block.
     */
    private var mNotchHeight = 0
    /**
     * Last page requested. Refresh resets it to 1 and load-more pre-increments it, so requests go
     * 1, 2, 3. initSuccess uses page == 1 to decide between replacing and appending.
     */
    private var page = 1
    /**
     * Groups backing the adapter; each group holds its own inner list, addressed as
     * list[p].list[c] by the child click listener.
     */
    private val list = mutableListOf<VipHistoryBean.ListBean>()
    private lateinit var adapter: VipHistoryListAdapter
    /**
     * Response of the latest first page. The subscribe button and onResume read its is_remind, and
     * openNotifySuccess sets that to 1 locally.
     */
    private var bean:VipHistoryBean?=null



    override fun getLayout(): Int = R.layout.activity_vip_history_push

    override fun loadPresenter(): VipHistoryPushPresenter = VipHistoryPushPresenter(this)

    override fun initViewAndData() {
        ImmersionBar.with(this,false)
            .apply {
                fitsSystemWindows(false)
            }
            .run {
                // 返回按钮避开刘海区域
                window.decorView.post{
                    // Runs inside a post, so it executes after the view hierarchy is attached. Top
                    // margin = offset + 12dp; with no notch, 30dp + 12dp gives 42dp.
                    mNotchHeight = if (hasNotchScreen) notchHeight else dpToPx(30f)
                    // Cloning the root's current constraints keeps all other views as they are;
                    // only the back button's top and left are re-pinned to the parent.
                    val set = ConstraintSet()
                    set.clone(findViewById<ConstraintLayout>(R.id.cl_vip_history_root))
                    set.connect(R.id.tv_vip_history_back, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                    set.connect(R.id.tv_vip_history_back, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
                    set.setMargin(R.id.tv_vip_history_back, ConstraintSet.TOP, mNotchHeight+ dpToPx(12f))
                    set.applyTo(findViewById(R.id.cl_vip_history_root))
                }
                // Applies the ImmersionBar settings configured above.
                init()
            }
        DataMarkManager.mark(2008)
        refresh_vip_history.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Restarting at page 1 makes initSuccess clear the old groups before adding the
                // new ones.
                page =1
                mPresenter.getVipHistoryPush(page)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Pre-incremented before the request; initFailure steps it back if the load fails.
                mPresenter.getVipHistoryPush(++page)
            }
        })

        tv_vip_history_back.onClick {
            finish()
        }

        tv_vip_history_subscribe.onClick {
            StatisticEvent.event("click_vip_list_subscribe")
            // Does nothing until a first page has loaded and bean is set. If the user is not
            // subscribed, the remind request is sent; if already subscribed with notifications on,
            // only the toast is shown.
            bean?.let {
                if (it.is_remind==0) {
                    mPresenter.setOnlineRemind()
                } else if (PushNotificationUtils.isNotificationEnabled(this)) {
                    showToast("每天6点好书推荐提醒你学习哦~")
                }
            }

            // Called on every tap, whether bean is null or a remind request was just sent.
            PushNotificationUtils.checkNotification(this)
        }

        btn_vip_history_today_learn.onClick {
            // Guards the outer list only; the first item of the first group is then used.
            if (list.isEmpty()){
                return@onClick
            }
            StatisticEvent.event("click_vip_list_study")
            val bean = list.first().list.first()
            // vip_type 1 goes straight to the audio screen, passing product_id as both the first
            // and third argument. Any other value, including missing user info, opens the detail
            // page instead.
            var isVip = LocalBeanInfo.getUserMainInfo()?.user_info?.vip_type == 1
            if (isVip){
                startAudioAct(bean.product_id.toString(),bean.product_type.toString(),bean.product_id.toString(),recommend_id = bean.recommend_id.toString(),recommend_type = bean.recommend_type.toString())
            }else{
                startCommonDetailAct(bean.product_id,bean.product_type,false,recommend_id = bean.recommend_id.toString(),recommend_type = bean.recommend_type.toString())
            }
        }

        adapter = VipHistoryListAdapter(list)
        rlv_vip_history.adapter = adapter
        rlv_vip_history.addDivider(R.color.color_f0f0f0,false)
        // p is the group index and c the child index within that group. The play button and the
        // row itself lead to the same screen.
        adapter.setChildClickListener { view, p, c ->
            val bean = list[p].list[c]
            when(view.id){
                R.id.btn_item_vip_history_list_play->{
                    var isVip = LocalBeanInfo.getUserMainInfo()?.user_info?.vip_type == 1
                    if (isVip){
                        startAudioAct(bean.product_id.toString(),bean.product_type.toString(),bean.product_id.toString(),recommend_id = bean.recommend_id.toString(),recommend_type = bean.recommend_type.toString())
                    }else{
                        startCommonDetailAct(bean.product_id,bean.product_type,false,recommend_id = bean.recommend_id.toString(),recommend_type = bean.recommend_type.toString())
                    }
                }
                R.id.cl_child_vip_history_list_root->{
                    var isVip = LocalBeanInfo.getUserMainInfo()?.user_info?.vip_type == 1
                    if (isVip){
                        startAudioAct(bean.product_id.toString(),bean.product_type.toString(),bean.product_id.toString(),recommend_id = bean.recommend_id.toString(),recommend_type = bean.recommend_type.toString())
                    }else{
                        startCommonDetailAct(bean.product_id,bean.product_type,false,recommend_id = bean.recommend_id.toString(),recommend_type = bean.recommend_type.toString())
                    }
                }
            }
        }
        val calendar = Calendar.getInstance()
        calendar.time = Date()
        tv_vip_history_day.text = keepInt(calendar.get(Calendar.DAY_OF_MONTH),2)
        // Calendar.MONTH is zero-based, so 1 is added; March gives 2 + 1, shown as "3月".
        tv_vip_history_month.text = (calendar.get(Calendar.MONTH) +1).toString() +"月"
        // Initial load of page 1; further pages come only from load-more.
        mPresenter.getVipHistoryPush(page)
    }

    override fun onResume() {
        super.onResume()
        // Re-checked on return because notification permission may have changed while away. The
        // button shows while unsubscribed or while notifications are off. Before the first page
        // loads, bean is null and only the notification state counts.
        tv_vip_history_subscribe?.viewShow(
            (bean!=null && bean!!.is_remind==0) || !PushNotificationUtils.isNotificationEnabled(
                this
            )
        )
    }


    override fun initSuccess(t: VipHistoryBean?) {
        // A null response changes nothing, and neither the refresh nor the load-more indicator is
        // finished.
        t?.let {
            // Only the first page clears the list and updates the subtitle, the subscribe button
            // and bean.
            if (page==1){
                list.clear()
                tv_vip_history_update_time.text = it.subtitle ?: ""
                tv_vip_history_subscribe.viewShow(
                    it.is_remind == 0 || !PushNotificationUtils.isNotificationEnabled(
                        this
                    )
                )
                bean = it
            }
            list.addAll(it.list)
            adapter.notifyDataSetChanged()
            // An empty page turns off further load-more; for example, page 3 returning no groups
            // stops paging.
            refresh_vip_history.setEnableLoadMore(!(it.list.isNullOrEmpty()))
            // Both finish calls run whichever gesture started the load; finishing the inactive one
            // is harmless here.
            refresh_vip_history.finishRefresh()
            refresh_vip_history.finishLoadMore()
        }
    }

    override fun initFailure(msg: String?) {
        showToast(msg)
        // A failed load-more steps back, so the same page is requested again next time. A failed
        // remind request comes here too and leaves the page alone.
        if (refresh_vip_history.isLoading && page > 1) page--
        refresh_vip_history.finishRefresh()
        refresh_vip_history.finishLoadMore()
    }

    /**
     * Marks the cached response as subscribed. The next subscribe tap then skips the request, and
     * onResume hides the button if notifications are enabled.
     */
    override fun openNotifySuccess() {
        bean?.is_remind = 1
        if (PushNotificationUtils.isNotificationEnabled(this)) {
            showToast("每天6点好书推荐提醒你学习哦~")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }
}
