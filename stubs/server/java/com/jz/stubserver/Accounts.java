// Backend stand-in (stubs/server): sign-in (SMS code, phone, WeChat stand-in), sessions, the user's own settings and upload tokens.
package com.jz.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.UUID;

/**
 * Sign-in and account routes. An SMS code is made up by the server, written to stdout
 * ({@code [stub-server] SMS code for <phone>: <code>}) and accepted once. Phone login signs in the user with
 * that phone (a new one is created from the seed's "new_user" template). WeChat login is a plain stand-in:
 * any code signs in the seed's WeChat user (the first user with a wx_openid), or binds WeChat to the
 * signed-in user. A login opens a session: {@code security_key} (the token the app sends with every
 * request) and {@code refresh_token}.
 */
final class Accounts {

    private static final SecureRandom RANDOM = new SecureRandom();

    private Accounts() {
    }

    static void register(Routes r) {
        Store store = r.server().store;
        // The home's new-user row: 0 signed out (a tap asks for login); for a user registered within the gift's days,
        // 1 until the gift's coupons (gift "new_user", claimed on its H5 page) are held, then 2; no row for older users.
        r.server().views.fn("new_user_entry", (ctx, arg) -> {
            JsonObject gift = store.find("settings", "new_user_gift");
            JsonObject u = ctx.call.user();
            if (gift == null || u != null && Store.num(u, "register_time") < Util.now() - Store.num(gift, "days") * 86400) return null;
            int status = u == null ? 0 : store.first("coupons", Util.eq("user_id", Store.str(u, "id"), "gift", "new_user")) == null ? 1 : 2;
            return Util.obj("image", Store.str(gift, "image").replace("{status}", String.valueOf(status)), "image_type", status == 2 ? 1 : 0,
                    "user_status", status, "h5_link", Store.str(gift, "h5_link"));
        });

        r.post("api/login/sendSms", c -> {
            String phone = phone(c);
            String code = String.format("%06d", RANDOM.nextInt(1_000_000));
            JsonObject sms = new JsonObject();
            sms.addProperty("phone", phone);
            sms.addProperty("code", code);
            sms.addProperty("used", 0);
            sms.addProperty("time", System.currentTimeMillis() / 1000);
            store.insert("sms_codes", sms);
            System.out.println("[stub-server] SMS code for " + phone + ": " + code);
            return null;
        });

        r.post("api/login/loginByPhone", c -> {
            String phone = phone(c);
            useCode(store, phone, c.require("code"));
            JsonObject user = store.findBy("users", "phone", phone);
            if (user == null) user = newUser(r, c, phone, null);
            return signIn(r, c, user);
        });

        // The account picked among those of a phone (login_spm, as bindTel listed them), after its code was accepted:
        // it takes the WeChat of the signed-in account, which gives it up, and is signed in.
        r.post("api/login/subitSelectedWx", c -> {
            String phone = phone(c);
            if (store.first("sms_codes", Map.of("phone", phone, "code", c.require("code").trim(), "used", 1)) == null) {
                throw ApiError.failed("验证码错误或已失效");
            }
            JsonObject user = store.first("users", Map.of("phone", phone, "id", c.require("login_spm")));
            if (user == null) throw ApiError.notFound("账号");
            JsonObject current = c.user();
            if (current != null && current != user && !Store.str(current, "wx_openid").isEmpty()) {
                user.add("wx_openid", current.get("wx_openid"));
                current.addProperty("wx_openid", "");
            }
            return signIn(r, c, user);
        });

        r.post("api/login/loginByWechat", c -> {
            c.require("code");
            JsonObject current = c.user();
            if (current != null) {
                // Binding WeChat to the account signed in by phone.
                current.addProperty("wx_openid", "wx-" + Store.str(current, "id"));
                return signIn(r, c, current);
            }
            JsonObject user = null;
            for (JsonObject u : store.items("users")) {
                if (!Store.str(u, "wx_openid").isEmpty()) {
                    user = u;
                    break;
                }
            }
            if (user == null) user = newUser(r, c, "", "wx-" + store.nextId("users"));
            return signIn(r, c, user);
        });

        r.post("api/login/bindTel", c -> {
            JsonObject user = c.requireUser();
            String phone = phone(c);
            useCode(store, phone, c.require("code"));
            // A phone that other accounts hold: those accounts, for the user to pick one (subitSelectedWx).
            com.google.gson.JsonArray others = new com.google.gson.JsonArray();
            for (JsonObject o : store.where("users", Map.of("phone", phone))) {
                if (o == user) continue;
                JsonObject b = new JsonObject();
                b.add("nickname", o.get("nickname"));
                b.add("avatarurl", o.get("avatarurl"));
                b.addProperty("login_spm", Store.str(o, "id"));
                others.add(b);
            }
            if (others.size() > 0) return others;
            user.addProperty("phone", phone);
            return null;
        });

        r.post("api/base/refreshLogin", c -> {
            String refresh = c.require("refresh_token");
            JsonObject session = store.findBy("sessions", "refresh_token", refresh);
            // The app sends the refresh token sealed with the server's RSA key, which no stand-in holds: the session
            // is then the one of the security_key sent with it.
            if (session == null) session = store.find("sessions", c.param("security_key", ""));
            if (session == null) throw new ApiError(1023, "登录已过期，请重新登录");
            // The old key stays valid: the app refreshes at start without waiting, and its first requests carry it.
            JsonObject fresh = openSession(store, Store.str(session, "user_id"));
            JsonObject out = new JsonObject();
            out.add("security_key", fresh.get("id"));
            out.add("refresh_token", fresh.get("refresh_token"));
            return out;
        });

        r.get("api/privacy/getPrivacyList", c -> {
            // The app shows the "policy updated" dialog on any success, so an unchanged version is refused.
            JsonObject privacy = store.find("settings", "privacy");
            String current = privacy == null ? "" : Store.str(privacy, "version");
            if (current.equals(c.param("version", ""))) throw ApiError.failed("隐私政策没有更新");
            return r.view(c);
        });

        r.post("api/user/pushSettingReport", c -> {
            c.requireUser().addProperty("push", c.require("push"));
            return null;
        });

        r.get("api/base/getUploadSdkToken", c -> {
            String name = c.require("file_name").replaceAll("[^A-Za-z0-9._-]", "_");
            String dir = c.param("dir", "app").replaceAll("[^A-Za-z0-9/_-]", "_");
            String bucket = "jz-upload";
            long now = System.currentTimeMillis() / 1000;
            JsonObject cred = new JsonObject();
            cred.addProperty("tmpSecretId", "stub-" + UUID.randomUUID());
            cred.addProperty("tmpSecretKey", UUID.randomUUID().toString());
            cred.addProperty("sessionToken", UUID.randomUUID().toString());
            JsonObject out = new JsonObject();
            out.addProperty("region", "local");
            out.addProperty("bucket", bucket);
            out.addProperty("key", dir + "/" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + "/"
                    + UUID.randomUUID().toString().substring(0, 8) + "-" + name);
            out.addProperty("domain", r.server().baseUrl() + "cos/" + bucket);
            out.addProperty("startTime", now);
            out.addProperty("expiredTime", now + 1800);
            out.add("credentials", cred);
            return out;
        });
    }

