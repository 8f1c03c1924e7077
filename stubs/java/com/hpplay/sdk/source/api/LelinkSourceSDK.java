// Stand-in for Lebo cast (com.hpplay.sdk.source): there is no receiver on this network. Binding
// succeeds, a search finds no device, and pushing media reports the SDK's push failure.
package com.hpplay.sdk.source.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hpplay.sdk.source.bean.CastBean;
import com.hpplay.sdk.source.browse.api.IBrowseListener;

import java.util.ArrayList;

/** Cast SDK entry point. Callbacks are posted to the main thread. */
public class LelinkSourceSDK {

    /** The SDK's error code for media that could not be pushed to the receiver. */
    public static final int PUSH_ERROR = 210000;

    private static final LelinkSourceSDK INSTANCE = new LelinkSourceSDK();
    private final Handler main = new Handler(Looper.getMainLooper());
    private IBrowseListener browseListener;
    private INewPlayerListener playerListener;
    private boolean bound;

    public static LelinkSourceSDK getInstance() {
        return INSTANCE;
    }

    /** Binds the SDK; always succeeds. */
    public void bindSdk(Context context, String appId, String appSecret, IBindSdkListener listener) {
        bound = true;
        if (listener != null) main.post(() -> listener.onBindCallback(true));
    }

    public void unBindSdk() {
        bound = false;
        browseListener = null;
        playerListener = null;
    }

    /** SDK options (e.g. the auth listener); nothing here needs them. */
    public void setOption(int option, Object... values) {
    }

    public void setPermissionMode(int mode, String uid) {
    }

    public void setBrowseResultListener(IBrowseListener listener) {
        browseListener = listener;
    }

    /** Searches the network for receivers: the search completes and finds none. */
    public void startBrowse() {
        final IBrowseListener listener = browseListener;
        if (!bound || listener == null) return;
        main.post(() -> listener.onBrowse(IBrowseListener.BROWSE_SUCCESS, new ArrayList<>()));
    }

    public void stopBrowse() {
    }

    public void setNewPlayListener(INewPlayerListener listener) {
        playerListener = listener;
    }

    /** Pushes media to a receiver; none is reachable, so the push fails. */
    public void startPlayMedia(LelinkPlayerInfo info) {
        final INewPlayerListener listener = playerListener;
        if (listener == null) return;
        main.post(() -> listener.onError(new CastBean(), PUSH_ERROR, 0));
    }

    /** No cast session is ever running, so the session controls have nothing to act on. */
    public void resume() {
    }

    public void pause() {
    }

    public void seekTo(int position) {
    }

    public void stopPlay() {
    }
}
