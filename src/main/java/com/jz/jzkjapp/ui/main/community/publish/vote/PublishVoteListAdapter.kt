/*
 * Binds the rows of a vote option list with two row types. Edit rows show their stored text and
 * report each change through the text listener. Add and delete views pass their clicks on as item
 * child clicks, so the owning screen's child click listener decides what happens. After appending
 * an option, the caller uses addNotifyChanged so that the row just before the final item takes
 * focus once. At most six rows are ever displayed.
 */
package com.jz.jzkjapp.ui.main.community.publish.vote

import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.widget.doOnTextChanged

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.toChineseNum

class PublishVoteListAdapter(data:MutableList<PublishVoteItemBean>):BaseMultiItemQuickAdapter<PublishVoteItemBean, BaseViewHolder>(data){
    /**
     * Receives the new text and the row's adapter position. When it is null, edits are not
     * reported.
     */
    private var listener:((String, adapterPosition:Int) -> Unit) ?= null
    //是否自动获得焦点
    private var mIsGetFocus:Boolean = false
    init {
        addItemType(PublishVoteItemBean.TYPE_ADD, R.layout.item_publish_vote_add)
        addItemType(PublishVoteItemBean.TYPE_EDIT, R.layout.item_publish_vote_edit)
    }
    override fun convert(helper: BaseViewHolder, item: PublishVoteItemBean) {
        when (helper.itemViewType) {
            PublishVoteItemBean.TYPE_ADD -> {
                val ll_item_publish_vote_add_root:LinearLayout? = helper.getViewOrNull(R.id.ll_item_publish_vote_add_root)
                ll_item_publish_vote_add_root?.onClick {
                    // Reports the root view and row position as an item child click, so the
                    // screen's child click listener handles adding an option.
                    setOnItemChildClick(it, helper.adapterPosition)
                }
            }
            PublishVoteItemBean.TYPE_EDIT -> {
                //删除按钮
                val iv_item_publish_vote_del:ImageView? = helper.getViewOrNull(R.id.iv_item_publish_vote_del)
                iv_item_publish_vote_del?.onClick {
                    // The delete icon is reported the same way, and the screen removes the option
                    // at that position.
                    setOnItemChildClick(it, helper.adapterPosition)
                }
                //编辑框
                helper.getViewOrNull<EditText>(R.id.edt_item_publish_vote)?.let {
                    // Rows are recycled, so the stored text is written back on every bind.
                    it.setText(item.data ?: "")
                    // The hint numbers the row from one: position 0 gets 选项 followed by the
                    // Chinese numeral for 1.
                    it.hint =  "选项${(helper.adapterPosition+1).toChineseNum()}"
                    // The position is read when the text changes, not when the row is bound, so
                    // the listener gets the row's current place.
                    it.addTextChangedListener(it.doOnTextChanged { text, _, _, _ ->
                        listener?.let { onChange -> onChange(text?.toString() ?: "", helper.adapterPosition) }
                    })
                    //自动获得焦点
                    if ((helper.adapterPosition+1) == data.size-1 && mIsGetFocus) {
                        mIsGetFocus = false
                        it.postDelayed({
                            it.requestFocus()
                        }, 50)
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        // Caps the row count at 6. With 8 items, only the first six are bound, and the data list
        // itself is not trimmed.
        return if(super.getItemCount() > 6){
            6
        }else{
            super.getItemCount()
        }
    }

    /**
     * 文本内容改变监听
     */
    fun setTextChangeListener(listener:((s:String, adapterPosition:Int) -> Unit)?) {
        this@PublishVoteListAdapter.listener = listener
    }

    /**
     * 刷新列表 & 新选项获得焦点
     */
    fun addNotifyChanged() {
        // The flag must be set before the refresh, so the bind it triggers can give focus to the
        // new row.
        mIsGetFocus = true
        notifyDataSetChanged()
    }
}
