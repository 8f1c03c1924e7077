/*
 * Checks and requests Android runtime permissions such as camera, microphone, storage, install and
 * Bluetooth, and shows Chinese-language dialogs that explain or redirect the request. checkRecord
 * and checkStorage pass their work to checkPermission, which calls the Array overload of
 * requestPermission. Both requestPermission overloads go through XXPermissions with an interceptor
 * that can show showPermissionsDialog before the system prompt, then report a full grant to
 * success or a denial flag to failure. checkCamera instead calls ActivityCompat directly and uses
 * a LocalRemark marker to tell a first request apart from later ones. startSystemPermission shows
 * a TipsDialog that leads to the settings page.
 */
package com.jz.jzkjapp.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.hjq.permissions.IPermissionInterceptor
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.PermissionFragment
import com.hjq.permissions.XXPermissions
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.local.LocalRemark
import com.jz.jzkjapp.widget.dialog.TipsDialog
import com.jz.jzkjapp.widget.dialog.common.CommonTipsDialog
import com.melrenia.des.extension.getActivity
import com.melrenia.des.utils.LogUtil

class PermissionUtils {
    companion object {
        const val  REQUEST_FIRST_INIT = 101
        /**
         * Request code that checkCamera passes to ActivityCompat.requestPermissions, so the answer
         * reaches the activity's onRequestPermissionsResult under this code rather than through
         * any callback here.
         */
        const val REQUEST_CAMERA = 10
        const val REQUEST_STORE = 11
    }

    /**
     * 检查录音权限
     */
    fun checkRecord(
        context: Context,
        msg: String,
        grantedCallback: (() -> Unit)? = null,
        neverCallback: ((MutableList<String>) -> Unit)? = null
    ) {
        // msg becomes the body of the pre-prompt dialog. An empty msg skips that dialog and shows
        // the system prompt directly.
        checkPermission(
            context,
            arrayOf(Manifest.permission.RECORD_AUDIO),
            msg,
            grantedCallback,
            neverCallback
        )
    }

    /**
     * 存储权限，dialog，授权，取消
     */
    fun checkStorage(
        context: Context,
        grantedCallback: (() -> Unit)? = null,
        neverCallback: ((MutableList<String>) -> Unit)? = null
    ) {
        // The message is fixed, so callers cannot skip the explanatory dialog for this request.
        checkPermission(
            context,
            arrayOf(Manifest.permission.MANAGE_EXTERNAL_STORAGE),
            "用于保存图片到您的设备上",
            grantedCallback, neverCallback
        )
    }

    /**
     * 请求权限，被永久拒绝时回调 neverCallback
     */
    fun checkPermission(
        context: Context,
        permission: Array<String>,
        msg: String,
        grantedCallback: (() -> Unit)? = null,
        neverCallback: ((MutableList<String>) -> Unit)? = null
    ) {
        // The array is copied before the request, so the caller's array is not handed to
        // XXPermissions. neverCallback receives the full requested list, not just the denied ones,
        // and only when the denial is permanent. A cancelled dialog, or a partial grant whose
        // denial is not permanent, reports false, so neither callback runs.
        requestPermission(
            context,
            permission.copyOf(),
            msg,
            {
                grantedCallback?.invoke()
            }) { isNever ->
            if (isNever) {
                neverCallback?.invoke(permission.toMutableList())
            }
        }


    }

