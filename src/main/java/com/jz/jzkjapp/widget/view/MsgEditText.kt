package com.jz.jzkjapp.widget.view

import android.content.Context
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.appcompat.widget.AppCompatEditText

/**
 * The live-room message input with @-mentions. Typing "@" asks the page to pick a user
 * ([setOnAtCallback]); [addAtSpan] puts "@name " in as one coloured piece remembering the user id;
 * backspace removes such a piece whole and reports its user id ([setOnAtSpanDelCallback]).
 * [userIdString] gives the ids of the users still mentioned in the text.
 */
class MsgEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /** Marks "@name " in the text as a mention of [userId]. */
    private class AtSpan(val userId: String) : ForegroundColorSpan(0xFF00C8C8.toInt())

    private var onAtCallback: (() -> Unit)? = null
    private var onAtSpanDelCallback: ((String) -> Unit)? = null

    /** Ids of the users mentioned in the text, comma separated, or null when there are none. */
    val userIdString: String?
        get() {
            val editable = text ?: return null
            val ids = editable.getSpans(0, editable.length, AtSpan::class.java)
                .sortedBy { editable.getSpanStart(it) }
                .map { it.userId }
                .distinct()
            return if (ids.isEmpty()) null else ids.joinToString(",")
        }

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A single "@" typed by the user (not one put in by addAtSpan).
                if (count == 1 && before == 0 && s != null && s[start] == '@' &&
                    (s as? Spanned)?.getSpans(start, start + 1, AtSpan::class.java).isNullOrEmpty()
                ) {
                    post { onAtCallback?.invoke() }
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    /** Called when the user types "@". */
    fun setOnAtCallback(callback: () -> Unit) {
        onAtCallback = callback
    }

    /** Called with the user id of a mention the user deleted. */
    fun setOnAtSpanDelCallback(callback: (String) -> Unit) {
        onAtSpanDelCallback = callback
    }

    /**
     * Inserts "[mask][userName] " at the cursor as a mention of [userId]. With an empty [mask] an
     * "@" just typed before the cursor becomes part of the mention.
     */
    fun addAtSpan(mask: String, userName: String, userId: String) {
        val editable = text ?: return
        var start = selectionStart.coerceIn(0, editable.length)
        val end = selectionEnd.coerceIn(start, editable.length)
        var label = "$mask$userName "
        if (mask.isEmpty() && start > 0 && editable[start - 1] == '@') {
            start -= 1
            label = "@$userName "
        }
        val piece = SpannableString(label)
        piece.setSpan(AtSpan(userId), 0, label.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        editable.replace(start, end, piece)
        setSelection((start + label.length).coerceAtMost(editable.length))
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_DEL && deleteMentionBeforeCursor()) return true
        return super.onKeyDown(keyCode, event)
    }

    /** Deletes a whole mention ending at the cursor; false when there is none. */
    private fun deleteMentionBeforeCursor(): Boolean {
        val editable = text ?: return false
        val cursor = selectionStart
        if (cursor <= 0 || cursor != selectionEnd) return false
        val span = editable.getSpans(cursor - 1, cursor, AtSpan::class.java).firstOrNull() ?: run {
            // The trailing space after a mention: remove the mention with it.
            if (editable[cursor - 1] != ' ') return false
            editable.getSpans(cursor - 2, cursor - 1, AtSpan::class.java)
                .firstOrNull { editable.getSpanEnd(it) == cursor - 1 } ?: return false
        }
        val start = editable.getSpanStart(span)
        var end = editable.getSpanEnd(span)
        if (end < editable.length && editable[end] == ' ') end++
        editable.removeSpan(span)
        editable.delete(start, end)
        onAtSpanDelCallback?.invoke(span.userId)
        return true
    }
}
