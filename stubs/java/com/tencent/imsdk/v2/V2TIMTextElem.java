// Stand-in for Tencent IM (com.tencent.imsdk.v2): a text element.
package com.tencent.imsdk.v2;

public class V2TIMTextElem {
    String text;

    public String getText() {
        return text;
    }
}
