/*
 * Shows check-in reminder tips, either as a text list or as an embedded H5 page. Which one is
 * chosen by whether tipsH5 is empty. Both tips and tipsH5 must be set before the view is created,
 * because initView reads them once.
 */
package com.jz.jzkjapp.widget.dialog

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseDialog
import com.jz.jzkjapp.common.local.LocalSetting
import com.jz.jzkjapp.ui.academy.adapter.CheckinTipsAdapter
import com.jz.jzkjapp.ui.web.H5PageFragment
import com.melrenia.des.extension.addSpaceDivider
import com.melrenia.des.extension.viewVisible

class CheckinRemindDialog : BaseDialog() {

    private var tipsAdapter: CheckinTipsAdapter? = null

    /**
     * Passed to CheckinTipsAdapter as is, and used only when tipsH5 is empty.
     */
    val tips = mutableListOf<String>()
    var tipsH5 = ""
    override fun getLayout(): Int = R.layout.dialog_checkin_remind

    override fun initView(view: View) {
        // Dismisses first, then stores true under "key_is_had_read_checkin_remind" in
        // LocalSetting.
        getView()!!.findViewById<TextView>(R.id.tv_checkin_remind_had_read).setOnClickListener {
            dismiss()
            LocalSetting.settting(true, "key_is_had_read_checkin_remind")
        }

        // An empty tipsH5 selects the list. Otherwise H5PageFragment is added into the frame
        // layout through the child fragment manager, and the commit tolerates saved state.
        if (tipsH5.isEmpty()) {
            getView()!!.findViewById<RecyclerView>(R.id.rlv_dialog_checkin_remind).viewVisible()
            tipsAdapter = CheckinTipsAdapter(tips)
            getView()!!.findViewById<RecyclerView>(R.id.rlv_dialog_checkin_remind).adapter = tipsAdapter

            getView()!!.findViewById<RecyclerView>(R.id.rlv_dialog_checkin_remind).addSpaceDivider(
                2f, false
            )
        } else {
            getView()!!.findViewById<FrameLayout>(R.id.fl_dialog_checkin_remind).viewVisible()
            childFragmentManager.beginTransaction()
                .add(R.id.fl_dialog_checkin_remind, H5PageFragment.newInstance(tipsH5))
                .commitAllowingStateLoss()
        }
    }

    companion object {
        fun newInstance(): CheckinRemindDialog {
            return CheckinRemindDialog()
        }
    }
}
