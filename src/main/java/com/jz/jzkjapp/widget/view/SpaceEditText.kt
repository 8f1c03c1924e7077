package com.jz.jzkjapp.widget.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * An input for exchange codes that shows the code in groups of four ("AB12 CD34 EF56"): spaces are
 * put in as the user types and kept out of the groups; the caller strips them before sending.
 */
class SpaceEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private var formatting = false

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (formatting || s == null) return
                val grouped = group(s.toString())
                if (grouped == s.toString()) return
                // Keep the cursor after the same number of code characters.
                val cursor = selectionEnd.coerceIn(0, s.length)
                val charsBefore = s.subSequence(0, cursor).count { it != ' ' }
                formatting = true
                s.replace(0, s.length, grouped)
                formatting = false
                setSelection(positionAfter(grouped, charsBefore))
            }
        })
    }

    private fun group(text: String): String =
        text.replace(" ", "").chunked(GROUP).joinToString(" ")

    private fun positionAfter(text: String, chars: Int): Int {
        if (chars == 0) return 0
        var seen = 0
        text.forEachIndexed { index, c ->
            if (c != ' ') seen++
            if (seen == chars) return index + 1
        }
        return text.length
    }

    private companion object {
        const val GROUP = 4
    }
}
