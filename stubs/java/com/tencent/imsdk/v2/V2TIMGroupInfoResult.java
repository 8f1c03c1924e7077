// Stand-in for Tencent IM (com.tencent.imsdk.v2): one group of a getGroupsInfo answer.
package com.tencent.imsdk.v2;

public class V2TIMGroupInfoResult {
    final V2TIMGroupInfo groupInfo = new V2TIMGroupInfo();

    public V2TIMGroupInfo getGroupInfo() {
        return groupInfo;
    }
}
