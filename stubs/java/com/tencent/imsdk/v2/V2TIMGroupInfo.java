// Stand-in for Tencent IM (com.tencent.imsdk.v2): a group's id and member count.
package com.tencent.imsdk.v2;

public class V2TIMGroupInfo {
    String groupID;
    int memberCount;

    public String getGroupID() {
        return groupID;
    }

    public int getMemberCount() {
        return memberCount;
    }
}
