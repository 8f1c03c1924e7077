// Backend stand-in (stubs/server): one request as the handlers see it.
package com.jz.stubserver;

import com.google.gson.JsonObject;

import java.util.Map;

/**
 * A request: its method, route path, parameters (query string and form body together; the form wins)
 * and the signed-in user found from {@code security_key} (null for a visitor).
 */
public final class Call {

    /** Default page size when the request gives none (the app's Constants.PAGE_SIZE). */
    static final int DEFAULT_PAGE_SIZE = 20;

    final String method;
    final String path;
    final Map<String, String> params;
    final String body;
    final Store store;
    final StubServer server;
    private final JsonObject user;

    Call(StubServer server, String method, String path, Map<String, String> params, String body) {
        this.server = server;
        this.store = server.store;
        this.method = method;
        this.path = path;
        this.params = params;
        this.body = body;
        this.user = server.userOf(params.get("security_key"));
    }

    /** The same request as seen by the holder of another token (after a login). */
    Call as(String token) {
        Map<String, String> p = new java.util.LinkedHashMap<>(params);
        p.put("security_key", token);
        return new Call(server, method, path, p, body);
    }

    /** The parameter's text, or null when absent or empty. */
    public String param(String name) {
        String v = params.get(name);
        return v == null || v.isEmpty() ? null : v;
    }

    /** The parameter's text, or the default. */
    public String param(String name, String def) {
        String v = param(name);
        return v != null ? v : def;
    }

    /** The parameter, or a "missing parameter" answer. */
    public String require(String name) {
        String v = param(name);
        if (v == null) throw ApiError.missing(name);
        return v;
    }

    /** The parameter as a whole number, or the default when absent or not a number. */
    public long num(String name, long def) {
        String v = param(name);
        if (v == null) return def;
        try {
            return (long) Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The signed-in user's item, or null. */
    public JsonObject user() {
        return user;
    }

    /** The signed-in user, or the "please log in" answer (code 1003). */
    public JsonObject requireUser() {
        if (user == null) throw ApiError.notLoggedIn();
        return user;
    }

    /** The signed-in user's id, or the "please log in" answer. */
    public String userId() {
        return Store.str(requireUser(), "id");
    }

    /** Page number asked for (1-based). */
    int page() {
        return (int) Math.max(1, num("page", 1));
    }

    /** Page size asked for: limit, page_size or page_limit, else the default. */
    int pageSize(int def) {
        for (String name : new String[] {"limit", "page_size", "page_limit"}) {
            long n = num(name, -1);
            if (n > 0) return (int) n;
        }
        return def;
    }
}
