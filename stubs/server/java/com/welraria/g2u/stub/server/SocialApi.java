// Stands in for the backend's social endpoints: works, likes, comments, follows, user pages, recommendations, messages.
package com.welraria.g2u.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import static com.welraria.g2u.stub.server.Db.i;
import static com.welraria.g2u.stub.server.Db.o;
import static com.welraria.g2u.stub.server.Db.s;
import static com.welraria.g2u.stub.server.Server.V3;
import static com.welraria.g2u.stub.server.Server.V4;

class SocialApi {
    static final String[] TABS = {"system", "calendar", "favorite", "comment", "follow"};

    static void register(Server s) {
        Db db = s.db;
        s.on(V3 + "/uwork/social", r -> {
            Db.Work w = work(db, r.i("id", r.i("share_id", 0)));
            Db.User u = r.user();
            if (w.locked && (u == null || u.id != w.userId)) throw new Server.Fail(10001, "The work is private");
            w.views++;
            db.stat("uwork_view");
            return db.workJson(r, w, u, true);
        });
        s.on(V3 + "/uwork", r -> {
            Db.Work w = work(db, r.i("id", 0));
            return db.page(r, java.util.Collections.singletonList(db.workJson(r, w, r.user(), true)), 20);
        });
        s.on(V3 + "/uwork/favorite", r -> {
            Db.User u = r.need();
            Db.Work w = work(db, r.i("id", 0));
            if (r.i("op", 1) == 1) {
                if (w.likes.add(u.id) && w.userId != u.id) note(db, w.userId, "favorite", u.id, w.id, 0, u.name + "%nick_name% liked your work");
            } else {
                w.likes.remove(u.id);
            }
            return o("share_id", w.id, "favorite_num", w.likes.size(), "is_favorite", w.likes.contains(u.id) ? 1 : 0);
        });
        s.on(V3 + "/uwork/favorite/user/list", r -> {
            Db.User v = r.user();
            Db.Work w = work(db, r.i("share_id", 0));
            List<JsonObject> rows = new ArrayList<>();
            for (int id : w.likes) rows.add(o("id", id, "user_id", id, "to_user_id", w.userId, "status", Db.followState(v, db.user(id)), "user", db.userJson(r, db.user(id), v)));
            return db.page(r, rows, 20);
        });

        s.on(V3 + "/comment/list", r -> {
            Db.User v = r.user();
            Db.Work w = work(db, r.i("source_id", 0));
            int min = r.i("minid", 0);
            List<Db.Comment> cs = db.commentsOf(w.id);
            List<JsonObject> rows = new ArrayList<>();
            for (int n = cs.size() - 1; n >= 0; n--) if (min <= 0 || cs.get(n).id < min) rows.add(db.commentJson(r, cs.get(n), v));
            int count = r.i("_pageCount", 20);
            JsonObject out = o("list", Db.tree(rows.subList(0, Math.min(count, rows.size()))), "stat", Db.stat(1, count, rows.size()));
            out.getAsJsonObject("stat").addProperty("is_last", rows.size() <= count);
            return out;
        });
        s.on(V3 + "/comment", r -> {
            Db.User u = r.need();
            Db.Work w = work(db, r.i("source_id", 0));
            String text = r.s("content").trim();
            if (text.isEmpty()) throw new Server.Fail(10004, "Please write a comment");
            if (text.length() > 500) throw new Server.Fail(10004, "The comment is too long");
            Db.Comment c = new Db.Comment();
            c.id = db.id();
            c.workId = w.id;
            c.userId = u.id;
            Db.Comment to = db.comments.get(r.i("to_comment_id", 0));
            if (to != null && to.workId == w.id) {
                c.toCommentId = to.id;
                c.toUserId = to.userId;
            }
            c.content = text;
            db.comments.put(c.id, c);
            Set<Integer> told = new LinkedHashSet<>();
            if (c.toUserId > 0) told.add(c.toUserId);
            told.add(w.userId);
            for (int t : told) if (t != u.id) note(db, t, "comment", u.id, w.id, c.toCommentId, u.name + "%nick_name%" + r.s("content").trim());
            return db.commentJson(r, c, u);
        });
        s.on(V3 + "/comment/delete", r -> {
            Db.User u = r.need();
            Db.Comment c = db.comments.get(r.i("id", 0));
            if (c == null) throw new Server.Fail(10002, "The comment does not exist");
            Db.Work w = db.works.get(c.workId);
            if (c.userId != u.id && (w == null || w.userId != u.id) && !u.admin) throw new Server.Fail(10001, "You cannot delete this comment");
            db.comments.remove(c.id);
            return o("id", c.id, "comment_num", db.commentsOf(c.workId).size());
        });

        s.on(V3 + "/user/report", r -> {
            Db.User u = r.need();
            Db.Work w = work(db, r.i("share_id", 0));
            db.stat("report:" + w.id + ":" + u.id);
            return o("share_id", w.id);
        });
        s.on(V3 + "/user/uwork/lock", r -> {
            Db.Work w = own(db, r, r.i("share_id", 0));
            w.locked = r.i("op", 1) == 1;
            if (w.locked) w.toIndex = false;
            return o("share_id", w.id, "is_locked", w.locked ? 1 : 0, "to_index", w.toIndex ? 1 : 0);
        });
        s.on(V3 + "/user/uwork/toindex", r -> {
            Db.Work w = own(db, r, r.i("share_id", 0));
            w.toIndex = r.i("op", 1) == 1;
            if (w.toIndex) w.hasIndex = true;
            return o("share_id", w.id, "to_index", w.toIndex ? 1 : 0, "has_index", w.hasIndex ? 1 : 0);
        });
        s.on(V3 + "/user/uwork/delete", r -> deleteWork(db, r.need(), r.i("share_id", 0)));
        s.on(V3 + "/user/recommend/delete", r -> {
            r.need().hidden.add(work(db, r.i("share_id", 0)).id);
            return o("share_id", r.i("share_id", 0));
        });
        s.on(V4 + "/user/work/create", r -> {
            Db.User u = r.need();
            String key = r.s("url").replaceFirst("^up/", ""); // a work's own file, as the memory list gives it, names the same upload
            if (!db.uploads.containsKey(key)) throw new Server.Fail(10004, "The uploaded file was not found");
            Db.Work w = new Db.Work();
            w.id = db.id();
            w.userId = u.id;
            w.cardId = r.i("media_id", 0);
            w.file = "up/" + key;
            w.mediaType = r.has("media_type") ? r.s("media_type") : "video";
            w.cover = w.mediaType.startsWith("image") || "picture".equals(w.mediaType) || key.matches(".*\\.(png|jpg|jpeg|gif)$") ? w.file : cover(db, key);
            w.colorKey = r.s("color_key");
            w.width = r.i("width", 0);
            w.height = r.i("height", 0);
            w.duration = r.s("duration");
            w.ratio = r.s("ratio");
            w.locked = r.i("is_locked", 0) == 1;
            w.toIndex = w.hasIndex = r.i("to_index", 0) == 1;
            db.works.put(w.id, w);
            return shareJson(db, r, w);
        });
        s.on(V4 + "/user/work/update", r -> {
            Db.Work w = own(db, r, r.i("id", 0));
            w.toIndex = r.i("to_index", 0) == 1;
            if (w.toIndex) w.hasIndex = true;
            w.locked = r.i("is_locked", 0) == 1;
            return shareJson(db, r, w);
        });

        // ------------------------------------------------ people
        s.on(V3 + "/user/follow", r -> {
            Db.User u = r.need();
            List<Integer> ids = new ArrayList<>();
            if (r.has("to_user_id")) ids.add(r.i("to_user_id", 0));
            for (String x : r.arr("to_user_ids")) ids.add(Integer.parseInt(x.trim()));
            if (ids.isEmpty()) throw new Server.Fail(10004, "No user given");
            Db.User last = null;
            for (int id : ids) {
                Db.User t = db.user(id);
                if (t == null) throw new Server.Fail(10002, "The user does not exist");
                if (t == u) throw new Server.Fail(10004, "You cannot follow yourself");
                if (r.i("op", 1) == 1) {
                    if (u.following.add(t.id)) note(db, t.id, "follow", u.id, 0, 0, u.name + "%nick_name% followed you");
                } else {
                    u.following.remove(t.id);
                }
                last = t;
            }
            return o("user_id", u.id, "to_user_id", last.id, "status", Db.followState(u, last));
        });
        s.on(V3 + "/user/follow/list", r -> {
            Db.User v = r.user(), u = db.user(r.i("user_id", v == null ? 0 : v.id));
            if (u == null) throw new Server.Fail(10002, "The user does not exist");
            List<JsonObject> rows = new ArrayList<>();
            for (int id : u.following) rows.add(o("id", id, "user_id", u.id, "to_user_id", id, "status", Db.followState(v, db.user(id)), "to_user", db.userJson(r, db.user(id), v)));
            return db.page(r, rows, 20);
        });
        s.on(V3 + "/user/fans/list", r -> {
            Db.User v = r.user(), u = db.user(r.i("to_user_id", v == null ? 0 : v.id));
            if (u == null) throw new Server.Fail(10002, "The user does not exist");
            List<JsonObject> rows = new ArrayList<>();
            for (Db.User f : db.users.values())
                if (f.following.contains(u.id)) rows.add(o("id", f.id, "user_id", f.id, "to_user_id", u.id, "status", Db.followState(v, f), "user", db.userJson(r, f, v)));
            return db.page(r, rows, 20);
        });
        s.on(V3 + "/follow/feed/list", r -> {
            Db.User u = r.need();
            int min = r.i("minid", 0), count = r.i("_pageCount", 20);
            List<JsonObject> rows = new ArrayList<>();
            List<Db.Work> all = new ArrayList<>(db.works.values());
            all.sort((a, b) -> b.id - a.id);
            int total = 0;
            for (Db.Work w : all) {
                if (!u.following.contains(w.userId) || w.locked || u.blocked.contains(w.userId) || min > 0 && w.id >= min) continue;
                total++;
                if (rows.size() < count) rows.add(db.workJson(r, w, u, true));
            }
            JsonObject stat = Db.stat(1, count, total);
            stat.addProperty("is_last", total <= count);
            stat.addProperty("minid", rows.isEmpty() ? 0 : i(rows.get(rows.size() - 1), "id"));
            return o("list", Db.tree(rows), "stat", stat);
        });
        Server.Handler recommend = r -> {
            Db.User v = r.user();
            List<Db.User> cands = new ArrayList<>();
            for (Db.User x : db.users.values())
                if (x != v && (v == null || !v.following.contains(x.id) && !v.blocked.contains(x.id)) && "1".equals(x.configs.get("recommend_user")))
                    cands.add(x);
            cands.sort((a, b) -> db.fans(b) * 10 + db.worksOf(b, false).size() - db.fans(a) * 10 - db.worksOf(a, false).size());
            List<JsonObject> rows = new ArrayList<>();
            for (Db.User x : cands) rows.add(recommended(db, r, x, v, "hot"));
            if ("feed".equals(r.s("_source")) && !r.has("_page")) return rows.subList(0, Math.min(10, rows.size()));
            return db.page(r, rows, 20);
        };
        s.on(V3 + "/recommend/user/list", recommend);
        s.on(V3 + "/recommend/user/phone/list", r -> {
            Db.User v = r.need();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject f : v.friends.getOrDefault("phone", new ArrayList<>())) {
                String digits = s(f, "friend_id").replaceAll("\\D", "");
                for (Db.User x : db.users.values())
                    if (x != v && !x.phone.isEmpty() && digits.endsWith(x.phone)) rows.add(recommended(db, r, x, v, "phone"));
            }
            return o("list", Db.tree(rows));
        });
        s.on(V3 + "/recommend/user/weibo/list", r -> {
            Db.User v = r.need();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject f : v.friends.getOrDefault("weibo", new ArrayList<>()))
                for (Db.User x : db.users.values())
                    if (x != v && x.binds.containsKey("weibo") && x.binds.get("weibo")[0].equals(s(f, "friend_id"))) rows.add(recommended(db, r, x, v, "weibo"));
            return o("list", Db.tree(rows));
        });
        s.on(V3 + "/user/search", r -> {
            Db.User v = r.user();
            String word = r.s("sword").trim().toLowerCase();
            if (word.isEmpty()) throw new Server.Fail(10004, "Please enter a nickname");
            List<JsonObject> rows = new ArrayList<>();
            for (Db.User x : db.users.values())
                if (x.name.toLowerCase().contains(word) || String.valueOf(x.id).equals(word)) rows.add(recommended(db, r, x, v, "search"));
            return db.page(r, rows, 20);
        });
        Server.Handler profile = r -> {
            Db.User v = r.user();
            Db.User u = r.i("target_user_id", 0) > 0 ? db.user(r.i("target_user_id", 0)) : v;
            if (u == null) throw new Server.Fail(10002, "The user does not exist");
            return db.userJson(r, u, v);
        };
        s.on(V4 + "/user/profile", profile);
        s.on(V3 + "/user/profile", profile);
        s.on(V3 + "/user/uwork/list", r -> {
            Db.User v = r.user(), u = db.user(r.i("user_id", v == null ? 0 : v.id));
            if (u == null) throw new Server.Fail(10002, "The user does not exist");
            List<JsonObject> rows = new ArrayList<>();
            if (v == null || !v.blocked.contains(u.id) || v == u) for (Db.Work w : db.worksOf(u, v == u)) rows.add(db.workJson(r, w, v, false));
            return db.page(r, rows, 20);
        });
        s.on(V3 + "/user/bgimage/set", r -> {
            Db.User u = r.need();
            if (!r.files.containsKey("bgimage")) throw new Server.Fail(10004, "Please choose a picture");
            u.bgimage = MiscApi.keep(db, r, "bgimage");
            return db.url(r, u.bgimage);
        });
        s.on(V4 + "/user/block", r -> {
            Db.User u = r.need();
            Db.User t = db.user(r.i("target_user_id", 0));
            if (t == null || t == u) throw new Server.Fail(10004, "This user cannot be blocked");
            if (r.i("op", 1) == 1) {
                u.blocked.add(t.id);
                u.following.remove(t.id);
            } else {
                u.blocked.remove(t.id);
            }
            return o("target_user_id", t.id, "is_blocked_by_user", u.blocked.contains(t.id) ? 1 : 0);
        });
        s.on(V4 + "/user/block/global", r -> {
            Db.User u = r.need();
            if (!u.admin) throw new Server.Fail(10001, "Not allowed");
            Db.User t = db.user(r.i("target_user_id", 0));
            if (t == null) throw new Server.Fail(10002, "The user does not exist");
            for (Db.Work w : db.worksOf(t, true)) {
                w.locked = true;
                w.toIndex = false;
            }
            int removed = 0;
            if (r.i("with_delete_comment", 0) == 1)
                for (Iterator<Db.Comment> it = db.comments.values().iterator(); it.hasNext(); )
                    if (it.next().userId == t.id) { it.remove(); removed++; }
            t.configs.put("recommend_user", "0");
            return o("target_user_id", t.id, "deleted_comments", removed);
        });

        // ------------------------------------------------ message centre
        s.on(V3 + "/notification/tabs", r -> {
            Db.User u = r.need();
            JsonObject out = new JsonObject();
            for (String tab : TABS) {
                JsonArray unread = new JsonArray();
                for (JsonObject n : notes(db, r, u, tab)) if (i(n, "id") > u.readMax.getOrDefault(tab, 0)) unread.add(o("id", i(n, "id"), "tab", tab));
                out.add(tab, unread);
            }
            return out;
        });
        s.on(V3 + "/notification/tab/list", r -> {
            Db.User u = r.need();
            String tab = r.has("tab") ? r.s("tab") : r.s("type");
            List<JsonObject> rows = new ArrayList<>();
            int min = r.i("minid", 0);
            for (JsonObject n : notes(db, r, u, tab)) if (min <= 0 || i(n, "id") < min) rows.add(n);
            return db.page(r, rows, 20);
        });
        s.on(V3 + "/notification/tab/read", r -> {
            Db.User u = r.need();
            String tab = r.s("tab");
            int max = r.i("maxid", 0);
            if (max <= 0) for (JsonObject n : notes(db, r, u, tab)) max = Math.max(max, i(n, "id"));
            u.readMax.merge(tab, max, Math::max);
            return o("tab", tab, "maxid", u.readMax.get(tab));
        });
    }

    static Db.Work work(Db db, int id) {
        Db.Work w = db.works.get(id);
        if (w == null) throw new Server.Fail(10002, "The work does not exist");
        return w;
    }

    static Db.Work own(Db db, Server.Req r, int id) {
        Db.User u = r.need();
        Db.Work w = work(db, id);
        if (w.userId != u.id) throw new Server.Fail(10001, "You can only change your own works");
        return w;
    }

    static Object deleteWork(Db db, Db.User u, int id) {
        Db.Work w = work(db, id);
        if (w.userId != u.id && !u.admin) throw new Server.Fail(10001, "You can only delete your own works");
        db.works.remove(w.id);
        db.comments.values().removeIf(c -> c.workId == w.id);
        db.notes.removeIf(n -> n.workId == w.id);
        return o("share_id", w.id);
    }

    /** A cover image for an uploaded video: the key's image twin if it was uploaded too, else a drawn one. */
    static String cover(Db db, String key) {
        String base = key.replaceAll("\\.\\w+$", "");
        for (String k : db.uploads.keySet()) if (!k.equals(key) && k.startsWith(base) && k.matches(".*\\.(png|jpg|jpeg)$")) return "up/" + k;
        return "img/" + base.replaceAll("[^\\w-]", "") + "_540x960.png";
    }

    static JsonObject shareJson(Db db, Server.Req r, Db.Work w) {
        Db.User u = db.user(w.userId);
        String url = "http://h5.webapp.example/uwork/share.html?share_id=" + w.id;
        String title = u.name + "'s card", msg = "Come and see the card I made", icon = db.url(r, w.cover);
        return o("id", w.id, "share_id", w.id, "file_url", db.url(r, w.file), "cover_url", icon, "is_locked", w.locked ? 1 : 0, "to_index", w.toIndex ? 1 : 0,
                "share_title", title, "shareTitle", title, "share_message", msg, "shareMessage", msg, "share_icon", icon, "shareIcon", icon,
                "share_url", url, "shareUrl", url);
    }

    static JsonObject recommended(Db db, Server.Req r, Db.User x, Db.User viewer, String type) {
        JsonObject o = db.userJson(r, x, viewer);
        o.addProperty("rtype", type);
        JsonArray works = new JsonArray();
        for (Db.Work w : db.worksOf(x, false)) if (works.size() < 3) works.add(db.workJson(r, w, viewer, false));
        o.add("uworks", works);
        return o;
    }

    static void note(Db db, int userId, String tab, int from, int workId, int toCommentId, String content) {
        Db.User u = db.user(userId);
        if (u == null || u.blocked.contains(from)) return;
        if ("0".equals(u.configs.get("push_" + tab))) return;
        Db.Note n = new Db.Note();
        n.id = db.id();
        n.userId = userId;
        n.tab = tab;
        n.fromUserId = from;
        n.workId = workId;
        n.toCommentId = toCommentId;
        n.content = content;
        db.notes.add(n);
    }

    /** The message list of one tab, newest first: stored notes, the system notices, and upcoming days for "calendar"; times in milliseconds, as the message list reads them. */
    static List<JsonObject> notes(Db db, Server.Req r, Db.User u, String tab) {
        List<JsonObject> out = new ArrayList<>();
        if ("system".equals(tab)) for (JsonElement e : db.list("system_notices")) {
            JsonObject n = e.getAsJsonObject();
            out.add(o("id", i(n, "id"), "item_type", "system", "itemType", "system", "type", "system", "content", s(n, "content"), "title", s(n, "title"),
                    "created_time", u.created * 1000, "redirect", n.get("redirect"), "user_id", 0, "to_comment_id", 0));
        }
        if ("calendar".equals(tab)) for (JsonObject d : DayApi.upcoming(db, r, u)) {
            JsonObject n = o("id", i(d, "id"), "item_type", "calendar", "itemType", "calendar", "type", "calendar", "content", s(d, "name"),
                    "created_time", System.currentTimeMillis(), "redirect", d.get("redirect"), "user_id", 0, "to_comment_id", 0, "calendar", d);
            out.add(n);
        }
        for (int k = db.notes.size() - 1; k >= 0; k--) {
            Db.Note n = db.notes.get(k);
            if (n.userId != u.id || !n.tab.equals(tab)) continue;
            Db.User from = db.user(n.fromUserId);
            Db.Work w = db.works.get(n.workId);
            out.add(o("id", n.id, "item_type", n.tab, "itemType", n.tab, "type", n.tab, "content", n.content, "user_id", n.fromUserId,
                    "user", db.userJson(r, from, u), "nickname", from == null ? "" : from.name, "headimage", from == null ? "" : db.url(r, from.headimage),
                    "to_comment_id", n.toCommentId, "created_time", n.time * 1000, "uwork", w == null ? null : db.workJson(r, w, u, false),
                    "redirect", w == null ? (from == null ? null : o("subtype", "homepage", "user_id", from.id))
                            : o("subtype", "uwork", "share_id", w.id, "uwork", db.workJson(r, w, u, false))));
        }
        out.sort((a, b) -> i(b, "id") - i(a, "id"));
        return out;
    }
}
