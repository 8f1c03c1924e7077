/*
 * Shows a paged list of community notes for one product in a refreshable list, sends taps to the
 * post detail or the poster's page, and reports each tap as an analytics event. The host sets
 * refresh, load-more, empty view, entrance type and analytics fields before the view is built,
 * because initViewAndData reads them only once and then requests the first page. Presenter results
 * come back through getListSuccess, likeSuccess, submitCommentSuccess and failure. These update
 * the adapter and the page counter that getNoteList also uses. Like and comment counts are changed
 * in place on success instead of being fetched again.
 */
package com.jz.jzkjapp.ui.checkin.center.fragment

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.common.sensors.SensorsAnalyticsBean
import com.jz.jzkjapp.common.sensors.SensorsAnalyticsEvent
import com.jz.jzkjapp.model.CheckInCenterRecommendBookNoteBean
import com.jz.jzkjapp.model.CommunityHandpickRecommendBean
import com.jz.jzkjapp.ui.adapter.CheckInCenterNoteAdapter
import com.jz.jzkjapp.ui.main.community.homepage.TAHomePageActivity
import com.jz.jzkjapp.ui.main.community.topicgroup.topic.detail.CommunityTopicDetailActivity
import com.jz.jzkjapp.widget.dialog.common.CommentInputDialog
import com.jz.jzkjapp.widget.view.EmptyView
import com.jz.jzkjapp.widget.view.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.melrenia.des.extension.addDivider
import org.json.JSONException
import org.json.JSONObject
import java.util.Date