    /**
     * Returns true only when CAMERA and READ_EXTERNAL_STORAGE are both already granted. Otherwise
     * it starts an asynchronous system request and returns false at once, without waiting for the
     * user's answer.
     */
    fun checkCamera(context: FragmentActivity, deniedNeverAgainCallback: ((String) -> Unit)? = null): Boolean {
        //相机权限
        var cameraPermission = false
        //存储权限
        var storePermission = false

        cameraPermission = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED

        storePermission = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED

        //已经获取权限
        if (cameraPermission && storePermission) {
            return true
        } else {
            val perOfReject = StringBuilder()
            // Read once before either branch below can write the marker, so the storage branch
            // still sees the first-request state even after the camera branch sets it.
            val isFirstRequest = LocalRemark.getRemark("key_permission_01").isNullOrEmpty()
            // Launched before the rationale checks, so those checks reflect the state before the
            // user answers this prompt.
            ActivityCompat.requestPermissions(context, arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE),REQUEST_CAMERA)

            //相机权限、之前禁止了
            val cameraPermissionBefore = ActivityCompat.shouldShowRequestPermissionRationale(
                context,
                Manifest.permission.CAMERA
            )
            // A missing rationale on an ungranted permission happens both before any request and
            // after a permanent denial, and the marker tells the two apart. For example, on the
            // first call ever the camera branch only writes "1". On a later call with no rationale
            // it appends "相机".
            if (!cameraPermissionBefore && !cameraPermission) {

                //相机返回值为false
                val remarkFirst = LocalRemark.getRemark("key_permission_01")
                if (remarkFirst.isNullOrEmpty()) {
                    LocalRemark.remark("1", "key_permission_01")
                } else {
                    //不是第一次申请
                    perOfReject.append("相机")
                }
            }

            //存储权限，之前禁止了
            val storePermissionBefore = ActivityCompat.shouldShowRequestPermissionRationale(
                context,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            // Storage shares the "key_permission_01" marker, read before the camera check, so it
            // is appended only from the second request on when ungranted without a rationale.
            if (!storePermissionBefore && !storePermission) {
                if (isFirstRequest) {
                    LocalRemark.remark("1", "key_permission_01")
                } else {
                    // For example, with camera and storage both permanently denied the callback
                    // receives "相机、文件存储".
                    if (perOfReject.isNotEmpty()) {
                        perOfReject.append("、")
                    }
                    perOfReject.append("文件存储")
                }
            }

            // The callback runs only when at least one name was collected. The result is false
            // either way.
            if (perOfReject.isNotEmpty() && deniedNeverAgainCallback!=null) {
                deniedNeverAgainCallback.invoke(perOfReject.toString())
            }
            return false
        }
    }


    /**
     * 检测是否已拒绝授权
     */
    fun checkPermissionIsDenied(context: FragmentActivity, permissions: List<String>): Boolean {
        // Returns true at the first ungranted permission whose rationale flag is set, meaning it
        // was denied before without "don't ask again". Permanently denied or never-requested
        // permissions, an all-granted list and an empty list all give false.
        for (i in permissions) {
            if (ContextCompat.checkSelfPermission(context, i) != PackageManager.PERMISSION_GRANTED) {
                val showRequest = ActivityCompat.shouldShowRequestPermissionRationale(context, i)
                LogUtil.v("cjr", "1111 $showRequest")
                if (showRequest) {
                    return showRequest
                }
            }
        }
        return false
    }

