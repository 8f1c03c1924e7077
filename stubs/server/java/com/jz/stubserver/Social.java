// Backend stand-in (stubs/server): notes, posts, comments, likes, votes and debate sides.
package com.jz.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.util.List;

/**
 * Writes of the social kinds and the values the views compute from them. Items:
 * <ul>
 * <li>notes (product notes, key note_id; detail_type 3), academy_notes (type 1 读后感, 2 说一说), posts (growth
 * wall, key id), plan_summaries (reading-plan task notes);</li>
 * <li>comments: {target, target_id, user_id, detail, parent_id, product_id, ...} where target is note,
 * academy_note, post, post_comment, debate or summary;</li>
 * <li>likes: {user_id, target, target_id}; votes + vote_records; debate_sides {user_id, topic_id, position}.</li>
 * </ul>
 * Each write answers the seed's view of its own path evaluated with the written item as "$this".
 */
final class Social {

    private Social() {
    }

    /** The like/comment target of a note type: 1 and 2 are academy notes, anything else a product note. */
    static String noteTarget(String detailType) {
        return "1".equals(detailType) || "2".equals(detailType) ? "academy_note" : "note";
    }

    static boolean liked(Store store, String userId, String target, String id) {
        return store.first("likes", Util.eq("user_id", userId, "target", target, "target_id", id)) != null;
    }

    /** Sets or clears the user's like; returns whether it is liked now. */
    static boolean like(Store store, String userId, String target, String id, boolean on) {
        boolean has = liked(store, userId, target, id);
        if (on && !has) {
            store.insert("likes", Util.obj("user_id", userId, "target", target, "target_id", id, "time", Util.now()));
        } else if (!on && has) {
            store.deleteWhere("likes", Util.eq("user_id", userId, "target", target, "target_id", id));
        }
        return on;
    }

    /** A message in 消息中心 to a note's author (not to oneself): 25 a like (赞), 26 a reply (评论); its row opens the note. */
    static void tellAuthor(Store store, String uid, JsonObject note, int type, String said) {
        if (Store.str(note, "user_id").equals(uid)) return;
        JsonObject p = Commerce.product(store, Store.str(note, "product_id"));
        store.insert("messages", Util.obj("user_id", note.get("user_id"), "type", type, "category_id", type == 25 ? 1 : 2,
                "from_user_id", uid, "target", "note", "target_id", Store.str(note, "note_id"),
                "title", type == 25 ? "有人赞了你的笔记" : "新的评论", "content", Store.str(store.find("users", uid), "nickname") + said,
                "create_time", Util.now(),
                "ext", Util.obj("product_id", Store.str(note, "product_id"), "product_type", Store.str(note, "product_type"),
                        "book_id", Store.str(note, "book_id"), "name", p == null ? "" : Store.str(p, "name"))));
    }

    static int count(Store store, String coll, String target, String id) {
        return store.where(coll, Util.eq("target", target, "target_id", id)).size();
    }

    static JsonObject comment(Store store, String userId, String target, String targetId, String detail) {
        JsonObject cm = Util.obj("user_id", userId, "target", target, "target_id", targetId,
                "detail", Util.text(detail), "create_time", Util.now());
        return store.insert("comments", cm);
    }

    /**
     * The VIP growth stage of {"score": n, "study_stage": [{"name", "end"}...]}: the first stage whose end is above the
     * score (the last one past the top), with its start (the end of the one before), the score still missing and the
     * next stage's name; the stage list is passed through.
     */
    static JsonObject vipStage(JsonObject arg) {
        double score = Store.num(arg, "score");
        JsonArray stages = arg.getAsJsonArray("study_stage");
        JsonObject out = new JsonObject();
        double start = 0;
        for (int i = 0; i < stages.size(); i++) {
            JsonObject st = stages.get(i).getAsJsonObject();
            double end = Store.num(st, "end");
            if (score < end || i == stages.size() - 1) {
                out.addProperty("stage_name", Store.str(st, "name"));
                out.addProperty("stage_start", (long) start);
                out.addProperty("stage_end", (long) end);
                out.addProperty("remain_score", (long) Math.max(0, end - score));
                out.addProperty("next_stage_name", i + 1 < stages.size() ? Store.str(stages.get(i + 1).getAsJsonObject(), "name") : "");
                break;
            }
            start = end;
        }
        out.add("study_stage", stages);
        return out;
    }

