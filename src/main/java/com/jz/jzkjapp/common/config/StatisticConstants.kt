/*
 * Holds fixed numeric codes for pages, views and recommendation types, and maps a tab position
 * string to its page code.
 */
package com.jz.jzkjapp.common.config

object StatisticConstants {
    const val ACADEMY_PAGE_CODE = 1600
    const val JINGHUA_PAGE_CODE = 1604
    const val SHUDAN_PAGE_CODE = 1605
    const val BANDU_PAGE_CODE = 1606
    const val JINGPIN_PAGE_CODE = 1607
    const val XUNLIAN_PAGE_CODE = 1608
    const val JZFIND_PAGE_CODE = 1609
    const val JZPERSONAL_PAGE_CODE = 1610
    const val COMMUNITY_PAGE_CODE = 1611
    const val PURCHASED_PAGE_CODE = 1601 //已购课程
    const val VIP_PAGE_CODE = 1602 //vip会员
    const val VIP_CATALOG_PAGE_CODE = 1808 //vip会员目录学习
    const val HOT_LIST_RECOMMEND_TYPE = 59 //热门榜单推荐
    const val RADIO_TYPE = 15 //中文电台
    const val POPUP_VIEW_CODE = 2501 //弹窗
    const val SUSPEND_VIEW_CODE = 2500 //悬浮

    /**
     * Matches the exact position string, so "jzbuy" returns 1601. Any unlisted position returns 0,
     * which therefore means no matching page.
     */
    fun getPageCodeByPosition(position: String): Int {
        return when(position) {
            "jzacademy" -> ACADEMY_PAGE_CODE
            "jzfind" -> JZFIND_PAGE_CODE
            "jzpersonal" -> JZPERSONAL_PAGE_CODE
            "jzcommunity" -> COMMUNITY_PAGE_CODE
            "jzbuy" -> PURCHASED_PAGE_CODE
            "jzvip" -> VIP_PAGE_CODE
            else -> 0
        }
    }
}
