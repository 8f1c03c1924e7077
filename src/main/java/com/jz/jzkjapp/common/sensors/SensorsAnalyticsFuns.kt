/*
 * Wraps the Sensors Analytics SDK: startup configuration, tying a user and push id to the session
 * on login, recording notification opens, and manual Fragment page views. Every function after
 * setup goes through SensorsDataAPI.sharedInstance(), which startWithConfigOptions in
 * initSensorsAnalytics configures, so that call comes first. Setup and notification tracking catch
 * any exception and only print its stack trace. login, getSensorsDistinctId and
 * trackViewScreenByFragment have no such guard.
 */
package com.jz.jzkjapp.common.sensors

import android.content.Context
import android.text.TextUtils
import androidx.fragment.app.Fragment
import com.igexin.sdk.PushManager
import com.jz.jzkjapp.common.config.RunEnvironmentConfig
import com.sensorsdata.analytics.android.sdk.SAConfigOptions
import com.sensorsdata.analytics.android.sdk.SensorsAnalyticsAutoTrackEventType
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.sensorsdata.analytics.android.sdk.util.AppInfoUtils
import com.melrenia.des.utils.LogUtil
import org.json.JSONObject

object SensorsAnalyticsFuns {


    /**
     * 神策配置
     */
    fun initSensorsAnalytics(context: Context) {
        LogUtil.e("initSensorsAnalytics")
        try {
            val sensorsDataAPI = SAConfigOptions(RunEnvironmentConfig.getSensorsAnalyticsServerUrl())
            // Bit-ORs the four auto-track flags, so the SDK records screen views, clicks, app
            // start and app end without manual calls.
            sensorsDataAPI.setAutoTrackEventType(
                SensorsAnalyticsAutoTrackEventType.APP_VIEW_SCREEN or SensorsAnalyticsAutoTrackEventType.APP_CLICK or SensorsAnalyticsAutoTrackEventType.APP_START or SensorsAnalyticsAutoTrackEventType.APP_END
            )
            // SDK logging is enabled only in the dev environment.
            if (RunEnvironmentConfig.isDevEnvironment()) {
                sensorsDataAPI.enableLog(true)
            }
            sensorsDataAPI.enableTrackPageLeave(true, true)
            sensorsDataAPI.enableJavaScriptBridge(true)
            // Starts the SDK with these options; the super properties below need the started
            // shared instance.
            SensorsDataAPI.startWithConfigOptions(context, sensorsDataAPI)
            val properties = JSONObject()
            properties.put("platform_type", "Android")
            properties.put("app_name", AppInfoUtils.getAppName(context))
            // Super properties are attached to every later event, so each one carries
            // platform_type and app_name.
            SensorsDataAPI.sharedInstance().registerSuperProperties(properties)
            // Extends automatic screen-view tracking to Fragments.
            SensorsDataAPI.sharedInstance().trackFragmentAppViewScreen()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getSensorsDistinctId(): String {
        // Returns the SDK's current distinct id, which becomes the login id once login has been
        // called.
        return SensorsDataAPI.sharedInstance().distinctId
    }

    /**
     * 神策登录
     */
    fun login(context: Context, userId: String) {
        SensorsDataAPI.sharedInstance().login(userId)

        // Records the push SDK's client id on the profile under getui_id. It runs after login so
        // the id attaches to the logged-in user.
        SensorsDataAPI.sharedInstance().profilePushId("getui_id",PushManager.getInstance().getClientid(context))
    }

    fun trackAppOpenNotification(extras: String?, notificationTitle: String?, notificationContent: String?) {
        try {
            var jsonExtras: JSONObject? = null
            // A null or empty extras sends only title and content. Non-JSON text throws a
            // JSONException, which is caught below, so no event is tracked.
            if (!TextUtils.isEmpty(extras)) {
                jsonExtras = JSONObject(extras)
            }
            val properties = JSONObject()
            properties.put("\$sf_msg_title", notificationTitle)
            properties.put("\$sf_msg_content", notificationContent)
            if (jsonExtras != null) {
                properties.put("\$sf_msg_id", jsonExtras.opt("sf_msg_id"))
                properties.put("\$sf_plan_id", jsonExtras.opt("sf_plan_id"))
                // Skips sf_audience_id when opt returns the string "null". For a key that is
                // missing, opt returns null, which differs from "null", so put runs with null. A
                // null put removes the key, as it does for every other missing field here.
                if ("null" != jsonExtras.opt("sf_audience_id")) {
                    properties.put("\$sf_audience_id", jsonExtras.opt("sf_audience_id"))
                }
                properties.put("\$sf_link_url", jsonExtras.opt("sf_link_url"))
                properties.put("\$sf_plan_strategy_id", jsonExtras.opt("sf_plan_strategy_id"))
                properties.put("\$sf_plan_type", jsonExtras.opt("sf_plan_type"))
                properties.put("\$sf_strategy_unit_id", jsonExtras.opt("sf_strategy_unit_id"))
                properties.put("\$sf_enter_plan_time", jsonExtras.opt("sf_enter_plan_time"))
                properties.put("\$sf_channel_id", jsonExtras.opt("sf_channel_id"))
                properties.put("\$sf_channel_category", jsonExtras.opt("sf_channel_category"))
                properties.put(
                    "\$sf_channel_service_name",
                    jsonExtras.opt("sf_channel_service_name")
                )
            }
            // Sent under the SDK's preset $AppPushClick event name with the $-prefixed preset
            // property keys built above.
            SensorsDataAPI.sharedInstance().track("\$AppPushClick", properties)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 采集 Fragment 页面浏览
     */
    fun trackViewScreenByFragment(fragment: Fragment) {
        // Records one page-view event for the given Fragment through the SDK.
        SensorsDataAPI.sharedInstance().trackViewScreen(fragment)
    }

}
