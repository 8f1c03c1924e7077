/*
 * Holds integer page id codes, with -1 as the default, plus relative URL paths of activity web
 * pages.
 */
package com.jz.jzkjapp.common.config

object JzPage {

    //悬浮窗
    const val PAGE_DEFAULT = -1       //默认none

    const val PAGE_VIP_CLOCK_IN = 0x10001 // vip打卡页

    const val PAGE_CATALOGUE = 0x10002 // 目录页


    const val ACT_CHECK_IN_URL = "page/activity/signInActivity"

    const val ACT_22423_URL = "page/activity/act2022423"

    const val YEAR_REPORT_URL = "page/activity/annualReport"

    const val ACT_DISTRIBUTE = "page/activity/distribute"

    const val ACT_FAMILY_EDUCATION = "page/activity/familyEducation"
}
