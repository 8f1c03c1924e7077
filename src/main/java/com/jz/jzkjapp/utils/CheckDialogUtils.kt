/*
 * Shows an academy reminder dialog when pop_info is 1, with the text and the target screen chosen
 * by the pop info's type. "remind_cara" tells the user the remaining days to make up check-ins for
 * a scholarship, and "pocketmoney_notice" reports the paid amount and offers the wallet. Any other
 * pop_info value or type shows nothing.
 */
package com.jz.jzkjapp.utils

import androidx.fragment.app.FragmentManager
import com.jz.jzkjapp.model.AcademyIndexBean
import com.jz.jzkjapp.ui.academy.mine.checkin.CheckInActivity
import com.jz.jzkjapp.ui.main.mine.wallet.MineWalletActivity
import com.jz.jzkjapp.widget.dialog.TipsDialog
import com.melrenia.des.extension.startAct

object CheckDialogUtils {
    fun checkAcademyRemind(
        childFragmentManager: FragmentManager,
        pop_info: Int,
        bean: AcademyIndexBean.PopInfo,
    ) {
        // Only 1 leads to a dialog, and 0 or any other value returns without effect.
        when (pop_info) {
            0 -> {}
            1 -> {
                when (bean.type) {
                    "remind_cara" -> {
                        val dialog = TipsDialog.newInstance()
                        dialog.title = "很遗憾您未全勤完成书院学习"
                        // The day count is joined into the text, so a residue_day of 3 reads
                        // "您还有3天时间可通过补卡获得奖学金".
                        dialog.tips = "您还有" + bean.residue_day + "天时间可通过补卡获得奖学金"
                        dialog.btnConfirmText = "去补卡"
                        // Both buttons open CheckInActivity, so dismissing by cancel still leads
                        // to the check-in screen.
                        dialog.onClickListener = (object : TipsDialog.OnClickListener {
                            override fun onConfirmClick() {
                                dialog.startAct(CheckInActivity::class.java)
                            }

                            override fun onCancelClick() {
                                dialog.startAct(CheckInActivity::class.java)
                            }
                        })
                        dialog.show(childFragmentManager)
                    }
                    "pocketmoney_notice" -> {
                        val dialog = TipsDialog.newInstance()
                        dialog.title = "恭喜你完成书院全勤学习"
                        dialog.tips = "¥" + bean.money + "奖学金已发放至您的简知零钱"
                        dialog.btnConfirmText = "去看看"
                        // With the cancel button hidden, only confirm is offered, which is why the
                        // cancel callback below is empty.
                        dialog.isViewShowCancelBtn = false
                        dialog.onClickListener = (object : TipsDialog.OnClickListener {
                            override fun onConfirmClick() {
                                dialog.startAct(MineWalletActivity::class.java)
                            }

                            override fun onCancelClick() {
                            }
                        })
                        dialog.show(childFragmentManager)
                    }
                }
            }
        }
    }
}
