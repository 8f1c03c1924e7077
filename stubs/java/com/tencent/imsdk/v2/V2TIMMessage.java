// Stand-in for Tencent IM (com.tencent.imsdk.v2): a message as the backend stand-in's IM service keeps it.
package com.tencent.imsdk.v2;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * One message: its id ("sequence-time-random", the form the app splits), sender, group or peer, time and its
 * one element (text, custom data or image).
 */
public class V2TIMMessage {
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;
    public static final int V2TIM_ELEM_TYPE_IMAGE = 3;
    public static final int V2TIM_PRIORITY_HIGH = 1;
    public static final int V2TIM_PRIORITY_NORMAL = 2;

    String msgID = "";
    String sender;
    String nickName;
    String faceUrl;
    String groupID;
    String userID;
    long timestamp;
    long seq;
    int elemType;
    final V2TIMTextElem textElem = new V2TIMTextElem();
    final V2TIMCustomElem customElem = new V2TIMCustomElem();
    final V2TIMImageElem imageElem = new V2TIMImageElem();
    final List<String> groupAtUserList = new ArrayList<>();
    /** The local picture of an image message not sent yet. */
    String imagePath;

    /** Takes what the IM service answered for the message; self is the signed-in user. */
    V2TIMMessage fill(JSONObject o, String self) {
        msgID = o.optString("msg_id");
        seq = o.optLong("id");
        sender = o.optString("sender");
        nickName = o.optString("nickname");
        faceUrl = o.optString("face_url");
        timestamp = o.optLong("timestamp");
        String group = o.optString("group_id");
        groupID = group.isEmpty() ? null : group;
        userID = groupID != null ? null : sender.equals(self) ? o.optString("receiver") : sender;
        elemType = o.optInt("elem_type");
        textElem.text = o.optString("text");
        customElem.data = o.optString("data").getBytes(StandardCharsets.UTF_8);
        imageElem.imageList.clear();
        if (elemType == V2TIM_ELEM_TYPE_IMAGE) {
            V2TIMImageElem.V2TIMImage image = new V2TIMImageElem.V2TIMImage();
            image.url = o.optString("image_url");
            imageElem.imageList.add(image);
        }
        groupAtUserList.clear();
        JSONArray at = o.optJSONArray("at_users");
        for (int i = 0; at != null && i < at.length(); i++) groupAtUserList.add(at.optString(i));
        return this;
    }

    public String getMsgID() {
        return msgID;
    }

    public String getSender() {
        return sender;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getUserID() {
        return userID;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getElemType() {
        return elemType;
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }

    public V2TIMImageElem getImageElem() {
        return imageElem;
    }

    public List<String> getGroupAtUserList() {
        return groupAtUserList;
    }
}
