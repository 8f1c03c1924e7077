/*
 * Wraps two key-value stores held by TApplication: the general `preference` and the per-user
 * `userPreference`. Every value is written and read as a string under one of the key constants
 * above. Reads go through `getRemark`, which turns a null result or an exception into an empty
 * string. `executeOnceInDay` and `justExecuteOnce` keep a marker under the caller's key to gate a
 * callback. The platform configuration is saved as a raw string and parsed again on each read, and
 * `isReleaseMode` decides from it.
 */
package com.jz.jzkjapp.common.local

import android.content.Context
import com.jz.jzkjapp.common.TApplication
import com.jz.jzkjapp.model.PlatformConfigBean
import com.melrenia.des.extension.toBean
import com.melrenia.des.utils.DateUtil
import com.melrenia.des.utils.SystemUtil

object LocalRemark {

    /**
     * The token is read from the general store, not the user store, so `isLogin` only sees tokens
     * written with `isUserLibrary` left false.
     */
    val KEY_TOKEN = "remark_token"
    val KEY_ACADEMY_GUIDE_VOICE = "remark_academy_guide_voice"         // 记录新手引导的语音
    const val KEY_REFRESH_TOKEN_TIME = "k_token_01"         // 上次刷新token的时间
    const val KEY_REFRESH_TOKEN = "k_token_02"              // 上次刷新token的token
    const val KEY_STUDY_PLAN_ID = "key_study"               //记录之前学习过的习惯
    const val KEY_VIP_LISTEN_OPEN_TIMES = "key_vip_01"      //vip开通通知列表
    val KEY_RENEWAL_VIP = "remark_renewal_vip"        // 记录是否是续费vip
    const val KEY_PRIVACY_VERSION = "key_privacy_version"   // 记录隐私协议版本
    const val KEY_VIDEO_TOUPING = "touping_01"              //视频投屏
    const val KEY_VIDEO_FULL_TOUPING = "touping_02"         //视频全屏投屏
    const val KEY_LIVE_TOUPING = "touping_03"               //直播二维码投屏
    const val KEY_H5_DISTRIBUTE_USER_INFORMATION =
        "key_H5_01"             //用户信息记录（用于集客）
    const val KEY_PEAS = "key_peas_"
    const val KEY_CATALOGUE_NOT_JOIN_AD_TIME = "key_catalogue_01"    //目录 未加入广告次数
    const val KEY_CATALOGUE_JOIN_OPENS_AD_TIME = "key_catalogue_02"        //课程打开次数
    const val KEY_CATALOGUE_JOIN_NOT_OPENS_AD_TIME = "key_catalogue_03"    //课程没有打开次数
    const val KEY_CATALOGUE_ADVANCE_ITEM_SELECTED_FLAG =
        "key_catalogue_04"    //随堂练习是数字、图形、文字 1、2、3
    const val KEY_CATALOGUE_ADVANCE_VOICE = "remark_catalogue_advance_voice"    // 记录触发随堂练习的语音
    const val KEY_MINE_DISTRIBUTE_POINT_TIME = "key_dialog_04"          //我的集客弹框
    const val KEY_APP_PERMISSION_DIALOG = "permission_01"                //app使用到的权限
    const val KEY_IS_DENIED_NEVER_AGAIN = "key_permission_01"          //用户是否点击始终拒绝
    const val KEY_ANDROID_DEVICE_UUID = "key_android_device_uuid"      //android设备uuid
    const val KEY_DOWNLOAD_FONT_UN_ZIP = "font_01"                      //字体解压成功
    const val KEY_RADIO_REMIND_OPEN_NOTIFICATION_TIP_TIME =
        "key_radio_01"   //听广播用户没有开启推送权限提醒时间
    const val KEY_HOME_NAVIGATION_LANTING_BADGE = "home_lanting_01"     //首页标签栏听劲赚徽章
    const val KEY_DIALOG_INFO_RECORD_IDS = "key_dialog_02"              //弹框信息记录（用于集客）
    const val KEY_BONUS_POOL_DIALOG = "key_bonus_pool"                  //奖金池弹框
    const val KEY_BONUS_STAGE_DIALOG = "key_bonus_state"                  //奖金池阶段达成弹框
    const val KEY_DIALOG_FIRST_RECORD_TIME = "key_dialog_01"            //第一次记录提示弹框时间
    const val KEY_DIALOG_DISTRIBUTE = "key_dialog_03"                   //集客主页我的弹框里面的集客

