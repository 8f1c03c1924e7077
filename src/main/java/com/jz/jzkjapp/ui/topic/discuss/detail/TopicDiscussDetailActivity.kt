/*
 * Shows a red-versus-blue debate topic: its header, an optional linked video, the user's vote
 * state and three comment lists (all, red, blue) in a pager bound to a tab bar. initViewAndData
 * reads the intent extras, logs a page mark, wires listeners and asks the presenter for the
 * detail, which comes back through getDetailSuccess. That callback stores the bean and termId that
 * the share, video and note listeners rely on. Voting runs from choiceDiscussPosition to
 * choiceSuccess, then through an animation dialog to showVoteData. Posting runs from the input
 * dialog through the picture upload and submitComment to submitCommentSuccess, which refreshes
 * every list.
 */
package com.jz.jzkjapp.ui.topic.discuss.detail

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.extension.startActByAuth
import com.jz.jzkjapp.model.ChoiceDiscussPositionBean
import com.jz.jzkjapp.model.ShareDetailBean
import com.jz.jzkjapp.model.TopicDiscussDetailBean
import com.jz.jzkjapp.model.UpLoadResultBean
import com.jz.jzkjapp.model.UserMainInfoBean
import com.jz.jzkjapp.ui.topic.discuss.list.TopicDiscussListFragment
import com.jz.jzkjapp.ui.topic.video.detail.VideoTopicDetailActivity
import com.jz.jzkjapp.utils.DataMarkManager
import com.jz.jzkjapp.utils.UpLoadPhotoUtil
import com.jz.jzkjapp.widget.dialog.ActivityShareDialog
import com.jz.jzkjapp.widget.dialog.InputDialog
import com.jz.jzkjapp.widget.dialog.SVGAShowDialog
import com.jz.jzkjapp.widget.view.BattleVoteView
import com.jz.jzkjapp.widget.view.CommonTopTab
import com.jz.jzkjapp.widget.view.CommonViewpager
import com.melrenia.des.extension.load
import com.melrenia.des.extension.loadCircle
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.toJson
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewShow
import com.melrenia.des.extension.viewVisible

class TopicDiscussDetailActivity : BaseActivity<TopicDiscussDetailPresenter>(), TopicDiscussDetailView {

    override fun getLayout() = R.layout.activity_topic_discuss_detail

    override fun loadPresenter() = TopicDiscussDetailPresenter(this)

    /**
     * Taken from the "intent_topic_id" extra and sent with every vote and comment request; it is
     * an empty string when the extra is missing.
     */
    var topicId = ""

    /**
     * Stays empty until getDetailSuccess sets it; the note listener needs a loaded bean, so by
     * then it holds the bean's term_id.
     */
    var termId = ""

    /**
     * Null until the detail arrives; the share, video and note listeners check it, so taps before
     * loading do nothing.
     */
    private var bean: TopicDiscussDetailBean? = null

    override fun initViewAndData() {
        setNavBarTitle("话题")
        navigationBar.setRightBtnIcon(R.mipmap.icon_nav_share)
        navigationBar.setNavBarRightBtnListener {
            bean?.let {
                val dialog =  ActivityShareDialog.newInstance()
                val data = ShareDetailBean().apply {
                    setName(it.share_title)
                    setDes(it.share_desc)
                    setLogo(it.share_logo)
                    setLink(it.share_link)
                }
                dialog.shareLinkWithoutCopyBean = data
                dialog.show(supportFragmentManager)
            }
        }
        topicId = intent.getStringExtra("intent_topic_id")?:""
        // Logs the page view with the recommend extras, each defaulting to an empty string when
        // absent.
        DataMarkManager.lamaPageMark(topic_id = topicId, recommend_id = intent.getStringExtra("intent_recommend_id")?:"", recommend_type = intent.getStringExtra("intent_recommend_type")?:"", page_code = "1818")
        initListener()
        // Listeners are wired first; the response lands in getDetailSuccess or failure.
        mPresenter.getTopicDiscussDetail(topicId)
    }

