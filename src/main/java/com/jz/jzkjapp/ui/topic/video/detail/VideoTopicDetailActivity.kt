/*
 * Shows a video topic detail screen built from one detail response. Startup reads the id from the
 * launching intent and asks the presenter for the detail, and getDetailSuccess then fills the
 * player, the product list, the red/blue vote block and three discussion tabs. The fields bean,
 * topicId and termId are set by that load and read by the click handlers, so most handlers do
 * nothing until it has succeeded. A vote goes through choiceDiscussPosition and then an animation
 * dialog that redraws the vote block. A post uploads its pictures first, then submits the text,
 * then refreshes every discussion list.
 */
package com.jz.jzkjapp.ui.topic.video.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.base.video.BaseVideoActivity
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.common.statistic.StatisticEvent
import com.jz.jzkjapp.extension.startActByAuth
import com.jz.jzkjapp.extension.startCommonDetailAct
import com.jz.jzkjapp.model.ChoiceDiscussPositionBean
import com.jz.jzkjapp.model.ShareDetailBean
import com.jz.jzkjapp.model.UpLoadResultBean
import com.jz.jzkjapp.model.VideoTopicDetailBean
import com.jz.jzkjapp.player.AudioPlayerManager
import com.jz.jzkjapp.ui.adapter.VideoTopicProductAdapter
import com.jz.jzkjapp.ui.play.video.CommonVideoPLayer
import com.jz.jzkjapp.ui.topic.discuss.list.TopicDiscussListFragment
import com.jz.jzkjapp.ui.topic.video.detail.album.TopicAlbumMainFragment
import com.jz.jzkjapp.utils.DataMarkManager
import com.jz.jzkjapp.utils.UpLoadPhotoUtil
import com.jz.jzkjapp.widget.dialog.ActivityShareDialog
import com.jz.jzkjapp.widget.dialog.InputDialog
import com.jz.jzkjapp.widget.dialog.SVGAShowDialog
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.melrenia.des.extension.addSpaceDivider
import com.melrenia.des.extension.loadCircle
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.toJson
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewShow
import com.melrenia.des.extension.viewVisible
import kotlinx.android.synthetic.main.activity_video_topic_detail.*

/**
 * 专辑视频-话题详情页
 */
class VideoTopicDetailActivity : BaseVideoActivity<CommonVideoPLayer, VideoTopicDetailPresenter>(), VideoTopicDetailView, TopicAlbumMainFragment.TopicVideoMainCloseInterface {

    // @JvmName renames the JVM getter of this property so that it does not clash with the
    // getLayout() override below, which returns it.
    private val layout: Int
        @JvmName("layoutRes") get() = R.layout.activity_video_topic_detail

    // Assigned in initViewAndData; reading it before that throws
    // UninitializedPropertyAccessException.
    private lateinit var adapter: VideoTopicProductAdapter

    // Last loaded detail; null until getDetailSuccess. showVoteData changes its topic.position in
    // place after a vote.
    private var bean: VideoTopicDetailBean? = null
    // Filled from the detail and overwritten by choiceSuccess; showVoteData divides red by the sum
    // of both to draw the bar.
    private var redCount = 0
    private var blueCount = 0

    // Created lazily on the first detail load or selector click, then kept; onClose hides it
    // instead of removing it.
    private var topicAlbumListFragment : TopicAlbumMainFragment? = null

    // Id from the "intent_id" extra, or "" when that extra is absent; onNewIntent replaces it and
    // reloads.
    private var mId: String = ""
    // Set in getDetailSuccess and sent by the vote and comment-submit calls.
    var topicId: String = ""
    var termId: String = ""

    // Empty until the first detail that has a topic, then exactly three lists, created with type
    // 0, 1 and 2 in the same order as the three tab labels.
    private val fragments = mutableListOf<TopicDiscussListFragment>()

    // Same instance handed to the adapter, so clearing and refilling it and then calling
    // notifyDataSetChanged updates the list in place.
    private val list = mutableListOf<VideoTopicDetailBean.ProductBean>()

    override fun loadPresenter(): VideoTopicDetailPresenter {
        return VideoTopicDetailPresenter(this)
    }

    override fun getLayout(): Int {
        return layout
    }

