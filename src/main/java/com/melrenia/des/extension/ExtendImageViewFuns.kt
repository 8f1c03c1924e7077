/*
 * Extension functions give every ImageView one-call Glide loaders for URLs, bitmaps and resource
 * ids. Each loader pairs its source with a fixed mix of scaling, rounding, circle, blur or
 * grayscale transforms and a placeholder or error image. Most of them first require a non-null
 * source and a context whose activity is not destroyed, and do nothing otherwise. URL strings pass
 * through getFinalUrl before Glide sees them, so that one function decides the address for every
 * URL loader except loadPrivateNormalNoDef. Corner radii are given in dp and converted by
 * DensityUtil, except in loadX, which takes raw pixels.
 */
package com.melrenia.des.extension

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.widget.ImageView
import androidx.annotation.ColorInt
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.melrenia.des.R
import com.melrenia.des.utils.DensityUtil
import com.melrenia.des.utils.GlideCircleBorderTransform
import com.melrenia.des.views.CornerTransform
import jp.wasabeef.glide.transformations.BlurTransformation
import jp.wasabeef.glide.transformations.GrayscaleTransformation

fun ImageView.load(url: String?) {
    // When getActivity() returns null, the safe-call chain yields null, which is not equal to
    // false, so the load is skipped just as for a destroyed activity. The same guard recurs in the
    // loaders below.
    if (url != null && this.context?.getActivity()?.isDestroyed == false)
        Glide.with(context)
            .load(getFinalUrl(url))
            .placeholder(R.color.default_color)
            .error(R.color.default_color)
            .centerCrop()
            .into(this)
}

/**
 * r is a corner radius in dp. With r = 8 the image is center-cropped and then rounded by dp2px(8)
 * pixels. With r of 0 or less, an empty RequestOptions is applied, so neither crop nor rounding
 * happens and the view's own scaling decides the fit.
 */
fun ImageView.load(url: String?, r: Int) {
    if (url != null && this.context?.getActivity()?.isDestroyed == false)
        Glide.with(context)
            .load(getFinalUrl(url))
            .placeholder(R.color.default_color)
            .error(R.color.default_color)
            .apply(
                if (r > 0) RequestOptions().transform(
                    CenterCrop(),
                    RoundedCorners(DensityUtil.dp2px(r))
                ) else RequestOptions()
            )
            .into(this)
}

fun ImageView.loadBgWithRadius(
    url: String?,
    r: Int
) {
    if (url != null && this.context?.getActivity()?.isDestroyed == false)
        // Inside run, this is the RequestManager, so the built request is run's value and the
        // following into(this) refers to the ImageView again. Placeholder and error shapes use the
        // same dp radius as the image corners.
        Glide.with(context).run {
            this.load(getFinalUrl(url))
                .placeholder(
                    GradientDrawable().create(
                        radius = DensityUtil.dp2px(r.toFloat()).toFloat()
                    )
                )
                .error(
                    GradientDrawable().create(
                        radius = DensityUtil.dp2px(r.toFloat()).toFloat()
                    )
                )
                .apply(
                    RequestOptions().transform(
                        CenterCrop(),
                        RoundedCorners(DensityUtil.dp2px(r.toFloat()))
                    )
                )

        }.into(this)
}


fun ImageView.loadWithDef(
    url: String?,
    defRes: Int
) {
    if (url != null && this.context?.getActivity()?.isDestroyed == false)
        // defRes serves as both placeholder and error image, so a failed load looks the same as
        // one still in progress.
        Glide.with(context).run {
            this.load(getFinalUrl(url))
                .placeholder(defRes)
                .error(defRes)
                .centerCrop()
        }.into(this)
}


/**
 * Only the activity check guards this, since a resource id cannot be null. Blur runs before
 * rounding, because the transforms apply in the order given.
 */
fun ImageView.loadBlur(defRes: Int, r: Int) {
    if (this.context?.getActivity()?.isDestroyed == false) {
        val builder = Glide.with(context)
            .load(defRes)
            .transform(BlurTransformation(25), RoundedCorners(DensityUtil.dp2px(r)))
        builder.into(this)
    }
}

/**
 * Cropping comes before the grayscale pass. loadNormalGray below skips the crop and sets no
 * placeholder or error image.
 */
fun ImageView.loadGray(url: String?) {
    if (url != null && this.context?.getActivity()?.isDestroyed == false) {
        val builder = Glide.with(context)
            .load(getFinalUrl(url))
            .transform(CenterCrop(), GrayscaleTransformation())
        builder.into(this)
    }
}


