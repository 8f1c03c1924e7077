// Backend stand-in (stubs/server): play progress, check-ins, bookings, tests, homework, feedback and other learning writes.
package com.jz.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

/**
 * Learning writes and the computed values their views read back:
 * <ul>
 * <li>progress {user_id, product_id, product_type, book_id, position, len, schedule, time}: one item per
 * user and lesson, updated by logPlayProgress / reportEbookProgress / reportAcademyPlay; listen_log keeps
 * the listening time per day;</li>
 * <li>checkins {user_id, date, time_type 1 morning / 2 night, is_reissue} (check-in centre; a make-up
 * check-in uses a reissue card and fills the latest missed day of the last week), academy_checkins
 * {user_id, product_id (the academy), date, book_id, chapter_id}, academy_members {user_id, product_id, credit, guide},
 * academy_invitations {inviter_id, user_id, product_id, point, received}, vip_clockins, lockin_signups;</li>
 * <li>bookings (live reminders), raise_hands {broadcast_id, user_id, time} (raised hands in a live room),
 * subscriptions (radio), reminders (product on-line reminders), feedback, exam_results, academy_test_results,
 * homework, works, ebook_marks.</li>
 * </ul>
 */
final class Learning {

    private Learning() {
    }

    static void register(Routes r) {
        Store store = r.server().store;
        Views views = r.server().views;
        views.fn("streak", (ctx, arg) -> {
            if (arg instanceof JsonObject) return new JsonPrimitive(streak(store, Store.str((JsonObject) arg, "user"), Store.str((JsonObject) arg, "type"), Util.today()));
            JsonObject u = ctx.call.user();
            return new JsonPrimitive(u == null ? 0 : streak(store, Store.str(u, "id"), arg == null ? timeType(ctx.call) : Store.str(arg), Util.today()));
        });
        // The streak a make-up check-in would give (the latest missed day of the past week filled), 0 when none is missed.
        views.fn("reissue_streak", (ctx, arg) -> {
            JsonObject u = ctx.call.user();
            String missed = u == null ? null : lastMissed(store, Store.str(u, "id"), Store.str(arg));
            return new JsonPrimitive(missed == null ? 0 : streak(store, Store.str(u, "id"), Store.str(arg), Util.today(), missed));
        });
        views.fn("time_type", (ctx, arg) -> new JsonPrimitive(timeType(ctx.call)));
        views.fn("academy_calendar", (ctx, arg) -> academyCalendar(store, ctx.call));
        views.fn("credit_records", (ctx, arg) -> creditRecords(store, ctx.call));
        views.fn("vip_calendar", (ctx, arg) -> vipCalendar(store, ctx.call));
        views.fn("plan_calendar", (ctx, arg) -> planCalendar(store, ctx.call));
        // The first day (yyyy-MM-dd) of the new-book period "week" (7 days) or "month" (30 days); nothing for "more".
        views.fn("new_book_since", (ctx, arg) -> {
            String period = arg == null ? "" : Store.str(arg);
            int days = period.equals("week") ? 7 : period.equals("month") ? 30 : -1;
            return days < 0 ? null : new JsonPrimitive(Util.date(System.currentTimeMillis() / 1000 - days * 86400L, "yyyy-MM-dd"));
        });
        // The ids of the lives on a page of the programme {"day", "type"}: type 0 the day's, -1 those before it, 1 those after it.
        views.fn("programme_ids", (ctx, arg) -> {
            JsonObject q = arg.getAsJsonObject();
            JsonArray ids = new JsonArray();
            for (JsonObject live : store.items("lives")) {
                int c = Util.date((long) Store.num(live, "start_ts"), "yyyy-MM-dd").compareTo(Store.str(q, "day"));
                if (Integer.signum(c) == (int) Math.signum(Store.num(q, "type"))) ids.add(live.get("id"));
            }
            return ids;
        });
        // The order of a live column's lives: 热度优先 (order 1) by their views, 时间优先 (order 2) by their start, 默认 as stored.
        views.fn("subject_order", (ctx, arg) -> {
            String order = ctx.call.param("order", "0");
            return "1".equals(order) ? Store.get(ctx.item, "view_num")
                    : "2".equals(order) ? Store.get(ctx.item, "start_ts") : new JsonPrimitive(0);
        });
        // "yyyy-MM" of {"year", "month"} sent apart (VIP past books), or nothing when one is missing.
        views.fn("year_month", (ctx, arg) -> {
            JsonObject ym = arg.getAsJsonObject();
            if (!ym.has("year") || !ym.has("month")) return null;
            return new JsonPrimitive(String.format("%04d-%02d", (int) Store.num(ym, "year"), (int) Store.num(ym, "month")));
        });

        // A progress fraction (0..1) as whole percent (the plan catalogue's 0..100); nothing when there is none.
        views.fn("percent", (ctx, arg) -> arg == null ? null : new JsonPrimitive(Math.round(Store.toNumber(arg) * 100)));
        // A 书单's or a plan's progress (0..1): the mean of its books' progress (arg: their ids, or lists of them), where
        // the player stores it (under each book), a book not yet played counting 0; nothing without a user.
        views.fn("books_progress", (ctx, arg) -> {
            JsonObject u = ctx.call.user();
            if (u == null || arg == null || !arg.isJsonArray()) return null;
            List<String> books = new java.util.ArrayList<>();
            for (JsonElement e : arg.getAsJsonArray()) {
                if (!e.isJsonArray()) books.add(Store.str(e));
                else for (JsonElement b : e.getAsJsonArray()) books.add(Store.str(b));
            }
            double sum = 0;
            for (String b : books) {
                JsonObject p = store.first("progress", Util.eq("user_id", Store.str(u, "id"), "product_id", b));
                if (p != null) sum += Store.num(p, "schedule");
            }
            return new JsonPrimitive(books.isEmpty() ? 0 : sum / books.size());
        });
        // Seconds as minutes (the unit of the study-time chart).
        views.fn("minutes", (ctx, arg) -> Views.number(Store.toNumber(arg) / 60));
        // The days between today and a date (yyyy-MM-dd), either way: a membership's days left, or past its end.
        views.fn("days_from_today", (ctx, arg) -> arg == null ? null : new JsonPrimitive(String.valueOf(Math.abs(
                java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.now(), java.time.LocalDate.parse(Store.str(arg)))))));
        // Epoch seconds of today's start: what was learned at or after it was learned today.
        views.fn("today_start", (ctx, arg) -> new JsonPrimitive(java.time.LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond()));
        // The seconds from now until a time (epoch seconds), less than 0 once it is past; nothing without one.
        views.fn("seconds_left", (ctx, arg) -> arg == null ? null : new JsonPrimitive((long) Store.toNumber(arg) - Util.now()));
        // Seconds as whole minutes (the unit of the total study time).
        views.fn("whole_minutes", (ctx, arg) -> new JsonPrimitive((long) (Store.toNumber(arg) / 60)));
        // The rank of a credit (absent counts as 0) among the users: one above those with more, so ties share it.
        views.fn("credit_rank", (ctx, arg) -> {
            double credit = Store.toNumber(arg);
            return new JsonPrimitive(1 + store.items("users").stream().filter(u -> Store.num(u, "credit") > credit).count());
        });

        // The learning hours of a family-education camp (CourseDetailBean.LearnTimeInfoBean), nothing for other courses:
        // the lessons' durations are the hours to learn, the user's listening to the camp counts towards them.
        views.fn("learn_time_info", (ctx, arg) -> learnTimeInfo(store, ctx.call, Store.str(arg)));
        views.fn("checkin_center", (ctx, arg) -> checkinCenter(store, ctx.call));
        views.fn("sign_calendar", (ctx, arg) -> signCalendar(store, ctx.call));
        // The user's unread messages in the categories of arg (one id or "1,2,3").
        views.fn("unread", (ctx, arg) -> {
            JsonObject u = ctx.call.user();
            if (u == null || arg == null) return new JsonPrimitive(0);
            String uid = Store.str(u, "id");
            int n = 0;
            for (JsonObject m : store.items("messages")) {
                boolean mine = Store.str(m, "user_id").equals(uid) || Store.str(m, "user_id").equals("0");
                boolean in = java.util.Arrays.stream(Store.str(arg).split(",")).anyMatch(x -> Store.matches(Store.get(m, "category_id"), x));
                if (mine && in && store.first("message_reads", Util.eq("user_id", uid, "message_id", Store.str(m, "id"))) == null) n++;
            }
            return new JsonPrimitive(n);
        });