class CheckInCenterNoteFragment :
    BaseFragment<CheckInCenterNotePresenter>(), CheckInCenterNoteView {
    /**
     * Read only in initViewAndData, so calling the setters after the view exists leaves the layout
     * unchanged; load-more is later toggled by addData and getListSuccess from the batch size.
     */
    private var enableRefresh: Boolean = false
    private var enableLoadMore: Boolean = false
    /**
     * Number of the page last requested, with 0 meaning none yet. getNoteList increments it before
     * sending, refresh resets it to 0, and failure steps it back.
     */
    private var page: Int = 0

    var type = TYPE_CHECK_IN_CENTER  //入口类型  0 打卡中心 1vip陪读

    private lateinit var mAdapter: CheckInCenterNoteAdapter
    private var emptyView: EmptyView? = null

    /**
     * Invoked for taps on rows whose view type is not 0, in place of opening a post.
     */
    var checkInCenterNoteMoreItemCallback: (() -> Unit)? = null

    /**
     * Stays null until setCheckInCenterNoteStatisticsData runs, so earlier taps are tracked
     * without module_name and checkin_type.
     */
    private var checkInCenterNoteSensorsAnalyticsBean: SensorsAnalyticsBean? = null

    override fun getLayout(): Int = R.layout.fragment_check_in_center_note

    override fun loadPresenter(): CheckInCenterNotePresenter {
        return CheckInCenterNotePresenter(this)
    }

    override fun initViewAndData() {
        requireView().findViewById<RefreshLayout>(R.id.rl_check_in_center_note).run {
            setEnableRefresh(enableRefresh)
            setEnableLoadMore(enableLoadMore)
        }
        mAdapter = CheckInCenterNoteAdapter().apply {
            this.setEntranceType(type)
            // An empty view is attached only if the host passed one to setEmptyView before this
            // point.
            emptyView?.let { this.setEmptyView(it) }
        }
        requireView().findViewById<RecyclerView>(R.id.rv_check_in_center_note).run {
            adapter = mAdapter
            addDivider(R.color.black_5a, false)
            // With no item animator, notifyItemChanged after a like or comment redraws the row
            // without a change animation.
            itemAnimator = null
        }
        // page is 0 here, so the first request asks for page 1.
        getNoteList()
        addListener()
    }

    fun setEnableRefresh(enableRefresh: Boolean) {
        this.enableRefresh = enableRefresh
    }

    fun setEnableLoadMore(enableLoadMore: Boolean) {
        this.enableLoadMore = enableLoadMore
    }

    fun setEmptyView(emptyView: EmptyView) {
        this.emptyView = emptyView
    }

    // advances the page before requesting it
    private fun getNoteList() {
        // Without a product id argument nothing is requested and page is left unchanged, so the
        // list stays empty.
        arguments?.getString("intent_product_id")?.let {
            // For example, page 2 becomes 3 on load-more, while after a refresh it goes from 0 to
            // 1.
            page++
            mPresenter.getNoteList(
                arguments?.getString("intent_product_id"),
                arguments?.getString("intent_product_type"), page
            )
        }
    }

    private fun addListener() {
        requireView().findViewById<RefreshLayout>(R.id.rl_check_in_center_note)
            .setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
                    // Going back to 0 makes getNoteList request page 1, so the success handler
                    // replaces the rows instead of appending them.
                    page = 0
                    getNoteList()
                }

                override fun onLoadMore(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
                    getNoteList()
                }
            })

        mAdapter.setOnItemClickListener { adapter, _, position ->
            val item = mAdapter.data[position].note?.item
            // View type 0 is a note row; any other type is handed to
            // checkInCenterNoteMoreItemCallback.
            if (adapter.getItemViewType(position) == 0) {
                item?.run {
                    // Row clicks are reported under the event that the entrance type selects.
                    if (this@CheckInCenterNoteFragment.type == TYPE_CHECK_IN_CENTER) {
                        statisticCheckInCenterNoteClick("JZ_DailyCheckinClick", "帖子", this)
                    } else {
                        statisticCheckInCenterNoteClick("JZ_VipDailyStudyClick", "帖子", this)
                    }
                    CommunityTopicDetailActivity.start(requireContext(), this.id)
                }
            } else {
                checkInCenterNoteMoreItemCallback?.invoke()
            }
        }

        mAdapter.addChildClickViewIds(R.id.tv_item_check_in_center_note_like)
        mAdapter.addChildClickViewIds(R.id.tv_item_check_in_center_note_comment)
        mAdapter.addChildClickViewIds(R.id.iv_item_check_in_center_note_avatar)

        mAdapter.setOnItemChildClickListener { _, view, position ->
            val item = mAdapter.data[position].note?.item
            when (view.id) {
                R.id.iv_item_check_in_center_note_avatar -> {
                    item?.run {
                        if (this@CheckInCenterNoteFragment.type == TYPE_CHECK_IN_CENTER) {
                            statisticCheckInCenterNoteClick("JZ_DailyCheckinClick", "用户头像", this)
                        } else {
                            statisticCheckInCenterNoteClick("JZ_VipDailyStudyClick", "用户头像", this)
                        }
                        // When no_name is "1" the avatar opens the post itself instead of the
                        // poster's home page.
                        if (this.no_name == "1") {
                            CommunityTopicDetailActivity.start(requireContext(), this.id)
                        } else {
                            TAHomePageActivity.start(requireContext(), this.user_id)
                        }
                    }

                }
                R.id.tv_item_check_in_center_note_comment -> {
                    // Both entrance types open the post detail, using an empty id when the item is
                    // null.
                    CommunityTopicDetailActivity.start(requireContext(), item?.id ?: "")

                    if (type == TYPE_CHECK_IN_CENTER) {
                        statisticCheckInCenterNoteClick(
                            "JZ_DailyCheckinClick",
                            "评论",
                            item!!
                        )
                    } else {
                        statisticCheckInCenterNoteClick(
                            "JZ_VipDailyStudyClick",
                            "评论",
                            item!!
                        )
                    }
                }
                // Only the check-in center sends a like request, whose result arrives in
                // likeSuccess; the VIP entrance opens the post detail instead.
                R.id.tv_item_check_in_center_note_like -> {
                    if (type == TYPE_CHECK_IN_CENTER) {
                        mPresenter.submitCommentLike(item?.id ?: "")
                        statisticCheckInCenterNoteClick(
                            "JZ_DailyCheckinClick",
                            "点赞",
                            item!!
                        )
                    } else {
                        CommunityTopicDetailActivity.start(requireContext(), item?.id ?: "")
                        statisticCheckInCenterNoteClick(
                            "JZ_VipDailyStudyClick",
                            "点赞",
                            item!!
                        )
                    }
                }
                else -> {
                    item?.run {
                        statisticCheckInCenterNoteClick("JZ_VipDailyStudyClick", "帖子", this)
                        CommunityTopicDetailActivity.start(requireContext(), this.id)
                    }
                }
            }
        }
    }


    /**
     * Empties the list and sets page to 1, so a batch delivered next through addData or
     * getListSuccess replaces the rows instead of appending to them.
     */
    fun clearData() {
        page = 1
        mAdapter.setList(ArrayList())
    }

    /**
     * Lets the host push ready-made rows, with the same rule as getListSuccess: page 1 replaces
     * and any later page appends.
     */
    fun addData(bean: List<CheckInCenterRecommendBookNoteBean>) {
        requireView().findViewById<RefreshLayout>(R.id.rl_check_in_center_note).run {
            finishLoadMore()
            finishRefresh()
            // An empty batch switches load-more off, which is how paging ends.
            setEnableLoadMore(bean.isNotEmpty())
        }

        if (page == 1) {
            mAdapter.setList(bean)
        } else {
            mAdapter.addData(bean)
        }
    }

    override fun getListSuccess(bean: CommunityHandpickRecommendBean) {
        requireView().findViewById<RefreshLayout>(R.id.rl_check_in_center_note).run {
            finishLoadMore()
            finishRefresh()
            setEnableLoadMore(bean.list.isNotEmpty())
        }
        // Each raw item is wrapped in a row bean for the adapter, and an empty response yields an
        // empty list.
        val list = ArrayList<CheckInCenterRecommendBookNoteBean>()
        if (bean.list.isNotEmpty()) {
            bean.list.forEach { item ->
                list.add(CheckInCenterRecommendBookNoteBean(item))
            }
        }
        // On page 1 the list is replaced, which also clears old rows after a refresh; later pages
        // are appended.
        if (page == 1) {
            mAdapter.setList(list)
        } else {
            mAdapter.addData(list)
        }
    }

    override fun submitCommentSuccess(commentId: String) {
        // Only the first row whose item id matches is updated, and an unknown id is ignored
        // without a toast.
        val bean = mAdapter.data.find { it.note?.item?.id == commentId }
        if (bean != null) {
            bean.note?.item?.apply {
                // A null count counts as 0, so it becomes 1.
                comment_num = (bean.note?.item?.comment_num ?: 0) + 1
            }
            // indexOf finds the same object that find returned, so exactly that row is redrawn.
            mAdapter.notifyItemChanged(mAdapter.data.indexOf(bean))
            showToast("评论成功")
        }
    }

    override fun likeSuccess(commentId: String) {
        val bean = mAdapter.data.find { it.note?.item?.id == commentId }
        if (bean != null) {
            // Toggles from the local state: is_like "1" with like_num 3 becomes "0" with 2, and
            // any other value becomes "1" with one more like.
            if (bean.note?.item?.is_like == "1") {
                bean.note?.item?.is_like = "0"
                // The guard keeps the count from going below 0 when it is already 0 or null.
                if ((bean.note?.item?.like_num ?: 0) > 0) {
                    bean.note?.item?.apply {
                        like_num = (bean.note?.item?.like_num ?: 0) - 1
                    }
                }
                showToast("取消点赞成功")
            } else {
                bean.note?.item?.is_like = "1"
                bean.note?.item?.apply {
                    like_num = (bean.note?.item?.like_num ?: 0) + 1
                }
                showToast("点赞成功")
            }
            mAdapter.notifyItemChanged(mAdapter.data.indexOf(bean))
        }
    }

    override fun failure(msg: String) {
        requireView().findViewById<RefreshLayout>(R.id.rl_check_in_center_note).run {
            // Undoes the increment from getNoteList so a retry asks for the same page; for
            // example, a failed load of page 3 leaves page at 2 and the next load-more requests 3
            // again.
            if ((isRefreshing || isLoading) && page > 0) {
                page--
            }
            // Passing false ends the refresh and load-more animations as failed instead of
            // successful.
            finishRefresh(false)
            finishLoadMore(false)
        }
        showToast(msg)
    }

    @Throws(JSONException::class)
    fun statisticVipDailyStudyClick(
        module_name: String,
        button_name: String,
        data: CommunityHandpickRecommendBean.DataList.Item
    ) {
        val json = JSONObject()
        json.put("module_name", module_name)
        json.put("button_name", button_name)
        json.put("poster_id", data.user_id)
        json.put("poster_name", data.nickname)
        json.put("post_id", data.id)
        val format = Date(data.create_time_unix * 1000)
        json.put("post_time", format)
        json.put("is_image", data.image_list.isNotEmpty())
        json.put("is_note", true)
        SensorsAnalyticsEvent.track("JZ_VipDailyStudyClick", json)
    }

    private fun showCommentInput(commentId: String) {
        val dialog = CommentInputDialog.newInstance()
        dialog.hint = dialog.hint.ifEmpty { "说点什么吧~" }
        dialog.isShowPicsList = false
        dialog.setCallBack(object : CommentInputDialog.CallBack {
            override fun onSend(inputContent: String, pics: List<String>, anonymous: String) {
                if (inputContent.isEmpty()) {
                    showToast("请输入评论内容")
                    return
                } else mPresenter.submitComment(
                    inputContent,
                    commentId,
                    anonymous
                )
            }
        })
        dialog.show(childFragmentManager)
    }
    
    // 设置打卡中心陪读相关笔记的埋点数据
    fun setCheckInCenterNoteStatisticsData(
        moduleName: String? = null,
        checkin_type: String? = null
    ) {
        // One bean is created lazily and reused on every later call.
        if (checkInCenterNoteSensorsAnalyticsBean == null) {
            checkInCenterNoteSensorsAnalyticsBean = SensorsAnalyticsBean()
        }
        checkInCenterNoteSensorsAnalyticsBean?.apply {
            // Clearing the bean first means any field not passed here, which defaults to null,
            // does not keep a value from an earlier call.
            this.reset()
            this.checkin_type = checkin_type
            this.moduleName = moduleName
        }
    }

    // 打卡中心 和 会员打卡陪读 相关笔记的点击事件统计
    fun statisticCheckInCenterNoteClick(
        eventName: String,
        button_name: String,
        data: CommunityHandpickRecommendBean.DataList.Item
    ) {
        val json = JSONObject()
        // If the bean or its field is null, org.json's put with a null value removes the key, so
        // the event is sent without module_name.
        json.put("module_name", checkInCenterNoteSensorsAnalyticsBean?.moduleName)
        json.put("button_name", button_name)
        json.put("poster_id", data.user_id)
        json.put("poster_name", data.nickname)
        json.put("post_id", data.id)
        // create_time_unix is in seconds, so it is multiplied by 1000 to give the milliseconds
        // that Date expects.
        val format = Date(data.create_time_unix * 1000)
        json.put("post_time", format)
        json.put("is_image", data.image_list.isNotEmpty())
        // Like module_name, this key is left out of the event when no statistics data has been
        // set.
        json.put("checkin_type", checkInCenterNoteSensorsAnalyticsBean?.checkin_type)
        json.put("is_note", true)
        SensorsAnalyticsEvent.track(eventName, json)
    }

    companion object {
        /**
         * type is compared only with this value, so any other value, including TYPE_VIP_ACCOMPANY,
         * takes the VIP event names and the VIP like behaviour.
         */
        const val TYPE_CHECK_IN_CENTER = 0
        const val TYPE_VIP_ACCOMPANY = 1

        @JvmStatic
        fun newInstance(productId: String? = null, productType: String? = null): CheckInCenterNoteFragment {
            val fragment = CheckInCenterNoteFragment()
            // These keys are the ones getNoteList reads, and a null productId means the fragment
            // never requests notes.
            fragment.arguments = Bundle().apply {
                putString("intent_product_id", productId)
                putString("intent_product_type", productType)
            }
            return fragment
        }
    }
}
