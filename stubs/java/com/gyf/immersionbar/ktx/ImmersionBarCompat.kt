// Stand-in for ImmersionBar ktx: the code calls getStatusBarHeight()/getNotchHeight() as extension
// functions, while the served immersionbar-ktx 3.2.2 only has the extension properties
// statusBarHeight/notchHeight. These forward to the served ImmersionBar statics.
@file:JvmName("ImmersionBarCompatKt")

package com.gyf.immersionbar.ktx

import android.app.Activity
import androidx.fragment.app.Fragment
import com.gyf.immersionbar.ImmersionBar

/** Status bar height of this activity's window, in px. */
fun Activity.getStatusBarHeight(): Int = ImmersionBar.getStatusBarHeight(this)

/** Status bar height for this fragment's activity, in px. */
fun Fragment.getStatusBarHeight(): Int = ImmersionBar.getStatusBarHeight(this)

/** Height of the display cutout (notch) of this activity, 0 when there is none. */
fun Activity.getNotchHeight(): Int = ImmersionBar.getNotchHeight(this)
