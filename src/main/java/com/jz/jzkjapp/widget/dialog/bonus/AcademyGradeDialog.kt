/*
 * Shows the user's bonus grade as three HTML-formatted paragraphs and can pass that grade on to a
 * share dialog. initView starts the request through the presenter, which calls back onSuccess or
 * onFailed. onSuccess stores the result, which unlocks the share button, and then fills in the
 * text.
 */
package com.jz.jzkjapp.widget.dialog.bonus

import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.hjq.toast.ToastUtils
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseDialog
import com.jz.jzkjapp.model.AcademyBonusGrade
import com.jz.jzkjapp.widget.dialog.share.ShareDialog
import com.melrenia.des.extension.onClick

/**
 * Loads the bonus grade on open and acts as its own presenter view, filling the text once data
 * arrives. The product is kept in the arguments, so a dialog the system recreates (through the
 * no-argument constructor) loads the same grade.
 */
class AcademyGradeDialog(): BaseDialog(),BonusHomeView {
    constructor(product_type: String, product_id: String) : this() {
        arguments = Bundle().apply {
            putString("intent_product_type", product_type)
            putString("intent_product_id", product_id)
        }
    }
    /**
     * When the argument is missing, this falls back to an empty string, so the request is still
     * sent with an empty value.
     */
    val product_type: String get() = arguments?.getString("intent_product_type") ?: ""
    val product_id: String get() = arguments?.getString("intent_product_id") ?: ""
    private val mPresenter: BonusHomePresenter = BonusHomePresenter(this)
    private lateinit var bonusGradeData :AcademyBonusGrade

    override fun getLayout() = R.layout.dialog_academy_bonus_grade

    override fun initView(view: View) {
        // award_id is passed as an empty string rather than null, so the presenter still puts the
        // key into the request.
        mPresenter.getBonusGradeData(product_type,product_id, "")
        view.findViewById<ImageView>(R.id.iv_share_btn).onClick {
            // Until the grade has loaded, tapping share does nothing and the dialog stays open.
            if(::bonusGradeData.isInitialized){
                val dialog = ShareDialog.newInstance()
                        .setShareType(26)
                dialog.bean = bonusGradeData
                dialog.show(parentFragmentManager)
                dismiss()
            }
        }
        // Taps on the root that no clickable child consumes close the dialog, since nothing here
        // swallows clicks on the content area.
        view.onClick {
            dismiss()
        }
    }

    override fun onSuccess(bean: AcademyBonusGrade) {
        bonusGradeData = bean
        showBonusGradeData(bean)
    }

    override fun onFailed(msg: String) {
        // On failure only a toast is shown; the texts keep their layout values and share stays
        // inert, because bonusGradeData is never set.
        ToastUtils.show(msg)
    }

    private fun showBonusGradeData(bean: AcademyBonusGrade) {
        // The update runs later from the layout's queue, and view is looked up again inside, so a
        // dialog destroyed in between skips the updates.
        view?.findViewById<RelativeLayout>(R.id.bonus_result_layout)?.post {
            view?.findViewById<TextView?>(R.id.dialog_bonus_content1)?.text = Html.fromHtml(String.format(getString(R.string.academy_bonus_dialog_content1),bean.total_user_num.toString(), bean.bonus_user_num, bean.bonus_user_name, bean.bonus_user_amount.toString()))
            view?.findViewById<TextView?>(R.id.dialog_bonus_content2)?.text = Html.fromHtml(String.format(getString(R.string.academy_bonus_dialog_content2),bean.course_days.toString(), bean.task_num.toString(), bean.invite_num.toString()))
            view?.findViewById<TextView?>(R.id.dialog_bonus_content3)?.text = Html.fromHtml(String.format(getString(R.string.academy_bonus_dialog_content3), bean.my_bonus_amount.toString(), bean.product_name))
        }

    }
}