    /**
     * Same flow as the Array overload, for a list and a FragmentActivity.
     */
    fun requestPermission(
        context: FragmentActivity,
        permissions: List<String>,
        msg: String,
        success: () -> Unit,
        failure: ((Boolean) -> Unit)? = null
    ) {
        XXPermissions.with(context)
            .permission(permissions)
            .interceptor(object : IPermissionInterceptor {
                // Replaces the library's own launch step. With a message, only the dialog's
                // confirm path launches the system prompt, and its cancel path reports
                // failure(false).
                override fun launchPermissionRequest(
                    activity: Activity,
                    allPermissions: MutableList<String>,
                    callback: OnPermissionCallback?
                ) {
                    if(msg.isEmpty()){
                        // The interceptor and callback are handed on so the result comes back to
                        // the OnPermissionCallback below.
                        PermissionFragment.launch(activity, ArrayList<String>(allPermissions), this, callback)
                    }else{
                        // The dialog host is derived from context rather than the activity
                        // parameter. If that yields null, showPermissionsDialog returns false and
                        // shows nothing, so neither the request nor failure runs.
                        showPermissionsDialog(context.getActivity() as FragmentActivity?,msg,allPermissions,{
                            PermissionFragment.launch(activity, ArrayList<String>(allPermissions), this, callback)
                        },{
                            failure?.invoke(false)
                        })
                    }

                }
            })
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    // A partial grant is treated as failure, so success runs only when every
                    // requested permission is granted. The failure itself is reported by onDenied.
                    if (allGranted) {
                        success.invoke()
                    }
                }

                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    super.onDenied(permissions, doNotAskAgain)
                    // doNotAskAgain is passed on as-is, which lets checkPermission tell a
                    // permanent denial from an ordinary one.
                    failure?.invoke(doNotAskAgain)
                }
            })
    }

    /**
     * Used by checkPermission. context may be any Context, but the dialog path still needs it to
     * resolve to a FragmentActivity.
     */
    fun requestPermission(
        context: Context,
        permissions: Array<String>,
        msg: String,
        success: () -> Unit,
        failure: ((Boolean) -> Unit)? = null
    ) {
        XXPermissions.with(context)
            .permission(permissions)
            .interceptor(object : IPermissionInterceptor {
                override fun launchPermissionRequest(
                    activity: Activity,
                    allPermissions: MutableList<String>,
                    callback: OnPermissionCallback?
                ) {
                    if(msg.isEmpty()){
                        PermissionFragment.launch(activity, ArrayList<String>(allPermissions), this, callback)
                    }else{
                        showPermissionsDialog(context.getActivity() as FragmentActivity?,msg,allPermissions,{
                            PermissionFragment.launch(activity, ArrayList<String>(allPermissions), this, callback)
                        },{
                            failure?.invoke(false)
                        })
                    }

                }
            })
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    if (allGranted) {
                        success.invoke()
                    }
                }

                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    super.onDenied(permissions, doNotAskAgain)
                    failure?.invoke(doNotAskAgain)
                }
            })
    }

    private fun isGranted(context: Context, permission: String): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            permission
        ) == PackageManager.PERMISSION_GRANTED
    }

    //取消按钮 去设置
    fun showPermissionsDialog(
        activity: FragmentActivity?,
        msg: String,
        allPermissions: MutableList<String>,
        success: () -> Unit,
        failure: () -> Unit
    ): Boolean {
        // Without an activity no dialog can be shown. The false result tells the caller that
        // neither callback will run.
        if (activity == null) {
            return false
        }
        var permissionName = StringBuilder()
        // Only ungranted permissions among the five recognised ones add a label, and any other
        // permission adds nothing. For example, [CAMERA granted, RECORD_AUDIO not] gives "【麦克风】".
        // If nothing matches, the title has an empty name.
        for (permission in allPermissions) {
            when (permission) {
                Manifest.permission.CAMERA -> {
                    if (!isGranted(activity, permission)) {
                        permissionName.append("【相机】")
                    }
                }

                Manifest.permission.RECORD_AUDIO -> {
                    if (!isGranted(activity, permission)) {
                        permissionName.append("【麦克风】")
                    }
                }

                Manifest.permission.MANAGE_EXTERNAL_STORAGE->{
                    // The storage label depends on WRITE_EXTERNAL_STORAGE, not on the permission
                    // being matched.
                    if (!isGranted(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        permissionName.append("【存储】")
                    }
                }

                Manifest.permission.REQUEST_INSTALL_PACKAGES -> {
                    if (!isGranted(activity, permission)) {
                        permissionName.append("【安装应用未知来源】")
                    }
                }

                Manifest.permission.BLUETOOTH_CONNECT -> {
                    if (!isGranted(activity, permission)) {
                        permissionName.append("【蓝牙】")
                    }
                }

            }
        }

        // The title embeds the app_name string and the label built above, with msg as the body.
        // The two callbacks follow the same order as the "取消" and "去设置" labels.
        val dialog = CommonTipsDialog.newInstance()
        dialog.setData(
            "是否允许“${activity.resources?.getString(R.string.app_name)}”访问您设备上的${permissionName}权限？",
            msg, 0, "取消", 0, "去设置", 0, {
                failure.invoke()
            }, {
                success.invoke()
            }
        ).show(activity.supportFragmentManager)
        // true only means the dialog was shown. The user's choice arrives later through the
        // callbacks.
        return true
    }


    /**
     * Each recognised permission adds its name plus "、", and any other permission adds only "、".
     * The last character is then dropped. For example, [CAMERA, RECORD_AUDIO] builds "相机、录音、" and
     * becomes "相机、录音". An empty list leaves the name blank.
     */
    fun startSystemPermission(context: FragmentActivity, permissions: List<String>) {
        var permissionName = StringBuilder()
        for (permission in permissions) {
            when (permission) {
                Manifest.permission.CAMERA -> {
                    permissionName.append("相机、")
                }

                Manifest.permission.MANAGE_EXTERNAL_STORAGE -> {
                    permissionName.append("文件存储、")
                }

                Manifest.permission.RECORD_AUDIO -> {
                    permissionName.append("录音、")
                }

                else -> {
                    permissionName.append("、")
                }
            }
        }
        if (permissionName.isNotEmpty()) {
            permissionName.delete(permissionName.length - 1, permissionName.length)
        }

        val tipsDialog = TipsDialog.newInstance()
        tipsDialog.title = "您未打开【" + permissionName + "】权限，请到设置中打开权限"
        tipsDialog.btnConfirmText = "去设置"
        tipsDialog.isViewShowCancelBtn = true
        tipsDialog.btnCancelText = "取消"

        tipsDialog.onClickListener = (object : TipsDialog.OnClickListener {
            // Cancel only closes the dialog, and no caller is told of it.
            override fun onCancelClick() {

            }

            override fun onConfirmClick() {
                // Opens the settings screen for the given permissions. The method reports nothing
                // back, so callers must check again on return.
                XXPermissions.startPermissionActivity(context, permissions)
            }
        })
        tipsDialog.show(context.supportFragmentManager)
    }
}
