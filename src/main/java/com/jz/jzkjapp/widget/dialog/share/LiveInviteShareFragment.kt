/*
 * Builds a live-broadcast invitation share card from liveInfoBean. onViewCreated fills in the
 * teacher name and description, the start time, a QR code and the current user's nickname, then
 * calls syncLoadImage. loadImage loads the user avatar, the cover poster and the teacher avatar
 * concurrently, waits for all three, then calls initFinished. If liveInfoBean is null, nothing is
 * bound and loadImage does nothing. Subclasses swap the layout and change posterRoundedCorners and
 * qrCodeHeight before calling super.onViewCreated.
 */
package com.jz.jzkjapp.widget.dialog.share

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.model.LiveInfoBean
import com.king.zxing.util.CodeUtils
import com.melrenia.des.extension.dpToPx
import com.melrenia.des.extension.load
import com.melrenia.des.utils.DateUtil
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

open class LiveInviteShareFragment : BaseShareFragment() {


    /**
     * Corner radius passed to load for the poster in loadImage; subclasses set it to 10.
     */
    var posterRoundedCorners = 1

    //二维码高度 单位dp
    var qrCodeHeight = 80f

    /**
     * Set through instance() rather than fragment arguments; when null, the card stays as the
     * layout defines it.
     */
    var liveInfoBean: LiveInfoBean? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_share_live_invite, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        liveInfoBean?.let {
            requireView().findViewById<TextView>(R.id.tv_dialog_share_live_invite_teacher_name).text = it.teacher_name
            requireView().findViewById<TextView>(R.id.tv_dialog_share_live_invite_teacher_des).text = it.teacher_desc

            // start_time is in seconds, so it is multiplied by 1000 to get the milliseconds Date
            // expects; for example 1,700,000,000 becomes 1,700,000,000,000.
            requireView().findViewById<TextView>(R.id.iv_dialog_share_live_invite_start_time).text =
                DateUtil.date2Str(Date().apply { time = it.start_time * 1000 },DateUtil.FORMAT_YMDHM_CN3)

            val customQrCode = it.customQrCode
            // A non-null, non-empty customQrCode wins; otherwise share_link is encoded.
            val value = if (!customQrCode.isNullOrEmpty()) {
                customQrCode
            } else {
                it.share_link
            }

            // When no user info is loaded, the template appends the literal text "null" as
            // user_id.
            val content = "$value&user_id=${LocalBeanInfo.userMainInfo?.user_info?.user_id}"
            // The bitmap side is qrCodeHeight converted from dp to px, 80 dp unless a subclass
            // changes it first.
            val bitmap = CodeUtils.createQRCode(content, qrCodeHeight.dpToPx())
            requireView().findViewById<ImageView>(R.id.iv_dialog_share_live_invite_qrcode).load(bitmap)


            val userInfo = LocalBeanInfo.userMainInfo?.user_info

            // Without user info, the nickname view keeps its layout text.
            userInfo?.let {userInfo ->
                requireView().findViewById<TextView>(R.id.tv_dialog_share_live_invite_username).text = userInfo.nickname
            }

            syncLoadImage()
        }

    }

    /**
     * All three loads start at once in the given scope, so their total time is close to the
     * slowest one. initFinished runs only after every await returns. A missing user returns null
     * early from the first task, and the other two still run.
     */
    override suspend fun loadImage(coroutineScope: CoroutineScope) {
        liveInfoBean?.let {
            val userInfo = coroutineScope.async {
                val userInfo = LocalBeanInfo.userMainInfo?.user_info ?: return@async null
                loadCircle(requireView().findViewById<ImageView>(R.id.iv_dialog_share_live_invite_userlogo), userInfo.avatarurl)
            }

            val banner = coroutineScope.async {
                load(requireView().findViewById<ImageView>(R.id.iv_dialog_share_live_invite_poster), it.cover, posterRoundedCorners)
            }

            val teacherLogo = coroutineScope.async {
                loadCircle(requireView().findViewById<ImageView>(R.id.iv_dialog_share_live_invite_teacher_logo), it.teacher_avatar)
            }

            userInfo.await()
            banner.await()
            teacherLogo.await()

            initFinished()

        }

    }



    companion object {
        fun instance(liveInfoBean: LiveInfoBean?): LiveInviteShareFragment {
            val liveInviteShareFragment = LiveInviteShareFragment()
            liveInviteShareFragment.liveInfoBean = liveInfoBean
            return liveInviteShareFragment
        }

    }
}
