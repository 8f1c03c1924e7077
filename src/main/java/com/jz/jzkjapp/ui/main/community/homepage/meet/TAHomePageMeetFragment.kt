/*
 * Shows a paged list of meet items for the user whose id newInstance stores in the
 * "intent_user_id" argument. The first load runs in initViewAndData, and each load-more pull
 * repeats the request with the current page. meetSuccess appends the result, advances page, and
 * turns load-more off once an empty list arrives. The adapter's empty view opens MainActivity on
 * the community tab, its error view restarts from page 1, and item taps open the topic detail for
 * either the item's own comment or its parent's.
 */
package com.jz.jzkjapp.ui.main.community.homepage.meet

import android.os.Bundle
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.extension.startAct
import com.jz.jzkjapp.model.TAHomePageMeetBean
import com.jz.jzkjapp.ui.adapter.TAHomePageMeetAdapter
import com.jz.jzkjapp.ui.main.MainActivity
import com.jz.jzkjapp.ui.main.community.topicgroup.topic.detail.CommunityTopicDetailActivity
import com.jz.jzkjapp.widget.view.EmptyView
import com.jz.jzkjapp.widget.view.ErrorView
import com.melrenia.des.extension.addSpaceDivider
import kotlinx.android.synthetic.main.fragment_ta_home_page_meet.*

/**
 * @Package:        com.jz.jzkjapp.ui.main.community.homepage.meet
 * @Description:    TA的主页遇见fragment
 */
class TAHomePageMeetFragment : BaseFragment<TAHomePageMeetPresenter>(), TAHomePageMeetView {

    // Next page to request. It starts at 1 and grows only after a successful response, so a failed
    // load retries the same page.
    private var page = 1

    override var isInit: Boolean = false

    override fun getLayout(): Int = R.layout.fragment_ta_home_page_meet

    override fun loadPresenter(): TAHomePageMeetPresenter = TAHomePageMeetPresenter(this)

    override fun initViewAndData() {
        initBody()
        initListener()
        // A missing argument becomes an empty user id rather than skipping the request.
        mPresenter.meet(arguments?.getString("intent_user_id") ?: "", page)
    }

    private fun initListener() {
        rl_ta_home_page_meet.setOnLoadMoreListener {
            mPresenter.meet(arguments?.getString("intent_user_id") ?: "", page)
        }
    }

    private fun initBody() {
        rv_ta_home_page_meet.addSpaceDivider(32f, true)
        rv_ta_home_page_meet.adapter = TAHomePageMeetAdapter(mutableListOf()).apply {
            setEmptyView(
                EmptyView(requireContext()).apply {
                    setMsg("逛成长墙，偶遇有趣的人~")
                    setBtnText("前往成长墙")
                    setOnBtnClickListener {
                        context.startAct(MainActivity::class.java, Bundle().apply {
                            putBoolean("isGotoCommunity", true)
                        }, false)
                    }
                }
            )
            setErrorView(
                ErrorView(requireContext()).apply {
                    setOnBtnClickListener {
                        // A retry from the error view restarts paging from the first page.
                        page = 1
                        mPresenter.meet(arguments?.getString("intent_user_id") ?: "", page)
                    }
                }
            )
            addChildClickViewIds(
                R.id.cl_item_ta_home_page_meet_root,
                R.id.cl_item_ta_home_page_meet,
            )
            setOnItemChildClickListener { adapter, view, position ->
                when (view.id) {
                    R.id.cl_item_ta_home_page_meet_root -> {//标题点击事件
                        (adapter.data[position] as? TAHomePageMeetBean.MeetList)?.let {
                            CommunityTopicDetailActivity.start(
                                requireContext(),
                                it.note_id,
                                commentPosition = it.position,
                                commentParentPosition = it.parent_position,
                                commentType = it.type
                            )
                        }
                    }
                    // Opens the same note as a title tap. The comment position, parent position
                    // and type come from the item's parent instead, and all three are null when
                    // parent is null.
                    R.id.cl_item_ta_home_page_meet -> {//点击封面跳转到详情
                        (adapter.data[position] as? TAHomePageMeetBean.MeetList)?.let {
                            CommunityTopicDetailActivity.start(
                                requireContext(),
                                it.note_id,
                                commentPosition = it.parent?.position,
                                commentParentPosition = it.parent?.parent_position,
                                commentType = it.parent?.type
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * 获取遇见列表成功
     */
    override fun meetSuccess(bean: TAHomePageMeetBean) {
        rl_ta_home_page_meet.finishLoadMore()
        (rv_ta_home_page_meet.adapter as? TAHomePageMeetAdapter)?.run {
            // page is incremented before the items are added. For example, after the first success
            // page becomes 2, so the next pull requests page 2.
            page++
            addData(bean.list)
        }
        // Only an empty page ends paging. A non-empty page keeps load-more enabled even when it is
        // shorter than the limit of 10.
        rl_ta_home_page_meet.setEnableLoadMore(bean.list.isNotEmpty())
    }

    override fun toast(msg: String) {
        // Failures also stop the load-more spinner, so the user can pull again.
        rl_ta_home_page_meet.finishLoadMore()
        showToast(msg)
    }

    companion object {
        @JvmStatic
        fun newInstance(user_id: String) =
            TAHomePageMeetFragment().apply {
                // Stores the id under the key that every meet call in this fragment reads back.
                arguments = Bundle().apply {
                    putString("intent_user_id", user_id)
                }
            }
    }
}
