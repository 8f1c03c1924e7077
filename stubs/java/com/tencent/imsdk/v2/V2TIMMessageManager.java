// Stand-in for Tencent IM (com.tencent.imsdk.v2): creating, sending and loading messages through the IM service.
package com.tencent.imsdk.v2;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Messages are sent to the backend stand-in's IM service ({@code im/send}), which keeps them and hands them to the
 * group's other members or the peer; the sender gets its own message back through the send callback only.
 */
public class V2TIMMessageManager {

    final List<V2TIMAdvancedMsgListener> listeners = new CopyOnWriteArrayList<>();

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.remove(listener);
    }

    public V2TIMMessage createTextMessage(String text) {
        V2TIMMessage m = new V2TIMMessage();
        m.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_TEXT;
        m.textElem.text = text;
        return m;
    }

    public V2TIMMessage createTextAtMessage(String text, List<String> atUserList) {
        V2TIMMessage m = createTextMessage(text);
        m.groupAtUserList.addAll(atUserList);
        return m;
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        V2TIMMessage m = new V2TIMMessage();
        m.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM;
        m.customElem.data = data;
        return m;
    }

    /** A picture message; the file is uploaded to the backend stand-in when it is sent. */
    public V2TIMMessage createImageMessage(String imagePath) {
        V2TIMMessage m = new V2TIMMessage();
        m.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE;
        m.imagePath = imagePath;
        return m;
    }

    /**
     * Sends to the group (groupID) or, without one, to the user receiver. The offline push settings
     * (offlinePushInfo) and onlineUserOnly do not apply here; an empty text fails with 6017. Answers the message id
     * at once ("" until sent).
     */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority,
                              boolean onlineUserOnly, Object offlinePushInfo, V2TIMSendCallback<V2TIMMessage> callback) {
        V2TIMManager im = V2TIMManager.getInstance();
        im.call("send", callback, data -> {
            // An empty text is refused as the SDK refuses it (invalid parameters).
            if (message.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT && (message.textElem.text == null || message.textElem.text.isEmpty())) {
                throw new V2TIMManager.IMError(6017, "text is empty");
            }
            String imageUrl = "";
            if (message.imagePath != null) {
                imageUrl = im.upload(new File(message.imagePath));
                im.post(() -> callback.onProgress(100));
            }
            String atUsers = String.join(",", message.groupAtUserList);
            JSONObject sent = (JSONObject) im.request("send", groupID != null ? "group_id" : "receiver",
                    groupID != null ? groupID : receiver, "elem_type", String.valueOf(message.elemType),
                    "text", message.textElem.text, "data", message.customElem.data == null ? null
                            : new String(message.customElem.data, StandardCharsets.UTF_8),
                    "image_url", imageUrl, "at_users", atUsers);
            message.fill(sent, im.getLoginUser());
            im.post(() -> callback.onSuccess(message));
            if (groupID == null) V2TIMManager.getConversationManager().changed(im, receiver);
        }, (String[]) null);
        return message.msgID;
    }

    /** Messages of the conversation with option's user (or group) older than its lastMsg, newest first. */
    public void getHistoryMessageList(V2TIMMessageListGetOption option, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        V2TIMManager im = V2TIMManager.getInstance();
        String before = option.getLastMsg() == null ? null : String.valueOf(option.getLastMsg().seq);
        im.call("history", callback, data -> {
            JSONArray a = (JSONArray) data;
            List<V2TIMMessage> out = new ArrayList<>();
            for (int i = 0; i < a.length(); i++) out.add(new V2TIMMessage().fill(a.getJSONObject(i), im.getLoginUser()));
            im.post(() -> callback.onSuccess(out));
        }, "peer", option.getUserID(), "group_id", option.getGroupID(), "count", String.valueOf(option.getCount()),
                "before", before);
    }

    /** Marks the messages from userID read; the conversation's unread count drops to 0. */
    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        V2TIMManager im = V2TIMManager.getInstance();
        im.call("markC2CRead", callback, data -> {
            im.post(callback::onSuccess);
            V2TIMManager.getConversationManager().changed(im, userID);
        }, "peer", userID);
    }
}
