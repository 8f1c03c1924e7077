/*
 * Binds each group to a row holding a title, a description and a nested product list. Every bind
 * builds a new ProductAdapter over the group's list and forwards its item clicks, with the clicked
 * ListBean, to the listener given to setOnClickDetailListener. The last group also gets a minimum
 * height equal to listView's height at bind time.
 */
package com.jz.jzkjapp.ui.jzvip.freelisten

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.ReadFreeProductBean
import com.jz.jzkjapp.ui.adapter.base.JzQuickAdapter
import com.melrenia.des.extension.loadNormal

/**
 * 好书免费听右侧的内容：每组（书单、书、伴读计划）一个标题、说明和产品列表（封面、名称、简介、收听人数），
 * 点击产品回调 [setOnClickDetailListener]。最后一组至少与列表 [listView] 一样高，这样点哪个 tab 都能把
 * 对应的组滚到顶部。
 */
class FreeListenContentAdapter(
    data: List<ReadFreeProductBean.CommonListenBean>,
    private val listView: RecyclerView
) : JzQuickAdapter<ReadFreeProductBean.CommonListenBean, BaseViewHolder>(R.layout.item_free_listene_content, data) {

    /**
     * Null until a listener is set; clicks on products do nothing before then.
     */
    private var onClickDetail: ((ReadFreeProductBean.ListBean) -> Unit)? = null

    fun setOnClickDetailListener(listener: (ReadFreeProductBean.ListBean) -> Unit) {
        onClickDetail = listener
    }

    /**
     * Runs once per created holder, so the nested list's wrap-content height and layout manager
     * are set once and reused across binds.
     */
    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        viewHolder.getViewOrNull<RecyclerView>(R.id.inner_content_rv)?.run {
            layoutParams = layoutParams.apply { height = ViewGroup.LayoutParams.WRAP_CONTENT }
            layoutManager = LinearLayoutManager(context)
            // Nested scrolling is turned off so scroll gestures move the outer list.
            isNestedScrollingEnabled = false
        }
    }

    override fun convert(holder: BaseViewHolder, item: ReadFreeProductBean.CommonListenBean) {
        holder.setText(R.id.titleTv, item.title)
        holder.setText(R.id.desc_tv, item.desc)
        // A null product list binds as an empty group.
        val inner = ProductAdapter(item.list.orEmpty())
        inner.setOnItemClickListener { _, _, position -> onClickDetail?.invoke(inner.data[position]) }
        holder.getView<RecyclerView>(R.id.inner_content_rv).adapter = inner
        // Header rows are subtracted as in the other adapters. For example, with one header and
        // three groups, layout position 3 minus 1 equals lastIndex 2, so that row is the last
        // group.
        val isLast = holder.layoutPosition - headerLayoutCount == data.lastIndex
        // listView.height is 0 if the list has not been laid out yet. Other rows reset to 0
        // because holders are recycled.
        holder.itemView.minimumHeight = if (isLast) listView.height else 0
    }

    /** One group's products; the cover view matches the product type. */
    private class ProductAdapter(data: List<ReadFreeProductBean.ListBean>) :
        JzQuickAdapter<ReadFreeProductBean.ListBean, BaseViewHolder>(R.layout.item_free_listene_content_inner, data) {

        override fun convert(holder: BaseViewHolder, item: ReadFreeProductBean.ListBean) {
            // product_type "2" picks the big cover, "3" or "4" the rectangle cover, and any other
            // value the square cover.
            val coverId = when (item.product_type) {
                "2" -> R.id.big_book_cover_iv
                "3", "4" -> R.id.rectangle_book_cover_iv
                else -> R.id.square_book_cover_iv
            }
            // Exactly one of the three cover views stays visible in each row.
            for (id in COVER_VIEWS) {
                holder.getView<View>(id).visibility = if (id == coverId) View.VISIBLE else View.GONE
            }
            // These views are hidden on every product row.
            for (id in UNUSED_VIEWS) holder.getView<View>(id).visibility = View.GONE
            holder.getView<ImageView>(coverId).loadNormal(item.cover, 3)
            holder.setText(R.id.titleTv, item.name)
            holder.setText(R.id.desc_tv, item.desc)
            holder.setText(R.id.num_tv, "${item.read_count}人听过")
        }

        companion object {
            private val COVER_VIEWS = intArrayOf(
                R.id.big_book_cover_iv, R.id.rectangle_book_cover_iv, R.id.square_book_cover_iv
            )
            private val UNUSED_VIEWS = intArrayOf(
                R.id.small_book_cover_iv, R.id.book_list_container, R.id.rectangle_book_container,
                R.id.square_book_container, R.id.book_list_vip_free_tag_tv, R.id.square_vip_free_tag_tv
            )
        }
    }
}
