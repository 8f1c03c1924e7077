// Stand-in for Lebo cast (com.hpplay.sdk.source): result of binding the SDK.
package com.hpplay.sdk.source.api;

/** Told once the SDK is bound. */
public interface IBindSdkListener {
    void onBindCallback(boolean success);
}