    // The share listener is installed before any detail exists, so a tap before the load does
    // nothing. The presenter call comes last, after the adapter and views are ready for the
    // result.
    override fun initViewAndData() {
        setNavBarTitle("简知-姐姐的第二课堂")
        navigationBar.setRightBtnIcon(R.mipmap.icon_nav_share)
        navigationBar.setNavBarRightBtnListener {
            StatisticEvent.event("__cust_event_4")
            bean?.let {
                val shareDialog = ActivityShareDialog.newInstance()
                shareDialog.shareLinkWithoutCopyBean = ShareDetailBean().apply {
                    name = it.share_title
                    des = it.share_desc
                    logo = it.share_logo
                    link = it.share_link
                }
                shareDialog.show(supportFragmentManager)
            }
        }
        mId = intent.getStringExtra("intent_id") ?: ""
        // The recommend extras default to "" when they are missing.
        DataMarkManager.lamaPageMark(mId, "", intent.getStringExtra("intent_recommend_id") ?: "", intent.getStringExtra("intent_recommend_type") ?: "", "1817")
        adapter = VideoTopicProductAdapter(list)
        rlv_video_topic_detail_product.adapter = adapter
        rlv_video_topic_detail_product.addSpaceDivider(15f, false)
        // The row is looked up in the shared list by position, and its recommend fields are
        // converted to strings for the detail launcher.
        adapter.setOnItemClickListener { _, _, position ->
            val bean = list[position]
            startCommonDetailAct(this, bean.product_id, bean.product_type, false, bean.recommend_id.toString(), bean.recommend_type.toString() )
        }
        initVideoView()
        initListener()
        mPresenter.getVideoTopicDetail(mId)
    }

    // The first call builds the tabs and the three lists and binds them to the pager. A later call
    // (after a reload through onNewIntent) reuses the same fragments with the new ids and reloads
    // each one, so pages are never added twice.
    private fun initDiscussComment(topicId: String, termId: String) {
        if (fragments.isEmpty()) {
            tab_video_topic_detail_comment.setTabIsAdjustMode(false)
            tab_video_topic_detail_comment.setTextSize(18f)
            tab_video_topic_detail_comment.setData(listOf("全部", "红队", "蓝队"))
            fragments.add(TopicDiscussListFragment.newInstance(topicId, termId, 0))
            fragments.add(TopicDiscussListFragment.newInstance(topicId, termId, 1))
            fragments.add(TopicDiscussListFragment.newInstance(topicId, termId, 2))
            vp_video_topic_detail_comment.addPages(fragments)
            vp_video_topic_detail_comment.update()
            tab_video_topic_detail_comment.bindViewpager(vp_video_topic_detail_comment)
        } else {
            fragments.forEach {
                it.refreshData(topicId, termId)
                it.refreshList()
            }
        }
    }

    // Replaces the tab labels with counts in the team tabs and leaves the first tab unnumbered;
    // for example 3 and 5 give "红队(3)" and "蓝队(5)".
    fun refreshDiscussCommentTab(redCount: Int, blueCount: Int){
        tab_video_topic_detail_comment.setData(listOf("全部", "红队($redCount)", "蓝队($blueCount)"))
    }

