/*
 * Vertical RecyclerView that lists BookListBean items through a BookListAdapter built on its own
 * data list, and opens a detail screen when an item or its layout_item_book_list child is tapped.
 * Callers change the list with add, addAll or clear, which only edit data, and must then call
 * update to refresh the adapter. Both click handlers first send a recommendation mark when the
 * item carries a recommend id and type, then start the detail screen. The item click uses a direct
 * BookDetailActivity intent when setIsFromBookDetail(true) was called. Every click path casts
 * context to Activity, so the view must be created with an Activity context.
 */
package com.jz.jzkjapp.widget.view

import android.content.Context
import android.content.Intent
import android.app.Activity
import android.os.Bundle
import android.util.AttributeSet

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.jz.jzkjapp.R
import com.jz.jzkjapp.extension.startCommonDetailAct
import com.jz.jzkjapp.model.BookListBean
import com.jz.jzkjapp.ui.adapter.BookListAdapter
import com.jz.jzkjapp.ui.books.book.detail.BookDetailActivity
import com.jz.jzkjapp.utils.DataMarkManager
import com.melrenia.des.extension.addSpaceDivider

class BookListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    lateinit var bookListAdapter: BookListAdapter
    /**
     * Passed to the adapter at construction; the click handlers read items from it by position, so
     * it must stay in step with what the adapter shows.
     */
    val data = mutableListOf<BookListBean>()
    private var isFromBookDetail = false

    init {
        initView()
    }

    private fun initView() {
        clipChildren = false
        clipToPadding = false
        isNestedScrollingEnabled = true//是否可使用嵌套滚动
        overScrollMode = OVER_SCROLL_NEVER
        layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        bookListAdapter = BookListAdapter(data).apply {
            addChildClickViewIds(R.id.layout_item_book_list)
            setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn)
        }
        adapter = bookListAdapter
        addSpaceDivider(15f, false)

        // The position indexes data directly; a zero recommend_id or recommend_type means no mark
        // is sent.
        bookListAdapter.setOnItemClickListener { _, _, position ->
            val item = data[position]
            if(item.recommend_id != 0 && item.recommend_type != 0){
                DataMarkManager.recommendMark(item.recommend_type,
                    item.recommend_id,
                    item.product_id.toString(),
                    item.product_type.toString())
            }

            // From a book detail screen, the target is opened with an explicit intent carrying the
            // product id under both the book and product keys, a new-task flag and a slide
            // transition; otherwise startCommonDetailAct is called with the product id and type.
            if(isFromBookDetail)
            {
                val targetIntent = Intent(context as Activity, BookDetailActivity::class.java)
                val bundle = Bundle()
                bundle.putString("intent_book_id", item.product_id.toString())
                bundle.putString("intent_product_id", item.product_id.toString())
                bundle.putString("intent_product_type", item.product_type.toString())
                targetIntent.putExtras(bundle)
                targetIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                (context as Activity).startActivity(targetIntent)
                (context as Activity).overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out)
            } else {
                (context as Activity).startCommonDetailAct(item.product_id, item.product_type)
            }
        }
        // The child click on the item layout marks the same way but always uses
        // startCommonDetailAct, whatever isFromBookDetail is.
        bookListAdapter.setOnItemChildClickListener { _, _, position ->
            val item = data[position]
            if(item.recommend_id != 0 && item.recommend_type != 0){
                DataMarkManager.recommendMark(item.recommend_type,
                    item.recommend_id,
                    item.product_id.toString(),
                    item.product_type.toString())
            }
            (context as Activity).startCommonDetailAct(item.product_id, item.product_type)
        }
    }


    /**
     * Refreshes the whole list; call it after add, addAll or clear, since those do not notify the
     * adapter.
     */
    fun update() {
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

    fun getListSize() = data.size

    fun setEmptyView(view: EmptyView) {
        bookListAdapter.setEmptyView(view)
    }

    fun setErrorView(view: ErrorView){
        bookListAdapter.setErrorView(view)
    }

    /**
     * 设置用户是否是Vip
     */
    fun setUserIsVip(isVip:Boolean){
        bookListAdapter.setUserIsVip(isVip)
    }

    fun setIsFromBookDetail(isFrom:Boolean){
        isFromBookDetail = isFrom
    }

    fun setIsNestedScrollingEnabled(enable: Boolean) {
        isNestedScrollingEnabled = enable//是否可使用嵌套滚动
    }
}
