package com.melrenia.des.utils

import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Size of a file or of a directory tree, in the unit the caller asks for, rounded to two
 * decimals. A missing path has size 0.
 */
object FileSizeUtil {

    const val SIZETYPE_B = 1
    const val SIZETYPE_KB = 2
    const val SIZETYPE_MB = 3
    const val SIZETYPE_GB = 4

    /**
     * [sizeType] is one of the SIZETYPE_ constants; for example a 1,572,864-byte file gives 1536.0
     * with SIZETYPE_KB and 1.5 with SIZETYPE_MB.
     */
    fun getFileOrFilesSize(filePath: String?, sizeType: Int): Double {
        if (filePath.isNullOrEmpty()) return 0.0
        val file = File(filePath)
        val bytes = if (file.isDirectory) dirSize(file) else if (file.exists()) file.length() else 0L
        return formatSize(bytes, sizeType)
    }

    private fun dirSize(dir: File): Long =
        dir.listFiles()?.sumOf { if (it.isDirectory) dirSize(it) else it.length() } ?: 0L

    private fun formatSize(bytes: Long, sizeType: Int): Double {
        val divisor = when (sizeType) {
            SIZETYPE_KB -> 1024.0
            SIZETYPE_MB -> 1024.0 * 1024
            SIZETYPE_GB -> 1024.0 * 1024 * 1024
            else -> 1.0
        }
        return BigDecimal(bytes / divisor).setScale(2, RoundingMode.HALF_UP).toDouble()
    }
}