        // The day of a companion reading plan the user is on, the day of buying it being day 1 (a user without it is on
        // day 1): its tasks (第N天) whose day has come are open.
        Views.Fn planDay = (ctx, arg) -> {
            JsonObject u = ctx.call.user();
            JsonObject bought = u == null ? null : store.first("purchases", Util.eq("user_id", Store.str(u, "id"), "product_id", Store.str(arg)));
            return new JsonPrimitive(bought == null ? 1 : 1 + java.time.temporal.ChronoUnit.DAYS.between(
                    java.time.LocalDate.parse(Util.date((long) Store.num(bought, "time"), "yyyy-MM-dd")), java.time.LocalDate.now()));
        };
        views.fn("plan_day", planDay);
        // The task a companion reading plan opens at: the last of its tasks whose day has come.
        views.fn("plan_task_index", (ctx, arg) -> {
            double day = Store.toNumber(planDay.apply(ctx, arg));
            List<JsonObject> tasks = store.where("plan_tasks", Util.eq("product_id", Store.str(arg)));
            int index = 0;
            for (int i = 0; i < tasks.size(); i++) {
                if (Store.toNumber(new JsonPrimitive(Store.str(tasks.get(i), "day").replaceAll("\\D", ""))) <= day) index = i;
            }
            return new JsonPrimitive(index);
        });

        // A paid lesson of a course plays only for its buyers and, on a member-free course (is_vip_free), members (the
        // catalogue says 购买后即可学习 too), a paid audio book only for its buyers, the buyers of a 书单 holding it and
        // VIP members (its detail says VIP免费).
        r.get("api/audio/getAudioInfo", c -> {
            JsonObject t = c.param("book_id") == null ? null : store.findBy("tasks", "book_id", c.param("book_id"));
            String uid = c.user() == null ? "" : Store.str(c.user(), "id");
            if (t != null && Store.num(t, "is_free") != 1
                    && store.first("purchases", Util.eq("user_id", uid, "product_id", Store.str(t, "product_id"))) == null
                    && (Store.num(c.user(), "vip_type") == 0 || store.first("courses", Util.eq("product_id", Store.str(t, "product_id"), "is_vip_free", 1)) == null)) {
                throw ApiError.failed("购买后即可学习");
            }
            JsonObject b = t != null || c.param("book_id") == null ? null : store.findBy("books", "book_id", c.param("book_id"));
            if (b != null && Store.num(b, "is_free") != 1 && (c.user() == null || Store.num(c.user(), "is_vip") != 1)
                    && !Commerce.ownsOrHolds(store, uid, Store.str(b, "product_id"))) {
                throw ApiError.failed("购买后即可学习");
            }
            return r.view(c);
        });

        // ---- play progress ----
        r.post("api/audio/logPlayProgress", c -> {
            String uid = c.userId();
            JsonObject p = store.upsert("progress", Util.eq("user_id", uid, "product_id", c.require("product_id"),
                    "book_id", c.param("book_id", c.param("video_id", c.param("product_id")))), Util.obj("time", Util.now()));
            Util.copyParams(c, p, "product_type", "position", "len", "schedule", "is_free", "video_id", "partner_date");
            logListen(store, uid, c.num("len", 0), Store.str(p, "product_id"), Store.str(p, "product_type"));
            return null;
        });
        r.post("api/ebook/reportEbookProgress", c -> {
            String uid = c.userId();
            JsonObject p = store.upsert("progress", Util.eq("user_id", uid, "product_id", c.require("product_id"), "book_id",
                    c.require("chapter_id")), Util.obj("time", Util.now(), "product_type", "8"));
            Util.copyParams(c, p, "path", "percent");
            p.addProperty("schedule", String.valueOf(c.num("percent", 0) / 100.0));   // the app sends 0..100, reads 0..1
            return null;
        });
        r.post("api/academy/reportAcademyPlay", c -> {
            String uid = c.userId();
            String chapter = c.require("chapter_id");
            JsonObject ch = store.find("academy_chapters", chapter);
            if (ch == null) throw ApiError.notFound("章节");
            JsonObject p = store.upsert("progress", Util.eq("user_id", uid, "product_id", "academy", "book_id", chapter),
                    Util.obj("time", Util.now(), "product_type", "academy"));
            p.addProperty("position", c.param("time", "0"));
            logListen(store, uid, c.num("time", 0), Store.str(ch, "book_id"), "academy");
            return null;
        });
        r.post("api/academy/endReportAcademyPlay", c -> {
            JsonObject p = store.first("progress", Util.eq("user_id", c.userId(), "product_id", "academy", "book_id", c.require("chapter_id")));
            if (p != null) p.addProperty("finished", 1);
            return null;
        });

        // ---- academy activity tasks ----
        r.post("api/academy/finishActivityTask", c -> {
            String uid = c.userId();
            String task = c.require("task_id");
            if (store.find("academy_tasks", task) == null) throw ApiError.notFound("任务");
            store.upsert("academy_task_done", Util.eq("user_id", uid, "task_id", task, "date", Util.today()),
                    Util.obj("time", Util.now(), "received", 0));
            return null;
        });
        r.post("api/academy/receiveActivityPoints", c -> {
            JsonObject u = c.requireUser();
            String uid = Store.str(u, "id");
            JsonObject task = store.find("academy_tasks", c.require("task_id"));
            if (task == null) throw ApiError.notFound("任务");
            JsonObject done = store.first("academy_task_done", Util.eq("user_id", uid, "task_id", Store.str(task, "id"), "date", Util.today()));
            if (done == null) throw ApiError.failed("请先完成任务");
            if (Store.num(done, "received") == 1) throw ApiError.failed("积分已领取");
            done.addProperty("received", 1);
            store.insert("points_log", Util.obj("user_id", uid, "product_id", Store.str(u, "academy_id"), "title", Store.str(task, "task_name"),
                    "point", "+" + (long) Store.num(task, "point"), "create_time", Util.today()));
            // The check-in task's points are the check-in's own credit (academyCheckin): claiming it only marks it done.
            if (!"1".equals(Store.str(task, "id"))) {
                u.addProperty("credit", (long) (Store.num(u, "credit") + Store.num(task, "point")));
                addMemberCredit(store, uid, Store.str(u, "academy_id"), Store.num(task, "point"));
            }
            return r.view(c, c.path, task);
        });

        // ---- e-book marks ----
        r.post("api/ebook/addEbookMark", c -> {
            JsonObject m = Util.obj("user_id", c.userId(), "product_id", c.require("product_id"), "path", c.require("path"),
                    "content", Util.text(c.param("content", "")), "time", Util.now());
            store.insert("ebook_marks", m);
            return null;
        });
        r.post("api/ebook/delEbookMark", c -> {
            String id = c.require("id");
            Util.own(store.find("ebook_marks", id), c.userId(), "书签");
            store.delete("ebook_marks", id);
            return null;
        });

        // ---- check-in centre ----
        r.post("api/checkin/checkIn", c -> {
            JsonObject u = c.requireUser();
            String uid = Store.str(u, "id");
            String type = c.param("time_type", "1");
            if (!type.equals("1") && !type.equals("2")) throw ApiError.failed("签到类型不对");
            if ("1".equals(c.param("is_reissue"))) {
                if (Store.num(u, "reissue_cards") < 1) throw ApiError.failed("补签卡不足");
                String day = lastMissed(store, uid, type);
                if (day == null) throw ApiError.failed("最近没有需要补签的日子");
                u.addProperty("reissue_cards", (int) Store.num(u, "reissue_cards") - 1);
                store.insert("checkins", Util.obj("user_id", uid, "date", day, "time_type", type, "is_reissue", 1, "time", Util.now()));
                return null;
            }
            if (store.first("checkins", Util.eq("user_id", uid, "date", Util.today(), "time_type", type)) != null) {
                throw ApiError.failed("今天已经签到过了");
            }
            store.insert("checkins", Util.obj("user_id", uid, "date", Util.today(), "time_type", type, "is_reissue", 0, "time", Util.now()));
            // The day's first check-in does the 知豆 task 每日签到 (task_type 5).
            JsonObject task = store.first("peas_tasks", Util.eq("task_type", "5"));
            if (task != null) Commerce.doPeasTask(store, u, task);
            return null;
        });
        r.post("api/checkin/checkInPosterSaveSelected", c -> {
            JsonObject u = c.requireUser();
            String id = c.require("poster_id");
            if (store.find("skins", id) == null) throw ApiError.notFound("皮肤");
            u.addProperty("skin_id", id);
            return null;
        });
        r.post("api/checkin/checkInSignReward", c -> {
            String uid = c.userId();
            String reward = c.require("reward_config_id");
            // A reward reached (its day not after today) is stored once; opened again, or still to come, it is only shown.
            if (store.first("checkin_rewards", Util.eq("user_id", uid, "reward", reward)) == null
                    && !calendarOf(c.param("date", Util.today())).after(calendarOf(Util.today()))) {
                store.insert("checkin_rewards", Util.obj("user_id", uid, "reward", reward, "date", c.param("date", Util.today()),
                        "activity", c.param("clock_activity_id", ""), "time", Util.now()));
            }
            return r.view(c, c.path);
        });

