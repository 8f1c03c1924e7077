/*
 * Shows the VIP gate dialog for the reading-companion sections. Both methods build a new
 * VipAccompanyDialog and set its tip text. Confirm opens VipDetailActivity and cancel does
 * nothing, and the dialog is then shown on the given FragmentManager. The two methods differ only
 * in the tip.
 */
package com.jz.jzkjapp.ui.jzvip.accompany

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.jz.jzkjapp.extension.startAct
import com.jz.jzkjapp.ui.vip.VipDetailActivity
import com.jz.jzkjapp.widget.dialog.VipAccompanyDialog

object VipAccompanyDialogManager {

    /**
     * VIP 伴读 学习板块
     */
    fun showVipAccompanyLearnDialog(context: Context,manager: FragmentManager){
        val dialog = VipAccompanyDialog.newInstance()
        // The \n in the tip forces a line break at a fixed point in the dialog text.
        dialog.tips = "亲，这本书是简知听书VIP用户专\n享哦，快开通VIP加入伴读吧~"
        dialog.onClickListener = (object : VipAccompanyDialog.OnClickListener{
            override fun onCancelClick() = Unit
            override fun onConfirmClick() {
                context.startAct(VipDetailActivity::class.java)
            }
        })
        dialog.show(manager)
    }

    /**
     * VIP 伴读 互动版块
     */
    fun showVipAccompanyInteractionDialog(context: Context, manager: FragmentManager){
        val dialog = VipAccompanyDialog.newInstance()
        // Same gate and buttons as the learning dialog, with only the interaction-section tip
        // changed.
        dialog.tips = "亲，简知听书VIP用户才能参与互\n动哦~"
        dialog.onClickListener = (object : VipAccompanyDialog.OnClickListener{
            override fun onCancelClick() = Unit
            override fun onConfirmClick() {
                context.startAct(VipDetailActivity::class.java)
            }
        })
        dialog.show(manager)
    }
}