    /** The index of the stage of a score in [{"name", "end"}...]: the first whose end is above it, else the last. */
    private static int stageOf(JsonArray stages, double score) {
        for (int i = 0; i < stages.size() - 1; i++) {
            if (score < Store.num(stages.get(i).getAsJsonObject(), "end")) return i;
        }
        return stages.size() - 1;
    }

    /**
     * A user's growth stage on the homepage ({"user_id", "stage_list": [{"name", "end", "desc"}...]}): the listening
     * seconds as the score, its stage's name and description, the number of users at that stage and the share of the
     * other users with a lower score.
     */
    static JsonObject learnStage(Store store, JsonObject arg) {
        JsonArray stages = arg.getAsJsonArray("stage_list");
        java.util.Map<String, Double> scores = new java.util.HashMap<>();
        for (JsonObject u : store.items("users")) scores.put(Store.str(u, "id"), 0.0);
        for (JsonObject l : store.items("listen_log")) scores.merge(Store.str(l, "user_id"), Store.num(l, "seconds"), Double::sum);
        double score = scores.getOrDefault(Store.str(arg, "user_id"), 0.0);
        int stage = stageOf(stages, score);
        long inStage = scores.values().stream().filter(x -> stageOf(stages, x) == stage).count();
        long lower = scores.values().stream().filter(x -> x < score).count();
        JsonObject st = stages.get(stage).getAsJsonObject();
        JsonObject out = Util.obj("current_stage_name", Store.str(st, "name"), "current_stage_desc", Store.str(st, "desc"),
                "curren_stage_num", String.valueOf(inStage), "score", (long) score,
                "rank_remark", "超过了" + (scores.size() < 2 ? 0 : Math.round(100.0 * lower / (scores.size() - 1))) + "%的学员");
        out.add("stage_list", stages);
        return out;
    }

