/*
 * Shows one switch icon per device permission (camera, all-files storage, microphone, calendar,
 * floating window) and lets the user turn each one on or off from this screen. Every icon is
 * repainted from the live grant state in onResume, so the icons always come from the system and
 * never from saved values. Tapping a granted permission opens the system settings page for it,
 * because a granted runtime permission can only be withdrawn there; coming back resumes the
 * activity and onResume repaints it. Tapping an ungranted permission asks for it in place, and a
 * callback checks the state again and repaints that one icon.
 */
package com.jz.jzkjapp.ui.main.mine.setting.privacy

import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.utils.PermissionUtils
import com.lzf.easyfloat.interfaces.OnPermissionResult
import kotlinx.android.synthetic.main.activity_permissions_withdraw.*

/**
 * 权限管理
 */
class PermissionWithdrawActivity : BaseActivity<BasePresenter>() {
    // Lazy app-level helper, only used on the paths where a permission is not yet granted.
    private val permissionUtils by lazy { PermissionUtils() }

    override fun loadPresenter(): BasePresenter {
        // The screen has no presenter logic, so an empty anonymous BasePresenter is enough for the
        // base class.
        return object : BasePresenter() {}
    }

    override fun initViewAndData() {
        setNavBarTitle("权限设置")
        iv_permissions_camera.setOnClickListener {
            // When camera is already granted, the tap means "turn off", so the user is sent to the
            // system page for Permission.CAMERA.
            if (XXPermissions.isGranted(this@PermissionWithdrawActivity, Permission.CAMERA)) {
                XXPermissions.startPermissionActivity(
                    this@PermissionWithdrawActivity,
                    Permission.CAMERA
                )
            } else {
                // The empty string is passed as the message argument, and the trailing empty
                // lambda leaves the second callback with nothing to do.
                permissionUtils.requestPermission(
                    this@PermissionWithdrawActivity,
                    arrayOf(Permission.CAMERA),
                    "", {
                        // Reads the grant state again instead of assuming the request worked, so
                        // the icon still shows off if the user refused.
                        permissionsCameraEnabel(XXPermissions.isGranted(this, Permission.CAMERA))
                    }, {})
            }
        }
        iv_permissions_file.setOnClickListener {
            // Storage is tracked through MANAGE_EXTERNAL_STORAGE (all-files access), not the older
            // read/write storage permissions, and this same constant is used for the check, the
            // settings page and the repaint.
            if (XXPermissions.isGranted(
                    this@PermissionWithdrawActivity,
                    Permission.MANAGE_EXTERNAL_STORAGE
                )
            ) {
                XXPermissions.startPermissionActivity(
                    this@PermissionWithdrawActivity,
                    Permission.MANAGE_EXTERNAL_STORAGE
                )
            } else {
                permissionUtils
                    .requestPermission(this@PermissionWithdrawActivity, arrayOf(
                        Permission.MANAGE_EXTERNAL_STORAGE
                    ), "", {
                        permissionsFileEnabel(
                            XXPermissions.isGranted(
                                this@PermissionWithdrawActivity,
                                Permission.MANAGE_EXTERNAL_STORAGE
                            )
                        )
                    }, {})
            }
        }
        iv_permissions_push.setOnClickListener {

        }
        iv_permissions_microphone.setOnClickListener {
            // Same grant-then-settings / request-then-recheck pattern as camera, for RECORD_AUDIO.
            if (XXPermissions.isGranted(
                    this@PermissionWithdrawActivity,
                    Permission.RECORD_AUDIO
                )
            ) {
                XXPermissions.startPermissionActivity(
                    this@PermissionWithdrawActivity,
                    Permission.RECORD_AUDIO
                )
            } else {
                permissionUtils.requestPermission(this@PermissionWithdrawActivity, arrayOf(Permission.RECORD_AUDIO), "", {
                    permissionsMicrophoneEnabel(
                        XXPermissions.isGranted(
                            this@PermissionWithdrawActivity,
                            Permission.RECORD_AUDIO
                        )
                    )
                }, {})
            }
        }
        iv_permissions_calendar.setOnClickListener {
            // Only WRITE_CALENDAR is checked and requested, so the calendar switch shows the write
            // permission alone.
            if (XXPermissions.isGranted(
                    this@PermissionWithdrawActivity,
                    Permission.WRITE_CALENDAR
                )
            ) {
                XXPermissions.startPermissionActivity(
                    this@PermissionWithdrawActivity,
                    Permission.WRITE_CALENDAR
                )
            } else {
                permissionUtils
                    .requestPermission(this@PermissionWithdrawActivity, arrayOf(
                        Permission.WRITE_CALENDAR
                    ), "", {
                        permissionsCalendarEnabel(
                            XXPermissions.isGranted(
                                this@PermissionWithdrawActivity,
                                Permission.WRITE_CALENDAR
                            )
                        )
                    }, {})
            }
        }
        iv_permissions_float.setOnClickListener {
            // The floating-window permission goes through the easyfloat library, not
            // XXPermissions, and its result comes back as isOpen. That value is painted straight
            // onto the icon without checking again.
            com.lzf.easyfloat.permission.PermissionUtils.requestPermission(this,object :OnPermissionResult{
                override fun permissionResult(isOpen: Boolean) {
                    permissionsFloatEnabel(isOpen)
                }
            })
        }

    }

