/*
 * Shows a paged list of messages for one category and opens the screen each message points to.
 * initViewAndData reads the launch extras, colours the bars and background by category, and wires
 * pull-to-refresh and load-more to the presenter's getList. Results come back through
 * getListSuccess or failure, which share the page counter with the refresh listener. Item taps go
 * through msgClickMethod, which switches on the message type. Some types first wait for a
 * presenter setAcademy callback. Unknown types call checkUpdate, whose reply in updateSuccess
 * shows a dialog that can download and install a new APK.
 */
package com.jz.jzkjapp.ui.msg.list

import android.content.Context
import android.os.Bundle
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.gyf.immersionbar.ImmersionBar
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.TApplication
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.base.baseview.BaseSubmitView
import com.jz.jzkjapp.common.base.listener.IDownloadListener
import com.jz.jzkjapp.common.config.Constants
import com.jz.jzkjapp.common.sensors.SensorsAnalyticsEvent
import com.jz.jzkjapp.extension.startAcademyAudioAct
import com.jz.jzkjapp.extension.startAct
import com.jz.jzkjapp.extension.startActByAuth
import com.jz.jzkjapp.extension.startAdAct
import com.jz.jzkjapp.extension.startCommonDetailAct
import com.jz.jzkjapp.model.BaseCommonBean
import com.jz.jzkjapp.model.MsgListBean
import com.jz.jzkjapp.model.UserMainInfoBean
import com.jz.jzkjapp.notify.DownloadNotify
import com.jz.jzkjapp.ui.academy.AcademyMainActivity
import com.jz.jzkjapp.ui.academy.bonus.AcademyBonusActivity
import com.jz.jzkjapp.ui.academy.manager.AcademyDataManager
import com.jz.jzkjapp.ui.academy.note.detail.AcademyNoteDetailActivity
import com.jz.jzkjapp.ui.academy.peas.shop.PeasShopMainActivity
import com.jz.jzkjapp.ui.academy.test.AcademyTestHomeActivity
import com.jz.jzkjapp.ui.checkin.center.CheckInCenterActivity
import com.jz.jzkjapp.ui.checkin.reissue.CheckInCenterReissueActivity
import com.jz.jzkjapp.ui.course.detail.CourseDetailActivity
import com.jz.jzkjapp.ui.listenvip.catalogue.CatalogueActivity
import com.jz.jzkjapp.ui.live.base.SwitchLiveActivity
import com.jz.jzkjapp.ui.main.community.homepage.TAHomePageActivity
import com.jz.jzkjapp.ui.main.community.topicgroup.topic.detail.CommunityTopicDetailActivity
import com.jz.jzkjapp.ui.msg.adapter.MsgListAdapter
import com.jz.jzkjapp.ui.note.detail.NoteDetailActivity
import com.jz.jzkjapp.ui.test.homework.detail.HomeworkDetailActivity
import com.jz.jzkjapp.ui.topic.discuss.detail.TopicDiscussDetailActivity
import com.jz.jzkjapp.ui.vip.VipDetailActivity
import com.jz.jzkjapp.ui.work.detail.WorkDetailActivity
import com.jz.jzkjapp.utils.InstallUtils
import com.jz.jzkjapp.widget.dialog.MsgUserListDialog
import com.jz.jzkjapp.widget.dialog.common.CommonStrongTipsDialog
import com.jz.jzkjapp.widget.view.EmptyView
import com.liulishuo.okdownload.DownloadTask
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.melrenia.des.extension.addDivider
import com.melrenia.des.extension.toJson
import com.melrenia.des.utils.LogUtil
import com.melrenia.des.utils.SystemUtil
import kotlinx.android.synthetic.main.activity_msg_list.*
import java.io.File

/**
 * 消息列表页面
 */
class MsgListActivity : BaseActivity<MsgListPresenter>(), MsgListView {

    companion object {
        /**
         * The extras are stored under "intent_id" and "intent_title", the same keys
         * initViewAndData reads back, so both sides must change together.
         */
        fun start(context: Context, categoryId: Int, title: String) {
            val bundle = Bundle()
            bundle.putInt("intent_id", categoryId)
            bundle.putString("intent_title", title)
            startAct(context, MsgListActivity::class.java, bundle)
        }
    }

    /**
     * 页码
     */
    private var page = 1

    /**
     * 分类
     */
    private var mCategoryId = 0