    static void register(Routes r) {
        Store store = r.server().store;
        r.server().views.fn("learn_stage", (ctx, arg) -> learnStage(store, arg.getAsJsonObject()));
        // The days since a time (epoch seconds), the day itself being the first: 已加入 N 天.
        r.server().views.fn("joined_days", (ctx, arg) -> arg == null ? null : new JsonPrimitive(String.valueOf(1
                + java.time.temporal.ChronoUnit.DAYS.between(LocalDate.parse(Util.date((long) Store.toNumber(arg), "yyyy-MM-dd")), LocalDate.now()))));
        // The Monday (yyyy-MM-dd) of this week.
        r.server().views.fn("week_start", (ctx, arg) -> new JsonPrimitive(LocalDate.now().with(java.time.DayOfWeek.MONDAY).toString()));
        // Seconds of listening as text: 25分钟, 2小时, 2小时5分钟.
        r.server().views.fn("listen_text", (ctx, arg) -> {
            long min = (long) Store.toNumber(arg) / 60;
            return new JsonPrimitive(min < 60 ? min + "分钟" : min / 60 + "小时" + (min % 60 == 0 ? "" : min % 60 + "分钟"));
        });
        r.server().views.fn("vote", (ctx, arg) -> vote(store, arg == null ? null : Store.str(arg), ctx.call.user()));
        r.server().views.fn("vip_stage", (ctx, arg) -> vipStage(arg.getAsJsonObject()));
        // The ids of the replies under a comment at any depth: each comment whose chain of parents leads to it.
        r.server().views.fn("reply_ids", (ctx, arg) -> {
            java.util.Set<String> under = new java.util.LinkedHashSet<>(List.of(Store.str(arg)));
            for (int n = 0; n != under.size(); ) {
                n = under.size();
                for (JsonObject cm : store.items("comments")) {
                    if (under.contains(Store.str(cm, "parent_id"))) under.add(Store.str(cm, "id"));
                }
            }
            JsonArray ids = new JsonArray();
            under.stream().skip(1).forEach(ids::add);
            return ids;
        });
        // The day of a growth ranking: the date sent (today when none); the day before it for type 2 (yesterday's).
        r.server().views.fn("rank_day", (ctx, arg) -> {
            String day = ctx.call.param("date", Util.today());
            return new JsonPrimitive("2".equals(ctx.call.param("type")) ? LocalDate.parse(day).minusDays(1).toString() : day);
        });

        // ---- product notes ----
        r.post("api/note/addNote", c -> {
            String uid = c.userId();
            JsonObject n = Util.obj("user_id", uid, "detail_type", 3, "is_marrow", 0, "timestamp", Util.now());
            n.addProperty("product_id", c.require("product_id"));
            n.addProperty("product_type", c.require("product_type"));
            n.addProperty("detail", Util.text(c.require("detail")));
            Util.copyParams(c, n, "book_id", "is_public");
            n.add("image_list", Util.list(c.param("image_list")));
            // The note is also a growth-wall post (as 写笔记 in the community makes both), whose id the app opens.
            JsonObject p = Util.obj("user_id", uid, "create_time_unix", Util.now(), "type", "1", "is_check", false, "read_num", "0");
            for (String k : new String[] {"product_id", "product_type", "book_id", "detail"}) if (n.has(k)) p.add(k, n.get(k));
            p.add("image_list", n.get("image_list").deepCopy());
            n.addProperty("post_id", Store.str(store.insert("posts", p), "id"));
            store.insert("notes", n);
            return r.view(c, c.path, n);
        });
        r.post("api/note/delNote", c -> {
            String uid = c.userId();
            String id = c.require("note_id");
            if ("1".equals(c.param("detail_type")) || "2".equals(c.param("detail_type"))) {
                Util.own(store.find("academy_notes", id), uid, "笔记");
                store.delete("academy_notes", id);
            } else {
                JsonObject note = Util.own(store.find("notes", id), uid, "笔记");
                store.delete("notes", id);
                if (note.has("post_id")) store.delete("posts", Store.str(note, "post_id"));
            }
            return null;
        });
        r.post("api/note/addNoteComments", c -> {
            String uid = c.userId();
            String id = c.require("note_id");
            JsonObject note = store.find("notes", id);
            if (note == null) throw ApiError.notFound("笔记");
            JsonObject cm = comment(store, uid, "note", id, c.require("detail"));
            tellAuthor(store, uid, note, 26, "：" + Store.str(cm, "detail"));
            return r.view(c, c.path, note);
        });
        for (String p : new String[] {"api/note/setLike", "api/note/setxdLike", "api/note/setUnLike", "api/note/setxdUnLike"}) {
            boolean on = !p.contains("UnLike");
            r.post(p, c -> {
                String uid = c.userId();
                String id = c.require("note_id");
                String target = noteTarget(c.param("detail_type"));
                JsonObject note = store.find(target.equals("note") ? "notes" : "academy_notes", id);
                if (note == null) throw ApiError.notFound("笔记");
                if (on && target.equals("note") && !liked(store, uid, target, id)) {
                    tellAuthor(store, uid, note, 25, "赞了你的笔记");
                }
                like(store, uid, target, id, on);
                return null;
            });
        }

        // ---- academy notes ----
        r.post("api/academy-note/submitSaying", c -> {
            JsonObject n = Util.obj("user_id", c.userId(), "type", 2, "create_time", Util.now());
            n.addProperty("content", Util.text(c.require("content")));
            Util.copyParams(c, n, "mood_type", "view_type", "book_id", "chapter_id");
            n.add("img_list", Util.list(c.param("picture_list")));
            store.insert("academy_notes", n);
            return r.view(c, c.path, n);
        });
        r.post("api/academy/submitAfterReadFeel", c -> {
            JsonObject n = Util.obj("user_id", c.userId(), "type", 1, "create_time", Util.now());
            n.addProperty("content", Util.text(c.require("book_comment")));
            n.addProperty("book_id", c.require("book_id"));
            n.addProperty("chapter_id", c.require("chapter_id"));
            n.add("img_list", new JsonArray());
            store.insert("academy_notes", n);
            return r.view(c, c.path, n);
        });
        r.post("api/academy-note/delNote", c -> {
            String id = c.require("id");
            Util.own(store.find("academy_notes", id), c.userId(), "笔记");
            store.delete("academy_notes", id);
            return null;
        });
        r.post("api/academy-note/setLikeNote", c -> {
            String uid = c.userId();
            String id = c.require("id");
            if (store.find("academy_notes", id) == null) throw ApiError.notFound("笔记");
            like(store, uid, "academy_note", id, !liked(store, uid, "academy_note", id));
            return null;
        });
        r.post("api/academy-note/submitComment", c -> {
            String uid = c.userId();
            String id = c.require("id");
            String target = noteTarget(c.param("type"));
            if (store.find(target.equals("note") ? "notes" : "academy_notes", id) == null) throw ApiError.notFound("笔记");
            JsonObject cm = comment(store, uid, target, id, c.require("comment"));
            Util.copyParams(c, cm, "to_user_id", "product_id");
            return null;
        });

        // ---- growth wall posts ----
        r.post("community/api/community/submitPublishArticle", c -> {
            JsonObject p = Util.obj("user_id", c.userId(), "create_time_unix", Util.now(), "type", "1", "is_check", false, "read_num", "0");
            p.addProperty("detail", Util.text(c.param("detail", "")));
            for (java.util.Map.Entry<String, String> e : c.params.entrySet()) {
                if (!Routes.COMMON_PARAMS.contains(e.getKey()) && !p.has(e.getKey()) && !e.getKey().equals("image_list")
                        && !e.getKey().startsWith("vote_")) {
                    p.addProperty(e.getKey(), Util.text(e.getValue()));
                }
            }
            p.add("image_list", Util.list(c.param("image_list")));
            // A post needs its text, a picture or a video.
            if (Store.str(p, "detail").isEmpty() && p.getAsJsonArray("image_list").size() == 0 && c.param("video") == null) throw ApiError.missing("detail");
            // A vote made with the post (its title, options as a JSON list of names, last day) is a vote of its own.
            if (!c.param("vote_title", "").isEmpty()) {
                JsonObject v = Util.obj("title", Util.text(c.param("vote_title")), "detail", "", "status", "1",
                        "end_time", c.param("vote_end_time", ""));
                JsonArray options = new JsonArray();
                for (JsonElement o : Util.list(c.param("vote_data"))) {
                    options.add(Util.obj("index", String.valueOf(options.size() + 1), "name", Util.text(o.getAsString())));
                }
                v.add("options", options);
                p.addProperty("vote_id", Store.str(store.insert("votes", v), "id"));
            }
            store.insert("posts", p);
            // A note written on a product (写笔记) is also the product's note, in its note list.
            if (!c.param("product_id", "").isEmpty()) {
                JsonObject n = Util.obj("user_id", c.userId(), "detail_type", 3, "is_marrow", 0, "is_public", "1",
                        "timestamp", Util.now(), "post_id", Store.str(p, "id"), "detail", p.get("detail"));
                Util.copyParams(c, n, "product_id", "product_type", "book_id");
                n.add("image_list", p.get("image_list").deepCopy());
                store.insert("notes", n);
            }
            return r.view(c, c.path, p);
        });
        r.post("community/api/community/delNote", c -> {
            String id = c.require("id");
            if ("2".equals(c.param("type"))) {
                // type 2: one of the user's comments (评论与回复).
                Util.own(store.find("comments", id), c.userId(), "评论");
                store.delete("comments", id);
                return null;
            }
            Util.own(store.find("posts", id), c.userId(), "动态");
            store.delete("posts", id);
            store.deleteWhere("notes", Util.eq("post_id", id));
            return null;
        });
        r.post("community/api/community/communityHandpickNoteComment", c -> {
            String uid = c.userId();
            String postId = c.param("note_id");
            String parent = c.param("comment_id");
            if (postId == null && parent != null) {
                JsonObject pc = store.find("comments", parent);
                if (pc == null) throw ApiError.notFound("评论");
                postId = Store.str(pc, "target_id");
            }
            if (postId == null) throw ApiError.missing("note_id");
            JsonObject post = store.find("posts", postId);
            if (post == null) throw ApiError.notFound("动态");
            JsonObject cm = comment(store, uid, "post", postId, c.require("detail"));
            cm.addProperty("parent_id", parent == null ? "0" : parent);
            cm.addProperty("no_name", c.param("no_name", "0"));
            cm.add("product_id", post.has("product_id") ? post.get("product_id") : new com.google.gson.JsonPrimitive(""));
            return r.view(c, c.path, cm);
        });
        r.post("community/api/community/communityHandpickNoteLike", c -> {
            String uid = c.userId();
            String commentId = c.param("comment_id");
            String target = commentId != null ? "post_comment" : "post";
            String id = commentId != null ? commentId : c.require("note_id");
            if (store.find(commentId != null ? "comments" : "posts", id) == null) throw ApiError.notFound("内容");
            boolean on = like(store, uid, target, id, !liked(store, uid, target, id));
            return Util.obj("is_like", on ? "1" : "0", "is_check", on, "like_num", count(store, "likes", target, id));
        });
        r.post("community/api/community/communityHandpickLantingNoteLike", c -> {
            // A lanting item is a study work: type "1" likes it, "2" takes the like back.
            String uid = c.userId();
            String id = c.require("works_id");
            if (store.find("works", id) == null) throw ApiError.notFound("作品");
            boolean on = like(store, uid, "work", id, !"2".equals(c.param("type")));
            return Util.obj("is_like", on ? "1" : "0", "is_check", on, "like_num", count(store, "likes", "work", id));
        });
        r.post("community/api/community/communityHandpickVote", c -> {
            String uid = c.userId();
            String voteId = c.require("vote_id");
            String key = c.require("vote_key");
            JsonObject v = store.find("votes", voteId);
            if (v == null) throw ApiError.notFound("投票");
            boolean known = false;
            for (JsonElement o : v.getAsJsonArray("options")) known |= Store.str(o.getAsJsonObject(), "index").equals(key);
            if (!known) throw ApiError.failed("没有这个选项");
            if (store.first("vote_records", Util.eq("user_id", uid, "vote_id", voteId)) != null) throw ApiError.failed("你已经投过票了");
            store.insert("vote_records", Util.obj("user_id", uid, "vote_id", voteId, "vote_key", key, "time", Util.now()));
            JsonObject post = store.findBy("posts", "vote_id", voteId);
            JsonObject out = new JsonObject();
            out.addProperty("id", post == null ? "" : Store.str(post, "id"));
            out.add("vote", vote(store, voteId, c.user()));
            return out;
        });

        // ---- questions and answers (growth wall posts of type 2 and 4) ----
        r.post("community/api/community/submitPublishQuestion", c -> {
            JsonObject q = Util.obj("user_id", c.userId(), "create_time_unix", Util.now(), "type", "2", "is_check", false, "read_num", "0");
            q.addProperty("title", Util.text(c.require("title")));
            q.addProperty("detail", Util.text(c.param("detail", c.param("title"))));
            Util.copyParams(c, q, "topic_id", "product_id", "product_type", "book_id", "no_name", "video", "video_cover", "video_duration");
            q.add("image_list", Util.list(c.param("image_list")));
            store.insert("posts", q);
            return r.view(c, c.path, q);
        });
        r.post("community/api/community/submitPublishAnswer", c -> {
            String qid = c.require("question_id");
            JsonObject question = store.find("posts", qid);
            if (question == null || !Store.str(question, "type").equals("2")) throw ApiError.notFound("问题");
            JsonObject a = Util.obj("user_id", c.userId(), "create_time_unix", Util.now(), "type", "4", "question_id", qid, "is_check", false, "read_num", "0");
            a.addProperty("detail", Util.text(c.require("detail")));
            a.addProperty("title", Store.str(question, "title"));
            Util.copyParams(c, a, "topic_id", "product_id", "product_type", "book_id", "no_name");
            a.add("image_list", Util.list(c.param("image_list")));
            store.insert("posts", a);
            return r.view(c, c.path, a);
        });
        r.post("community/api/community/answerPraise", c -> {
            String uid = c.userId();
            String commentId = c.param("comment_id");
            String target = commentId != null ? "answer_comment" : "answer";
            String id = commentId != null ? commentId : c.require("answer_id");
            if (store.find(commentId != null ? "comments" : "posts", id) == null) throw ApiError.notFound("内容");
            like(store, uid, target, id, !liked(store, uid, target, id));
            return null;
        });
        r.post("community/api/community/submitAnswerComment", c -> {
            String uid = c.userId();
            String answer = c.require("answer_id");
            if (store.find("posts", answer) == null) throw ApiError.notFound("回答");
            JsonObject cm = comment(store, uid, "answer", answer, c.require("content"));
            cm.addProperty("no_name", c.param("no_name", "0"));
            return null;
        });
        r.post("community/api/community/submitCommentReply", c -> {
            String uid = c.userId();
            String parent = c.require("comment_id");
            if (store.find("comments", parent) == null) throw ApiError.notFound("评论");
            JsonObject cm = comment(store, uid, "answer_reply", parent, c.require("content"));
            cm.addProperty("reply_id", c.param("reply_id", "0"));
            cm.addProperty("no_name", c.param("no_name", "0"));
            return null;
        });

        // ---- learner cases ----
        r.post("api/course/submitCaseComment", c -> {
            String uid = c.userId();
            String id = c.require("case_id");
            if (store.find("cases", id) == null) throw ApiError.notFound("案例");
            return r.view(c, c.path, comment(store, uid, "case", id, c.require("content")));
        });
        r.post("api/course/caseLike", c -> caseFlag(store, c, "case"));
        r.post("api/course/caseCollect", c -> caseFlag(store, c, "case_collect"));

        // ---- topic debates (pick a side, comment, like) ----
        r.post("api/topic/choiceDiscussPosition", c -> {
            String uid = c.userId();
            String topic = c.require("topic_id");
            String pos = c.require("position");
            if (store.find("debates", topic) == null) throw ApiError.notFound("话题");
            if (!pos.equals("1") && !pos.equals("2")) throw ApiError.failed("请选择红方或蓝方");
            store.upsert("debate_sides", Util.eq("user_id", uid, "topic_id", topic), Util.obj("position", Integer.parseInt(pos)));
            return r.view(c, c.path);
        });
        r.post("api/topic/submitDiscussComment", c -> {
            String uid = c.userId();
            String topic = c.require("topic_id");
            if (store.find("debates", topic) == null) throw ApiError.notFound("话题");
            JsonObject side = store.first("debate_sides", Util.eq("user_id", uid, "topic_id", topic));
            JsonObject cm = comment(store, uid, "debate", topic, c.require("comment"));
            cm.addProperty("comment", Util.text(c.require("comment")));
            cm.addProperty("parent_id", c.param("p_id", c.param("id", "0")));
            cm.addProperty("position", side == null ? 0 : (int) Store.num(side, "position"));
            cm.add("image_list", Util.list(c.param("image_list")));
            Util.copyParams(c, cm, "term_id");
            return null;
        });
        r.post("api/topic/submitLike", c -> {
            String uid = c.userId();
            String id = c.require("id");
            if (store.find("comments", id) == null) throw ApiError.notFound("评论");
            like(store, uid, "debate_comment", id, !liked(store, uid, "debate_comment", id));
            return null;
        });

        // ---- reading-plan task notes ----
        r.post("api/partner/getPartnerPlanTaskSummaryWrite", c -> {
            JsonObject s = Util.obj("user_id", c.userId(), "create_time", Util.now());
            s.addProperty("detail", Util.text(c.require("detail")));
            s.addProperty("task_id", c.require("task_id"));
            Util.copyParams(c, s, "product_id", "stage", "is_public");
            s.add("image_list", Util.list(c.param("image_list")));
            store.insert("plan_summaries", s);
            return null;
        });
        r.post("api/partner/getPartnerPlanTaskSummaryLike", c -> summaryLike(store, c, true));
        r.post("api/partner/getPartnerPlanTaskSummaryDislike", c -> summaryLike(store, c, false));
    }

