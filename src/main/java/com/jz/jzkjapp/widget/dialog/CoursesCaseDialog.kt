/*
 * Shows a bottom dialog that lists cases by library_name and puts a check mark on the selected
 * row. Tapping a row moves the mark, then after 300 ms passes the index to the select callback and
 * dismisses. setData and setOnSelectCallback return the dialog for chaining. Call them before the
 * view is built, because initView copies the list into the adapter only once.
 */
package com.jz.jzkjapp.widget.dialog

import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseDialog
import com.jz.jzkjapp.model.CoursesCaseListBean
import com.melrenia.des.extension.onClick

class CoursesCaseDialog:BaseDialog() {

    /**
     * This index is applied through the adapter's range check. An out-of-range value is ignored,
     * so row 0 stays marked.
     */
    private var selPosition = 0

    private var selectCallback: ((index: Int)->Unit)? = null

    private val list = mutableListOf<CoursesCaseListBean.ListBean>()

    companion object{
        fun newInstance():CoursesCaseDialog{
            return CoursesCaseDialog()
        }
    }

    fun setOnSelectCallback(callback:(index: Int)->Unit):CoursesCaseDialog{
        selectCallback = callback
        return this
    }

    /**
     * Copies the entries, so later adds or removes on the caller's list do not reach the dialog.
     */
    fun setData(list:MutableList<CoursesCaseListBean.ListBean>,selPosition:Int):CoursesCaseDialog{
        this.list.clear()
        this.list.addAll(list)
        this.selPosition = selPosition
        return this
    }

    override fun getLayout(): Int {
        return R.layout.dialog_courses_case
    }

    override fun initView(view: View) {
        view.findViewById<ImageView>(R.id.iv_dialog_courses_case_close).onClick {
           dismissAllowingStateLoss()
        }
        view.findViewById<RecyclerView>(R.id.rlv_dialog_courses_case).apply {
            val adapter = DialogCoursesCaseAdapter()
            adapter.setOnItemChildClickListener { baseQuickAdapter, view, position ->
                adapter.setSelPosition(position)
                // The delay lets the moved mark be seen before the dialog closes. Example: with
                // row 0 marked, tapping row 2 rebinds rows 0 and 2, and 300 ms later the callback
                // gets 2.
                this.postDelayed({
                    selectCallback?.let { it(position) }
                    dismissAllowingStateLoss()
                },300)
            }
            // Data must be added before setSelPosition, because the range check compares against
            // data.size.
            adapter.addData(list)
            adapter.setSelPosition(selPosition)
            this.adapter = adapter
        }
    }


    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.bottom_dialog)
    }

    class DialogCoursesCaseAdapter(data: MutableList<CoursesCaseListBean.ListBean> = mutableListOf())
        : BaseQuickAdapter<CoursesCaseListBean.ListBean, BaseViewHolder>(R.layout.item_dialog_courses_case,data){

        /**
         * Starts at 0, so the first row shows the mark until a selection is applied.
         */
        private var selPosition = 0

        override fun convert(holder: BaseViewHolder, item: CoursesCaseListBean.ListBean) {
            holder.setText(R.id.tv_item_dialog_courses_case_title,item.library_name)
            // The mark is hidden on every row except the selected one.
            holder.setGone(R.id.iv_item_dialog_courses_case_sel,holder.layoutPosition != selPosition)
            holder.itemView.onClick {
                // Whole-row taps are routed to the child-click listener, using the row's current
                // position.
                setOnItemChildClick(it,holder.layoutPosition)
            }
        }

        fun setSelPosition(position:Int){
            // Out-of-range positions do nothing. For example, position 5 with 3 items leaves the
            // selection unchanged.
            if (position>=0 && position<data.size){
                val oldPosition = selPosition
                selPosition = position
                // Both rows rebind, so the old mark clears and the new one appears. If the two
                // positions are the same, that row is notified twice.
                notifyItemChanged(oldPosition)
                notifyItemChanged(position)
            }
        }
    }
}
