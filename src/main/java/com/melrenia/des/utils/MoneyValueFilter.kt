package com.melrenia.des.utils

import android.text.InputFilter
import android.text.Spanned

/**
 * Input filter for money amounts: digits with at most one point and two decimals, and no
 * leading zero before another digit. An edit that would break the rule is dropped, so "12.3"
 * accepts "4" but "12.34" rejects "5", and "0" rejects "1".
 */
class MoneyValueFilter : InputFilter {

    override fun filter(
        source: CharSequence, start: Int, end: Int,
        dest: Spanned, dstart: Int, dend: Int
    ): CharSequence? {
        val result = StringBuilder(dest).replace(dstart, dend, source.subSequence(start, end).toString())
        return if (AMOUNT.matches(result)) null else ""
    }

    private companion object {
        val AMOUNT = Regex("^(0|[1-9]\\d*)?(\\.\\d{0,2})?$")
    }
}
