// Backend stand-in (stubs/server): small helpers shared by the route classes.
package com.jz.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/** Time, text and item helpers for the route classes. */
final class Util {

    private Util() {
    }

    /** Epoch seconds now. */
    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String date(long epochSeconds, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(epochSeconds * 1000));
    }

    static String today() {
        return date(now(), "yyyy-MM-dd");
    }

    /** Text from the app, kept as text (a leading "$" would read as a template). */
    static String text(String s) {
        return s != null && s.startsWith("$") ? "$" + s : s;
    }

    /** A list parameter: JSON array text or comma-separated text. */
    static JsonArray list(String raw) {
        JsonArray a = new JsonArray();
        if (raw == null || raw.trim().isEmpty()) return a;
        String t = raw.trim();
        if (t.startsWith("[")) {
            try {
                for (JsonElement e : com.google.gson.JsonParser.parseString(t).getAsJsonArray()) {
                    a.add(e.isJsonPrimitive() ? e.getAsString() : e.toString());
                }
                return a;
            } catch (RuntimeException ignored) {
                t = t.substring(1, t.endsWith("]") ? t.length() - 1 : t.length());
            }
        }
        for (String s : t.split(",")) {
            String v = s.trim().replaceAll("^\"|\"$", "");
            if (!v.isEmpty()) a.add(v);
        }
        return a;
    }

    /** A map from alternating keys and values. */
    static Map<String, Object> eq(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** An object from alternating keys and values. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], Store.toJson(kv[i + 1]));
        return o;
    }

    /** Copies the named request parameters that are present into the item (as text). */
    static void copyParams(Call c, JsonObject into, String... names) {
        for (String n : names) {
            String v = c.param(n);
            if (v != null) into.addProperty(n, text(v));
        }
    }

    /** The item if it belongs to the user, else the "not yours" refusal. */
    static JsonObject own(JsonObject item, String userId, String what) {
        if (item == null) throw ApiError.notFound(what);
        if (!Store.str(item, "user_id").equals(userId)) throw ApiError.failed("只能操作自己的" + what);
        return item;
    }
}