    const val KEY_IS_OPEN_PRIVACY_PUSH = "key_privacy_push"
    const val KEY_ENVIRONMENT = "key_environment"
    /**
     * Holds the unparsed string from `savePlatformConfig`, which `getPlatformConfig` converts
     * back.
     */
    const val KEY_PLATFORM_CONFIG = "key_platform_config"

    /**
     * A null from the store or any exception yields "", not `default`, so a caller passing "0" can
     * still receive "".
     */
    fun getRemark(key: String, default: String, isUserLibrary: Boolean = false): String {
        var result = ""
        try {
            val value: String?
            if (isUserLibrary) {
                value = TApplication.getInstance().userPreference
                    .getString(key, default)
            } else {
                value = TApplication.getInstance().preference
                    .getString(key, default)
            }
            if (value != null) {
                result = value
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return result
    }

    fun getRemark(key: String, isUserLibrary: Boolean = false): String {
        return getRemark(key, "", isUserLibrary)
    }

    /**
     * Unlike the reads, this has no try/catch, so a failure in the store reaches the caller.
     */
    fun remark(content: String, key: String, isUserLibrary: Boolean = false) {
        if (isUserLibrary) {
            TApplication.getInstance().userPreference
                .putString(key, content)
                .commit()
        } else {
            TApplication.getInstance().preference
                .putString(key, content)
                .commit()
        }
    }

    /**
     * Same effect as `remark(content, key, true)`.
     */
    fun remarkBgUser(content: String, key: String) {
        TApplication.getInstance().userPreference
            .putString(key, content)
            .commit()
    }

    fun getRemarkBgUser(key: String, default: String): String {
        var result = ""
        try {
            val value = TApplication.getInstance().userPreference
                .getString(key, default)
            if (value != null) {
                result = value
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return result
    }

    /**
     * Logged in means the stored token is non-empty; `clearAll` empties it.
     */
    fun isLogin(): Boolean {
        return !getRemark(KEY_TOKEN, false).isNullOrEmpty()
    }

    /** Property form of [isLogin], as many callers read it; the JVM getter is renamed so it does not clash. */
    val isLogin: Boolean
        @JvmName("isLoginProperty") get() = isLogin()

    /**
     * 每天执行一次
     * [key] 标记的key
     */
    fun executeOnceInDay(key: String, executeCallback: (() -> Unit)? = null) {
        val recordTime = getRemark(key, "0")

        // The default "0" is the epoch, so a fresh key never matches today and the callback runs.
        // The stored value must parse as a Long. Example: the key was recorded yesterday at 23:00
        // and it is now 08:00 today, so the days differ, a new time is stored and the callback
        // runs.
        if (!DateUtil.isSameDay(recordTime.toLong(), System.currentTimeMillis())) {
            // The time is stored before the callback runs, so a callback that throws still counts
            // as today's run.
            remark(System.currentTimeMillis().toString(), key)
            executeCallback?.invoke()
        }
    }

    /**
     * 只执行一次
     * [key] 标记的key
     */
    fun justExecuteOnce(key: String, executeCallback: (() -> Unit)? = null) {
        val executed = getRemark(key, "")   // 是否已经执行过
        if (executed != "1") {
            // The marker is written before the callback, so a failing callback is not retried
            // later.
            remark("1", key)
            executeCallback?.invoke()
        }
    }

    fun getPlatformConfig(): PlatformConfigBean? {
        return try {
            // An empty or unparsable stored string gives null through the catch.
            getRemark(KEY_PLATFORM_CONFIG).toBean(PlatformConfigBean::class.java)
        } catch (e: Exception) {
            null
        }
    }

    fun savePlatformConfig(data: String) {
        remark(data, KEY_PLATFORM_CONFIG)
    }

    fun clearAll() {
        // Both stores are emptied, which also removes the token and every once-only marker.
        TApplication.getInstance().preference.apply {
            clear()
            commit()
        }
        TApplication.getInstance().userPreference.apply {
            clear()
            commit()
        }
    }

    fun isReleaseMode(context: Context): Boolean {
        // 没有平台配置时按发布模式处理
        if (getPlatformConfig() == null) {
            return true
        }
        // Each `getPlatformConfig()` call parses the string again. A missing version name is
        // compared as "". Example: switch 1, affected "3.2.0" and app "3.2.0" gives true, while
        // app "3.2.1" gives false.
        if (getPlatformConfig()?.advertising_switch == 1 && getPlatformConfig()?.affected_version == (SystemUtil.getAppVersionInfo(
                context
            )?.versionName ?: "")
        ) {
            return true
        }
        return false
    }


}
