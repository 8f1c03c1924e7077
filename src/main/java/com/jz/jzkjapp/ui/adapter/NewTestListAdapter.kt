/*
 * Binds a list of test questions whose view type picks the layout: 0 is an empty row, 1 single
 * choice, 4 multiple choice and 2 a typed answer. Choice rows hold a nested list driven by
 * NewTestListAnswerAdapter. A tap on an answer writes the chosen indices into the bean's selected
 * string, then notifies the row so it rebinds with the new highlight. Typed answers are entered
 * through an InputDialog and stored in user_answer. getType turns a stored index string back into
 * answer letters.
 */
package com.jz.jzkjapp.ui.adapter

import android.app.Activity
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.TestListBean
import com.jz.jzkjapp.widget.dialog.InputDialog
import com.jz.jzkjapp.widget.view.CenteredImageSpan
import com.melrenia.des.extension.addSpaceDivider
import com.melrenia.des.extension.getActivity
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.splice
import razerdp.util.KeyboardUtils

class NewTestListAdapter(data: MutableList<TestListBean.ListBean>) :
    BaseMultiItemQuickAdapter<TestListBean.ListBean, BaseViewHolder>(data) {
    /**
     * Types 1 and 4 share one layout and differ only in their icon and in how a tap changes the
     * selection.
     */
    init {
        addItemType(0, R.layout.item_test_empty)
        addItemType(1, R.layout.item_new_test_select)
        addItemType(2, R.layout.item_new_test_qa)
        addItemType(4, R.layout.item_new_test_select)
    }

    override fun convert(helper: BaseViewHolder, item: TestListBean.ListBean) {
        helper.setText(R.id.tv_item_question, item.question)
        // The plain question text set just above is replaced by a spannable with an icon chosen by
        // view type.
        helper.getViewOrNull<TextView>(R.id.tv_item_question)?.apply {
            text = setSelectSpan(text.toString(), helper.itemViewType)
        }
        when (helper.itemViewType) {
            1, 4 -> {
                helper.getView<RecyclerView>(R.id.rlv_item_answers).let {
                    val list: MutableList<String> = item.list
                    // Holders are recycled, so the divider is added only on the first bind;
                    // otherwise the spacing would grow with every rebind.
                    if (it.itemDecorationCount == 0) it.addSpaceDivider(12f, false)
                    // A fresh answer adapter is made on each bind and seeded with the stored
                    // selection, so the highlight survives the rebind that follows each tap.
                    val newTestListAnswerAdapter = NewTestListAnswerAdapter(list)
                    // Beans are indexed by adapter position minus the header count, so headers do
                    // not shift the lookup.
                    newTestListAnswerAdapter.selected = data[helper.adapterPosition - headerLayoutCount].selected
                    newTestListAnswerAdapter.setOnItemClickListener { adapter, view, position ->
                        if (helper.itemViewType == 1) {//单选
                            // Single choice replaces the selection, so tapping the third answer
                            // stores "2".
                            data[helper.adapterPosition - headerLayoutCount].selected = "$position"
                        } else {//多选
                            val selected = data[helper.adapterPosition - headerLayoutCount].selected
                            val positionText = "$position"
                            // Splitting an empty string gives one empty entry, which is dropped
                            // before the tapped index is toggled.
                            val selectedIndices = selected.split(",").toMutableList()
                            selectedIndices.remove("")
                            if (selectedIndices.contains(positionText)) {//已包含
                                selectedIndices.remove(positionText)
                            } else {//未包含
                                selectedIndices.add(positionText)
                            }
                            // The sorted set drops duplicates and orders the entries as strings,
                            // so toggling 1 with "0,2" already stored gives "0,1,2", and toggling
                            // 2 then gives "0,1".
                            data[helper.adapterPosition - headerLayoutCount].selected = splice(selectedIndices.toSortedSet().toList(), ",")
                        }
                        newTestListAnswerAdapter.selected = data[helper.adapterPosition - headerLayoutCount].selected
                        // The whole outer row is notified, so convert runs again and rebuilds the
                        // nested adapter from the updated bean.
                        if (data.size > helper.layoutPosition) {
                            notifyItemChanged(helper.layoutPosition)
                        }
                    }
                    it.adapter = newTestListAnswerAdapter
                }
            }
            2 -> {
                val edtItemInput = helper.getView<TextView>(R.id.edt_item_input)
                edtItemInput.text = item.user_answer
                edtItemInput.onClick {
                    InputDialog.newInstance().apply {
                        title = "填写答案"
                        sendTest = "确定"
                        hint = "优质的作业会优先展示喔~"
                        content = edtItemInput.text.toString()
                        isOutControlDismiss = true
                        callBack = object : InputDialog.CallBack {
                            override fun onSend(intputContent: String, pics: List<String>) {
                                // Empty input shows a toast and returns without dismissing, so the
                                // dialog stays open.
                                if (intputContent.isEmpty()) {
                                    showToast("请输入评论内容")
                                    return
                                }
                                // The keyboard is closed, then the dialog is dismissed, then the
                                // answer is written to both the view and the bean so later rebinds
                                // show it.
                                KeyboardUtils.close(context as Activity)
                                dismissAllowingStateLoss()
                                edtItemInput.setText(intputContent)
                                data[helper.adapterPosition - headerLayoutCount].user_answer = intputContent
                                // The counter shows the current length out of 500, for example
                                // "12/500".
                                helper.setText(R.id.tv_tem_input_limit, "${edtItemInput.length()}/500")
                            }
                        }
                        // The dialog is shown on the fragment manager of the activity resolved
                        // from the adapter's context.
                        show(this@NewTestListAdapter.context.getActivity()?.supportFragmentManager)
                    }
                }
            }
        }
    }

    /**
     * Character codes 65 to 90 are the letters A to Z, so "0,2" gives "A,C" and "1" gives "B". An
     * empty string, a non-numeric entry or an index past 25 gives "".
     */
    fun getType(p: String): String {
        try {
            if (p.isEmpty()) return ""
            val listType = mutableListOf<String>()
            for (x in 65..90) {
                listType.add(x.toChar().toString())
            }
            return if (p.contains(",")) {
                var listA = ""
                val listP = p.split(",").toMutableList()
                listP.remove("")
                listP.forEach { listA += listType[it.toInt()] + "," }
                // Each letter is appended with a trailing comma, and dropLast removes the last
                // one.
                listA.dropLast(1)
            } else {
                listType[p.toInt()]
            }
        } catch (e: Exception) {
            // Malformed or out-of-range indices yield an empty result
        }
        return ""
    }

    private fun setSelectSpan(text: String, type: Int): SpannableStringBuilder {
        // Three spaces are prepended so that the first space can be replaced by the icon span,
        // which covers only index 0.
        val builder = SpannableStringBuilder("   $text")
        val drawable = when (type) {
            1 -> R.mipmap.icon_homework_select_single
            2 -> R.mipmap.icon_homework_qa
            4 -> R.mipmap.icon_homework_select_multi
            else -> com.jz.jzkjapp.R.drawable.empty_drawable
        }
        builder.setSpan(CenteredImageSpan(context, drawable), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        return builder
    }
}
