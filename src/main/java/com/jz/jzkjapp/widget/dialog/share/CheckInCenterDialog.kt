/*
 * Shows a share dialog in which the user can cycle through check-in skins, each drawn as a blurred
 * background behind a poster. When the inherited bean is a CheckInCenterSkinBean, it supplies the
 * skin list, and changePosition indexes that list modulo its size. onViewCreated loads the current
 * skin, and each tap on the change button advances one. setBlurBg loads the skin image with Glide,
 * blurs it into the on-screen background and mirrors that into the share background.
 * initPosterLayoutParams sizes the poster views and makes the share click report the current skin
 * id.
 */
package com.jz.jzkjapp.widget.dialog.share

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.extension.getImageBitmap
import com.jz.jzkjapp.model.CheckInCenterSkinBean
import com.jz.jzkjapp.utils.animation.AnimatorUtil
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.viewShow
import com.melrenia.des.utils.DensityUtil
import jp.wasabeef.blurry.Blurry
import kotlinx.android.synthetic.main.dialog_share_check_in_center_skin.*

class CheckInCenterDialog : ShareDialog() {

    // Selected skin counter; taken modulo the skin list size when used
    private var changePosition = 0
    // Invoked on share with the current skin's id, or an empty string when that item or its id is
    // null.
    var sharePosterCallback: ((String) -> Unit)? = null
    // Invoked by setBlurBg with the skin id and image url.
    var selectPosterCallback: ((String, String?) -> Unit)? = null

    override fun initView(view: View) {
        super.initView(view)
        tv_viewgroup_share_title.text =
            "\u7b7e\u5230\u6210\u529f\uff0c\u9a6c\u4e0a\u5206\u4eab\u7ed9\u597d\u53cb"
        fl_dialog_share_check_in_center_change.onClick {
            val bean = (bean as? CheckInCenterSkinBean) ?: return@onClick
            if (bean.list.isNullOrEmpty()) {
                return@onClick
            }
            (activity as? BaseActivity<*>)?.showLoadingDialog()
            // The counter is incremented before indexing, so with three skins successive taps show
            // index 1, 2, 0, 1 and so on.
            changePosition++
            val bgId = bean.list!![changePosition % bean.list!!.size]?.id ?: ""
            val bgImgUrl = bean.list!![changePosition % bean.list!!.size]?.img
            // The loaded bitmap also goes to the share fragment when it is a
            // CheckInCenterSkinShareFragment, so its poster follows the new skin.
            setBlurBg(bgId, bgImgUrl) {
                (this.shareFragment as? CheckInCenterSkinShareFragment)?.setPoster(it)
            }
            AnimatorUtil.alphaAnimation(iv_share)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bean = (bean as? CheckInCenterSkinBean) ?: return
        // The change button is visible only when there are at least two skins.
        fl_dialog_share_check_in_center_change.viewShow((bean.list?.size ?: 0) > 1)
        if (bean.list.isNullOrEmpty()) {
            return
        }
        val bgId = bean.list!![changePosition % bean.list!!.size]?.id ?: ""
        val bgImgUrl = bean.list!![changePosition % bean.list!!.size]?.img
        setBlurBg(bgId, bgImgUrl)
    }

    private fun setBlurBg(id: String, url: String?, bitmapCallback: ((Bitmap) -> Unit)? = null) {
        // Glide loads the image at a 700 by 700 pixel override before blurring.
        Glide
            .with(requireActivity())
            .asBitmap()
            .load(url)
            .apply(
                RequestOptions().override(
                    700,
                    700
                )
            )
            .into(object : SimpleTarget<Bitmap?>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap?>?
                ) {
                    // The load can complete after the dialog has left its activity, and returning
                    // here keeps requireActivity below from throwing.
                    activity ?: return
                    bitmapCallback?.invoke(resource)
                    Blurry
                        .with(requireActivity())
                        .radius(50)
                        .color(ContextCompat.getColor(requireActivity(), R.color.black_40a))
                        .from(resource)
                        .into(v_check_in_center_blur_bg)
                    // The share background copies whatever bitmap Blurry has drawn into the
                    // on-screen background, so these two steps must stay in this order.
                    v_check_in_center_blur_bg_share.setImageBitmap(
                        v_check_in_center_blur_bg.getImageBitmap()
                    )
                }
            })
        // This callback runs as soon as the request is queued, before the image has arrived.
        selectPosterCallback?.invoke(id, url)
    }

    override fun initPosterLayoutParams(bitmap: Bitmap?) {
        // The poster is the root height minus 120dp, or 400dp if the root is not yet measured. For
        // example, at density 2, a 1000px root gives 760px.
        iv_share.layoutParams = iv_share.layoutParams?.apply {
            height =
                if (lly_share_dialog_root.height > 0) lly_share_dialog_root.height - DensityUtil.dp2px(
                    120f
                ) else DensityUtil.dp2px(400f)
        }
        iv_check_in_center_share.setImageBitmap(bitmap)
        // Posting defers this until after layout, so the poster's measured height is available.
        // The background container becomes that height plus 160dp.
        iv_check_in_center_share.post {
            if (activity?.isDestroyed != false) {
                return@post
            }
            if (rl_dialog_share_check_in_center_skin_blur_bg_share == null) {
                return@post
            }
            rl_dialog_share_check_in_center_skin_blur_bg_share?.layoutParams =
                rl_dialog_share_check_in_center_skin_blur_bg_share?.layoutParams?.apply {
                    height =
                        (if (iv_check_in_center_share.height > 0) iv_check_in_center_share.height else DensityUtil.dp2px(
                            400f
                        )) + DensityUtil.dp2px(160f)
                }
        }

        // The blurred container view, not the poster alone, is handed to setShareBitmap.
        setShareBitmap(rl_dialog_share_check_in_center_skin_blur_bg_share)
        shareClickCallback = callback@{
            val bean = (bean as? CheckInCenterSkinBean) ?: return@callback
            if (bean.list.isNullOrEmpty()) {
                return@callback
            }
            // The same modulo index as the change button is used, so the shared id matches the
            // skin on screen.
            val bgId = bean.list!![changePosition % bean.list!!.size]?.id ?: ""
            sharePosterCallback?.invoke(bgId)
        }
    }

    override fun getLayout(): Int {
        return R.layout.dialog_share_check_in_center_skin
    }

    companion object {

        fun newInstance(): CheckInCenterDialog {
            return CheckInCenterDialog()
        }
    }
}
