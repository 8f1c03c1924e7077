// Stand-in for XXPermissions (com.hjq.permissions): permission names the app requests.
package com.hjq.permissions;

/** Android permission names; MANAGE_EXTERNAL_STORAGE is the all-files access special permission. */
public final class Permission {
    public static final String CAMERA = "android.permission.CAMERA";
    public static final String RECORD_AUDIO = "android.permission.RECORD_AUDIO";
    public static final String WRITE_CALENDAR = "android.permission.WRITE_CALENDAR";
    public static final String MANAGE_EXTERNAL_STORAGE = "android.permission.MANAGE_EXTERNAL_STORAGE";

    private Permission() {
    }
}
