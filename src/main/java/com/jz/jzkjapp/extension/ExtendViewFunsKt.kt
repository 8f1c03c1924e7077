/*
 * Extension functions that set up Android views in place: Glide image loads with rounded or
 * circular crops, a clickable colored substring in a TextView, WebView settings and HTML loading,
 * and GradientDrawable backgrounds built from color resources and corner radii. Each function
 * writes straight onto its receiver's image, text, settings, background or filter, so a later call
 * replaces the result of an earlier one. The WebView setup and the circle loader read the
 * application context through TApplication.instance. The remaining helpers find a ViewPager's
 * current page by reflection, blur a ViewGroup, turn off RecyclerView change animations and add
 * overscroll bounce.
 */
package com.jz.jzkjapp.extension

import android.annotation.SuppressLint
import android.app.Activity
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.FloatRange
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.TApplication
import com.jz.jzkjapp.utils.JsoupUtil
import com.jz.jzkjapp.widget.view.page.utils.getDp
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.melrenia.des.extension.dpToPx
import com.melrenia.des.extension.getDp
import com.melrenia.des.extension.getFinalUrl
import com.melrenia.des.extension.loadCircle
import com.melrenia.des.extension.loadCircleX
import com.melrenia.des.utils.DensityUtil
import java.lang.reflect.Field
import jp.wasabeef.blurry.Blurry
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper

////-- 加载图片 --////

fun ImageView.loadBookCover(url: String?) {
    // The left corners get a 2dp radius and the right corners 5dp. Each
    // RoundedCornersTransformation rounds only its own corner with zero margin, and
    // MultiTransformation applies all four in turn.
    val transformation = MultiTransformation(
        RoundedCornersTransformation(DensityUtil.dp2px(2f), 0, RoundedCornersTransformation.CornerType.TOP_LEFT),
        RoundedCornersTransformation(DensityUtil.dp2px(2f), 0, RoundedCornersTransformation.CornerType.BOTTOM_LEFT),
        RoundedCornersTransformation(DensityUtil.dp2px(5f), 0, RoundedCornersTransformation.CornerType.TOP_RIGHT),
        RoundedCornersTransformation(DensityUtil.dp2px(5f), 0, RoundedCornersTransformation.CornerType.BOTTOM_RIGHT))

    // A null url starts no request and leaves the view untouched, so a recycled view keeps
    // whatever cover it showed before.
    url?.let {
        // CenterCrop runs before the corner transformations, so the image is cropped to the view's
        // bounds first and the rounded corners fall on its visible edges.
        Glide.with(context).load(it).apply(RequestOptions().transform(CenterCrop(), transformation)).into(this)
    }
}

fun ImageView.loadHotListCover(url: String?) {
    // Only the two top corners are rounded, at 5dp; the bottom corners stay square.
    val transformation = MultiTransformation(
        RoundedCornersTransformation(5f.dpToPx(), 0, RoundedCornersTransformation.CornerType.TOP_LEFT),
        RoundedCornersTransformation(5f.dpToPx(), 0, RoundedCornersTransformation.CornerType.TOP_RIGHT))

    url?.let {
        Glide.with(context).load(it).apply(RequestOptions().transform(CenterCrop(), transformation)).into(this)
    }
}
fun ImageView.loadAvatar(url: String?) {
    // Passes the default avatar mipmap to loadCircle as the fallback image.
    loadCircle(url, R.mipmap.icon_def_avatar)
}

/**
 * The default drawables and border color are read from the receiver's resources each time the
 * function is called; the default border width is 0.
 */
fun ImageView.loadAvatarX(url: String?,
                          skipMemoryCache: Boolean = false,
                          placeholder: Drawable = resources.getDrawable(R.mipmap.icon_def_avatar),
                          error: Drawable = resources.getDrawable(R.mipmap.icon_def_avatar),
                          borderWidth: Float = 0F,
                          borderColor: Int = resources.getColor(R.color.white)) {
    loadCircleX(url, skipMemoryCache, placeholder, error, borderWidth, borderColor)
}

/**
 * Styles only the first occurrence of targetStr in the view's current text, so targetStr must
 * appear there. color is a color resource id, resolved with resources.getColor, not a color value.
 */
