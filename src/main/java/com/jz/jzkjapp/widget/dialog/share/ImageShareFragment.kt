package com.jz.jzkjapp.widget.dialog.share

import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A ready-made picture as the poster: [image] is either a picture url or the picture itself as
 * Base64 (optionally a "data:image/...;base64," url), as web pages send it.
 */
class ImageShareFragment : BaseShareFragment() {

    private var image: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ImageView(inflater.context).apply {
            adjustViewBounds = true
            scaleType = ImageView.ScaleType.FIT_CENTER
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        syncLoadImage()
    }

    override suspend fun loadImage(coroutineScope: CoroutineScope) {
        val source = image.orEmpty()
        val imageView = requireView() as ImageView
        if (source.startsWith("http://") || source.startsWith("https://")) {
            imageView.load(source)
        } else if (source.isNotEmpty()) {
            val bitmap = withContext(Dispatchers.IO) {
                try {
                    val bytes = Base64.decode(source.substringAfter("base64,"), Base64.DEFAULT)
                    BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                } catch (e: IllegalArgumentException) {
                    null
                }
            }
            if (bitmap != null) imageView.setImageBitmap(bitmap)
        }
        initFinished()
    }

    companion object {
        fun instance(image: String?): ImageShareFragment =
            ImageShareFragment().apply { this.image = image }
    }
}
