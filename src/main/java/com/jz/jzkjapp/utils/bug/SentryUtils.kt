/*
 * Sets up crash and event reporting with Bugly and Sentry and sends data to both. initBugly is the
 * entry point: it starts Bugly's crash reporter except in the dev environment, then starts Sentry
 * on a new thread in every environment. initUserInfo tags both services with the logged-in user,
 * and the report functions pass on caught exceptions, key/value data and info-level messages.
 * Because Sentry starts on a separate thread, reportMsg and the Sentry half of initUserInfo depend
 * on that setup having already run.
 */
package com.jz.jzkjapp.utils.bug

import android.app.Activity
import android.content.Context

import com.jz.jzkjapp.common.config.RunEnvironmentConfig
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.common.local.LocalRemark
import com.jz.jzkjapp.model.UserMainInfoBean
import com.tencent.bugly.crashreport.CrashReport

import io.sentry.Sentry
import io.sentry.SentryEvent
import io.sentry.SentryLevel
import io.sentry.android.core.SentryAndroid
import io.sentry.android.core.TempSensorBreadcrumbsIntegration
import io.sentry.protocol.Message
import io.sentry.protocol.User

object SentryUtils {
    /**
     * Global mutable value that callers replace; nothing in this object reads it.
     */
    var data_source: String = "后台生成链接"

    /** Call form of the [data_source] setter, as some callers write it; the JVM name is changed so it does not clash. */
    @JvmName("changeDataSource")
    fun setData_source(source: String) {
        data_source = source
    }

    fun initBugly(context: Context) {
        if (!RunEnvironmentConfig.isDevEnvironment()) {
            CrashReport.initCrashReport(
                context,
                "YOUR_BUGLY_APP_ID",
                false
            )
        }
        initSentry(context)
    }

    private fun initSentry(context: Context) {
        Thread {
            // Only an Activity that is already destroyed stops the setup; an application context
            // always goes ahead.
            if (context is Activity && context.isDestroyed) {
                return@Thread
            }
            SentryAndroid.init(context) { options ->
                options.dsn =
                    "https://YOUR_SENTRY_KEY@sentry.example/6"
                // Keeps every error event, since 1.0 means the full share.
                options.sampleRate = 1.0
                options.tracesSampleRate = 0.25
                options.enableTracing = false
                options.profilesSampleRate = 0.25
                // Removes the temperature-sensor breadcrumb integration from Sentry's default list
                // before it is installed.
                options.integrations.removeAll { it is TempSensorBreadcrumbsIntegration }
                // Any environment code other than 0, 1 or 2 is reported as test, so a code of 5
                // shows up as test.
                options.environment =
                    when (RunEnvironmentConfig.getEnvironment()) {
                        0 -> "test"
                        1 -> "prod"
                        2 -> "dev"
                        else -> "test"
                    }
            }
        }.start()
    }

    fun initUserInfo() {
        // When not logged in, or when no user info is cached, nothing is sent, so any user set
        // earlier stays attached.
        if (LocalRemark.isLogin()) {
            LocalBeanInfo.getUserMainInfo()?.let {
                it.user_info?.run {
                    // Both services get the same id string, so user_id 1024 becomes "1024".
                    CrashReport.setUserId(user_id.toString())
                    val sentryUser = User()
                    sentryUser.id = user_id.toString()
                    sentryUser.username = nickname
                    Sentry.setUser(sentryUser)
                }
            }
        }
    }

    fun buglyReport(e: Exception) {
        CrashReport.postCatchedException(e)
    }

    /**
     * The key and value go to Bugly unchanged, nulls included, and are attached to later crash
     * reports.
     */
    fun buglyReport(context: Context, key: String?, value: String?) {
        CrashReport.putUserData(context, key, value)
    }

    fun reportMsg(eventName: String, content: String) {
        val sentryEvent = SentryEvent()
        sentryEvent.message = Message().apply {
            // The event name and content are joined by a newline, so "login" and "ok" become
            // "login\nok".
            message = "$eventName\n$content"
        }
        sentryEvent.level = SentryLevel.INFO
        // The name also goes into a separate event_name tag, so these events can be filtered
        // without parsing the message.
        sentryEvent.setTag("event_name", eventName)
        Sentry.captureEvent(sentryEvent)
    }
}
