// Stand-in for Toast (com.hjq.toast): the text and style of one toast.
package com.hjq.toast

import com.hjq.toast.config.IToastStyle

/** One toast request; a null [style] means the style given to ToastUtils.init. */
class ToastParams {
    var text: CharSequence? = null
    var style: IToastStyle<*>? = null
}
