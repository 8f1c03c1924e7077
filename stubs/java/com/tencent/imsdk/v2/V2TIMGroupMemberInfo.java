// Stand-in for Tencent IM (com.tencent.imsdk.v2): a group member's id, name and avatar.
package com.tencent.imsdk.v2;

public class V2TIMGroupMemberInfo extends V2TIMUserInfo {
}
