/*
 * Vertical list of ebooks shown through EBookListAdapter with alpha-in item animation, an empty
 * view and an error view. Callers fill the backing list with add, addAll and clean, and then call
 * update. When the view is hosted by a BaseActivity, a tap sends an analytics event, records a
 * recommendation mark when the item carries one, and opens the common detail screen with product
 * type 8. The error view's button calls the listener given to setOnRefreshListener.
 */
package com.jz.jzkjapp.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.base.imp.BaseRecylerViewImp
import com.jz.jzkjapp.common.sensors.SensorsAnalyticsEvent
import com.jz.jzkjapp.extension.startCommonDetailAct
import com.jz.jzkjapp.model.EbookListBean
import com.jz.jzkjapp.ui.adapter.EBookListAdapter
import com.jz.jzkjapp.utils.DataMarkManager

class EBookListView : RecyclerView, BaseRecylerViewImp<EbookListBean> {
    private lateinit var listAdapter: EBookListAdapter
    private val list = ArrayList<EbookListBean>()

    /**
     * Delegates with null attributes so initView runs exactly once per instance.
     */
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }


    private fun initView() {
        clipChildren = false
        clipToPadding = false
        isNestedScrollingEnabled = true
        overScrollMode = View.OVER_SCROLL_NEVER

        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = VERTICAL
        layoutManager = linearLayoutManager

        listAdapter = EBookListAdapter(list)
        listAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn)
        adapter = listAdapter
        listAdapter.setOnItemClickListener { _, _, position ->
            if (context is BaseActivity<*>) {
                // Indexes this view's own list, so that list must match what the adapter is
                // showing.
                val bean = list[position]
                SensorsAnalyticsEvent.homeModuleClickEvent(
                    "首页-电子书",
                    "电子书列表",
                    "",
                    "${bean.product_type}",
                    bean.module_name,
                    "${bean.product_id}",
                    bean.name
                )

                //推荐位
                if (bean.recommend_id != 0 && bean.recommend_type != 0) {
                    // Sent only when both recommend_type and recommend_id are non-zero.
                    DataMarkManager.recommendMark(
                        bean.recommend_type,
                        bean.recommend_id,
                        "${bean.product_id}",
                        "${bean.product_type}" ?: "8"
                    )
                }
                (context as BaseActivity<*>).startCommonDetailAct(bean.product_id, 8)

            }
        }
        val emptyView = EmptyView(context)
        emptyView.setEmptyType(EmptyView.EmptyType.COURSE)
        listAdapter.setEmptyView(emptyView)

        val errorView = ErrorView(context)
        // The lambda reads refreshListener at tap time, so a listener set after initView is still
        // used.
        errorView.setOnBtnClickListener {
            refreshListener()
        }
        listAdapter.setErrorView(errorView)

        (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
    }

    /**
     * Redraws the whole list after add, addAll or clean.
     */
    override fun update() {
        listAdapter.notifyDataSetChanged()
    }

    override fun add(bean: EbookListBean) {
        list.add(bean)
    }

    override fun addAll(beans: List<EbookListBean>) {
        list.addAll(beans)
    }

    override fun clean() {
        list.clear()
    }

    /**
     * Defaults to a no-op, so the error button does nothing until setOnRefreshListener is called.
     */
    private var refreshListener: () -> Unit = {}

    fun setOnRefreshListener(listener: () -> Unit) {
        this.refreshListener = listener
    }
}
