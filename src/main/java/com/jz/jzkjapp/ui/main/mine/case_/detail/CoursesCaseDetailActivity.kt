/*
 * Shows one course case: a web view with its HTML body, like and collect toggles, a row of liker
 * avatars and a paged comment list. Setup hands the case, product and source IDs to the presenter
 * and starts the detail and first-page comment requests. The presenter answers through the view
 * callbacks below, which fill the UI or roll back a toggle that the server rejected. Like and
 * collect taps update the checkbox count at once, disable the box until the reply comes back, and
 * send an analytics event. The stay-time event is sent when the screen finishes.
 */
package com.jz.jzkjapp.ui.main.mine.case_.detail

import android.content.Context
import android.os.Bundle
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.common.sensors.SensorsAnalyticsEvent
import com.jz.jzkjapp.extension.initCommonSetting
import com.jz.jzkjapp.extension.loadH5Text
import com.jz.jzkjapp.extension.startAct
import com.jz.jzkjapp.extension.toJZInt
import com.jz.jzkjapp.model.CaseCommentListBean
import com.jz.jzkjapp.model.CaseDetailBean
import com.jz.jzkjapp.model.CoursesCaseShareBean
import com.jz.jzkjapp.ui.adapter.CaseCommentAdapter
import com.jz.jzkjapp.utils.BitmapUtil
import com.jz.jzkjapp.utils.RegExUtil
import com.jz.jzkjapp.widget.dialog.CoursesCaseDetailDialog
import com.jz.jzkjapp.widget.dialog.common.CommentInputDialog
import com.jz.jzkjapp.widget.dialog.share.ShareDialog
import com.jz.jzkjapp.widget.view.CoursesCaseLikeLayout
import com.jz.jzkjapp.widget.view.EmptyView
import com.jz.jzkjapp.widget.view.RefreshLayout
import com.jz.jzkjapp.widget.view.VipAvatarView
import com.jz.jzkjapp.widget.view.shape.ShapeLinearLayout
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.melrenia.des.extension.onClick
import com.melrenia.des.views.FixWebView
import org.json.JSONObject

class CoursesCaseDetailActivity : BaseActivity<CoursesCaseDetailPresenter>(), CoursesCaseDetailView {
    companion object {
        /**
         * Does nothing when context is null. Null IDs become empty strings, and from defaults to
         * -1, the same default initViewAndData reads back.
         */
        fun start(context: Context?, id: String? = "", productId: String? = "", from: Int = -1) {
            if (context != null) {
                val bundle = Bundle()
                bundle.putString("intent_id", id ?: "")
                bundle.putString("intent_product_id", productId ?: "")
                bundle.putInt("intent_from", from)
                context.startAct(CoursesCaseDetailActivity::class.java, bundle)
            }
        }
    }

    private var mTotalCommentCount = 0//总评论数量
    private var mStartTime = 0L //开始加载的时间
    private var mData: CaseDetailBean? = null //详情详情
    private var mCaseId = ""
    /**
     * 1-based comment page that was last requested. Load-more raises it, and getCommentListSuccess
     * compares it with 1 to choose between replacing and appending.
     */
    private var page = 1

    override fun getLayout(): Int {
        return R.layout.activity_courses_case_detail
    }

    override fun loadPresenter(): CoursesCaseDetailPresenter {
        return CoursesCaseDetailPresenter(this)
    }

    /**
     * Listeners and the adapter must be set up before the two requests go out, so that the replies
     * find the views ready. The stay-time clock starts only after the requests are sent.
     */
    override fun initViewAndData() {
        initBar()
        mCaseId = intent.getStringExtra("intent_id") ?: ""
        mPresenter.setCaseId(mCaseId, intent.getStringExtra("intent_product_id") ?: "", intent.getIntExtra("intent_from", -1))
        initListener()
        getWebViewContent().initCommonSetting()
        getInputAvatar().isMe()
        //评论列表
        getCommentList().adapter = CaseCommentAdapter().apply {

            setEmptyView(EmptyView(this@CoursesCaseDetailActivity).apply {
                setEmptyType(EmptyView.EmptyType.EMPTY_DATA)
                setMsg("暂无评论，请说点什么吧~")
            })
        }
        //请求接口
        mPresenter.getDetail()
        mPresenter.getCommentList(page) //获取评论列表
        //统计
        mStartTime = System.currentTimeMillis()
    }