fun ImageView.loadNormalGray(url: String?) {
    if (url != null && this.context?.getActivity()?.isDestroyed == false)
        Glide.with(context)
            .load(getFinalUrl(url))
            .transform(GrayscaleTransformation())
            .into(this)
}

/**
 * centerInside keeps the whole image visible, scaling it down but never cropping it.
 */
fun ImageView.loadNoCorp(url: String?) {
    if (url != null && this.context?.getActivity()?.isDestroyed == false)
        Glide.with(context)
            .load(getFinalUrl(url))
            .placeholder(R.color.default_color)
            .error(R.color.default_color)
            .centerInside()
            .into(this)
}

fun ImageView.loadGif(url: String?, isCrop: Boolean = true) {
    if (url != null && this.context?.getActivity()?.isDestroyed == false) {
        // The check is a case-sensitive suffix match on the raw url, so "a.gif" takes the animated
        // path while "a.GIF" falls through to loadNormal. On that fallback path getFinalUrl is
        // applied twice, once here and once inside loadNormal.
        if (url.endsWith("gif"))
            Glide.with(context)
                .asGif()
                .load(getFinalUrl(url))
                .placeholder(R.color.default_color)
                .apply {
                    // Kotlin's apply always returns the builder itself, so the chain continues
                    // with the same request whether or not isCrop is true.
                    if (isCrop) this.centerCrop()
                }
                .error(R.color.default_color)
                .into(this)
        else loadNormal(getFinalUrl(url))
    }
}

fun ImageView.loadGif(res: Int, isCrop: Boolean = true) {
    if (this.context?.getActivity()?.isDestroyed == false)
        Glide.with(context)
            .asGif()
            .load(res)
            .placeholder(R.color.default_color)
            .apply {
                if (isCrop) this.centerCrop()
            }
            .error(R.color.default_color)
            .into(this)
}

/**
 * Sets an error image but no placeholder.
 */
fun ImageView.loadNoCorpNoDef(url: String?) {
    if (url != null && this.context?.getActivity()?.isDestroyed == false)
        Glide.with(context)
            .load(getFinalUrl(url))
            .error(R.color.default_color)
            .centerInside()
            .into(this)
}

fun ImageView.loadNormal(url: String?) {
    if (url != null && this.context?.getActivity()?.isDestroyed == false)
        // Sets no crop or transform of its own; only the placeholder and error color are added.
        Glide.with(context).run {
            this
                .load(getFinalUrl(url))
                .placeholder(R.color.default_color)
                .error(R.color.default_color)
        }
            .into(this)
}

fun ImageView.loadNormalNoDef(url: String?) {
    if (url != null && this.context?.getActivity()?.isDestroyed == false) {
        Glide.with(context).run {
            this
                .load(getFinalUrl(url))
        }.into(this)
    }

}

/**
 * Passes url straight to Glide without getFinalUrl. While getFinalUrl returns its input unchanged
 * this loads the same address, but any rewrite added there will not reach this loader.
 */
fun ImageView.loadPrivateNormalNoDef(url: String?) {
    if (url != null && this.context?.getActivity()?.isDestroyed == false) {
        Glide.with(context).run {
            this
                .load(url)
        }.into(this)
    }

}

/**
 * Rounds without testing r, unlike loadNormal(url, r) below, which applies nothing when r is 0 or
 * less.
 */
fun ImageView.loadNormalNoDef(url: String?, r: Int) {
    if (url != null && this.context?.getActivity()?.isDestroyed == false)
        Glide.with(context)
            .load(getFinalUrl(url))
            .apply(
                RequestOptions()
                    .transform(
                        RoundedCorners(DensityUtil.dp2px(r))
                    )
            )
            .into(this)
}

fun ImageView.loadNormal(url: String?, r: Int) {
    if (url != null && this.context?.getActivity()?.isDestroyed == false)
        Glide.with(context)
            .load(getFinalUrl(url))
            .placeholder(R.color.default_color)
            .error(R.color.default_color)
            .apply(
                if (r > 0) RequestOptions().transform(
                    RoundedCorners(DensityUtil.dp2px(r))
                ) else RequestOptions()
            )
            .into(this)
}

/**
 * bmp is non-null by type, so only the activity guard is needed.
 */
fun ImageView.loadNormal(bmp: Bitmap, r: Int) {
    if (this.context?.getActivity()?.isDestroyed == false)
        Glide.with(context)
            .load(bmp)
            .apply(
                RequestOptions().transform(
                    RoundedCorners(DensityUtil.dp2px(r))
                )
            )
            .into(this)
}

