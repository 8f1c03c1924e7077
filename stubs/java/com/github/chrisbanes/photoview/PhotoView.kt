// Stand-in for PhotoView (com.github.chrisbanes.photoview): only a field type of a binding class;
// the code itself uses PictureSelector's zoomable PhotoView, which this extends.
package com.github.chrisbanes.photoview

import android.content.Context
import android.util.AttributeSet

/** PictureSelector's zoomable image view under PhotoView's own name. */
open class PhotoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : com.luck.picture.lib.photoview.PhotoView(context, attrs)
