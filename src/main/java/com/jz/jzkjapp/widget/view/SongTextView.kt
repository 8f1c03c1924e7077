/*
 * Text view that picks a font file from the first attribute of the song styleable and loads it
 * from FontStyleDownloadManager.unZipFile as its typeface. Only the attrs constructor can set a
 * font; the code-only constructor passes null and keeps the default typeface. A missing file keeps
 * the default, and a load failure only prints a stack trace.
 */
package com.jz.jzkjapp.widget.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.ui.main.FontStyleDownloadManager
import java.io.File

/**
 * Description:宋体自定义控件
 */
class SongTextView : AppCompatTextView {
    constructor(context: Context) : super(context) {
        initTypeFace(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initTypeFace(attrs)
    }

    private fun  initTypeFace(attrs: AttributeSet?) {
        attrs?.let {
            val ta = context.obtainStyledAttributes(it, R.styleable.song)
            // Index 0 is the first attribute in R.styleable.song; an unset attribute reads as
            // BOLD, and any value outside 0 to 5 also falls back to the bold file.
            val anInt = ta.getInt(0, BOLD)
            val file = File(FontStyleDownloadManager.unZipFile, when (anInt) {
                BOLD -> "SourceHanSerifCN-Bold.otf"
                HEAVY -> "SourceHanSerifCN-Heavy.otf"
                MEDIUM -> "SourceHanSerifCN-Medium.otf"
                REGULAR -> "SourceHanSerifCN-Regular.otf"
                SEMIBOLD -> "SourceHanSerifCN-SemiBold.otf"
                FANDOL_KAI -> "FandolKai-Regular.ttf"
                else -> "SourceHanSerifCN-Bold.otf"
            })
            if (file.exists()) {
                try {
                    typeface = Typeface.createFromFile(file)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Recycled whether or not the font loaded, since it is reached after the try block in
            // every case.
            ta.recycle()
        }
    }

    companion object {
        const val BOLD = 0
        const val HEAVY = 1
        const val MEDIUM = 2
        const val REGULAR = 3
        const val SEMIBOLD = 4
        const val FANDOL_KAI = 5
    }
}