    private fun initListener() {
        ll_video_topic_detail_desc_more.onClick {
            // Toggles the description: hides it with the arrow at 0°, or shows it with the arrow
            // turned 180°.
            if (tv_video_topic_detail_desc.visibility == View.VISIBLE) {
                tv_video_topic_detail_desc.viewGone()
                iv_video_topic_detail_desc_more.rotation = 0f
            } else {
                tv_video_topic_detail_desc.viewVisible()
                iv_video_topic_detail_desc_more.rotation = 180f
            }
        }
        //投票相关，点击事件
        tv_video_topic_detail_bottom_vote_red.onClick {
            // The top and bottom button of each side both call the same request; true means red
            // and false means blue.
            mPresenter.choiceDiscussPosition(topicId, true)
        }
        tv_video_topic_detail_vote_red.onClick {
            mPresenter.choiceDiscussPosition(topicId, true)
        }
        tv_video_topic_detail_bottom_vote_blue.onClick {
            mPresenter.choiceDiscussPosition(topicId, false)
        }
        tv_video_topic_detail_vote_blue.onClick {
            mPresenter.choiceDiscussPosition(topicId, false)
        }

        // isEnabled marks the current order. The chosen button is disabled so it cannot be tapped
        // again, and every list is switched together.
        tv_video_topic_detail_comment_hot.onClick {
            //最热
            tv_video_topic_detail_comment_hot.isEnabled = false
            tv_video_topic_detail_comment_time.isEnabled = true
            fragments.forEach {
                it.setOrderBy(true)
            }
        }
        tv_video_topic_detail_comment_time.onClick {
            //最新
            tv_video_topic_detail_comment_hot.isEnabled = true
            tv_video_topic_detail_comment_time.isEnabled = false
            fragments.forEach {
                it.setOrderBy(false)
            }
        }
        tv_video_topic_detail_add_note.onClick {
            // A missing detail stops silently. A detail with no topic, or with position 0 (no side
            // chosen), shows a toast instead, so posting needs a vote first.
            bean?.let {
                if (it.topic == null || it.topic.position == 0) {
                    showToast("请选择红队或蓝队！")
                    return@onClick
                }
            } ?: return@onClick
            val inputDialog = InputDialog.newInstance().apply {
                title = "发表观点"
                hint = "发表观点，有机会赢大奖"
                isShowPicsList = true
                style = 1
                setCallBack(object : InputDialog.CallBack{
                    override fun onSend(inputContent: String, pics : List<String>) {
                        // Empty text is rejected before the loading dialog appears.
                        if (inputContent.isEmpty()) {
                            showToast("请输入笔记内容")
                            return
                        }
                        // The loading dialog is dismissed on upload failure, or later by
                        // submitCommentSuccess or failure after the submit.
                        showLoadingDialog(false)
                        mPresenter.uploads(pics, object : UpLoadPhotoUtil.OnUploadListListener{
                            override fun uploadSuccess(list: MutableList<UpLoadResultBean>) {
                                // The uploaded file paths are serialised as one JSON array, so two
                                // pictures become a two-element array of paths.
                                mPresenter.submitComment(topicId, termId, inputContent, list.map { s -> s.file_path }.toJson())
                            }

                            override fun uploadFailure(failureMsg: String) {
                                dismissLoadingDialog()
                                showToast("上传图片失败!")
                            }
                        })
                    }
                })
            }
            inputDialog.show(supportFragmentManager)
        }
        // The first open adds the album fragment into fl_video_list with the bottom slide
        // animation, and later opens only show it again. commitAllowingStateLoss lets the commit
        // run even after state is saved, at the cost of losing it on restore.
        cl_video_topic_detail_selector.onClick {
            bean?.let {
                if (topicAlbumListFragment == null) {
                    topicAlbumListFragment = TopicAlbumMainFragment.newInstance(it.term_id.toString(), mId)
                }
                topicAlbumListFragment?.let { fragment ->
                    val ft = supportFragmentManager.beginTransaction()
                    ft.setCustomAnimations(R.anim.fragment_enter_bottom, R.anim.fragment_exit_bottom)
                    if (!fragment.isAdded) {
                        ft.add(R.id.fl_video_list, fragment)
                    } else {
                        ft.show(fragment)
                    }
                    ft.commitAllowingStateLoss()
                }
            }
        }
    }

    // A playing audio track is paused when the page opens, so it does not play at the same time as
    // the video.
    private fun initVideoView() {
        initVideoBuilderMode()
        video_player_topic.setIsShowHead(false)
        if (AudioPlayerManager.getInstance().getIsPlaying()) {
            AudioPlayerManager.getInstance().pause()
        }
    }

