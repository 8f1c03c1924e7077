/*
 * Shows one question with a single answer and a paged list of comments under it, and lets the user
 * like, comment on and reply to that answer. initViewAndData reads the question and answer ids
 * from the launch intent and asks the presenter for the detail. getListSuccess fills in the
 * question and answer views and then requests comment page one, and getCommentList rebuilds the
 * header and footer on page one and appends any later page. pageNo is shared by load-more, failure
 * rollback and every successful submission, which resets it to 1 and reloads. A sticky RxBus login
 * event re-binds the header view until onDestroy unregisters it, and the app-bar offset switches
 * the toolbar between its transparent and white states.
 */
package com.jz.jzkjapp.ui.main.community.interlocution

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.blankj.rxbus.RxBus
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.ktx.statusBarHeight
import com.hjq.toast.ToastUtils
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.extension.startAct
import com.jz.jzkjapp.model.MessageEvent
import com.jz.jzkjapp.model.MessageTAG
import com.jz.jzkjapp.ui.main.community.interlocution.adapter.QaAnswerDetailAdapter
import com.jz.jzkjapp.ui.main.community.interlocution.beans.CommentData
import com.jz.jzkjapp.ui.main.community.interlocution.beans.QAComment
import com.jz.jzkjapp.ui.main.community.interlocution.beans.QAnswer
import com.jz.jzkjapp.ui.main.community.interlocution.beans.QuestionDetailData
import com.jz.jzkjapp.ui.main.community.publish.PublishActivity
import com.jz.jzkjapp.widget.dialog.common.CommentInputDialog
import com.jz.jzkjapp.widget.view.EmptyView
import com.jz.jzkjapp.widget.view.VipAvatarView
import com.jz.jzkjapp.widget.view.page.utils.gone
import com.jz.jzkjapp.widget.view.page.utils.setMargin
import com.jz.jzkjapp.widget.view.page.utils.visible
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.melrenia.des.extension.addDivider
import com.melrenia.des.extension.formatNum
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.viewShow
import com.melrenia.des.utils.LogUtil
import kotlinx.android.synthetic.main.activity_question_detial_activity.*

