/*
 * Renders test results in three row kinds. Type 0 uses an empty layout. Types 1 and 4 show the
 * answer choices in a nested list with the correct and chosen letters and the analysis, and type 2
 * shows the user's written answer beside the reference answer. Question text gets a leading icon
 * for single choice, multi choice or Q&A, and getType turns stored zero-based answer indices into
 * letters.
 */
package com.jz.jzkjapp.ui.adapter

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.TestListBean
import com.jz.jzkjapp.utils.TextUtils
import com.jz.jzkjapp.widget.view.CenteredImageSpan
import com.melrenia.des.extension.addSpaceDivider

class TestListAdapter(data: MutableList<TestListBean.ListBean>) :
    BaseMultiItemQuickAdapter<TestListBean.ListBean, BaseViewHolder>(data) {
    init {
        addItemType(0, R.layout.item_test_empty)
        addItemType(1, R.layout.item_test_select)//item_test_select
        addItemType(2, R.layout.item_test_qa)//item_test_qa
        addItemType(4, R.layout.item_test_select)//item_test_select
    }

    override fun convert(helper: BaseViewHolder, item: TestListBean.ListBean) {

        helper.getViewOrNull<TextView>(R.id.detail)?.setText(setSelectSpan(item.question ?: "",helper.itemViewType))

        when (helper.itemViewType) {
            1, 4 -> {

                helper.getView<RecyclerView>(R.id.rlv_item_answers).also {
                    it.isNestedScrollingEnabled = false

                    // A fresh answer adapter is created on every bind and given the row's selected
                    // and right values just after it is attached.
                    val answerAdapter = TestListAnswerAdapter(item.list)

                    it.adapter = answerAdapter

                    // Decorations persist on a recycled RecyclerView, so spacing is added only the
                    // first time to avoid stacking gaps.
                    if (it.itemDecorationCount == 0) it.addSpaceDivider(12f, false)
                    // Reads through layoutPosition with no header offset, so this relies on the
                    // adapter having no header rows.
                    val selected: String = data[helper.layoutPosition].selected
                    answerAdapter.selected = selected
                    val right: String = data[helper.layoutPosition].right
                    answerAdapter.right = right

                }
                helper.setText(R.id.tv_test_select_right, TextUtils.getSpan("正确答案：${getType(item.right)}",getType(item.right),R.color.color_30BF6C,false,null))
                helper.setText(R.id.tv_test_select_me, TextUtils.getSpan("我的答案：${getType(item.selected)}",getType(item.selected),R.color.color_FF5233, false, null))
                helper.setText(R.id.tv_test_select_analyze, item.answer)
            }
            2 -> {
                helper.setText(R.id.tv_test_qa_me, item.user_answer)
                helper.setText(R.id.tv_test_qa_right, item.answer)
            }
        }
    }

    /**
     * Maps zero-based indices to letters: "1" gives "B", and "0,2" gives "A,C" once the trailing
     * comma is dropped. Empty input gives "", and a non-numeric index or one above 25 makes the
     * catch return "" rather than a partial result.
     */
    fun getType(p: String): String {
        return try {
            if (p.isEmpty()) {
                ""
            } else {
                var pos = ""
                val typeList = ArrayList<String>()

                for (i in 'A'.code..'Z'.code) {
                    typeList.add(i.toChar().toString())
                }

                if (p.contains(",")) {
                    p.split(",").toMutableList().also {
                        // Removes only one empty piece, so a single trailing comma such as "0,2,"
                        // still parses.
                        it.remove("")
                    }.forEach {
                        pos += (typeList[it.toInt()]+",")
                    }
                    pos = pos.dropLast(1)

                }else{
                    pos += typeList[p.toInt()]
                }
                pos
            }

        }catch (e:Exception){
            ""
        }

    }

    /**
     * For types 1, 2 and 4 the text is prefixed with three spaces, and the first space is covered
     * by a centred icon span; other types get the plain text.
     */
    private fun setSelectSpan(text: String, itemType: Int): SpannableStringBuilder {
        return if ("124".contains(itemType.toString())) {
            val spanStr = SpannableStringBuilder("   $text")
            spanStr.setSpan(
                CenteredImageSpan(
                    context,
                    when (itemType) {
                        1 -> R.mipmap.icon_homework_select_single
                        2 -> R.mipmap.icon_homework_qa
                        4 -> R.mipmap.icon_homework_select_multi
                        else -> R.mipmap.icon_homework_qa
                    }
                ),
                0,
                1,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            spanStr
        } else {
            SpannableStringBuilder(text)
        }
    }

}
