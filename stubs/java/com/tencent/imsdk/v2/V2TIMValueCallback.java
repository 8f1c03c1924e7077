// Stand-in for Tencent IM (com.tencent.imsdk.v2): a call's outcome with a value.
package com.tencent.imsdk.v2;

public interface V2TIMValueCallback<T> {
    void onSuccess(T t);

    void onError(int code, String desc);
}
