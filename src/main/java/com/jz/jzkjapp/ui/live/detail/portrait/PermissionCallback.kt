package com.jz.jzkjapp.ui.live.detail.portrait

import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

/**
 * Camera and microphone for a co-host call: with both granted the call starts; a partial grant
 * or a permanent refusal opens the app's permission settings.
 */
class PermissionCallback(private val activity: LivePortraitActivity) : OnPermissionCallback {

    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
        if (all) {
            activity.call()
        } else {
            XXPermissions.startPermissionActivity(activity, permissions)
        }
    }

    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
        if (never) {
            XXPermissions.startPermissionActivity(activity, permissions)
        }
    }
}
