// Stand-in for DanMu (com.anbetter.danmuku): the container the layouts wrap DanMuViews in.
package com.anbetter.danmuku

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A plain FrameLayout that hosts danmaku views; the app only toggles its visibility. */
open class DanMuParentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
