/*
 * Turns numbers and strings into display text: clock-style durations, DecimalFormat prices and
 * fixed decimals, counts shortened to units of ten thousand, Chinese numerals and weekdays, URLs
 * and dp sizes. It also converts to and from JSON with Gson. The functions are independent and
 * keep no state. DecimalFormat uses the default locale's symbols, so the decimal separator may not
 * be a dot.
 */
package com.melrenia.des.extension

import android.content.res.Resources
import android.util.TypedValue

import com.google.gson.Gson
import com.melrenia.des.utils.DensityUtil
import com.melrenia.des.utils.GsonUtil

import java.text.DecimalFormat
import java.util.Locale
import java.util.regex.Pattern

/**
 * For example, 45 gives 00:45, 125 gives 02:05 and 3725 gives 01:02:05; zero and negative values
 * give 00:00.
 */
fun Int.formatSeconds(): String {
    return if (this <= 0) {
        "00:00"
    } else if (this < 60) {
        String.format(Locale.getDefault(), "00:%02d", this % 60)
    } else if (this < 3600) {
        String.format(Locale.getDefault(), "%02d:%02d", this / 60, this % 60)
    } else {
        String.format(
            Locale.getDefault(), "%02d:%02d:%02d", this / 3600,
            (this % 3600) / 60, this % 60
        )
    }
}

fun Long.formatSeconds(): String {
    return if (this <= 0) {
        "00:00"
    } else if (this < 60) {
        String.format(Locale.getDefault(), "00:%02d", this % 60)
    } else if (this < 3600) {
        String.format(Locale.getDefault(), "%02d:%02d", this / 60, this % 60)
    } else {
        String.format(
            Locale.getDefault(), "%02d:%02d:%02d", this / 3600,
            (this % 3600) / 60, this % 60
        )
    }
}

/**
 * 保留两位小数
 * */
fun String.toPrice(): String {
    val df = DecimalFormat("0.00")
    return df.format(this.toDouble())
}

fun Double.toPrice(): String {
    val df = DecimalFormat("0.00")
    return df.format(this)
}

/**
 * hasDecimal picks the pattern: 2.5 gives 2.5 and 2.0 gives 2, while 2.004 counts as whole and
 * gives 2.
 */
fun Double.toPriceWithoutEndZero(): String {
    val str = if (this.hasDecimal()) {
        val df = DecimalFormat("#.##")
        df.format(this)
    } else {
        val df = DecimalFormat("#")
        df.format(this)
    }
    return str
}

/***
 * 是否有两位小数
 */
fun Double.hasDecimal(): Boolean {
    // Rounds to whole cents: 2.5 becomes 250, and 250 % 100 = 50, so it returns true. 2.004
    // gives false, and negative values always give false.
    return Math.round(this * 100).rem(100) > 0
}

/**
 * The leading 0 keeps an integer digit, so 0.5 gives 0.50.
 */
fun Double.keepTwoDecimals(): String {
    val df = DecimalFormat("#0.00")
    return df.format(this)
}

fun Float.keepTwoDecimals(): String {
    val df = DecimalFormat("#0.00")
    return df.format(this)
}

fun Int.keepTwoDecimals(): String {
    val df = DecimalFormat("#0.00")
    return df.format(this)
}

/**
 * DecimalFormat rounds half-even, so 0.25 gives 0.2.
 */
fun Double.keepOneDecimals(): String {
    val df = DecimalFormat("#0.0")
    return df.format(this)
}

fun Int.keepOneDecimals(): String {
    val df = DecimalFormat("#0.0")
    return df.format(this)
}

/**
 * For example, 7.keepInt(2) gives 07; numbers longer than formatLength are not cut.
 */
fun Int.keepInt(formatLength: Int): String {
    return String.format("%0" + formatLength + "d", this)
}


/**
 * 拼接字符串
 */
fun List<*>.splice(insertStr: String): String {
    var str = ""
    for (item in this) {
        // Each item goes through its string form, so a null item appears as null.
        str += "$item${insertStr}"
    }
    // Drops the trailing separator. An empty list gives "".
    return str.dropLast(insertStr.length)
}

/**
 * json 转 实体类
 * */
inline fun <reified T> String.toBean(clazz: Class<T>): T {
    return Gson().fromJson<T>(this, clazz)
}

/**
 * json 转 实体类列表
 * */
inline fun <reified T> String?.toBeans(clazz: Class<T>): List<T> {
    // Null or empty input returns an empty list without calling GsonUtil.
    return if (this.isNullOrEmpty()) {
        emptyList()
    } else {
        GsonUtil.parseString2List(this, clazz)
    }
}

