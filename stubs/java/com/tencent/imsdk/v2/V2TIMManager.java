// Stand-in for Tencent IM (com.tencent.imsdk.v2): the IM SDK's entry, talking to the backend stand-in's IM
// service (im/ under the app's host) in place of Tencent's servers.
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.jz.jzkjapp.common.config.RunEnvironmentConfig;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Login checks the userSig that {@code live/api/user/userSig} issued ({@code im/login}); group joins, sends and
 * profiles are calls to the IM service. While signed in, the SDK fetches what arrived for the user
 * ({@code im/poll}: its groups' messages and members entering, its private messages) and hands each to the
 * listeners, as the SDK does. Calls run one after another on one worker thread; callbacks run on the main thread.
 * A call made before the login completed fails with 6014 ("not logged in"), as the SDK's does.
 */
public class V2TIMManager {

    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMMessageManager MESSAGES = new V2TIMMessageManager();
    private static final V2TIMGroupManager GROUPS = new V2TIMGroupManager();
    private static final V2TIMConversationManager CONVERSATIONS = new V2TIMConversationManager();

    private final ScheduledExecutorService worker = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "im-stand-in");
        t.setDaemon(true);
        return t;
    });
    private final OkHttpClient http = new OkHttpClient();
    private final List<V2TIMSimpleMsgListener> simpleListeners = new CopyOnWriteArrayList<>();
    private volatile Handler main;
    private volatile V2TIMSDKListener sdkListener;
    private volatile V2TIMGroupListener groupListener;
    private volatile String loginUser;
    private volatile String userSig;
    private long lastSeq;
    private ScheduledFuture<?> polling;

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return MESSAGES;
    }

    public static V2TIMGroupManager getGroupManager() {
        return GROUPS;
    }

    public static V2TIMConversationManager getConversationManager() {
        return CONVERSATIONS;
    }

    /** Starts the SDK (a new start ends an earlier sign-in); the connection to the IM service is at once. */
    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config, V2TIMSDKListener listener) {
        main = new Handler(Looper.getMainLooper());
        sdkListener = listener;
        worker.execute(this::signOut);
        if (listener != null) {
            listener.onConnecting();
            post(listener::onConnectSuccess);
        }
        return true;
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        call("login", callback, data -> {
            signOut();
            loginUser = userID;
            this.userSig = userSig;
            lastSeq = ((JSONObject) data).optLong("seq");
            polling = worker.scheduleWithFixedDelay(this::poll, 300, 300, TimeUnit.MILLISECONDS);
            post(callback::onSuccess);
        }, "user_id", userID, "user_sig", userSig);
    }

    public void logout(V2TIMCallback callback) {
        call("logout", callback, data -> {
            signOut();
            post(callback::onSuccess);
        });
    }

    /** The signed-in user's id, or null. */
    public String getLoginUser() {
        return loginUser;
    }

    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        call("joinGroup", callback, data -> post(callback::onSuccess), "group_id", groupID);
    }

    public void quitGroup(String groupID, V2TIMCallback callback) {
        call("quitGroup", callback, data -> post(callback::onSuccess), "group_id", groupID);
    }

    /** Sets the user's name and avatar, which its messages then carry. */
    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        call("setSelfInfo", callback, data -> post(() -> {
            callback.onSuccess();
            if (sdkListener != null) sdkListener.onSelfInfoUpdated(info);
        }), "nickname", info.nickName, "face_url", info.faceUrl);
    }

    public void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        call("usersInfo", callback, data -> {
            JSONArray a = (JSONArray) data;
            List<V2TIMUserFullInfo> out = new ArrayList<>();
            for (int i = 0; i < a.length(); i++) {
                V2TIMUserFullInfo u = new V2TIMUserFullInfo();
                u.userID = a.getJSONObject(i).optString("user_id");
                u.nickName = a.getJSONObject(i).optString("nickname");
                u.faceUrl = a.getJSONObject(i).optString("face_url");
                out.add(u);
            }
            post(() -> callback.onSuccess(out));
        }, "user_ids", String.join(",", userIDList));
    }

    public void setGroupListener(V2TIMGroupListener listener) {
        groupListener = listener;
    }

    public void addSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        if (listener != null && !simpleListeners.contains(listener)) simpleListeners.add(listener);
    }

    public void removeSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        simpleListeners.remove(listener);
    }

    public String sendGroupTextMessage(String text, String groupID, int priority, V2TIMValueCallback<V2TIMMessage> callback) {
        return MESSAGES.sendMessage(MESSAGES.createTextMessage(text), null, groupID, priority, false, null,
                new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onSuccess(V2TIMMessage message) {
                        callback.onSuccess(message);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        callback.onError(code, desc);
                    }
                });
    }

    // ---- the connection to the IM service (worker thread) ----

    interface Step {
        void run(Object data) throws Exception;
    }

    /** Runs the call on the worker: asks the service (when params are given) and hands its data to step. */
    void call(String op, Object callback, Step step, String... params) {
        worker.execute(() -> {
            try {
                if (loginUser == null && !op.equals("login")) throw new IMError(6014, "user not logged in");
                step.run(params == null ? null : request(op, params));
            } catch (IMError e) {
                post(() -> fail(callback, e.code, e.getMessage()));
            } catch (Exception e) {
                post(() -> fail(callback, 6017, String.valueOf(e)));
            }
        });
    }

    private static void fail(Object callback, int code, String desc) {
        if (callback instanceof V2TIMCallback) ((V2TIMCallback) callback).onError(code, desc);
        if (callback instanceof V2TIMValueCallback) ((V2TIMValueCallback<?>) callback).onError(code, desc);
    }

    /** One call of the IM service as the signed-in user: the answer's data (an object, a list or null). */
    Object request(String op, String... params) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        if (loginUser != null) form.add("user_id", loginUser).add("user_sig", userSig);
        for (int i = 0; i + 1 < params.length; i += 2) {
            if (params[i + 1] != null) form.add(params[i], params[i + 1]);
        }
        Request req = new Request.Builder().url(RunEnvironmentConfig.INSTANCE.getHost() + "im/" + op).post(form.build()).build();
        try (Response res = http.newCall(req).execute()) {
            JSONObject env = new JSONObject(res.body().string());
            if (env.optInt("code") != 200) throw new IMError(env.optInt("code"), env.optString("msg"));
            return env.opt("data");
        }
    }

    /** Puts a picture on the backend stand-in (as the SDK uploads it to its storage) and answers its URL. */
    String upload(File file) throws Exception {
        String url = RunEnvironmentConfig.INSTANCE.getHost() + "cos/im/" + UUID.randomUUID() + "-" + file.getName();
        RequestBody body = RequestBody.create(Files.readAllBytes(file.toPath()), MediaType.parse("image/*"));
        try (Response res = http.newCall(new Request.Builder().url(url).put(body).build()).execute()) {
            if (!res.isSuccessful()) throw new IMError(6008, "upload failed");
        }
        return url;
    }

    void post(Runnable r) {
        Handler h = main;
        if (h != null) h.post(r);
    }

    private void signOut() {
        if (polling != null) polling.cancel(false);
        polling = null;
        loginUser = null;
        userSig = null;
    }

    /** Fetches what arrived since the last fetch while anyone listens, and hands it out in order. */
    private void poll() {
        if (loginUser == null || (MESSAGES.listeners.isEmpty() && simpleListeners.isEmpty() && groupListener == null
                && CONVERSATIONS.listener == null)) return;
        try {
            JSONArray a = (JSONArray) request("poll", "after", String.valueOf(lastSeq));
            for (int i = 0; i < a.length(); i++) {
                JSONObject o = a.getJSONObject(i);
                lastSeq = Math.max(lastSeq, o.optLong("id"));
                V2TIMMessage m = new V2TIMMessage().fill(o, loginUser);
                if (o.optInt("elem_type") == 0) {
                    V2TIMGroupMemberInfo member = new V2TIMGroupMemberInfo();
                    member.userID = m.sender;
                    member.nickName = m.nickName;
                    member.faceUrl = m.faceUrl;
                    V2TIMGroupListener l = groupListener;
                    if (l != null) post(() -> l.onMemberEnter(m.groupID, Collections.singletonList(member)));
                    continue;
                }
                post(() -> deliver(m, o));
                if (m.groupID == null) CONVERSATIONS.changed(this, m.userID);
            }
        } catch (Exception e) {
            // The service could not be reached this time; the next fetch asks again.
        }
    }

    private void deliver(V2TIMMessage m, JSONObject o) {
        for (V2TIMAdvancedMsgListener l : MESSAGES.listeners) l.onRecvNewMessage(m);
        if (m.groupID != null) return;
        V2TIMUserInfo sender = V2TIMUserInfo.of(o, "sender", "nickname", "face_url");
        for (V2TIMSimpleMsgListener l : simpleListeners) {
            if (m.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) l.onRecvC2CTextMessage(m.msgID, sender, m.textElem.text);
            if (m.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) l.onRecvC2CCustomMessage(m.msgID, sender, m.customElem.data);
        }
    }

    /** A failed call: the SDK's error code and text. */
    static final class IMError extends Exception {
        final int code;

        IMError(int code, String desc) {
            super(desc);
            this.code = code;
        }
    }
}
