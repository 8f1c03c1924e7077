/*
 * Shows a congratulation line with the number of finished tasks and closes when its button is
 * tapped. initView reads count only once, so setCompleteCount must be called before the view is
 * built.
 */
package com.jz.jzkjapp.widget.dialog

import android.view.View
import android.widget.TextView

import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseDialog
import com.jz.jzkjapp.widget.view.shape.ShapeTextView
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.toChineseNum

class StudyPlanCompleteDialog : BaseDialog() {
    private var count = 0

    override fun initView(view: View?) {
        // A count of 0 leaves out the number phrase; any other count is written in Chinese
        // numerals followed by "个".
        requireView().findViewById<TextView>(R.id.tv_dialog_study_plan_complete_count).text =
            "真了不起，完成了${if (count == 0) "" else count.toChineseNum() + "个"}任务"

        requireView().findViewById<ShapeTextView>(R.id.btn_dialog_study_plan_complete).onClick {
            dismissAllowingStateLoss()
        }
    }

    override fun getLayout(): Int {
        return R.layout.dialog_study_plan_complete
    }

    companion object {

        @JvmStatic
        fun newInstance() = StudyPlanCompleteDialog()
    }

    /**
     * Returns this so it can be chained after newInstance.
     */
    fun setCompleteCount(count: Int): StudyPlanCompleteDialog {
        this.count = count
        return this
    }
}
