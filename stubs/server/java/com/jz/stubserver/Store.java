// Backend stand-in (stubs/server): the in-memory store, loaded from the one seed file.
package com.jz.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.Reader;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Collections of JSON items (one list per kind: users, courses, notes, orders ...), the view templates
 * that answer the read routes, and the uploaded files. The data starts from the seed file seed.json
 * ({@code {"keys": {...}, "collections": {...}}}) and changes only through the routes' writes and the test
 * hooks; the templates come from views.json ({@code {"defs": {...}, "views": {...}}}, see {@link Views}).
 * All public methods lock the store, so a test may read it while the server answers requests.
 */
public final class Store {

    private final Map<String, List<JsonObject>> collections = new LinkedHashMap<>();
    private final Map<String, String> keys = new HashMap<>();
    private JsonObject views;
    private JsonObject defs;
    private final Map<String, byte[]> files = new HashMap<>();

    Store(Reader seed, Reader viewFile) {
        JsonObject root = JsonParser.parseReader(seed).getAsJsonObject();
        JsonObject answers = JsonParser.parseReader(viewFile).getAsJsonObject();
        JsonObject keyMap = obj(root, "keys");
        for (Map.Entry<String, JsonElement> e : keyMap.entrySet()) {
            keys.put(e.getKey(), e.getValue().getAsString());
        }
        for (Map.Entry<String, JsonElement> e : obj(root, "collections").entrySet()) {
            List<JsonObject> items = new ArrayList<>();
            for (JsonElement item : e.getValue().getAsJsonArray()) {
                items.add(relative(item.getAsJsonObject()));
            }
            collections.put(e.getKey(), items);
        }
        views = obj(answers, "views");
        defs = obj(answers, "defs");
    }

