package com.jz.jzkjapp.widget.view.page.utils

import java.io.File

/**
 * Small file helpers working on path strings.
 */
object FileUtils {

    fun exist(path: String?): Boolean = !path.isNullOrEmpty() && File(path).exists()

    /** Deletes the file, or the directory with everything in it. */
    fun delete(path: String?): Boolean {
        if (path.isNullOrEmpty()) return false
        val file = File(path)
        return file.exists() && file.deleteRecursively()
    }

    /** Deletes a single file; directories are left alone. */
    fun deleteFile(path: String?): Boolean {
        if (path.isNullOrEmpty()) return false
        val file = File(path)
        return file.isFile && file.delete()
    }

    fun makeDirs(path: String?): Boolean {
        if (path.isNullOrEmpty()) return false
        val dir = File(path)
        return dir.isDirectory || dir.mkdirs()
    }

    /** Extension after the last dot of the file name, without the dot; "" when there is none. */
    fun getExtension(path: String?): String {
        val name = File(path ?: return "").name
        val dot = name.lastIndexOf('.')
        return if (dot >= 0) name.substring(dot + 1) else ""
    }

    /** Writes [bytes] to [path], replacing any file there and creating missing folders. */
    fun writeBytes(path: String, bytes: ByteArray): Boolean {
        return try {
            val file = File(path)
            file.parentFile?.mkdirs()
            file.writeBytes(bytes)
            true
        } catch (e: Exception) {
            false
        }
    }

    /** Size in bytes, 0 for a missing file. */
    fun getLength(path: String?): Long {
        if (path.isNullOrEmpty()) return 0L
        val file = File(path)
        return if (file.isFile) file.length() else 0L
    }
}
