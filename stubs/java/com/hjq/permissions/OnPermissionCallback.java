// Stand-in for XXPermissions (com.hjq.permissions): result of a permission request.
package com.hjq.permissions;

import java.util.List;

/**
 * onGranted gets the granted permissions ({@code all}: every requested one is granted); onDenied
 * gets the denied ones ({@code never}: at least one can no longer be asked for, so only the
 * settings page can grant it). Both are called when the result is mixed.
 */
public interface OnPermissionCallback {
    void onGranted(List<String> permissions, boolean all);

    default void onDenied(List<String> permissions, boolean never) {
    }
}