    private fun initListener() {
        // The bottom bar and the header each have a red and a blue button; red sends true and blue
        // sends false, and the result arrives in choiceSuccess.
        findViewById<TextView>(R.id.tv_topic_discuss_detail_bottom_vote_red).onClick {
            mPresenter.choiceDiscussPosition(topicId,true)
        }
        findViewById<TextView>(R.id.tv_topic_discuss_detail_vote_red).onClick {
            mPresenter.choiceDiscussPosition(topicId,true)
        }
        findViewById<TextView>(R.id.tv_topic_discuss_detail_bottom_vote_blue).onClick {
            mPresenter.choiceDiscussPosition(topicId,false)
        }
        findViewById<TextView>(R.id.tv_topic_discuss_detail_vote_blue).onClick {
            mPresenter.choiceDiscussPosition(topicId,false)
        }
        // The disabled button marks the active sort; true selects hot ordering and is pushed to
        // all three fragments so every tab uses the same order.
        findViewById<TextView>(R.id.tv_topic_discuss_detail_comment_hot).onClick {
            findViewById<TextView>(R.id.tv_topic_discuss_detail_comment_hot).isEnabled = false
            findViewById<TextView>(R.id.tv_topic_discuss_detail_comment_time).isEnabled = true

            fragments.forEach {
                it.setOrderBy(true)
            }
        }
        findViewById<TextView>(R.id.tv_topic_discuss_detail_comment_time).onClick {
            findViewById<TextView>(R.id.tv_topic_discuss_detail_comment_hot).isEnabled = true
            findViewById<TextView>(R.id.tv_topic_discuss_detail_comment_time).isEnabled = false

            fragments.forEach {
                it.setOrderBy(false)
            }
        }
        // Opens the video page only when the topic has a video; getDetailSuccess also hides the
        // card when it has none.
        findViewById<ConstraintLayout>(R.id.cl_topic_discuss_detail_video).onClick {
            bean?.let {
                if (it.video != null) {
                    VideoTopicDetailActivity.start(this, it.video!!.id.toString())
                }
            }
        }
        findViewById<TextView>(R.id.tv_topic_discuss_detail_add_note).onClick {
            bean?.let {
                // Position 0 means no side has been chosen yet, so posting is blocked until the
                // user votes.
                if (it.position == 0) {
                    showToast("请选择红队或蓝队！")
                    return@onClick
                }
                InputDialog.newInstance().apply {
                    title = "发表观点"
                    hint = "发表观点，有机会赢大奖"
                    isShowPicsList = true
                    style = 1
                    setCallBack(object : InputDialog.CallBack {
                        override fun onSend(inputContent: String, pics: List<String>) {
                            // Empty text is rejected, but an empty picture list is allowed and
                            // still goes through uploads.
                            if (inputContent.isEmpty()) {
                                showToast("请输入笔记内容")
                                return
                            }

                            // The loading dialog is dismissed on upload failure here, or later in
                            // submitCommentSuccess.
                            showLoadingDialog(false)
                            mPresenter.uploads(pics, object : UpLoadPhotoUtil.OnUploadListListener {
                                override fun uploadSuccess(results: MutableList<UpLoadResultBean>) {
                                    // The uploaded file paths are serialized with toJson and sent
                                    // as the pictures argument along with the text.
                                    mPresenter.submitComment(topicId, termId, inputContent, results.map { it.file_path }.toJson())
                                }
                                override fun uploadFailure(msg: String?) {
                                    dismissLoadingDialog()
                                    showToast("上传图片失败!")
                                }
                            })
                        }
                    })
                    show(supportFragmentManager)
                }
            }
        }
    }

    /**
     * Holds the three list fragments; list index 0, 1 and 2 lines up with the tab labels all, red
     * and blue.
     */
    private val fragments = mutableListOf<TopicDiscussListFragment>()

