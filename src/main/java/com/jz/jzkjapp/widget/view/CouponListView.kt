/*
 * Vertical coupon list whose rows either open destinations or toggle a selection, depending on
 * mode. The two-argument constructor, which the one-argument one delegates to, builds the adapter
 * over the data list and wires the empty and error views. Callers fill data through clean, add and
 * addAll, then call update to notify the adapter. Taps in MODE_NORMAL launch screens chosen from
 * the coupon fields, while both select modes keep one selected position in the adapter.
 */
package com.jz.jzkjapp.widget.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.base.imp.BaseRecylerViewImp
import com.jz.jzkjapp.model.CouponListBean
import com.jz.jzkjapp.ui.adapter.NewCouponListAdapter
import com.jz.jzkjapp.ui.main.MainActivity
import com.jz.jzkjapp.ui.product.ProductListActivity
import com.jz.jzkjapp.ui.vip.VipDetailActivity
import com.jz.jzkjapp.extension.startCommonDetailAct
import com.jz.jzkjapp.extension.startCommonListAct
import com.melrenia.des.extension.addSpaceDivider
import com.melrenia.des.extension.runSafeNotifyData
import com.melrenia.des.extension.startAct

class CouponListView : RecyclerView,
        BaseRecylerViewImp<CouponListBean.ListBean> {

    companion object {
        const val MODE_NORMAL = 20001
        const val MODE_SELECT = 20002
        const val MODE_SELECT_LIMIT = 20003
    }

    lateinit var listAdapter: NewCouponListAdapter
    val data = mutableListOf<CouponListBean.ListBean>()

    /**
     * The mode is stored only in the adapter, so the click handler below reads the same value the
     * adapter holds.
     */
    var mode: Int
        get() = listAdapter.mode
        set(value) {
            listAdapter.mode = value
        }

    /**
     * Defaults to a no-op, so the error view's button does nothing until setOnRefreshListener is
     * called.
     */
    private var refreshListener: () -> Unit = {}

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    private fun initView() {
        // Children may draw outside their bounds and into the padding. The null item animator
        // below makes notify calls redraw rows without change animations.
        clipChildren = false
        clipToPadding = false
        isNestedScrollingEnabled = false
        overScrollMode = OVER_SCROLL_NEVER
        layoutManager = LinearLayoutManager(context).apply { orientation = LinearLayoutManager.VERTICAL }
        listAdapter = NewCouponListAdapter(data)
        adapter = listAdapter
        addSpaceDivider(15f, false)
        itemAnimator = null
        val emptyView = EmptyView(context).apply {
            setEmptyType(EmptyView.EmptyType.COUPON)
        }
        listAdapter.setEmptyView(emptyView)
        val errorView = ErrorView(context)
        errorView.setOnBtnClickListener {
            refreshListener.invoke()
        }
        listAdapter.setErrorView(errorView)
        listAdapter.setOnItemClickListener { adapter, view, position ->
            when (mode) {
                MODE_NORMAL -> {
                    val item = data[position]
                    // The view must live in a BaseActivity context; any other context makes this
                    // cast throw on the first tap in normal mode.
                    val activity = context as BaseActivity<*>
                    val bundle = Bundle()
                    // Only statuses 1 and 4 act; a tap on a coupon with any other status is
                    // ignored.
                    when (item.ticket_status) {
                        1 -> {
                            // 使用
                            when (item.page_type) {
                                0 -> { // 首页(默认)
                                    bundle.putBoolean("isGotoHome", true)
                                    activity.startAct(MainActivity::class.java, bundle)
                                }
                                1 -> {// 模块分类页面
                                    // An empty module_id falls back to 0 instead of being passed
                                    // to toInt.
                                    activity.startCommonListAct(item.product_type, if (item.module_id.isNotEmpty()) item.module_id.toInt() else 0)
                                }
                                2 -> { // 商品详情
                                    when (item.product_type) {
                                        // Product type 0 opens the VIP detail screen with id and
                                        // type passed as strings, and a null product_id is sent as
                                        // an empty string.
                                        0 -> {
                                            activity.startAct(VipDetailActivity::class.java, Bundle().apply {
                                                putString("intent_product_id", item.product_id?.toString() ?: "")
                                                putString("intent_product_type", item.product_type.toString())
                                            })
                                        }
                                        else -> {
                                            activity.startCommonDetailAct(item.product_id.toInt(), item.product_type)
                                        }
                                    }
                                }
                                3 -> { // 专题分类页面
                                    Bundle().apply {
                                        putString("intent_id", item.id.toString())
                                        activity.startAct(ProductListActivity::class.java, this)
                                    }
                                }
                            }
                        }
                        4 -> {
                            // vip 跳转到vip中心
                            if (item.user_type == 3) {
                                activity.startAct(VipDetailActivity::class.java)
                            }
                        }
                    }
                }

                MODE_SELECT, MODE_SELECT_LIMIT -> {
                    // Tapping the selected row clears the selection to -1, and tapping any other
                    // row moves it there, so at most one row is selected.
                    if (position == listAdapter.selectPosition) {
                        listAdapter.selectPosition = -1
                    } else {
                        listAdapter.selectPosition = position
                    }
                    runSafeNotifyData()
                }
            }
        }
    }

    /**
     * Returns 0, not -1, if the adapter has not been created yet.
     */
    fun getSelectPosition(): Int = if (::listAdapter.isInitialized) listAdapter.selectPosition else 0

    override fun update() {
        listAdapter.notifyDataSetChanged()
    }

    /**
     * Like add and addAll, this only changes data; the list reflects the change after update() is
     * called.
     */
    override fun clean() {
        data.clear()
    }

    override fun add(bean: CouponListBean.ListBean) {
        data.add(bean)
    }

    override fun addAll(beans: List<CouponListBean.ListBean>) {
        data.addAll(beans)
    }

    fun setOnRefreshListener(listener: () -> Unit) {
        this.refreshListener = listener
    }

    /**
     * Sets the selection without notifying the adapter, so call update() to redraw the rows.
     */
    fun setPosition(position: Int) {
        listAdapter.selectPosition = position
    }

}
