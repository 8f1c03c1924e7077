/*
 * Holds two consecutive year-report integer codes as compile-time constants, inlined wherever
 * used.
 */
package com.jz.jzkjapp.widget.dialog.share

object ShareConstants {
    const val SITE_YEAR_REPORT = 89
    const val SITE_YEAR_REPORT_KEY_WORD = 90
}
