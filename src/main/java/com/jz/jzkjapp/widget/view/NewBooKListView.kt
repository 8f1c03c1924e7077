/*
 * Shows a vertical list of BookListBean items through NewBookListAdapter, which is built from the
 * public data list. add, addAll and clear only edit data, so callers follow them with update().
 * Tapping a row, or its layout_item_book_list child, first sends a recommendation mark when both
 * recommend fields are nonzero. It then opens a detail page for the product. The page a row tap
 * opens depends on setIsFromBookDetail, while a child tap ignores that flag.
 */
package com.jz.jzkjapp.widget.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jz.jzkjapp.R
import com.jz.jzkjapp.extension.startCommonDetailAct
import com.jz.jzkjapp.model.BookListBean
import com.jz.jzkjapp.ui.books.book.detail.BookDetailActivity
import com.jz.jzkjapp.utils.DataMarkManager

class NewBooKListView : RecyclerView {
    /**
     * The click handlers index this by adapter position, so it has to match what the adapter last
     * displayed.
     */
    val data = mutableListOf<BookListBean>()
    lateinit var bookListAdapter: NewBookListAdapter

    // 是否来自书籍详情页
    private var isFromBookDetail: Boolean = false

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context) : this(context,null)

    private fun initView() {
        // With clipping off, children and their animations can draw into the padding and past the
        // view's bounds.
        clipChildren = false
        clipToPadding = false
        isNestedScrollingEnabled = true
        overScrollMode = View.OVER_SCROLL_NEVER // 设置RecyclerView滑动到最顶部或底部的时候的效果,顶部底部指scroll活动的部分
        // 设置RecyclerView的布局管理器
        layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        // 实例化书籍列表适配器
        bookListAdapter = NewBookListAdapter(data)
        // Registers this child id so that taps on it reach setOnItemChildClickListener.
        bookListAdapter.addChildClickViewIds(R.id.layout_item_book_list)
        bookListAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn)
        adapter = bookListAdapter
        // 设置item的点击事件
        bookListAdapter.setOnItemClickListener { _, _, position ->
            val itemData = data[position]
            // Zero in either recommend field means no mark is sent, e.g. id 12 with type 0 skips
            // it.
            if (itemData.recommend_id != 0 && itemData.recommend_type != 0)
                DataMarkManager.recommendMark(
                    itemData.recommend_type,
                    itemData.recommend_id,
                    itemData.product_id.toString(),
                    itemData.product_type.toString()
                )
            // From a book detail page, the tap starts BookDetailActivity itself, passing
            // product_id under both intent_book_id and intent_product_id, and slides it in;
            // otherwise it goes through startCommonDetailAct.
            if (isFromBookDetail) {
                // context is cast to Activity, so this view must be created with an Activity
                // context or the cast throws.
                val intent = Intent(context as Activity, BookDetailActivity::class.java)
                intent.putExtras(Bundle().apply {
                    putString("intent_book_id", itemData.product_id.toString())
                    putString("intent_product_id", itemData.product_id.toString())
                    putString("intent_product_type", itemData.product_type.toString())
                })
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                (context as Activity).startActivity(intent)
                (context as Activity).overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out)
            } else {
                (context as Activity).startCommonDetailAct(
                    itemData.product_id,
                    itemData.product_type
                )
            }
        }
        // 设置子view的点击事件
        bookListAdapter.setOnItemChildClickListener { _, _, position ->
            val itemData = data[position]
            // Uses the same mark rule as the row tap, but this path always opens through
            // startCommonDetailAct.
            if (itemData.recommend_id != 0 && itemData.recommend_type != 0)
                DataMarkManager.recommendMark(
                    itemData.recommend_type,
                    itemData.recommend_id,
                    itemData.product_id.toString(),
                    itemData.product_type.toString()
                )
            (context as Activity).startCommonDetailAct(
                itemData.product_id, itemData.product_type
            )
        }


    }

    // 刷新适配器数据
    fun update() {
        // Needed after add, addAll or clear, since those change data without notifying the
        // adapter.
        bookListAdapter.notifyDataSetChanged()
    }

    fun add(bean: BookListBean) {
        data.add(bean)
    }

    fun addAll(bean: List<BookListBean>) {
        data.addAll(bean)
    }

    fun clear() {
        data.clear()
    }

    /**
     * Reads data directly, so it counts items added before update() runs.
     */
    fun getListSize(): Int = data.size

    fun setEmptyView(view: EmptyView) {
        bookListAdapter.setEmptyView(view)
    }

    fun setErrorView(view: ErrorView) {
        bookListAdapter.setErrorView(view)
    }

    fun setUserIsVip(userIsVip: Boolean) {
        bookListAdapter.setUserIsVip(userIsVip)
    }

    /**
     * Affects only what a whole-row tap opens, and is read when the tap happens, so it can be set
     * at any time.
     */
    fun setIsFromBookDetail(isFromBookDetail: Boolean) {
        this.isFromBookDetail = isFromBookDetail
    }

}
