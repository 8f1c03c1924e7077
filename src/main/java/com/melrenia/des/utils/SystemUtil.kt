package com.melrenia.des.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import java.lang.ref.WeakReference

/**
 * Device and app facts (version, brand, model), clipboard, dialer, WeChat presence and the
 * activity on top. The top activity is tracked with lifecycle callbacks registered on the running
 * application the first time this object is used; before any activity has resumed since then it
 * is looked up in the activity thread instead.
 */
@SuppressLint("PrivateApi", "DiscouragedPrivateApi")
object SystemUtil {

    private const val DEFAULT_CHANNEL = "other"
    private const val WECHAT_PACKAGE = "com.tencent.mm"

    private var topActivity: WeakReference<Activity>? = null

    init {
        currentApplication()?.registerActivityLifecycleCallbacks(object :
            Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                topActivity = WeakReference(activity)
            }

            override fun onActivityStarted(activity: Activity) {}

            override fun onActivityResumed(activity: Activity) {
                topActivity = WeakReference(activity)
            }

            override fun onActivityPaused(activity: Activity) {}

            override fun onActivityStopped(activity: Activity) {}

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            override fun onActivityDestroyed(activity: Activity) {
                if (topActivity?.get() === activity) topActivity = null
            }
        })
    }

    /** Manufacturer, e.g. "Xiaomi". */
    val device: String
        @JvmName("deviceName") get() = getDevice()

    /** Model, e.g. "MI 9". */
    val systemModel: String
        @JvmName("systemModelName") get() = getSystemModel()

    fun getDevice(): String = Build.MANUFACTURER ?: ""

    fun getSystemModel(): String = Build.MODEL ?: ""

    fun getBrand(): String = Build.BRAND ?: ""

    /** Android release, e.g. "13". */
    fun getSystemVersion(): String = Build.VERSION.RELEASE ?: ""

    /** This app's package info, or null without a context. */
    fun getAppVersionInfo(context: Context?): PackageInfo? {
        if (context == null) return null
        return try {
            context.packageManager.getPackageInfo(context.packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }

    /** Distribution channel from the manifest meta-data UMENG_CHANNEL, "other" when absent. */
    fun getChannel(context: Context): String {
        return try {
            val info = context.packageManager.getApplicationInfo(
                context.packageName, PackageManager.GET_META_DATA
            )
            info.metaData?.get("UMENG_CHANNEL")?.toString()?.takeIf { it.isNotEmpty() }
                ?: DEFAULT_CHANNEL
        } catch (e: PackageManager.NameNotFoundException) {
            DEFAULT_CHANNEL
        }
    }

    /** Puts [text] on the clipboard as plain text; the callers show their own toast. */
    fun copy(context: Context?, text: String?) {
        val manager = context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
            ?: return
        manager.setPrimaryClip(ClipData.newPlainText("text", text ?: ""))
    }

    /** Opens the dialer with [phone] filled in; the user still has to press call. */
    fun callPhone(context: Context?, phone: String?) {
        if (context == null || phone.isNullOrEmpty()) return
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            LogUtil.e("SystemUtil", "no dialer: ${e.message}")
        }
    }

    /** True when the WeChat app is installed. */
    fun isWeixinAvilible(context: Context?): Boolean {
        if (context == null) return false
        return try {
            context.packageManager.getPackageInfo(WECHAT_PACKAGE, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * Asks the user to exempt the app from battery optimisation, so background audio keeps
     * playing. Does nothing when already exempt.
     */
    fun requestIgnoreBatteryOptimizations(activity: Activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return
        val power = activity.getSystemService(Context.POWER_SERVICE) as? PowerManager ?: return
        if (power.isIgnoringBatteryOptimizations(activity.packageName)) return
        try {
            @SuppressLint("BatteryLife")
            val intent = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
            intent.data = Uri.parse("package:${activity.packageName}")
            activity.startActivity(intent)
        } catch (e: Exception) {
            LogUtil.e("SystemUtil", "battery optimisation request failed: ${e.message}")
        }
    }

    /** The activity in front, or null when none is alive. */
    fun getTopActivity(): Activity? {
        topActivity?.get()?.let { if (!it.isFinishing) return it }
        return resumedActivityFromThread()
    }

    private fun currentApplication(): Application? = try {
        Class.forName("android.app.ActivityThread")
            .getMethod("currentApplication").invoke(null) as? Application
    } catch (e: Exception) {
        null
    }

    private fun resumedActivityFromThread(): Activity? = try {
        val threadClass = Class.forName("android.app.ActivityThread")
        val thread = threadClass.getMethod("currentActivityThread").invoke(null)
        val field = threadClass.getDeclaredField("mActivities").apply { isAccessible = true }
        val records = (field.get(thread) as? Map<*, *>)?.values ?: emptyList<Any>()
        var found: Activity? = null
        for (record in records) {
            if (record == null) continue
            val recordClass = record.javaClass
            val paused = recordClass.getDeclaredField("paused").apply { isAccessible = true }
            val activity = recordClass.getDeclaredField("activity").apply { isAccessible = true }
                .get(record) as? Activity
            if (activity != null && !paused.getBoolean(record)) found = activity
        }
        found
    } catch (e: Exception) {
        null
    }
}
