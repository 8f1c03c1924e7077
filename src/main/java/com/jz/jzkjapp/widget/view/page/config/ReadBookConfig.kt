package com.jz.jzkjapp.widget.view.page.config

import android.content.Context
import com.jz.jzkjapp.widget.view.page.App

/**
 * The reader's look: text size (sp, 10..40) and one of four page styles, [styleSelect]
 * 0 white, 1 yellow, 2 eye-care green, 3 night. [upBg] recomputes the colours after a style
 * change; [save] keeps both settings for the next book.
 */
object ReadBookConfig {

    private const val PREFS = "read_book_config"
    private const val KEY_TEXT_SIZE = "text_size"
    private const val KEY_STYLE = "style_select"

    private val prefs by lazy { App.INSTANCE.getSharedPreferences(PREFS, Context.MODE_PRIVATE) }

    /** Body text size in sp. */
    var textSize: Int = prefs.getInt(KEY_TEXT_SIZE, 18)

    /** Page style index, 0..3. */
    var styleSelect: Int = prefs.getInt(KEY_STYLE, 0)

    /** Page background (ARGB) of the current style. */
    var bgColor: Int = 0
        private set

    /** Body text colour (ARGB) of the current style. */
    var textColor: Int = 0
        private set

    /** Header and footer text colour (ARGB) of the current style. */
    var tipColor: Int = 0
        private set

    init {
        upBg()
    }

    /** Applies [styleSelect]'s colours. */
    fun upBg() {
        val (bg, text) = when (styleSelect) {
            1 -> 0xFFF6EFDB.toInt() to 0xFF3A3226.toInt()
            2 -> 0xFFCCE8CF.toInt() to 0xFF2B3A2C.toInt()
            3 -> 0xFF1C1C1E.toInt() to 0xFF8A8A8E.toInt()
            else -> 0xFFFFFFFF.toInt() to 0xFF333333.toInt()
        }
        bgColor = bg
        textColor = text
        tipColor = (text and 0x00FFFFFF) or 0x99000000.toInt()
    }

    /** Keeps the text size and style. */
    fun save() {
        prefs.edit().putInt(KEY_TEXT_SIZE, textSize).putInt(KEY_STYLE, styleSelect).apply()
    }
}
