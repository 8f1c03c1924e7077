/*
 * A vertical list of invite-ranking rows that owns the list its LiveInviteRankAdapter displays:
 * add, addAll and clean edit that shared list, and the adapter sees the changes on update. The
 * adapter's error view retry button calls whatever listener setOnRefreshListener last stored.
 */
package com.jz.jzkjapp.widget.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jz.jzkjapp.common.base.imp.BaseRecylerViewImp
import com.jz.jzkjapp.model.LiveInviteRankBean
import com.jz.jzkjapp.ui.adapter.LiveInviteRankAdapter

class LiveInviteRankListView(context: Context, attrs: AttributeSet?) :
    RecyclerView(context, attrs), BaseRecylerViewImp<LiveInviteRankBean.RankList> {
    lateinit var liveInviteRankAdapter: LiveInviteRankAdapter
    /**
     * Passed to the adapter by reference, so reassigning this property would detach it from what
     * the adapter shows.
     */
    var list: MutableList<LiveInviteRankBean.RankList> = mutableListOf()
    private var refreshListener: () -> Unit = {}

    constructor(context: Context) : this(context, null)

    /**
     * Like clean, this does not refresh the adapter; call update afterwards.
     */
    override fun add(bean: LiveInviteRankBean.RankList) {
        list.add(bean)
    }

    override fun addAll(beans: List<LiveInviteRankBean.RankList>) {
        if (beans.isNotEmpty()) {
            list.addAll(beans)
        }
        // Refreshes even for an empty batch, so an empty result still redraws the list.
        update()
    }

    override fun clean() {
        list.clear()
    }

    override fun update() {
        liveInviteRankAdapter.notifyDataSetChanged()
    }

    /**
     * 错误页点击重试时回调
     */
    fun setOnRefreshListener(listener: () -> Unit) {
        this.refreshListener = listener
    }

    /**
     * Runs after list and refreshListener are initialized, since they are declared above this
     * block.
     */
    init {
        initView()
    }

    private fun initView() {
        setClipChildren(false)
        setClipToPadding(false)
        //去除OverScroll效果
        overScrollMode = RecyclerView.OVER_SCROLL_NEVER
        liveInviteRankAdapter = LiveInviteRankAdapter(list)
        val emptyView = EmptyView(context!!)
        val errorView = ErrorView(context!!)
        // The lambda reads refreshListener on click, so a listener set later still takes effect.
        errorView.setOnBtnClickListener { refreshListener() }
        liveInviteRankAdapter.setErrorView(errorView)
        liveInviteRankAdapter.setEmptyView(emptyView)
        layoutManager = LinearLayoutManager(context)
        liveInviteRankAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn)
        this.adapter = liveInviteRankAdapter
        //关闭更新动画
        (this.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
    }


}
