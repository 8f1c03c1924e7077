/*
 * A vertical RecyclerView that shows HotSingleListBean items through a HotSingleAdapter bound to
 * its own list. Callers change the data with add, addAll or clean and must then call update,
 * because none of these methods notifies the adapter. Tapping a row opens a detail screen built
 * from that row's product_id and product_type, with recommendId and recommendType passed along.
 */
package com.jz.jzkjapp.widget.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.base.imp.BaseRecylerViewImp
import com.jz.jzkjapp.extension.startCommonDetailAct
import com.jz.jzkjapp.model.HotSingleListBean
import com.jz.jzkjapp.ui.adapter.HotSingleAdapter
import com.melrenia.des.extension.addSpaceDivider

class HotSingleListView @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs), BaseRecylerViewImp<HotSingleListBean> {
    // The adapter is given this same list instance, so the rows it shows are whatever this list
    // holds when it is next notified.
    val list = mutableListOf<HotSingleListBean>()


    var recommendId = ""
    var recommendType = ""

    // Must stay below the property declarations, since initView reads list and the click handler
    // reads recommendId and recommendType.
    init {
        initView()
    }

    override fun add(bean: HotSingleListBean) {
        list.add(bean)
    }

    override fun addAll(beans: MutableList<HotSingleListBean>) {
        // A null or empty batch leaves the list unchanged.
        if (beans.isNullOrEmpty().not()) {
            list.addAll(beans)
        }
    }

    override fun clean() {
        list.clear()
    }

    override fun update() {
        // Rebinds every row. Change animations are turned off in initView, so this does not
        // cross-fade the rows.
        multiAdapter.notifyDataSetChanged()
    }

    private fun initView() {
        clipChildren = false
        clipToPadding = false
        isNestedScrollingEnabled = true
        overScrollMode = OVER_SCROLL_NEVER
        addSpaceDivider(20f, true)

        layoutManager = LinearLayoutManager(context)
        multiAdapter = HotSingleAdapter(list).also {
            it.setEmptyView(EmptyView(context))
            it.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn)

            // The click is ignored when the adapter's context is not a BaseActivity.
            it.setOnItemClickListener { _, _, position ->
                (it.context as? BaseActivity<*>)?.let { activity ->
                    list[position].apply {
                        activity.startCommonDetailAct(product_id,product_type,true,recommendId,recommendType)
                    }
                }
            }
        }
        adapter = multiAdapter
        (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
    }

    // Assigned in initView, which runs from init, so it is set before any public method can be
    // called.
    lateinit var multiAdapter: HotSingleAdapter
}
