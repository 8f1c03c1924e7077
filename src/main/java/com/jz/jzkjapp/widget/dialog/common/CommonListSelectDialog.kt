/*
 * Bottom-sheet list of string options: a tap dismisses the dialog, then runs either one shared
 * position listener or the event attached to that option. add appends one named option with its
 * own event. addList appends many names with empty events and sets the shared listener. The names
 * and events lists grow in step, so one position indexes both.
 */
package com.jz.jzkjapp.widget.dialog.common

import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseDialog
import com.melrenia.des.extension.onClick

/**
 * @ClassName CommonListSelectDialog
 * 通用列表选择框
 */
class CommonListSelectDialog :  BaseDialog() {

    companion object {
        fun newInstance(): CommonListSelectDialog {
            return CommonListSelectDialog()
        }
    }

    private lateinit var adapter : ListSelectAdapter

    private var itemClickListener : ((position : Int) -> Unit)? = null

    private val list : MutableList<String> = arrayListOf()

    /**
     * Parallel to list: entry i is the event for option i, or null when that option has none.
     */
    private val eventListener : MutableList<(() -> Unit)?> = arrayListOf()

    override fun getLayout(): Int {
        return R.layout.dialog_list_select
    }

    override fun initView(view: View) {
        requireView().findViewById<TextView>(R.id.tv_dialog_list_select_cancel).onClick {
            dismissAllowingStateLoss()
        }
        adapter = ListSelectAdapter(list)
        requireView().findViewById<RecyclerView>(R.id.rlv_dialog_list_select).adapter = adapter
        // Dismissal is requested before the listener runs. A non-null shared listener wins for
        // every position, including options added with add.
        adapter.setOnItemClickListener { _, _, position ->
            dismissAllowingStateLoss()
            if (itemClickListener != null){
                itemClickListener?.invoke(position)
            }else{
                // options added through addList without a listener have no per-item event
                eventListener.getOrNull(position)?.invoke()
            }
        }
    }

    /**
     * 添加选项
     * @param selectName 选项名字
     * @param selectEventListener 选项点击事件 (区分itemClickListener,这里是每个选项单独设置点击事件)
     *
     */
    fun add(selectName : String? = "",selectEventListener : (() -> Unit)? = null) : CommonListSelectDialog{
        // A null or empty name is skipped together with its event, so no blank row appears and the
        // two lists stay aligned.
        if (!selectName.isNullOrEmpty()){
            list.add(selectName)
            eventListener.add(selectEventListener)
        }
        return this
    }

    /**
     * 设置列表选项,如果不需要自定义事件则应设置列表整体点击事件,如果需要每个选项设置不同的事件,则参考多个add中的使用
     * @param selectList 选项名字
     * @param itemClickListener 选项点击事件 (区分add中的selectEventListener)
     */
    fun addList(selectList: List<String>,itemClickListener : ((position : Int) -> Unit)? = null): CommonListSelectDialog {
        list.addAll(selectList)
        // Each name gets an empty per-item event, so positions of options added later still index
        // their own events.
        repeat(selectList.size) { eventListener.add(null) }
        // Replaces any earlier shared listener, including with null. For example, addList(a, l)
        // followed by addList(b) leaves no shared listener, so taps fall back to the empty
        // per-item events.
        this.itemClickListener = itemClickListener
        return this
    }


    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.bottom_dialog)
    }



    /**
     *   列表选择
     */
    private class ListSelectAdapter (data: MutableList<String>) :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_dialog_list_select, data) {

        override fun convert(holder: BaseViewHolder, item: String) {
            holder.setText(R.id.tv_item_dialog_list_select,item)
        }
    }


}
