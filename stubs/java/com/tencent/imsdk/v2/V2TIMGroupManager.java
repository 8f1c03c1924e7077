// Stand-in for Tencent IM (com.tencent.imsdk.v2): group profiles, with member counts from the IM service.
package com.tencent.imsdk.v2;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class V2TIMGroupManager {

    /** Each group's id and its number of joined members. */
    public void getGroupsInfo(List<String> groupIDList, V2TIMValueCallback<List<V2TIMGroupInfoResult>> callback) {
        V2TIMManager im = V2TIMManager.getInstance();
        im.call("groupsInfo", callback, data -> {
            JSONArray a = (JSONArray) data;
            List<V2TIMGroupInfoResult> out = new ArrayList<>();
            for (int i = 0; i < a.length(); i++) {
                JSONObject o = a.getJSONObject(i);
                V2TIMGroupInfoResult r = new V2TIMGroupInfoResult();
                r.groupInfo.groupID = o.optString("group_id");
                r.groupInfo.memberCount = o.optInt("member_count");
                out.add(r);
            }
            im.post(() -> callback.onSuccess(out));
        }, "group_ids", String.join(",", groupIDList));
    }
}
