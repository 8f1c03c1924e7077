// Stand-in for Getui push (com.igexin.sdk): no push service runs here; every call succeeds and
// nothing is ever delivered.
package com.igexin.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.core.app.NotificationManagerCompat;

import java.util.UUID;

/**
 * Entry point of the push SDK. {@link #initialize} registers this install: it gets a client id,
 * kept in the app's preferences, which {@link #getClientid} reports (null before initialize, as
 * with an unregistered SDK). Privacy switches, tags and aliases are accepted and kept nowhere.
 */
public class PushManager {

    private static final PushManager INSTANCE = new PushManager();
    private static final String PREFS = "getui_standin";
    private static final String KEY_CID = "client_id";

    private volatile String clientId;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /** Registers this install and makes its client id available. */
    public void initialize(Context context) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String cid = prefs.getString(KEY_CID, null);
        if (cid == null) {
            cid = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_CID, cid).apply();
        }
        clientId = cid;
    }

    /** The client id of this install, or null before {@link #initialize}. */
    public String getClientid(Context context) {
        return clientId;
    }

    public void setImeiEnable(Context context, boolean enable) {
    }

    public void setImsiEnable(Context context, boolean enable) {
    }

    public void setMacEnable(Context context, boolean enable) {
    }

    public void setIccIdEnable(Context context, boolean enable) {
    }

    public void setSerialNumberEnable(Context context, boolean enable) {
    }

    public void setCellInfoEnable(Context context, boolean enable) {
    }

    public void setIpEnable(Context context, boolean enable) {
    }

    public void setAdvertisingIdEnable(Context context, boolean enable) {
    }

    /** Accepts the tags; 0 is the SDK's success code. */
    public int setTag(Context context, Tag[] tags, String sn) {
        return 0;
    }

    /** Accepts the alias binding. */
    public boolean bindAlias(Context context, String alias, String sn) {
        return true;
    }

    /** Whether the user lets this app post notifications (the system setting). */
    public boolean areNotificationsEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /** Accepts the alias unbinding. */
    public boolean unBindAlias(Context context, String alias, boolean isSeft) {
        return true;
    }
}
