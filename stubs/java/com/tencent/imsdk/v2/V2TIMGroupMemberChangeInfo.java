// Stand-in for Tencent IM (com.tencent.imsdk.v2): a member profile change (never reported here).
package com.tencent.imsdk.v2;

public class V2TIMGroupMemberChangeInfo {
}
