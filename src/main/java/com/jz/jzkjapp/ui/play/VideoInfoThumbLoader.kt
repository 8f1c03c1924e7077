/*
 * Suspends for 500 ms and then reads a thumbnail of the current video URL. If a bitmap is
 * returned, its width and height are handed to the activity.
 */
package com.jz.jzkjapp.ui.play

import com.jz.jzkjapp.widget.view.page.utils.BitmapUtils
import kotlinx.coroutines.delay

class VideoInfoThumbLoader(private val activity: VideoActivity) {

    suspend fun load() {
        delay(500)

        val bitmap = BitmapUtils.getVideoThumb(activity.getCurrentUrl())
        if (bitmap != null) {
            activity.initVideoWidthHeight(bitmap.width, bitmap.height)
        }
    }
}