        // ---- academy check-in, VIP clock-in, sign-up ----
        r.post("api/academy-checkin/checkin", c -> {
            JsonObject ck = academyCheckin(store, c.userId(), c.require("book_id"), c.require("chapter_id"), false);
            return r.view(c, c.path, ck);
        });
        // Split-the-bonus of a VIP clock-in activity (bonus_text, bonus_status, bonus_popup): the members who clock in
        // on bonus_days days split its bonus_pool.
        views.fn("lockin_bonus", (ctx, arg) -> lockinBonus(store, ctx.call, Store.str(arg)));
        // A user's standing among the users by a total of theirs (rank, or the share of the others below).
        views.fn("user_rank", (ctx, arg) -> userRank(store, arg.getAsJsonObject()));
        // The part of a pool that a score earns: pool * score / total, as money ("0.00" without a total).
        views.fn("share", (ctx, arg) -> {
            double total = Store.num(arg.getAsJsonObject(), "total");
            double part = total <= 0 ? 0 : Store.num(arg.getAsJsonObject(), "pool") * Store.num(arg.getAsJsonObject(), "score") / total;
            return new JsonPrimitive(String.format("%.2f", Math.floor(part * 100) / 100));
        });
        // The study plan's grade from its items' study_status (1 learnt): S all, A two thirds, B a third, C some, else 暂无.
        views.fn("grade", (ctx, arg) -> {
            int n = arg == null ? 0 : arg.getAsJsonArray().size();
            int done = 0;
            for (int i = 0; i < n; i++) done += Store.toNumber(arg.getAsJsonArray().get(i)) > 0 ? 1 : 0;
            return new JsonPrimitive(n == 0 || done == 0 ? "暂无" : done == n ? "S" : done * 3 >= n * 2 ? "A" : done * 3 >= n ? "B" : "C");
        });
        // A grade's picture for the period poster (one generated picture per grade); nothing without a grade.
        views.fn("grade_picture", (ctx, arg) -> Store.str(arg).matches("[SABC]")
                ? new JsonPrimitive("{host}static/img/grade_" + Store.str(arg) + ".png") : null);
        // The number of elements of a list.
        views.fn("size", (ctx, arg) -> new JsonPrimitive(arg != null && arg.isJsonArray() ? arg.getAsJsonArray().size() : 0));
        r.post("api/vip/clockInVipActivity", c -> {
            String uid = c.userId();
            String lockin = c.require("lockin_id");
            if (store.find("lockins", lockin) == null) throw ApiError.notFound("打卡活动");
            if (store.first("vip_clockins", Util.eq("user_id", uid, "lockin_id", lockin, "date", Util.today())) != null) {
                throw ApiError.failed("今天已经打过卡了");
            }
            // A clock-in earns 5 points (the clock-in screen says so).
            store.insert("vip_clockins", Util.obj("user_id", uid, "lockin_id", lockin, "task_id", c.param("task_id", ""),
                    "date", Util.today(), "time", Util.now(), "credit", 5));
            return null;
        });
        r.post("api/lockin/getCheckInSignUpData", c -> {
            String uid = c.userId();
            String lockin = c.require("lockin_id");
            if (store.find("lockins", lockin) == null) throw ApiError.notFound("打卡活动");
            store.upsert("lockin_signups", Util.eq("user_id", uid, "lockin_id", lockin), Util.obj("time", Util.now()));
            return null;
        });

        // ---- bookings, subscriptions, reminders ----
        r.get("live/api/broadcast/appointment", c -> {
            String uid = c.userId();
            String id = c.param("id", c.param("broadcast_id"));
            if (id == null) throw ApiError.missing("id");
            if (store.find("lives", id) == null) throw ApiError.notFound("直播");
            store.upsert("bookings", Util.eq("user_id", uid, "live_id", id), Util.obj("time", Util.now()));
            return null;
        });
        // A raised hand in a live room stays in the manager's list (raiseHandList) until a manager lowers it.
        r.get("live/api/broadcast/raiseHandApply", c -> {
            store.upsert("raise_hands", Util.eq("broadcast_id", c.require("broadcast_id"), "user_id", c.userId()),
                    Util.obj("time", Util.now()));
            return null;
        });
        r.get("live/api/admin/raiseHandClose", c -> {
            store.deleteWhere("raise_hands", Util.eq("broadcast_id", c.require("broadcast_id"), "user_id", c.require("user_id")));
            return null;
        });
        // A coupon pushed in a live room: claiming it gives the user a coupon (once).
        r.get("live/api/broadcast_ticket/receiveLog", c -> {
            String uid = c.userId();
            String id = c.require("ticket_id");
            JsonObject t = store.find("live_tickets", id);
            if (t == null) throw ApiError.notFound("优惠券");
            if (store.first("coupons", Util.eq("user_id", uid, "live_ticket_id", id)) == null) {
                store.insert("coupons", Util.obj("user_id", uid, "live_ticket_id", id, "name", t.get("name").getAsString(),
                        "value", t.get("value").getAsString(), "price_limit", t.get("price_limit").getAsString(),
                        "expire_text", t.get("expire_text").getAsString(), "type", 1, "type_text", "满减券",
                        "ticket_status", 1, "user_type", 0, "page_type", 1, "product_type", 0));
            }
            return Util.obj("ticket_id", id, "ticket_status", 1);
        });
        r.post("api/fm/subscribeRadio", c -> {
            String uid = c.userId();
            if (store.deleteWhere("subscriptions", Util.eq("user_id", uid, "kind", "fm")) == 0) {
                store.insert("subscriptions", Util.obj("user_id", uid, "kind", "fm", "time", Util.now()));
            }
            return null;
        });
        r.post("api/course/setOnlineRemind", c -> {
            String uid = c.userId();
            // remind_type 2 (the editor's monthly list) and 3 (the daily VIP push) subscribe to a list, not a product.
            String type = c.param("remind_type", "1");
            boolean list = c.param("product_id") == null && (type.equals("2") || type.equals("3"));
            String id = list ? (type.equals("2") ? "editor" : "vip_push") : c.require("product_id");
            if (!list && Commerce.product(store, id) == null) throw ApiError.notFound("商品");
            store.upsert("reminders", Util.eq("user_id", uid, "product_id", id), Util.obj("time", Util.now(),
                    "remind_type", c.param("remind_type", "1")));
            return null;
        });
        r.post("api/peas/goodsRemind", c -> {
            String uid = c.userId();
            String id = c.require("goods_id");
            if (store.find("peas_goods", id) == null) throw ApiError.notFound("商品");
            store.upsert("reminders", Util.eq("user_id", uid, "goods_id", id), Util.obj("time", Util.now()));
            return null;
        });

        // ---- feedback ----
        r.post("api/feedback/submitFeedback", c -> {
            JsonObject u = c.user();
            store.insert("feedback", Util.obj("user_id", u == null ? "" : Store.str(u, "id"), "content", Util.text(c.require("content")),
                    "images", Util.text(c.param("images", "")), "phone", c.param("phone", ""), "time", Util.now()));
            return null;
        });
        r.post("api/feedback/academyFeedback", c -> {
            JsonObject u = c.user();
            store.insert("feedback", Util.obj("user_id", u == null ? "" : Store.str(u, "id"), "content", Util.text(c.require("remark")),
                    "type", c.param("type", ""), "images", Util.text(c.param("img_url", "")), "phone", c.param("phone", ""),
                    "time", Util.now()));
            return null;
        });

        // ---- tests and homework ----
        r.post("api/exam/submitHomework", c -> submitExam(r, c, "homework"));
        r.post("api/exam/submitFinancingExam", c -> submitExam(r, c, "final"));
        r.post("api/academy-test/submitAcademyTest", c -> {
            String uid = c.userId();
            String book = c.require("book_id");
            // Opened from the check-in calendar with the book only (CheckInActivity.todayCheckIn): its weekly test.
            JsonObject weekly = c.param("chapter_id") != null ? null : store.first("academy_chapters", Util.eq("book_id", book, "chapter_type", 1));
            String chapter = weekly != null ? Store.str(weekly, "id") : c.require("chapter_id");
            // The app sends "id:letter" pairs joined by "|" (TestDetailActivity), e.g. "2:B|1:A".
            JsonObject answers = new JsonObject();
            for (String pair : c.require("answers").split("\\|")) {
                String[] kv = pair.split(":", 2);
                if (kv.length == 2) answers.addProperty(kv[0].trim(), kv[1].trim());
            }
            List<JsonObject> qs = store.where("academy_tests", Util.eq("book_id", book, "chapter_id", chapter));
            if (qs.isEmpty()) throw ApiError.notFound("测试");
            int right = 0;
            for (JsonObject q : qs) {
                JsonElement a = answers.get(Store.str(q, "id"));
                boolean ok = a != null && Store.str(q, "answer").equals(a.getAsString());
                if (ok) right++;
                store.upsert("academy_test_answers", Util.eq("user_id", uid, "test_id", Store.str(q, "id")),
                        Util.obj("chapter_id", chapter, "select", a == null ? "" : a.getAsString(), "result", ok ? "1" : "0"));
            }
            store.upsert("academy_test_results", Util.eq("user_id", uid, "book_id", book, "chapter_id", chapter),
                    Util.obj("answers", answers, "score", Math.round(right * 100.0 / qs.size()), "time", Util.now()));
            // Where the weekly test is the check-in (study_type 1), handing in a test of today's book checks today in, once.
            JsonObject u = store.find("users", uid);
            JsonObject academy = store.find("academies", u == null || Store.str(u, "academy_id").isEmpty() ? "651" : Store.str(u, "academy_id"));
            JsonObject today = store.first("academy_chapters", Util.eq("date", Util.today(), "book_id", book));
            if (academy != null && Store.num(academy, "study_type") == 1 && today != null && store.first("academy_checkins",
                    Util.eq("user_id", uid, "chapter_id", Store.str(today, "id"), "product_id", Store.str(academy, "product_id"))) == null) {
                academyCheckin(store, uid, book, Store.str(today, "id"), false);
            }
            return null;
        });
        r.post("api/exam/doHomeworkSubmit", c -> {
            JsonObject h = Util.obj("user_id", c.userId(), "chapter_id", c.require("chapter_id"), "time", Util.now());
            Util.copyParams(c, h, "homework_name", "student_answer", "student_audio", "student_picture", "student_video");
            store.insert("homework", h);
            return null;
        });
        r.post("study/api/study/submitWriteWork", c -> {
            // 重新提交 on the user's own work (works_id) hands that work in again, to wait for its review.
            JsonObject own = store.find("works", c.param("works_id"));
            if (own != null && Store.str(own, "user_id").equals(c.userId())) {
                own.addProperty("image", c.require("image"));
                Util.copyParams(c, own, "frame_id");
                own.remove("comment_status");
                own.remove("reason");
                return r.view(c, c.path, own);
            }
            JsonObject w = Util.obj("user_id", c.userId(), "image", c.require("image"), "create_time", Util.now(),
                    "is_up_wall", 0);
            Util.copyParams(c, w, "camp_course_id", "chapter_id", "frame_id", "product_id", "term_id", "works_id");
            store.insert("works", w);
            return r.view(c, c.path, w);
        });

