/*
 * Shows a horizontal strip of tags in which only one can be checked, built on a TagListAdapter
 * that reads this view's own list. Callers fill that list with add, addAll or clean and then call
 * update, which checks the first tag and redraws. A tap moves the check to the tapped tag, reports
 * its position through callback and then refreshes the view.
 */
package com.jz.jzkjapp.widget.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jz.jzkjapp.common.base.imp.BaseRecylerViewImp
import com.jz.jzkjapp.model.TagListBean
import com.jz.jzkjapp.ui.adapter.TagListAdapter
import com.melrenia.des.extension.runSafeNotifyData

class TagListView : RecyclerView, BaseRecylerViewImp<TagListBean> {

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    /**
     * The adapter is built on this same list instance, so add, addAll and clean change what it
     * shows only after update or another notify call.
     */
    val list = mutableListOf<TagListBean>()
    lateinit var listAdapter: TagListAdapter
    lateinit var linearLayoutManager: LinearLayoutManager

    var callback: Callback? = null

    private fun initView() {
        clipChildren = false
        clipToPadding = false
        isNestedScrollingEnabled = false
        overScrollMode = OVER_SCROLL_NEVER
        linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = RecyclerView.HORIZONTAL
        layoutManager = linearLayoutManager
        listAdapter = TagListAdapter(list)
        adapter = listAdapter
        listAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn)
        listAdapter.setOnItemClickListener { adapter, view, position ->
            list.forEach {
                it.isCheck = false
            }
            list[position].isCheck = true
            callback?.onChecked(position)
            runSafeNotifyData()
        }

    }

    override fun addAll(listBeans: List<TagListBean>) {
        list.addAll(listBeans)
    }

    fun addAllTag() {

    }

    override fun add(bean: TagListBean) {
        list.add(bean)
    }

    override fun clean() {
        list.clear()
    }

    override fun update() {
        // Checks the first tag on every update without clearing the other flags, then redraws all
        // rows; an empty list is only notified.
        if (list.isNotEmpty()) {
            list.first().isCheck = true
        }
        listAdapter.notifyDataSetChanged()
    }

    fun setIsPurchasedStyle(isPurchasedStyle: Boolean) {
        listAdapter.setIsPurchasedStyle(isPurchasedStyle)
    }

    interface Callback {
        fun onChecked(p: Int)
    }

}
