package com.jz.jzkjapp.extension

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import android.text.style.ClickableSpan
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/*
 * Launchers for fragments (and dialog fragments), which go through the host activity and do
 * nothing once the fragment is detached, and plain-call forms of this package's functions that
 * take the receiver as the first argument (startActByAuth(this, X::class.java),
 * loadAvatar(imageView, url) ...). Each does what its activity/receiver counterpart does.
 */

fun Fragment.startLoginAct(isFinishAndGotoMain: Boolean) {
    activity?.startLoginAct(isFinishAndGotoMain)
}

fun Fragment.startActByAuth(clazz: Class<*>, bundle: Bundle? = null) {
    val host = activity ?: return
    if (bundle == null) host.startActByAuth(clazz) else host.startActByAuth(clazz, bundle)
}

fun Fragment.startAdAct(
    title: String, url: String, pid: String? = null, ptype: String? = null,
    isCheckDoubleClick: Boolean = true, pageCode: String? = null
) {
    activity?.startAdAct(title, url, pid, ptype, isCheckDoubleClick, pageCode)
}

fun Fragment.startH5Act(title: String, url: String, isCheckDoubleClick: Boolean = true) {
    activity?.startH5Act(title, url, isCheckDoubleClick)
}

/** Opens the academy H5 page with a [url], or with the HTML [content] when the url is empty. */
fun Fragment.startAcademyH5Act(title: String, url: String? = "", content: String = "") {
    activity?.startAcademyH5Act(title, url ?: "", content)
}

fun Fragment.startAcademyAudioAct(book_id: String, chapter_id: String) {
    activity?.startAcademyAudioAct(book_id, chapter_id)
}

/** Opens the detail page of a product; [date] is the VIP companion-reading date when there is one. */
fun Fragment.startCommonDetailAct(
    it_id: Int,
    it_type: Int,
    isCheckDoubleClick: Boolean = true,
    recommend_id: String? = "",
    recommend_type: String? = "",
    date: String = ""
) {
    activity?.startCommonDetailAct(
        it_id, it_type, isCheckDoubleClick, recommend_id, recommend_type, vipAccompanyDate = date
    )
}

fun Fragment.startCommonDetailAct(
    product_id: String,
    product_type: String,
    isCheckDoubleClick: Boolean = true,
    recommend_id: String? = "",
    recommend_type: String? = "",
    date: String = ""
) {
    activity?.startCommonDetailAct(
        product_id, product_type, isCheckDoubleClick, recommend_id, recommend_type, vipAccompanyDate = date
    )
}

/** Coupon-driven product launch from a fragment (see Activity.couponStartAct). */
fun Fragment.couponStartAct(
    it_id: String?,
    it_type: String?,
    it_page: Int,
    ticket_id: String? = "",
    ticket_type: String? = ""
) {
    activity?.couponStartAct(it_id, it_type, it_page, ticket_id ?: "", ticket_type ?: "")
}

fun Fragment.openMimi(miniId: String, path: String?) {
    activity?.openMimi(miniId, path)
}

/** Shows [fragment] in the container [flRes] of this fragment's own view. */
fun Fragment.replaceFrag(@IdRes flRes: Int, fragment: Fragment) {
    if (!isAdded) return
    childFragmentManager.beginTransaction()
        .replace(flRes, fragment)
        .commitAllowingStateLoss()
}

/** Removes [fragment] from the host activity's fragments (see AppCompatActivity.removeFrag). */
fun Fragment.removeFrag(fragment: Fragment) {
    (activity as? AppCompatActivity)?.removeFrag(fragment)
}

////-- plain-call forms --////

@JvmName("startLoginActFrom")
fun startLoginAct(fragment: Fragment, isFinishAndGotoMain: Boolean) = fragment.startLoginAct(isFinishAndGotoMain)

fun startLoginAct(activity: Activity, isFinishAndGotoMain: Boolean) = activity.startLoginAct(isFinishAndGotoMain)

@JvmName("startActByAuthFrom")
fun startActByAuth(fragment: Fragment, clazz: Class<*>, bundle: Bundle? = null) =
    fragment.startActByAuth(clazz, bundle)

