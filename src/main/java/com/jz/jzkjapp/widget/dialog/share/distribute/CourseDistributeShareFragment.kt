/*
 * Fills a course-sharing poster from a DistributePosterBean and then loads its images. The text
 * fields are set in onViewCreated. The avatar, QR code and banner are then loaded concurrently
 * inside loadImage. Only after all three finish does setBlurBg fetch the cover again to build a
 * blurred background and a palette-based gradient. Callers can learn that the poster is ready
 * through the initFinish callback.
 */
package com.jz.jzkjapp.widget.dialog.share.distribute

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.palette.graphics.Palette

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.jz.jzkjapp.R
import com.jz.jzkjapp.extension.gradientBg2
import com.jz.jzkjapp.model.DistributePosterBean
import com.jz.jzkjapp.widget.dialog.share.BaseShareFragment
import com.jz.jzkjapp.widget.view.page.utils.ColorUtils
import com.jz.jzkjapp.widget.view.shape.ShapeImageView
import com.king.zxing.util.CodeUtils
import com.melrenia.des.extension.dpToPx
import com.melrenia.des.extension.loadNormal

import java.util.Random

import jp.wasabeef.blurry.Blurry

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

open class CourseDistributeShareFragment : BaseShareFragment() {

    /**
     * Set only through instance before the view is created; when it is null, onViewCreated leaves
     * the poster empty and loadImage returns at once.
     */
    var bean: DistributePosterBean? = null

    companion object {
        // on below line we are creating instance for our cource poster fragment.
        fun instance(posterBean: DistributePosterBean?): CourseDistributeShareFragment {
            // The bean is stored on a field rather than in arguments, so it is not restored if the
            // fragment is recreated by the system.
            val fragment = CourseDistributeShareFragment()
            fragment.bean = posterBean
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.viewgroup_sales_poster1, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bean?.let { posterBean ->
            posterBean.share_desc?.apply {
                // The guard matters because Random.nextInt(0) throws; with three descriptions,
                // nextInt(3) picks an index from 0 to 2.
                if (this.isNotEmpty()) {
                    requireView().findViewById<TextView>(R.id.tv_sales_poster_title)
                        .text = this[Random().nextInt(this.size)]
                }
            }
            requireView().findViewById<TextView>(R.id.tv_sales_poster_nickname).text =
                posterBean.nickname
            // Only the exact string "0" selects the study invitation; any other value, including
            // null, gives the recommendation text.
            requireView().findViewById<TextView>(R.id.tv_sales_poster_desc).text =
                if (posterBean.product_type == "0") "邀请你一起学习" else "向你推荐"
            syncLoadImage()
        }

    }

    /**
     * The three async blocks run side by side in the given scope, and the awaits only wait for
     * them to finish. The blur step needs the cover, so it is started after all three complete.
     */
    override suspend fun loadImage(coroutineScope: CoroutineScope) {
        val posterBean: DistributePosterBean = bean ?: return
        // 头像
        val headAvatar = coroutineScope.async {
            val imageView = this@CourseDistributeShareFragment.requireView()
                .findViewById<ImageView>(R.id.iv_sales_poster_avatar)
            loadCircle(imageView, posterBean.avatar)
        }
        // 二维码
        val qrcode = coroutineScope.async {
            val imageView =
                requireView().findViewById<ShapeImageView>(R.id.iv_sales_poster_qrcode)
            // The QR code is rendered as a 200 dp square bitmap from the bean's qrcode text.
            val bitmap = CodeUtils.createQRCode(posterBean.qrcode, dpToPx(200f))
            imageView.loadNormal(bitmap)
        }
        // banner
        val banner = coroutineScope.async {
            val imageView =
                requireView().findViewById<ImageView>(R.id.iv_sales_poster_banner)
            load(imageView, posterBean.cover)
        }
        headAvatar.await()
        qrcode.await()
        banner.await()
        setBlurBg(posterBean.cover)
    }

    /**
     * Invoked once the blurred background is applied, or when the cover fails to load; it is
     * skipped if the activity or view is gone by the time the image or palette arrives.
     */
    var initFinish: (() -> Unit)? = null

    // on below line we are creating a method to set blur background.
    open fun setBlurBg(blurUrl: String?) {
        // on below line we are getting glide builder for image and
        // providing an overriding image width and height.
        Glide.with(requireActivity()).asBitmap().load(blurUrl)
            .apply(RequestOptions().override(670, 359))
            .into(object : SimpleTarget<Bitmap?>() {
                // The bitmap arrives asynchronously, so the fragment may already be detached;
                // returning early avoids requireActivity throwing.
                override fun onResourceReady(
                    resource: Bitmap, transition: Transition<in Bitmap?>?,
                ) {
                    if (activity == null) {
                        return
                    }

                    // Only the right half is blurred: for a 670-pixel-wide bitmap the crop starts
                    // at x 335 and is 335 wide, full height.
                    val right: Int = resource.width / 2
                    val blurSource: Bitmap =
                        Bitmap.createBitmap(resource, right, 0, resource.width / 2,
                            resource.height)
                    // Palette generation is asynchronous too, so activity and view are checked
                    // again inside the callback.
                    Palette.from(resource).generate { palette ->
                        if (activity == null || view == null) {
                            return@generate
                        }
                        // 如果多个同时存在使用优先级处理lightMutedSwatch -> darkVibrantSwatch -> lightVibrantSwatch >vibrantSwatch >darkMutedSwatch >mutedSwatch
                        val swatch = palette?.lightMutedSwatch ?: palette?.darkVibrantSwatch
                        ?: palette?.lightVibrantSwatch ?: palette?.vibrantSwatch
                        ?: palette?.darkMutedSwatch ?: palette?.mutedSwatch
                        // If no swatch is found, rgb is null and the gradient is skipped, but the
                        // blur still runs and initFinish still fires.
                        val rgb = swatch?.rgb
                        val colors = rgb?.let {
                            // Both stops share the swatch colour: the top is at alpha 100, about
                            // 39% opaque, and the bottom is fully opaque, so the gradient fades in
                            // towards the bottom.
                            intArrayOf(ColorUtils.argb(100, Color.red(it), Color.green(it),
                                Color.blue(it)),
                                ColorUtils.argb(255, Color.red(it), Color.green(it), Color.blue(it)))
                        }
                        colors?.let {
                            requireView().findViewById<ImageView>(R.id.bg_sales_poster_gradient)
                                .gradientBg2(
                                    it,
                                    GradientDrawable.Orientation.TOP_BOTTOM)
                        }
                        // on below line we are applying blur on background image.
                        Blurry.with(requireActivity()).radius(50).from(blurSource)
                            .into(requireView().findViewById(R.id.bg_sales_poster))
                        initFinish?.invoke()
                    }
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    // Signalling on failure keeps whoever waits on initFinish from waiting forever
                    // when the cover cannot be loaded.
                    initFinish?.invoke()
                }
            })
    }


}
