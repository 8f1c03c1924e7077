package com.jz.jzkjapp.model

/**
 * 版本更新信息：forceupdate 为 1 强制更新，update 为 1 提示更新；主动检查时与 latest_versioncode 比较；
 * 用户信息中的 jzapp 也用此结构，download_url / updateurl / updatecontent 为提示“版本过低”时的下载地址与更新说明。
 */
data class UpdateInfoBean(
    val forceupdate: Int = 0,
    val update: Int = 0,
    val version: String = "",
    val versioncode: Int = 0,
    val latest_version: String = "",
    val latest_versioncode: Int = 0,
    val updateinfo: List<String> = emptyList(),
    val apklink: String = "",
    val download_url: String? = null,
    val updateurl: String? = null,
    val updatecontent: String? = null
)