/**
 * The image is fitted inside the view first, so the rounded corners belong to the fitted image,
 * not to the view's bounds.
 */
fun ImageView.loadNoCorpNoDef(url: String?, r: Int) {
    if (url != null && this.context?.getActivity()?.isDestroyed == false)
        Glide.with(context)
            .load(getFinalUrl(url))
            .error(R.color.default_color)
            .apply(
                RequestOptions().transform(
                    CenterInside(), RoundedCorners(
                        DensityUtil.dp2px(r)
                    )
                )
            )
            .into(this)
}


fun ImageView.loadNoCorp(url: String?, r: Int) {
    if (url != null && this.context?.getActivity()?.isDestroyed == false)
        Glide.with(context)
            .load(getFinalUrl(url))
            .placeholder(R.color.default_color)
            .error(R.color.default_color)
            .apply(
                RequestOptions().transform(
                    CenterInside(), RoundedCorners(
                        DensityUtil.dp2px(r)
                    )
                )
            )
            .into(this)
}

/**
 * The default avatar drawable is both placeholder and error image.
 */
fun ImageView.loadCircle(url: String?) {
    if (url != null && this.context?.getActivity()?.isDestroyed == false) {
        Glide.with(context)
            .load(getFinalUrl(url))
            .apply(RequestOptions().centerCrop().circleCrop())
            .placeholder(R.drawable.voal_def_avatar)
            .error(R.drawable.voal_def_avatar)
            .into(this)
    }

}

/**
 * No placeholder or error image is set, since the resource is local.
 */
fun ImageView.loadCircle(defRes: Int) {
    if (this.context?.getActivity()?.isDestroyed == false)
        Glide.with(context)
            .load(defRes)
            .apply(RequestOptions().centerCrop().circleCrop())
            .into(this)
}

fun ImageView.loadCircle(url: String?, defRes: Int) {
    if (url != null && this.context?.getActivity()?.isDestroyed == false)
        Glide.with(context)
            .load(getFinalUrl(url))
            .apply(RequestOptions().centerCrop().circleCrop())
            .placeholder(defRes)
            .error(defRes)
            .into(this)
}

fun ImageView.loadCircle(bmp: Bitmap?) {
    if (bmp != null && this.context?.getActivity()?.isDestroyed == false)
        Glide.with(context)
            .load(bmp)
            .apply(
                RequestOptions().centerCrop().circleCrop()
            )
            .into(this)
}

fun ImageView.load(bmp: Bitmap?, r: Int) {
    if (bmp != null && this.context?.getActivity()?.isDestroyed == false)
        Glide.with(context)
            .load(bmp)
            .apply(
                RequestOptions().transform(
                    CenterCrop(),
                    RoundedCorners(DensityUtil.dp2px(r))
                )
            )
            .into(this)
}

fun ImageView.load(bmp: Bitmap?) {
    if (bmp != null && this.context?.getActivity()?.isDestroyed == false)
        Glide.with(context)
            .load(bmp)
            .apply(
                RequestOptions().transform(
                    CenterCrop()
                )
            )
            .into(this)
}

fun ImageView.loadNormal(bmp: Bitmap?) {
    if (bmp != null && this.context?.getActivity()?.isDestroyed == false)
        Glide.with(context)
            .load(bmp)
            .into(this)
}

/**
 * The error resource also serves as the placeholder.
 */
fun ImageView.load(url: String?, r: Int, error: Int) {
    if (url != null && this.context?.getActivity()?.isDestroyed == false)
        Glide.with(context)
            .load(getFinalUrl(url))
            .apply(
                RequestOptions().transform(
                    CenterCrop(),
                    RoundedCorners(DensityUtil.dp2px(r))
                )
            )
            .placeholder(error)
            .error(error)
            .into(this)
}

fun ImageView.load(res: Int, r: Int) {
    if (this.context?.getActivity()?.isDestroyed == false)
        Glide.with(context)
            .load(res)
            .apply(
                RequestOptions().transform(
                    CenterCrop(),
                    RoundedCorners(DensityUtil.dp2px(r))
                )
            )
            .into(this)
}

fun ImageView.loadDrawableRes(resId: Int) {
    if (this.context?.getActivity()?.isDestroyed == false)
        Glide.with(context)
            .load(resId)
            .into(this)
}


/**
 * Cancels any request Glide still has for this view and clears the image it set.
 */
