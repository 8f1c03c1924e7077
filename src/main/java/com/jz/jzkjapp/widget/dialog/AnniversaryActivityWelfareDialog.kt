/*
 * Shows a full-screen dialog anchored to the bottom with the signed-in user's nickname, plus a
 * ranking text and an image taken from the AdDetailJsCallBackBean given to newInstance. A tap on
 * the root view closes it. The get button closes it and then opens a mini program with the bean's
 * origin id and page. Each part is filled only when its data exists, so a null bean leaves the
 * ranking and image as the layout defines them.
 */
package com.jz.jzkjapp.widget.dialog

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseDialog
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.extension.openMimi
import com.jz.jzkjapp.model.AdDetailJsCallBackBean
import com.melrenia.des.extension.loadNormalNoDef

@Suppress("DEPRECATION")
class AnniversaryActivityWelfareDialog : BaseDialog() {
    companion object {
        fun newInstance(bean: AdDetailJsCallBackBean?): AnniversaryActivityWelfareDialog {
            val dialog = AnniversaryActivityWelfareDialog().apply {
                data = bean
            }
            return dialog
        }
    }

    /**
     * May be null; the nickname is then still filled, and the get button only dismisses.
     */
    var data: AdDetailJsCallBackBean? = null

    override fun getLayout(): Int {
        return R.layout.dialog_anniversary_activity_welfare
    }

    @SuppressLint("SetTextI18n")
    override fun initView(view: View) {
        // Any tap on the root view that no child handles closes the dialog.
        view.setOnClickListener {
            dismiss()
        }
        requireView().findViewById<View>(R.id.v_anniversary_activity_welfare_get)
            .setOnClickListener {
                dismiss()
                // Dismisses first, then opens the mini program only if a bean was given.
                data?.let {
                    openMimi(
                        it.mini_origin_id,
                        it.mini_page
                    )
                }
            }
        // Any of user, user_info or nickname may be null; if one is, the nickname view keeps its
        // layout text.
        LocalBeanInfo.getUserMainInfo()?.let { user ->
            user.user_info?.let { userInfo ->
                userInfo.nickname?.let { nickname ->
                    requireView().findViewById<TextView>(R.id.tv_anniversary_activity_welfare_nickname).text =
                        "@${nickname}"
                }
            }
        }
        data?.let {
            requireView().findViewById<TextView>(R.id.tv_anniversary_activity_welfare_score).text =
                it.ranking
            requireView().findViewById<ImageView>(R.id.iv_anniversary_activity_welfare_qrcode)
                .loadNormalNoDef(
                    it.little_helper,
                    5
                )
        }
    }

    override fun onStart() {
        super.onStart()
        // Bottom gravity combined with MATCH_PARENT width and height makes the window fill the
        // screen, shown with the bottom_dialog animation style.
        dialog?.window?.apply {
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.bottom_dialog)
            val params = attributes
            params?.width = ViewGroup.LayoutParams.MATCH_PARENT
            params?.height = ViewGroup.LayoutParams.MATCH_PARENT
            attributes = params
        }
    }
}