    private static String phone(Call c) {
        String phone = c.require("phone").trim();
        if (!phone.matches("1\\d{10}")) throw ApiError.failed("请输入正确的手机号");
        return phone;
    }

    /** Accepts an unused code sent to the phone, once. */
    static void useCode(Store store, String phone, String code) {
        JsonObject sms = store.first("sms_codes", Map.of("phone", phone, "code", code.trim(), "used", 0));
        if (sms == null) throw ApiError.failed("验证码错误或已失效");
        sms.addProperty("used", 1);
    }

    /** A new user from the seed's "new_user" template. */
    private static JsonObject newUser(Routes r, Call c, String phone, String openid) {
        Store store = r.server().store;
        JsonElement tpl = store.def("new_user");
        JsonObject u = tpl == null ? new JsonObject() : r.server().views.eval(tpl, c).getAsJsonObject();
        long id = store.nextId("users");
        u.addProperty("id", id);
        u.addProperty("user_id", id);
        u.addProperty("phone", phone);
        String tail = phone.length() >= 4 ? phone.substring(phone.length() - 4) : String.valueOf(id);
        u.addProperty("nickname", (openid != null ? "微信用户" : "知鸟用户") + tail);
        u.addProperty("avatarurl", "{host}static/avatar/u" + id + ".png");
        if (openid != null) u.addProperty("wx_openid", openid);
        u.addProperty("register_time", System.currentTimeMillis() / 1000);
        return store.insert("users", u);
    }

    private static JsonObject openSession(Store store, String userId) {
        JsonObject s = new JsonObject();
        s.addProperty("id", UUID.randomUUID().toString().replace("-", ""));
        s.addProperty("user_id", userId);
        s.addProperty("refresh_token", UUID.randomUUID().toString().replace("-", ""));
        return store.insert("sessions", s);
    }

    /** Opens a session for the user and answers the user's info as that session sees it. */
    private static JsonElement signIn(Routes r, Call c, JsonObject user) {
        if (Store.num(user, "cancel_status") == 1) throw new ApiError(1014, "该账号已申请注销");
        JsonObject session = openSession(r.server().store, Store.str(user, "id"));
        return r.view(c.as(Store.str(session, "id")), "api/user/getUserInfo");
    }
}
