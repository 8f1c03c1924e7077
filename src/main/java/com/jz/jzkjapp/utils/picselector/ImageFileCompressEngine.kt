/*
 * Takes the picker's list of picked uris, works on a background thread and reports one result per
 * uri on the main thread: a cache path to a smaller JPEG, or null to keep the original. compress
 * first rejects GIFs, then reads only the picture bounds. It picks a power-of-two sample size and
 * finally scales the picture exactly down to the side limit.
 */
package com.jz.jzkjapp.utils.picselector

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import java.io.File
import java.io.FileOutputStream
import kotlin.math.max

/**
 * Shrinks picked photos before they are used: anything whose longer side exceeds 1920 px is
 * scaled down and stored as an 80% JPEG in the cache. GIFs, small pictures and anything that
 * cannot be read are passed on unchanged (a null result tells the picker to keep the original).
 */
class ImageFileCompressEngine : CompressFileEngine {

    override fun onStartCompress(
        context: Context,
        source: ArrayList<Uri>,
        call: OnKeyValueResultCallbackListener?
    ) {
        val appContext = context.applicationContext
        val main = Handler(Looper.getMainLooper())
        // Results are posted one by one in the list's order. An exception for one uri only makes
        // that uri's result null.
        Thread {
            for (uri in source) {
                val compressed = try {
                    compress(appContext, uri)
                } catch (e: Exception) {
                    null
                }
                main.post { call?.onCallback(uri.toString(), compressed) }
            }
        }.start()
    }

    private fun compress(context: Context, uri: Uri): String? {
        val key = uri.toString()
        if (PictureMimeType.isUrlHasGif(key)) return null
        val type = context.contentResolver.getType(uri)
        if (type != null && PictureMimeType.isHasGif(type)) return null
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        // A bounds-only decode fills outWidth/outHeight without decoding pixels. An unreadable
        // stream leaves them at zero or below, which the next check turns into null.
        context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
        val longer = max(bounds.outWidth, bounds.outHeight)
        if (longer <= 0 || longer <= MAX_SIDE) return null
        var sample = 1
        // Finds the largest power of two that keeps the sampled longer side at or above 1920. For
        // 5000 px, 2 gives 2500 and 4 would give 1250, so sample stays 2.
        while (longer / (sample * 2) >= MAX_SIDE) sample *= 2
        val options = BitmapFactory.Options().apply { inSampleSize = sample }
        val decoded = context.contentResolver.openInputStream(uri)?.use {
            BitmapFactory.decodeStream(it, null, options)
        } ?: return null
        // Finishes the scale: 1920 / 2500 = 0.768, which brings the longer side to exactly 1920.
        val scale = MAX_SIDE.toFloat() / max(decoded.width, decoded.height)
        val bitmap = if (scale < 1f) {
            Bitmap.createScaledBitmap(decoded, (decoded.width * scale).toInt(), (decoded.height * scale).toInt(), true)
        } else decoded
        val dir = File(context.cacheDir, "compress").apply { mkdirs() }
        val out = File(dir, "IMG_${System.currentTimeMillis()}_${key.hashCode()}.jpg")
        FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it) }
        return out.absolutePath
    }

    private companion object {
        const val MAX_SIDE = 1920
    }
}
