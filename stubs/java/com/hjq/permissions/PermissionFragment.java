// Stand-in for XXPermissions (com.hjq.permissions): runs one permission request for an activity.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Asks for the permissions through the activity's result registry: first the all-files access
 * settings page if MANAGE_EXTERNAL_STORAGE is wanted (Android 11+), then the system dialog for the
 * remaining runtime permissions. The outcome is read back from the system and reported to the
 * callback (granted list, then denied list).
 */
public final class PermissionFragment {

    private static final AtomicInteger REQUEST_COUNT = new AtomicInteger();

    private PermissionFragment() {
    }

    /** Requests {@code permissions} for {@code activity} and reports to {@code callback}. */
    public static void launch(Activity activity, ArrayList<String> permissions,
                              IPermissionInterceptor interceptor, OnPermissionCallback callback) {
        // Without a result registry, this stub calls the callback at once with the state from
        // before the user answers; the library's PermissionFragment is a fragment that waits for
        // the system's result.
        if (!(activity instanceof ComponentActivity)) {
            // No result registry: ask, and report what holds now.
            ActivityCompat.requestPermissions(activity, runtimeNames(activity, permissions), 0);
            report(activity, permissions, callback);
            return;
        }
        ComponentActivity host = (ComponentActivity) activity;
        if (permissions.contains(Permission.MANAGE_EXTERNAL_STORAGE)
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                && !XXPermissions.isGranted(activity, Permission.MANAGE_EXTERNAL_STORAGE)) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                    Uri.parse("package:" + activity.getPackageName()));
            ActivityResultLauncher<Intent>[] holder = new ActivityResultLauncher[1];
            // The library adds a fragment to the activity to make the request; this stub instead
            // registers a one-off launcher on the activity's result registry under a new key and
            // unregisters it when the result arrives.
            holder[0] = host.getActivityResultRegistry().register(nextKey(),
                    new ActivityResultContracts.StartActivityForResult(), result -> {
                        holder[0].unregister();
                        requestRuntime(host, permissions, callback);
                    });
            holder[0].launch(intent);
        } else {
            requestRuntime(host, permissions, callback);
        }
    }

    private static void requestRuntime(ComponentActivity host, List<String> permissions, OnPermissionCallback callback) {
        List<String> missing = new ArrayList<>();
        for (String name : runtimeNames(host, permissions)) {
            if (!XXPermissions.isGranted(host, name)) missing.add(name);
        }
        if (missing.isEmpty()) {
            report(host, permissions, callback);
            return;
        }
        ActivityResultLauncher<String[]>[] holder = new ActivityResultLauncher[1];
        holder[0] = host.getActivityResultRegistry().register(nextKey(),
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    holder[0].unregister();
                    report(host, permissions, callback);
                });
        holder[0].launch(missing.toArray(new String[0]));
    }

    /** The runtime permissions behind {@code permissions} (all-files access is not one on 11+). */
    private static String[] runtimeNames(Activity activity, List<String> permissions) {
        List<String> names = new ArrayList<>();
        for (String name : permissions) {
            if (Permission.MANAGE_EXTERNAL_STORAGE.equals(name)) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    names.add("android.permission.READ_EXTERNAL_STORAGE");
                    names.add("android.permission.WRITE_EXTERNAL_STORAGE");
                }
            } else {
                names.add(name);
            }
        }
        return names.toArray(new String[0]);
    }

    private static void report(Activity activity, List<String> permissions, OnPermissionCallback callback) {
        if (callback == null) return;
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String name : permissions) {
            (XXPermissions.isGranted(activity, name) ? granted : denied).add(name);
        }
        if (!granted.isEmpty()) callback.onGranted(granted, denied.isEmpty());
        if (!denied.isEmpty()) {
            boolean never = false;
            for (String name : denied) {
                if (Permission.MANAGE_EXTERNAL_STORAGE.equals(name)
                        || !ActivityCompat.shouldShowRequestPermissionRationale(activity, name)) {
                    never = true;
                }
            }
            callback.onDenied(denied, never);
        }
    }

    private static String nextKey() {
        return "xxpermissions_" + REQUEST_COUNT.incrementAndGet();
    }
}
