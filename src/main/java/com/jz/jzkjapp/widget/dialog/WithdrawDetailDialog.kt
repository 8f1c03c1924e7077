/*
 * Bottom sheet that shows one withdrawal's amount and submit time and draws a three-step progress
 * row from its audit_status. The caller must assign detailBean before the dialog is shown, because
 * initView reads it and an unassigned lateinit throws. Each handled status reveals the step row.
 * It restyles step 1's icon, step 2's label, icon and connecting bar, and step 3's label and icon.
 */
package com.jz.jzkjapp.widget.dialog

import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseDialog
import com.jz.jzkjapp.model.WithdrawalListBean
import com.melrenia.des.extension.viewVisible

class WithdrawDetailDialog : BaseDialog() {
    lateinit var detailBean: WithdrawalListBean

    companion object {
        fun newInstance(): WithdrawDetailDialog {
            return WithdrawDetailDialog()
        }
    }

    override fun initView(view: View) {
        // The price is shown after a ¥ sign, exactly as the bean's value turns into a string, with
        // no formatting or rounding.
        requireView().findViewById<TextView?>(R.id.tv_dialog_withdraw_price).text = "¥${detailBean.price}"
        requireView().findViewById<TextView?>(R.id.tv_dialog_withdraw_time).text = detailBean.commit_time
        // Only 0, 1 and 2 are handled. Any other status leaves the step row as the layout defines
        // it, and viewVisible is never called.
        when (detailBean.audit_status) {
            // Status 0 (under review): step 2 says the review takes up to seven working days and
            // uses color_ff3e3e with the oval_ff3e3e dot. Step 3 keeps color_5E6262, the
            // oval_ffecec icon and the success label, so it reads as not yet reached.
            0 -> {
                requireView().findViewById<LinearLayout>(R.id.lly_scholarship_withdraw).let {
                    it.viewVisible()
                }
                requireView().findViewById<TextView>(R.id.tv_scholarship_step2).let {
                    it.text = "审核中（7个工作日内）"
                    it.setTextColor(resources.getColor(R.color.color_ff3e3e))
                }
                requireView().findViewById<ImageView>(R.id.iv_scholarship_step2)
                    .setImageDrawable(resources.getDrawable(R.drawable.oval_ff3e3e))
                requireView().findViewById<ImageView>(R.id.iv_scholarship_step1)
                    .setImageDrawable(resources.getDrawable(R.mipmap.icon_red_right))
                requireView().findViewById<View>(R.id.v_scholarship_step2)
                    .setBackgroundResource(R.drawable.shape_ffecec_r2_bg)

                requireView().findViewById<TextView>(R.id.tv_scholarship_step3).let {
                    it.setTextColor(resources.getColor(R.color.color_5E6262))
                }
                requireView().findViewById<ImageView>(R.id.iv_scholarship_step3)
                    .setImageDrawable(resources.getDrawable(R.drawable.oval_ffecec))
                requireView().findViewById<TextView>(R.id.tv_scholarship_step3).let {
                    it.text = "提现成功"
                }
            }
            // Status 1 (approved): step 2 reads as approved, and both later steps get
            // icon_red_right. The connector switches to shape_ff3e3e_r2_bg and step 3's success
            // label turns color_ff3e3e, so the whole row reads as complete.
            1 -> {
                requireView().findViewById<LinearLayout>(R.id.lly_scholarship_withdraw).let {
                    it.viewVisible()
                }
                requireView().findViewById<TextView>(R.id.tv_scholarship_step2).let {
                    it.text = "审核通过"
                }
                requireView().findViewById<ImageView>(R.id.iv_scholarship_step1)
                    .setImageDrawable(resources.getDrawable(R.mipmap.icon_red_right))
                requireView().findViewById<TextView>(R.id.tv_scholarship_step2).let {
                    it.setTextColor(resources.getColor(R.color.color_5E6262))
                }
                requireView().findViewById<ImageView>(R.id.iv_scholarship_step2)
                    .setImageDrawable(resources.getDrawable(R.mipmap.icon_red_right))
                requireView().findViewById<View>(R.id.v_scholarship_step2)
                    .setBackgroundResource(R.drawable.shape_ff3e3e_r2_bg)

                requireView().findViewById<TextView>(R.id.tv_scholarship_step3).let {
                    it.setTextColor(resources.getColor(R.color.color_ff3e3e))
                }
                requireView().findViewById<ImageView>(R.id.iv_scholarship_step3)
                    .setImageDrawable(resources.getDrawable(R.mipmap.icon_red_right))
                requireView().findViewById<TextView>(R.id.tv_scholarship_step3).let {
                    it.text = "提现成功"
                }
            }
            // Status 2 (rejected): step 2 shows icon_red_worry and the not-approved text. Step 3
            // switches to the failure label in color_5E6262 with the oval_ffecec icon, so the row
            // ends in a failed withdrawal rather than a success.
            2 -> {
                requireView().findViewById<ImageView>(R.id.iv_scholarship_step1)
                    .setImageDrawable(resources.getDrawable(R.mipmap.icon_red_right))
                requireView().findViewById<LinearLayout>(R.id.lly_scholarship_withdraw).let {
                    it.viewVisible()
                }
                requireView().findViewById<TextView>(R.id.tv_scholarship_step2).let {
                    it.text = "审核不通过"
                    it.setTextColor(resources.getColor(R.color.color_5E6262))
                }
                requireView().findViewById<ImageView>(R.id.iv_scholarship_step2)
                    .setImageDrawable(resources.getDrawable(R.mipmap.icon_red_worry))
                requireView().findViewById<View>(R.id.v_scholarship_step2)
                    .setBackgroundResource(R.drawable.shape_ffecec_r2_bg)

                requireView().findViewById<TextView>(R.id.tv_scholarship_step3).let {
                    it.setTextColor(resources.getColor(R.color.color_5E6262))
                }
                requireView().findViewById<ImageView>(R.id.iv_scholarship_step3)
                    .setImageDrawable(resources.getDrawable(R.drawable.oval_ffecec))
                requireView().findViewById<TextView>(R.id.tv_scholarship_step3).let {
                    it.text = "提现失败"
                }
            }
        }

    }

    override fun getLayout(): Int {
        return R.layout.dialog_withdraw_detail
    }

    /**
     * Anchors the window to the bottom of the screen and applies the bottom_dialog enter and exit
     * animation.
     */
    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.bottom_dialog)
    }
}
