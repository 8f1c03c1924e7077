package com.jz.jzkjapp.widget.view.page.utils

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever

/**
 * Frames and length of local (or http) video files, read with MediaMetadataRetriever.
 */
object BitmapUtils {

    /** First frame of the video at [path], or null when it cannot be read. */
    fun getVideoThumb(path: String?): Bitmap? {
        if (path.isNullOrEmpty()) return null
        val retriever = MediaMetadataRetriever()
        return try {
            setSource(retriever, path)
            retriever.frameAtTime
        } catch (e: Exception) {
            null
        } finally {
            try {
                retriever.release()
            } catch (ignored: Exception) {
            }
        }
    }

    /** Length of the video at [path] in whole seconds, 0 when it cannot be read. */
    fun getVideoDuration(path: String?): Int {
        if (path.isNullOrEmpty()) return 0
        val retriever = MediaMetadataRetriever()
        return try {
            setSource(retriever, path)
            val millis = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                ?.toLongOrNull() ?: 0L
            (millis / 1000).toInt()
        } catch (e: Exception) {
            0
        } finally {
            try {
                retriever.release()
            } catch (ignored: Exception) {
            }
        }
    }

    private fun setSource(retriever: MediaMetadataRetriever, path: String) {
        if (path.startsWith("http")) {
            retriever.setDataSource(path, HashMap())
        } else {
            retriever.setDataSource(path)
        }
    }
}
