// Backend stand-in (stubs/server): evaluates the view templates of views.json against the store and the request.
package com.jz.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Turns a template into the answer's JSON. A template is plain JSON with a few forms that read the store:
 * <ul>
 * <li>strings {@code "$p.name"} (request parameter; {@code "$p.name|default"}, the default being text or
 * another expression), {@code "$this.field"} (the item being written), {@code "$parent.field"},
 * {@code "$user.field"} (signed-in user), {@code "$now"} (epoch seconds), {@code "$nowms"}, {@code "$today"}
 * (yyyy-MM-dd), {@code "$time"} (yyyy-MM-dd HH:mm), {@code "$host"}; a string starting with "$$" stands for
 * itself without one "$";</li>
 * <li>{@code {"$list": "coll[,coll2]", "where": {...}, "sort": "-field", "page": true | "cursor", "limit": n,
 * "size": n, "pick": [...], "drop": [...] or a def name, "distinct": field, "each": {...}}}: the matching items
 * (with "distinct", the first of each value of that field; a "sort" template orders them by its value for each
 * item, highest first with "desc": true), paginated by the request's page and limit /
 * page_size / page_limit (or, with "cursor" naming a parameter such as last_id, the items after the one whose
 * key it gives);</li>
 * <li>{@code {"$item": "coll", "id": expr, "by": "field", "where": {...}, "optional": true, "each": {...},
 * "get": "field"}}: one item (or one field of it); an absent id parameter or an unknown id is answered with
 * the error form unless optional;</li>
 * <li>{@code {"$first": ...}} (like $list, the first match or nothing), {@code {"$count": coll, "where", "distinct"}},
 * {@code {"$pages": coll, "where", "size"}}, {@code {"$exists": coll, "where", "as": "bool"|"int"|"str"}},
 * {@code {"$sum": coll, "field", "where"}}, {@code {"$str": [parts]}}, {@code {"$if": expr, "then", "else"}},
 * {@code {"$def": name}} (a shared fragment; with more fields, the fragment's fields with those over them),
 * {@code {"$date": expr, "fmt": pattern}} (epoch seconds, or a yyyy-MM-dd date, as text),
 * {@code {"$num": expr}} (text as a number), {@code {"$fn": name, "arg": template}} (a value computed in
 * Java: vote results, calendars, streaks), {@code {"$pluck": field, "from": list}} (one field of each
 * element), {@code {"$map": array, "each": {...}}} (each element of an embedded array written like an item);</li>
 * <li>any other object: its fields evaluated; the key "$with" (one template or an array of them) merges
 * evaluated objects' fields first.</li>
 * </ul>
 * A where value that evaluates to nothing (absent parameter) drops that condition; one that reads the user
 * while nobody is signed in matches nothing. Where values may be {"ne": v}, {"in": v} (array or comma text),
 * {"like": v} (contains, ignoring case) or {"gte"/"lte": v}. Fields that evaluate to nothing are left out,
 * so the app's bean keeps its default. Items of the seed may hold templates too; they are evaluated
 * with the item as "$this".
 */
final class Views {

    /** Marks "the user was asked for but nobody is signed in". */
    private static final JsonPrimitive NO_USER = new JsonPrimitive("\u0000no-user");

    /** A computed value a template asks for with {"$fn": name, "arg": template}. */
    interface Fn {
        JsonElement apply(Ctx ctx, JsonElement arg);
    }

    private final Store store;
    private final Map<String, Fn> fns = new java.util.HashMap<>();

    Views(Store store) {
        this.store = store;
    }

    /** Registers a computed value for templates. */
    void fn(String name, Fn fn) {
        fns.put(name, fn);
    }

    /** Evaluation context: the request, the item being written and its parent. */
    static final class Ctx {
        final Call call;
        final JsonObject item;
        final Ctx parent;

        Ctx(Call call, JsonObject item, Ctx parent) {
            this.call = call;
            this.item = item;
            this.parent = parent;
        }

        Ctx with(JsonObject item) {
            return new Ctx(call, item, this);
        }
    }

    /** Evaluates a template for a request. */
    JsonElement eval(JsonElement tpl, Call call) {
        return eval(tpl, new Ctx(call, null, null));
    }

    /** Evaluates a template with an item as "$this". */
    JsonElement eval(JsonElement tpl, Call call, JsonObject item) {
        return eval(tpl, new Ctx(call, item, null));
    }

    JsonElement eval(JsonElement tpl, Ctx ctx) {
        if (tpl == null || tpl.isJsonNull()) return null;
        if (tpl.isJsonPrimitive()) {
            JsonPrimitive p = tpl.getAsJsonPrimitive();
            if (p.isString() && p.getAsString().startsWith("$")) {
                JsonElement v = expr(p.getAsString(), ctx);
                return v == NO_USER ? null : v;
            }
            return p;
        }
        if (tpl.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement e : tpl.getAsJsonArray()) {
                JsonElement v = eval(e, ctx);
                if (v != null && !v.isJsonNull()) out.add(v);
            }
            return out;
        }
        JsonObject o = tpl.getAsJsonObject();
        if (o.has("$list")) return list(o, ctx);
        if (o.has("$item")) return item(o, ctx);
        if (o.has("$first")) {
            JsonObject spec = o.deepCopy();
            spec.add("$list", spec.remove("$first"));
            spec.addProperty("limit", 1);
            JsonArray a = list(spec, ctx);
            if (a.size() == 0) return null;
            return spec.has("get") ? Store.get(a.get(0).getAsJsonObject(), spec.get("get").getAsString()) : a.get(0);
        }
        if (o.has("$count")) return new JsonPrimitive(select(o, "$count", ctx).size());
        if (o.has("$pages")) {
            int size = o.has("size") ? o.get("size").getAsInt() : ctx.call.pageSize(Call.DEFAULT_PAGE_SIZE);
            int n = select(o, "$pages", ctx).size();
            return new JsonPrimitive(Math.max(1, (n + size - 1) / size));
        }
        if (o.has("$exists")) {
            boolean yes = !select(o, "$exists", ctx).isEmpty();
            String as = o.has("as") ? o.get("as").getAsString() : "int";
            if (as.equals("bool")) return new JsonPrimitive(yes);
            if (as.equals("str")) return new JsonPrimitive(yes ? "1" : "0");
            return new JsonPrimitive(yes ? 1 : 0);
        }
        if (o.has("$sum")) {
            double sum = 0;
            String field = o.get("field").getAsString();
            for (JsonObject it : select(o, "$sum", ctx)) sum += Store.num(it, field);
            return number(sum);
        }
        if (o.has("$str")) {
            StringBuilder sb = new StringBuilder();
            for (JsonElement part : o.getAsJsonArray("$str")) {
                sb.append(Store.str(eval(part, ctx)));
            }
            return new JsonPrimitive(sb.toString());
        }
        if (o.has("$if")) {
            JsonElement c = o.get("$if").isJsonPrimitive() && o.get("$if").getAsString().startsWith("$")
                    ? expr(o.get("$if").getAsString(), ctx) : eval(o.get("$if"), ctx);
            return eval(truthy(c) ? o.get("then") : o.get("else"), ctx);
        }
        if (o.has("$def") && o.size() == 1) return eval(def(o.get("$def").getAsString()), ctx);
        if (o.has("$date")) {
            JsonElement v = eval(o.get("$date"), ctx);
            if (v == null) return null;
            String fmt = o.has("fmt") ? o.get("fmt").getAsString() : "yyyy-MM-dd HH:mm";
            // A yyyy-MM-dd date (an on-line date) is read as that day; any other value as epoch seconds.
            String day = Store.str(v);
            Date at = day.matches("\\d{4}-\\d{2}-\\d{2}") ? new SimpleDateFormat("yyyy-MM-dd").parse(day, new java.text.ParsePosition(0))
                    : new Date((long) (Store.toNumber(v) * 1000));
            return new JsonPrimitive(new SimpleDateFormat(fmt).format(at));
        }
        if (o.has("$pluck")) {
            // {"$pluck": field, "from": template of a list}: the field's values.
            JsonElement from = eval(o.get("from"), ctx);
            JsonArray out = new JsonArray();
            if (from != null && from.isJsonArray()) {
                for (JsonElement x : from.getAsJsonArray()) {
                    JsonElement v = x.isJsonObject() ? Store.get(x.getAsJsonObject(), o.get("$pluck").getAsString()) : null;
                    if (v != null) out.add(v);
                }
            }
            return out;
        }
        if (o.has("$map")) {
            // {"$map": template of an array of objects, "each": {...}, "pick", "drop"}: each element written.
            JsonElement from = eval(o.get("$map"), ctx);
            JsonArray out = new JsonArray();
            if (from != null && from.isJsonArray()) {
                for (JsonElement x : from.getAsJsonArray()) {
                    if (x.isJsonObject()) out.add(write(x.getAsJsonObject(), o, ctx));
                }
            }
            return out;
        }
        if (o.has("$fn")) {
            Fn fn = fns.get(o.get("$fn").getAsString());
            if (fn == null) throw new IllegalStateException("no template function " + o.get("$fn"));
            return fn.apply(ctx, o.has("arg") ? eval(o.get("arg"), ctx) : null);
        }
        if (o.has("$num")) {
            JsonElement v = eval(o.get("$num"), ctx);
            return v == null ? null : number(Store.toNumber(v));
        }
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (e.getKey().equals("$def")) {
                // A fragment with more fields: the fragment first, the other fields over it.
                JsonElement base = eval(def(e.getValue().getAsString()), ctx);
                if (base != null && base.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> b : base.getAsJsonObject().entrySet()) out.add(b.getKey(), b.getValue());
                }
                continue;
            }
            if (e.getKey().equals("$with")) {
                List<JsonElement> parts = new ArrayList<>();
                if (e.getValue().isJsonArray()) {
                    for (JsonElement x : e.getValue().getAsJsonArray()) parts.add(x);
                } else {
                    parts.add(e.getValue());
                }
                for (JsonElement part : parts) {
                    JsonElement base = eval(part, ctx);
                    if (base != null && base.isJsonObject()) {
                        for (Map.Entry<String, JsonElement> b : base.getAsJsonObject().entrySet()) out.add(b.getKey(), b.getValue());
                    }
                }
                continue;
            }
            JsonElement v = eval(e.getValue(), ctx);
            if (v == null || v.isJsonNull()) {
                out.remove(e.getKey());
            } else {
                out.add(e.getKey(), v);
            }
        }
        return out;
    }

    private JsonElement def(String name) {
        JsonElement def = store.def(name);
        if (def == null) throw new IllegalStateException("views.json has no def " + name);
        return def;
    }

    static JsonPrimitive number(double d) {
        if (d == Math.rint(d) && Math.abs(d) < 1e15) return new JsonPrimitive((long) d);
        return new JsonPrimitive(Math.round(d * 100) / 100.0);
    }

    static boolean truthy(JsonElement v) {
        if (v == null || v.isJsonNull() || v == NO_USER) return false;
        if (v.isJsonPrimitive()) {
            JsonPrimitive p = v.getAsJsonPrimitive();
            if (p.isBoolean()) return p.getAsBoolean();
            String s = p.getAsString();
            return !s.isEmpty() && !s.equals("0") && !s.equals("false");
        }
        if (v.isJsonArray()) return v.getAsJsonArray().size() > 0;
        return true;
    }

    /** A "$..." expression. */
    private JsonElement expr(String s, Ctx ctx) {
        if (s.startsWith("$$")) return new JsonPrimitive(s.substring(1));
        String def = null;
        int bar = s.indexOf('|');
        if (bar > 0) {
            def = s.substring(bar + 1);
            s = s.substring(0, bar);
        }
        JsonElement v;
        if (s.startsWith("$p.")) {
            String p = ctx.call.param(s.substring(3));
            v = p == null ? null : new JsonPrimitive(p);
        } else if (s.startsWith("$this.")) {
            v = Store.get(ctx.item, s.substring(6));
        } else if (s.startsWith("$parent.")) {
            v = ctx.parent == null ? null : Store.get(ctx.parent.item, s.substring(8));
        } else if (s.startsWith("$user.")) {
            JsonObject u = ctx.call.user();
            if (u == null) return def != null ? fallback(def, ctx) : NO_USER;
            v = Store.get(u, s.substring(6));
        } else if (s.equals("$now")) {
            v = new JsonPrimitive(System.currentTimeMillis() / 1000);
        } else if (s.equals("$nowms")) {
            v = new JsonPrimitive(System.currentTimeMillis());
        } else if (s.equals("$today")) {
            v = new JsonPrimitive(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        } else if (s.equals("$time")) {
            v = new JsonPrimitive(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        } else if (s.equals("$host")) {
            v = new JsonPrimitive(ctx.call.server.baseUrl());
        } else {
            // Not an expression: the text itself (e.g. a price written as "$9").
            return new JsonPrimitive(bar > 0 ? s + "|" + def : s);
        }
        if ((v == null || v.isJsonNull()) && def != null) return fallback(def, ctx);
        return v == null ? null : v.isJsonPrimitive() ? v : v.deepCopy();
    }

    /** The default of "$x|default": another expression when it starts with "$", else the text. */
    private JsonElement fallback(String def, Ctx ctx) {
        return def.startsWith("$") ? expr(def, ctx) : new JsonPrimitive(def);
    }

    /** The param name of a "$p.x" expression, for the "missing parameter" answer. */
    private static String paramName(JsonElement e) {
        if (e != null && e.isJsonPrimitive()) {
            String s = e.getAsString();
            if (s.startsWith("$p.")) {
                int bar = s.indexOf('|');
                return bar > 0 ? s.substring(3, bar) : s.substring(3);
            }
        }
        return null;
    }

    /** The items of the spec's collection(s) that pass its where clause, sorted, before paging. */
    List<JsonObject> select(JsonObject spec, String collKey, Ctx ctx) {
        String colls = spec.get(collKey).getAsString();
        List<JsonObject> all = new ArrayList<>();
        for (String c : colls.split(",")) {
            all.addAll(store.items(c.trim()));
        }
        List<JsonObject> out = new ArrayList<>();
        JsonObject where = spec.has("where") ? spec.getAsJsonObject("where") : null;
        List<Object[]> conds = new ArrayList<>();
        if (where != null) {
            for (Map.Entry<String, JsonElement> e : where.entrySet()) {
                JsonElement cond = e.getValue();
                String op = "eq";
                if (cond.isJsonObject()) {
                    Map.Entry<String, JsonElement> first = cond.getAsJsonObject().entrySet().iterator().next();
                    op = first.getKey();
                    cond = first.getValue();
                }
                JsonElement v = cond.isJsonPrimitive() && cond.getAsString().startsWith("$")
                        ? expr(cond.getAsString(), ctx) : eval(cond, ctx);
                if (v == NO_USER) return out;
                if (v == null || v.isJsonNull() || (v.isJsonPrimitive() && v.getAsString().isEmpty())) continue;
                conds.add(new Object[] {e.getKey(), op, v});
            }
        }
        for (JsonObject it : all) {
            if (passes(it, conds)) out.add(it);
        }
        if (spec.has("sort") && spec.get("sort").isJsonObject()) {
            // A computed order: the template evaluated with each item as "$this", highest first with "desc".
            boolean desc = spec.has("desc") && spec.get("desc").getAsBoolean();
            Map<JsonObject, JsonElement> keys = new java.util.IdentityHashMap<>();
            for (JsonObject it : out) keys.put(it, eval(spec.get("sort"), ctx.with(it)));
            out.sort((a, b) -> {
                int c = compare(keys.get(a), keys.get(b));
                return desc ? -c : c;
            });
        } else if (spec.has("sort")) {
            String sort = spec.get("sort").getAsString();
            boolean desc = sort.startsWith("-");
            String field = desc ? sort.substring(1) : sort;
            out.sort((a, b) -> {
                int c = compare(Store.get(a, field), Store.get(b, field));
                return desc ? -c : c;
            });
        }
        if (spec.has("distinct")) {
            // One item (the first) for each value of the field.
            java.util.Set<String> seen = new java.util.HashSet<>();
            out.removeIf(it -> !seen.add(Store.str(Store.get(it, spec.get("distinct").getAsString()))));
        }
        return out;
    }

    /** Whether an item passes a where clause already evaluated (values as in a template's where, {"gte": v} and the like). */
    static boolean passes(JsonObject it, JsonObject where) {
        List<Object[]> conds = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : where.entrySet()) {
            Map.Entry<String, JsonElement> op = e.getValue().isJsonObject() ? e.getValue().getAsJsonObject().entrySet().iterator().next() : null;
            conds.add(new Object[] {e.getKey(), op == null ? "eq" : op.getKey(), op == null ? e.getValue() : op.getValue()});
        }
        return passes(it, conds);
    }

    private static boolean passes(JsonObject it, List<Object[]> conds) {
        for (Object[] c : conds) {
            JsonElement field = Store.get(it, (String) c[0]);
            String op = (String) c[1];
            JsonElement v = (JsonElement) c[2];
            String want = Store.str(v);
            boolean ok;
            switch (op) {
                case "ne":
                    ok = !Store.matches(field, want);
                    break;
                case "in": {
                    ok = false;
                    List<String> options = new ArrayList<>();
                    if (v.isJsonArray()) {
                        for (JsonElement x : v.getAsJsonArray()) options.add(Store.str(x));
                    } else {
                        for (String x : want.replace("[", "").replace("]", "").replace("\"", "").split(",")) options.add(x.trim());
                    }
                    for (String x : options) ok |= Store.matches(field, x);
                    break;
                }
                case "like":
                    ok = field != null && Store.str(field).toLowerCase().contains(want.toLowerCase());
                    break;
                case "gte":
                    ok = field != null && compare(field, v) >= 0;
                    break;
                case "lte":
                    ok = field != null && compare(field, v) <= 0;
                    break;
                default:
                    ok = Store.matches(field, want);
            }
            if (!ok) return false;
        }
        return true;
    }

    private static int compare(JsonElement a, JsonElement b) {
        String sa = Store.str(a);
        String sb = Store.str(b);
        try {
            return Double.compare(Double.parseDouble(sa), Double.parseDouble(sb));
        } catch (NumberFormatException e) {
            return sa.compareTo(sb);
        }
    }

    private JsonArray list(JsonObject spec, Ctx ctx) {
        List<JsonObject> items = select(spec, "$list", ctx);
        int size = spec.has("size") ? spec.get("size").getAsInt() : Call.DEFAULT_PAGE_SIZE;
        JsonElement page = spec.get("page");
        if (page != null && page.isJsonPrimitive()) {
            int n = ctx.call.pageSize(size);
            int from;
            if (page.getAsJsonPrimitive().isBoolean()) {
                from = page.getAsBoolean() ? (ctx.call.page() - 1) * n : 0;
            } else {
                // Cursor paging: the items after the one whose key is the request's last id.
                String cursor = ctx.call.param(page.getAsString());
                from = 0;
                if (cursor != null && !cursor.equals("0")) {
                    String key = store.keyOf(spec.get("$list").getAsString().split(",")[0].trim());
                    for (int i = 0; i < items.size(); i++) {
                        if (Store.matches(Store.get(items.get(i), key), cursor)) {
                            from = i + 1;
                            break;
                        }
                    }
                }
            }
            items = from >= items.size() ? new ArrayList<>() : items.subList(from, Math.min(items.size(), from + n));
        }
        if (spec.has("limit")) {
            int limit = spec.get("limit").getAsInt();
            if (items.size() > limit) items = items.subList(0, limit);
        }
        JsonArray out = new JsonArray();
        for (JsonObject it : items) {
            out.add(write(it, spec, ctx));
        }
        return out;
    }

    private JsonElement item(JsonObject spec, Ctx ctx) {
        String coll = spec.get("$item").getAsString();
        boolean optional = spec.has("optional") && spec.get("optional").getAsBoolean();
        JsonObject found;
        if (spec.has("where") && !spec.has("id")) {
            List<JsonObject> l = select(spec, "$item", ctx);
            found = l.isEmpty() ? null : l.get(0);
        } else {
            JsonElement idTpl = spec.has("id") ? spec.get("id") : new JsonPrimitive("$p.id");
            JsonElement id = idTpl.isJsonPrimitive() && idTpl.getAsString().startsWith("$")
                    ? expr(idTpl.getAsString(), ctx) : eval(idTpl, ctx);
            if (id == null || id == NO_USER || Store.str(id).isEmpty()) {
                if (optional) return null;
                if (id == NO_USER) throw ApiError.notLoggedIn();
                String p = paramName(idTpl);
                throw ApiError.missing(p != null ? p : "id");
            }
            found = null;
            for (String c : coll.split(",")) {
                String by = spec.has("by") ? spec.get("by").getAsString() : store.keyOf(c.trim());
                found = store.findBy(c.trim(), by, Store.str(id));
                if (found != null) break;
            }
        }
        if (found == null) {
            if (optional) return null;
            throw ApiError.notFound(spec.has("what") ? spec.get("what").getAsString() : "内容");
        }
        JsonObject out = write(found, spec, ctx);
        return spec.has("get") ? Store.get(out, spec.get("get").getAsString()) : out;
    }

    /** An item as the answer shows it: its own templates evaluated, pick/drop applied, "each" merged in. */
    JsonObject write(JsonObject it, JsonObject spec, Ctx ctx) {
        Ctx inner = ctx.with(it);
        JsonObject out = new JsonObject();
        JsonArray pick = spec != null && spec.has("pick") ? spec.getAsJsonArray("pick") : null;
        for (Map.Entry<String, JsonElement> e : it.entrySet()) {
            if (pick != null && !contains(pick, e.getKey())) continue;
            if (e.getKey().startsWith("_")) continue; // store-internal fields
            JsonElement v = isTemplate(e.getValue()) ? eval(e.getValue(), inner) : e.getValue().deepCopy();
            if (v != null && !v.isJsonNull()) out.add(e.getKey(), v);
        }
        if (spec != null && spec.has("drop")) {
            // "drop" is a list of fields, or the name of a def holding one.
            JsonElement drop = spec.get("drop");
            if (drop.isJsonPrimitive()) drop = store.def(drop.getAsString());
            for (JsonElement d : drop.getAsJsonArray()) out.remove(d.getAsString());
        }
        if (spec != null && spec.has("each")) {
            JsonElement each = eval(spec.get("each"), inner);
            if (each != null && each.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : each.getAsJsonObject().entrySet()) out.add(e.getKey(), e.getValue());
            }
            // Fields the "each" template names but that came out empty are removed too.
            if (spec.get("each").isJsonObject()) {
                for (String k : spec.getAsJsonObject("each").keySet()) {
                    if (!k.startsWith("$") && (each == null || !each.getAsJsonObject().has(k))) out.remove(k);
                }
            }
        }
        return out;
    }

    private static boolean contains(JsonArray a, String s) {
        for (JsonElement e : a) {
            if (e.getAsString().equals(s)) return true;
        }
        return false;
    }

    /** Whether a stored value is a template (an object with a "$" form, or a "$..." string). */
    private static boolean isTemplate(JsonElement v) {
        if (v.isJsonPrimitive()) return v.getAsJsonPrimitive().isString() && v.getAsString().startsWith("$");
        if (v.isJsonObject()) {
            for (String k : v.getAsJsonObject().keySet()) {
                if (k.startsWith("$")) return true;
            }
            for (Map.Entry<String, JsonElement> x : v.getAsJsonObject().entrySet()) {
                if (isTemplate(x.getValue())) return true;
            }
        }
        if (v.isJsonArray()) {
            for (JsonElement x : v.getAsJsonArray()) {
                if (isTemplate(x)) return true;
            }
        }
        return false;
    }

    static JsonElement nullToEmpty(JsonElement e) {
        return e == null ? JsonNull.INSTANCE : e;
    }
}
