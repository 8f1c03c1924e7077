package com.jz.jzkjapp.widget.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.imp.BaseRecylerViewImp
import com.jz.jzkjapp.model.CommonListBean

/**
 * The choices of a bottom list dialog (item_bottom_list2 rows: the title, with its description
 * under it when there is one). The dialog reacts to taps through [bottomListAdapter].
 */
class BottomListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs), BaseRecylerViewImp<CommonListBean> {

    /** The rows shown, in order. */
    val list = mutableListOf<CommonListBean>()

    val bottomListAdapter = object :
        BaseQuickAdapter<CommonListBean, BaseViewHolder>(R.layout.item_bottom_list2, list) {
        override fun convert(holder: BaseViewHolder, item: CommonListBean) {
            holder.setText(R.id.tv_item_bottom_list2, item.title)
            holder.setText(R.id.text, item.des)
            holder.setGone(R.id.text, item.des.isNullOrEmpty())
        }
    }

    init {
        layoutManager = LinearLayoutManager(context)
        adapter = bottomListAdapter
    }

    override fun update() {
        bottomListAdapter.notifyDataSetChanged()
    }

    override fun add(bean: CommonListBean) {
        list.add(bean)
    }

    override fun addAll(beans: List<CommonListBean>) {
        list.addAll(beans)
    }

    override fun clean() {
        list.clear()
    }
}
