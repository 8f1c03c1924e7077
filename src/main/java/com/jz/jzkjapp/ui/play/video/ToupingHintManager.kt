/*
 * Shows a one-time hint popup anchored below a view and closes it after three seconds. Each key is
 * marked in LocalRemark with "1" before the popup appears, so later calls with the same key return
 * early. showHintKey holds the last key passed, even when the popup was skipped.
 */
package com.jz.jzkjapp.ui.play.video

import android.content.Context
import android.view.Gravity
import android.view.View

import androidx.core.content.ContextCompat

import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.local.LocalRemark
import com.melrenia.des.extension.dpToPx

import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig
import razerdp.widget.QuickPopup

class ToupingHintManager {
    private var hintPopup: QuickPopup? = null
    var showHintKey:String? = null
        private set

    fun show(context: Context?, view: View, isShowBgKey: String, isFull: Boolean = false) {
        showHintKey = isShowBgKey
        // Any stored value other than empty means this hint has already been shown.
        if (LocalRemark.getRemark(isShowBgKey).isNotEmpty()) return
        LocalRemark.remark("1", isShowBgKey)
        // The popup opens 300 ms later, and only if a context was given.
        view.postDelayed({
            context?.let {
                hintPopup = QuickPopupBuilder.with(it)
                    .contentView(R.layout.viewgroup_touping_hint)
                    .config(
                        QuickPopupConfig()
                            .offsetX((-4f).dpToPx())
                            .gravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
                            .backgroundColor(ContextCompat.getColor(it, R.color.transparent))
                    )
                    .show(view)
                // The popup closes itself 3000 ms after it opens; dismiss can also be called
                // earlier.
                view.postDelayed({
                    dismiss()
                }, 3000)
            }
        }, 300)
    }

    fun dismiss() {
        hintPopup?.dismiss()
    }
}