    private fun initListener() {
        getInputLayout().onClick {
            CommentInputDialog.newInstance().apply {
                maxInputLength = 1000
                isShowPicsList = false
                showAnonymous = false
                hint = "说点什么吧~"
                setCallBack(object : CommentInputDialog.CallBack {
                    override fun onSend(inputContent: String, pics: List<String>, anonymous: String) {
                        mPresenter.submitComment(inputContent)
                    }

                })
            }.show(supportFragmentManager)
        }
        // The page is raised before its reply arrives, so getCommentListSuccess sees the new page
        // number and appends the results.
        getRefreshLayout().setOnLoadMoreListener {
            page += 1
            mPresenter.getCommentList(page) //获取评论列表
        }
        // Keeps the visible count in step with the check state. For example, "5" becomes "6" when
        // checked, and "1" or a non-numeric label falls back to the placeholder when unchecked.
        // The listener also fires on programmatic changes, so the reverts in likeFailure undo the
        // count by themselves.
        getLikeCb().setOnCheckedChangeListener { buttonView, isChecked ->
            val text = getLikeCb().text.toString()
            if (isChecked) {
                if (RegExUtil.isNum(text)) {
                    getLikeCb().text = (text.toJZInt() + 1).toString()
                } else {
                    getLikeCb().text = "1"
                }
            } else {
                // Values of 1 or less go back to the placeholder label instead of showing 0.
                if (RegExUtil.isNum(text) && text.toJZInt() > 1) {
                    getLikeCb().text = (text.toJZInt() - 1).toString()
                } else {
                    getLikeCb().text = "点赞"
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
        }

        // By the time this runs, the tap has already flipped isChecked, so the new state is what
        // gets tracked and sent. The box stays disabled until likeSuccess or likeFailure enables
        // it again, which blocks a second request while one is in flight.
        getLikeCb().onClick {
            getLikeCb().isEnabled = false
            statisticLike(getLikeCb().isChecked)
            mPresenter.submitLike(getLikeCb().isChecked)
        }
        // Same counting rules as the like box, applied to the collect count.
        getCollectCb().setOnCheckedChangeListener { buttonView, isChecked ->
            val text = getCollectCb().text.toString()
            if (isChecked) {
                if (RegExUtil.isNum(text)) {
                    getCollectCb().text = (text.toJZInt() + 1).toString()
                } else {
                    getCollectCb().text = "1"
                }
            } else {
                if (RegExUtil.isNum(text) && text.toJZInt() > 1) {
                    getCollectCb().text = (text.toJZInt() - 1).toString()
                } else {
                    getCollectCb().text = "收藏"
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
        }
        // Same flow as the like tap: disable, track and submit the new state, then re-enable in
        // collectSuccess or collectFailure.
        getCollectCb().onClick {
            getCollectCb().isEnabled = false
            statisticCollection(getCollectCb().isChecked)
            mPresenter.submitCollect(getCollectCb().isChecked)
        }
    }

    private fun initBar() {
        setNavBarTitle("")
        navigationBar.setRightBtnIcon(R.mipmap.icon_study_plan_share)
        navigationBar.setNavBarRightBtnListener {
            // The share button does nothing until the detail has loaded. The poster image is taken
            // from the web view at the moment of the tap, so it shows whatever has rendered so
            // far.
            mData?.let {
                CoursesCaseDetailDialog.newInstance().apply {
                    shareTypeListener = object : ShareDialog.ShareDialogTypeEventListener {
                        override fun onShareWeiXing() {
                            statisticShare("微信好友")
                        }

                        override fun onShareTrend() {
                            statisticShare("朋友圈")

                        }

                        override fun onSavePostCard() {
                            statisticShare("生成图片")

                        }

                        override fun onCopyLink() {
                            statisticShare("复制链接")

                        }
                    }
                    // Tracks the actions taken after the poster image is generated, kept apart
                    // from the plain link-share channels above.
                    caseShareTypeListener = object : ShareDialog.ShareDialogTypeEventListener {
                        override fun onShareWeiXing() {
                            statisticShare("生成图片分享给微信好友")

                        }

                        override fun onSavePostCard() {
                            statisticShare("生成图片保存图片到本地")

                        }

                        override fun onShareTrend() {
                            statisticShare("生成图片分享到朋友圈")

                        }

                    }
                }.setShareType(ShareDialog.LINK_TYPE, CoursesCaseShareBean(BitmapUtil.createBitmapFromView(getWebViewContent()), it.share_qr ?: ""))
                    .setShareLink(it.title ?: "", it.share_content ?: "", it.share_link ?: "").show(supportFragmentManager)
            }
        }
    }


    /**
     * Stores the bean for sharing and analytics. The check state is set before the label on
     * purpose, because setting it fires the counting listener, and the server count written right
     * after replaces that listener's adjusted text.
     */
    override fun getDetailSuccess(bean: CaseDetailBean) {
        mData = bean
        //基本信息
        setNavBarTitle(bean.title)
        getWebViewContent().loadH5Text(this, getMatchHtml(bean.content))
        getLikeCb().isChecked = bean.is_like == 1
        getLikeCb().text = if (bean.add_like_num > 0) {
            bean.add_like_num.toString()
        } else {
            "点赞"
        }
        getCollectCb().isChecked = bean.is_collection == 1
        getCollectCb().text = if (bean.collection_num > 0) {
            bean.collection_num.toString()
        } else {
            "收藏"
        }

        //用户点赞数据
        getLikeLayout().addData(bean.like_img)
    }


    override fun failure(msg: String?) {
        showToast(msg)
    }

    /**
     * The avatar change is posted to the layout's message queue instead of being made immediately.
     */
    override fun likeSuccess(isLike: Boolean) {
        getLikeCb().isEnabled = true
        getLikeLayout().post {
            if (isLike) {
                //添加自己头像
                getLikeLayout().addDataOfMe()
            } else {
                //移除自己头像
                getLikeLayout().removeMe()
            }
        }
    }

    override fun collectSuccess() {
        getCollectCb().isEnabled = true
    }


    /**
     * Flipping isChecked back makes the listener restore the previous count. After the flip, a
     * checked box means the failed request was an un-like, so the message names a failed
     * cancellation.
     */
    override fun likeFailure(msg: String?) {
        getLikeCb().isEnabled = true
        getLikeCb().isChecked = !getLikeCb().isChecked
        showToast((if (getLikeCb().isChecked) "取消" else "") + "点赞失败")

    }


    override fun collectFailure(msg: String?) {
        getCollectCb().isEnabled = true
        getCollectCb().isChecked = !getCollectCb().isChecked
        showToast((if (getCollectCb().isChecked) "取消" else "") + "收藏失败")

    }


    /**
     * The new comment goes at the top, and the local total goes up by one without reloading the
     * list. The next page reply overwrites this total with the server value.
     */
    override fun commentSuccess(bean: CaseCommentListBean.ListBean) {
        (getCommentList().adapter as CaseCommentAdapter).addData(0, bean)
        mTotalCommentCount++
        getTvCommentTitle().text = "精彩评论 $mTotalCommentCount"
        showToast("评论成功")
    }

    override fun commentFailure(msg: String?) {
        showToast("评论失败")
    }

    /**
     * The header always shows the server total. Page 1 replaces the list and later pages append to
     * it. Load-more stays on while pages remain: page 2 of lastPage 3 keeps it on, and page 3
     * turns it off.
     */
    override fun getCommentListSuccess(bean: CaseCommentListBean) {
        mTotalCommentCount = bean.total
        getTvCommentTitle().text = "精彩评论 ${bean.total}"
        if (page == 1) {
            (getCommentList().adapter as CaseCommentAdapter).setList(bean.list)
        } else {
            (getCommentList().adapter as CaseCommentAdapter).addData(bean.list)
        }
        getRefreshLayout().finishLoadMore()
        getRefreshLayout().setEnableLoadMore(page < bean.lastPage)
    }


    /**
     * The like layout is cleared and the stay time recorded before super.finish, while mData and
     * the views are still available.
     */
    override fun finish() {
        getLikeLayout().clear()
        statisticStayTime()
        super.finish()
    }

    /**
     * 统计停留时间
     */
    private fun statisticStayTime() {
        // No event is sent if the detail never loaded. Time is counted in whole seconds: 65400 ms
        // since setup is sent as "65".
        mData?.let {
            val jsonObj = getStatisticCommonJsonObj(it)
            jsonObj.put("length_stay", ((System.currentTimeMillis() - mStartTime) / 1000).toString())
            SensorsAnalyticsEvent.track("Case_staytime", jsonObj)

        }
    }

    /**
     * 统计点赞
     */
    private fun statisticLike(isLike: Boolean) {
        // The state text reflects the new check state handed in by the click handler.
        mData?.let {
            val jsonObj = getStatisticCommonJsonObj(it)
            jsonObj.put("state", if (isLike) "点赞" else "取消点赞")
            SensorsAnalyticsEvent.track("Like_case", jsonObj)

        }
    }

    /**
     * 统计收藏
     */
    private fun statisticCollection(isCollect: Boolean) {
        mData?.let {
            val jsonObj = getStatisticCommonJsonObj(it)
            jsonObj.put("state", if (isCollect) "收藏" else "取消收藏")
            SensorsAnalyticsEvent.track("Case_collection", jsonObj)

        }
    }

    /**
     * 统计分享
     */
    internal fun statisticShare(channel: String) {
        // The channel label comes from the share dialog's callbacks in initBar. This is internal
        // rather than private.
        mData?.let {
            val jsonObj = getStatisticCommonJsonObj(it)
            jsonObj.put("Sharing_channels", channel)
            SensorsAnalyticsEvent.track("Case_sharing", jsonObj)

        }

    }

    /**
     * 统计公用参数
     */
    private fun getStatisticCommonJsonObj(bean: CaseDetailBean): JSONObject {
        //用户信息
        val jsonObj = JSONObject()
        // User ID and nickname are added only when locally stored user info and its user_info are
        // both present. The case fields below are always added.
        LocalBeanInfo.getUserMainInfo()?.let {
            it.user_info?.let { user ->
                jsonObj.put("u_id", user.user_id)
                jsonObj.put("nickname", user.nickname)
            }
        }

        jsonObj.put("product_id", bean.product_id)
        jsonObj.put("product_name", bean.product_name)
        jsonObj.put("CaseLibrary_id", bean.library_id)
        jsonObj.put("CaseBase_name", bean.library_name)
        jsonObj.put("Case_id", bean.id)
        jsonObj.put("Case_title", bean.title)
        return jsonObj
    }


    /**
     * Wraps the case body in a page whose viewport matches the device width and turns off zoom,
     * and whose style caps images and videos at full width, so that wide media does not overflow.
     */
    private fun getMatchHtml(h5: String) =
        "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}video{max-width: 100%; width:auto; height:auto;}</style></head><body>" +
                h5 +
                "</body></html>"

    // 页面控件
    private fun getWebViewContent(): FixWebView = findViewById(R.id.web_courses_case_detail_content)

    /**
     * The views are looked up again on each call, so every getter stays valid and there is no
     * cached reference to keep in step.
     */
    private fun getInputAvatar(): VipAvatarView = findViewById(R.id.iv_courses_case_detail_input_avatar)

    private fun getCommentList(): RecyclerView = findViewById(R.id.rlv_courses_case_detail_comment)

    private fun getInputLayout(): ShapeLinearLayout = findViewById(R.id.sll_courses_case_detail_input)

    /**
     * Provides the load-more callback and the finish and enable calls used by the comment paging.
     */
    private fun getRefreshLayout(): RefreshLayout = findViewById(R.id.refresh_courses_case_detail)

    private fun getLikeCb(): CheckBox = findViewById(R.id.cb_courses_case_detail_like)

    private fun getCollectCb(): CheckBox = findViewById(R.id.cb_courses_case_detail_collect)

    /**
     * Holds the liker avatars; likeSuccess adds or removes the current user's avatar, and finish
     * clears it.
     */
    private fun getLikeLayout(): CoursesCaseLikeLayout = findViewById(R.id.like_view_courses_case)

    private fun getTvCommentTitle(): TextView = findViewById(R.id.tv_courses_case_detail_comment_title)


}
