package com.jz.jzkjapp.utils

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import java.io.File
import java.io.FileOutputStream

/**
 * Saving pictures (to the gallery or to the app's own files) and small file chores.
 */
object FileUtils {

    private const val GALLERY_FOLDER = "jzkj"

    /**
     * Saves [bitmap] as a JPEG named [fileName] into the phone's Pictures/jzkj album, so it shows
     * in the gallery. Returns where it went (a content uri or a path), null when nothing was
     * saved; the callers tell the user.
     */
    fun saveToLocal(context: Context?, bitmap: Bitmap?, fileName: String): String? {
        if (context == null || bitmap == null) return null
        val name = if (fileName.endsWith(".jpg")) fileName else "$fileName.jpg"
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val values = ContentValues().apply {
                    put(MediaStore.Images.Media.DISPLAY_NAME, name)
                    put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                    put(MediaStore.Images.Media.RELATIVE_PATH, "${Environment.DIRECTORY_PICTURES}/$GALLERY_FOLDER")
                }
                val resolver = context.contentResolver
                val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return null
                resolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
                uri.toString()
            } else {
                @Suppress("DEPRECATION")
                val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), GALLERY_FOLDER)
                dir.mkdirs()
                val file = File(dir, name)
                FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
                MediaScannerConnection.scanFile(context, arrayOf(file.path), arrayOf("image/jpeg"), null)
                file.path
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Saves [bitmap] as a JPEG named [fileName] in the app's private pictures folder and returns
     * its path, or null when it could not be written.
     */
    fun saveToLocalResDir(context: Context, bitmap: Bitmap?, fileName: String): String? {
        if (bitmap == null) return null
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: context.filesDir
        val file = File(dir, if (fileName.endsWith(".jpg")) fileName else "$fileName.jpg")
        return try {
            file.parentFile?.mkdirs()
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
            file.absolutePath
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /** Deletes everything inside [dir] and keeps the folder itself. */
    fun deleteDirContent(dir: File?) {
        dir?.listFiles()?.forEach { it.deleteRecursively() }
    }

    /** MIME type from the file extension, e.g. "image/png"; the wildcard type when unknown. */
    fun getMimeType(file: File): String {
        val extension = file.extension.lowercase()
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: "*/*"
    }
}
