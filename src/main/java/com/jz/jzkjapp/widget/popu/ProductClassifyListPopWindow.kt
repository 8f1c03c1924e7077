/*
 * A popup list of strings that highlights one row. setData binds each row's text from list and
 * styles the row at selectPosition at 13sp in black, and every other row at 12sp in grey.
 * setSelectPosition only stores the index.
 */
package com.jz.jzkjapp.widget.popu

import android.content.Context
import android.util.TypedValue
import android.widget.TextView
import com.jz.jzkjapp.R

class ProductClassifyListPopWindow(context: Context, val list:List<String>,resId:Int)
    : ListBasePopWindow<String>(context, list, resId) {

    /**
     * This defaults to 0, so the first row is highlighted until another position is set.
     */
    private var selectPosition = 0

    /** Marks row [position] as the selected one; rows bound after this show it. */
    fun setSelectPosition(position: Int) {
        selectPosition = position
    }

    override fun setData(holder: SpinerAdapter.SpinerHolder?, position: Int) {
        val tvItem = holder?.getView<TextView>(R.id.tv_item_popup_list)
        val item = list[position]
        tvItem?.text = item
        if (position == selectPosition) {
            tvItem?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            tvItem?.setTextColor(context.resources.getColor(R.color.black))

        } else {
            tvItem?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            tvItem?.setTextColor(context.resources.getColor(R.color.color_999999))
        }
    }
}
