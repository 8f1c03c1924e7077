package com.jz.jzkjapp.widget.dialog.bonus

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseDialog
import com.jz.jzkjapp.model.AcademyIndexBean
import com.jz.jzkjapp.ui.academy.bonus.rank.AcademyBonusRankActivity
import com.melrenia.des.extension.onClick

class AcademyBonusPoolDialog(private var bean: AcademyIndexBean? = null) : BaseDialog() {
    companion object {
        fun newInstance(bean: AcademyIndexBean?): AcademyBonusPoolDialog {
            return AcademyBonusPoolDialog(bean)
        }
    }
    override fun getLayout() = R.layout.dialog_academy_bonus_pool
    override fun initView(view: View) {
        // Without a bean the title keeps whatever text the layout defines.
        if(bean != null)
            view.findViewById<TextView>(R.id.academy_title_tv).text = bean?.bonus_stage_popup?.text

        view.findViewById<TextView>(R.id.academy_bonus_btn).onClick {
            // With no bean there are no ids to pass, so the rank screen is not opened.
            bean?.let {
                AcademyBonusRankActivity.start(context, it.product_type.toString(), it.product_id.toString())
            }
            dismiss()
        }

        view.findViewById<ImageView>(R.id.iv_dialog_bonus_pool_cancel).onClick {
            dismiss()
        }

        // Swallow clicks on the card so they don't reach the dismissing root listener
        view.findViewById<CardView>(R.id.cardView).onClick {

        }
        // Taps on the backdrop outside the card close the dialog.
        view.onClick {
            dismiss()
        }
    }

}
