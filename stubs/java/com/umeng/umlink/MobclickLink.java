// Stand-in for Umeng U-Link (com.umeng.umlink): no attribution service here. A link the app was
// opened with is reported as it is; install attribution finds no parameters.
package com.umeng.umlink;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

/** Deep-link attribution entry points. */
public class MobclickLink {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Reports the install parameters. With no attribution service there are none: onInstall gets
     * an empty map and no link, on the main thread.
     */
    public static void getInstallParams(Context context, boolean clipboardEnable, final UMLinkListener listener) {
        if (listener == null) return;
        MAIN.post(() -> listener.onInstall(new HashMap<>(), null));
    }

    /**
     * Reports a link the app was opened with: its path and query parameters go to onLink on the
     * main thread. A null link reports nothing.
     */
    public static void handleUMLinkURI(Context context, final Uri uri, final UMLinkListener listener) {
        if (uri == null || listener == null) return;
        final HashMap<String, String> params = new HashMap<>();
        if (uri.isHierarchical()) {
            for (String name : uri.getQueryParameterNames()) {
                String value = uri.getQueryParameter(name);
                params.put(name, value == null ? "" : value);
            }
        }
        final String path = uri.getPath();
        MAIN.post(() -> listener.onLink(path, params));
    }
}
