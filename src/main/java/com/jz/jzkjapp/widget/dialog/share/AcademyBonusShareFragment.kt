package com.jz.jzkjapp.widget.dialog.share

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.AcademyBonusGrade

/**
 * The bonus report card of an academy's bonus activity (dialog_academy_bonus_grade without its
 * share button): how many took part and won, the user's study days, tasks and invitations, and
 * the bonus the user earned.
 */
class AcademyBonusShareFragment : BaseShareFragment() {

    private var grade: AcademyBonusGrade? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.dialog_academy_bonus_grade, container, false)

    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.iv_share_btn)?.visibility = View.GONE
        val bean = grade ?: return
        view.findViewById<TextView>(R.id.dialog_bonus_content1)?.text = Html.fromHtml(
            getString(R.string.academy_bonus_dialog_content1, bean.total_user_num.toString(),
                bean.bonus_user_num, bean.bonus_user_name, bean.bonus_user_amount)
        )
        view.findViewById<TextView>(R.id.dialog_bonus_content2)?.text = Html.fromHtml(
            getString(R.string.academy_bonus_dialog_content2, bean.course_days.toString(),
                bean.task_num.toString(), bean.invite_num.toString())
        )
        view.findViewById<TextView>(R.id.dialog_bonus_content3)?.text = Html.fromHtml(
            getString(R.string.academy_bonus_dialog_content3, bean.my_bonus_amount, bean.product_name)
        )
        // Nothing to download: the card is ready once laid out.
        initFinished()
    }

    companion object {
        fun instance(grade: AcademyBonusGrade?): AcademyBonusShareFragment =
            AcademyBonusShareFragment().apply { this.grade = grade }
    }
}
