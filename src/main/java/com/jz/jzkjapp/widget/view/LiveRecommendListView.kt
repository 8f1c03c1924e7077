/*
 * Implements BaseRecylerViewImp over a list it owns, which is also the list given to
 * LiveRecommendCourseAdapter. add, addAll, clean and clear only change that list, so nothing on
 * screen changes until update() calls notifyDataSetChanged.
 */
package com.jz.jzkjapp.widget.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jz.jzkjapp.common.base.imp.BaseRecylerViewImp
import com.jz.jzkjapp.model.LiveInfoBean
import com.jz.jzkjapp.ui.adapter.LiveRecommendCourseAdapter

/**
 * Vertical list of a live room's goods (推荐购课) with LiveRecommendCourseAdapter rows. Items are
 * changed through add / addAll / clear and shown with [update].
 */
class LiveRecommendListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs), BaseRecylerViewImp<LiveInfoBean.GoodsListBean> {

    val data: MutableList<LiveInfoBean.GoodsListBean> = mutableListOf()

    val recommendCourseAdapter = LiveRecommendCourseAdapter(data)

    init {
        layoutManager = LinearLayoutManager(context)
        adapter = recommendCourseAdapter
    }

    override fun update() {
        recommendCourseAdapter.notifyDataSetChanged()
    }

    override fun add(bean: LiveInfoBean.GoodsListBean) {
        data.add(bean)
    }

    override fun addAll(beans: List<LiveInfoBean.GoodsListBean>) {
        data.addAll(beans)
    }

    override fun clean() {
        data.clear()
    }

    /**
     * Same as clean(); empties the list without refreshing the rows.
     */
    fun clear() {
        clean()
    }
}
