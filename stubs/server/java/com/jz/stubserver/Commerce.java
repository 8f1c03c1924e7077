// Backend stand-in (stubs/server): orders and billing, coupons, wallet, 知豆 (points) and delivery addresses.
package com.jz.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.List;
import java.util.UUID;

/**
 * Money and goods. Pay is billing only: submitOrder creates an unpaid order (status 0) priced from the
 * product, less the chosen coupon and the wallet deduction; payOrder answers the payment parameters the pay
 * SDKs take and leaves the order unpaid; only {@link StubServer#markOrderPaid} (a test's own call) marks it
 * paid, which gives the product to the buyer (VIP for product type 0, a check-in for a make-up order) and uses
 * the coupon and the wallet money. An order for something the user already owns answers is_buy 1 without a
 * new order.
 */
final class Commerce {

    /** Collections that hold products, keyed by product_id. */
    static final String PRODUCTS = "vip_products,books,booklists,plans,courses,radios,ebooks";

    private Commerce() {
    }

    static JsonObject product(Store store, String productId) {
        for (String c : PRODUCTS.split(",")) {
            JsonObject p = store.find(c, productId);
            if (p != null) return p;
        }
        return null;
    }

    static boolean owns(Store store, String userId, String productId) {
        return store.first("purchases", Util.eq("user_id", userId, "product_id", productId)) != null;
    }

    /** Whether a user owns a product or a bought 书单 or plan that holds it (their buyers have their books). */
    static boolean ownsOrHolds(Store store, String userId, String productId) {
        return owns(store, userId, productId) || java.util.stream.Stream.concat(store.where("booklists", Util.eq("books", productId)).stream(),
                store.where("plan_stages", Util.eq("books", productId)).stream()).anyMatch(l -> owns(store, userId, Store.str(l, "product_id")));
    }

    static void grant(Store store, String userId, String productId, String productType, String orderNo) {
        if (!owns(store, userId, productId)) {
            store.insert("purchases", Util.obj("user_id", userId, "product_id", productId, "product_type", productType,
                    "order_no", orderNo, "time", Util.now()));
        }
    }

    /** Marks an order paid and delivers it. False for an unknown order. */
    static boolean markPaid(Store store, String orderNo) {
        JsonObject o = store.find("orders", orderNo);
        if (o == null) return false;
        if (Store.num(o, "status") == 1) return true;
        o.addProperty("status", 1);
        o.addProperty("pay_time", Util.now());
        String uid = Store.str(o, "user_id");
        useWallet(store, o);
        String ticket = Store.str(o, "ticket_id");
        if (!ticket.isEmpty() && !ticket.equals("0")) {
            JsonObject t = store.find("coupons", ticket);
            if (t != null) t.addProperty("ticket_status", 2);
        }
        if (Store.str(o, "kind").equals("replenish")) {
            Learning.academyCheckin(store, uid, Store.str(o, "book_id"), Store.str(o, "chapter_id"), true);
            return true;
        }
        grant(store, uid, Store.str(o, "product_id"), Store.str(o, "product_type"), orderNo);
        if (Store.str(o, "product_type").equals("0")) {
            // A VIP purchase issues the VIP coupons into the buyer's wallet.
            JsonObject gifts = store.find("settings", "vip_coupons");
            if (gifts != null) {
                for (JsonElement t : gifts.getAsJsonArray("coupons")) giveCoupon(store, uid, t.getAsJsonObject());
            }
            JsonObject u = store.find("users", uid);
            if (u != null) {
                u.addProperty("is_vip", 1);
                u.addProperty("vip_status", 1);
                u.addProperty("vip_type", 1);
                u.addProperty("expire_date", Util.date(Util.now() + 365L * 86400, "yyyy-MM-dd"));
            }
        }
        return true;
    }

    /** Takes the order's wallet deduction from the buyer's balance. */
    static void useWallet(Store store, JsonObject order) {
        JsonObject u = store.find("users", Store.str(order, "user_id"));
        double used = Store.num(order, "wallet_deduction");
        if (u != null && used > 0) {
            u.addProperty("total_money", Math.round(Math.max(0, Store.num(u, "total_money") - used) * 100) / 100.0);
        }
    }