    /**
     * Seed times are relative to the moment the seed is loaded, so dated content stays current: a field
     * "x@days": n becomes "x": the date n days from today (yyyy-MM-dd); "x@at": n becomes "x": the time n
     * minutes from now (yyyy-MM-dd HH:mm); "x@ago": n becomes "x": epoch seconds n minutes ago; "x@in": n
     * becomes "x": epoch seconds n minutes from now. Nested objects and arrays are converted too.
     */
    static JsonObject relative(JsonObject o) {
        long now = System.currentTimeMillis() / 1000;
        for (String k : new ArrayList<>(o.keySet())) {
            JsonElement v = o.get(k);
            int at = k.indexOf('@');
            if (at > 0 && v.isJsonPrimitive()) {
                long n = v.getAsLong();
                String name = k.substring(0, at);
                String kind = k.substring(at + 1);
                o.remove(k);
                switch (kind) {
                    case "days":
                        o.addProperty(name, new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date((now + n * 86400) * 1000)));
                        break;
                    case "at":
                        o.addProperty(name, new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date((now + n * 60) * 1000)));
                        break;
                    case "ago":
                        o.addProperty(name, now - n * 60);
                        break;
                    case "in":
                        o.addProperty(name, now + n * 60);
                        break;
                    default:
                        throw new IllegalStateException("unknown relative time " + k);
                }
            } else if (v.isJsonObject()) {
                relative(v.getAsJsonObject());
            } else if (v.isJsonArray()) {
                for (JsonElement x : v.getAsJsonArray()) {
                    if (x.isJsonObject()) relative(x.getAsJsonObject());
                }
            }
        }
        return o;
    }

    private static JsonObject obj(JsonObject root, String name) {
        JsonElement e = root.get(name);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /** The field that identifies an item of the collection ("id" unless the seed says otherwise). */
    public String keyOf(String coll) {
        String k = keys.get(coll);
        return k != null ? k : "id";
    }

    /** The live items of a collection, in store order (newest inserts first). Callers must not keep it. */
    synchronized List<JsonObject> items(String coll) {
        return collections.computeIfAbsent(coll, c -> new ArrayList<>());
    }

    /** Copies of the items of a collection. */
    public synchronized List<JsonObject> all(String coll) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : items(coll)) {
            out.add(o.deepCopy());
        }
        return out;
    }

    /** The live item whose key equals id (compared as text), or null. */
    public synchronized JsonObject find(String coll, Object id) {
        return findBy(coll, keyOf(coll), id);
    }

    /** The live item whose field equals value (compared as text), or null. */
    public synchronized JsonObject findBy(String coll, String field, Object value) {
        if (value == null) return null;
        String v = String.valueOf(value);
        for (JsonObject o : items(coll)) {
            if (matches(get(o, field), v)) return o;
        }
        return null;
    }

    /** The live items whose fields equal the given values (text compare; an array field matches if it contains it). */
    public synchronized List<JsonObject> where(String coll, Map<String, ?> eq) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : items(coll)) {
            boolean ok = true;
            for (Map.Entry<String, ?> c : eq.entrySet()) {
                if (!matches(get(o, c.getKey()), String.valueOf(c.getValue()))) {
                    ok = false;
                    break;
                }
            }
            if (ok) out.add(o);
        }
        return out;
    }

    /** The first live item matching, or null. */
    public synchronized JsonObject first(String coll, Map<String, ?> eq) {
        List<JsonObject> l = where(coll, eq);
        return l.isEmpty() ? null : l.get(0);
    }

    /**
     * Adds an item at the front of the collection (lists show the newest first). An item without its key
     * gets the next free number. Returns the stored item.
     */
    public synchronized JsonObject insert(String coll, JsonObject item) {
        String key = keyOf(coll);
        if (!item.has(key) || item.get(key).isJsonNull() || str(item.get(key)).isEmpty()) {
            item.addProperty(key, nextId(coll));
        }
        items(coll).add(0, item);
        return item;
    }

    /** Adds the item at the end (keeps the order of things that happen in sequence, e.g. calendar days). */
    public synchronized JsonObject append(String coll, JsonObject item) {
        String key = keyOf(coll);
        if (!item.has(key)) item.addProperty(key, nextId(coll));
        items(coll).add(item);
        return item;
    }

    /** Updates the first item matching (its fields overwritten by fields), or inserts match + fields. */
    public synchronized JsonObject upsert(String coll, Map<String, ?> match, JsonObject fields) {
        JsonObject o = first(coll, match);
        if (o == null) {
            o = new JsonObject();
            for (Map.Entry<String, ?> e : match.entrySet()) o.add(e.getKey(), toJson(e.getValue()));
            for (Map.Entry<String, JsonElement> e : fields.entrySet()) o.add(e.getKey(), e.getValue());
            return insert(coll, o);
        }
        for (Map.Entry<String, JsonElement> e : fields.entrySet()) o.add(e.getKey(), e.getValue());
        return o;
    }

    /** Removes the item with that key; true if there was one. */
    public synchronized boolean delete(String coll, Object id) {
        JsonObject o = find(coll, id);
        return o != null && items(coll).remove(o);
    }

    /** Removes every item matching; returns how many. */
    public synchronized int deleteWhere(String coll, Map<String, ?> eq) {
        List<JsonObject> l = where(coll, eq);
        items(coll).removeAll(l);
        return l.size();
    }

    /** The next free number for the collection's key. */
    public synchronized long nextId(String coll) {
        String key = keyOf(coll);
        long max = 0;
        for (JsonObject o : items(coll)) {
            try {
                max = Math.max(max, new BigDecimal(str(o.get(key))).longValue());
            } catch (RuntimeException ignored) {
                // Non-numeric keys (tokens, order numbers) do not take part.
            }
        }
        return max + 1;
    }

    /** The view template of a route path, or null. */
    synchronized JsonElement view(String path) {
        return views.get(path);
    }

    /** A shared template fragment, or null. */
    synchronized JsonElement def(String name) {
        return defs.get(name);
    }

    /** Whether the seed has a view for the path. */
    public synchronized boolean hasView(String path) {
        return views.has(path);
    }

    synchronized void putFile(String path, byte[] bytes) {
        files.put(path, bytes);
    }

    /** An uploaded file's bytes (PUT /cos/...), or null. */
    public synchronized byte[] file(String path) {
        return files.get(path);
    }

    /** Takes over another store's contents (a fresh load of the seed). */
    synchronized void replaceWith(Store other) {
        collections.clear();
        collections.putAll(other.collections);
        keys.clear();
        keys.putAll(other.keys);
        views = other.views;
        defs = other.defs;
        files.clear();
    }

    /** The names of the collections. */
    public synchronized List<String> collectionNames() {
        return Collections.unmodifiableList(new ArrayList<>(collections.keySet()));
    }

    // ---- small JSON helpers shared by the server classes ----

    /** The value at a dotted path ("a.b"), or null. */
    static JsonElement get(JsonObject o, String path) {
        if (o == null || path == null) return null;
        JsonElement cur = o;
        for (String part : path.split("\\.")) {
            if (cur == null || !cur.isJsonObject()) return null;
            cur = cur.getAsJsonObject().get(part);
        }
        return cur == null || cur.isJsonNull() ? null : cur;
    }

    /** Text of a primitive ("" for null; JSON text for objects and arrays). */
    static String str(JsonElement e) {
        if (e == null || e.isJsonNull()) return "";
        if (e.isJsonPrimitive()) return e.getAsString();
        return e.toString();
    }

    /** Text of a field of an item ("" if absent). */
    static String str(JsonObject o, String field) {
        return str(get(o, field));
    }

    /** A field as a number (0 when absent or not numeric). */
    static double num(JsonObject o, String field) {
        return toNumber(get(o, field));
    }

    static double toNumber(JsonElement e) {
        if (e == null || e.isJsonNull() || !e.isJsonPrimitive()) return 0;
        try {
            return Double.parseDouble(e.getAsString().trim());
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    /** Equality as text; an array value matches if one of its elements does. */
    static boolean matches(JsonElement value, String wanted) {
        if (value == null) return false;
        if (value.isJsonArray()) {
            for (JsonElement e : value.getAsJsonArray()) {
                if (matches(e, wanted)) return true;
            }
            return false;
        }
        String s = str(value);
        if (s.equals(wanted)) return true;
        // 12 and 12.0, "012" and 12: compare numbers as numbers.
        try {
            return new BigDecimal(s).compareTo(new BigDecimal(wanted)) == 0;
        } catch (NumberFormatException ex) {
            return false;
        }
    }

    /** A Java value as JSON (numbers stay numbers, everything else becomes text). */
    static JsonElement toJson(Object v) {
        if (v == null) return com.google.gson.JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        return new JsonPrimitive(String.valueOf(v));
    }

    /** A JSON array of texts. */
    static JsonArray strings(List<String> values) {
        JsonArray a = new JsonArray();
        for (String s : values) a.add(s);
        return a;
    }
}
