/*
 * Shows a full-screen dialog listing BuyDiscountProductBean names, each numbered from 1 by its row
 * position. The close icon and a tap on the root layout both dismiss it. addData appends to the
 * dialog's list, which initView hands to the adapter, so call it before showing the dialog.
 */
package com.jz.jzkjapp.widget.dialog

import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseDialog
import com.jz.jzkjapp.model.BuyDiscountProductBean
import com.melrenia.des.extension.addSpaceDivider
import com.melrenia.des.extension.onClick

class CoursesDiscountTipsDialog:BaseDialog() {
    /**
     * Assigned only in initView, so it must not be read before the view is built.
     */
    private lateinit var adapter: CoursesDiscountTipsAdapter

    companion object{
        fun newInstance():CoursesDiscountTipsDialog{
            return CoursesDiscountTipsDialog()
        }
    }

    private val list = mutableListOf<BuyDiscountProductBean>()

    override fun getLayout(): Int {
        return R.layout.dialog_courses_discount_tips
    }

    override fun initView(view: View) {
        view.findViewById<ImageView>(R.id.iv_dialog_courses_discount_tips_close).onClick {
            dismissAllowingStateLoss()
        }
        // The window fills the screen, so a tap anywhere on the root, outside the rows included,
        // closes the dialog.
        view.findViewById<LinearLayout>(R.id.ll_dialog_root).onClick {
            dismissAllowingStateLoss()
        }
        adapter = CoursesDiscountTipsAdapter(list)
        view.findViewById<RecyclerView>(R.id.rlv_dialog_courses_discount_tips).adapter = adapter
        view.findViewById<RecyclerView>(R.id.rlv_dialog_courses_discount_tips).addSpaceDivider(15f, false)
    }

    /**
     * Appends without clearing, so repeated calls build up entries and keep duplicates.
     */
    fun addData(list:List<BuyDiscountProductBean>):CoursesDiscountTipsDialog{
        this.list.addAll(list)
        return this
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.bottom_dialog)
        // Setting both width and height to MATCH_PARENT makes the dialog cover the whole screen.
        val layoutParams = window?.attributes
        layoutParams?.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams?.height = WindowManager.LayoutParams.MATCH_PARENT
        window?.attributes = layoutParams
    }


    private class CoursesDiscountTipsAdapter(data: MutableList<BuyDiscountProductBean>)
        : BaseQuickAdapter<BuyDiscountProductBean,BaseViewHolder>(R.layout.item_dialog_courses_discount_tips, data){
        override fun convert(holder: BaseViewHolder, item: BuyDiscountProductBean) {
            // A null name is shown as empty text.
            holder.setText(R.id.tv_item_dialog_courses_discount_tips_name,item.name?:"")
            // The number is the row's position plus one, so the first row shows "1".
            holder.setText(R.id.tv_item_dialog_courses_discount_tips_position,(holder.layoutPosition + 1).toString())
        }
    }
}