    /** Puts a coupon made from a template into a user's wallet. */
    static void giveCoupon(Store store, String uid, JsonObject template) {
        JsonObject coupon = template.deepCopy();
        coupon.addProperty("user_id", uid);
        coupon.addProperty("ticket_status", 1);
        store.insert("coupons", coupon);
    }

    /** A row of 零钱明细 / 奖学金明细: the change and the balance of that part of the wallet after it. */
    static void walletLog(Store store, JsonObject u, String field, String title, double amount) {
        store.insert("wallet_log", Util.obj("user_id", Store.str(u, "id"), "fund_type", field.equals("pocket_money") ? 1 : 0, "title", title,
                "amount", (amount >= 0 ? "+" : "-") + String.format("%.2f", Math.abs(amount)), "balance", String.format("%.2f", Store.num(u, field)),
                "create_time", Util.date(Util.now(), "yyyy-MM-dd HH:mm")));
    }

    /**
     * What a user pays for a product before coupons: its limited price (select_price) until select_end, less the
     * student discount (buy_discount_price) for an owner of one of its discount_by products.
     */
    static double listPrice(Store store, String uid, JsonObject product) {
        double price = Store.num(product, "select_end") >= Util.now() ? Store.num(product, "select_price") : Store.num(product, "price");
        JsonElement by = product.get("discount_by");
        if (by != null && by.isJsonArray()) {
            for (JsonElement id : by.getAsJsonArray()) {
                if (owns(store, uid, id.getAsString())) return Math.max(0, price - Store.num(product, "buy_discount_price"));
            }
        }
        return price;
    }

    /** The heat a ranking orders by: purchases in one with rank_by "sales" (畅销榜), else listeners. */
    static long rankHeat(Store store, String tabId, String productId) {
        JsonObject tab = store.find("rank_tabs", tabId);
        if (tab != null && Store.str(tab, "rank_by").equals("sales")) return store.where("purchases", Util.eq("product_id", productId)).size();
        return listeners(store, productId);
    }

    /** Whether a user has a 知豆 goods: the product of a product goods, an exchanged gift (coupons can be had again). */
    static boolean hasGoods(Store store, String uid, JsonObject g) {
        if (Store.str(g, "goods_type").equals("1")) return false;
        if (!Store.str(g, "product_id").isEmpty()) return owns(store, uid, Store.str(g, "product_id"));
        return store.first("peas_records", Util.eq("user_id", uid, "goods_id", Store.str(g, "id"))) != null;
    }

    /** Delivers a 知豆 goods: its coupon into the wallet, its product to learn, a gift (goods_type 3)
     * shipped: a row of 订单物流 that waits for its address (填写收货信息). */
    static void deliverGoods(Store store, String uid, JsonObject g) {
        if (g.has("coupon")) giveCoupon(store, uid, g.getAsJsonObject("coupon"));
        if (!Store.str(g, "product_id").isEmpty()) grant(store, uid, Store.str(g, "product_id"), Store.str(g, "product_type"), "");
        if (Store.str(g, "goods_type").equals("3")) store.insert("logistics", Util.obj("user_id", uid, "title", Store.str(g, "name"),
                "cover", Store.str(g, "cover"), "create_time", Util.date(Util.now(), "yyyy-MM-dd HH:mm"), "num", "", "address", ""));
    }

    /** Moves a part of the wallet (pocket_money, scholarship) and its total (total_money, 零钱) with it. */
    static void moveMoney(JsonObject u, String field, double amount) {
        for (String f : new String[] {field, "total_money"}) u.addProperty(f, Math.round((Store.num(u, f) + amount) * 100) / 100.0);
    }

    static String newOrderNo() {
        return Util.date(Util.now(), "yyyyMMddHHmmss") + UUID.randomUUID().toString().substring(0, 6);
    }

    /**
     * Every value here is fixed or made up: a stub app id and partner id, a prepay id built from
     * the order number, a random nonce, and the signature "stub". A pay SDK given these cannot
     * complete a payment. A real WeChat Pay app payment needs a prepay id issued by WeChat and a
     * signature computed over these fields, and Alipay takes a signed order string rather than
     * this order_info text.
     */
    static JsonObject payParams(String orderNo) {
        JsonObject p = new JsonObject();
        p.addProperty("appid", "stub-wechat-app");
        p.addProperty("partnerid", "stub-partner");
        p.addProperty("prepayid", "stub-prepay-" + orderNo);
        p.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
        p.addProperty("timestamp", String.valueOf(Util.now()));
        p.addProperty("package", "Sign=WXPay");
        p.addProperty("sign", "stub");
        p.addProperty("order_info", "stub_alipay&out_trade_no=" + orderNo);
        return p;
    }

