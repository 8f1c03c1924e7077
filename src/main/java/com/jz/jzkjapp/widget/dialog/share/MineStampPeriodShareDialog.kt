/*
 * Shows a stamp-period share dialog whose poster and background both come from the bean's
 * share_poster URL. After the base class sets up the view, the dialog fetches that URL once as a
 * bitmap capped at 700 by 700. The sharp bitmap goes to a callback that puts it into iv_share and
 * starts the poster's entrance animation, and a blurred, tinted copy of the same bitmap is then
 * drawn into the background view.
 */
package com.jz.jzkjapp.widget.dialog.share

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.MineStampPeriodBean
import jp.wasabeef.blurry.Blurry

class MineStampPeriodShareDialog : ShareDialog() {
    var sharePosterCallback: ((poster: String) -> Unit)? = null
    var selectPosterCallback: ((poster: String, url: String) -> Unit)? = null
    override fun getLayout() = R.layout.dialog_mine_stamp_period_share

    override fun initPosterLayoutParams(bitmap: Bitmap?) {

    }

    /**
     * Does nothing unless bean is a MineStampPeriodBean, so any other bean type leaves both images
     * empty.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (bean as? MineStampPeriodBean)?.let { bean ->
            setBlurBg(bean.share_poster) { poster ->
                requireView().findViewById<ImageView>(R.id.iv_share).apply {
                    setImageBitmap(poster)
                    shareDialogManager.showPosterInAnim(this)
                }
            }
        }
    }

    private fun setBlurBg(url: String?, bitmapCallback: ((Bitmap) -> Unit)? = null) {
        Glide.with(requireActivity()).asBitmap().load(url).apply(RequestOptions().override(700,700)).into(object : SimpleTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                // The load finishes asynchronously, so returning when the fragment is detached
                // stops the requireActivity and requireView calls below from throwing.
                if (activity == null)
                    return
                // Runs before the blur, so the sharp poster is handed out first and the blurred
                // background follows.
                bitmapCallback?.invoke(resource)
                Blurry.with(requireActivity())
                    .radius(50)
                    .color(ContextCompat.getColor(requireActivity(), R.color.black_40a))
                    .from(resource)
                    .into(requireView().findViewById<ImageView>(R.id.iv_dialog_mine_study_daily_share_bg))
            }
        })
    }

    companion object {
        fun newInstance() = MineStampPeriodShareDialog()
    }
}
