/*
 * Puts plain text on the system clipboard under the label live_im.
 */
package com.jz.jzkjapp.ui.live.detail.landscape.im

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.jz.jzkjapp.common.TApplication

/**
 * Copies a chat message's text to the system clipboard.
 */
object ClipboardUtils {

    fun copyText(text: String) {
        // When the service is missing or is not a ClipboardManager, the copy is skipped without
        // any error.
        val clipboard = TApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        clipboard.setPrimaryClip(ClipData.newPlainText("live_im", text))
    }
}
