// Backend stand-in (stubs/server): running campaigns: the flash sale, group buys, coupon campaigns, the book-day share
// and the red-packet guide, read from the store's "activities" (each with kind, start_time, end_time),
// "activity_goods" (the products a campaign covers, with the spike price and stock or the group price) and
// "activity_groups" (the groups users started); sales and group members are the paid orders that carry them.
package com.jz.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

final class Campaigns {

    /** The coupon campaigns the app claims a ticket of (CourseDetailActivity.showActivityCourseDialog), by route. */
    private static final String[][] TICKET_ROUTES = {
            {"api/activity/receiveNewYearActivityTicket", "new_year"},
            {"api/activity/receiveWomenActivityTicket", "women_day"},
            {"api/activity/receive618ActivityTicket", "act618"},
            {"api/activity/receiveAnniversary4ActivityTicket", "anniversary"},
            {"api/activity/receiveElevenActivityTicket", "eleven"}};

    private Campaigns() {
    }

    static boolean running(JsonObject a) {
        long now = Util.now();
        return a != null && Store.num(a, "start_time") <= now && now < Store.num(a, "end_time");
    }

    /** The running campaign of a kind, or null. */
    static JsonObject runningKind(Store store, String kind) {
        for (JsonObject a : store.where("activities", Util.eq("kind", kind))) {
            if (running(a)) return a;
        }
        return null;
    }

    static JsonObject goods(Store store, JsonObject act, String productId) {
        return act == null ? null : store.first("activity_goods", Util.eq("act_id", Store.str(act, "id"), "product_id", productId));
    }

