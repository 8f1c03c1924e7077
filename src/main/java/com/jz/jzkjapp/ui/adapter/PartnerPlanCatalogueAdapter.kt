/*
 * Binds each stage of a plan catalogue into a row with a number, title, subtitle and a nested list
 * of that stage's books and tasks. On every bind, convert flattens the stage's book_list and
 * task_list into typed PartnerPlanCatalogueItemBean entries. It then builds a fresh
 * PartnerPlanCatalogueChildAdapter over them and routes that adapter's clicks to the single
 * OnChildClickListener. The isBuy flag is used twice: it is copied into the child adapter at bind
 * time, and it is read again at click time to choose between the purchase callback and the content
 * callbacks.
 */
package com.jz.jzkjapp.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.PartnerPlanCatalogueBean
import com.jz.jzkjapp.model.PartnerPlanCatalogueItemBean
import com.melrenia.des.extension.keepInt

/**
 * Description: 陪跑计划目录
 */
class PartnerPlanCatalogueAdapter(data: MutableList<PartnerPlanCatalogueBean.StageListBean>) :
    BaseQuickAdapter<PartnerPlanCatalogueBean.StageListBean, BaseViewHolder>(
        R.layout.item_partner_plan_catalogue, data
    ) {


    //点击回调
    interface OnChildClickListener {
        fun onBookClick(book_id: Int, name: String)
        fun onLearnClick(book_id: Int, name: String)
        fun onTaskClick(task_id: Int, title: String)
        fun onUnBuyClick()
    }

    /**
     * Setting this does not refresh rows. Child adapters that are already bound keep the old value
     * for button visibility until they are rebound, while the click handler below reads the
     * current value.
     */
    private var isBuy: Boolean = false

    fun setIsBuy(isBuy: Boolean) {
        this.isBuy = isBuy
    }


    /**
     * While this is null, every child click is dropped by the safe calls.
     */
    private var listener: OnChildClickListener? = null

    fun setOnChildClickListener(listener: OnChildClickListener) {
        this.listener = listener
    }


    override fun convert(holder: BaseViewHolder, item: PartnerPlanCatalogueBean.StageListBean) {
        // The stage number is the adapter position plus one, run through keepInt(2), so the first
        // row starts from 1.
        holder.setText(R.id.tv_item_partner_plan_catalogue_number,  "${(holder.layoutPosition+1).keepInt(2)} /")
        holder.setText(R.id.tv_item_partner_plan_catalogue_title, item.title)
        holder.setText(R.id.tv_item_partner_plan_catalogue_subtitle, item.subtitle)
        // Books are added before tasks, so child positions match this list's indexes, which the
        // click handler relies on to find the bean.
        val list = mutableListOf<PartnerPlanCatalogueItemBean>()


        item.book_list.forEach { bookListBean ->
            //构建一个多种元素的实例
            list.add(PartnerPlanCatalogueItemBean(1,bookListBean))
        }

        // Only a task titled exactly "话题讨论" gets view type 2; every other task gets type 3, and
        // every book gets type 1.
        item.task_list.forEach { taskListBean ->
            list.add(PartnerPlanCatalogueItemBean(if (taskListBean.title == "话题讨论")2 else 3,taskListBean))
        }

        val recyclerView =
            holder.getView<RecyclerView>(R.id.rlv_partner_plan_catalogue_child)
        val childAdapter =
            PartnerPlanCatalogueChildAdapter(list).apply {
                setIsBuy(this@PartnerPlanCatalogueAdapter.isBuy)
                addChildClickViewIds(R.id.cl_item_partner_plan_catalogue)
                addChildClickViewIds(R.id.btn_item_partner_plan_catalogue_learn)
                setOnItemChildClickListener {
                    adapter, view, position ->
                    when(view.id){
                        //点击cl
                        R.id.cl_item_partner_plan_catalogue -> {
                            // When bought, type 1 rows report onBookClick and rows of types 2 and
                            // 3 report onTaskClick. When not bought, every row click reports
                            // onUnBuyClick, which carries no id.
                            if(this@PartnerPlanCatalogueAdapter.isBuy){
                                //已购买
                                if (adapter.getItemViewType(position) == 1){
                                    val bookListBean = list[position].bean as PartnerPlanCatalogueBean.StageListBean.BookListBean
                                    listener?.onBookClick(bookListBean.book_id,bookListBean.name)
                                }else {
                                    val taskListBean = list[position].bean as PartnerPlanCatalogueBean.StageListBean.TaskListBean
                                    listener?.onTaskClick(taskListBean.task_id,taskListBean.title)
                                }

                            }else {
                                //未购买
                                listener?.onUnBuyClick()
                            }
                        }
                        // The learn button skips the purchase check, because the child adapter
                        // hides it unless isBuy is true. The cast requires the clicked row to hold
                        // a BookListBean.
                        R.id.btn_item_partner_plan_catalogue_learn -> {
                            //去学习
                            val bookListBean = list[position].bean as PartnerPlanCatalogueBean.StageListBean.BookListBean
                                listener?.onLearnClick(bookListBean.book_id,bookListBean.name)
                        }
                    }
                }
            }
        recyclerView.adapter = childAdapter

    }

}
