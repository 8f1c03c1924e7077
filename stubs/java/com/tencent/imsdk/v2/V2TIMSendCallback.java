// Stand-in for Tencent IM (com.tencent.imsdk.v2): a send's outcome; progress is reported for uploads.
package com.tencent.imsdk.v2;

public interface V2TIMSendCallback<T> extends V2TIMValueCallback<T> {
    void onProgress(int progress);
}
