// Stand-in for Lebo cast (com.hpplay.sdk.source): SDK authentication result.
package com.hpplay.sdk.source.browse.api;

/** Told whether the SDK's app key was accepted. */
public interface AuthListener {
    void onAuthSuccess(String token, String uid);

    void onAuthFailed(int code);
}
