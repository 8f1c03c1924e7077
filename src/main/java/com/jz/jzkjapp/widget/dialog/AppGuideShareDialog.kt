/*
 * Shows a full-screen, bottom-anchored share sheet with a QR code built from url and the stored
 * user's nickname. The caller must set logo, title, des and url before the view is created,
 * because initView reads them when it builds the QR code and the click handlers. The friend and
 * trend buttons share a link card at first. After the show-image button switches to poster mode,
 * they share a picture of the poster card instead, and saving writes that card to local storage.
 * Each action, and a tap on the root, dismisses the dialog.
 */
package com.jz.jzkjapp.widget.dialog

import android.view.Gravity
import android.view.View
import android.view.WindowManager

import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseDialog
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.utils.BitmapUtil
import com.jz.jzkjapp.utils.FileUtils
import com.jz.jzkjapp.utils.ShareUtil
import com.king.zxing.util.CodeUtils
import com.melrenia.des.extension.dpToPx
import com.melrenia.des.extension.load
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewVisible
import kotlinx.android.synthetic.main.dialog_app_guide_share.*

class AppGuideShareDialog : BaseDialog()  {
    companion object {
        fun newInstance(): AppGuideShareDialog {
            return AppGuideShareDialog()
        }
    }
    // Starts false, so shares send a link card; only the show-image click sets it, and nothing
    // here clears it.
    private var isImage = false
    var logo = ""
    var title  = ""
    var des  = ""
    var url = ""

    override fun initView(view: View) {
        // The QR side is 73dp in pixels, and url is read once, so changing it later does not
        // redraw the code.
        iv_dialog_app_guide_share_qrcode.load(CodeUtils.createQRCode(url, 73f.dpToPx()))
        // Falls back to an empty name when no user info is stored.
        tv_dialog_app_guide_share_nickname.text = LocalBeanInfo.getUserMainInfo()?.user_info?.nickname.orEmpty()

        tv_dialog_app_guide_share_friend.onClick {
            if (isImage) {
                ShareUtil.shareImgWeChatFriend(requireActivity(), cv_dialog_app_guide_share)
            } else {
                ShareUtil.shareWeChatFriend(requireActivity(), title, des, url, logo)
            }
            dismiss()
        }

        tv_dialog_app_guide_share_trend.onClick {
            if (isImage) {
                ShareUtil.shareImgWeChatTrend(requireActivity(), cv_dialog_app_guide_share)
            } else {
                ShareUtil.shareWeChatTrend(requireActivity(), title, des, url, logo)
            }
            dismiss()
        }

        // Enters poster mode: shows the poster card, swaps the show-image row for the save row and
        // retitles the header.
        tv_dialog_app_guide_share_show_image.onClick {
            isImage = true
            cv_dialog_app_guide_share.viewVisible()
            ll_dialog_app_guide_share_show_image.viewGone()
            ll_dialog_app_guide_share_save.viewVisible()
            tv_dialog_app_guide_share_title.text = "邀请海报"
        }

        tv_dialog_app_guide_share_save.onClick {
            val bitmap = BitmapUtil.viewConversionBitmap(cv_dialog_app_guide_share)
            FileUtils.saveToLocal(requireActivity(), bitmap, "青禾引路人活动-推荐海报")
            dismiss()
        }

        tv_dialog_app_guide_share_close.onClick {

            dismiss()
        }

        ll_dialog_app_guide_share_root.onClick {
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        val window = dialog?.window
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.bottom_dialog)
        val params = window?.attributes
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        params?.height = WindowManager.LayoutParams.MATCH_PARENT
        window?.attributes = params
    }

    override fun getLayout(): Int {
        return R.layout.dialog_app_guide_share
    }


}