    private fun initDiscussComment(topicId: String, termId: String) {
        findViewById<CommonTopTab>(R.id.tab_topic_discuss_detail_comment).setTabIsAdjustMode(false)
        findViewById<CommonTopTab>(R.id.tab_topic_discuss_detail_comment).setTextSize(18f)
        findViewById<CommonTopTab>(R.id.tab_topic_discuss_detail_comment).setData(listOf("全部", "红队", "蓝队"))
        // getDetailSuccess calls this on every detail response, and this guard keeps a second set
        // of fragments from being created.
        if (fragments.isEmpty()) {
            // The last argument selects the list: 0 for all comments, 1 for red, 2 for blue,
            // matching the tab order.
            fragments.add(TopicDiscussListFragment.newInstance(topicId, termId, 0))
            fragments.add(TopicDiscussListFragment.newInstance(topicId, termId, 1))
            fragments.add(TopicDiscussListFragment.newInstance(topicId, termId, 2))
        }
        findViewById<CommonViewpager>(R.id.vp_topic_discuss_detail_comment).addPages(fragments)
        findViewById<CommonViewpager>(R.id.vp_topic_discuss_detail_comment).update()

        // Bound after the pages are added, so the tab bar and the pager have the same three
        // entries.
        findViewById<CommonTopTab>(R.id.tab_topic_discuss_detail_comment)
            .bindViewpager(findViewById<CommonViewpager>(R.id.vp_topic_discuss_detail_comment))
    }

    @SuppressLint("SetTextI18n")
    override fun getDetailSuccess(bean: TopicDiscussDetailBean) {

        this.bean = bean
        // Kept as a string for submitComment.
        this.termId = bean.term_id.toString()

        findViewById<TextView>(R.id.tv_topic_discuss_detail_number).text = bean.read_count_text ?: ""
        findViewById<TextView>(R.id.tv_topic_discuss_detail_title).text = "#${bean.name}#"
        findViewById<TextView>(R.id.tv_topic_discuss_detail_desc).text = bean.desc ?: ""

        findViewById<TextView>(R.id.tv_topic_discuss_detail_red_view).text = bean.red_view ?: ""
        findViewById<TextView>(R.id.tv_topic_discuss_detail_red_view_desc).text = bean.red_view_desc ?: ""
        findViewById<TextView>(R.id.tv_topic_discuss_detail_blue_view).text = bean.blue_view ?: ""
        findViewById<TextView>(R.id.tv_topic_discuss_detail_blue_view_desc).text = bean.blue_view_desc ?: ""

        // Uses the id from the response rather than the topicId from the intent.
        initDiscussComment(bean.id.toString(), bean.term_id.toString())
        fragments.forEach {
            // Each fragment gets the share background and topic name, with empty strings as
            // fallbacks.
            it.setShareInfo(bean.share_img_bg ?: "", bean.name ?: "")
        }

        findViewById<ConstraintLayout>(R.id.cl_topic_discuss_detail_video).viewShow(bean.video != null)
        if(bean.video != null) {
            val video = bean.video!!
            // Uses the first cover's url, or an empty string when the cover list is empty.
            findViewById<ImageView>(R.id.iv_topic_discuss_detail_video_cover).load(video.cover.firstOrNull()?.url ?: "", 6)
            findViewById<TextView>(R.id.tv_topic_discuss_detail_video_title).text = video.name ?: ""
            findViewById<TextView>(R.id.tv_topic_discuss_detail_video_desc).text = video.read_count_text + "人已看"
        }

        // Seeds the counts so showVoteData has values; choiceSuccess overwrites them with the
        // server's numbers after a vote.
        redCount = bean.red_count
        blueCount = bean.blue_count

        // Position 1 shows the red tag with the view enabled; any other nonzero value shows the
        // blue tag with it disabled.
        findViewById<TextView>(R.id.tv_topic_discuss_detail_bottom_tag).viewShow(bean.position != 0)
        findViewById<TextView>(R.id.tv_topic_discuss_detail_bottom_tag).isEnabled = bean.position == 1
        findViewById<TextView>(R.id.tv_topic_discuss_detail_bottom_tag).text = (if (bean.position == 1) "红队" else "蓝队")
        findViewById<TextView>(R.id.tv_topic_discuss_detail_vote_red).viewShow(bean.position == 0)
        findViewById<TextView>(R.id.tv_topic_discuss_detail_vote_blue).viewShow(bean.position == 0)
        findViewById<BattleVoteView>(R.id.view_topic_discuss_detail_vote).viewShow(bean.position != 0)
        if (bean.position != 0) {
            // The bar gets the red share of all votes, e.g. 30 red and 10 blue give 30/40 = 0.75.
            findViewById<BattleVoteView>(R.id.view_topic_discuss_detail_vote).setData(bean.red_count.toFloat() / (bean.red_count + bean.blue_count))
        }

        // The bottom vote bar appears only while no side is chosen.
        findViewById<LinearLayout>(R.id.ll_topic_discuss_detail_bottom_vote_root).viewShow(bean.position == 0)

        findViewById<TextView>(R.id.tv_topic_discuss_detail_add_note).text = if(bean.position == 0) "请选择红队或蓝队" else "发表观点，有机会赢大奖"

        // Shows the signed-in user's avatar from the local cache, or loads an empty url when none
        // is stored.
        findViewById<ImageView>(R.id.iv_topic_discuss_detail_logo).loadCircle(LocalBeanInfo.getUserMainInfo()?.user_info?.avatarurl ?: "")
    }

