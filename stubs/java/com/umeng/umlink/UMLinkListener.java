// Stand-in for Umeng U-Link (com.umeng.umlink): callbacks of link and install attribution.
package com.umeng.umlink;

import android.net.Uri;

import java.util.HashMap;

/** Receives a link's path and parameters, install parameters, or an error message. */
public interface UMLinkListener {
    void onLink(String path, HashMap<String, String> queryParams);

    void onInstall(HashMap<String, String> installParams, Uri uri);

    void onError(String error);
}
