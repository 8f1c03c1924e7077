/*
 * A vertical RecyclerView that lists a course catalog's task entries and sends a tapped entry to
 * the matching video, audio or live screen. Callers fill the shared list with add, addAll and
 * clean, then call update, because those methods change the backing list the adapter was built on
 * without notifying it. The purchase flag is stored on the adapter and read back by the click
 * handler. product_id, product_type and show_lead should be set before any tap, since the routing
 * reads them at click time. The host context must be a BaseActivity, because the click handler
 * casts it without a check.
 */
package com.jz.jzkjapp.widget.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.base.imp.BaseRecylerViewImp
import com.jz.jzkjapp.common.statistic.StatisticEvent
import com.jz.jzkjapp.extension.startAct
import com.jz.jzkjapp.extension.startAudioAct
import com.jz.jzkjapp.extension.startVideoAct
import com.jz.jzkjapp.model.CourseTaskListBean
import com.jz.jzkjapp.ui.adapter.CoursesCatalogChildListAdapter
import com.jz.jzkjapp.ui.course.detail.CourseDetailActivity
import com.jz.jzkjapp.ui.course.detail.catalog.OnShowLeadListener
import com.jz.jzkjapp.ui.live.detail.landscape.LiveActivity
import com.jz.jzkjapp.ui.live.detail.portrait.LivePortraitActivity

class CataLogTaskListView : RecyclerView, BaseRecylerViewImp<CourseTaskListBean> {

    lateinit var linearLayoutManager: LinearLayoutManager
    lateinit var listAdapter: CoursesCatalogChildListAdapter
    /**
     * Backing list handed to the adapter in initView; the adapter reads this same instance, so
     * changes appear only after update.
     */
    val list = mutableListOf<CourseTaskListBean>()
    /**
     * Product type 5 routes by task_id and stage_id, and together with show_lead 1 opens the lead
     * dialog instead of playing.
     */
    var product_id: Int = -1
    var product_type: Int = -1
    var show_lead: Int = 0
    var onShowLeadListener: OnShowLeadListener? = null
    private var isFromVip: Boolean = false

    /**
     * Appends without notifying the adapter; call update afterwards.
     */
    override fun addAll(listBeans: List<CourseTaskListBean>) {
        this.list.addAll(listBeans)
    }

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    private fun initView() {
        clipChildren = false
        clipToPadding = false
        isNestedScrollingEnabled = false
        overScrollMode = OVER_SCROLL_NEVER
        linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        layoutManager = linearLayoutManager
        listAdapter = CoursesCatalogChildListAdapter(this.list)
        adapter = listAdapter
        (itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false
        listAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn)

        listAdapter.setOnItemClickListener { _, _, position ->
            val bean = this@CataLogTaskListView.list[position]
            // Unchecked cast: a host that is not a BaseActivity throws ClassCastException on the
            // first tap.
            val act = (context as BaseActivity<*>)
            //判断是否可以播放
            if (bean.is_readable == 0 && bean.is_free == 0) {
                if (listAdapter.isbuy == 1) {
                    act.showToast(resources.getString(R.string.un_lock_tips))
                } else act.showToast(resources.getString(R.string.un_buy_tips))
                return@setOnItemClickListener
            }
            // Runs after the lock check, so a locked task shows a toast rather than the lead
            // dialog.
            if (product_type == 5 && show_lead == 1) {
                onShowLeadListener?.showWorkCoursesDialog()
                return@setOnItemClickListener
            }
            //普通播放文件--视频、音频、直播、
            if (listAdapter.isbuy == 0 && bean.is_free == 1) {
                (context as? CourseDetailActivity)?.let {
                    StatisticEvent.typeEvent("click_cdetails_audition", it.getStatisticType())
                }
            }
            // course_type 2 always opens video; any other course_type is routed by task_type: 7
            // video, 12 live, anything else audio.
            when (bean.course_type) {
                //图书视频
                2 -> {
                    // Type 5 passes task_id and stage_id and no VIP flag; other types pass book_id
                    // and isFromVip. For example, product_type 5 with task_id 31 sends "31".
                    if (product_type.toString() == "5") act.startVideoAct(
                        product_id.toString(),
                        product_type.toString(),
                        bean.task_id.toString(),
                        bean.is_free,
                        bean.stage_id.toString()
                    )
                    else act.startVideoAct(
                        product_id.toString(),
                        product_type.toString(),
                        bean.book_id.toString(),
                        bean.is_free,
                        from_vip = isFromVip
                    )
                }
                else -> {
                    when (bean.task_type) {
                        //视频
                        7 -> {
                            if (product_type.toString() == "5") act.startVideoAct(
                                product_id.toString(),
                                product_type.toString(),
                                bean.task_id.toString(),
                                bean.is_free,
                                bean.stage_id.toString()
                            )
                            else act.startVideoAct(
                                product_id.toString(),
                                product_type.toString(),
                                bean.book_id.toString(),
                                bean.is_free,
                                from_vip = isFromVip
                            )
                        }
                        //直播
                        12 -> {
                            // Statuses 1, 3 and 5 show the QR dialog only on CourseDetailActivity;
                            // 2 and 4 open the live screen; any other status does nothing.
                            when (bean.live_status) {
                                1, 3, 5 -> {
                                    (context as? CourseDetailActivity)?.showQrcodeDialog()
                                }
                                2, 4 -> {
                                    // view_mode 1 opens the landscape LiveActivity, any other
                                    // value the portrait one; a null id or link is sent as an
                                    // empty string.
                                    if (bean.view_mode == 1)
                                        act.startAct(
                                            LiveActivity::class.java,
                                            Bundle().apply {
                                                putString("intent_id", bean.live_id?.toString() ?: "")
                                                putString(
                                                    "intent_url",
                                                    bean.live_link?.toString() ?: ""
                                                )
                                            })
                                    else act.startAct(
                                        LivePortraitActivity::class.java, Bundle().apply {
                                            putString("intent_id", bean.live_id?.toString() ?: "")
                                            putString("intent_url", bean.live_link?.toString() ?: "")
                                        }
                                    )
                                }
                            }
                        }
                        //其他
                        else -> {
                            // Same id choice as video, but is_free is passed as a string here.
                            if (product_type.toString() == "5") act.startAudioAct(
                                product_id.toString(),
                                product_type.toString(),
                                bean.task_id.toString(),
                                bean.is_free.toString()
                            )
                            else act.startAudioAct(
                                product_id.toString(),
                                product_type.toString(),
                                bean.book_id.toString(),
                                bean.is_free.toString(),
                                from_vip = isFromVip
                            )
                        }
                    }
                }
            }
        }

    }

    /**
     * Full refresh of every row, needed after add, addAll or clean.
     */
    override fun update() {
        this.listAdapter.notifyDataSetChanged()
    }

    override fun add(bean: CourseTaskListBean) {
        this.list.add(bean)
    }

    /**
     * Stored on the adapter; the click handler reads it for the locked toast and the audition
     * check.
     */
    fun setIsbuy(isbuy: Int) {
        this.listAdapter.isbuy = isbuy
    }

    override fun clean() {
        this.list.clear()
    }

    /**
     * Read only by launches whose product_type is not 5.
     */
    fun setIsFromVip(fromVip: Boolean) {
        this.isFromVip = fromVip
    }

    fun setIsFamilyEducation(isFamilyEducation: Boolean) {
        this.listAdapter.isFamilyEducation = isFamilyEducation
    }
}