    override fun failure(msg: String) {
        showToast(msg)
    }

    private var redCount = 0
    private var blueCount = 0
    /**
     * Only stores the counts and starts the animation; the vote UI changes when the animation
     * finishes.
     */
    override fun choiceSuccess(isChoiceRed: Boolean, bean: ChoiceDiscussPositionBean) {
        redCount = bean.red_count
        blueCount = bean.blue_count

        showBattleAnim(isChoiceRed)
    }

    override fun submitCommentSuccess() {
        // The toast and dismissal close the loading dialog opened in onSend, and all three lists
        // reload so the new comment can show in its tab.
        showToast("发表成功")
        dismissLoadingDialog()
        fragments.forEach {
            it.refreshList()
        }
    }

    private fun showBattleAnim(isChoiceRed: Boolean) {
        SVGAShowDialog.newInstance().run {
            // showVoteData runs only after the dialog reports that it has finished.
            onFinishCallback = {
                showVoteData(isChoiceRed)
            }

            show(supportFragmentManager)
        }
    }

    private fun showVoteData(isChoiceRed: Boolean) {
        // position: 1 = red team, 2 = blue team
        bean?.position = if(isChoiceRed) 1 else 2

        findViewById<TextView>(R.id.tv_topic_discuss_detail_bottom_tag).viewVisible()
        findViewById<TextView>(R.id.tv_topic_discuss_detail_bottom_tag).isEnabled = isChoiceRed
        findViewById<TextView>(R.id.tv_topic_discuss_detail_bottom_tag).text = (if (isChoiceRed) "红队" else "蓝队")
        findViewById<TextView>(R.id.tv_topic_discuss_detail_vote_red).viewGone()
        findViewById<TextView>(R.id.tv_topic_discuss_detail_vote_blue).viewGone()
        findViewById<LinearLayout>(R.id.ll_topic_discuss_detail_bottom_vote_root).viewGone()

        findViewById<BattleVoteView>(R.id.view_topic_discuss_detail_vote).viewVisible()
        // Animates to the counts from choiceSuccess, e.g. 31 red and 10 blue give 31/41, about
        // 0.756.
        findViewById<BattleVoteView>(R.id.view_topic_discuss_detail_vote).setDataWithAnim(redCount.toFloat() / (redCount + blueCount))

        findViewById<TextView>(R.id.tv_topic_discuss_detail_add_note).text = "发表观点，有机会赢大奖"
    }

    /**
     * Rewrites the red and blue tab labels with counts, e.g. 12 and 5 give "红队(12)" and "蓝队(5)";
     * the "全部" label gets no count.
     */
    fun refreshDiscussCommentTab(redCount: Int, blueCount: Int) {
        findViewById<CommonTopTab>(R.id.tab_topic_discuss_detail_comment).setData(listOf("全部", "红队($redCount)", "蓝队($blueCount)"))
    }

    companion object {
        /**
         * Does nothing unless the context is a BaseActivity; the bundle keys match those read in
         * initViewAndData.
         */
        fun start(context: Context?, topicId: String, recommend_id: String = "", recommend_type: String = "") {
            (context as? BaseActivity<*>)?.startActByAuth(TopicDiscussDetailActivity::class.java, Bundle().apply {
                putString("intent_topic_id", topicId)
                putString("intent_recommend_id", recommend_id)
                putString("intent_recommend_type", recommend_type)
            })
        }
    }

}
