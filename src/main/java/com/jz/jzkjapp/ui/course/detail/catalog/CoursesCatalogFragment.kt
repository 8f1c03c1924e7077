/*
 * Shows a course's catalog as a list of stages and tasks, plus a "today" bar whose button reopens
 * the learner's current task. initViewAndData reads the arguments bundle, sets up the adapter, and
 * registers the fragment as an audio player callback, which onDestroyView removes again. On every
 * resume the presenter loads the catalog. initSuccess stores the result, rebuilds the footer,
 * flags the playing task, refills the shared list and configures the today bar. The player
 * callbacks later re-flag tasks in that same list, and both today buttons dispatch on the stored
 * bean's learning data.
 */
package com.jz.jzkjapp.ui.course.detail.catalog

import android.os.Bundle
import androidx.recyclerview.widget.DefaultItemAnimator
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.common.sensors.SensorsAnalyticsEvent
import com.jz.jzkjapp.extension.startAudioAct
import com.jz.jzkjapp.extension.startVideoAct
import com.jz.jzkjapp.extension.setLeftDrawables
import com.jz.jzkjapp.model.AudioInfoBean
import com.jz.jzkjapp.model.CourseDetailBean
import com.jz.jzkjapp.model.CoursesCatalogBean
import com.jz.jzkjapp.player.AudioPlayerManager
import com.jz.jzkjapp.player.imp.PlatformPlayerCallbackImp
import com.jz.jzkjapp.ui.adapter.CoursesCatalogMainListAdapter
import com.jz.jzkjapp.ui.course.detail.CourseDetailActivity
import com.jz.jzkjapp.ui.live.detail.landscape.LiveActivity
import com.jz.jzkjapp.ui.live.detail.portrait.LivePortraitActivity
import com.jz.jzkjapp.ui.play.detail.AudioContentActivity
import com.jz.jzkjapp.utils.TextUtils
import com.jz.jzkjapp.widget.dialog.WorkCourseUrlDialog
import com.jz.jzkjapp.widget.view.CatalogFooterView
import com.jz.jzkjapp.widget.view.EmptyView
import com.jz.jzkjapp.widget.view.ErrorView
import com.melrenia.des.extension.startAct
import com.melrenia.des.extension.addSpaceDivider
import com.melrenia.des.extension.isSafeNotifyData
import com.melrenia.des.extension.runSafeNotifyData
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.viewShow
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewVisible
import com.melrenia.des.extension.viewInvisible
import com.melrenia.des.utils.LogUtil
import kotlinx.android.synthetic.main.fragment_courses_catalog.*