fun ImageView.clearDrawable() {
    if (this.context?.getActivity()?.isDestroyed == false) {
        Glide.with(context).clear(this)
    }
}

/**
 * There is no null check on url here, only the activity guard. The custom target receives a Bitmap
 * instead of letting Glide drive the view, so no crop or transform is applied.
 */
fun ImageView.loadBigImage(url: String?) {
    if (this.context?.getActivity()?.isDestroyed == false) {
        Glide.with(context)
            .asBitmap()
            .load(getFinalUrl(url))
            .into(object : SimpleTarget<Bitmap>() {
                // Called only on success. On failure nothing touches the view, so it keeps
                // whatever it showed before.
                override fun onResourceReady(
                    resource: Bitmap, transition: Transition<in Bitmap>?
                ) {
                    setImageBitmap(resource)
                }
            })
    }
}

/**
 * Default values may refer to earlier parameters, so the default placeholder and error shapes take
 * the radius argument passed in the same call.
 */
fun ImageView.loadX(
    url: String?, skipMemoryCache: Boolean = false,
    radius: Int = 0, placeholder: Drawable = GradientDrawable().create(
        resources.getColor(R.color.default_color), radius.toFloat()
    )
    , error: Drawable = GradientDrawable().create(
        resources.getColor(R.color.default_color), radius.toFloat()
    ),
    centerCrop: Boolean = true
) {
    // Only a null url stops the load here; there is no activity check in this loader.
    url?.let {
        RequestOptions().skipMemoryCache(skipMemoryCache).run {
            if (centerCrop) centerCrop()
            // radius is used as raw pixels. With radius = 12, CenterCrop plus RoundedCorners(12)
            // are set. With radius = 0, only the centerCrop from the line above takes effect, and
            // only when centerCrop is true.
            if (radius > 0) transform(CenterCrop(), RoundedCorners(radius))
            // this@loadX is needed because a bare this inside run means the options, not the view.
            Glide.with(context).load(getFinalUrl(url)).apply(this)
                .placeholder(placeholder)
                .error(error)
                .into(this@loadX)
        }
    }
}


fun ImageView.loadCircleX(
    url: String?,
    skipMemoryCache: Boolean = false,
    placeholder: Drawable = GradientDrawable().create(
        resources.getColor(R.color.default_color), shape = 1
    )
    , error: Drawable = GradientDrawable().create(
        resources.getColor(R.color.default_color), shape = 1
    ),
    borderWidth: Float = 0f,
    @ColorInt borderColor: Int = resources.getColor(R.color.white)
) {
    // As in loadX, a null url skips the load, and there is no activity check.
    url?.let {
        RequestOptions()
            .run {
                centerCrop().circleCrop().skipMemoryCache(skipMemoryCache)
                // A borderWidth of 0f adds no border transform, so the image is only cropped to a
                // circle.
                if (borderWidth != 0f) transform(
                    GlideCircleBorderTransform(
                        borderWidth,
                        borderColor
                    )
                )

                // The options built above are applied as this. The view is addressed as
                // this@loadCircleX because run rebinds this.
                Glide
                    .with(context)
                    .load(getFinalUrl(url))
                    .apply(this)
                    .placeholder(placeholder)
                    .error(error)
                    .into(this@loadCircleX)

            }
    }
}

/**
 * 加载圆角图片
 */
fun ImageView.loadCornerNormal(
    url: String?,
    r: Int,
    isLeftTop: Boolean = true,
    isRightTop: Boolean = true,
    isLeftBottom: Boolean = true,
    isRightBottom: Boolean = true
) {
    // The corner flags default to true, so omitting them rounds all four corners by dp2px(r).
    url?.let {
        if (this.context?.getActivity()?.isDestroyed == false)
            Glide.with(context)
                .load(getFinalUrl(url))
                .placeholder(R.color.default_color)
                .error(R.color.default_color)
                .apply(RequestOptions().transform(CornerTransform(context, DensityUtil.dp2px(r)).apply {
                    // apply returns the CornerTransform itself, so transform() receives the object
                    // with its corner flags already set.
                    this.setNeedCorner(isLeftTop, isRightTop, isLeftBottom, isRightBottom)
                }))
                .into(this)
    }
}

/**
 * Returns its input unchanged. It is called for every URL loader except loadPrivateNormalNoDef,
 * and twice on loadGif's non-gif path. Any rewrite added here must therefore give the same result
 * when applied to its own output.
 */
fun getFinalUrl(url: String?) = url