    // Repaints every switch except push whenever the screen becomes visible. This picks up changes
    // the user made on the system settings pages opened above.
    override fun onResume() {
        super.onResume()
        //相机权限
        permissionsCameraEnabel(
            XXPermissions.isGranted(
                this@PermissionWithdrawActivity,
                Permission.CAMERA
            )
        )
        //麦克风权限
        permissionsMicrophoneEnabel(
            XXPermissions.isGranted(
                this@PermissionWithdrawActivity,
                Permission.RECORD_AUDIO
            )
        )
        //存储权限
        permissionsFileEnabel(
            XXPermissions.isGranted(
                this@PermissionWithdrawActivity,
                Permission.MANAGE_EXTERNAL_STORAGE
            )
        )
        //日历权限
        permissionsCalendarEnabel(
            XXPermissions.isGranted(
                this@PermissionWithdrawActivity,
                Permission.WRITE_CALENDAR
            )
        )
        //悬浮窗权限
        permissionsFloatEnabel(
            com.lzf.easyfloat.permission.PermissionUtils.checkPermission(this@PermissionWithdrawActivity)
        )
    }

    // Each *Enabel method turns a Boolean into the open or closed switch drawable for one row.
    // They store no state, so calling one twice with the same value does nothing more.
    fun permissionsFloatEnabel(enable: Boolean) {
        if (enable) {
            iv_permissions_float.setImageResource(R.mipmap.icon_switch_open)
        } else {
            iv_permissions_float.setImageResource(R.mipmap.icon_switch_close)
        }
    }

    fun permissionsCalendarEnabel(enable: Boolean) {
        if (enable) {
            iv_permissions_calendar.setImageResource(R.mipmap.icon_switch_open)
        } else {
            iv_permissions_calendar.setImageResource(R.mipmap.icon_switch_close)
        }
    }

    fun permissionsPushEnabel(enable: Boolean) {
        if (enable) {
            iv_permissions_push.setImageResource(R.mipmap.icon_switch_open)
        } else {
            iv_permissions_push.setImageResource(R.mipmap.icon_switch_close)
        }
    }

    fun permissionsMicrophoneEnabel(enable: Boolean) {
        if (enable) {
            iv_permissions_microphone.setImageResource(R.mipmap.icon_switch_open)
        } else {
            iv_permissions_microphone.setImageResource(R.mipmap.icon_switch_close)
        }
    }

    fun permissionsFileEnabel(enable: Boolean) {
        if (enable) {
            iv_permissions_file.setImageResource(R.mipmap.icon_switch_open)
        } else {
            iv_permissions_file.setImageResource(R.mipmap.icon_switch_close)
        }
    }

    fun permissionsCameraEnabel(enable: Boolean) {
        if (enable) {
            iv_permissions_camera.setImageResource(R.mipmap.icon_switch_open)
        } else {
            iv_permissions_camera.setImageResource(R.mipmap.icon_switch_close)
        }
    }

    // Supplies the layout whose view ids the synthetic imports above refer to.
    override fun getLayout(): Int =
        R.layout.activity_permissions_withdraw
}
