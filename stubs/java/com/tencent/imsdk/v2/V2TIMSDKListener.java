// Stand-in for Tencent IM (com.tencent.imsdk.v2): the connection and own-profile events.
package com.tencent.imsdk.v2;

public abstract class V2TIMSDKListener {
    public void onConnecting() {
    }

    public void onConnectSuccess() {
    }

    public void onConnectFailed(int code, String error) {
    }

    /** Another login of the same user took over (the stand-in's backend never does this). */
    public void onKickedOffline() {
    }

    public void onSelfInfoUpdated(V2TIMUserFullInfo info) {
    }
}