    /** Paid orders of a campaign's product at its deal ("spike" or "group_id" set). */
    static List<JsonObject> paid(Store store, String actId, String productId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : store.where("orders", Util.eq("act_id", actId, "product_id", productId))) {
            if (Store.num(o, "status") != 0 && (o.has("spike") || o.has("group_id"))) out.add(o);
        }
        return out;
    }

    /** The flash sale's goods of a product while the sale asked for runs and has stock left, or null. */
    static JsonObject spike(Store store, String actId, String productId) {
        JsonObject act = actId == null ? null : store.find("activities", actId);
        if (act == null || !Store.str(act, "kind").equals("sec_kill") || !running(act)) return null;
        JsonObject g = goods(store, act, productId);
        return g != null && paid(store, actId, productId).size() < Store.num(g, "stock") ? g : null;
    }

    /** The running group buy (lama) of a product, or null. */
    static JsonObject groupBuy(Store store, String productId) {
        return goods(store, runningKind(store, "lama"), productId);
    }

    static int members(Store store, JsonObject group) {
        int n = 0;
        for (JsonObject o : store.where("orders", Util.eq("group_id", Store.str(group, "id")))) {
            if (Store.num(o, "status") != 0) n++;
        }
        return n;
    }

    /** The groups of a product still open (started by a paid order, not full, not timed out), not the user's own. */
    static List<JsonObject> openGroups(Store store, JsonObject goods, String uid) {
        JsonObject act = store.find("activities", Store.str(goods, "act_id"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : store.where("activity_groups", Util.eq("act_id", Store.str(goods, "act_id"), "product_id", Store.str(goods, "product_id")))) {
            int n = members(store, g);
            boolean mine = uid != null && store.first("orders", Util.eq("group_id", Store.str(g, "id"), "user_id", uid)) != null;
            if (n > 0 && n < Store.num(act, "group_size") && groupEnd(act, g) > Util.now() && !mine) out.add(g);
        }
        return out;
    }

    static long groupEnd(JsonObject act, JsonObject group) {
        return Math.min((long) Store.num(group, "create_time") + (long) Store.num(act, "group_minutes") * 60, (long) Store.num(act, "end_time"));
    }

    /** The campaign (of the getIsActivity kinds, with a coupon) running on a product, or null. */
    static JsonObject couponCampaign(Store store, String productId) {
        for (String[] t : TICKET_ROUTES) {
            JsonObject act = runningKind(store, t[1]);
            if (goods(store, act, productId) != null) return act;
        }
        return null;
    }

    static String price(double d) {
        return Views.number(d).getAsString();
    }

    /** getCourseLamaGroupData: the campaign a product takes part in for the user, from the store and the clock. */
    static JsonObject activityInfo(Store store, Call c, JsonObject product) {
        String pid = Store.str(product, "product_id");
        JsonObject user = c.user();
        String uid = user == null ? null : Store.str(user, "id");
        String plain = price(Store.num(product, "price"));
        String actId = c.param("activity_id", c.param("act_id"));
        JsonObject held = uid == null ? null : store.first("coupons", Util.eq("user_id", uid, "ticket_status", "1"));
        JsonObject o = Util.obj("act_id", "", "type", 0, "is_spike", 0, "is_single", 1, "has_usable_ticket", held == null ? 0 : 1,
                "join_activity", 0, "join_women_day", 0, "join_eleven", 0, "join_new_year", 0, "price", plain, "single_price", plain,
                "single_origin_price", plain, "group_origin_price", plain, "ticket_tag", "", "ticket_value", "", "countdown", 0,
                "group_user", "", "group_list", new JsonArray(), "buyer_list", new JsonArray(),
                "progress", Util.obj("stock", 100, "use_stock", 0, "text", ""));
        JsonObject spike = spike(store, actId, pid);
        JsonObject group = spike == null ? groupBuy(store, pid) : null;
        JsonObject campaign = spike == null ? couponCampaign(store, pid) : null;
        JsonObject deal = spike != null ? spike : group;
        if (deal == null && campaign == null) return o;
        JsonObject act = store.find("activities", deal != null ? Store.str(deal, "act_id") : Store.str(campaign, "id"));
        o.addProperty("act_id", Store.str(act, "id"));
        o.addProperty("join_activity", 1);
        o.addProperty("countdown", (long) Store.num(act, "end_time") - Util.now());
        JsonArray buyers = new JsonArray();
        if (deal != null) {
            for (JsonObject paid : paid(store, Store.str(act, "id"), pid)) {
                JsonObject b = store.find("users", Store.str(paid, "user_id"));
                if (b != null) buyers.add(Util.obj("nickname", Store.str(b, "nickname"), "avatarurl", Store.str(b, "avatarurl"),
                        "content", spike != null ? "抢到了秒杀价" : "参与了拼团"));
            }
        }
        o.add("buyer_list", buyers);
        if (spike != null) {
            String sp = price(Store.num(spike, "spike_price"));
            int sold = paid(store, Store.str(act, "id"), pid).size();
            int stock = (int) Store.num(spike, "stock");
            o.addProperty("type", 1);
            o.addProperty("is_spike", 1);
            o.addProperty("price", sp);
            o.addProperty("group_origin_price", sp);
            o.add("progress", Util.obj("stock", stock, "use_stock", sold, "text", "已抢" + (sold * 100 / stock) + "%"));
            return o;
        }
        o.addProperty("type", -1);
        if (campaign != null) {
            o.addProperty("ticket_tag", Store.str(campaign, "name"));
            o.addProperty("ticket_value", Store.str(campaign, "ticket_amount"));
        }
        if (group != null) {
            String gp = price(Store.num(group, "group_price"));
            o.addProperty("price", gp);
            o.addProperty("group_origin_price", gp);
            JsonArray list = new JsonArray();
            int people = 0;
            for (JsonObject g : openGroups(store, group, uid)) {
                JsonObject leader = store.find("users", Store.str(g, "user_id"));
                int n = members(store, g);
                people += n;
                list.add(Util.obj("id", Store.str(g, "id"), "nickname", Store.str(leader, "nickname"), "avatarurl", Store.str(leader, "avatarurl"),
                        "lack_num", (int) Store.num(act, "group_size") - n, "countdown", groupEnd(act, g) - Util.now()));
            }
            o.add("group_list", list);
            o.addProperty("group_user", String.valueOf(people));
        }
        return o;
    }

    /** The flash sale row of the home (marketing/api/nr/index/front sec_kill). */
    static JsonObject secKillRow(Store store, Call c) {
        JsonObject act = runningKind(store, "sec_kill");
        JsonArray goods = new JsonArray();
        if (act == null) return Util.obj("activity_id", "", "count_down", 0, "seckill_goods", goods);
        String uid = c.user() == null ? null : Store.str(c.user(), "id");
        for (JsonObject g : store.where("activity_goods", Util.eq("act_id", Store.str(act, "id")))) {
            JsonObject p = Commerce.product(store, Store.str(g, "product_id"));
            if (p == null) continue;
            int sold = paid(store, Store.str(act, "id"), Store.str(g, "product_id")).size();
            boolean bought = uid != null && !Store.str(g, "product_type").equals("0") && Commerce.owns(store, uid, Store.str(g, "product_id"));
            goods.add(Util.obj("img", Store.str(p, "cover"), "is_buy", bought ? 1 : 0, "product_id", Store.str(g, "product_id"),
                    "product_type", Store.str(g, "product_type"), "product_name", Store.str(p, "name"), "recommend_id", "0",
                    "recommend_type", "0", "seckill_price", price(Store.num(g, "spike_price")),
                    "progress_info", Util.obj("progress", Math.min(100.0, sold * 100.0 / Store.num(g, "stock")))));
        }
        return Util.obj("activity_id", Store.str(act, "id"), "count_down", (long) Store.num(act, "end_time") - Util.now(), "seckill_goods", goods);
    }

    /** getUserInfo's activity_config entries of the running campaigns (distribute is served by its own template). */
    static JsonObject activityConfig(Store store, Call c) {
        JsonObject out = new JsonObject();
        JsonObject u = c.user();
        for (JsonObject a : store.items("activities")) {
            String kind = Store.str(a, "kind");
            if (!running(a) || out.has(kind)) continue;
            JsonObject e = Util.obj("is_show_entry", 1);
            for (String f : new String[] {"popup_image", "ticket_amount", "h5_url", "text"}) {
                if (a.has(f)) e.add(f, a.get(f));
            }
            if (kind.equals("packet")) {
                // The red packet's entry shows to signed-in users who have not claimed it.
                boolean claimed = u == null || store.first("packet_claims", Util.eq("user_id", Store.str(u, "id"), "act_id", Store.str(a, "id"))) != null;
                e.addProperty("is_show_entry", claimed ? 0 : 1);
            }
            out.add(kind, e);
        }
        return out;
    }

    /**
     * Order pricing: the flash sale's spike price (is_spike 1 with the sale's act_id) or the group price (the group
     * buy's act_id, not is_single), with the deal recorded on the order. Null: the plain price.
     */
    static JsonObject deal(Store store, Call c, String uid, String productId) {
        String actId = c.param("act_id");
        if ("1".equals(c.param("is_spike"))) {
            JsonObject g = spike(store, actId, productId);
            return g == null ? null : Util.obj("price", Store.num(g, "spike_price"), "act_id", actId, "spike", 1);
        }
        JsonObject g = groupBuy(store, productId);
        if (g == null || !Store.str(g, "act_id").equals(actId) || "1".equals(c.param("is_single"))) return null;
        // Joins the open group with the fewest places left, else starts one.
        JsonObject join = null;
        JsonObject act = store.find("activities", Store.str(g, "act_id"));
        for (JsonObject open : openGroups(store, g, uid)) {
            if (join == null || members(store, open) > members(store, join)) join = open;
        }
        if (join == null) {
            join = store.insert("activity_groups", Util.obj("act_id", Store.str(act, "id"), "product_id", productId, "user_id", uid,
                    "create_time", Util.now()));
        }
        return Util.obj("price", Store.num(g, "group_price"), "act_id", Store.str(act, "id"), "group_id", Store.str(join, "id"));
    }

    static void register(Routes r) {
        Store store = r.server().store;
        Views views = r.server().views;
        views.fn("activity_info", (ctx, arg) -> activityInfo(store, ctx.call, ctx.item));
        views.fn("sec_kill_row", (ctx, arg) -> secKillRow(store, ctx.call));
        views.fn("activity_config", (ctx, arg) -> activityConfig(store, ctx.call));
        // The badges and pictures (activity_tags) of the running campaign that has them; none without one.
        views.fn("activity_tags", (ctx, arg) -> {
            for (JsonObject a : store.items("activities")) {
                if (running(a) && a.has("tags")) return a.get("tags");
            }
            return new JsonObject();
        });
        // The guide pop-up for users the red packet is shown to: the guide flow (2) for a user who joined within a
        // week, the campaign's pop-up (0) for others.
        views.fn("guide_popup", (ctx, arg) -> {
            JsonObject u = ctx.call.user();
            boolean fresh = u != null && Util.now() - Store.num(u, "register_time") < 7 * 86400;
            return new JsonPrimitive(fresh ? 2 : 0);
        });
        for (String[] t : TICKET_ROUTES) {
            r.post(t[0], c -> {
                String uid = c.userId();
                JsonObject act = runningKind(store, t[1]);
                if (act == null) throw ApiError.failed("活动已结束");
                if (store.first("coupons", Util.eq("user_id", uid, "act_id", Store.str(act, "id"))) != null) {
                    throw ApiError.failed("已领取过活动红包");
                }
                JsonObject coupon = act.getAsJsonObject("coupon").deepCopy();
                coupon.addProperty("user_id", uid);
                coupon.addProperty("act_id", Store.str(act, "id"));
                coupon.addProperty("ticket_status", 1);
                coupon.addProperty("expire_end", (long) Store.num(act, "end_time"));
                store.insert("coupons", coupon);
                return new JsonObject();
            });
        }
    }
}
