// Stand-in for Tencent IM (com.tencent.imsdk.v2): every new message (group and one-to-one).
package com.tencent.imsdk.v2;

public abstract class V2TIMAdvancedMsgListener {
    public void onRecvNewMessage(V2TIMMessage msg) {
    }
}
