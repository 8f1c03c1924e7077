/*
 * Defines page keys that identify where a dialog is entered from, and maps some of them to Chinese
 * display names.
 */
package com.jz.jzkjapp.common.config

object DialogEnterConstants {
    const val DIALOG_PRODUCT_DETAIL = "product_detail"
    const val DIALOG_JZPERSONAL = "jzpersonal"
    const val DIALOG_JZFIND = "jzfind"
    const val DIALOG_JZACADEMY = "jzacademy"
    const val DIALOG_JZBUY = "jzbuy"
    const val DIALOG_JZVIP = "jzvip"
    const val DIALOG_VIP_CATALOG = "vip_catalog"
    const val DIALOG_COMMUNITY = "jzcommunity"
    const val LAUNCH_CATALOG = "开屏页"

    /**
     * Returns an empty string for DIALOG_PRODUCT_DETAIL, DIALOG_COMMUNITY, LAUNCH_CATALOG and any
     * unknown key.
     */
    fun getChineseName(pageName: String): String {
        return when(pageName){
            DIALOG_JZPERSONAL->{"个人中心"}
            DIALOG_JZFIND->{"首页"}
            DIALOG_JZACADEMY->{"书院页"}
            DIALOG_JZBUY->{"我的已购"}
            DIALOG_JZVIP->{"听书vip"}
            DIALOG_VIP_CATALOG->{"vip目录页"}
            else->{""}
        }
    }
}
