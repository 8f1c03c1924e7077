/*
 * Lenient conversions where any string RegExUtil.isNum rejects becomes zero, plus guards that run
 * a block only on a non-null or non-empty value.
 */
package com.jz.jzkjapp.extension

import com.jz.jzkjapp.utils.RegExUtil

//字符串转数字
fun String?.toJZDouble():Double{
    return if (RegExUtil.isNum(this)) this!!.toDouble() else 0.0
}

fun String?.toJZInt():Int{
    return if (RegExUtil.isNum(this)) this!!.toInt() else 0
}

fun String?.toJZFloat():Float{
    return if (RegExUtil.isNum(this)) this!!.toFloat() else 0.0f
}

fun String?.toJZLong():Long{
    return if (RegExUtil.isNum(this)) this!!.toLong() else 0L
}

/**
 * 判断是否为空
 */
inline fun String?.ifNotNullOrEmpty(block: (String) -> Unit)
        { if (!isNullOrEmpty()) block(this) }


inline fun <T> T?.ifNotNull(block: (T) -> Unit)
        { if (this != null) block(this) }
