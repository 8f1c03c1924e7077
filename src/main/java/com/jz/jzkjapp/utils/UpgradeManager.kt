/*
 * Picks an upgrade prompt from an UpdateInfoBean and then downloads and installs the APK. check
 * tries its cases in order. A forced update opens a dialog that cannot be closed and leads to
 * showDownloadDialog. A normal or user-started update goes to updateApp. A user-started check with
 * nothing newer shows a tips dialog. updateApp clears old packages in the background, then on
 * confirm either installs an APK already on disk or downloads it under a temporary name, renames
 * it and installs it. Each updateApp branch that calls upgrading() on the application instance
 * also calls upgradeFinished() once it reaches install or failure.
 */
package com.jz.jzkjapp.utils

import android.Manifest
import androidx.lifecycle.lifecycleScope
import com.jz.jzkjapp.common.TApplication
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.base.listener.IDownloadListener
import com.jz.jzkjapp.common.config.Constants
import com.jz.jzkjapp.model.UpdateInfoBean
import com.jz.jzkjapp.notify.DownloadNotify
import com.jz.jzkjapp.widget.dialog.DownloadDialog
import com.jz.jzkjapp.widget.dialog.TipsDialog
import com.jz.jzkjapp.widget.dialog.UpdateDialog
import com.liulishuo.okdownload.DownloadTask
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UpgradeManager {
    companion object {
        fun newInstance(): UpgradeManager = UpgradeManager()
    }

    /**
     * forceupdate is tested first, so it wins over update. isActiveUpgrade marks a check the user
     * started. With forceupdate 0, update 0 and isActiveUpgrade true, a latest_versioncode of 185
     * goes to updateApp using the latest fields, while 184 shows the "already latest" tips.
     */
    fun check(act: BaseActivity<*>, bean: UpdateInfoBean, isActiveUpgrade: Boolean = false) {
        if (bean.forceupdate == 1) {
            val tips = UpdateDialog.newInstance().apply {
                setCancelable(false)
                title = "发现新版本 V${bean.version}"
                bean.updateinfo?.let {
                    updateContent = it
                }
                // The dialog is not cancelable and both cancel buttons are hidden, so confirm is
                // the only way forward.
                isViewShowCancelBtn = false
                isViewShowBottomCancel = false
                onClickListener = (object : UpdateDialog.OnClickListener {
                    override fun onConfirmClick() {
                        // Both the success and failure callbacks call showDownloadDialog, so the
                        // download starts whether or not the permission is granted.
                        PermissionUtils().requestPermission(
                            act, arrayOf(Manifest.permission.MANAGE_EXTERNAL_STORAGE),
                            "用于下载文件到您的设备上。",
                            success = {
                                showDownloadDialog(bean, act)
                            },
                            failure = {
                                showDownloadDialog(bean, act)
                            })
                    }

                    // Left empty, and no cancel button is shown on this dialog.
                    override fun onCancelClick() {
                    }

                })
            }
            tips.show(act.supportFragmentManager)
        } else if (bean.update == 1) {
            updateApp(act, bean)
        } else if (isActiveUpgrade && 184 < bean.latest_versioncode) {
            updateApp(act, bean, true)
        } else if (isActiveUpgrade) {
            val tips = TipsDialog.newInstance().apply {
                title = "版本检测"
                tips = "当前已经是最新版本。"
                isViewShowCancelBtn = false
                btnConfirmText = "好的"
            }
            tips.show(act.supportFragmentManager)
        }
    }

    private fun updateApp(act: BaseActivity<*>, bean: UpdateInfoBean, isActiveUpgrade: Boolean = false) {
        try {
            // A user-started upgrade takes latest_version and latest_versioncode, and other
            // updates take version and versioncode. The pair feeds the title, the cleanup filter
            // and the APK file name.
            val version = if (isActiveUpgrade) bean.latest_version else bean.version
            val versioncode = if (isActiveUpgrade) bean.latest_versioncode else bean.versioncode
            // The cleanup is launched on lifecycleScope and is not awaited, so it can still be
            // running when the dialog appears.
            deleteHistoryUpdateFile(act, version, versioncode.toString())
            val dialog = UpdateDialog.newInstance().apply {
                isCancelable = false
                title = "发现新版本 V${version}"
                val updateinfo = bean.updateinfo
                updateContent = updateinfo
                onClickListener = (object  : UpdateDialog.OnClickListener {
                    override fun onConfirmClick() {
                        if (bean.apklink != null) {
                            PermissionUtils().requestPermission(
                                act, arrayOf(Manifest.permission.MANAGE_EXTERNAL_STORAGE),
                                "用于下载文件到您的设备上。",
                                success = {
                                    val upgradeLock = TApplication.instance
                                    upgradeLock.upgrading()

                                    val downloadFileDir = File(Constants.downloadDefDir)

                                    val apkName = "jzkjApp_v${version}_${versioncode}_prod.apk"
                                    val downloadFile = File(Constants.downloadDefDir + apkName)

                                    if (downloadFile.exists()) {
                                        // An APK already named for this version and code is
                                        // reused. The lock is released, the installer opens, and
                                        // the return leaves the success lambda so no download is
                                        // queued.
                                        upgradeLock.upgradeFinished()
                                        InstallUtils.install(
                                            TApplication.instance,
                                            downloadFile.absolutePath
                                        )
                                        return@requestPermission
                                    }
                                    val task = DownloadTask.Builder(bean.apklink, downloadFileDir)
                                        .setMinIntervalMillisCallbackProcess(30) // setMinIntervalMillisCallbackProcess 进度回调时间间隔
                                        .setFilename("${apkName}_temp") // 文件名
                                        .setConnectionCount(1) // 下载线程数
                                        .setPassIfAlreadyCompleted(false) // 文件已存在时是否继续下载
                                        .build()
                                    task?.enqueue(object : IDownloadListener() {
                                        // The task writes to apkName plus "_temp", so a partial
                                        // download never matches the existence check above. On
                                        // success the file is renamed to the final name before the
                                        // lock is released and the installer starts.
                                        override fun onDownloadSuccess(path: String) {
                                            val completeFile = File(path)
                                            val targetFile = File(Constants.downloadDefDir + apkName)
                                            if (completeFile.exists()) {
                                                completeFile.renameTo(targetFile)
                                            }
                                            upgradeLock.upgradeFinished()
                                            InstallUtils.install(
                                                TApplication.instance,
                                                targetFile.absolutePath
                                            )
                                        }

                                        override fun onDownloading(currentOffset: Long, totalLength: Long) {
                                            // Offsets are converted to a percentage, for example
                                            // 512 of 2048 bytes gives 0.25 * 100 = 25.
                                            val progress = (currentOffset.toDouble() / totalLength * 100).toInt()
                                            DownloadNotify.INSTANCE.updateNotify(
                                                TApplication.instance,
                                                progress
                                            )
                                        }

                                        // Failure closes the update dialog and releases the lock,
                                        // so a later attempt can call upgrading() again.
                                        override fun onDownloadFailure() {
                                            dismiss()
                                            act.showToast("下载失败!")
                                            upgradeLock.upgradeFinished()
                                        }

                                    })
                                    act.showToast("正在后台下载更新...")
                                    dismissAllowingStateLoss()
                                },
                                failure = {
                                    act.showToast("下载失败!")
                                    TApplication.instance.upgradeFinished()
                                    dismissAllowingStateLoss()
                                })
                        } else {
                            // With no link there is nothing to download; the dialog closes without
                            // upgrading() having been called.
                            act.showToast("下载失败!")
                            dismissAllowingStateLoss()
                        }

                    }

                    override fun onCancelClick() {
                    }

                })
            }
            dialog.show(act.supportFragmentManager)
        } catch (e : Exception) {
            // Any exception while building or showing the dialog is only printed, and then no
            // prompt appears.
            e.printStackTrace()
        }
    }

    /**
     * upgrading() is called before apklink is checked, and this method never calls
     * upgradeFinished(). With a null link no dialog is shown. Otherwise DownloadDialog receives
     * the URL and is started right after being shown.
     */
    fun showDownloadDialog(bean: UpdateInfoBean, act: BaseActivity<*>) {
        val upgradeLock = TApplication.instance
        upgradeLock.upgrading()

        bean.apklink?.let {
            val downloadDialog = DownloadDialog.newInstance()
            downloadDialog.url = it
            downloadDialog.show(act.supportFragmentManager)
            downloadDialog.start()
        }
    }

    /**
     * A name starting with "jzkjApp" is deleted when it contains neither the version nor the code
     * as a substring, or when it ends with "temp". With version "2.1.0" and code "185",
     * "jzkjApp_v2.0.0_180_prod.apk" is deleted, "jzkjApp_v2.1.0_185_prod.apk" is kept and
     * "jzkjApp_v2.1.0_185_prod.apk_temp" is deleted.
     */
    private fun deleteHistoryUpdateFile(act: BaseActivity<*>, version: String, versioncode: String) {
        act.lifecycleScope.launch {
            // The directory listing and the deletes run on the IO dispatcher, not on the main
            // thread.
            withContext(Dispatchers.IO) {
                val file = File(Constants.privateDownloadDefDir)
                // Old update packages of other versions and unfinished temp downloads
                val files = file.listFiles { _, name ->
                    name.startsWith("jzkjApp")
                            && (!name.contains(version) && !name.contains(versioncode) || name.endsWith("temp"))
                }
                // listFiles returns null when the directory is missing or cannot be read, and the
                // safe call then skips deletion.
                files?.forEach { file ->
                    if (file.exists()) {
                        file.delete()
                    }
                }
            }
        }
    }

}
