/*
 * Shows picked image paths as a horizontal strip that ends in an add tile, with at most
 * maxSeletced entries. The view, its adapter and the picker callback all share list, so the
 * adapter always renders what list currently holds. Tapping the add tile opens the photo picker
 * for the remaining count and appends each returned path. Tapping an item's delete icon removes
 * that entry. update is the one place that both toggles the add tile and redraws, so callers of
 * add or clean must call it afterwards.
 */
package com.jz.jzkjapp.widget.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.imp.BaseRecylerViewImp
import com.jz.jzkjapp.ui.adapter.PickPicSmallListAdapter
import com.jz.jzkjapp.utils.PhotoPickDialogUtil

/**
 * 限制9张图的 照片选择器
 */
@SuppressLint("WrongConstant")
class PickPicSmallListView : RecyclerView, BaseRecylerViewImp<String> {

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    /**
     * Upper bound on list. Changing it refreshes nothing by itself; the footer check runs on the
     * next update or addAll.
     */
    var maxSeletced: Int = 9
    lateinit var linearLayoutManager: LinearLayoutManager
    val list: MutableList<String> = ArrayList()
    lateinit var pickPicListAdapter: PickPicSmallListAdapter
    lateinit var addView: View
    lateinit var mContext: FragmentActivity
    private fun initView() {
        clipChildren = false
        clipToPadding = false
        isNestedScrollingEnabled = false
        overScrollMode = View.OVER_SCROLL_NEVER
        linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        layoutManager = linearLayoutManager
        pickPicListAdapter = PickPicSmallListAdapter(list)
        adapter = pickPicListAdapter
        // Lays the footer out as another cell in the same horizontal run, so the add tile follows
        // the last picture.
        pickPicListAdapter.footerViewAsFlow = true
        pickPicListAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn)
        setAddView()
        pickPicListAdapter.addChildClickViewIds(R.id.iv_item_del)
        pickPicListAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.iv_item_del -> {
                    list.removeAt(position)
                    // Re-adds the add tile when this removal drops the count below the cap.
                    update()
                }
            }
        }
    }



    private fun setAddView() {
        addView = View.inflate(context, R.layout.item_pick_pic_small_addview, null)
        pickPicListAdapter.addFooterView(addView)
        addView.setOnClickListener {
            // Asks only for the free slots; for example, with maxSeletced 9 and 7 pictures the
            // picker is limited to 2.
            PhotoPickDialogUtil.newInstance()
                .setSelectCount(maxSeletced- list.size)
                .setOnPickListener(object : PhotoPickDialogUtil.OnPickListener {
                    override fun onSelected(paths: List<String>) {
                        paths.forEach {
                            add(it)
                        }
                        update()
                    }

                }).show(hostActivity)
        }
    }

    override fun update() {
        // At or above the cap the add tile is removed. Below it, a fresh tile is inflated only
        // when none is attached, so repeated calls never stack footers.
        if (list.size>=maxSeletced){
            pickPicListAdapter.removeAllFooterView()
        }else{
            if (pickPicListAdapter.footerLayoutCount == 0) {
                setAddView()
            }
        }
        pickPicListAdapter.notifyDataSetChanged()
    }

    public override fun add(bean: String) {
        list.add(bean)
    }

    override fun addAll(beans: MutableList<String>) {
        list.addAll(beans)
        // Same footer toggle as update but without notifyDataSetChanged, so the new items appear
        // only after a later refresh.
        if (list.size>=maxSeletced){
            pickPicListAdapter.removeAllFooterView()
        }else{
            if (pickPicListAdapter.footerLayoutCount == 0) {
                setAddView()
            }
        }
    }

    override fun clean() {
        list.clear()
    }
}

/**
 * The host set in [PickPicSmallListView.mContext]. Read through this extension because inside the
 * class the name also matches View's own (hidden) mContext field, which the compile jar exposes.
 */
private val PickPicSmallListView.hostActivity: FragmentActivity get() = mContext
