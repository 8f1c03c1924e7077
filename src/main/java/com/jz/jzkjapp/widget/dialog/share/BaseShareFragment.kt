package com.jz.jzkjapp.widget.dialog.share

import android.graphics.Bitmap
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.jz.jzkjapp.utils.BitmapUtil
import com.melrenia.des.utils.DensityUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Base of the share posters shown in a ShareDialog. A subclass lays out its poster, starts
 * [syncLoadImage] (or its own loading) and, once every picture is in, calls [initFinished]: the
 * poster view is then drawn into a bitmap and handed to the dialog's callback, which shows it and
 * shares or saves that bitmap.
 *
 * The `load` / `loadCircle` helpers here suspend until the picture has been fetched and set, so a
 * subclass can await all of them before [initFinished]. A picture that fails to load stays empty.
 */
abstract class BaseShareFragment : Fragment() {

    private var callback: ((Bitmap) -> Unit)? = null

    /** Corner radius (dp) of the poster's main picture; 0 leaves it square. */
    open var posterRadius: Int = 0

    /** Receives the finished poster. */
    fun setCallback(callback: (Bitmap) -> Unit) {
        this.callback = callback
    }

    /** Runs [loadImage] in the fragment's lifecycle scope (cancelled when it is destroyed). */
    fun syncLoadImage(): Job = lifecycleScope.launch {
        loadImage(this)
    }

    /**
     * Loads the poster's pictures with [coroutineScope] and then calls [initFinished]. A poster
     * without pictures to wait for is finished at once.
     */
    open suspend fun loadImage(coroutineScope: CoroutineScope) {
        initFinished()
    }

    /** Draws the laid-out poster into a bitmap and hands it to the callback. */
    fun initFinished() {
        val poster = view ?: return
        poster.post {
            if (!isAdded || view == null) return@post
            callback?.invoke(BitmapUtil.createBitmapFromView(poster))
        }
    }

    /** Puts [url]'s picture into [imageView], corners rounded by [radius] dp when above 0. */
    suspend fun load(imageView: ImageView, url: String?, radius: Int = 0) {
        imageView.load(url, radius)
    }

    /** Puts [url]'s picture into [imageView], cut to a circle. */
    suspend fun loadCircle(imageView: ImageView, url: String?) {
        imageView.loadCircle(url)
    }

    /**
     * Puts [url]'s picture into this view, corners rounded by [radius] dp when above 0, and returns
     * it (null when it could not be loaded), e.g. to derive a background colour from it.
     */
    @JvmName("loadInto")
    suspend fun ImageView.load(url: String?, radius: Int = 0): Bitmap? {
        val bitmap = fetch(url) { builder ->
            if (radius > 0) builder.transform(CenterCrop(), RoundedCorners(DensityUtil.dp2px(radius))) else builder
        }
        if (bitmap != null) setImageBitmap(bitmap)
        return bitmap
    }

    /** Puts [url]'s picture into this view, cut to a circle. */
    @JvmName("loadCircleInto")
    suspend fun ImageView.loadCircle(url: String?) {
        val bitmap = fetch(url) { builder -> builder.transform(CenterCrop(), CircleCrop()) }
        if (bitmap != null) setImageBitmap(bitmap)
    }

    private suspend fun fetch(
        url: String?,
        options: (com.bumptech.glide.RequestBuilder<Bitmap>) -> com.bumptech.glide.RequestBuilder<Bitmap>
    ): Bitmap? {
        if (url.isNullOrEmpty() || !isAdded) return null
        val request = options(Glide.with(this).asBitmap().load(url))
        return withContext(Dispatchers.IO) {
            try {
                request.submit().get()
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }
}
