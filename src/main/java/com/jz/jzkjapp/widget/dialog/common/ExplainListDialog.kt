/*
 * Shows a titled, numbered list of explanation lines taken from a CourseDetailBean.ShareRemark.
 * The caller assigns bean after newInstance and before showing the dialog. initView reads bean
 * once: it fills in the title and hands the content list to a small adapter that prefixes each
 * line with its position. When bean is null, the title and list stay empty, and the close control
 * still dismisses the dialog.
 */
package com.jz.jzkjapp.widget.dialog.common

import android.content.res.Configuration
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseDialog
import com.jz.jzkjapp.model.CourseDetailBean
import com.melrenia.des.extension.addSpaceDivider
import com.melrenia.des.extension.onClick
import kotlinx.android.synthetic.main.dialog_explain_list.view.*

/**
 * 说明列表
 */
class ExplainListDialog : BaseDialog() {
    // Must be assigned before the view is created, because initView reads it only once.
    var bean : CourseDetailBean.ShareRemark? = null

    companion object {
        fun newInstance(): ExplainListDialog {
            return ExplainListDialog()
        }
    }

    override fun initView(view: View) {
        bean?.let {
            requireView().tv_dialog_explain_list_title.text = it.title
            requireView().rv_dialog_explain_list.addSpaceDivider(8f,false)
            requireView().rv_dialog_explain_list.adapter = ContextAdapter(it.content)
        }
        requireView().tv_dialog_explain_list.onClick {
            dismissAllowingStateLoss()
        }
    }
    private class ContextAdapter(data: MutableList<String>):BaseQuickAdapter<String,BaseViewHolder>(R.layout.item_explain_list_dialog,data){
        override fun convert(holder: BaseViewHolder, item: String) {
            // Numbering is one-based from the holder's layout position, so the first line reads
            // "1." and the third reads "3.".
            holder.setText(R.id.tv_item_explain_list_dialog_num,"${holder.layoutPosition+1}.")
            holder.setText(R.id.tv_item_explain_list_dialog_content,item)
        }
    }

    override fun getLayout(): Int {
        return R.layout.dialog_explain_list
    }

    override fun onStart() {
        super.onStart()
        // In landscape, both the navigation bar and the status bar are hidden each time the dialog
        // starts.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).hideBar(BarHide.FLAG_HIDE_BAR).init()
        }
    }
}
