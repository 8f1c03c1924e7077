/*
 * Shows the message-centre categories in two lists fed by one request. onResume asks the presenter
 * for the categories, and onMsgCenterSuccess splits the result by category_id. The first
 * categories go to a three-column head grid and the rest to a divided body list, each with its own
 * adapter over a backing list. Tapping a row in either list opens that category's message list
 * with its id and title.
 */
package com.jz.jzkjapp.ui.msg

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.MsgCategoryBean
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.ui.msg.adapter.MsgCategoryAdapter
import com.jz.jzkjapp.ui.msg.list.MsgListActivity
import com.jz.jzkjapp.widget.view.EmptyView
import com.melrenia.des.extension.addDivider

/**
 * 消息中心：顶部为点赞、评论、投票入口，下方为各类通知；点进某一类打开它的消息列表。
 * 每次回到本页都重新加载未读数。
 */
class MsgNewMainActivity : BaseActivity<MsgNewMainPresenter>(), MsgNewMainView {

    private val headList = mutableListOf<MsgCategoryBean>()
    private val bodyList = mutableListOf<MsgCategoryBean>()
    private val headAdapter by lazy { MsgCategoryAdapter(headList, true) }
    private val bodyAdapter by lazy { MsgCategoryAdapter(bodyList, false) }

    override fun getLayout(): Int = R.layout.activity_msg_new_main

    override fun loadPresenter(): MsgNewMainPresenter = MsgNewMainPresenter(this)

    override fun initViewAndData() {
        setNavBarTitle("消息中心")
        findViewById<RecyclerView>(R.id.rlv_msg_head).run {
            layoutManager = GridLayoutManager(this@MsgNewMainActivity, HEAD_COLUMNS)
            adapter = headAdapter
        }
        // The empty view is set only on the body list, so an empty result leaves the head grid
        // blank with no placeholder.
        bodyAdapter.setEmptyView(EmptyView(this).apply {
            setEmptyType(EmptyView.EmptyType.MESSAGE)
        })
        findViewById<RecyclerView>(R.id.rlv_msg_body).run {
            addDivider(R.color.color_f0f0f0, false)
            adapter = bodyAdapter
        }
        headAdapter.setOnItemClickListener { _, _, position -> open(headList[position]) }
        bodyAdapter.setOnItemClickListener { _, _, position -> open(bodyList[position]) }
    }

    override fun onResume() {
        super.onResume()
        mPresenter.getMsgCenter()
    }

    private fun open(item: MsgCategoryBean) {
        MsgListActivity.start(this, item.category_id, item.title)
    }

    override fun onMsgCenterSuccess(result: List<MsgCategoryBean>) {
        // Both lists are cleared before refilling, so each response replaces the previous one
        // instead of appending to it.
        headList.clear()
        bodyList.clear()
        result.forEach {
            // For example, ids 1, 2 and 3 go to the head grid, while 0, a negative id, or 4 and
            // above go to the body list.
            if (it.category_id in 1..HEAD_MAX_CATEGORY) headList.add(it) else bodyList.add(it)
        }
        headAdapter.notifyDataSetChanged()
        bodyAdapter.notifyDataSetChanged()
    }

    override fun failure(msg: String) {
        showToast(msg)
    }

    companion object {
        /** 分类 1–3（点赞、评论、投票）放在顶部。 */
        private const val HEAD_MAX_CATEGORY = 3
        private const val HEAD_COLUMNS = 3
    }
}