        r.post("api/exam/submitHomeworkAppraise", c -> {
            String uid = c.userId();
            JsonObject h = c.param("id") != null ? store.find("homework", c.param("id"))
                    : store.first("homework", Util.eq("user_id", uid, "chapter_id", c.require("chapter_id")));
            Util.own(h, uid, "作业");
            h.addProperty("feedback_start", c.param("feedback_start", "5"));
            h.addProperty("feedback_text", Util.text(c.param("feedback_text", "")));
            return null;
        });
        r.post("study/api/study/doActionPraise", c -> {
            String uid = c.userId();
            String id = c.require("works_id");
            if (store.find("works", id) == null) throw ApiError.notFound("作品");
            boolean on = c.param("type") == null ? !Social.liked(store, uid, "work", id) : !"2".equals(c.param("type"));
            Social.like(store, uid, "work", id, on);
            return Util.obj("is_like", on ? "1" : "0", "is_check", on, "like_num", Social.count(store, "likes", "work", id));
        });
        r.post("api/course/submitTrainingInfo", c -> {
            String uid = c.userId();
            String camp = c.param("camp_id", c.param("product_id"));
            if (camp == null) throw ApiError.missing("camp_id");
            c.require("name");
            Accounts.useCode(store, c.require("phone").trim(), c.require("code"));
            JsonObject info = store.upsert("training_infos", Util.eq("user_id", uid, "camp_id", camp), Util.obj("time", Util.now()));
            for (java.util.Map.Entry<String, String> e : c.params.entrySet()) {
                if (!Routes.COMMON_PARAMS.contains(e.getKey()) && !e.getKey().equals("code")) info.addProperty(e.getKey(), Util.text(e.getValue()));
            }
            return null;
        });

