/*
 * Records uncaught exceptions to a text file and then passes them on. init creates a single
 * instance through double-checked locking. Construction captures the previous default handler and
 * installs this one. Each uncaught exception then flows uncaughtException → dumpExceptionToSDCard
 * → dumpPhoneInfo, and afterwards goes to the previous handler or, if there is none, kills the
 * process.
 */
package com.jz.jzkjapp.common.config

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.os.Process
import com.jz.jzkjapp.common.TApplication
import com.jz.jzkjapp.utils.FileUtils
import com.melrenia.des.utils.LogUtil
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.PrintWriter
import java.text.SimpleDateFormat
import java.util.Date

class CrashHandler private constructor(ctx: Context) : Thread.UncaughtExceptionHandler {

    private lateinit var context: Context
    /**
     * Initialized before the init block runs, so it holds whatever handler was installed before
     * this one replaces it.
     */
    private var defaultCrashHandler = Thread.getDefaultUncaughtExceptionHandler()

    companion object {
        private val PATH: String =
            TApplication.instance.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.path + "/"
        private const val FILE_NAME = "crash_"
        private const val FILE_NAME_SUFFIX = ".txt"

        // --- 单例---
        @Volatile
        private var instance: CrashHandler? = null

        // Once an instance exists, later calls do nothing and their ctx is ignored.
        fun init(ctx: Context) {
            if (instance == null) {
                synchronized(CrashHandler::class) {
                    if (instance == null) {
                        instance = CrashHandler(ctx)
                    }
                }
            }
        }
    }

    init {
        Thread.setDefaultUncaughtExceptionHandler(this)
        this.context = ctx.applicationContext
    }

    /**
     * Failures while writing the file are caught here, so the original exception still reaches the
     * previous handler.
     */
    override fun uncaughtException(t: Thread, e: Throwable) {
        try {
            dumpExceptionToSDCard(e)
        } catch (e1: Exception) {
            e1.printStackTrace()
        }
        e.printStackTrace()
        defaultCrashHandler?.uncaughtException(t, e)
            ?: Process.killProcess(Process.myPid())
    }

    private fun dumpExceptionToSDCard(ex: Throwable) {
        // Writes nothing when external storage is not mounted.
        if (Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED)
            return
        try {
            val dir = File(PATH)
            if (!dir.exists())
                dir.mkdirs()
            FileUtils.deleteDirContent(dir)
            val time = System.currentTimeMillis()
            val formatTime =
                SimpleDateFormat("yyyy-MM-dd_HH:mm:ss").format(Date(time))
            // The file name is crash_ plus the yyyy-MM-dd_HH:mm:ss timestamp plus .txt, inside
            // PATH.
            val file =
                File(PATH + FILE_NAME + formatTime + FILE_NAME_SUFFIX)
            val pw =
                PrintWriter(
                    BufferedWriter(
                        FileWriter(file)
                    )
                )
            pw.println(formatTime)
            dumpPhoneInfo(pw)
            pw.println()
            ex.printStackTrace(pw)
            pw.close()
        } catch (e: Exception) {
            // Any failure ends up here and only logs a message, including NameNotFoundException
            // thrown by dumpPhoneInfo.
            LogUtil.e("dump crash info failed")
        }

    }

    /**
     * Appends one line each for app version name and code, OS release and SDK level, manufacturer,
     * model and CPU ABI.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    private fun dumpPhoneInfo(pw: PrintWriter) {
        val pm = context.packageManager
        val pi = pm.getPackageInfo(context.packageName, PackageManager.GET_ACTIVITIES)
        pw.println("App Version：${pi.versionName}_${pi.versionCode}")
        pw.println(
            "OS Version：${Build.VERSION.RELEASE}_${Build.VERSION.SDK_INT}"
        )
        pw.println("Vendor：${Build.MANUFACTURER}")
        pw.println("Model：${Build.MODEL}")
        pw.println("CPU ABI：${Build.CPU_ABI}")
    }
}
