// Stand-in for DanMu (com.anbetter.danmuku): one comment travelling across a DanMuView.
package com.anbetter.danmuku.model

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

/**
 * A danmaku item: text on an optional background, with an optional leading bitmap (avatar or
 * level icon). Sizes are px. [priority] 100 marks a high-priority item (hideNormalDanMuView keeps
 * it), anything lower is a normal one. [speed] is px per frame.
 */
class DanMuModel {
    var displayType: Int = 1
    var priority: Int = 50
    var text: CharSequence? = null
    var textSize: Int = 0
    var textColor: Int = 0xFFFFFFFF.toInt()
    var textBackground: Drawable? = null
    var textBackgroundMarginLeft: Int = 0
    var textBackgroundPaddingTop: Int = 0
    var textBackgroundPaddingBottom: Int = 0
    var textBackgroundPaddingRight: Int = 0
    var textMarginLeft: Int = 0
    var marginLeft: Int = 0
    var speed: Float = 3f
    var levelBitmap: Bitmap? = null
    var levelBitmapWidth: Int = 0
    var levelBitmapHeight: Int = 0

    internal var touchEnabled = false
    internal var touchListener: OnTouchCallBackListener? = null

    /** Whether a tap on this item is reported to the touch listener. */
    fun enableTouch(enable: Boolean) {
        touchEnabled = enable
    }

    /** Called with this item when it is tapped and touch is enabled. */
    fun setOnTouchCallBackListener(listener: OnTouchCallBackListener?) {
        touchListener = listener
    }

    /** Tap callback of an item. */
    fun interface OnTouchCallBackListener {
        fun callBack(model: DanMuModel)
    }
}