        // ---- the user's own settings ----
        r.post("api/listenvip/submitSurveyInfo", c -> {
            JsonObject u = c.requireUser();
            u.addProperty("is_survey", 1);
            u.addProperty("survey", Util.text(c.require("content")));
            return null;
        });
        r.post("api/academy/setAcademy", c -> {
            JsonObject u = c.requireUser();
            String id = c.require("product_id");
            if (store.find("academies", id) == null) throw ApiError.notFound("书院");
            u.addProperty("academy_id", id);
            // Joining (入学, its time) is the first choice of the academy; choosing it again keeps that time.
            if (store.first("academy_members", Util.eq("user_id", Store.str(u, "id"), "product_id", id)) == null) {
                store.upsert("academy_members", Util.eq("user_id", Store.str(u, "id"), "product_id", id), Util.obj("time", Util.now()));
            }
            return null;
        });
        // The new member's guide step in an academy (report_status 1..3), 0 once done (stored state 2) or not a member.
        views.fn("guide_step", (ctx, arg) -> {
            JsonObject u = ctx.call.user();
            JsonObject m = u == null ? null : store.first("academy_members", Util.eq("user_id", Store.str(u, "id"), "product_id", Store.str(arg)));
            if (m == null) return new JsonPrimitive(0);
            return new JsonPrimitive(!m.has("guide") ? 1 : Store.num(m, "guide") >= 2 ? 0 : (int) Store.num(m, "guide") + 2);
        });
        // The invite page lists the user's invitations into the current academy and shows an unclaimed reward once
        // (its modal); opening it credits that reward: the points log and the credit.
        r.get("api/academy/getActivityShareDetail", c -> {
            JsonElement out = r.view(c, c.path);
            JsonObject u = c.user();
            if (u == null) return out;
            String uid = Store.str(u, "id");
            String academy = Store.str(u, "academy_id").isEmpty() ? "651" : Store.str(u, "academy_id");
            for (JsonObject inv : store.where("academy_invitations", Util.eq("inviter_id", uid, "product_id", academy, "received", 0))) {
                inv.addProperty("received", 1);
                JsonObject friend = store.find("users", Store.str(inv, "user_id"));
                store.insert("points_log", Util.obj("user_id", uid, "product_id", academy, "title", "邀请好友" + (friend == null ? "" : Store.str(friend, "nickname")),
                        "point", "+" + (long) Store.num(inv, "point"), "create_time", Util.today()));
                u.addProperty("credit", (long) (Store.num(u, "credit") + Store.num(inv, "point")));
                addMemberCredit(store, uid, academy, Store.num(inv, "point"));
            }
            return out;
        });
        r.get("api/academy/getAcademyQrcode", c -> {
            String id = c.require("product_id");
            if (store.find("academies", id) == null) throw ApiError.notFound("书院");
            return new com.google.gson.JsonPrimitive("{host}static/qrcode/academy" + id + ".png");
        });
        r.post("api/academy/setupAcademyGuide", c -> {
            JsonObject u = c.requireUser();
            u.addProperty("academy_guide", c.param("state", "1"));
            // The new member's guide step is kept with the membership of the current academy (getAcademyIndex).
            JsonObject m = store.first("academy_members", Util.eq("user_id", Store.str(u, "id"), "product_id", Store.str(u, "academy_id")));
            if (m != null) m.addProperty("guide", c.param("state", "1"));
            return new JsonObject();
        });
        r.post("api/vipfree/setDailyReceive", c -> {
            c.requireUser().addProperty("daily_receive", c.require("is_open"));
            return null;
        });
        r.post("api/checkin/setDailyReceive", c -> {
            c.requireUser().addProperty("daily_remind", c.require("is_open"));
            return null;
        });
        r.post("api/message/read", c -> {
            String uid = c.userId();
            String id = c.param("message_id");
            for (JsonObject m : store.items("messages")) {
                boolean mine = Store.str(m, "user_id").equals(uid) || Store.str(m, "user_id").equals("0");
                if (mine && (id == null || Store.str(m, "id").equals(id))
                        && (c.param("type") == null || Store.str(m, "type").equals(c.param("type")))) {
                    store.upsert("message_reads", Util.eq("user_id", uid, "message_id", Store.str(m, "id")), Util.obj("time", Util.now()));
                }
            }
            return null;
        });
        // Listing a category (赞, 评论, ...) reads the user's messages in it, so its unread count drops.
        r.get("api/message/getMsgList", c -> {
            JsonElement list = r.view(c);
            String uid = c.user() == null ? "" : Store.str(c.user(), "id");
            for (JsonObject m : store.where("messages", Util.eq("category_id", c.param("category_id")))) {
                if (!uid.isEmpty() && (Store.str(m, "user_id").equals(uid) || Store.str(m, "user_id").equals("0"))) {
                    store.upsert("message_reads", Util.eq("user_id", uid, "message_id", Store.str(m, "id")), Util.obj("time", Util.now()));
                }
            }
            return list;
        });
        // The medal detail opens on the highest grade the user holds (the first grade when none).
        views.fn("medal_show_index", (ctx, arg) -> {
            JsonObject u = ctx.call.user();
            return new JsonPrimitive(Math.max(0, u == null ? -1 : heldGrade(store, Store.str(u, "id"), Store.str(arg), false)));
        });
        // 有奖励可领: the user holds an unseen grade of the medal that brings coupons.
        views.fn("medal_reward", (ctx, arg) -> {
            JsonObject u = ctx.call.user();
            return new JsonPrimitive(u != null && heldGrade(store, Store.str(u, "id"), Store.str(arg), true) >= 0 ? 1 : 0);
        });
        // The new-medal pop-up: the user's unseen medals with the grade each one holds, and the coupons they bring.
        views.fn("medal_award", (ctx, arg) -> {
            JsonObject u = ctx.call.user();
            JsonArray list = new JsonArray();
            double tickets = 0;
            for (JsonObject um : u == null ? new java.util.ArrayList<JsonObject>() : store.where("user_medals", Util.eq("user_id", Store.str(u, "id"), "is_new", 1))) {
                if (Store.str(um, "told").equals(Store.str(um, "grade"))) continue;   // told already
                JsonObject medal = store.find("medals", Store.str(um, "medal_id"));
                JsonObject g = medal == null ? null : grade(medal, Store.str(um, "grade"));
                if (g == null) continue;
                JsonObject o = new JsonObject();
                o.add("medal_name", medal.get("name"));
                o.add("medal_grade_name", g.get("name"));
                o.add("medal_grade_title", g.get("title"));
                o.add("content", g.get("content"));
                o.add("type", medal.get("type"));
                o.add("image", g.get("image"));
                o.add("poster", g.get("poster"));
                list.add(o);
                tickets += Store.num(g, "ticket_total_value");
            }
            JsonObject out = new JsonObject();
            out.addProperty("is_show", list.size() > 0 ? 1 : 0);
            out.addProperty("title", "恭喜获得新勋章");
            out.addProperty("total_ticket_value", Store.str(Views.number(tickets)));
            out.add("list", list);
            return out;
        });
        // The pop-up tells of a new medal once: the grades it answers are not told again (they stay new until seen).
        for (String path : new String[] {"api/medal/getMedalNotify", "api/medal/getFormMedalAward"}) {
            r.get(path, c -> {
                JsonElement out = r.view(c);
                if (c.user() != null) {
                    for (JsonObject um : store.where("user_medals", Util.eq("user_id", Store.str(c.user(), "id"), "is_new", 1))) um.addProperty("told", Store.str(um, "grade"));
                }
                return out;
            });
        }
        r.post("api/medal/readNewMedal", c -> {
            String uid = c.userId();
            // The app names the grade it shows (MedalDetailPresenter.readNewMedal: user_medal_id, e.g. "1-1").
            JsonObject um = store.first("user_medals", Util.eq("user_id", uid, "grade", c.require("user_medal_id")));
            if (um == null) throw ApiError.notFound("勋章");
            um.addProperty("is_new", 0);
            return null;
        });
        // The study plan runs in weeks from the day it was made: the page of a day shows that day and its week.
        views.fn("plan_date", (ctx, arg) -> new JsonPrimitive(planDate(ctx.call).toString()));
        views.fn("plan_days", (ctx, arg) -> {
            JsonObject u = ctx.call.user();
            java.time.LocalDate day = planDate(ctx.call);
            java.time.LocalDate start = planStart(store, u == null ? null : Store.str(u, "id"));
            if (start == null) start = day;
            // With an arg (the period poster): the last week that has ended, the current one until one has.
            long back = Views.truthy(arg) ? 1 : 0;
            start = start.plusDays(Math.max(0, java.time.temporal.ChronoUnit.DAYS.between(start, day) / PLAN_WEEK - back) * PLAN_WEEK);
            JsonArray days = new JsonArray();
            for (int i = 0; i < PLAN_WEEK; i++) {
                java.time.LocalDate d = start.plusDays(i);
                JsonObject o = new JsonObject();
                o.addProperty("year", String.valueOf(d.getYear()));
                o.addProperty("month", String.format("%02d", d.getMonthValue()));
                o.addProperty("date", String.format("%02d", d.getDayOfMonth()));
                o.addProperty("is_today", d.equals(java.time.LocalDate.now()) ? 1 : 0);
                days.add(o);
            }
            return days;
        });
        // The id of the user's plan once a week of it has ended (the app shows that week's summary once).
        views.fn("plan_popup", (ctx, arg) -> {
            JsonObject u = ctx.call.user();
            JsonObject plan = u == null ? null : store.first("study_plans", Util.eq("user_id", Store.str(u, "id")));
            java.time.LocalDate start = planStart(store, u == null ? null : Store.str(u, "id"));
            boolean ended = start != null && java.time.temporal.ChronoUnit.DAYS.between(start, java.time.LocalDate.now()) >= PLAN_WEEK;
            return new JsonPrimitive(ended ? (long) Store.num(plan, "id") : 0);
        });
        // Each ended week of the plan earns 知豆 once, 10 for each day learnt in it; the page shows what it earned once.
        r.get("content/api/growth/index", c -> {
            JsonObject u = c.user();
            String uid = u == null ? null : Store.str(u, "id");
            java.time.LocalDate start = planStart(store, uid);
            long weeks = start == null ? 0 : java.time.temporal.ChronoUnit.DAYS.between(start, java.time.LocalDate.now()) / PLAN_WEEK;
            for (long w = 0; w < weeks; w++) {
                if (store.first("plan_awards", Util.eq("user_id", uid, "week", w)) != null) continue;
                java.util.Set<String> learnt = new java.util.HashSet<>();
                for (JsonObject l : store.where("listen_log", Util.eq("user_id", uid))) {
                    java.time.LocalDate d = java.time.LocalDate.parse(Store.str(l, "date"));
                    if (!d.isBefore(start.plusDays(w * PLAN_WEEK)) && d.isBefore(start.plusDays((w + 1) * PLAN_WEEK))) learnt.add(Store.str(l, "date"));
                }
                int award = 10 * learnt.size();
                store.insert("plan_awards", Util.obj("user_id", uid, "week", w, "award_num", String.valueOf(award),
                        "text", "第" + (w + 1) + "周学习" + learnt.size() + "天", "shown", award > 0 ? 0 : 1));
                if (award > 0) Commerce.addPeas(store, u, award, "学习计划第" + (w + 1) + "周奖励");
            }
            JsonElement out = r.view(c);
            if (uid != null) {
                for (JsonObject a : store.where("plan_awards", Util.eq("user_id", uid, "shown", 0))) a.addProperty("shown", 1);
            }
            return out;
        });
        r.post("content/api/growth/createPlan", c -> {
            String uid = c.userId();
            JsonObject plan = store.upsert("study_plans", Util.eq("user_id", uid), Util.obj("time", Util.now()));
            for (java.util.Map.Entry<String, String> e : c.params.entrySet()) {
                if (!Routes.COMMON_PARAMS.contains(e.getKey())) plan.addProperty(e.getKey(), Util.text(e.getValue()));
            }
            return null;
        });
    }

    private static JsonElement submitExam(Routes r, Call c, String kind) {
        Store store = r.server().store;
        String uid = c.userId();
        String product = c.require("product_id");
        String chapter = kind.equals("homework") ? c.require("chapter_id") : "0";
        JsonArray answers = Util.list(c.require("response"));
        List<JsonObject> qs = store.where("exam_questions", Util.eq("product_id", product, "chapter_id", chapter));
        if (qs.isEmpty()) throw ApiError.notFound("试题");
        int right = 0;
        for (JsonElement e : answers) {
            JsonObject a = com.google.gson.JsonParser.parseString(e.getAsString()).getAsJsonObject();
            JsonObject q = store.find("exam_questions", Store.str(a, "id"));
            if (q == null) continue;
            if (Store.str(q, "right").equals(Store.str(a, "selected"))) right++;
            store.upsert("exam_answers", Util.eq("user_id", uid, "question_id", Store.str(a, "id")),
                    Util.obj("selected", Store.str(a, "selected"), "answer", Store.str(a, "answer")));
        }
        store.upsert("exam_results", Util.eq("user_id", uid, "product_id", product, "chapter_id", chapter),
                Util.obj("answers", answers, "score", String.valueOf(Math.round(right * 100.0 / qs.size())), "time", Util.now()));
        return null;
    }

    /**
     * button_status 0 while hours remain (need_listen_len says how long), 1 once they are learnt, 2 once the learner
     * profile is sent (sign_up_status its audit: 0 pending), 3 once the camp's final exam is taken.
     */
    static JsonObject learnTimeInfo(Store store, Call c, String product) {
        JsonObject course = store.find("courses", product);
        if (course == null || Store.num(course, "is_family_education") != 1) return null;
        JsonObject u = c.user();
        String uid = u == null ? "" : Store.str(u, "id");
        long need = 0;
        for (JsonObject t : store.where("tasks", Util.eq("product_id", product))) need += (long) Store.num(t, "duration");
        long done = 0;
        for (JsonObject l : store.where("listen_log", Util.eq("user_id", uid, "product_id", product))) done += (long) Store.num(l, "seconds");
        long left = Math.max(0, need - done);
        JsonObject info = store.first("training_infos", Util.eq("user_id", uid, "camp_id", product));
        int status = left > 0 ? 0 : info == null ? 1
                : store.first("exam_results", Util.eq("user_id", uid, "product_id", product, "chapter_id", "0")) == null ? 2 : 3;
        long minutes = (left + 59) / 60;
        JsonObject o = new JsonObject();
        o.addProperty("button_status", status);
        o.addProperty("percent", String.valueOf(need == 0 ? 100 : Math.min(100, done * 100 / need)));
        o.addProperty("need_listen_len", minutes >= 60 ? minutes / 60 + "小时" + (minutes % 60 > 0 ? minutes % 60 + "分钟" : "") : minutes + "分钟");
        o.addProperty("sign_up_status", info == null ? 0 : (int) Store.num(info, "audit_status"));
        o.addProperty("resit_num", info == null ? 0 : (int) Store.num(info, "resit_num"));
        return o;
    }

    static void logListen(Store store, String uid, long seconds, String productId, String productType) {
        JsonObject day = store.upsert("listen_log", Util.eq("user_id", uid, "date", Util.today(), "product_id", productId),
                Util.obj("product_type", productType, "time", Util.now()));
        day.addProperty("seconds", (long) Store.num(day, "seconds") + Math.max(0, seconds));
    }

    /** Checks the user in for an academy chapter (today, or the chapter's own day for a make-up). */
    static JsonObject academyCheckin(Store store, String uid, String book, String chapter, boolean replenish) {
        JsonObject ch = store.find("academy_chapters", chapter);
        if (ch == null) throw ApiError.notFound("章节");
        String date = replenish && !Store.str(ch, "date").isEmpty() ? Store.str(ch, "date") : Util.today();
        // A check-in belongs to the academy the user studies in (as the views' default, 651 before choosing one).
        JsonObject u = store.find("users", uid);
        String academy = u == null || Store.str(u, "academy_id").isEmpty() ? "651" : Store.str(u, "academy_id");
        JsonObject done = store.first("academy_checkins", Util.eq("user_id", uid, "chapter_id", chapter, "product_id", academy));
        if (done != null) {
            if (replenish) return done;
            throw ApiError.failed("这一课已经打过卡了");
        }
        // A check-in earns 5 credits (学分; the bonus rule says 完成打卡得5分), the user's and in the academy.
        if (u != null) u.addProperty("credit", (long) Store.num(u, "credit") + 5);
        addMemberCredit(store, uid, academy, 5);
        // Today's check-in also completes the activity's check-in task (task 1), whose points the user then claims.
        if (!replenish && store.find("academy_tasks", "1") != null
                && store.first("academy_task_done", Util.eq("user_id", uid, "task_id", "1", "date", Util.today())) == null) {
            store.insert("academy_task_done", Util.obj("user_id", uid, "task_id", "1", "date", Util.today(), "time", Util.now(), "received", 0));
        }
        return store.insert("academy_checkins", Util.obj("user_id", uid, "product_id", academy, "book_id", book, "chapter_id", chapter,
                "date", date, "is_replenish", replenish ? 1 : 0, "time", Util.now()));
    }

    /** Adds credit to the user's membership of an academy (the academy's points rank and bonus share). */
    static void addMemberCredit(Store store, String uid, String academy, double n) {
        JsonObject m = store.first("academy_members", Util.eq("user_id", uid, "product_id", academy));
        if (m != null) m.addProperty("credit", (long) (Store.num(m, "credit") + n));
    }

    /**
     * A user's standing by a total of theirs: the sum of "field" over their items of "coll" that match "where" (the
     * count of those items without a field). Among all users, the VIP members ("vip": 1) or those with items
     * ("present": 1), narrowed to the members of an academy ("academy": id); "asc": 1 puts smaller totals first.
     * "as": "rank" (1 + those ahead, the default), "percent" (whole percent of the others behind) or "ratio" (the
     * same as a fraction, two places).
     */
    static JsonElement userRank(Store store, JsonObject a) {
        String field = a.has("field") ? Store.str(a, "field") : null;
        java.util.Map<String, Double> totals = new java.util.HashMap<>();
        for (JsonObject it : store.where(Store.str(a, "coll"), Util.eq())) {
            if (a.has("where") && !Views.passes(it, a.getAsJsonObject("where"))) continue;
            totals.merge(Store.str(it, "user_id"), field == null ? 1 : Store.num(it, field), Double::sum);
        }
        java.util.Set<String> ids = new java.util.LinkedHashSet<>();
        if (Store.num(a, "present") == 1) {
            ids.addAll(totals.keySet());
        } else {
            for (JsonObject u : store.items("users")) {
                if (Store.num(a, "vip") != 1 || Store.num(u, "is_vip") == 1) ids.add(Store.str(u, "id"));
            }
        }
        if (a.has("academy")) {
            ids.removeIf(id -> store.first("academy_members", Util.eq("user_id", id, "product_id", Store.str(a, "academy"))) == null);
        }
        String me = Store.str(a, "user");
        double mine = totals.getOrDefault(me, 0.0);
        int above = 0;
        int below = 0;
        int others = 0;
        // "asc": 1 ranks the smaller totals first (an earlier time), those without items last.
        boolean asc = Store.num(a, "asc") == 1;
        for (String id : ids) {
            if (id.equals(me)) continue;
            others++;
            Double t = totals.get(id);
            if (asc) {
                // Without items of their own a user is behind everyone who has some.
                boolean ranked = totals.containsKey(me);
                if (t == null) {
                    if (ranked) below++;
                } else if (!ranked || t < mine) {
                    above++;
                } else if (t > mine) {
                    below++;
                }
            } else {
                if ((t == null ? 0 : t) > mine) above++;
                if ((t == null ? 0 : t) < mine) below++;
            }
        }
        String as = a.has("as") ? Store.str(a, "as") : "rank";
        if (as.equals("rank")) return new JsonPrimitive(1 + above);
        int percent = others == 0 ? 0 : below * 100 / others;
        return as.equals("percent") ? new JsonPrimitive(percent) : Views.number(percent / 100.0);
    }

    /** bonus_status 2 (may split, popup 1) once the user clocked in on bonus_days days, else 0 (popup 3); nothing without a pool. */
    static JsonObject lockinBonus(Store store, Call c, String lockin) {
        JsonObject l = store.find("lockins", lockin);
        if (l == null || Store.num(l, "bonus_pool") <= 0) return null;
        JsonObject u = c.user();
        long days = (long) Store.num(l, "bonus_days");
        long done = u == null ? 0 : store.where("vip_clockins", Util.eq("user_id", Store.str(u, "id"), "lockin_id", lockin)).size();
        boolean met = done >= days;
        String pool = Store.str(l, "bonus_pool");
        JsonObject popup = new JsonObject();
        popup.addProperty("popup_type", met ? 1 : 3);
        popup.addProperty("title", met ? "恭喜获得瓜分资格" : "还未达成瓜分条件");
        popup.addProperty("brief", met ? "活动结束后，奖金将按打卡人数平分到你的钱包"
                : "打卡满" + days + "天即可瓜分" + pool + "元奖金，你已打卡" + done + "天");
        popup.addProperty("button_text", "我知道了");
        JsonObject o = new JsonObject();
        o.addProperty("bonus_status", met ? 2 : 0);
        o.addProperty("bonus_text", "打卡满" + days + "天瓜分" + pool + "元奖金池，已打卡" + done + "天");
        o.add("bonus_popup", popup);
        return o;
    }

    /** Consecutive check-in days ending today (or yesterday when today is not checked in yet). */
    static int streak(Store store, String uid, String type, String today) {
        return streak(store, uid, type, today, null);
    }

    /** The streak with the day {@code filled} counted as checked in (a make-up). */
    static int streak(Store store, String uid, String type, String today, String filled) {
        Calendar cal = calendarOf(today);
        if (store.first("checkins", Util.eq("user_id", uid, "date", today, "time_type", type)) == null) cal.add(Calendar.DATE, -1);
        int n = 0;
        while (fmt(cal).equals(filled) || store.first("checkins", Util.eq("user_id", uid, "date", fmt(cal), "time_type", type)) != null) {
            n++;
            cal.add(Calendar.DATE, -1);
        }
        return n;
    }

    /** The latest day of the past week without a check-in of that type, or null. */
    static String lastMissed(Store store, String uid, String type) {
        Calendar cal = calendarOf(Util.today());
        for (int i = 0; i < 7; i++) {
            cal.add(Calendar.DATE, -1);
            if (store.first("checkins", Util.eq("user_id", uid, "date", fmt(cal), "time_type", type)) == null) return fmt(cal);
        }
        return null;
    }

    static Calendar calendarOf(String date) {
        Calendar cal = Calendar.getInstance();
        try {
            cal.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(date));
        } catch (ParseException e) {
            throw ApiError.failed("日期格式不对");
        }
        return cal;
    }

    static String fmt(Calendar cal) {
        return new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());
    }

    /**
     * The academy calendar of the asked month (year, month; default this month): one entry per chapter day
     * with type 0 today not checked in, 1 today checked in, 2 checked in, 3 missed (make-up possible), 4 not
     * due yet.
     */
    static JsonObject academyCalendar(Store store, Call c) {
        Calendar now = Calendar.getInstance();
        int year = (int) c.num("year", now.get(Calendar.YEAR));
        int month = (int) c.num("month", now.get(Calendar.MONTH) + 1);
        String prefix = String.format("%04d-%02d", year, month);
        String today = Util.today();
        JsonObject u = c.user();
        JsonArray days = new JsonArray();
        for (JsonObject ch : store.items("academy_chapters")) {
            String date = Store.str(ch, "date");
            if (!date.startsWith(prefix)) continue;
            boolean done = u != null && store.first("academy_checkins", Util.eq("user_id", Store.str(u, "id"),
                    "chapter_id", Store.str(ch, "id"), "product_id", Store.str(u, "academy_id").isEmpty() ? "651" : Store.str(u, "academy_id"))) != null;
            int type = date.equals(today) ? (done ? 1 : 0) : date.compareTo(today) < 0 ? (done ? 2 : 3) : (done ? 5 : 4);
            JsonObject d = new JsonObject();
            d.addProperty("date", Integer.parseInt(date.substring(8)));
            d.addProperty("type", type);
            d.addProperty("book_id", Store.str(ch, "book_id"));
            d.addProperty("chapter_id", Store.str(ch, "id"));
            d.addProperty("chapter_type", (int) Store.num(ch, "chapter_type"));
            d.addProperty("is_special", (int) Store.num(ch, "is_special"));
            d.addProperty("special_type", (int) Store.num(ch, "special_type"));
            d.addProperty("live_id", Store.str(ch, "live_id"));
            days.add(d);
        }
        JsonObject m = new JsonObject();
        m.addProperty("month_num", prefix);
        m.add("month", days);
        JsonArray months = new JsonArray();
        months.add(m);
        JsonObject out = new JsonObject();
        out.addProperty("this_year", String.valueOf(year));
        out.addProperty("this_month", String.valueOf(month));
        out.addProperty("today", today);
        out.add("month", months);
        return out;
    }

    /**
     * 我的学分's records in the user's academy by month, newest first (type 0: its check-ins, 5 credits each; 1: its
     * past chapter days not checked in; 2: nothing spent).
     */
    static JsonArray creditRecords(Store store, Call c) {
        JsonObject u = c.user();
        java.util.TreeMap<String, JsonArray> months = new java.util.TreeMap<>(java.util.Collections.reverseOrder());
        String type = c.param("type", "0");
        if (u == null || type.equals("2")) return new JsonArray();
        String academy = Store.str(u, "academy_id").isEmpty() ? "651" : Store.str(u, "academy_id");
        for (JsonObject ch : store.items("academy_chapters")) {
            JsonObject ck = store.first("academy_checkins", Util.eq("user_id", Store.str(u, "id"), "chapter_id", Store.str(ch, "id"), "product_id", academy));
            String date = ck != null ? Store.str(ck, "date") : Store.str(ch, "date");
            if (type.equals("0") != (ck != null) || date.isEmpty() || (ck == null && date.compareTo(Util.today()) >= 0)) continue;
            JsonObject book = store.find("academy_books", Store.str(ch, "book_id"));
            JsonObject r = Util.obj("book_id", Store.str(ch, "book_id"), "chapter_id", Store.str(ch, "id"), "score", "5",
                    "book_name", book == null ? "" : Store.str(book, "book_name"), "part", Store.str(ch, "title"), "date", date);
            if (ck != null) r.addProperty("status", Store.num(ck, "is_replenish") == 1 ? 2 : 1);
            if (ck != null && Store.num(ck, "is_replenish") == 1) r.addProperty("buka_time", Util.date((long) Store.num(ck, "time"), "yyyy-MM-dd"));
            months.computeIfAbsent(date.substring(0, 7), k -> new JsonArray()).add(r);
        }
        JsonArray out = new JsonArray();
        months.forEach((m, l) -> out.add(Util.obj("month", m, "list", l)));
        return out;
    }

    /**
     * A VIP clock-in activity's calendar (lockin_id, page = month index from the start): weeks of days with
     * is_start (the activity runs that day), readable (unlocked), is_lockin (clocked in) and is_today.
     */
    static JsonObject vipCalendar(Store store, Call c) {
        String lockinId = c.require("lockin_id");
        JsonObject lockin = store.find("lockins", lockinId);
        if (lockin == null) throw ApiError.notFound("打卡活动");
        Calendar start = calendarOf(Store.str(lockin, "start_time"));
        Calendar end = calendarOf(Store.str(lockin, "end_time"));
        int months = (end.get(Calendar.YEAR) - start.get(Calendar.YEAR)) * 12 + end.get(Calendar.MONTH) - start.get(Calendar.MONTH) + 1;
        int page = (int) Math.max(1, Math.min(months, c.num("page", 1)));
        Calendar m = (Calendar) start.clone();
        m.set(Calendar.DAY_OF_MONTH, 1);
        m.add(Calendar.MONTH, page - 1);
        int year = m.get(Calendar.YEAR);
        int month = m.get(Calendar.MONTH) + 1;
        String today = Util.today();
        JsonObject u = c.user();
        JsonArray weeks = new JsonArray();
        JsonArray week = new JsonArray();
        for (int i = 1; i < m.get(Calendar.DAY_OF_WEEK); i++) week.add(day("", 0, 0, 0, 0));
        int lockinDays = 0;
        while (m.get(Calendar.MONTH) + 1 == month) {
            String date = fmt(m);
            boolean inRange = date.compareTo(Store.str(lockin, "start_time")) >= 0 && date.compareTo(Store.str(lockin, "end_time")) <= 0;
            boolean done = u != null && store.first("vip_clockins", Util.eq("user_id", Store.str(u, "id"), "lockin_id", lockinId, "date", date)) != null;
            if (done) lockinDays++;
            week.add(day(String.valueOf(m.get(Calendar.DAY_OF_MONTH)), inRange ? 1 : 0, inRange && date.compareTo(today) <= 0 ? 1 : 0,
                    done ? 1 : 0, date.equals(today) ? 1 : 0));
            if (week.size() == 7) {
                weeks.add(week);
                week = new JsonArray();
            }
            m.add(Calendar.DATE, 1);
        }
        if (week.size() > 0) {
            while (week.size() < 7) week.add(day("", 0, 0, 0, 0));
            weeks.add(week);
        }
        JsonObject out = new JsonObject();
        out.addProperty("year", year);
        out.addProperty("month", month);
        out.addProperty("page", page);
        out.addProperty("total_page", months);
        out.addProperty("lockin_day", lockinDays);
        // The activity's days as the app reads them (yyyy.MM.dd).
        out.addProperty("start_time", Store.str(lockin, "start_time").replace('-', '.'));
        out.addProperty("end_time", Store.str(lockin, "end_time").replace('-', '.'));
        // 2: clocked in today (share the poster); 3: listened today, may clock in; 1: listen first.
        boolean clocked = u != null && store.first("vip_clockins", Util.eq("user_id", Store.str(u, "id"), "lockin_id", lockinId, "date", today)) != null;
        boolean listened = u != null && store.first("listen_log", Util.eq("user_id", Store.str(u, "id"), "date", today)) != null;
        out.addProperty("can_lockin", clocked ? 2 : listened ? 3 : 1);
        out.add("calendar", weeks);
        return out;
    }

    /** Morning ("1") before 14:00, night ("2") after, unless the request names one. */
    static String timeType(Call c) {
        String t = c.param("time_type");
        if (t != null) return t;
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY) < 14 ? "1" : "2";
    }

    /** One day of the check-in time line (CheckInCenterBean.TimeLine / SignCalendarBean.TimeLine). */
    private static JsonObject timeLine(Store store, String uid, Calendar day, String type, String today) {
        String date = fmt(day);
        JsonObject ck = uid == null ? null : store.first("checkins", Util.eq("user_id", uid, "date", date, "time_type", type));
        JsonObject o = new JsonObject();
        o.addProperty("date", String.valueOf(day.get(Calendar.DAY_OF_MONTH)));
        o.addProperty("month", String.valueOf(day.get(Calendar.MONTH) + 1));
        o.addProperty("year", String.valueOf(day.get(Calendar.YEAR)));
        o.addProperty("is_today", date.equals(today) ? "1" : "0");
        // The app's codes (CheckInCenterBean): 1 not checked in (today, later), 2 checked in (made up too), 3 missed in the
        // week a make-up reaches, 4 missed before it; can_sign marks the missed day the make-up fills.
        Calendar reach = calendarOf(today);
        reach.add(Calendar.DATE, -7);
        o.addProperty("sign_status", ck != null ? "2" : date.compareTo(today) >= 0 ? "1" : date.compareTo(fmt(reach)) >= 0 ? "3" : "4");
        o.addProperty("can_sign", uid != null && date.equals(lastMissed(store, uid, type)) ? "1" : "0");
        o.addProperty("nums", String.valueOf(store.where("checkins", Util.eq("date", date, "time_type", type)).size()));
        // A reward marks the day the streak reaches a configured count: reached on a checked-in day (type 1), or to come
        // from today on if the user checks in each day until then (type 2, with the check-ins still needed).
        int count = 0;
        int need = 0;
        if (uid != null && ck != null) {
            count = streak(store, uid, type, date);
        } else if (uid != null && date.compareTo(today) >= 0) {
            boolean doneToday = store.first("checkins", Util.eq("user_id", uid, "date", today, "time_type", type)) != null;
            need = (int) java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.parse(today), java.time.LocalDate.parse(date)) + (doneToday ? 0 : 1);
            count = streak(store, uid, type, today) + need;
        }
        JsonObject reward = count == 0 ? null : store.first("checkin_rewards_config", Util.eq("sign_days", count));
        o.addProperty("is_reward_icon", reward == null ? "0" : "1");
        o.addProperty("clock_activity_id", "");
        o.addProperty("reward_config_id", reward == null ? "" : Store.str(reward, "id"));
        o.addProperty("reward_type", reward == null ? "" : Store.str(reward, "reward_type"));
        o.addProperty("reward_sign_days", reward == null ? "" : String.valueOf(ck != null ? count : need));
        o.addProperty("reward_sign_days_type", reward == null ? "" : ck != null ? "1" : "2");
        o.addProperty("time_type", Integer.parseInt(type));
        // The app reads type as the cell's view type (0 a day, 1 the "more" cell it appends); the state is sign_status.
        o.addProperty("type", 0);
        return o;
    }

    /** The check-in centre's state for now: type, today's status, streaks and the last week's time line. */
    static JsonObject checkinCenter(Store store, Call c) {
        String type = timeType(c);
        String today = Util.today();
        JsonObject u = c.user();
        String uid = u == null ? null : Store.str(u, "id");
        JsonObject ck = uid == null ? null : store.first("checkins", Util.eq("user_id", uid, "date", today, "time_type", type));
        JsonObject out = new JsonObject();
        out.addProperty("time_type", type);
        out.addProperty("sign_title", type.equals("1") ? "早安" : "晚安");
        out.addProperty("sign_status", ck == null ? "1" : "2");
        out.addProperty("sign_time", ck == null ? "" : Util.date((long) Store.num(ck, "time"), "HH:mm"));
        for (String t : new String[] {"1", "2"}) {
            String prefix = t.equals("1") ? "day" : "night";
            int n = uid == null ? 0 : streak(store, uid, t, today);
            // The streak a make-up would give (the 补签 dialog's 补签后), 0 when no day is missed.
            String missed = uid == null ? null : lastMissed(store, uid, t);
            out.addProperty(prefix + "_continue_days", String.valueOf(n));
            out.addProperty(prefix + "_next_continue_days", String.valueOf(missed == null ? 0 : streak(store, uid, t, today, missed)));
        }
        JsonArray line = new JsonArray();
        Calendar day = calendarOf(today);
        day.add(Calendar.DATE, -6);
        for (int i = 0; i < 7; i++) {
            line.add(timeLine(store, uid, day, type, today));
            day.add(Calendar.DATE, 1);
        }
        out.add("time_line", line);
        return out;
    }

    /** The grade of a medal with that user_medal_id, or null. */
    private static JsonObject grade(JsonObject medal, String id) {
        JsonElement grades = medal.get("grades");
        if (grades == null || !grades.isJsonArray()) return null;
        for (JsonElement g : grades.getAsJsonArray()) {
            if (Store.str(g.getAsJsonObject().get("user_medal_id")).equals(id)) return g.getAsJsonObject();
        }
        return null;
    }

    /**
     * The index in the medal's grades of the highest grade the user holds (with unseenWithTickets, only unseen
     * grades that bring coupons count), -1 when none.
     */
    private static int heldGrade(Store store, String uid, String medalId, boolean unseenWithTickets) {
        JsonObject medal = store.find("medals", medalId);
        JsonElement grades = medal == null ? null : medal.get("grades");
        int best = -1;
        if (grades == null || !grades.isJsonArray()) return best;
        for (JsonObject um : store.where("user_medals", Util.eq("user_id", uid, "medal_id", medalId))) {
            for (int i = 0; i < grades.getAsJsonArray().size(); i++) {
                JsonObject g = grades.getAsJsonArray().get(i).getAsJsonObject();
                if (!Store.str(g, "user_medal_id").equals(Store.str(um, "grade"))) continue;
                if (unseenWithTickets && (Store.num(um, "is_new") != 1 || Store.num(g, "ticket_num") <= 0)) continue;
                best = Math.max(best, i);
            }
        }
        return best;
    }

    /** A study plan's week. */
    private static final int PLAN_WEEK = 7;

    /** The day a study-plan page asks for (date, yyyy-M-d), today when absent. */
    private static java.time.LocalDate planDate(Call c) {
        try {
            return java.time.LocalDate.parse(c.param("date", ""), java.time.format.DateTimeFormatter.ofPattern("yyyy-M-d"));
        } catch (java.time.format.DateTimeParseException e) {
            return java.time.LocalDate.now();
        }
    }

    /** The day the user's study plan was made, or null. */
    private static java.time.LocalDate planStart(Store store, String uid) {
        JsonObject plan = uid == null ? null : store.first("study_plans", Util.eq("user_id", uid));
        return plan == null ? null : java.time.Instant.ofEpochSecond((long) Store.num(plan, "time"))
                .atZone(java.time.ZoneId.systemDefault()).toLocalDate();
    }

    /** The study plan's month ("date" yyyy-M, this month when absent): the days of it the user studied, by day of month. */
    static JsonObject planCalendar(Store store, Call c) {
        String[] ym = c.param("date", Util.date(Util.now(), "yyyy-M")).split("-");
        String prefix = String.format("%04d-%02d-", Integer.parseInt(ym[0]), Integer.parseInt(ym[1]));
        JsonArray list = new JsonArray();
        java.util.Set<String> seen = new java.util.HashSet<>();
        for (JsonObject l : store.where("listen_log", Util.eq("user_id", c.userId()))) {
            String date = Store.str(l, "date");
            if (!date.startsWith(prefix) || !seen.add(date)) continue;
            JsonObject d = new JsonObject();
            d.addProperty("date", String.valueOf(Integer.parseInt(date.substring(8))));
            d.addProperty("is_plan", 1);
            list.add(d);
        }
        JsonObject out = new JsonObject();
        out.addProperty("year", String.valueOf(Integer.parseInt(ym[0])));
        out.addProperty("month", String.valueOf(Integer.parseInt(ym[1])));
        out.add("list", list);
        return out;
    }

    /** The check-in calendar of a month (year, month; default this month) for the current time type. */
    static JsonObject signCalendar(Store store, Call c) {
        Calendar now = Calendar.getInstance();
        int year = (int) c.num("year", now.get(Calendar.YEAR));
        int month = (int) c.num("month", now.get(Calendar.MONTH) + 1);
        String type = timeType(c);
        String today = Util.today();
        JsonObject u = c.user();
        String uid = u == null ? null : Store.str(u, "id");
        Calendar day = calendarOf(String.format("%04d-%02d-01", year, month));
        // The calendar spans the months from the user's first check-in (or sign-up, if earlier) to this month.
        String first = u == null || Store.num(u, "register_time") <= 0 ? today : Util.date((long) Store.num(u, "register_time"), "yyyy-MM-dd");
        for (JsonObject ck : uid == null ? List.<JsonObject>of() : store.where("checkins", Util.eq("user_id", uid))) {
            if (Store.str(ck, "date").compareTo(first) < 0) first = Store.str(ck, "date");
        }
        long start = calendarOf(first.substring(0, 8) + "01").getTimeInMillis() / 1000;
        Calendar end = calendarOf(today.substring(0, 8) + "01");
        end.add(Calendar.MONTH, 1);
        JsonArray list = new JsonArray();
        int total = 0;
        while (day.get(Calendar.MONTH) + 1 == month) {
            JsonObject d = timeLine(store, uid, day, type, today);
            if (Store.str(d, "sign_status").equals("2")) total++;
            list.add(d);
            day.add(Calendar.DATE, 1);
        }
        JsonObject out = new JsonObject();
        int n = uid == null ? 0 : streak(store, uid, type, today);
        out.addProperty("continue_days", String.valueOf(n));
        out.addProperty("day_continue_days", String.valueOf(uid == null ? 0 : streak(store, uid, "1", today)));
        out.addProperty("night_continue_days", String.valueOf(uid == null ? 0 : streak(store, uid, "2", today)));
        out.addProperty("day_next_continue_days", String.valueOf((uid == null ? 0 : streak(store, uid, "1", today)) + 1));
        out.addProperty("night_next_continue_days", String.valueOf((uid == null ? 0 : streak(store, uid, "2", today)) + 1));
        out.addProperty("daily_remind", u == null ? 0 : (int) Store.num(u, "daily_remind"));
        out.addProperty("start_time", start);
        out.addProperty("end_time", end.getTimeInMillis() / 1000 - 1);
        out.add("list", list);
        JsonObject reward = new JsonObject();
        reward.addProperty("check_desc", "连续签到7天");
        reward.addProperty("name", "5知豆");
        reward.addProperty("reward_type", "1");
        reward.addProperty("bean_num", "5");
        out.add("next_reward_content", reward);
        out.addProperty("next_reward_days", String.valueOf(Math.max(0, 7 - n)));
        out.addProperty("next_reward_days_desc", "再签" + Math.max(0, 7 - n) + "天得奖励");
        out.addProperty("reissue_card_nums", u == null ? "0" : String.valueOf((long) Store.num(u, "reissue_cards")));
        out.addProperty("time_type", Integer.parseInt(type));
        out.addProperty("total", total);
        return out;
    }

    private static JsonObject day(String d, int isStart, int readable, int isLockin, int isToday) {
        JsonObject o = new JsonObject();
        o.addProperty("day", d);
        o.addProperty("is_start", isStart);
        o.addProperty("readable", readable);
        o.addProperty("is_lockin", isLockin);
        o.addProperty("is_today", isToday);
        return o;
    }
}
