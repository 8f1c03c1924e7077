// Stand-in for EasyFloat (com.lzf.easyfloat): hook to set up a float's inflated layout.
package com.lzf.easyfloat.interfaces

import android.view.View

/** Called once with the float's inflated root view. */
fun interface OnInvokeView {
    fun invoke(view: View)
}