fun TextView.setSpan(targetStr: String, color: Int, isAddUnderline: Boolean, clickableSpan: ClickableSpan?) {
    val spanString = SpannableStringBuilder(text)
    val startIndex = spanString.indexOf(targetStr)
    spanString.setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) {
            // Forwards the tap to the caller's span if one was given, then always reports the
            // click to the analytics helper. With a null clickableSpan the text is still styled
            // and tracked.
            if (clickableSpan != null) {
                clickableSpan.onClick(widget)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(widget)
        }
        // Does not call super, so the usual link color is never applied; the visible color comes
        // only from the ForegroundColorSpan set below, and the background is transparent.
        override fun updateDrawState(ds: TextPaint) {
            ds.isLinearText = false
            ds.isUnderlineText = isAddUnderline//是否显示下划线
            ds.bgColor = resources.getColor(R.color.transparent)
        }
    }, startIndex, startIndex + targetStr.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    //设置文字颜色
    spanString.setSpan(ForegroundColorSpan(resources.getColor(color)), startIndex, startIndex + targetStr.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
    setText(spanString)
    // Without LinkMovementMethod the TextView does not pass touches to its ClickableSpans, so
    // onClick would never run.
    movementMethod = LinkMovementMethod.getInstance()
}

// 设置变色的字体
fun TextView.setColorBySpan(content: String, start: Int, end: Int) {
    // Replaces the whole text with content and colors start until end red, with end exclusive. For
    // example, "abcde" with start 1 and end 3 colors "bc". Both indices must lie within content,
    // with start no greater than end.
    val ssb = SpannableStringBuilder()
    val spannableString = SpannableString(content)
    val colorSpan1 = ForegroundColorSpan(Color.RED)
    spannableString.setSpan(colorSpan1, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
    ssb.append(spannableString)
    text = ssb
}


//初始化webview
@SuppressLint("ClickableViewAccessibility")
fun WebView.initCommonSetting() {
    settings.javaScriptEnabled = true
    settings.defaultTextEncodingName = "utf-8"
    settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
    settings.loadWithOverviewMode = true
    settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
    // Returning true consumes every long press, so the page shows no selection or context menu.
    setOnLongClickListener { true }
}

fun WebView.initWebSetting() {
    val settings = settings
    settings.javaScriptEnabled = true
    // 开启混合模式加载
    settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
    // setWebContentsDebuggingEnabled is static, so this applies to every WebView in the process.
    // It turns debugging on only when the app's manifest marks it debuggable.
    WebView.setWebContentsDebuggingEnabled(
        (TApplication.instance.applicationContext.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
    settings.useWideViewPort = true
    settings.defaultTextEncodingName = "utf-8"
    settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
    settings.useWideViewPort = true   //将图片调整到适合webview的大小
    settings.loadWithOverviewMode = true  // 缩放至屏幕的大小
    settings.setAppCacheMaxSize((1024 * 1024 * 8).toLong()) //设置缓冲大小，8m
    settings.setAppCachePath(TApplication.instance.applicationContext.cacheDir.absolutePath)
    settings.allowFileAccess = true //设置可以访问文件
    settings.setSupportZoom(true) //支持缩放
    settings.javaScriptCanOpenWindowsAutomatically = true //支持通过JS打开新窗口
    settings.textSize = WebSettings.TextSize.NORMAL //设置字体大小
    settings.cacheMode = WebSettings.LOAD_NO_CACHE
    settings.domStorageEnabled = true
    settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
    //缓存模式如下：
    //LOAD_CACHE_ONLY: 不使用网络，只读取本地缓存数据
    //LOAD_DEFAULT: （默认）根据cache-control决定是否从网络上取数据。
    //LOAD_NO_CACHE: 不使用缓存，只从网络获取数据.
    //LOAD_CACHE_ELSE_NETWORK，只要本地有，无论是否过期，或者no-cache，都使用缓存中的数据。
    settings.setAppCacheEnabled(true)
    settings.databaseEnabled = true
    settings.setDatabasePath(TApplication.instance.applicationContext.cacheDir.absolutePath)
    //设置User-Agent
    val userAgent = settings.userAgentString
    // The suffix is added to whatever user agent the WebView currently has, so calling this
    // function twice on one WebView adds it twice.
    settings.userAgentString = "$userAgent jianzhikj_jzapp/3.49.0"

    //允许无需用户手势自动播放媒体
    settings.mediaPlaybackRequiresUserGesture = false

}

fun WebView.loadH5Text(act: Activity, content: String, isUserH5Space: Boolean = false) {
    val newData = JsoupUtil.getNewData(act, content,isUserH5Space)
    // A null base URL makes the WebView use about:blank as the page's origin. The content is first
    // passed through JsoupUtil.getNewData with the activity and the isUserH5Space flag.
    loadDataWithBaseURL(null, newData, "text/html", "UTF-8",null)
}

////-- 设置常用的布局 --////

fun View.shapeBg(@ColorRes colorRes: Int = 0, @FloatRange(from = 0.0) r: Int = 0) {
    val drawable = GradientDrawable()
    // r is passed through getDp before it becomes the uniform corner radius.
    drawable.cornerRadius = getDp(r).toFloat()
    drawable.setColor(resources.getColor(colorRes))
    background = drawable
}

fun View.shapeStrokeBg(@ColorRes colorRes: Int = 0,
                       @FloatRange(from = 0.0) r: Int = 0,
                       width: Float,
                       strokeColorRes: Int,
                       shape: Int = 0) {
    val drawable = GradientDrawable()
    drawable.cornerRadius = getDp(r).toFloat()
    drawable.setColor(resources.getColor(colorRes))
    // The stroke width is given in dp and turned into pixels with DensityUtil.dp2px.
    // strokeColorRes is a resource id like colorRes.
    drawable.setStroke(DensityUtil.dp2px(width), resources.getColor(strokeColorRes))
    // A shape of 0 is GradientDrawable.RECTANGLE and 1 is OVAL. The corner radius only shows on a
    // rectangle.
    drawable.shape = shape
    background = drawable
}

/**
 * r must hold at least four values, in the order top-left, top-right, bottom-right, bottom-left;
 * any extra values are ignored. For example, shapeBg(color, 8f, 8f, 0f, 0f) rounds only the top
 * corners.
 */
fun View.shapeBg(@ColorRes colorRes: Int = 0, vararg r: Float) {
    val drawable = GradientDrawable()
    drawable.setColor(resources.getColor(colorRes))

    // cornerRadii takes an x and y radius for each corner. Each value is used twice, so every
    // corner is a circular arc.
    drawable.cornerRadii = floatArrayOf(r[0].getDp(), r[0].getDp(),
        r[1].getDp(), r[1].getDp(),
        r[2].getDp(), r[2].getDp(),
        r[3].getDp(), r[3].getDp())
    background = drawable
}

//设置渐变色
fun View.gradientBg(colorRes: IntArray,
                    orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.BL_TR,
                    @FloatRange(from = 0.0) r: Int = 0) {
    val drawable = GradientDrawable()
    drawable.cornerRadius = getDp(r).toFloat()
    val colorArray = arrayListOf<Int>()
    // The ids are resolved in the order given, and that order sets the gradient stops. With BL_TR,
    // the first color sits at the bottom-left and the last at the top-right.
    colorRes.forEach {
        colorArray.add(resources.getColor(it))
    }
    drawable.colors = colorArray.toIntArray()
    drawable.orientation = orientation
    background = drawable
}

//设置渐变色
fun View.gradientBg2(color: IntArray,
                     orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.BL_TR,
                     @FloatRange(from = 0.0) r: Int = 0) {
    val drawable = GradientDrawable()
    drawable.cornerRadius = getDp(r).toFloat()
    val colorArray = arrayListOf<Int>()
    // Unlike gradientBg, the entries are used as color values exactly as given and are not looked
    // up as resources.
    color.forEach {
        colorArray.add(it)
    }
    drawable.colors = colorArray.toIntArray()
    drawable.orientation = orientation
    background = drawable
}

fun View.gradientBgRadius(colorRes: IntArray,
                          orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.BL_TR,
                          shape: Int = 0,
                          @FloatRange(from = 0.0) topLeftRadius: Float = 0F,
                          @FloatRange(from = 0.0) topRightRadius: Float = 0F,
                          @FloatRange(from = 0.0) bottomRightRadius: Float = 0F,
                          @FloatRange(from = 0.0) bottomLeftRadius: Float = 0F) {
    val drawable = GradientDrawable()
    // The shape is set before the corner radii, which only take effect when the shape is a
    // rectangle (0).
    drawable.shape = shape
    drawable.cornerRadii = floatArrayOf(topLeftRadius.getDp(), topLeftRadius.getDp(),//左上
        topRightRadius.getDp(), topRightRadius.getDp(), //右上
        bottomRightRadius.getDp(), bottomRightRadius.getDp(), bottomLeftRadius.getDp(), bottomLeftRadius.getDp() //右下、左下
    )
    val colorArray = arrayListOf<Int>()
    colorRes.forEach {
        colorArray.add(resources.getColor(it))
    }
    drawable.colors = colorArray.toIntArray()
    drawable.orientation = orientation
    background = drawable
}

fun RecyclerView.closeChangeAnim() {
    val animator = itemAnimator
    // Only a DefaultItemAnimator is changed, which stops the cross-fade on item changes. A null or
    // custom animator is left as it is.
    if (animator is DefaultItemAnimator) {
        animator.apply {
            supportsChangeAnimations = false
        }
    }
}

//加载圆形图片
fun ImageView.loadCircleByApplication(url: String?) {
    url?.let {
        val requestOptions = RequestOptions().centerCrop().circleCrop()
        // The request is tied to the application context rather than to an activity, so Glide does
        // not pause it when a screen stops. The url goes through getFinalUrl before loading, and a
        // null url starts no request.
        Glide.with(TApplication.instance.applicationContext).load(getFinalUrl(it)).apply(requestOptions).placeholder(R.drawable.voal_def_avatar).error(R.drawable.voal_def_avatar).into(this)
    }
}

fun ImageView.setImageGray(isGray: Boolean = true) {
    val matrix = ColorMatrix()
    if (isGray) {
        matrix.setSaturation(0f)//设置饱和度
    } else {
        matrix.setSaturation(1f)//设置饱和度
    }
    // A saturation of 1 is the identity matrix, so ungraying still sets a filter, one that leaves
    // the colors unchanged.
    colorFilter = ColorMatrixColorFilter(matrix)
}


fun ImageView.getImageBitmap(): Bitmap? {
    var bitmap: Bitmap? = null
    // Returns null for a null drawable or any drawable that is not a BitmapDrawable, such as a
    // vector or shape drawable.
    if (this.drawable is BitmapDrawable) {
        val bitmapDrawable = this.drawable as BitmapDrawable
        bitmap = bitmapDrawable.bitmap
    }
    return bitmap
}

//获取viewpapger当前currentItem的实例
fun ViewPager.getCurrentView(): View? {
    // ViewPager's children are not kept in page order, so the current page is found by matching
    // each child's LayoutParams.position. That field is private and read by reflection, and decor
    // views are skipped.
    try {
        val currentItem = this.currentItem
        for (i in 0 until this.childCount) {
            val view = this.getChildAt(i)
            val lp = view.layoutParams as? ViewPager.LayoutParams
            // position 字段不可直接访问，需通过反射读取
            val key: Field? = lp?.javaClass?.getDeclaredField("position")

            if (lp != null && key != null) {
                key.isAccessible = true
                val intValue = key[lp] as Int
                if (!lp.isDecor && currentItem == intValue) {
                    return view
                }
            }
        }
    } catch (e: Exception) {

    }

    return null
}


//设置毛玻璃背景
fun ViewGroup.blurryBg(color: Int = R.color.black_40a) {
    // The group is covered with a blurred copy of its content, tinted with the color resource. The
    // content is downsampled eightfold and blurred with radius 25 off the main thread, so it
    // appears after this call returns.
    Blurry.with(context)
        .radius(25)
        .sampling(8)
        .color(ContextCompat.getColor(context, color))
        .async()
        .onto(this)
}


// 设置越界回弹效果
fun RecyclerView.setUpOverScroll(orientation: Int) {
    // orientation is the helper's own vertical or horizontal constant, not a RecyclerView
    // orientation.
    OverScrollDecoratorHelper.setUpOverScroll(this, orientation)
}
