// Stand-in for Tencent IM (com.tencent.imsdk.v2): a custom element: the sender's bytes.
package com.tencent.imsdk.v2;

public class V2TIMCustomElem {
    byte[] data;

    public byte[] getData() {
        return data;
    }
}