    /**
     * 消息列表适配器
     */
    private lateinit var adapter: MsgListAdapter

    /**
     * 背景色
     */
    @ColorRes
    private var mStyleColor = R.color.white

    override fun getLayout(): Int = R.layout.activity_msg_list

    override fun loadPresenter(): MsgListPresenter = MsgListPresenter(this)

    /**
     * The first getList is issued only at the end, after the lateinit adapter is assigned, because
     * getListSuccess writes into that adapter.
     */
    override fun initViewAndData() {
        setNavBarTitle(intent.getStringExtra("intent_title") ?: "")
        mCategoryId = intent.getIntExtra("intent_id", 0)
        // Categories above 3 get a grey style, and all others get white, including 0 when the
        // extra is missing. For example, id 4 gives color_F7F7F7 and id 3 gives white. The same
        // colour is applied to the nav bar, the status bar and the root layout.
        mStyleColor = if (mCategoryId > 3) {
            R.color.color_F7F7F7
        } else {
            R.color.white
        }
        getNavigationBar()?.setNavBarBg(mStyleColor)
        val barConfig =
            ImmersionBar.with(this, false)
        // The status bar takes the same colour as the nav bar, with dark icons so they show on the
        // light background.
        barConfig.statusBarColor(mStyleColor)
        barConfig.statusBarDarkFont(true)
        barConfig.init()
        // Passing a colour resource to getDrawable gives a plain colour fill for the root.
        ll_msg_list_root.background = ContextCompat.getDrawable(this, mStyleColor)
        // The category is handed to the presenter before any getList call, so every page request
        // goes out for this category.
        mPresenter.initCategoryId(mCategoryId)
        refresh_msg_list.setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Resetting to 1 makes getListSuccess replace the rows instead of appending.
                page = 1
                mPresenter.getList(page)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The pre-increment moves page to the next page before the request. For example,
                // after page 2 this asks for 3. If that request fails, failure steps page back to
                // 2.
                mPresenter.getList(++page)
                LogUtil.i(page.toString())
            }
        })
        adapter = MsgListAdapter()
        val emptyView = EmptyView(this)
        emptyView.setEmptyType(EmptyView.EmptyType.MESSAGE)
        // A transparent empty view lets the category background colour show through when there are
        // no messages.
        emptyView.rootView.background = ContextCompat.getDrawable(emptyView.context,R.color.transparent)
        adapter.setEmptyView(emptyView)
        rlv_msg_list.adapter = adapter
        if (mCategoryId <= 3) {
            rlv_msg_list.addDivider(R.color.color_f0f0f0,false)
        }
        adapter.setOnItemChildClickListener { _, view, position ->
            val bean = adapter.data[position]
            when (view.id) {
                // These areas of a row all open the message's own target through msgClickMethod.
                R.id.cl_item_msg_list_like_root,
                R.id.cl_item_msg_list_comment_root,
                R.id.cl_item_msg_list_vote_root,
                R.id.ll_item_msg_list_root,
                R.id.scl_item_msg_list_homework -> {
                    msgClickMethod(bean)
                }
                R.id.iv_item_msg_list_comment_avatar -> {
                    TAHomePageActivity.start(this, bean.user_id.toString())
                }
                // The parent comment's note is opened with its position, parent position and type,
                // so the detail screen can find that comment.
                R.id.ll_item_msg_list_comment_parent_root -> {
                    CommunityTopicDetailActivity.start(
                        this,
                        bean.parent.note_id.toString(),
                        commentPosition = bean.parent.position,
                        commentParentPosition = bean.parent.parent_position,
                        commentType = bean.parent.type.toString()
                    )
                }
                R.id.rl_item_msg_list_like_avatar,
                R.id.rl_item_msg_list_vote_avatar -> {
                    // If more than one avatar is shown, the dialog lists the users for this
                    // category. A single avatar opens that one user's home page.
                    if (bean.avatar.size > 1) {
                        MsgUserListDialog.newInstance().setData(mCategoryId, bean)
                            .show(supportFragmentManager)
                    } else {
                        TAHomePageActivity.start(this, bean.user_id.toString())
                    }
                }
            }
        }
        mPresenter.getList(page)
    }

    override fun getListSuccess(bean: MsgListBean) {
        // Both spinners are stopped because either a refresh or a load-more may have made this
        // request.
        refresh_msg_list.finishRefresh()
        refresh_msg_list.finishLoadMore()
        // On page 1 the list is replaced; on any later page the rows are appended.
        if (page == 1) {
            adapter.setList(bean.list)
        } else {
            adapter.addData(bean.list)
        }
        // Load-more turns off once the current page equals the total. For example, page 3 of 3
        // disables it and page 2 of 3 keeps it on.
        refresh_msg_list.setEnableLoadMore(
            bean.current_page != bean.total_page
        )
    }

    override fun failure(msg: String) {
        showToast(msg)
        // The page is rolled back only when a load-more was running past page 1, so a failed
        // refresh leaves page at 1. The isLoading check happens before finishLoadMore is called.
        if (refresh_msg_list.isLoading && page > 1) {
            page--
        }
        refresh_msg_list.finishRefresh()
        refresh_msg_list.finishLoadMore()
    }

    /**
     * Finds the row whose id, as a string, equals the given id, sets its lanting_works.is_read to
     * 1 and redraws only that row. If nothing matches, nothing changes. Any exception here is
     * caught and discarded.
     */
    override fun readSuccess(id: String) {
        //设置已读成功
        try {
            val bean = adapter.data.find {
                it.id.toString() == id
            }
            bean?.let {
                it.lanting_works.is_read = 1
                adapter.notifyItemChanged(adapter.data.indexOf(bean))
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Dispatches on bean.type. Most branches need bean.ext and do nothing when it is null. The
     * shared bundle is filled only by the 21–26 branches, inside their own paths.
     */
    fun msgClickMethod(bean: MsgListBean.ListBean) {
        LogUtil.e(bean.toJson().toString())
        val bundle = Bundle()
        when (bean.type) {
            // These types open the common detail screen from ext's product id and product type.
            11, 27, 28, 41, 52, 53 -> {
                bean.ext?.let {
                    startCommonDetailAct(this, it.product_id, it.product_type)
                }
            }
            // Navigation waits for setAcademy to succeed. An empty or "0" chapter_id opens the
            // test home for the book; any other chapter opens the audio screen for that book and
            // chapter. On failure only a toast is shown.
            12 -> {//回复了我的笔记
                bean.ext?.let {
                    mPresenter.setAcademy(it.product_id, it.product_type,
                        object : BaseSubmitView<BaseCommonBean> {
                            override fun submitSuccess(t: BaseCommonBean) {
                                if (bean.ext?.chapter_id.isNullOrEmpty() || bean.ext?.chapter_id == "0") {
                                    val bundle = Bundle()
                                    bundle.putString(
                                        "intent_book_id",
                                        bean.ext?.book_id.toString()
                                    )
                                    startAct(
                                        this@MsgListActivity,
                                        AcademyTestHomeActivity::class.java,
                                        bundle
                                    )
                                } else {
                                    startAcademyAudioAct(
                                        this@MsgListActivity,
                                        bean.ext?.book_id.toString(),
                                        bean.ext?.chapter_id.toString()
                                    )
                                }
                            }

                            override fun submitFailure(msg: String) {
                                showToast(msg)
                            }
                        })
                }
            }
            // The note detail opens only after setAcademy succeeds, with intent_type 1. Types 23
            // and 24 use the same path with intent_type 2.
            21, 22 -> {//点赞/回复了我的章节笔记
                bean.ext?.let { ext ->
                    mPresenter.setAcademy(ext.product_id,ext.product_type, object :
                        BaseSubmitView<BaseCommonBean> {
                        override fun submitSuccess(t: BaseCommonBean) {
                            bundle.putString("intent_id", bean.target_id.toString())
                            bundle.putInt("intent_type", 1)
                            startAct(
                                this@MsgListActivity,
                                AcademyNoteDetailActivity::class.java,
                                bundle
                            )
                        }

                        override fun submitFailure(msg: String) {
                            showToast(msg)
                        }
                    })
                }
            }
            23, 24 -> {//点赞/回复了我的试卷笔记
                bean.ext?.let { ext ->
                    mPresenter.setAcademy(ext.product_id, ext.product_type,
                        object : BaseSubmitView<BaseCommonBean> {
                            override fun submitSuccess(t: BaseCommonBean) {
                                bundle.putString("intent_id", bean.target_id.toString())
                                bundle.putInt("intent_type", 2)
                                startAct(
                                    this@MsgListActivity,
                                    AcademyNoteDetailActivity::class.java,
                                    bundle
                                )
                            }

                            override fun submitFailure(msg: String) {
                                showToast(msg)
                            }
                        })
                }
            }
            // Daily-note messages open the note detail directly, with no setAcademy step.
            25, 26 -> {//点赞/回复了我的日常笔记
                bundle.putString("intent_id", bean.target_id.toString())
                startAct(this, NoteDetailActivity::class.java, bundle)
            }
            // ext is only checked for presence here; the shop opens through startActByAuth on
            // position 1 whatever ext holds.
            31, 33, 34, 36, 61 -> {
                bean.ext?.let {
                    val inboxBundle = Bundle()
                    inboxBundle.putInt("intent_position", 1)
                    startActByAuth(
                        this,
                        PeasShopMainActivity::class.java,
                        inboxBundle
                    )
                }
            }
            37, 38 -> {//开屏广告/消息中心广告
                bean.ext?.let {
                    // A null link becomes an empty string before the ad screen is started.
                    startAdAct(
                        "",
                        (it.link ?: "")
                    )
                }
            }
            40 -> {//直播间
                bean.ext?.let {
                    // The analytics event is sent before the live room is opened with
                    // ext.broadcast_id.
                    SensorsAnalyticsEvent.loginStartEvent("直播间")
                    val liveBundle = Bundle()
                    liveBundle.putString("intent_id", it.broadcast_id)
                    startAct(
                        this,
                        SwitchLiveActivity::class.java,
                        liveBundle
                    )
                }
            }
            42 -> {//定制会员提醒
                bean.ext?.let {
                    val cateBundle = Bundle()
                    // The catalogue opens as a lock-in view, with ext's lockin_id and its preview
                    // flag.
                    cateBundle.putString("key_lockin_id", it.lockin_id.toString())
                    cateBundle.putInt("key_is_lockin", 1)
                    cateBundle.putInt("key_is_lockin_preview", it.preview)
                    startAct(
                        this,
                        CatalogueActivity::class.java,
                        cateBundle
                    )
                }
            }
            43 -> {
                startActByAuth(
                    this,
                    PeasShopMainActivity::class.java
                )
            }
            44, 45 -> {//话题更新提醒
                bean.ext?.let {
                    TopicDiscussDetailActivity.start(this, it.topic_id ?: "")
                }
            }
            46, 47 -> {//签到未补签提醒/清零
                startActByAuth(
                    this,
                    CheckInCenterActivity::class.java
                )
            }
            48 -> {//补签成功
                CheckInCenterReissueActivity.start(this)
            }
            // Custom messages have no destination, so tapping does nothing.
            49 -> {//自定义消息
            }
            50 -> {//VIP到期
                bean.ext?.let {
                    val viipBundle = Bundle()
                    viipBundle.putString("intent_product_id", it.product_id.toString())
                    viipBundle.putString("intent_product_type",it.product_type.toString())
                    startAct(this, VipDetailActivity::class.java, viipBundle, false)
                }
            }
            51 -> {//课程更新
                bean.ext?.let {
                    CourseDetailActivity.startForVip(this, it.product_id.toString(),it.product_type.toString())
                }
            }
            // Here setAcademy gets a lambda for success. The study mode is stored before
            // navigating. Product type 6 with study mode 3 opens the bonus screen, and every other
            // combination opens the academy main screen.
            54,55 -> {//口算大赛开始通知
                bean.ext?.let { ext ->
                    mPresenter.setAcademy(ext.product_id, ext.product_type, {
                        AcademyDataManager.getInstance().setStudyMode(ext.study_mode)
                        if (ext.product_type==6&&ext.study_mode==3){
                            startAct(this, AcademyBonusActivity::class.java)
                        }else {
                            startAct(this, AcademyMainActivity::class.java)
                        }
                    })
                }
            }
            56, 57, 60 -> {//帖子被删除 56 审核未通过 57   获得2个淘气值  60
                bean.ext?.let {
                    CommunityTopicDetailActivity.start(
                        this, it.note_id.toString()
                    )
                }
            }
            // Unlike the parent-comment tap, the comment position and parent position come from
            // the message itself, while the type comes from ext.
            58, 59 -> {//评论被删除 58 审核帖子评论审核未通过59
                bean.ext?.let {
                    CommunityTopicDetailActivity.start(
                        this,
                        it.note_id.toString(),
                        commentPosition = bean.position,
                        commentParentPosition = bean.parent_position,
                        commentType = it.type.toString()
                    )
                }
            }
            62 -> {//定制课作业分数
                bean.homework?.let {
                    // A null chapter or product id is passed on as an empty string, and entrance
                    // is fixed at 1.
                    HomeworkDetailActivity.start(this,it.chapter_id ?: "",it.product_id ?: "", entrance = 1)
                }
            }
            63 -> {//作业点评
                bean.lanting_works?.let {
                    WorkDetailActivity.start(this, it.id, "消息中心")
                }
            }
            64, 65 -> {
                // The read request is sent and the work detail opens straight away without waiting
                // for it. When the reply arrives, readSuccess marks the row as read.
                mPresenter.readMsg(bean.id.toString(),bean.type.toString())
                bean.lanting_works?.let {
                    WorkDetailActivity.start(this, it.id, "消息中心")
                }
            }
            else -> {
                // Any type not listed here asks the presenter to check for an update. The answer
                // arrives in updateSuccess or updateFailure.
                mPresenter.checkUpdate()
            }
        }
    }

    /**
     * The server versioncode is compared with the installed one. If version info is unavailable,
     * the installed code counts as 0, so any positive server code counts as newer. When a newer
     * version exists, the dialog offers two buttons and the right one starts the download.
     * Otherwise it shows only "好的", with an empty left label, and the click does nothing more.
     */
    override fun updateSuccess(bean: UserMainInfoBean) {
        val curVcode = SystemUtil.getAppVersionInfo(this)?.versionCode ?: 0
        val dialog = CommonStrongTipsDialog.newInstance().apply {
            setData(title = "通知",
                msg = if (bean.jzapp.versioncode > curVcode) {
                    "由于版本较低，无法查看该内容，建议您立即更新APP"
                } else "新功能尚未上线，请耐心等待新版本~",
                headDrawableResId = R.mipmap.icon_dialog_update_tip_head,
                leftBtnText = if (bean.jzapp.versioncode > curVcode) "暂不更新" else "",
                rightBtnText = if (bean.jzapp.versioncode > curVcode) "立即更新" else "好的",
                rightBtnClickListener = {
                    if (bean.jzapp.versioncode > curVcode) {//有新版本时，走下载安装步骤
                        // A null apk link cannot be downloaded, so the user is told the download
                        // failed.
                        if (null == bean.jzapp.apklink) {
                            showToast("下载失败!")
                        } else {
                            // The APK is saved in the private download directory, named from the
                            // response, over one connection. It is fetched again even if a
                            // completed file already exists, with progress reported at most every
                            // 30 ms.
                            val task =
                                DownloadTask.Builder(bean.jzapp.apklink, File(Constants.privateDownloadDefDir))
                                    .setMinIntervalMillisCallbackProcess(30)//设置通知回调间隔
                                    .setFilenameFromResponse(true)//是否使用Content-Disposition 作为文件名
                                    .setConnectionCount(1)
                                    .setPassIfAlreadyCompleted(false)
                                    .build()
                            task?.enqueue(object : IDownloadListener() {
                                override fun onDownloadSuccess(path: String) {
                                    // On success the dialog is closed and the file at path is
                                    // installed using the application context.
                                    dismissAllowingStateLoss()
                                    InstallUtils.install(TApplication.getInstance(), path)
                                }

                                override fun onDownloading(currentLength: Long, totalLength: Long) {
                                    // Progress becomes a percentage; for example, 512 of 2048
                                    // bytes gives 25.0, which is then sent to the notification as
                                    // 25.
                                    val rate = (currentLength.toDouble()) / totalLength * (100.0)
                                    DownloadNotify.INSTANCE.updateNotify(TApplication.getInstance(), rate.toInt())
                                }

                                override fun onDownloadFailure() {
                                    dismissAllowingStateLoss()
                                    showToast("下载失败!")
                                }
                            })
                            // This toast appears right after the download is queued, before its
                            // result is known. The dialog stays open until the download succeeds
                            // or fails.
                            showToast("正在后台下载更新...")
                        }
                    }
                }
            )
        }
        dialog.show(supportFragmentManager)
    }

    override fun updateFailure(msg: String) {
        showToast(msg)
    }

}
