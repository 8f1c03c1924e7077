// Backend stand-in (stubs/server): the IM service the Tencent IM stand-in (stubs/java/com/tencent/imsdk) talks to.
package com.jz.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The IM service under {@code im/}: {@code live/api/user/userSig} issues a user's IM id ("im_" + user id) and
 * signature, and every {@code im/} call but {@code im/push} carries {@code user_id} and {@code user_sig}, checked
 * against the issued one. {@code im/push} is the backend's own sending (a coupon, product or pinned message into a
 * room, a message in a user's name): {@code broadcast_id} or {@code group_id}, or {@code receiver}; {@code from}
 * (default "admin"), {@code elem_type} (1 text, default 2 custom), {@code text}, {@code data}. Collections: im_sigs {user_id, sig}, im_members {group_id, user_id}, im_profiles
 * {user_id, nickname, face_url}, im_messages {id (the sequence), msg_id, group_id or receiver, sender, elem_type
 * (1 text, 2 custom, 3 image, 0 a member's entering), text, data, image_url, at_users, timestamp, read}.
 * A group is a live room's "live_" + live id: a text (or custom type 1/12) message sent there is also kept in the
 * room's chat (comments, target "live"), which {@code live/api/broadcastim/getImList} lists. On a join the backend
 * pushes the room's online count (type 14) and the entering (type 22), as the app's backend does. A custom
 * message of type 43 into a room pins its content (kept in live_top_msgs {broadcast_id, msg_seq, random,
 * create_time, msg_content, top_mode}, which {@code live/api/broadcastim/getTopMsgList} lists); type 44 unpins it.
 */
final class Im {

    private Im() {
    }

    static void register(Routes r) {
        Store store = r.server().store;
        r.get("live/api/user/userSig", c -> {
            String imId = "im_" + (c.user() == null ? "guest" : Store.str(c.user(), "id"));
            JsonObject s = store.first("im_sigs", Util.eq("user_id", imId));
            if (s == null) s = store.insert("im_sigs", Util.obj("user_id", imId, "sig", UUID.randomUUID().toString()));
            return Util.obj("sdk_app_id", 1400000000, "user_id", imId, "user_sig", Store.str(s, "sig"));
        });
        // The page of getImList: the room's newest messages, before msg_seq on a pull for earlier ones (op_type 2).
        r.server().views.fn("im_page", (ctx, arg) -> {
            boolean older = "2".equals(ctx.call.param("op_type"));
            double before = Double.parseDouble(ctx.call.param("msg_seq", "0"));
            List<Double> ids = new ArrayList<>();
            for (JsonObject m : store.where("comments", Util.eq("target", "live", "target_id", ctx.call.param("broadcast_id", "")))) {
                if (!older || Store.num(m, "id") < before) ids.add(Store.num(m, "id"));
            }
            java.util.Collections.sort(ids);
            JsonArray page = new JsonArray();
            for (Double id : ids.subList(Math.max(0, ids.size() - Call.DEFAULT_PAGE_SIZE), ids.size())) page.add(id.longValue());
            return page;
        });
    }

    /** The answer of an {@code im/} call. */
    static JsonElement dispatch(Call c) {
        Store store = c.store;
        String op = c.path.substring(3);
        if (op.equals("push")) {
            // The backend's own sending (Tencent IM's REST API): into a group or to a user, as "admin" or any user.
            String receiver = c.param("receiver");
            String group = receiver != null ? null : c.param("group_id", "live_" + c.require("broadcast_id"));
            return message(store, c.param("from", "admin"), group, receiver, (int) c.num("elem_type", 2), c.param("text"),
                    c.param("data"), null, null);
        }
        String me = c.require("user_id");
        if (store.first("im_sigs", Util.eq("user_id", me, "sig", c.require("user_sig"))) == null) {
            throw new ApiError(70003, "userSig 无效");
        }
        switch (op) {
            case "login":
                return Util.obj("seq", store.nextId("im_messages") - 1);
            case "logout":
                return null;
            case "setSelfInfo":
                store.upsert("im_profiles", Util.eq("user_id", me),
                        Util.obj("nickname", c.param("nickname", ""), "face_url", c.param("face_url", "")));
                return null;
            case "usersInfo": {
                JsonArray out = new JsonArray();
                for (JsonElement id : Util.list(c.require("user_ids"))) out.add(profile(store, id.getAsString()));
                return out;
            }
            case "joinGroup":
            case "quitGroup": {
                String group = c.require("group_id");
                boolean join = op.equals("joinGroup");
                if (join) {
                    store.upsert("im_members", Util.eq("group_id", group, "user_id", me), Util.obj("time", Util.now()));
                    message(store, me, group, null, 0, null, null, null, null);
                } else {
                    store.deleteWhere("im_members", Util.eq("group_id", group, "user_id", me));
                }
                if (group.startsWith("live_")) {
                    String live = group.substring(5);
                    JsonObject online = Util.obj("type", 14, "broadcast_id", live, "time", String.valueOf(Util.now()),
                            "play_count", store.where("im_members", Util.eq("group_id", group)).size(),
                            "like_num", store.where("actions", Util.eq("path", "live/api/broadcast/clickLike",
                                    "params.broadcast_id", live)).stream().mapToLong(a -> (long) Store.num(a, "params.num")).sum());
                    message(store, "admin", group, null, 2, null, online.toString(), null, null);
                    if (join) {
                        JsonObject p = profile(store, me);
                        JsonObject enter = Util.obj("type", 22, "broadcast_id", live, "time", String.valueOf(Util.now()),
                                "user_info", Util.obj("avatar", Store.str(p, "face_url"), "user_name", Store.str(p, "nickname")));
                        message(store, "admin", group, null, 2, null, enter.toString(), null, null);
                    }
                }
                return null;
            }
            case "groupsInfo": {
                JsonArray out = new JsonArray();
                for (JsonElement id : Util.list(c.require("group_ids"))) {
                    out.add(Util.obj("group_id", id.getAsString(),
                            "member_count", store.where("im_members", Util.eq("group_id", id.getAsString())).size()));
                }
                return out;
            }
            case "send": {
                String group = c.param("group_id");
                String receiver = group == null ? c.require("receiver") : null;
                if (group != null && store.first("im_members", Util.eq("group_id", group, "user_id", me)) == null) {
                    throw new ApiError(10007, "不在群组中");
                }
                return message(store, me, group, receiver, (int) c.num("elem_type", 1), c.param("text"), c.param("data"),
                        c.param("image_url"), c.param("at_users"));
            }
            case "poll": {
                // Everything after the caller's last sequence: its groups' messages and memberships (its own
                // sends come back through the send answer), and the private messages to it.
                long after = c.num("after", 0);
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject m : store.items("im_messages")) {
                    if (Store.num(m, "id") <= after || Store.str(m, "sender").equals(me)) continue;
                    String g = Store.str(m, "group_id");
                    if (g.isEmpty() ? Store.str(m, "receiver").equals(me)
                            : store.first("im_members", Util.eq("group_id", g, "user_id", me)) != null) {
                        out.add(0, m.deepCopy());
                    }
                }
                JsonArray list = new JsonArray();
                out.forEach(list::add);
                return list;
            }
            case "conversations": {
                List<String> peers = new ArrayList<>();
                JsonArray out = new JsonArray();
                for (JsonObject m : store.items("im_messages")) {
                    if (!Store.str(m, "group_id").isEmpty()) continue;
                    String peer = Store.str(m, "sender").equals(me) ? Store.str(m, "receiver")
                            : Store.str(m, "receiver").equals(me) ? Store.str(m, "sender") : null;
                    if (peer == null || peers.contains(peer)) continue;
                    peers.add(peer);
                    JsonObject p = profile(store, peer);
                    out.add(Util.obj("user_id", peer, "show_name", Store.str(p, "nickname"), "face_url", Store.str(p, "face_url"),
                            "unread", store.where("im_messages", Util.eq("sender", peer, "receiver", me, "read", 0)).size(),
                            "last_message", m.deepCopy()));
                }
                return out;
            }
            case "history": {
                String peer = c.param("peer");
                long before = c.num("before", Long.MAX_VALUE);
                int count = (int) c.num("count", 20);
                JsonArray out = new JsonArray();
                for (JsonObject m : store.items("im_messages")) {
                    if (out.size() >= count) break;
                    if (Store.num(m, "id") >= before || Store.num(m, "elem_type") == 0) continue;
                    boolean mine = peer != null
                            ? (Store.str(m, "sender").equals(me) && Store.str(m, "receiver").equals(peer))
                            || (Store.str(m, "sender").equals(peer) && Store.str(m, "receiver").equals(me))
                            : Store.str(m, "group_id").equals(c.require("group_id"));
                    if (mine) out.add(m.deepCopy());
                }
                return out;
            }
            case "markC2CRead":
                for (JsonObject m : store.where("im_messages", Util.eq("sender", c.require("peer"), "receiver", me))) {
                    m.addProperty("read", 1);
                }
                return null;
            default:
                throw ApiError.notFound("接口 " + c.path);
        }
    }

    /** Stores a message (a group's when group is set, else a private one to receiver) and returns it. */
    static JsonObject message(Store store, String sender, String group, String receiver, int elemType, String text,
                              String data, String imageUrl, String atUsers) {
        long seq = store.nextId("im_messages");
        long now = Util.now();
        long random = seq;
        JsonObject p = profile(store, sender);
        if (group != null && group.startsWith("live_") && sender.startsWith("im_")) {
            String said = elemType == 1 ? text : null;
            if (elemType == 2 && data != null) {
                JsonObject custom = com.google.gson.JsonParser.parseString(data).getAsJsonObject();
                int type = custom.has("type") ? custom.get("type").getAsInt() : 0;
                if (type == 1 || type == 12) said = Store.str(custom, "content");
            }
            if (said != null) {
                random = (long) Store.num(Social.comment(store, sender.substring(3), "live", group.substring(5), said), "id");
            }
        }
        if (group != null && group.startsWith("live_") && elemType == 2 && data != null) {
            // A pinned message (type 43) is kept as the room's top message until it is unpinned (type 44).
            JsonObject custom = com.google.gson.JsonParser.parseString(data).getAsJsonObject();
            int type = custom.has("type") ? custom.get("type").getAsInt() : 0;
            java.util.Map<String, Object> pin = Util.eq("broadcast_id", group.substring(5), "msg_seq",
                    (long) Store.num(custom, "msg_seq"), "random", Store.str(custom, "random"), "create_time", Store.str(custom, "create_time"));
            if (type == 43) {
                store.upsert("live_top_msgs", pin, Util.obj("msg_content", Store.str(custom, "content"),
                        "top_mode", custom.has("top_mode") ? custom.get("top_mode").getAsInt() : 2));
            } else if (type == 44) {
                store.deleteWhere("live_top_msgs", pin);
            }
        }
        JsonObject m = Util.obj("id", seq, "msg_id", seq + "-" + now + "-" + random, "group_id", group == null ? "" : group,
                "receiver", receiver == null ? "" : receiver, "sender", sender, "nickname", Store.str(p, "nickname"),
                "face_url", Store.str(p, "face_url"), "elem_type", elemType, "text", text == null ? "" : text,
                "data", data == null ? "" : data, "image_url", imageUrl == null ? "" : imageUrl,
                "at_users", Util.list(atUsers), "timestamp", now, "read", 0);
        return store.insert("im_messages", m).deepCopy();
    }

    /** An IM user's profile: what it set, else the app user's name and avatar ("admin" is the backend). */
    static JsonObject profile(Store store, String imId) {
        JsonObject set = store.first("im_profiles", Util.eq("user_id", imId));
        if (set != null && !Store.str(set, "nickname").isEmpty()) return Util.obj("user_id", imId,
                "nickname", Store.str(set, "nickname"), "face_url", Store.str(set, "face_url"));
        JsonObject u = imId.startsWith("im_") ? store.find("users", imId.substring(3)) : null;
        return Util.obj("user_id", imId, "nickname", u == null ? imId : Store.str(u, "nickname"),
                "face_url", u == null ? "" : Store.str(u, "avatarurl"));
    }
}
