/*
 * Builds a shareable card for a community comment. onViewCreated fills in the sharer, the quoted
 * author, the comment text and the topic or book label. It then inflates one of three picture
 * stubs, chosen by image count, and records which image URL colours the background before calling
 * syncLoadImage. loadImage loads the avatar, QR code and background picture in parallel coroutines
 * and calls initFinished once all three are done. setBg samples a colour from the picture and,
 * unless that colour is pale, recolours the logo, QR caption and divider with white-based
 * resources.
 */
package com.jz.jzkjapp.widget.dialog.share.community

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.common.local.LocalRemark
import com.jz.jzkjapp.extension.shapeBg
import com.jz.jzkjapp.model.CommunityHandpickRecommendBean
import com.jz.jzkjapp.utils.BitmapUtil
import com.jz.jzkjapp.utils.HSBColorUtil
import com.jz.jzkjapp.utils.TextUtils
import com.jz.jzkjapp.widget.dialog.share.BaseShareFragment
import com.jz.jzkjapp.widget.view.shape.ShapeImageView
import com.king.zxing.util.CodeUtils
import com.melrenia.des.extension.dpToPx
import com.melrenia.des.extension.load
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class CommunityCommentShareFragment : BaseShareFragment() {

    /**
     * The item is kept in a plain field rather than in fragment arguments, so onViewCreated and
     * loadImage both return early while it is null.
     */
    var bean: CommunityHandpickRecommendBean.DataList.Item? = null

    companion object {
        /**
         * A null item is stored as is, which leaves every view of the card unfilled.
         */
        fun instance(otherLearnShareBean: CommunityHandpickRecommendBean.DataList.Item?) =
            CommunityCommentShareFragment().also {
                it.bean = otherLearnShareBean
            }
    }

    override fun onCreateView(

        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = inflater.inflate(R.layout.dialog_share_community, container, false)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bean = bean ?: return
        // Login decides whose name and avatar are shown as the sharer: the signed-in user's own
        // profile (empty if missing), otherwise the comment author's.
        val isLogin = LocalRemark.isLogin()
        // 分享人昵称
        requireView().findViewById<TextView>(R.id.tv_shart_trend_username).text =
            "来自 ${if (isLogin) LocalBeanInfo.getUserMainInfo()?.user_info?.nickname ?: "" else bean.nickname} 的分享"
        // 被分享人昵称
        requireView().findViewById<TextView>(R.id.tv_share_trend_from_title).text =
            "引自 ${bean.nickname}"
        // 评论内容
        requireView().findViewById<TextView>(R.id.tv_share_trend_des).text =
            if (bean.detail.isNullOrEmpty()) {
                // Null or empty detail is set unchanged; non-empty text has its newlines turned
                // into br tags first, so Html.fromHtml keeps the line breaks.
                bean.detail
            } else {
                Html.fromHtml(TextUtils.replaceNToBrTag(bean.detail))
            }
        // 话题或书籍
        requireView().findViewById<TextView>(R.id.tv_share_trend_from_des).text =
            " · #" + (bean.book?.name ?: bean.topic_name)
        // Each count inflates its own stub with the matching layout, and the picture is skipped if
        // the cast fails. picUrl becomes the first image for one or two pictures and the third for
        // any other count. It must be set before syncLoadImage below.
        when (bean.image_list.size) {
            1 -> {
                requireView().findViewById<ViewStub>(R.id.vs_dialog_share_community_pic1)
                    .setLayoutResource(R.layout.viewgroup_community_share_one_pic)
                (requireView().findViewById<ViewStub>(R.id.vs_dialog_share_community_pic1)
                    .inflate() as? CommunityShareOnePicView)?.setPic(bean.image_list[0])
                picUrl = bean.image_list[0]
            }
            2 -> {
                requireView().findViewById<ViewStub>(R.id.vs_dialog_share_community_pic2)
                    .setLayoutResource(R.layout.viewgroup_community_share_two_pic)
                (requireView().findViewById<ViewStub>(R.id.vs_dialog_share_community_pic2)
                    .inflate() as? CommunityShareTwoPicView)?.setPic(bean.image_list)
                picUrl = bean.image_list[0]
            }
            else -> {
                requireView().findViewById<ViewStub>(R.id.vs_dialog_share_community_pic3)
                    .setLayoutResource(R.layout.viewgroup_community_share_more_pic)
                (requireView().findViewById<ViewStub>(R.id.vs_dialog_share_community_pic3)
                    .inflate() as? CommunityShareMorePicView)?.setPic(bean.image_list)
                picUrl = bean.image_list[2]
            }
        }
        syncLoadImage()
    }

    /**
     * URL of the image whose bitmap sets the card background colour; when it is null the picture
     * job in loadImage does nothing.
     */
    var picUrl: String? = null

    fun setBg(bitmap: Bitmap?) {
        // Resets to grey first, so a missing bitmap or a rejected colour still leaves a defined
        // background.
        requireView().findViewById<ShapeImageView>(R.id.iv_dialog_share_community_bg)
            .setBgColor(resources.getColor(R.color.color_EFEFEF))
        if (bitmap == null) return
        BitmapUtil.getRBGBgBitmap(bitmap) rbg@{
            if (it == null) return@rbg
            val hsv = HSBColorUtil.RGBtoHSB(Color.red(it), Color.blue(it), Color.green(it))
            // Pale colours are rejected: saturation 0.10 with brightness 0.90 gives 10 ≤ 15 and 90
            // ≥ 80, so the grey stays and the default logo and text colours are kept.
            if (hsv[1] * 100 <= 15 && hsv[2] * 100 >= 80) return@rbg
            // Any other colour replaces the grey, and the logo, QR caption and divider switch to
            // the white-based resources.
            requireView().findViewById<ShapeImageView?>(R.id.iv_dialog_share_community_bg)
                ?.setBgColor(it)
            requireView().findViewById<ImageView?>(R.id.iv_dialog_share_community_logo)
                ?.setImageResource(R.mipmap.icon_dialog_share_community_logo)
            requireView().findViewById<TextView?>(R.id.tv_dialog_share_community_qrcode)
                ?.setTextColor(resources.getColor(R.color.white_80a))
            requireView().findViewById<View?>(R.id.v_dialog_share_community_logo_line)
                ?.setBackgroundColor(resources.getColor(R.color.white_40a))
        }
    }

    /**
     * Awaiting the three jobs in turn means initFinished runs only after all have finished; a
     * failure in any job is rethrown by its await, and initFinished is then not reached.
     */
    override suspend fun loadImage(coroutineScope: CoroutineScope) {
        val bean = bean ?: return
        val avatarJob = coroutineScope.async {
            if (LocalRemark.isLogin()) {
                requireView().findViewById<ImageView>(R.id.iv_share_trend_userlogo)
                    .loadCircle(LocalBeanInfo.getUserMainInfo()?.user_info?.avatarurl ?: "")
            } else {
                requireView().findViewById<ImageView>(R.id.iv_share_trend_userlogo)
                    .loadCircle(bean.avatar)
            }
        }
        val qrJob = coroutineScope.async {
            requireView().findViewById<ShapeImageView>(R.id.iv_share_trend_qrcode)
                .shapeBg(R.color.white, 5)
            // The QR code encodes share_link at a size of 120 dp converted to pixels.
            requireView().findViewById<ImageView>(R.id.iv_share_trend_qrcode)
                .load(CodeUtils.createQRCode(bean.share_link, 120f.dpToPx()))
        }

        val picJob = coroutineScope.async {
            val url = picUrl ?: return@async
            // The result of load is the bitmap that setBg samples; a null result leaves only the
            // grey background.
            setBg(requireView().findViewById<ImageView>(R.id.iv_dialog_share_community_bg).load(url))
        }
        avatarJob.await()
        qrJob.await()
        picJob.await()
        initFinished()
    }
}
