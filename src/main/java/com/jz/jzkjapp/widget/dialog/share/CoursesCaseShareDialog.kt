/*
 * Shows a share dialog on the scroll share layout. It keeps two caller-set callbacks, one for
 * selecting a poster and one for sharing it. Instead of sizing the poster from the bitmap, it only
 * puts a white rounded shadow background on the bottom share bar.
 */
package com.jz.jzkjapp.widget.dialog.share

import android.graphics.Bitmap
import android.graphics.Color
import androidx.appcompat.widget.LinearLayoutCompat
import com.jz.jzkjapp.R
import com.jz.jzkjapp.widget.view.ShadowDrawable
import com.melrenia.des.extension.dpToPx

class CoursesCaseShareDialog : ShareDialog() {

    companion object {
        fun newInstance(): CoursesCaseShareDialog {
            return CoursesCaseShareDialog()
        }
    }

    var selectPosterCallback: ((String, String) -> Unit)? = null
    var sharePosterCallback: ((String) -> Unit)? = null

    override fun getLayout(): Int {
        return R.layout.dialog_scroll_share
    }

    /**
     * The bitmap is ignored here. view!! means this must run only while the dialog's view exists,
     * or it throws.
     */
    override fun initPosterLayoutParams(bitmap: Bitmap?) {
        ShadowDrawable.setShadowDrawable(
            view!!.findViewById<LinearLayoutCompat>(R.id.ll_bottom_share), Color.parseColor("#ffffff"), 15f.dpToPx(),
            Color.parseColor("#04000000"), 4f.dpToPx(), 0, (-15f).dpToPx()
        )
    }
}