class CoursesCatalogFragment(private var leadBean: CourseDetailBean.LeadBean? = null,
                             private var isFamilyEducation: Boolean = false
) : BaseFragment<CoursesCatalogPresenter>(),CoursesCatalogView,PlatformPlayerCallbackImp {
    companion object {
        @JvmStatic
        fun newInstance(
            id: String,
            type: String,
            show_lead: Int = 0,
            leadBean: CourseDetailBean.LeadBean? = null,
            isFamilyEducation: Boolean = false
        ): CoursesCatalogFragment {
            // leadBean and isFamilyEducation go into the arguments bundle too, so a fragment the
            // system recreates still has them.
            return CoursesCatalogFragment(leadBean,isFamilyEducation).apply {
                arguments = Bundle().apply {
                    putString("intent_product_type", type)
                    putString("intent_product_id", id)
                    putInt("intent_type", show_lead)
                    putSerializable("intent_info", leadBean)
                    putBoolean("intent_is_family_education", isFamilyEducation)
                }
            }
        }

    }
    // Created in initViewAndData; initSuccess and the player callbacks use it, so neither may run
    // before that method has finished.
    lateinit var catalogMainListAdapter: CoursesCatalogMainListAdapter
    // Null until the first successful load, so the today buttons do nothing before data arrives.
    var coursesCatalogBean: CoursesCatalogBean? = null
    // id and type must hold integer text, because initViewAndData parses them with toInt; a
    // non-number throws there.
    var show_lead = 0
    var id = ""
    var type = ""

    // The same list instance backs the adapter, so initSuccess and the player callbacks mutate it
    // in place rather than replacing it.
    val list = mutableListOf<CoursesCatalogBean.StageListBean>()

    override fun loadPresenter() = CoursesCatalogPresenter(this)

    override fun getLayout() = R.layout.fragment_courses_catalog

    override fun initViewAndData() {
        // Arguments override the constructor values, so a recreated fragment built without
        // constructor parameters ends up with the same state.
        id = requireArguments().getString("intent_product_id").toString()
        type = requireArguments().getString("intent_product_type").toString()
        show_lead = requireArguments().getInt("intent_type",0)
        // as? gives null when the entry is missing or of another type, which clears any leadBean
        // passed to the constructor.
        leadBean = requireArguments().getSerializable("intent_info") as? CourseDetailBean.LeadBean
        isFamilyEducation = requireArguments().getBoolean("intent_is_family_education")

        catalogMainListAdapter = CoursesCatalogMainListAdapter(list)
        catalogMainListAdapter.setEmptyView(EmptyView(requireContext()))

        val errorView = ErrorView(requireContext())
        // Retry reloads with the same id and type that were read from the arguments.
        errorView.setOnBtnClickListener {
            mPresenter.loadData(id,type)
        }
        catalogMainListAdapter.setErrorView(errorView)

        rlv_courses_catalog.adapter = catalogMainListAdapter

        rlv_courses_catalog.addSpaceDivider(7f, false)
        (rlv_courses_catalog.itemAnimator as? DefaultItemAnimator)?.run {
            this.supportsChangeAnimations = false
        }
        // Inside run, unqualified show_lead and isFamilyEducation resolve to the adapter's
        // properties, so the fragment's values must be reached through
        // this@CoursesCatalogFragment.
        catalogMainListAdapter.run {
            product_id = id.toInt()
            product_type = type.toInt()
            isFamilyEducation = this@CoursesCatalogFragment.isFamilyEducation
            // Only show_lead == 1 installs the lead listener; any other value sets the adapter's
            // show_lead to 0 with no listener.
            if (this@CoursesCatalogFragment.show_lead == 1) {
                show_lead = 1
                onShowLeadListener = (object : OnShowLeadListener{
                    override fun showWorkCoursesDialog() {
                        // With a null leadBean the listener does nothing and no dialog opens.
                        leadBean?.run {
                            WorkCourseUrlDialog.newInstance().apply {
                                this.title = this@run.title
                                this.desc = this@run.desc
                                this.img = this@run.img
                                this.link = this@run.link
                            }.show(this@CoursesCatalogFragment.childFragmentManager)
                        }
                    }
                })
            }else{
                show_lead = 0
            }

        }


        // This registration is paired with removePlayerCallback in onDestroyView, so callbacks
        // stop once the view is gone.
        AudioPlayerManager.getInstance().addPlayerCallback(this)

        initListener()
    }

    private fun initListener() {
        // Both buttons share one handler; initSuccess decides which of the two is visible.
        btn_courses_catalog_subscribe_btn.onClick {
            todayClickEvent()
        }
        btn_courses_catalog_today_btn.onClick {
            todayClickEvent()
        }
    }

    // Dispatches on learning.task_type and is a no-op when the bean or learning is null or the
    // type is unmatched. When type is "5", video and audio open by task_id (video also passes
    // stage_id); otherwise they open by book_id.
    private fun todayClickEvent() {

        coursesCatalogBean?.run {
            learning?.run {
                when (task_type) {
                    7 -> {
                        if (type == "5") {
                            activity?.startVideoAct(
                                id, type, task_id.toString(), is_free, stage_id.toString()
                            )
                        } else {
                            activity?.startVideoAct(
                                id, type, book_id.toString(), is_free
                            )
                        }
                    }
                    5 -> {
                        if (type == "5") {
                            activity?.startAudioAct(
                                id, type, task_id.toString(),is_free.toString()
                            )
                        } else {
                            activity?.startAudioAct(
                                id, type, book_id.toString(),is_free.toString()
                            )
                        }

                    }
                    // For live tasks, status 2 and 4 open a live screen picked by view_mode (1
                    // gives LiveActivity, anything else LivePortraitActivity), passing live_id and
                    // the link or an empty string. Status 1, 3 and 5 show the QR dialog, but only
                    // when the host is a CourseDetailActivity.
                    12 -> {
                        when (live_status) {
                            2 -> { //直播中
                                SensorsAnalyticsEvent.loginStartEvent("直播间")
                                if (view_mode == 1) {//1横屏 2竖屏
                                    startAct(LiveActivity::class.java,Bundle().apply {
                                        putString("intent_id", live_id.toString())
                                        putString("intent_url", live_link?.toString() ?: "")
                                    })
                                } else {
                                    startAct(LivePortraitActivity::class.java,Bundle().apply {
                                        putString("intent_id", live_id.toString())
                                        putString("intent_url", live_link?.toString() ?: "")
                                    })
                                }
                            }
                            3 -> {
                                (activity as? CourseDetailActivity)?.showQrcodeDialog()
                            }
                            4 -> {//回放
                                SensorsAnalyticsEvent.loginStartEvent("直播间")

                                if (view_mode == 1) {//1横屏 2竖屏
                                    startAct(LiveActivity::class.java,Bundle().apply {
                                        putString("intent_id", live_id.toString())
                                        putString("intent_url", live_link?.toString() ?: "")
                                    })
                                } else {
                                    startAct(LivePortraitActivity::class.java,Bundle().apply {
                                        putString("intent_id", live_id.toString())
                                        putString("intent_url", live_link?.toString() ?: "")
                                    })
                                }
                            }
                            1 -> {//直播开播二维码
                               (activity as? CourseDetailActivity)?.showQrcodeDialog()
                            }
                            5 -> {
                                (activity as? CourseDetailActivity)?.showQrcodeDialog()
                            }
                            else -> {
                            }
                        }
                    }
                    // Passes chapter_id for type "5" and book_id otherwise; the last argument is
                    // true only for type "5".
                    14 -> {
                        AudioContentActivity.start(
                            activity,
                            if (type == "5") chapter_id.toString() else book_id.toString(),
                            type,
                            id,
                            type == "5"
                        )
                    }
                    // Unlike 7, this branch ignores type: it always uses task_id and stage_id, and
                    // also passes false and video_id.
                    11 ->{
                        activity?.startVideoAct(
                            id, type, task_id.toString(), is_free, stage_id.toString(),false,video_id
                        )
                    }
                    else -> {
                    }
                }
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        AudioPlayerManager.getInstance().removePlayerCallback(this)

    }

    // Data reloads on every resume, not just once, so each return to the foreground fetches the
    // catalog again.
    override fun onResume() {
        super.onResume()
        loadData()

    }

    fun loadData() {
        mPresenter.loadData(id, type)
    }

    override fun initSuccess(t: CoursesCatalogBean) {
        coursesCatalogBean = t
        // Old footers are cleared first so that repeated loads do not stack duplicates; a new one
        // is added only when exam_info exists.
        if (catalogMainListAdapter.footerLayoutCount >0 ) {
            catalogMainListAdapter.removeAllFooterView()
        }
        if(t.exam_info != null) {
            catalogMainListAdapter.addFooterView(CatalogFooterView(requireActivity()).apply {
                setInfoBean(t,leadBean,this@CoursesCatalogFragment.show_lead)
            })
        }

        catalogMainListAdapter.isbuy = t.is_buy

        // Null when nothing is loaded or the current bean is not an AudioInfoBean; its id then
        // prints as "null" and matches no task.
        val audioPlayerBean = AudioPlayerManager.getInstance().audioPlayerFactory.curPLayAudioBean as? AudioInfoBean

        t.stage_list.forEach {
            // Every stage is forced to checked on each load.
            it.stage_info.check = true
            it.task_list.forEach{ b ->
                b.course_type = t.course_type
                // A task is flagged only if its id matches the current audio and the player is
                // playing; for example, task_id 42 against a playing bean with id "42" gives true,
                // and the same pair while paused gives false.
                b.editable = b.task_id.toString() == audioPlayerBean?.id.toString() && AudioPlayerManager.getInstance().isPlaying
            }
        }
        // If notifying is not currently safe, the list keeps its old rows even though
        // coursesCatalogBean now holds the new data.
        if(rlv_courses_catalog.isSafeNotifyData()) {
            list.clear()
            list.addAll(t.stage_list)
            rlv_courses_catalog.runSafeNotifyData()
        }

        // The today bar is configured only for course_type 5 or family education; otherwise it
        // keeps whatever state it had.
        if (t.course_type == 5 || isFamilyEducation) {
            // Visible only with a learning entry, a purchase (is_buy == 1) and a live_status other
            // than 5.
            sll_courses_catalog_today_root.viewShow(t.learning != null && t.is_buy == 1 && t.learning?.live_status != 5)
            t.learning?.run {
                tv_courses_catalog_today_title.text = name

                if (isFamilyEducation){
                    tv_courses_catalog_today_desc.viewVisible()
                    // Family mode shows the earned learn_time with the number highlighted and
                    // hides the count and duration views.
                    tv_courses_catalog_today_desc.setText(TextUtils.getSpan( "本节课共获得${learn_time}课时", learn_time,R.color.color_FF5233,false,null))
                    tv_courses_catalog_today_listen_count.viewGone()
                    tv_courses_catalog_today_duration.viewGone()
                }else{
                    tv_courses_catalog_today_desc.viewGone()
                    tv_courses_catalog_today_listen_count.text = read_count.toString()//阅读数
                    tv_courses_catalog_today_listen_count.viewVisible()
                    // Task types other than 7, 5 and 12 leave the duration view as the previous
                    // load left it.
                    when (task_type) {
                        7 -> {//视频时长
                            tv_courses_catalog_today_duration.run {
                                viewVisible()
                                setLeftDrawables(R.mipmap.icon_courses_catalog_video_duration)
                            }
                            tv_courses_catalog_today_duration.text = video_time
                        }
                        5 -> {//音频时长
                            tv_courses_catalog_today_duration.run {
                                viewVisible()
                                setLeftDrawables(R.mipmap.icon_courses_catalog_audio_duration)
                            }
                            tv_courses_catalog_today_duration.text = audio_time
                        }
                        12 -> {
                            tv_courses_catalog_today_duration.viewGone()
                        }
                    }
                }

                // Live tasks get a label by status, with an empty label for 1 or an unknown value;
                // every other type reads "继续学习".
                btn_courses_catalog_today_btn.text =
                    if (task_type == 12) {
                        when (live_status) {
                            1 -> ""
                            2 -> "直播中"
                            3 -> "直播结束"
                            4 -> "回放"
                            else -> ""
                        }
                    } else {
                        "继续学习"
                    }

                // A live task with status 1 or lower, including 0 or a negative value, shows the
                // subscribe button instead; both buttons still reach todayClickEvent.
                if (task_type == 12 && live_status <= 1) {
                    btn_courses_catalog_today_btn.viewInvisible()
                    btn_courses_catalog_subscribe_btn.viewVisible()
                } else {
                    btn_courses_catalog_today_btn.viewVisible()
                    btn_courses_catalog_subscribe_btn.viewGone()
                }
            }
        }


    }

    // Load failures are ignored here; the adapter's error view is not shown from this method.
    override fun initFailure(msg: String) {
    }

    // Exactly the task whose id matches the starting audio becomes editable, and every other task
    // is cleared, across all stages.
    override fun onPreStart(bean: AudioInfoBean) {
        LogUtil.e("onPreStart -- "+bean.id)
        list.forEach {
            it.task_list.forEach{ b ->
                LogUtil.e(b.task_id.toString())
                b.editable= b.task_id.toString() == bean.id.toString()
            }
        }
        catalogMainListAdapter.notifyDataSetChanged()
    }

    override fun onPlaying(bean: AudioInfoBean) {
    }

    // Pausing clears the flag on every task.
    override fun onPlayPause(bean: AudioInfoBean) {
        list.forEach {
            it.task_list.forEach{ b ->
                b.editable=false
            }
        }
        catalogMainListAdapter.notifyDataSetChanged()
    }

    // Stop, error, finish and reset leave the editable flags as they are.
    override fun onPlayStop() {
    }

    override fun onPlayError() {
    }

    override fun onPlayFinish() {
    }

    override fun onPlayReset() {
    }
}