class QuestionDetailActivity : BaseActivity<QuestionDetailActivityPresenter>(),
    QuestionDetailActivityView {

    private var questionTitle: String? = null
    // Answer id taken from the intent; used for the detail request, every comment-page request and
    // as the target of top-level comments.
    lateinit var ansID: String
    private lateinit var qaID: String
    var pageNo = 1
    // Tracks whether the white toolbar is currently shown, so the offset listener only acts when
    // the collapsed state actually changes.
    var needShowToolBar = false //默认隐藏状态栏
    // Set only in getListSuccess when the response has an answer, so the answer-like handler and
    // the picture binding rely on that having run first.
    private lateinit var answerBean: QAnswer   //回答实体类
    private lateinit var avatarUrl: String //头像
    private val detailAdapter: QaAnswerDetailAdapter = QaAnswerDetailAdapter(mutableListOf())

    override fun getLayout(): Int = R.layout.activity_question_detial_activity
    override fun loadPresenter(): QuestionDetailActivityPresenter =
        QuestionDetailActivityPresenter(this)

    override fun initViewAndData() {
        // The ids must be read before loadData, because qaID and ansID are lateinit and the detail
        // request reads them.
        getTransData()
        showLoadingPage()
        initView()
        loadData()
        registerRxbus()
    }

    private fun registerRxbus() {
        // Sticky subscription, so a login event posted before this screen subscribed is still
        // delivered; it re-binds the header, which is a no-op while no comment page has built one.
        RxBus.getDefault().subscribeSticky(this, object : RxBus.Callback<MessageEvent?>() {
            override fun onEvent(msg: MessageEvent?) {
                msg?.run {
                    when (this.tag) {
                        MessageTAG.LOGIN -> {
                            initHeadView(headView)
                        }
                        else -> {
                        }
                    }
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starts with the transparent status bar; initBar later switches it to white once the app
        // bar collapses.
        initBarColor(0)
    }

    private fun initView() {
        initBar()
        initListener()
        recycle_qa_detail.addDivider(R.color.color_f0f0f0, false)
        //快速回复 点赞
        detailAdapter.addChildClickViewIds(R.id.qa_comment_praise_num, R.id.qa_comment_reply_num)
        // Handles the praise and reply buttons inside a comment row; clicks elsewhere on the row
        // reach the item click listener.
        detailAdapter.setOnItemChildClickListener { adapter, view, position ->
            val bean = adapter.getItem(position) as? QAComment
            when (view.id) {
                R.id.qa_comment_praise_num -> {
                    bean?.run {
                        // Called with 0 first and the comment id second, the mirror of the
                        // answer-like call, which passes the answer id first and 0 second.
                        mPresenter.doPraiseOrNot(
                            0,
                            id,
                            success = {
                                if (is_like() == 1) {
                                    if (like_num > 0) {
                                        like_num -= 1
                                        like_num
                                    } else {
                                        like_num = 0
                                        like_num
                                    }
                                    set_like(0)
                                } else {
                                    like_num += 1
                                    like_num
                                    set_like(1)
                                    set_check(true)
                                }
                                adapter.notifyItemChanged(position + detailAdapter.headerLayoutCount)
                            },
                            failed = {
                                showToast(it)
                            })
                    }
                }
                R.id.qa_comment_reply_num -> {
                    bean?.run {
                        // A reply from this button goes to the comment itself, with replyId left
                        // at its default of 0.
                        showCommentRePlyInputDialog(id.toString())
                    }
                }
            }
        }
        //点击评论item
        detailAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position)
            val commentItem = item as? QAComment
            // A null cast result turns into the text "null" here instead of failing.
            CommunityCommentDialog.newInstance(commentItem?.id.toString())
                .show(supportFragmentManager, "commentDialog")
        }
        //点击评论回复的昵称name
        detailAdapter.setNikeClick { nickName: String, commentId: Int, anwserId: Int ->
            showCommentRePlyInputDialog(
                commentId.toString(), anwserId, "回复$nickName"
            )
        }

        recycle_qa_detail.adapter = detailAdapter
        refresh_qa_detail.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page is advanced before the request; getCommentFail steps it back if that
                // page fails.
                pageNo++
                mPresenter.getCommentList(ansID, pageNo)
            }

            // Pull-to-refresh does nothing here; reloading happens only after a submission or
            // through the error layout's button.
            override fun onRefresh(refreshLayout: RefreshLayout) {
            }
        })
    }

    private fun initListener() {
        detail_back_layout.setOnClickListener {
            finish()
        }
        //点赞
        cb_qa_detail_islike.setOnClickListener {
            mPresenter.doPraiseOrNot(
                answerBean.id,
                0,
                success = {
                    if (answerBean.is_like() == 1) {
                        //取消点赞
                        if (answerBean.like_num > 0) {
                            // Same counting as for comments: a liked answer loses one like,
                            // floored at 0, and an unliked answer gains one.
                            answerBean.like_num = answerBean.like_num - 1
                        } else {
                            answerBean.like_num = 0
                        }
                        answerBean.set_like(0)
                    } else {
                        //去点赞
                        answerBean.like_num += 1
                        answerBean.set_like(1)
                        answerBean.set_check(true)
                    }
                    changeLikeStatus(answerBean)
                },
                failed = {
                    showToast(it)
                })
        }
        //回答问题
        qa_detail_btn.onClick {
            // The title may still be null if the detail has not loaded, so an empty string is
            // passed instead.
            PublishActivity.startForAnswer(this@QuestionDetailActivity, qaID, questionTitle ?: "")
        }
        tv_answer_btn.onClick {
            PublishActivity.startForAnswer(this@QuestionDetailActivity, qaID, questionTitle ?: "")
        }
    }

    fun changeLikeStatus(bean: QAnswer) {
        cb_qa_detail_islike.run {
            // A liked answer shows checked only as far as is_check allows; an unliked one is
            // always drawn unchecked, and the count text is refreshed in both cases.
            if (bean.is_like() == 1) {
                cb_qa_detail_islike.setIsChecked(bean.is_check())
            } else {
                cb_qa_detail_islike.setUnChecked()
            }
            setText(bean.like_num.formatNum())
        }
    }

    private fun loadData() {
        mPresenter.getDataList(qaID, ansID)
    }

    private fun getTransData() {
        val launchIntent = intent
        launchIntent?.run {
            // getStringExtra returns null for a missing key, and toString turns that into the text
            // "null" instead of throwing.
            qaID = launchIntent.getStringExtra("intent_id").toString()
            ansID = launchIntent.getStringExtra("intent_ans_id").toString()
        }
    }

    //问答详情
    override fun getListSuccess(bean: QuestionDetailData) {
        detail_error_layout.gone()
        // Comments are requested only after the detail has succeeded, so the comment header is
        // always built after the answer views.
        mPresenter.getCommentList(ansID, pageNo)
        bean.question?.run {
            //跳转路由layout
            if (!TextUtils.isEmpty(this.product_name)) {
                qa_detail_topic_layout.visibility = View.VISIBLE
                val text = "来自课程【${this.product_name}】的问答"
                qa_detail_course_title.text = text
            } else {
                qa_detail_topic_layout.visibility = View.GONE
            }
            //问题标题
            this.title?.run {
                // Kept so the answer-publish screens and the collapsed toolbar can show the title.
                questionTitle = this
                qa_detail_content.text = this
            }
            //回答前缀
            val rewardNum = this.reward_num
            val text = "回答可得${rewardNum}知豆"
            qa_detail_comment_num.text = text
        }
        //答案
        bean.answer?.run {
            // With an answer present the loading page stays up until the first comment page
            // arrives and calls dismissLoadingPage.
            answer_layout.visibility = View.VISIBLE
            answerBean = this
            avatarUrl = this.avatar
            //头像
            iv_answer_head.setVipUserAvatar(avatarUrl, false)
            //设置昵称
            tv_answer_name.text = this.nickname
            //设置回答
            tv_answer_content.text = this.content
            //答案时间
            this.create_time?.run {
                val createAt = "${this}发布"
                answer_create_time.text = createAt
            }
            //评论总数
            val commentTitle = "评论 ${this.reply_num.formatNum()}"
            tv_answer_comment_num.text = commentTitle
            //点赞
            changeLikeStatus(this)
            //图片
            rlv_item_answers_pics?.run {
                // The picture list is cleared before new items are added, so a repeated load
                // replaces the pictures instead of adding to them.
                rlv_item_answers_pics.viewShow(!answerBean.images.isNullOrEmpty())
                this@run.clean()
                this@run.addItems(answerBean.images)
                this@run.update()
            }
        } ?: let {
            // Without an answer the screen shows an empty view whose button opens the
            // answer-publish screen for this question.
            dismissLoadingPage()
            answer_layout.visibility = View.GONE
            //空页面
            detailAdapter.removeEmptyView()
            val emptyView = EmptyView(this)
            emptyView.setEmptyType(EmptyView.EmptyType.QUESTION_NO_ANSWER)
            emptyView.setOnBtnClickListener {
                PublishActivity.startForAnswer(
                    this@QuestionDetailActivity,
                    qaID,
                    questionTitle ?: ""
                )
            }
            detailAdapter.setEmptyView(emptyView)
        }
    }

    //评论
    override fun getCommentList(bean: CommentData) {
        dismissLoadingPage()
        val list = bean.list
        refresh_qa_detail.finishLoadMore()
        // Loading more stays enabled only when a full page of PAGE_SIZE came back; a shorter or
        // empty page is taken as the last one.
        refresh_qa_detail.setEnableLoadMore(!list.isNullOrEmpty() && list.size == QuestionDetailActivityPresenter.PAGE_SIZE)
        if (pageNo == 1) {
            // On page one the header and footer are rebuilt from scratch, so a reload after a
            // submission does not stack duplicate headers or footers.
            detailAdapter.removeAllFooterView()
            detailAdapter.removeAllHeaderView()
            //添加头部评论布局
            val headerView: View = LayoutInflater.from(this@QuestionDetailActivity)
                .inflate(R.layout.question_detial_reply_head, null, false)
            // Stored so the login event can re-bind this same header later.
            this@QuestionDetailActivity.headView = headerView
            initHeadView(headerView)
            detailAdapter.addHeaderView(headerView)
            // When the first page is empty the list is left as it was and only a footer inviting
            // the first comment is added.
            if (!list.isNullOrEmpty()) {
                detailAdapter.data.clear()
                detailAdapter.setList(list)
            } else {
                val footView = LayoutInflater.from(this@QuestionDetailActivity)
                    .inflate(R.layout.question_detial_reply_foot, null, false)
                //更改提示文字
                val textViewTip = footView?.findViewById<TextView>(R.id.tv_qa_foot)
                textViewTip?.text = "快来发表第一个评论吧"
                detailAdapter.removeAllFooterView()
                detailAdapter.addFooterView(footView)
            }
        } else {
            // Later pages are appended to what is already shown and never replace it.
            detailAdapter.addData(bean.list)
        }
    }

    private var headView: View? = null
    private fun initHeadView(headView: View?) {
        headView?.run {
            val me = findViewById<VipAvatarView>(R.id.item_iv_reply_head)
            me?.isMe(false)
            //点击头布局(展开评论框)
            this.onClick {
                // Tapping the header writes a top-level comment aimed at the answer id.
                showCommentInputDialog(commentId = ansID)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        RxBus.getDefault().unregister(this)
    }

    private fun showCommentInputDialog(commentId: String? = null, hint: String? = null) {
        val commentDialog = CommentInputDialog.newInstance()
        commentDialog.apply {
            this.hint = hint ?: "说点什么吧~"
            isShowPicsList = false
            setCallBack(object : CommentInputDialog.CallBack {
                override fun onSend(inputContent: String, pics: List<String>, anonymous: String) {
                    // Empty text is rejected locally and never reaches the presenter.
                    if (inputContent.isEmpty()) {
                        ToastUtils.show("请输入评论内容")
                    } else {
                        // After a successful submission the list goes back to page one, so the new
                        // comment appears through a full reload.
                        mPresenter.submitAnswerQuestion(inputContent, commentId, anonymous, success = {
                            pageNo = 1
                            mPresenter.getCommentList(ansID, pageNo)
                        }, failed ={
                            showToast(it)
                        } )
                    }
                }
            })
        }.show(supportFragmentManager)
    }

    private fun showCommentRePlyInputDialog(
        commentId: String? = null,
        replyId: Int = 0,
        hint: String? = null
    ) {
        val commentDialog = CommentInputDialog.newInstance()
        commentDialog.apply {
            this.hint = hint ?: "说点什么吧~"
            isShowPicsList = false
            setCallBack(object : CommentInputDialog.CallBack {
                override fun onSend(inputContent: String, pics: List<String>, anonymous: String) {
                    if (inputContent.isEmpty()) {
                        ToastUtils.show("请输入评论内容")
                    } else {
                        // Replies go to the comment id, with replyId naming the entry being
                        // answered (0 when replying straight to the comment).
                        mPresenter.submitCommentReply(inputContent, commentId, replyId, success = {
                            pageNo = 1
                            mPresenter.getCommentList(ansID, pageNo)
                        }, failed = {
                            showToast(it)
                        })
                    }
                }
            })
        }.show(supportFragmentManager)
    }

    override fun getFailure(msg: String) {
        dismissLoadingPage()
        showToast(msg)
        // Shows the error layout, whose button repeats the whole detail request rather than only
        // the comment request.
        detail_error_layout.visible()
        detail_error_layout.setOnBtnClickListener {
            loadData()
        }
    }

    override fun getCommentFail(msg: String) {
        dismissLoadingPage()
        // Rolls back the page that load-more advanced, so the next load-more asks for the same
        // page again; page one is never decremented.
        if (pageNo > 1) {
            pageNo--
        }
        refresh_qa_detail.finishLoadMore(false)
        showToast(msg)
    }


    private fun initBar() {
        setSupportActionBar(qa_toolbar)
        // The margin is applied in a post so it runs once the toolbar has been laid out.
        qa_toolbar.post {
            qa_toolbar.setMargin(0, statusBarHeight, 0, 0)
        }
        detail_appbar_layout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, i -> // 隐藏 状态栏
            val isCollapsed = i <= -qa_toolbar_layout.height / 7
            // The flag checks make the listener act only on transitions, not on every offset
            // change.
            if (isCollapsed && !needShowToolBar) {
                initBarColor(1)
                changeToolbarStatus(true)
            } else if (!isCollapsed && needShowToolBar) {
                changeToolbarStatus(false)
            }
        })
    }

    /**
     * 全屏显示与问答
     */
    private fun changeToolbarStatus(isShow: Boolean) {
        // The collapsed state shows a white bar with the question title, a dark back icon and the
        // answer button.
        if (isShow) { //展示状态栏
            tv_qadetail_title.visibility = View.VISIBLE
            tv_qadetail_title.text = questionTitle
            tv_qadetail_title.setTextColor(resources.getColor(R.color.color_333333))
            im_back_icon.setColorFilter(resources.getColor(R.color.black))
            needShowToolBar = true
            tv_answer_btn.visibility = View.VISIBLE
            title_bar_layout.setBackgroundColor(resources.getColor(R.color.white))
        } else { //隐藏状态栏
            // The expanded state returns to the transparent bar and hides the title and the answer
            // button.
            needShowToolBar = false
            initBarColor(0)
            tv_qadetail_title.visibility = View.GONE
            im_back_icon.clearColorFilter()
            tv_qadetail_title.setTextColor(resources.getColor(R.color.white))
            title_bar_layout.setBackgroundColor(Color.TRANSPARENT)
            tv_qadetail_title.text = ""
            tv_answer_btn.visibility = View.GONE
        }
    }

    private fun initBarColor(res: Int) {
        ImmersionBar.with(this, false)
            .statusBarColor(if (res == 0) R.color.transparent else R.color.white)
            .fitsSystemWindows(false)
            .statusBarDarkFont(true)
            .init()
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A successful result from a started screen is only logged; the page is not reloaded here.
        if (resultCode == RESULT_OK) {
            LogUtil.i("刷新页面")
        }
    }

    companion object {
        /**
         * The answer id defaults to an empty string, which getTransData then stores as it is.
         */
        fun start(context: Context, questionId: String, answerId: String = "") {
            context.startAct(
                QuestionDetailActivity::class.java,
                Bundle().also {
                    it.putString("intent_id", questionId)
                    it.putString("intent_ans_id", answerId)
                }
            )
        }

    }


}
