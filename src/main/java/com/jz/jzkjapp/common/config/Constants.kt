/*
 * Gathers app-wide constants: home tab indices, product, pay-tool and reward type codes,
 * float-window tags, an intent action, and storage paths. The path values are built from
 * TApplication.instance, so Constants must not be first touched until that instance is available.
 * defDir, downloadDefDir and privateDownloadDefDir are getters that recompute on every read.
 * PATH_DATA, PATH_CACHE, VIP_CLOCK_IN_TOTAL_TIME and audioCachePath are fixed once, when the
 * object initializes.
 */
package com.jz.jzkjapp.common.config

import android.os.Environment
import com.hjq.permissions.XXPermissions
import com.jz.jzkjapp.common.TApplication
import java.io.File

object Constants {
    /**
     * defDir already ends with a separator, so this yields <filesDir>/data with no extra slash. It
     * works even though defDir is declared below, because defDir is a getter with no backing
     * field.
     */
    val PATH_DATA = defDir + "data"
    val PATH_CACHE = "$PATH_DATA/zbase/Cache"
    val PAGE_SIZE = 20

    /**
     * Home tab type codes, numbered 0 to 9 with no gaps.
     */
    const val HOME_TAB_ADVERT = 0
    const val HOME_TAB_RECOMMEND = 1
    const val HOME_TAB_VIP = 2
    const val HOME_TAB_LISTEN = 3
    const val HOME_TAB_ACADEMY = 4
    const val HOME_TAB_COURSE = 5
    const val HOME_TAB_COURSES = 6
    const val HOME_TAB_LIVE = 7
    const val HOME_TAB_EBOOK = 8
    const val HOME_TAB_LANTING = 9


    const val ACT_TYPE_SECOND_KILL = "1"

    const val COMMON_NO = "0"
    const val COMMON_YES = "1"

    const val PROGRAM_TYPE = "6"


    //jz的web view UserAgent信息
    const val JZ_WEB_USER_AGENT = "jianzhikj_jzapp"

    const val FLOAT_WINDOW_TAG = "playerFloat"
    const val FLOAT_LIVE_TAG = "liveFloat"

    const val COMMON_GENDER_MALE = "1"
    const val COMMON_GENDER_FEMALE = "2"
    const val COMMON_GENDER_UNKNOWN = "0"

    const val RSA_TOKEN =
        "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA1ZWcnS/xrmhn0l+ZJUYdCTEb9++0aWvkvY6hWtT7tg09/KDIHXsV5ZjDKA0QL/2LJQCht/B/oLwBR9ga6AEcXEf0Tk0EPVtjSHnAzfKZYmXevs0YrAyqjpLC74l/Q/i0W+h80dvlNVcPJrqsbcurNNppnjlZCazY56RJ3/P1JNF+/SM2cazl0PE224VVCkDxdQZdKITSJCPkg4Ica+8QQaQJDKhYgGsbV7bPU7MiMxU4wtMC5J+rbiaFtDiST7rVnMvij3SNd7jNGBy4FHWNNXfovDnzPcgRz9xzUNdJV05V+vg36ty19QPWtutc7PcxZzQ+H6a3ocw/hp23IZtXqwIDAQAB"

    const val R_P_KEY =
        "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA1ZWcnS/xrmhn0l+ZJUYdCTEb9++0aWvkvY6hWtT7tg09/KDIHXsV5ZjDKA0QL/2LJQCht/B/oLwBR9ga6AEcXEf0Tk0EPVtjSHnAzfKZYmXevs0YrAyqjpLC74l/Q/i0W+h80dvlNVcPJrqsbcurNNppnjlZCazY56RJ3/P1JNF+/SM2cazl0PE224VVCkDxdQZdKITSJCPkg4Ica+8QQaQJDKhYgGsbV7bPU7MiMxU4wtMC5J+rbiaFtDiST7rVnMvij3SNd7jNGBy4FHWNNXfovDnzPcgRz9xzUNdJV05V+vg36ty19QPWtutc7PcxZzQ+H6a3ocw/hp23IZtXqwIDAQAB"
    const val CRASH_PATH = "/jianzhi/"

    const val TYPE_VIP = 0
    const val TYPE_BOOK = 1
    const val TYPE_BOOKS = 2
    const val TYPE_PARTNER_PLAN = 3
    const val TYPE_COURSE = 4
    const val TYPE_COURSES = 5
    const val TYPE_BONUS_ACADEMY = 6


    const val TYPE_EBOOK = 8
    const val TYPE_CAISHANG_VIP = 9
    const val TYPE_RADIO = 15
    const val TYPE_ACADEMY = 12

    const val PAY_TOOL_FRIEND = 0
    const val PAY_TOOL_WECHAT = 1
    const val PAY_TOOL_ALI = 2
    const val PAY_TOOL_ALI_HB = 5


    //晒单橙币和优惠券
    const val REWARD_TYPE_PEAS = "10"
    const val REWARD_TYPE_COUPON = "11"

    const val TYPE_VIDEO_TOPIC = 50

    val INTENT_ACTION_WECHAT = "com.jz.jzkjapp.action.WECHAT_OPT"


    /**
     * Both branches return 10 * 60 = 600, so dev and other environments get the same value.
     */
    private fun getVipClockInTotalTime(): Int {
        if (RunEnvironmentConfig.isDevEnvironment()) {
            return 10 * 60
        }
        return 10 * 60
    }


    /**
     * Computed once, at object initialization, so later environment changes do not affect it.
     */
    val VIP_CLOCK_IN_TOTAL_TIME = getVipClockInTotalTime()

    /**
     * Prefers the app-specific external files directory and falls back to the internal filesDir
     * when that is null. The result always ends with File.separator.
     */
    val defDir: String
        get() {
            val externalFilesDir: File? =
                TApplication.instance.getExternalFilesDir(null)
            externalFilesDir?.let {
                return it.absolutePath + File.separator
            }
            return TApplication.instance.filesDir.absolutePath + File.separator
        }

    /**
     * Uses the public Downloads directory only when it is non-null and XXPermissions reports
     * MANAGE_EXTERNAL_STORAGE as granted. Otherwise it returns the app cache directory. Both
     * results end with a separator.
     */
    val downloadDefDir: String
        get() {
            val externalFilesDir: File? =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            if (externalFilesDir != null && XXPermissions.isGranted(
                    TApplication.instance,
                    "android.permission.MANAGE_EXTERNAL_STORAGE"
                )
            ) {
                return externalFilesDir.absolutePath + File.separator
            }
            return TApplication.instance.cacheDir.absolutePath + File.separator
        }

    /**
     * When external storage is mounted, uses the app-specific Downloads directory, falling back to
     * cacheDir if that lookup returns null. When storage is not mounted, uses cacheDir directly.
     */
    val privateDownloadDefDir: String
        get() {
            if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                return (TApplication.instance.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.absolutePath
                    ?: TApplication.instance.cacheDir.absolutePath) + File.separator
            } else {
                return TApplication.instance.cacheDir.absolutePath + File.separator
            }
        }

    /**
     * Evaluated once as <cacheDir>/audio/ with a trailing separator; nothing here creates the
     * directory.
     */
    val audioCachePath: String =
        TApplication.instance.cacheDir.absolutePath + File.separator + "audio" + File.separator

    // 动画文件地址
    const val ANIM_PATH = "anim/"
}
