/*
 * Shows the tasks of a course catalog as a vertical list backed by a shared list that
 * CourseCatalogChildListAdapter also uses. Callers add rows, or clean the list, and then call
 * update to redraw. A tap first reports the task to the optional click callback. If the task is
 * locked, the tap then shows a toast chosen by the adapter's isbuy flag. Otherwise it opens the
 * audio or video player with this view's product_id, product_type and VIP flag.
 */
package com.jz.jzkjapp.widget.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.base.imp.BaseRecylerViewImp
import com.jz.jzkjapp.common.statistic.StatisticEvent
import com.jz.jzkjapp.extension.startAudioAct
import com.jz.jzkjapp.extension.startVideoAct
import com.jz.jzkjapp.model.CourseTaskListBean
import com.jz.jzkjapp.ui.adapter.CourseCatalogChildListAdapter
import com.jz.jzkjapp.ui.course.detail.CourseDetailActivity
import com.jz.jzkjapp.ui.course.detail.catalog.OnShowLeadListener

class CourseCataLogTaskListView : RecyclerView, BaseRecylerViewImp<CourseTaskListBean> {
    val list: MutableList<CourseTaskListBean> = mutableListOf()
    private var isFromVip: Boolean = false
    lateinit var linearLayoutManager: LinearLayoutManager
    lateinit var listAdapter: CourseCatalogChildListAdapter
    private var onItemClickListener: ((CourseTaskListBean) -> Unit)? = null
    var show_lead: Int = 0
    var onShowLeadListener: OnShowLeadListener?=null
    /**
     * product_id is sent to the players as a string, so it should be set before any tap; otherwise
     * "-1" is sent.
     */
    var product_id = -1
    var product_type = 4

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attr: AttributeSet?) : super(context, attr) {
        initView()
    }

    override fun addAll(listBeans: List<CourseTaskListBean>) {
        list.addAll(listBeans)


    }

    private fun initView() {
        clipChildren = false
        clipToPadding = false
        isNestedScrollingEnabled = false
        overScrollMode = OVER_SCROLL_NEVER
        linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        layoutManager = linearLayoutManager
        listAdapter = CourseCatalogChildListAdapter(list)
        adapter = listAdapter
        (itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false
        listAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn)
        listAdapter.setOnItemClickListener { adapter, view, position ->
            val taskItem = list[position]
            // The cast has no check, so this view must be placed in a BaseActivity context.
            val baseActivity: BaseActivity<*> = context as BaseActivity<*>
            // The callback runs before the lock check, so it also fires for tasks that are locked.
            onItemClickListener?.invoke(taskItem)
            // A task counts as locked only when it is both not readable and not free. For a locked
            // task, a purchased course (isbuy == 1) shows the unlock tip, and any other isbuy
            // value shows the buy tip.
            if (taskItem.is_readable == 0&&taskItem.is_free==0){
                if (listAdapter.isbuy == 1){
                    baseActivity.showToast(resources.getString(R.string.un_lock_tips))
                }else{
                    baseActivity.showToast(resources.getString(R.string.un_buy_tips))
                }
                return@setOnItemClickListener
            }
            // The audition event is logged only when the course is not bought, the task is free,
            // and the host is a CourseDetailActivity.
            if (listAdapter.isbuy==0&&taskItem.is_free==1){
                (context as? CourseDetailActivity)?.let { StatisticEvent.typeEvent("click_cdetails_audition",it.getStatisticType()) }
            }
            // A course_type of 1 opens the audio player and any other value opens the video
            // player. The audio call receives is_free as a string, while the video call receives
            // it as an Int.
            if (taskItem.course_type == 1) {
                baseActivity.startAudioAct(product_id.toString(),product_type.toString(),taskItem.book_id.toString(),taskItem.is_free.toString(),from_vip = isFromVip)
            } else {
                baseActivity.startVideoAct(product_id.toString(),product_type.toString(),taskItem.book_id.toString(),taskItem.is_free,from_vip = isFromVip)
            }
        }

    }

    override fun update() {
        // Changing the list alone does not redraw it, so this must follow add, addAll or clean.
        listAdapter.notifyDataSetChanged()
    }

    override fun add(bean: CourseTaskListBean) {
        list.add(bean)
    }

    fun setIsbuy(isbuy: Int){
        // The click handler reads this flag when it chooses which locked-task toast to show.
        listAdapter.isbuy = isbuy
    }

    override fun clean() {
        list.clear()
    }

    fun setIsFromVip(isFromVip: Boolean) {
        this.isFromVip = isFromVip
    }


    fun setIsFamilyEducation(isFamily: Boolean) {
        // The flag is passed straight to the adapter, and how it is used there is up to the
        // adapter.
        listAdapter.isFamilyEducation = isFamily
    }

    /*
    * 设置item点击
     */
    fun setOnItemClickListener(listener: (CourseTaskListBean) -> Unit) {
        onItemClickListener = listener
    }

}
