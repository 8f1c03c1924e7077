/*
 * Colours each answer option of a quiz question by matching its row position against the
 * comma-separated indices in right and selected, then shows a right or wrong mark. convert parses
 * both strings on every bind, so callers set selected or right and then refresh the list. getType
 * adds the letter prefix from a list it fills only once.
 */
package com.jz.jzkjapp.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.ui.adapter.base.adapterData
import com.jz.jzkjapp.widget.view.shape.ShapeLinearLayout
import com.melrenia.des.extension.viewShow

/**
 * Answer options for one question. selected and right hold option indices as text and are matched
 * by whole entries, e.g. right = "0,2" marks options A and C.
 */
class TestListAnswerAdapter(data: List<String>) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_test_answer, adapterData(data)) {
    /** 当前选中答案*/
    var selected = ""

    /** 正确答案*/
    var right = ""

    /**
     * Holds the letters A to Z. It is filled on the first getType call and reused afterwards.
     */
    private val zmList = mutableListOf<String>()

    override fun convert(helper: BaseViewHolder, item: String) {
        // The row position as text, so it can be compared with the trimmed entries of right and
        // selected.
        val position = helper.adapterPosition.toString()
        val rights = right.split(",").map { it.trim() }
        val picked = selected.split(",").map { it.trim() }
        val root = helper.getViewOrNull<ShapeLinearLayout>(R.id.sll_item_test_answer_root)
        val tvName = helper.getViewOrNull<TextView>(R.id.tv_item_test_answer_name)
        tvName?.text = getType(helper.adapterPosition) + item

        //当前选中项，是正确答案
        if (rights.contains(position) && picked.contains(position) || rights.contains(position) && !selected.contains(",")) {
            tvName?.setTextColor(ContextCompat.getColor(context, R.color.color_30BF6C))
            root?.setBgColor(ContextCompat.getColor(context, R.color.color_30BF6C_10a))

            //当前选中项，是错误答案
        } else if (!rights.contains(position) && picked.contains(position)) {
            tvName?.setTextColor(ContextCompat.getColor(context, R.color.color_FF5233))
            root?.setBgColor(ContextCompat.getColor(context, R.color.color_FF5233_10a))
        } else {
            tvName?.setTextColor(ContextCompat.getColor(context, R.color.color_333333))
            root?.setBgColor(ContextCompat.getColor(context, R.color.color_F7F7F7))
        }

        //已经选中||是正确答案，显示对错按钮
        val isCheck = helper.getViewOrNull<ImageView>(R.id.iv_item_ischecked)
        // The mark shows on every right option and on every picked one. Only right options get the
        // right icon, so a picked wrong option shows the wrong icon.
        isCheck?.viewShow(rights.contains(position) || picked.contains(position))
        isCheck?.setImageResource(if (rights.contains(position)) R.mipmap.icon_item_test_answer_right else R.mipmap.icon_item_test_answer_wrong)
    }

    //选项序号 A-Z
    fun getType(p: Int): String {
        if (zmList.isEmpty()) {
            for (i in 65..90) {
                zmList.add(i.toChar().toString())
            }
        }
        // p must be 0 to 25; for example, p = 2 gives "C.".
        return zmList[p] + "."
    }

}
