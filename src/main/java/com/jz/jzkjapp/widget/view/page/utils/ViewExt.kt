package com.jz.jzkjapp.widget.view.page.utils

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.melrenia.des.extension.getActivity as contextActivity
import kotlin.math.roundToInt

/*
 * Size and view helpers of the page (reader) engine. Sizes convert against the system display
 * metrics and are rounded to whole pixels.
 */

/** dp to px: 44.dp is 132 at density 3. */
val Int.dp: Int
    @JvmName("dpOf") get() = (this * Resources.getSystem().displayMetrics.density).roundToInt()

/** sp to px, following the user's font scale. */
val Int.sp: Int
    @JvmName("spOf") get() = (this * Resources.getSystem().displayMetrics.scaledDensity).roundToInt()

/** Same as [dp], as a call. */
fun Int.getDp(): Int = dp

/** Same as [sp], as a call. */
fun Int.getSp(): Int = sp

/** Plain-call form of [dp]: getDp(18). */
@JvmName("getDpOf")
fun getDp(value: Int): Int = value.dp

/** Height of the status bar in px (0 when the platform defines none). */
fun Context.getStatusBarHeight(): Int {
    val id = resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (id > 0) resources.getDimensionPixelSize(id) else 0
}

/** Plain-call form of [getStatusBarHeight]. */
@JvmName("getStatusBarHeightOf")
fun getStatusBarHeight(context: Context): Int = context.getStatusBarHeight()

/** Property form of [getStatusBarHeight]. */
val Context.statusBarHeight: Int
    @JvmName("statusBarHeightOf") get() = getStatusBarHeight()

/** The activity this view is shown in, or null. */
fun View.getActivity(): AppCompatActivity? = context?.contextActivity()

/** Plain-call form: getActivity(view). */
@JvmName("getActivityOf")
fun getActivity(view: View): AppCompatActivity? = view.getActivity()

/** Property form of [getActivity]. */
val View.activity: AppCompatActivity?
    @JvmName("activityOf") get() = getActivity()

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

/**
 * Sets the margins in px when the view's layout params have margins; other layout params are
 * left alone.
 */
fun View.setMargin(left: Int, top: Int, right: Int, bottom: Int) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.setMargins(left, top, right, bottom)
    layoutParams = params
}

/** Plain-call form: setMargin(view, left, top, right, bottom). */
@JvmName("setMarginOf")
fun setMargin(view: View, left: Int, top: Int, right: Int, bottom: Int) =
    view.setMargin(left, top, right, bottom)
