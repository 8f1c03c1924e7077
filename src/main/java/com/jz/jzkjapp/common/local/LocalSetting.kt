/*
 * Stores boolean flags, a product id and a timestamp in TApplication's general `preference` store.
 * Reads catch exceptions and fall back to false, "" or true. The bonus flag is kept per user by
 * appending the current user id to its key. `checkCanInitThirdSDK` both answers and records: each
 * true result stores the current time, which starts the next three-hour wait.
 */
package com.jz.jzkjapp.common.local

import com.jz.jzkjapp.common.TApplication
import kotlin.math.abs

object LocalSetting {

    private const val KEY_MINE_ACADEMY_PRODUCT_ID = "key_mine_academy_product_id"

    /**
     * 是否不再显示浮层
     */
    const val KEY_IS_NEVER_SHOW_FLOAT = "key_is_never_show_float"

    /**
     * 是否已经阅读过签到提醒
     */
    const val KEY_IS_HAD_READ_CHECKIN_REMIND = "key_is_had_read_checkin_remind"

    /**
     * 是否显示v3奖金的入口
     */
    const val KEY_IS_SHOW_BONUS_TYPE_3 = "key_is_show_bonus_type_3"

    /**
     * 是否已经执行第三方Sdk初始化
     */
    const val KEY_THIRD_SDK_INIT_SUCCESS = "key_third_sdk_init_success"

    /**
     * A flag that was never set, or a read that throws, counts as false.
     */
    fun isSetting(key: String): Boolean {
        var result = false
        try {
            result = TApplication.getInstance().preference.getBoolean(key, false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    fun settting(b: Boolean, key: String) {
        TApplication.getInstance().preference
            .putBoolean(key, b)
            .commit()
    }

    fun getMineAcademyProductId(): String {
        return try {
            TApplication.getInstance().preference.getString(KEY_MINE_ACADEMY_PRODUCT_ID)
        } catch (ex: Exception) {
            ""
        }
    }

    /** Property form of [getMineAcademyProductId]; the JVM getter is renamed so it does not clash. */
    val mineAcademyProductId: String
        @JvmName("mineAcademyProductId") get() = getMineAcademyProductId()

    fun putMineAcademyProductId(productId: String) {
        TApplication.getInstance().preference
            .putString(KEY_MINE_ACADEMY_PRODUCT_ID, productId)
            .commit()
    }

    fun getShowBonusType3(): Boolean {
        return try {
            // If no user info is loaded, the template writes "null", so all such states share the
            // key "key_is_show_bonus_type_3_null".
            TApplication.getInstance().preference.getBoolean(KEY_IS_SHOW_BONUS_TYPE_3 + "_${LocalBeanInfo.getUserMainInfo()?.user_info?.user_id}")
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 是否显示奖金收益V3的入口
     */
    fun putShowBonusType3(show: Boolean) {
        TApplication.getInstance().preference.putBoolean(
            KEY_IS_SHOW_BONUS_TYPE_3 + "_${LocalBeanInfo.getUserMainInfo()?.user_info?.user_id}",
            show
        )
            .commit()
    }

    /**
     * 记录第三方SDK初始化成功的时间
     */
    fun setThirdSDKInitSuccessTime(time: Long) {
        // Both `checkCanInitThirdSDK` and outside callers can write this time.
        TApplication.getInstance().preference.putLong(KEY_THIRD_SDK_INIT_SUCCESS, time).commit()
    }

    /**
     * 检查是否要执行第三方SDK的初始化
     * 如果距离上次成功初始化已经超过3小时了，则返回true，需要执行初始化，否则返回false
     */
    fun checkCanInitThirdSDK(): Boolean {
        return try {
            val laseTime = TApplication.getInstance().preference.getLong(KEY_THIRD_SDK_INIT_SUCCESS)
            val currentTime = System.currentTimeMillis()
            // A stored 0 is taken as never initialised.
            if (laseTime == 0L) {
                setThirdSDKInitSuccessTime(System.currentTimeMillis())
                true
            } else {
                // The limit is 1000*60*60*3 = 10,800,000 ms. Example: last time 10:00 and now
                // 12:59 gives 10,740,000, so false, while 13:01 gives true. Because of `abs`, a
                // clock set back more than three hours also gives true.
                if (abs(currentTime - laseTime) > 1000 * 60 * 60 * 3) {
                    // The time is recorded when the check passes, not after initialisation
                    // succeeds.
                    setThirdSDKInitSuccessTime(System.currentTimeMillis())
                    true
                } else {
                    false
                }
            }
        } catch (ex: Exception) {
            // A read failure allows initialisation rather than blocking it.
            true
        }
    }

}