    /** The users who listened to a product (the heat of the hot lists). */
    static long listeners(Store store, String productId) {
        return store.where("listen_log", Util.eq("product_id", productId)).stream().map(l -> Store.str(l, "user_id")).distinct().count();
    }

    static void register(Routes r) {
        Store store = r.server().store;
        Views views = r.server().views;
        views.fn("rank_heat", (ctx, arg) -> new JsonPrimitive(rankHeat(store, Store.str(arg.getAsJsonObject(), "tab"),
                Store.str(arg.getAsJsonObject(), "product_id"))));
        // 已省: the prices of the VIP-free items (paid audio books and 书单) the user listened to without owning them.
        views.fn("save_money", (ctx, arg) -> {
            String uid = ctx.call.user() == null ? "" : Store.str(ctx.call.user(), "id");
            double saved = store.where("progress", Util.eq("user_id", uid)).stream().map(p -> Store.str(p, "product_id")).distinct()
                    .map(id -> store.find("books", id) != null ? store.find("books", id) : store.find("booklists", id))
                    .filter(b -> b != null && Store.num(b, "is_free") != 1 && !ownsOrHolds(store, uid, Store.str(b, "product_id")))
                    .mapToDouble(b -> Store.num(b, "price")).sum();
            return new JsonPrimitive(String.format("%.2f", saved));
        });
        // A product's place (1 first) among the products of its type in a ranking ({tab, product_id}), as the ranking orders them.
        views.fn("rank_place", (ctx, arg) -> {
            String tab = Store.str(arg.getAsJsonObject(), "tab");
            JsonObject p = product(store, Store.str(arg.getAsJsonObject(), "product_id"));
            if (p == null) return null;
            List<JsonObject> same = new java.util.ArrayList<>();
            for (String c : PRODUCTS.split(",")) {
                for (JsonObject o : store.items(c)) {
                    if (Store.str(o, "product_type").equals(Store.str(p, "product_type"))) same.add(o);
                }
            }
            same.sort((a, b) -> Long.compare(rankHeat(store, tab, Store.str(b, "product_id")), rankHeat(store, tab, Store.str(a, "product_id"))));
            return new JsonPrimitive(same.indexOf(p) + 1);
        });
        // A limited-price period (select_price until select_end) as the ranking rows show it, with the seconds left.
        views.fn("limited_price", (ctx, arg) -> {
            JsonObject p = product(store, Store.str(arg));
            long end = p == null ? 0 : (long) Store.num(p, "select_end");
            if (end <= Util.now()) return Util.obj("is_select_price", "0", "select_price", "", "countdown", 0, "end_time", "", "sign_desc", "");
            return Util.obj("is_select_price", "1", "select_price", Store.str(p, "select_price"), "countdown", end - Util.now(),
                    "end_time", Util.date(end, "yyyy-MM-dd HH:mm"), "sign_desc", Store.str(p, "sign_desc"));
        });
        // The price submitOrder charges without a deal (listPrice), which the pay dialog offers coupons by.
        views.fn("charged_price", (ctx, arg) -> {
            JsonObject p = product(store, Store.str(arg));
            return p == null ? null : new JsonPrimitive(listPrice(store, ctx.call.user() == null ? "" : Store.str(ctx.call.user(), "id"), p));
        });
        // One 花呗 instalment ({"arg": {"num": the number of instalments, "fee": the fee per instalment}}) of what
        // submitOrder charges for the product: its list price less the chosen coupon and, with deduction 1, the
        // wallet balance, over num, plus the fee.
        views.fn("hb_price", (ctx, arg) -> {
            JsonObject p = product(store, ctx.call.param("product_id", ""));
            if (p == null) return null;
            JsonObject u = ctx.call.user();
            double price = listPrice(store, u == null ? "" : Store.str(u, "id"), p);
            JsonObject t = store.find("coupons", ctx.call.param("ticket_id", "0"));
            if (t != null) price = Math.max(0, price - Store.num(t, "value"));
            if (u != null && "1".equals(ctx.call.param("deduction"))) price -= Math.min(price, Store.num(u, "total_money"));
            return new JsonPrimitive(String.format("%.2f", price / Store.num(arg.getAsJsonObject(), "num") + Store.num(arg.getAsJsonObject(), "fee")));
        });
        // A 知豆 goods' status for the user: 3 (已兑换 / 进入学习) once the user has it, else as stored.
        views.fn("goods_status", (ctx, arg) -> {
            JsonObject g = store.find("peas_goods", Store.str(arg));
            if (g == null) return null;
            JsonObject u = ctx.call.user();
            return new JsonPrimitive(u != null && hasGoods(store, Store.str(u, "id"), g) ? "3" : Store.str(g, "goods_status"));
        });
        // The order of the all-products list: 最新优先 (type 2) by the on-line date, 热门优先 by the listeners.
        views.fn("product_order", (ctx, arg) -> "2".equals(ctx.call.param("type")) ? Store.get(ctx.item, "online_date")
                : new JsonPrimitive(listeners(store, Store.str(ctx.item, "product_id"))));
        // The module tabs of a product list: the books' list (type 3) starts with the tab "all" (module 0), which
        // its screen does not add itself.
        views.fn("module_tabs", (ctx, arg) -> {
            JsonArray tabs = new JsonArray();
            if ("3".equals(ctx.call.param("type"))) tabs.add(arg.getAsJsonObject().get("all"));
            tabs.addAll(arg.getAsJsonObject().getAsJsonArray("modules"));
            return tabs;
        });

        r.post("api/order/submitOrder", c -> {
            String uid = c.userId();
            String productId = c.require("product_id");
            String productType = c.require("product_type");
            JsonObject product = product(store, productId);
            if (product == null) throw ApiError.notFound("商品");
            if (!productType.equals("0") && owns(store, uid, productId)) {
                return Util.obj("is_buy", 1, "order_no", "");
            }
            // A running flash sale (is_spike 1 with its act_id, stock left) or group buy (not is_single) sets the price.
            JsonObject deal = Campaigns.deal(store, c, uid, productId);
            double price = deal != null ? Store.num(deal, "price") : listPrice(store, uid, product);
            String ticketId = c.param("ticket_id");
            if (ticketId != null && !ticketId.equals("0")) {
                JsonObject t = store.find("coupons", ticketId);
                if (t == null || !Store.str(t, "user_id").equals(uid) || Store.num(t, "ticket_status") != 1) {
                    throw ApiError.failed("优惠券不可用");
                }
                if (price < Store.num(t, "price_limit")) throw ApiError.failed("未达到优惠券使用门槛");
                price = Math.max(0, price - Store.num(t, "value"));
            }
            // deduction 1: the wallet balance (total_money, as the pay dialog shows it) pays what it can.
            double wallet = "1".equals(c.param("deduction")) ? Math.min(price, Store.num(c.user(), "total_money")) : 0;
            price -= wallet;
            String orderNo = newOrderNo();
            JsonObject o = Util.obj("order_no", orderNo, "user_id", uid, "product_id", productId, "product_type", productType,
                    "name", Store.str(product, "name"), "cover", Store.str(product, "cover"),
                    "price", Math.round(price * 100) / 100.0, "wallet_deduction", Math.round(wallet * 100) / 100.0,
                    "status", 0, "create_time", Util.now());
            Util.copyParams(c, o, "ticket_id", "pay_tool", "pay_type", "address_id", "act_id", "act_type", "fq_num",
                    "phone", "recommend_id", "recommend_type", "agreement_ids", "is_vip");
            if (c.param("name") != null) o.addProperty("learner_name", Util.text(c.param("name")));
            if (deal != null) for (String f : new String[] {"act_id", "spike", "group_id"}) if (deal.has(f)) o.add(f, deal.get(f));
            store.insert("orders", o);
            if (price == 0) {
                // Nothing to pay (e.g. a coupon covers it): the order is complete without payment.
                o.addProperty("status", 2);
                useWallet(store, o);
                grant(store, uid, productId, productType, orderNo);
                return Util.obj("is_buy", 1, "order_no", orderNo);
            }
            return Util.obj("is_buy", 0, "order_no", orderNo);
        });

        r.post("api/order/payOrder", c -> {
            String uid = c.userId();
            JsonObject o = Util.own(store.find("orders", c.require("order_no")), uid, "订单");
            if (Store.num(o, "status") != 0) throw ApiError.failed("订单已支付");
            Util.copyParams(c, o, "pay_tool", "pay_type");
            return payParams(Store.str(o, "order_no"));
        });

        // 代付's deadline (epoch seconds): the order's create time plus a day to pay.
        views.fn("pay_deadline", (ctx, arg) -> new JsonPrimitive((long) Store.num(ctx.item, "create_time") + 86400));
        r.get("api/order/payfor", c -> {
            JsonObject o = store.find("orders", c.require("order_no"));
            if (o == null) throw ApiError.notFound("订单");
            return r.view(c, c.path, o);
        });

        r.post("api/academy-checkin/replenishPay", c -> {
            String uid = c.userId();
            String book = c.require("book_id");
            String chapter = c.require("chapter_id");
            String way = c.require("repair_type");
            JsonObject user = c.requireUser();
            JsonObject setting = store.find("settings", "replenish");
            double money = setting == null ? 0 : Store.num(setting, "money");
            if (way.equals("2")) {
                if (Store.num(user, "repair_cards") < 1) throw ApiError.failed("补卡卡不足");
                user.addProperty("repair_cards", (int) Store.num(user, "repair_cards") - 1);
                Learning.academyCheckin(store, uid, book, chapter, true);
                return new JsonObject();
            }
            if (way.equals("3")) {
                double gold = setting == null ? 0 : Store.num(setting, "gold");
                if (Store.num(user, "gold") < gold) throw ApiError.failed("金币不足");
                user.addProperty("gold", Store.num(user, "gold") - gold);
                Learning.academyCheckin(store, uid, book, chapter, true);
                return new JsonObject();
            }
            String orderNo = newOrderNo();
            store.insert("orders", Util.obj("order_no", orderNo, "user_id", uid, "kind", "replenish", "book_id", book,
                    "chapter_id", chapter, "product_id", "", "product_type", "replenish", "name", "补卡",
                    "price", money, "pay_tool", way, "status", 0, "create_time", Util.now()));
            return payParams(orderNo);
        });

        r.post("api/course/getAppResitPay", c -> {
            String uid = c.userId();
            String camp = c.param("camp_id", c.param("product_id"));
            if (camp == null) throw ApiError.missing("camp_id");
            JsonObject course = store.find("courses", camp);
            if (course == null) throw ApiError.notFound("训练营");
            String orderNo = newOrderNo();
            store.insert("orders", Util.obj("order_no", orderNo, "user_id", uid, "kind", "resit", "product_id", camp,
                    "product_type", Store.str(course, "product_type"), "name", "重修：" + Store.str(course, "name"),
                    "price", 9.9, "pay_tool", c.param("pay_tool", "1"), "status", 0, "create_time", Util.now()));
            return payParams(orderNo);
        });

        // ---- coupons ----
        // getUserInfo's ticket: the Mine tab's tooltip while the user holds unused coupons that expire within 3 days.
        views.fn("ticket_expire", (ctx, arg) -> {
            long now = Util.now();
            long n = ctx.call.user() == null ? 0 : store.where("coupons", Util.eq("user_id", Store.str(ctx.call.user(), "id"), "ticket_status", 1)).stream()
                    .filter(t -> Store.num(t, "expire_end") > now && Store.num(t, "expire_end") <= now + 3 * 86400).count();
            return Util.obj("expire_show", n > 0 ? 1 : 0, "expire_text", n > 0 ? "你有" + n + "张优惠券即将过期" : "");
        });
        r.post("api/coupon/exchangeCode", c -> {
            String uid = c.userId();
            JsonObject code = store.find("exchange_codes", c.require("code").trim());
            if (code == null) throw ApiError.failed("兑换码无效");
            if (store.first("actions", Util.eq("path", "exchange:" + Store.str(code, "id"), "user_id", uid)) != null) {
                // show_tips 1: the app's "already received" answer (ExchangeCodeDialog.onGetCodeSuccess).
                return Util.obj("show_tips", 1, "tips", "您已领取过该兑换码", "sub_tips",
                        Store.str(code.getAsJsonObject("coupon"), "name"), "btn_text", "去使用");
            }
            JsonObject coupon = code.getAsJsonObject("coupon").deepCopy();
            coupon.addProperty("user_id", uid);
            coupon.addProperty("ticket_status", 1);
            store.insert("coupons", coupon);
            store.insert("actions", Util.obj("path", "exchange:" + Store.str(code, "id"), "user_id", uid, "time", Util.now()));
            return Util.obj("show_tips", 0, "tips", "兑换成功", "sub_tips", Store.str(coupon, "name"), "btn_text", "去使用");
        });

        // ---- wallet ----
        r.post("api/wallet/submitWithdrawal", c -> {
            JsonObject u = c.requireUser();
            double price;
            try {
                price = Double.parseDouble(c.require("price"));
            } catch (NumberFormatException e) {
                throw ApiError.failed("请输入正确的金额");
            }
            String field = "1".equals(c.param("type")) ? "pocket_money" : "scholarship";
            if (price <= 0) throw ApiError.failed("请输入正确的金额");
            if (price > Store.num(u, field)) throw ApiError.failed("余额不足");
            moveMoney(u, field, -price);
            JsonObject w = Util.obj("user_id", Store.str(u, "id"), "price", String.format("%.2f", price), "type", c.param("type", "0"),
                    "commit_time", Util.date(Util.now(), "yyyy-MM-dd HH:mm"), "audit_status", 0, "field", field);
            store.insert("withdrawals", w);
            store.insert("wallet_log", Util.obj("user_id", Store.str(u, "id"), "fund_type", field.equals("pocket_money") ? 1 : 0, "title", "提现",
                    "amount", "-" + String.format("%.2f", price), "balance", String.format("%.2f", Store.num(u, field)),
                    "create_time", Util.date(Util.now(), "yyyy-MM-dd HH:mm")));
            return null;
        });
        r.post("api/academy-mine/withdrawScholarship", c -> {
            JsonObject u = c.requireUser();
            double amount = Store.num(u, "scholarship");
            if (amount <= 0) throw ApiError.failed("没有可提现的奖学金");
            moveMoney(u, "scholarship", -amount);
            store.insert("withdrawals", Util.obj("user_id", Store.str(u, "id"), "price", String.format("%.2f", amount), "type", "0",
                    "commit_time", Util.date(Util.now(), "yyyy-MM-dd HH:mm"), "audit_status", 0, "field", "scholarship"));
            store.insert("wallet_log", Util.obj("user_id", Store.str(u, "id"), "fund_type", 0, "title", "提现",
                    "amount", "-" + String.format("%.2f", amount), "balance", "0.00", "create_time", Util.date(Util.now(), "yyyy-MM-dd HH:mm")));
            return null;
        });
        r.post("api/wallet/cancelWithdrawal", c -> {
            JsonObject u = c.requireUser();
            JsonObject w = Util.own(store.find("withdrawals", c.require("id")), Store.str(u, "id"), "提现");
            if (Store.num(w, "audit_status") != 0) throw ApiError.failed("该提现已处理，不能取消");
            w.addProperty("audit_status", 3);
            String field = Store.str(w, "field");
            moveMoney(u, field, Store.num(w, "price"));
            walletLog(store, u, field, "提现取消", Store.num(w, "price"));
            return null;
        });
        r.post("api/wallet/submitExchange", c -> {
            JsonObject u = c.requireUser();
            JsonObject pkg = store.find("wallet_packages", c.require("package_id"));
            if (pkg == null) throw ApiError.notFound("兑换礼包");
            double cost = Store.num(pkg, "price");
            if (cost > Store.num(u, "pocket_money")) throw ApiError.failed("余额不足");
            moveMoney(u, "pocket_money", -cost);
            walletLog(store, u, "pocket_money", "兑换" + Store.str(pkg, "name"), -cost);
            store.upsert("wallet_exchanges", Util.eq("user_id", Store.str(u, "id"), "package_id", Store.str(pkg, "id")),
                    Util.obj("exchange_status", 1, "time", Util.now()));
            return null;
        });
        r.post("api/address/submitAddress", c -> {
            String uid = c.userId();
            JsonObject ex = store.first("wallet_exchanges", Util.eq("user_id", uid, "package_id", c.require("package_id")));
            if (ex == null) throw ApiError.failed("请先兑换礼包");
            Util.own(store.find("addresses", c.require("address_id")), uid, "地址");
            ex.addProperty("address_id", c.param("address_id"));
            ex.addProperty("exchange_status", 2);
            return null;
        });

        // ---- 知豆 ----
        r.post("api/peas/exchangeGoods", c -> {
            JsonObject u = c.requireUser();
            JsonObject g = store.find("peas_goods", c.require("goods_id"));
            if (g == null) throw ApiError.notFound("商品");
            if (hasGoods(store, Store.str(u, "id"), g)) throw ApiError.failed("已兑换");
            spendPeas(store, u, Store.num(g, "price"), "兑换" + Store.str(g, "name"));
            deliverGoods(store, Store.str(u, "id"), g);
            g.addProperty("change_num", (int) Store.num(g, "change_num") + 1);
            store.insert("peas_records", Util.obj("user_id", Store.str(u, "id"), "goods_id", Store.str(g, "id"),
                    "sy_type", "1", "pay_fee", Store.str(g, "price"), "pay_time_text", Util.date(Util.now(), "yyyy-MM-dd HH:mm")));
            return null;
        });
        r.post("api/peas/mealExchange", c -> {
            JsonObject u = c.requireUser();
            List<JsonObject> goods = new java.util.ArrayList<>();
            for (JsonElement id : Util.list(c.require("goods_ids"))) {
                JsonObject g = store.find("peas_goods", id.getAsString());
                if (g == null) throw ApiError.notFound("商品");
                goods.add(g);
            }
            // The package costs its own price (peasMeal's meal_price), not its goods' prices added up.
            spendPeas(store, u, Store.num(store.find("settings", "peas_meal"), "meal_price"), "套餐兑换");
            for (JsonObject g : goods) {
                deliverGoods(store, Store.str(u, "id"), g);
                store.insert("peas_records", Util.obj("user_id", Store.str(u, "id"), "goods_id", Store.str(g, "id"),
                        "sy_type", "1", "pay_fee", Store.str(g, "price"), "pay_time_text", Util.date(Util.now(), "yyyy-MM-dd HH:mm")));
            }
            return null;
        });
        r.post("api/peas/openBox", c -> {
            JsonObject u = c.requireUser();
            JsonObject box = store.find("settings", "peas_box");
            if (store.first("peas_records", Util.eq("user_id", Store.str(u, "id"), "sy_type", "2", "date", Util.today())) != null) {
                throw ApiError.failed("每天只能抽一次盲盒哦");
            }
            spendPeas(store, u, box == null ? 0 : Store.num(box, "box_beans"), "开盲盒");
            List<JsonObject> prizes = store.where("peas_goods", Util.eq("in_box", 1));
            if (prizes.isEmpty()) throw ApiError.failed("盲盒已售罄");
            int n = store.where("peas_records", Util.eq("user_id", Store.str(u, "id"), "sy_type", "2")).size();
            JsonObject g = prizes.get(n % prizes.size());
            deliverGoods(store, Store.str(u, "id"), g);
            store.insert("peas_records", Util.obj("user_id", Store.str(u, "id"), "goods_id", Store.str(g, "id"),
                    "sy_type", "2", "pay_fee", box == null ? "0" : Store.str(box, "box_beans"),
                    "pay_time_text", Util.date(Util.now(), "yyyy-MM-dd HH:mm"), "date", Util.today()));
            return r.view(c, c.path, g);
        });
        r.post("api/peas/peasDoTask", c -> {
            JsonObject u = c.requireUser();
            JsonObject task = store.find("peas_tasks", c.require("serial_number"));
            if (task == null) throw ApiError.notFound("任务");
            if (!doPeasTask(store, u, task)) throw ApiError.failed("今天已完成该任务");
            return null;
        });
        r.post("api/peas/creditExchangePeas", c -> {
            JsonObject u = c.requireUser();
            double credit = Store.num(u, "credit");
            if (credit <= 0) throw ApiError.failed("没有可兑换的学分");
            u.addProperty("credit", 0);
            addPeas(store, u, credit * 10, "学分兑换");
            return null;
        });

        // ---- addresses ----
        r.post("api/address/editAddress", c -> {
            String uid = c.userId();
            String id = c.param("id");
            JsonObject a;
            if (id != null && !id.equals("0")) {
                a = Util.own(store.find("addresses", id), uid, "地址");
            } else {
                for (String f : new String[] {"name", "phone", "address"}) c.require(f);
                a = store.insert("addresses", Util.obj("user_id", uid));
            }
            Util.copyParams(c, a, "name", "phone", "province", "city", "district", "address", "is_default",
                    "province_code", "city_code", "district_code");
            if ("1".equals(c.param("is_default")) || store.where("addresses", Util.eq("user_id", uid)).size() == 1) {
                for (JsonObject other : store.where("addresses", Util.eq("user_id", uid))) other.addProperty("is_default", 0);
                a.addProperty("is_default", 1);
            }
            return null;
        });
        r.post("api/address/deleteAddress", c -> {
            String id = c.require("id");
            Util.own(store.find("addresses", id), c.userId(), "地址");
            store.delete("addresses", id);
            return null;
        });
        r.post("api/address/addAddress", c -> {
            String uid = c.userId();
            JsonObject item = Util.own(store.find("logistics", c.require("id")), uid, "物流");
            JsonObject a = Util.own(store.find("addresses", c.require("address_id")), uid, "地址");
            item.addProperty("address", Store.str(a, "province") + Store.str(a, "city") + Store.str(a, "district") + Store.str(a, "address"));
            item.addProperty("address_id", Store.str(a, "id"));
            return null;
        });
        r.post("api/vip/submitVipAddressInfo", c -> {
            String uid = c.userId();
            store.upsert("vip_gift_addresses", Util.eq("user_id", uid), Util.obj(
                    "name", Util.text(c.require("name")), "phone", c.require("phone"), "address", Util.text(c.require("address"))));
            return null;
        });
        r.post("api/vip/addPayAfterInfo", c -> {
            String uid = c.userId();
            JsonObject o = Util.own(store.find("orders", c.require("order_no")), uid, "订单");
            Util.copyParams(c, o, "phone", "province", "city", "district", "address", "province_code",
                    "city_code", "district_code");
            o.addProperty("learner_name", Util.text(c.param("name", "")));
            return null;
        });

        // ---- free receives ----
        r.post("api/vipfree/receiveFreeBook", c -> {
            JsonObject u = c.requireUser();
            String id = c.require("free_course_id");
            JsonObject p = product(store, id);
            if (p == null) throw ApiError.notFound("课程");
            if (Store.num(u, "is_vip") != 1) throw ApiError.failed("开通会员后即可免费领取");
            grant(store, Store.str(u, "id"), id, Store.str(p, "product_type"), "");
            return null;
        });
    }

