package com.melrenia.des.extension

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.melrenia.des.R
import com.melrenia.des.utils.DensityUtil

/*
 * Plain-call forms of the functions in this package, taking the receiver as the first argument
 * (dpToPx(15f), keepInt(month, 2), viewGone(view), startAct(this, X::class.java) ...), and the
 * fragment forms of the launchers. Each does what its extension counterpart does.
 */

/** dp to px, rounded: dpToPx(15f) is 45 at density 3. */
fun dpToPx(dpValue: Float): Int = DensityUtil.dp2px(dpValue)

/** Zero-padded to [formatLength] digits: keepInt(7, 2) is "07". */
fun keepInt(value: Int, formatLength: Int): String = value.keepInt(formatLength)

/** Two decimals: toPrice("9.9") is "9.90"; text that is not a number counts as 0. */
fun toPrice(price: String?): String = (price?.toDoubleOrNull() ?: 0.0).toPrice()

fun toPrice(price: Double): String = price.toPrice()

fun keepTwoDecimals(value: Double): String = value.keepTwoDecimals()

fun keepTwoDecimals(value: Float): String = value.keepTwoDecimals()

fun keepTwoDecimals(value: Int): String = value.keepTwoDecimals()

/** 12345 gives "1.2万"; below 10000 the number itself. */
fun formatNum(num: Int): String = num.formatNum()

fun formatNum(num: String?, isEnglish: Boolean = false): String = num.formatNum(isEnglish)

fun formatTwoNum(num: String?, isEnglish: Boolean = false): String = num.formatTwoNum(isEnglish)

/** 125 gives "02:05", 3725 gives "01:02:05". */
fun formatSeconds(seconds: Int): String = seconds.formatSeconds()

fun formatSeconds(seconds: Long): String = seconds.formatSeconds()

fun getRealUrl(url: String?): String = (url ?: "").getRealUrl()

fun toChineseNum(num: Int): String = num.toChineseNum()

fun splice(list: List<*>, insertStr: String): String = list.splice(insertStr)

fun toJson(any: Any): String = any.toJson()

inline fun <reified T> toBean(json: String, clazz: Class<T>): T = json.toBean(clazz)

fun clearDrawable(imageView: ImageView) = imageView.clearDrawable()

/** Plain-call form of [getDp]: getDp(12f). */
fun getDp(value: Float): Float = value.getDp()

/** Plain-call form of [getActivity]; null without a context. */
fun getActivity(context: Context?): AppCompatActivity? = context?.getActivity()

fun viewGone(view: View?) {
    view?.viewGone()
}

fun viewVisible(view: View?) {
    view?.viewVisible()
}

fun viewInvisible(view: View?) {
    view?.viewInvisible()
}

fun viewShow(view: View?, show: Boolean) {
    view?.viewShow(show)
}

/** Plain-call form of the debounced [onClick]; a null view is skipped. */
fun <T : View> onClick(view: T?, block: (T) -> Unit) {
    view?.onClick(block)
}

fun load(imageView: ImageView?, url: String?) {
    imageView?.load(url)
}

fun load(imageView: ImageView?, url: String?, r: Int) {
    imageView?.load(url, r)
}

fun loadCircle(imageView: ImageView?, url: String?) {
    imageView?.loadCircle(url)
}

fun loadNoCorp(imageView: ImageView?, url: String?) {
    imageView?.loadNoCorp(url)
}

fun loadNoCorpNoDef(imageView: ImageView?, url: String?) {
    imageView?.loadNoCorpNoDef(url)
}

fun loadDrawableRes(imageView: ImageView?, resId: Int) {
    imageView?.loadDrawableRes(resId)
}

/** Plain-call form of [startAct] for an activity: startAct(this, X::class.java). */
fun startAct(activity: Activity, clazz: Class<*>, bundle: Bundle? = null, isCheckDoubleClick: Boolean = true) =
    activity.startAct(clazz, bundle, isCheckDoubleClick)

/** Plain-call form of [startAct] for a fragment (or dialog fragment). */
@JvmName("startActFrom")
fun startAct(fragment: Fragment, clazz: Class<*>, bundle: Bundle? = null, isCheckDoubleClick: Boolean = true) =
    fragment.startAct(clazz, bundle, isCheckDoubleClick)

/**
 * Starts [clazz] from a fragment, through its activity (so the slide transition and the
 * double-tap guard apply); nothing happens once the fragment is detached.
 */
fun Fragment.startAct(clazz: Class<*>, bundle: Bundle? = null, isCheckDoubleClick: Boolean = true) {
    activity?.startAct(clazz, bundle, isCheckDoubleClick)
}

/**
 * Starts [clazz] for a result delivered to the fragment's own onActivityResult.
 */
fun Fragment.startActForResult(clazz: Class<*>, requestCode: Int, bundle: Bundle? = null) {
    val host = activity ?: return
    val intent = Intent(host, clazz)
    bundle?.let { intent.putExtras(it) }
    startActivityForResult(intent, requestCode)
    host.overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out)
}

/** Plain-call form of [Fragment.startActForResult]. */
@JvmName("startActForResultFrom")
fun startActForResult(fragment: Fragment, clazz: Class<*>, requestCode: Int, bundle: Bundle? = null) =
    fragment.startActForResult(clazz, requestCode, bundle)

/** Plain-call form: inflateViewStubById(activity, stubId, inflatedId, X::class.java). */
fun <T : View> inflateViewStubById(
    activity: AppCompatActivity, viewStubId: Int, inflateId: Int, clazz: Class<T>
): T? = activity.inflateViewStubById(viewStubId, inflateId, clazz)
