/*
 * Shows tag items in a four-column grid and opens a detail screen for the tapped item. The list
 * field is the same list the adapter was built with. So add, addAll and clean only change the
 * data, and update() must be called afterwards to refresh the rows.
 */
package com.jz.jzkjapp.widget.view

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.imp.BaseRecylerViewImp
import com.jz.jzkjapp.model.TagListBean
import com.jz.jzkjapp.ui.adapter.ClassifyListAdapter
import com.jz.jzkjapp.ui.classify.detail.ClassifyDetailActivity
import com.melrenia.des.extension.addSpaceDivider
import com.melrenia.des.extension.startAct

class ClassifyListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs), BaseRecylerViewImp<TagListBean> {

    lateinit var listAdapter: ClassifyListAdapter
    val list: MutableList<TagListBean> = mutableListOf()
    lateinit var linearLayoutManager: GridLayoutManager
    private var type: Int = -1

    init {
        initView()
    }

    override fun addAll(beans: List<TagListBean>) {
        list.addAll(beans)
    }

    private fun initView() {
        setBackgroundColor(context.resources.getColor(R.color.white))
        clipChildren = false
        clipToPadding = false
        overScrollMode = OVER_SCROLL_NEVER
        linearLayoutManager = GridLayoutManager(context, 4)
        layoutManager = linearLayoutManager
        listAdapter = ClassifyListAdapter(list)
        adapter = listAdapter
        listAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn)
        addSpaceDivider(10f, false)
        listAdapter.setOnItemClickListener { adapter, view, position ->
            val bundle = Bundle()
            // type stays -1 until setType is called, and in that case no type extra is sent.
            if (type != -1) {
                bundle.putInt("intent_type", type)
            }

            // The id and name of the item at the tapped position in list are passed as strings.
            bundle.putString("intent_id", list[position].id.toString())
            bundle.putString("intent_title", list[position].name.toString())
            (context as Activity).startAct(ClassifyDetailActivity::class.java, bundle)
        }
    }

    override fun update() {
        listAdapter.notifyDataSetChanged()
    }

    override fun add(bean: TagListBean) {
        list.add(bean)
    }

    override fun clean() {
        list.clear()
    }
    fun setType(type:Int){
        this.type = type
    }
}