/**
 * 实体  转 json
 * */
fun Any.toJson(): String {
    // Gson's default settings leave out null fields.
    return Gson().toJson(this)
}

/**
 * json 转泛型
 * */
inline fun <reified T> Gson.fromJson(json: String): T = Gson().fromJson(json, T::class.java)


/**
 * dp转px
 * */
fun Float.dpToPx(): Int {
    return DensityUtil.dp2px(this)
}


/**
 * 数字转中文
 * */
fun Int.toChineseNum(): String {
    // Only 1 to 20 are mapped; 0, 21 and negative values come back as decimal text.
    return when (this) {
        1 -> "一"
        2 -> "二"
        3 -> "三"
        4 -> "四"
        5 -> "五"
        6 -> "六"
        7 -> "七"
        8 -> "八"
        9 -> "九"
        10 -> "十"
        11 -> "十一"
        12 -> "十二"
        13 -> "十三"
        14 -> "十四"
        15 -> "十五"
        16 -> "十六"
        17 -> "十七"
        18 -> "十八"
        19 -> "十九"
        20 -> "二十"
        else -> toString()
    }
}


/**
 * 中文星期转数字
 * */
fun String.chineseWeekToNum(): Int {
    // Any string other than the seven weekday characters maps to 1, the same as 一.
    return when (this) {
        "一" -> 1
        "二" -> 2
        "三" -> 3
        "四" -> 4
        "五" -> 5
        "六" -> 6
        "日" -> 7
        else -> 1
    }
}

/**
 * 数字格式化
 */
fun Int.formatNum(): String {

    // Multiplying by 0.001 and 0.1 divides by 10000, so 12345 gives 1.2345, shown as 1.2万.
    // Negative values print unchanged.
    return if (this < 10000) {
        this.toString()
    } else {
        "${(this * 0.001 * 0.1).keepOneDecimals()}万"
    }
}

/**
 * 数字格式化
 */
fun String?.formatNum(isEnglish: Boolean = false): String {

    if (this.isNullOrEmpty()) return ""

    // Matches an optional sign and digits with an optional fraction, or a bare fraction such as
    // .5.
    val pattern: Pattern = Pattern.compile("^[-+]?(([0-9]+)([.]([0-9]+))?|([.]([0-9]+))?)$")

    // Only whole numbers of 10000 or more are shortened: 25000 gives 2.5万, or 2.5w when isEnglish
    // is set. Inputs such as 12.5 and 500 return unchanged.
    return if (pattern.matcher(this).matches() && !this.contains(".") && this.toInt() >= 10000) {
        "${(this.toInt() * 0.001 * 0.1).keepOneDecimals()}${if (isEnglish) "w" else "万"}"
    } else {
        this
    }
}

/**
 * 数字格式化
 */
fun String?.formatTwoNum(isEnglish: Boolean = false): String {

    if (this.isNullOrEmpty()) return ""

    // The pattern allows digits only, so signed or decimal text returns unchanged.
    val pattern: Pattern = Pattern.compile("[0-9]*");
    val isNum = pattern.matcher(this).matches();
    // The cut-off here is 9999, which gives 0.9999, shown as 1.0万.
    return if (isNum && this.toInt() >= 9999) {
        // From 99999 up, the quotient is truncated and padded to two digits, so 250000 gives 25万.
        if (this.toInt() < 99999) {
            "${(this.toInt() * 0.001 * 0.1).keepOneDecimals()}${if (isEnglish) "w" else "万"}"
        } else {
            "${(this.toInt() * 0.001 * 0.1).toInt().keepInt(2)}${if (!isEnglish) "万" else "w"}"
        }
    } else {
        this
    }
}

/**
 * 数字格式化
 */
fun Int.formatNumEnglish(): String {

    // Same as Int.formatNum but with a w suffix, so 30000 gives 3.0w.
    return if (this < 10000) {
        this.toString()
    } else {
        "${(this * 0.001 * 0.1).keepOneDecimals()}w"
    }
}

/**
 * 获取url
 * */
fun String.getRealUrl(): String {
    // Text starting with http, which includes https, is kept. Anything else, such as a path
    // starting with //, gets https: in front.
    return "${if (!this.startsWith("http")) {
        "https:"
    } else {
        ""
    }}$this"
}

/**
 * dp
 * */
fun Float.getDp(): Float {
    // Uses the system display metrics, not the app's, so at density 2.0 an input of 8f gives 16f.
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this,
        Resources.getSystem().displayMetrics
    )
}
