/*
 * Text view that uses the bold serif font file in FontStyleDownloadManager.unZipFile as its
 * typeface when that file exists; both constructors run initTypeFace. With no file the default
 * typeface stays, and a file that fails to load only prints its stack trace.
 */
package com.jz.jzkjapp.widget.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.jz.jzkjapp.ui.main.FontStyleDownloadManager
import java.io.File

/**
 * Description: 宋体粗体自定义控件
 */
@Deprecated("user SongTextView")
class SongBoldTextView : AppCompatTextView {
    constructor(context: Context) : super(context) {
        initTypeFace()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initTypeFace()
    }

    private fun initTypeFace() {
        val file = File(FontStyleDownloadManager.unZipFile, "SourceHanSerifCN-Bold.otf")
        if (file.exists()) {
            try {
                typeface = Typeface.createFromFile(file)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