    /** Sets (status 1) or clears (status 0; absent toggles) the user's like or bookmark of a case. */
    private static JsonElement caseFlag(Store store, Call c, String target) {
        String uid = c.userId();
        String id = c.require("case_id");
        if (store.find("cases", id) == null) throw ApiError.notFound("案例");
        String status = c.param("status");
        like(store, uid, target, id, status == null ? !liked(store, uid, target, id) : status.equals("1"));
        return null;
    }

    private static JsonElement summaryLike(Store store, Call c, boolean on) {
        String uid = c.userId();
        String id = c.require("summary_id");
        if (store.find("plan_summaries", id) == null) throw ApiError.notFound("笔记");
        like(store, uid, "summary", id, on);
        return null;
    }

    /** A vote with its options' shares and whether the user voted for each. */
    static JsonObject vote(Store store, String voteId, JsonObject user) {
        JsonObject v = voteId == null ? null : store.find("votes", voteId);
        if (v == null) return null;
        List<JsonObject> records = store.where("vote_records", Util.eq("vote_id", voteId));
        String mine = null;
        if (user != null) {
            for (JsonObject rec : records) {
                if (Store.str(rec, "user_id").equals(Store.str(user, "id"))) mine = Store.str(rec, "vote_key");
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("id", Store.str(v, "id"));
        out.addProperty("title", Store.str(v, "title"));
        out.addProperty("detail", Store.str(v, "detail"));
        // A vote whose last day has passed is over (status 2).
        String end = Store.str(v, "end_time");
        out.addProperty("status", !end.isEmpty() && end.compareTo(Util.today()) < 0 ? "2" : Store.str(v, "status"));
        out.addProperty("show_result", mine != null ? "1" : "0");
        out.addProperty("total", String.valueOf(records.size()));
        JsonArray data = new JsonArray();
        for (JsonElement o : v.getAsJsonArray("options")) {
            String idx = Store.str(o.getAsJsonObject(), "index");
            int n = 0;
            for (JsonObject rec : records) if (Store.str(rec, "vote_key").equals(idx)) n++;
            JsonObject d = new JsonObject();
            d.addProperty("index", idx);
            d.addProperty("name", Store.str(o.getAsJsonObject(), "name"));
            d.addProperty("percent", records.isEmpty() ? 0.0 : Math.round(n * 1000.0 / records.size()) / 10.0);
            d.addProperty("is_vote", idx.equals(mine) ? "1" : "0");
            data.add(d);
        }
        out.add("data", data);
        return out;
    }
}