/** From an activity, or any context (a plain context starts without the slide transition). */
fun startActByAuth(context: Context?, clazz: Class<*>, bundle: Bundle? = null) {
    when {
        context is Activity && bundle == null -> context.startActByAuth(clazz)
        context is Activity -> context.startActByAuth(clazz, bundle!!)
        context != null && bundle == null -> context.startActByAuth(clazz)
        context != null -> context.startActByAuth(clazz, bundle!!)
    }
}

/** Plain-call form of Context.startAct: startAct(context, X::class.java, bundle). */
fun startAct(context: Context?, clazz: Class<*>, bundle: Bundle? = null, isCheckDoubleClick: Boolean = true) {
    context?.startAct(clazz, bundle, isCheckDoubleClick)
}

fun startActForResult(context: Context?, clazz: Class<*>, requestCode: Int, bundle: Bundle? = null) {
    context?.startActForResult(clazz, requestCode, bundle)
}

@JvmName("startH5ActFrom")
fun startH5Act(fragment: Fragment, title: String, url: String, isCheckDoubleClick: Boolean = true) =
    fragment.startH5Act(title, url, isCheckDoubleClick)

fun startH5Act(activity: Activity, title: String, url: String, isCheckDoubleClick: Boolean = true) =
    activity.startH5Act(title, url, isCheckDoubleClick)

@JvmName("startAcademyAudioActFrom")
fun startAcademyAudioAct(fragment: Fragment, book_id: String, chapter_id: String) =
    fragment.startAcademyAudioAct(book_id, chapter_id)

fun startAcademyAudioAct(activity: Activity, book_id: String, chapter_id: String) =
    activity.startAcademyAudioAct(book_id, chapter_id)

/** Plain-call form of Activity.startAudioAct: startAudioAct(this, id, type, book_id = ...). */
fun startAudioAct(
    activity: Activity, product_id: String, product_type: String, book_id: String,
    is_free: String = "0", recommend_id: String = "0", recommend_type: String = "0"
) = activity.startAudioAct(product_id, product_type, book_id, is_free, recommend_id, recommend_type)

/** Plain-call form of Activity.startAudioAct from a fragment. */
fun startAudioAct(fragment: Fragment, product_id: String, product_type: String, book_id: String) {
    fragment.activity?.startAudioAct(product_id, product_type, book_id)
}

fun startCommonDetailAct(
    activity: Activity, product_id: Int, product_type: Int, isCheckDoubleClick: Boolean = true,
    recommend_id: String? = "", recommend_type: String? = ""
) = activity.startCommonDetailAct(product_id, product_type, isCheckDoubleClick, recommend_id, recommend_type)

fun startCommonDetailAct(
    activity: Activity, product_id: String, product_type: String, isCheckDoubleClick: Boolean = true,
    recommend_id: String? = "", recommend_type: String? = ""
) = activity.startCommonDetailAct(product_id, product_type, isCheckDoubleClick, recommend_id, recommend_type)

fun startResultAct(activity: Activity, title: String, msg: String, des: String) =
    activity.startResultAct(title, msg, des)

fun openMimi(activity: FragmentActivity, miniId: String, path: String?) = activity.openMimi(miniId, path)

/** Plain-call form of the jz getActivity. */
fun getActivity(context: Context?): AppCompatActivity? = context?.getActivity()

fun loadAvatar(imageView: ImageView, url: String?) = imageView.loadAvatar(url)

/** Plain-call form of Context?.loadBitmapWithCallback. */
fun loadBitmapWithCallback(
    context: Context?, url: String?, width: Int = 360, height: Int = 360, callback: (Bitmap) -> Unit
) = context.loadBitmapWithCallback(url, width, height, callback)

fun loadCircleByApplication(imageView: ImageView, url: String?) = imageView.loadCircleByApplication(url)

fun initWebSetting(webView: WebView) = webView.initWebSetting()

inline fun ifNotNullOrEmpty(value: String?, block: (String) -> Unit) {
    if (!value.isNullOrEmpty()) block(value)
}

fun setSpan(textView: TextView, targetStr: String, color: Int, isAddUnderline: Boolean, clickableSpan: ClickableSpan?) =
    textView.setSpan(targetStr, color, isAddUnderline, clickableSpan)
