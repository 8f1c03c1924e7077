// Stand-in for Tencent IM (com.tencent.imsdk.v2): a user's id, name and avatar.
package com.tencent.imsdk.v2;

import org.json.JSONObject;

public class V2TIMUserInfo {
    String userID;
    String nickName;
    String faceUrl;

    static V2TIMUserInfo of(JSONObject o, String id, String name, String face) {
        V2TIMUserInfo u = new V2TIMUserInfo();
        u.userID = o.optString(id);
        u.nickName = o.optString(name);
        u.faceUrl = o.optString(face);
        return u;
    }

    public String getUserID() {
        return userID;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }
}
