/*
 * Classifies a path or URL as a video or a picture by looking up its lowercased extension in one
 * of two fixed sets. Both checks share the same extension lookup.
 */
package com.jz.jzkjapp.utils

import android.webkit.MimeTypeMap
import java.util.Locale

/**
 * Tells videos and pictures apart by their file extension.
 */
object MediaFileUtil {

    private val VIDEO = setOf("mp4", "3gp", "3gpp", "mov", "m4v", "mkv", "avi", "flv", "wmv", "webm", "ts", "mpeg", "mpg")
    private val IMAGE = setOf("jpg", "jpeg", "png", "gif", "bmp", "webp", "heic", "heif")

    fun isVideoFileType(path: String?): Boolean = extension(path) in VIDEO

    fun isImageFileType(path: String?): Boolean = extension(path) in IMAGE

    private fun extension(path: String?): String {
        if (path.isNullOrEmpty()) return ""
        val fromUrl = MimeTypeMap.getFileExtensionFromUrl(path)
        // When MimeTypeMap yields no extension, the text after the last dot is used instead. A
        // path with no dot gives "", which matches neither set.
        val ext = if (!fromUrl.isNullOrEmpty()) fromUrl else path.substringAfterLast('.', "")
        return ext.lowercase(Locale.ROOT)
    }
}