    /** Marks today's task done and credits its 知豆; false when it is done today already. */
    static boolean doPeasTask(Store store, JsonObject u, JsonObject task) {
        String uid = Store.str(u, "id");
        if (store.first("peas_task_done", Util.eq("user_id", uid, "task", Store.str(task, "id"), "date", Util.today())) != null) return false;
        store.insert("peas_task_done", Util.obj("user_id", uid, "task", Store.str(task, "id"), "date", Util.today()));
        addPeas(store, u, Store.num(task, "award_num"), Store.str(task, "name"));
        return true;
    }

    static void spendPeas(Store store, JsonObject u, double amount, String desc) {
        if (amount > Store.num(u, "beans")) throw ApiError.failed("知豆不足");
        u.addProperty("beans", (long) (Store.num(u, "beans") - amount));
        store.insert("peas_log", Util.obj("user_id", Store.str(u, "id"), "desc", desc, "amount", String.valueOf((long) amount),
                "is_increase", 0, "create_time", Util.now()));
    }

    static void addPeas(Store store, JsonObject u, double amount, String desc) {
        u.addProperty("beans", (long) (Store.num(u, "beans") + amount));
        store.insert("peas_log", Util.obj("user_id", Store.str(u, "id"), "desc", desc, "amount", String.valueOf((long) amount),
                "is_increase", 1, "create_time", Util.now()));
    }
}
