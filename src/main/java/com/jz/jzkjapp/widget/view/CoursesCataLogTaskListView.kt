/*
 * Shows one course catalog's task rows in a vertical list and turns taps into the matching audio,
 * video, live or homework screen. Callers fill `list` with add, addAll and clean, then call
 * update, because only update notifies the adapter. Purchase state is kept on the adapter as
 * isbuy, while product_id, product_type, show_lead and isFromVip live on the view. All of these
 * should be set before the user taps, since the handlers read them at click time. The row-tap
 * handler checks the lock first, then the lead dialog, then dispatches on task_type. The homework
 * button and the multi-video callback each run their own purchase and lock checks.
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
import com.jz.jzkjapp.common.sensors.SensorsAnalyticsEvent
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
import com.jz.jzkjapp.ui.play.detail.AudioContentActivity
import com.jz.jzkjapp.ui.test.TestListActivity
import com.jz.jzkjapp.ui.test.analyze.TestAnalyzeActivity
import com.jz.jzkjapp.ui.test.homework.detail.HomeworkDetailActivity
import com.jz.jzkjapp.ui.test.homework.post.HomeworkPostActivity
import com.melrenia.des.extension.addDivider

class CoursesCataLogTaskListView : RecyclerView, BaseRecylerViewImp<CourseTaskListBean> {

    /**
     * Click handlers look up rows here by adapter position, so this list must match what the
     * adapter shows. Changing it through add, addAll or clean does not refresh the screen until
     * update is called.
     */
    val list = mutableListOf<CourseTaskListBean>()
    lateinit var linearLayoutManager: LinearLayoutManager
    var listAdapter: CoursesCatalogChildListAdapter? = null
    /**
     * Stays -1 until a caller sets it, and is passed as a string to every screen launched from
     * this list.
     */
    var product_id = -1
    /**
     * When this is 5, routes use task_id or chapter_id and the show_lead check applies. Any other
     * value uses book_id and forwards isFromVip.
     */
    var product_type = 5
    private var isFromVip = false
    /**
     * When this is 1 and product_type is 5, every unlocked row tap opens the lead dialog through
     * onShowLeadListener instead of playing anything.
     */
    var show_lead = 0
    var onShowLeadListener: OnShowLeadListener? = null

    constructor(context: Context) : super(context) {
        initView()
    }

    override fun addAll(listBeans: List<CourseTaskListBean>) {
        list.addAll(listBeans)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    /**
     * Both constructors call this, so linearLayoutManager is initialised and listAdapter is
     * non-null once construction ends.
     */
    private fun initView() {
        clipChildren = false
        clipToPadding = false
        isNestedScrollingEnabled = false
        overScrollMode = OVER_SCROLL_NEVER
        linearLayoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        layoutManager = linearLayoutManager
        listAdapter = CoursesCatalogChildListAdapter(list)
        adapter = listAdapter
        (itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false
        addDivider(R.color.black_5a, 18, false)
        listAdapter?.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn)
        listAdapter?.setOnItemClickListener { _, _, position ->
            val bean = list[position]
            // The host context must be a BaseActivity; otherwise this hard cast throws
            // ClassCastException on the first tap.
            val act = context as BaseActivity<*>
            // A row counts as locked only when it is both unreadable and not free. For example,
            // with is_readable 0, is_free 0 and isbuy 1 the un_lock_tips toast shows, and with
            // isbuy 0 the un_buy_tips toast shows. Either way, nothing opens.
            if (bean.is_readable == 0 && bean.is_free == 0) {
                //如果课程的isbuy是1  这个章节没解锁
                if (listAdapter?.isbuy == 1) {
                    act.showToast(getResources().getString(R.string.un_lock_tips))
                } else {
                    act.showToast(getResources().getString(R.string.un_buy_tips))
                }
                return@setOnItemClickListener
            }
            // This check runs after the lock check, so locked rows still get the toast rather than
            // the dialog.
            if (product_type == 5 && show_lead == 1) {
                onShowLeadListener?.showWorkCoursesDialog()
                return@setOnItemClickListener
            }

            // A free row tapped before purchase is logged as an audition, but only when the host
            // is CourseDetailActivity. Navigation then continues as normal.
            if (listAdapter?.isbuy == 0 && bean.is_free == 1) {
                (context as? CourseDetailActivity)?.let {
                    StatisticEvent.typeEvent(
                        "click_cdetails_audition",
                        it.getStatisticType()
                    )
                }
            }
            when (bean.task_type) {
                5 -> {  //音频

                    // The string comparison is the same as product_type == 5. That branch sends
                    // task_id; other product types send book_id and the VIP flag.
                    if (product_type.toString() == "5") {
                        act.startAudioAct(
                            product_id.toString(),
                            product_type.toString(),
                            bean.task_id.toString(),
                            bean.is_free.toString()
                        )
                    } else {
                        act.startAudioAct(
                            product_id.toString(),
                            product_type.toString(),
                            bean.book_id.toString(),
                            bean.is_free.toString(),
                            from_vip = isFromVip
                        )
                    }
                }
                14 -> {  //音频
                    // Sends chapter_id when product_type is 5 and book_id otherwise. The last
                    // argument is true only for product_type 5.
                    AudioContentActivity.start(
                        context,
                        if (product_type == 5) bean.chapter_id.toString() else bean.book_id.toString(),
                        product_type.toString(),
                        product_id.toString(),
                        product_type == 5
                    )
                }
                12 -> {//直播
                    // Free live rows always open. Paid rows open only for live_status 2 or 4;
                    // statuses 1, 3 and 5 show the QR code dialog, and any other status does
                    // nothing.
                    if (bean.is_free == 1) {
                        startLiveActivity(bean, act)
                    } else {
                        when (bean.live_status) {
                            1, 3, 5 -> { //直播未开始或已结束
                                (context as? CourseDetailActivity)?.showQrcodeDialog()
                            }
                            2, 4 -> {    //正在直播
                                startLiveActivity(bean, act)
                            }
                        }
                    }
                }
                else -> {  //视频
                    // For product_type 5 the video launch also passes stage_id as a string;
                    // otherwise it passes book_id and the VIP flag.
                    if (product_type.toString() == "5") {
                        act.startVideoAct(
                            product_id.toString(),
                            product_type.toString(),
                            bean.task_id.toString(),
                            bean.is_free,
                            "${bean.stage_id}"
                        )
                    } else {
                        act.startVideoAct(
                            product_id.toString(),
                            product_type.toString(),
                            bean.book_id.toString(),
                            bean.is_free,
                            from_vip = isFromVip
                        )
                    }
                }
            }

        }
        // Only the homework button id is handled; taps on any other child view fall through with
        // no effect.
        listAdapter?.setOnItemChildClickListener { _, view, position ->

            val bean = list[position]
            val act = context as BaseActivity<*>

            if (view.id == R.id.tv_item_courses_catalog_homework) {

                // Unlike a row tap, a course with isbuy 0 is refused here even when the row is
                // free. The checks then go on to the lock state, ended states 3 and 5, and the
                // not-started state 1.
                if (listAdapter?.isbuy == 0) {
                    act.showToast("课程未购买")
                    return@setOnItemChildClickListener
                }

                if (bean.is_readable == 0 && bean.is_free == 0) {
                    act.showToast("课程尚未解锁")
                    return@setOnItemChildClickListener
                }

                if (bean.live_status == 5 || bean.live_status == 3) { //已结束
                    act.showToast("课程已结束")
                    return@setOnItemChildClickListener

                } else if (bean.live_status == 1) { //未开始
                    act.showToast("课程未开始")
                    return@setOnItemChildClickListener
                }

                // New-style homework is keyed by chapter_id: is_work 1 opens the answer view and
                // anything else opens the submission screen.
                if (bean.is_new_homework == 1) {
                    if (bean.is_work == 1) {     //查看答案
                        HomeworkDetailActivity.start(
                            context,
                            bean.chapter_id.toString(),
                            product_id.toString(),
                            product_type.toString()
                        )
                    } else {
                        HomeworkPostActivity.start(context, bean.chapter_id.toString())
                    }

                } else {
                    // Old-style homework uses the test screens with these bundle keys. is_work 1
                    // opens the analysis and records entrance type "2"; otherwise it opens the
                    // test list and records "1".
                    val bundle = Bundle()
                    bundle.putBoolean("isHomeWork", true)
                    bundle.putString("intent_chapter_id", bean.chapter_id.toString())
                    bundle.putString("intent_product_id", product_id.toString())
                    if (bean.is_work == 1) {     //查看解析
                        act.startAct(TestAnalyzeActivity::class.java, bundle)
                        SensorsAnalyticsEvent.trackHomeworkEntrance(
                            product_id.toString(),
                            "${bean.chapter_id}",
                            "2"
                        )
                    } else {
                        act.startAct(TestListActivity::class.java, bundle)
                        SensorsAnalyticsEvent.trackHomeworkEntrance(
                            product_id.toString(),
                            "${bean.chapter_id}",
                            "1"
                        )
                    }

                }

            }
        }
        // Uses the same purchase and lock checks as the homework button but no live-status check.
        // The chosen videoId is forwarded as multiVideoId and always uses task_id and stage_id.
        listAdapter?.onMultiVideoClick = { bean: CourseTaskListBean, videoId: String ->
            val act = context as BaseActivity<*>
            if (listAdapter?.isbuy == 0) {
                act.showToast("课程未购买")
            } else if (bean.is_readable == 0 && bean.is_free == 0) {
                act.showToast("课程尚未解锁")
            } else {
                act.startVideoAct(
                    product_id.toString(),
                    product_type.toString(),
                    bean.task_id.toString(),
                    bean.is_free,
                    "${bean.stage_id}", multiVideoId = videoId
                )
            }
        }
    }

    /**
     * view_mode 1 opens the landscape LiveActivity and any other value opens the portrait screen.
     * Both receive the same keys, with a null live_link sent as "".
     */
    private fun startLiveActivity(bean: CourseTaskListBean, act: BaseActivity<*>) {
        if (bean.view_mode == 1) {
            act.startAct(LiveActivity::class.java, Bundle().apply {
                putString("intent_id", bean.live_id.toString() ?: "")
                putString("intent_url", bean.live_link?.toString() ?: "")
            })
        } else {
            act.startAct(LivePortraitActivity::class.java, Bundle().apply {
                putString("intent_id", bean.live_id.toString() ?: "")
                putString("intent_url", bean.live_link?.toString() ?: "")
            })
        }
    }

    override fun update() {
        // Redraws every row; call this after add, addAll or clean so positions match `list`.
        listAdapter?.notifyDataSetChanged()
    }

    override fun add(bean: CourseTaskListBean) {
        list.add(bean)
    }

    fun setIsbuy(is_buy: Int) {
        // Stored on the adapter, and every click handler here reads it back from there; 0 is
        // treated as not purchased.
        listAdapter?.isbuy = is_buy
    }

    override fun clean() {
        list.clear()
    }

    fun setIsFromVip(isFromVip: Boolean) {
        // Read only by the audio and video launches for product types other than 5.
        this.isFromVip = isFromVip
    }

    fun setIsFamilyEducation(boolean: Boolean) {
        // Passed straight to the adapter; nothing in this view reads it.
        listAdapter?.isFamilyEducation = boolean
    }

    private var onItemClickListener: ((CourseTaskListBean) -> Unit)? = null

    fun setOnItemClickListener(listener: (CourseTaskListBean) -> Unit) {
        onItemClickListener = listener
    }
}
