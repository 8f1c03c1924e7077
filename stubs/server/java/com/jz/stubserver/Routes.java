// Backend stand-in (stubs/server): the route table and the generic answers.
package com.jz.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Every declared route ({@link DeclaredRoutes}) is served. A route with a specific handler (registered by
 * {@link Accounts}, {@link Social}, {@link Commerce}, {@link Learning}) runs it; every other route is
 * answered generically: a GET evaluates the view of that path (views.json) (lists paginate, details look up by
 * id); a POST, or a GET whose answer carries no bean (an action: a like in a live room, a play log, an
 * analytics mark), records the call in the "actions" collection (so views can count it) and answers the
 * view of its path if views.json has one, else an empty success. A path nobody declared answers 404.
 */
final class Routes {

    /** A specific answer. */
    interface Handler {
        JsonElement handle(Call c);
    }

    /** Parameters every request carries (Http.addQueryParameterInterceptor); not stored with actions. */
    static final Set<String> COMMON_PARAMS = new HashSet<>(Arrays.asList(
            "security_key", "program_type", "app_type", "os", "model", "device", "brand", "appversion", "appversioncode"));

    private final StubServer server;
    private final Map<String, String> kinds = new HashMap<>();
    private final Map<String, Handler> handlers = new HashMap<>();

    Routes(StubServer server) {
        this.server = server;
        for (String line : DeclaredRoutes.ALL) {
            String[] p = line.split(" ");
            kinds.put(p[0] + " " + p[1], p[2]);
        }
        Accounts.register(this);
        Social.register(this);
        Commerce.register(this);
        Learning.register(this);
        Im.register(this);
        Campaigns.register(this);
    }

    void get(String path, Handler h) {
        add("GET " + path, h);
    }

    void post(String path, Handler h) {
        add("POST " + path, h);
    }

    private void add(String key, Handler h) {
        if (!kinds.containsKey(key)) {
            // A route the service interfaces no longer declare: nothing calls it, so it is left out.
            System.err.println("[stub-server] not a declared route, handler ignored: " + key);
            return;
        }
        if (handlers.put(key, h) != null) throw new IllegalStateException("route registered twice: " + key);
    }

    /** The answer's data for a call (throws ApiError for the error form). */
    JsonElement dispatch(Call c) {
        if (c.path.equals("statistics/sa")) {
            record(c);
            return JsonNull.INSTANCE;
        }
        if (c.path.startsWith("im/")) return Im.dispatch(c);
        String key = c.method + " " + c.path;
        String kind = kinds.get(key);
        if (kind == null) throw new ApiError(ApiError.NOT_FOUND, "接口不存在: " + c.path);
        Handler h = handlers.get(key);
        if (h != null) {
            JsonElement out = h.handle(c);
            return out != null ? out : empty(kind);
        }
        // POSTs and GET actions (routes without a bean: likes, play logs, marks) are kept.
        if (c.method.equals("POST") || (kind.equals("any") && !server.store.hasView(c.path))) record(c);
        JsonElement v = view(c);
        return v != null ? v : empty(kind);
    }

    /** The empty answer of a route kind: {} for a bean, [] for a list, no data for an action. */
    private static JsonElement empty(String kind) {
        switch (kind) {
            case "list":
                return new JsonArray();
            case "obj":
                return new JsonObject();
            default:
                // Action answers without data: the app turns them into an empty BaseCommonBean.
                return JsonNull.INSTANCE;
        }
    }

    /** The view of the call's path evaluated for the call, or null when views.json has none. */
    JsonElement view(Call c) {
        return view(c, c.path);
    }

    /** The view of a path evaluated for the call, or null. */
    JsonElement view(Call c, String path) {
        JsonElement tpl = template(path);
        return tpl == null ? null : server.views.eval(tpl, c);
    }

    /** The view of a path evaluated with an item as "$this". */
    JsonElement view(Call c, String path, JsonObject item) {
        JsonElement tpl = template(path);
        return tpl == null ? null : server.views.eval(tpl, c, item);
    }

    /** The view template of a path; a view written "=other/path" is the same as that path's view. */
    private JsonElement template(String path) {
        JsonElement tpl = server.store.view(path);
        for (int i = 0; i < 4 && tpl != null && tpl.isJsonPrimitive() && tpl.getAsString().startsWith("="); i++) {
            tpl = server.store.view(tpl.getAsString().substring(1));
        }
        return tpl;
    }

    /** Stores the call in "actions": path, user, parameters, time. */
    JsonObject record(Call c) {
        JsonObject a = new JsonObject();
        a.addProperty("path", c.path);
        JsonObject u = c.user();
        a.addProperty("user_id", u == null ? "" : Store.str(u, "id"));
        JsonObject params = new JsonObject();
        for (Map.Entry<String, String> e : c.params.entrySet()) {
            if (!COMMON_PARAMS.contains(e.getKey())) params.addProperty(e.getKey(), e.getValue());
        }
        if (c.body != null && !c.body.isEmpty() && !c.body.contains("=")) {
            params.addProperty("body", c.body);
        }
        a.add("params", params);
        a.addProperty("time", System.currentTimeMillis() / 1000);
        return server.store.insert("actions", a);
    }

    StubServer server() {
        return server;
    }
}
