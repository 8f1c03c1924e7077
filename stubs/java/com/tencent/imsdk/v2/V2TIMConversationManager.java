// Stand-in for Tencent IM (com.tencent.imsdk.v2): the signed-in user's one-to-one conversations.
package com.tencent.imsdk.v2;

import org.json.JSONArray;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** Conversations are computed by the IM service from the private messages; the listener hears of each new one. */
public class V2TIMConversationManager {

    V2TIMConversationListener listener;
    /** Peers the app has been told of (a later message is a change, the first a new conversation). */
    private final Set<String> known = Collections.synchronizedSet(new HashSet<>());

    public void setConversationListener(V2TIMConversationListener listener) {
        this.listener = listener;
    }

    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        V2TIMManager im = V2TIMManager.getInstance();
        im.call("conversations", callback, data -> {
            V2TIMConversationResult r = list((JSONArray) data, im.getLoginUser());
            im.post(() -> callback.onSuccess(r));
        });
    }

    private V2TIMConversationResult list(JSONArray a, String self) throws org.json.JSONException {
        V2TIMConversationResult r = new V2TIMConversationResult();
        for (int i = 0; i < a.length(); i++) {
            V2TIMConversation c = new V2TIMConversation();
            c.userID = a.getJSONObject(i).optString("user_id");
            c.showName = a.getJSONObject(i).optString("show_name");
            c.faceUrl = a.getJSONObject(i).optString("face_url");
            c.unreadCount = a.getJSONObject(i).optInt("unread");
            c.lastMessage = new V2TIMMessage().fill(a.getJSONObject(i).getJSONObject("last_message"), self);
            r.conversationList.add(c);
            known.add(c.userID);
        }
        return r;
    }

    /** On the worker thread: tells the listener of the conversation with peer, new or changed. */
    void changed(V2TIMManager im, String peer) throws Exception {
        if (listener == null) return;
        boolean isNew = !known.contains(peer);
        for (V2TIMConversation c : list((JSONArray) im.request("conversations"), im.getLoginUser()).conversationList) {
            if (!c.userID.equals(peer)) continue;
            V2TIMConversationListener l = listener;
            im.post(() -> {
                if (isNew) l.onNewConversation(Collections.singletonList(c));
                else l.onConversationChanged(Collections.singletonList(c));
            });
        }
    }
}