    override fun getDetailSuccess(result: VideoTopicDetailBean) {
        // getGSYVideoOptionBuilder reads the title and url from bean, so bean is stored before the
        // player is set up. The thumbnail uses the first cover image, or "" when there is none.
        bean = result
        video_player_topic.setUp(result.video_url, true, result.name)
        video_player_topic.setThumbImageUrl(result.cover.firstOrNull()?.url ?: "")
        video_player_topic.startPlayLogic()
        tv_video_topic_detail_title.text = result.name ?: ""
        tv_video_topic_detail_desc.text = result.desc ?: ""

        tv_video_topic_detail_selector_title.text = result.related_video_title ?: ""
        tv_video_topic_detail_selector_desc.text = result.related_video_desc ?: ""
        list.clear()
        list.addAll(result.product_list)
        adapter.notifyDataSetChanged()
        group_video_topic_detail_product.viewShow(list.isNotEmpty())
        termId = result.term_id.toString()
        // Cleared on every load so that a detail with no topic does not keep the id of an earlier
        // one.
        topicId = ""
        if (result.topic != null) {
            // topicId is only set when the detail has a topic. Without one it stays empty, and the
            // vote clicks send that value.
            topicId = result.topic.id.toString()
            tv_video_topic_detail_discuss_title.text = "#${result.topic.name}#"
            tv_video_topic_detail_discuss_desc.text = result.topic.desc ?: ""
            tv_video_topic_detail_discuss_view_number.text = result.topic.read_count_text ?: ""
            tv_video_topic_detail_red_view.text = result.topic.red_view ?: ""
            tv_video_topic_detail_red_view_desc.text = result.topic.red_view_desc ?: ""
            tv_video_topic_detail_blue_view.text = result.topic.blue_view ?: ""
            tv_video_topic_detail_blue_view_desc.text = result.topic.blue_view_desc ?: ""
            initDiscussComment(result.topic.id.toString(), result.term_id.toString())
            fragments.forEach {
                it.setShareInfo(result.topic.share_img_bg ?: "", result.topic.name ?: "")
            }
            redCount = result.topic.red_count
            blueCount = result.topic.blue_count
            // position 0 means no side is chosen, 1 means red and 2 means blue. With no choice the
            // vote buttons show; otherwise the tag and the ratio bar show, and the tag is enabled
            // only for red.
            tv_video_topic_detail_bottom_tag.viewShow(result.topic.position != 0)
            tv_video_topic_detail_bottom_tag.isEnabled = result.topic.position == 1
            tv_video_topic_detail_bottom_tag.text = if (result.topic.position == 1) "红队" else "蓝队"
            tv_video_topic_detail_vote_red.viewShow(result.topic.position == 0)
            tv_video_topic_detail_vote_blue.viewShow(result.topic.position == 0)
            view_video_topic_detail_vote.viewShow(result.topic.position != 0)
            if (result.topic.position != 0) {
                // The bar takes red's share of all votes; for example 30 red and 10 blue give 30 /
                // 40 = 0.75.
                view_video_topic_detail_vote.setData(result.topic.red_count.toFloat() / (result.topic.red_count + result.topic.blue_count).toFloat())
            }
            ll_video_topic_detail_bottom_vote_root.viewShow(result.topic.position == 0)
            tv_video_topic_detail_add_note.text = if (result.topic.position == 0) "请选择红队或蓝队" else "发表观点，有机会赢大奖"
        }

        iv_video_topic_detail_logo.loadCircle(LocalBeanInfo.getUserMainInfo()?.user_info?.avatarurl ?: "")
        // The first load creates the album fragment from term_id and mId. Later loads refresh the
        // existing one with term_id and the detail's own id.
        if (topicAlbumListFragment == null) {
            topicAlbumListFragment = TopicAlbumMainFragment.newInstance(result.term_id.toString(), mId)
        } else {
            topicAlbumListFragment?.refresh(result.term_id.toString(),result.id.toString())
        }
    }

    // The counts come from the vote response, but the screen changes only when the animation
    // dialog finishes.
    override fun choiceSuccess(isChoiceRed: Boolean, bean: ChoiceDiscussPositionBean) {
        redCount = bean.red_count
        blueCount = bean.blue_count
        showBattleAnim(isChoiceRed)
    }

    // Every discussion list is reloaded so that the new post appears whichever tab is open.
    override fun submitCommentSuccess() {
        showToast("发表成功")
        dismissLoadingDialog()
        fragments.forEach {
            it.refreshList()
        }
    }

    // Shared by every presenter error, so it also closes a loading dialog left open by an upload
    // or submit.
    override fun failure(errMsg: String) {
        showToast(errMsg)
        dismissLoadingDialog()
    }

