package com.jz.jzkjapp.utils

import android.text.InputFilter

/**
 * Checks for numbers, colours, e-mail addresses and phone numbers, and an input filter for names.
 */
object RegExUtil {

    private val NUMBER = Regex("^-?\\d+(\\.\\d+)?$")
    private val COLOR = Regex("^#([0-9a-fA-F]{6}|[0-9a-fA-F]{8})$")
    private val EMAIL = Regex("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$")
    private val MOBILE = Regex("^1[3-9]\\d{9}$")
    private val LETTER_OR_CHINESE = Regex("[A-Za-z\\u4e00-\\u9fa5·]*")

    /** True for a whole or decimal number such as "12", "-3" or "99.50"; false for null or "". */
    fun isNum(text: String?): Boolean = !text.isNullOrEmpty() && NUMBER.matches(text.trim())

    /** True for a colour Color.parseColor accepts in #RRGGBB or #AARRGGBB form. */
    fun isRealColor(color: String?): Boolean = !color.isNullOrEmpty() && COLOR.matches(color.trim())

    fun isEmail(email: String?): Boolean = !email.isNullOrEmpty() && EMAIL.matches(email.trim())

    /** True for an 11-digit mainland mobile number, e.g. "13800138000". */
    fun isTel(tel: String?): Boolean = !tel.isNullOrEmpty() && MOBILE.matches(tel.trim())

    /** Lets only letters, Chinese characters and "·" be typed (names, schools). */
    val alphabetChineseFilter: InputFilter = InputFilter { source, start, end, _, _, _ ->
        val typed = source.subSequence(start, end).toString()
        if (LETTER_OR_CHINESE.matches(typed)) null else typed.filter { LETTER_OR_CHINESE.matches(it.toString()) }
    }
}