    private fun showBattleAnim(isChoiceRed: Boolean) {
        SVGAShowDialog.newInstance().apply {
            onFinishCallback = {
                showVoteData(isChoiceRed)
            }
            show(supportFragmentManager)
        }
    }

    private fun showVoteData(isChoiceRed: Boolean) {
        // The side is stored in the cached detail, so the post check in initListener passes
        // without reloading; for example 30 red and 10 blue become 31 / 41 after a red vote.
        bean?.topic?.position = if (isChoiceRed) 1 else 2
        tv_video_topic_detail_bottom_tag.viewVisible()
        tv_video_topic_detail_bottom_tag.isEnabled = isChoiceRed
        tv_video_topic_detail_bottom_tag.text = if (isChoiceRed) "红队" else "蓝队"
        tv_video_topic_detail_vote_red.viewGone()
        tv_video_topic_detail_vote_blue.viewGone()
        ll_video_topic_detail_bottom_vote_root.viewGone()
        view_video_topic_detail_vote.viewVisible()
        view_video_topic_detail_vote.setDataWithAnim(redCount.toFloat() / (redCount + blueCount).toFloat())
        tv_video_topic_detail_add_note.text = "发表观点，有机会赢大奖"
    }

    // Called from the album fragment; it only hides the fragment, so the same instance is shown
    // again on the next open.
    override fun onClose() {
        topicAlbumListFragment?.let {
            if (it.isAdded) {
                val transaction = supportFragmentManager.beginTransaction()
                transaction.hide(it)
                transaction.commitAllowingStateLoss()
            }
        }
    }

    // The page mark is sent only when the id changes, but the detail is always reloaded, even for
    // the same id.
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.also {
            val id = it.getStringExtra("intent_id") ?: ""
            if (mId != id) {
                DataMarkManager.lamaPageMark(id, "", it.getStringExtra("intent_recommend_id") ?: "", it.getStringExtra("intent_recommend_type") ?: "", "1817")
            }
            mId = id
            mPresenter.getVideoTopicDetail(mId)
        }
    }

    override fun getGSYVideoPlayer(): CommonVideoPLayer {
        return video_player_topic
    }

    // Built from the cached detail; before the first load, the title and url are both null.
    override fun getGSYVideoOptionBuilder(): GSYVideoOptionBuilder {
        //构建具体的源
            return GSYVideoOptionBuilder()
            .setVideoTitle(bean?.name)
            .setUrl(bean?.video_url)
            .setCacheWithPlay(false)
            .setIsTouchWiget(true)
            .setNeedShowWifiTip(false)
            .setRotateViewAuto(false)
            .setLockLand(false)
            .setShowDragProgressTextOnSeekBar(true)
                 .setEnlargeImageRes(R.mipmap.icon_live_full_screen)
            .setShowFullAnimation(false)
            .setNeedLockFull(true)
            .setSeekRatio(1f)
            .setReleaseWhenLossAudio(false)
    }

    // These callbacks only hand the event to the base class.
    override fun onPlayError(url: String, vararg objects: Any?) {
        super.onPlayError(url, *objects)
    }

    override fun onClickStop(url: String, vararg objects: Any?) {
        super.onClickStop(url, *objects)

    }

    override fun onClickStopFullscreen(url: String, vararg objects: Any?) {
        super.onClickStopFullscreen(url, *objects)
    }

    override fun onAutoComplete(url: String, vararg objects: Any?) {
        super.onAutoComplete(url, *objects)
    }

    override fun onPrepared(url: String, vararg objects: Any?) {
        super.onPrepared(url, *objects)
    }

    companion object{
        /**
         * Does nothing unless the context is a BaseActivity. The extra keys match the ones read in
         * initViewAndData and onNewIntent.
         */
        fun start(context: Context?, videoId: String, recommend_id: String = "", recommend_type: String = "") {
            if (context is BaseActivity<*>) {
                val bundle = Bundle()
                bundle.putString("intent_id", videoId)
                bundle.putString("intent_recommend_id", recommend_id)
                bundle.putString("intent_recommend_type", recommend_type)
                startActByAuth(context, VideoTopicDetailActivity::class.java, bundle)
            }
        }
    }
}
