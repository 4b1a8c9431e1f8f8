// Stands in for the backend's storage: in-memory state, the seed files in stubs/server/data, and the JSON shapes the app parses.
package com.welraria.g2u.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class Db {
    final Server server;
    final File dir;
    final SecureRandom rnd = new SecureRandom();
    final JsonObject seed = new JsonObject();
    final Map<String, String> lastSms = new HashMap<>();
    final Map<String, String[]> smsCodes = new HashMap<>();
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, User> tokens = new HashMap<>();
    final Map<Integer, Work> works = new TreeMap<>();
    final Map<Integer, Comment> comments = new TreeMap<>();
    final Map<Integer, Day> days = new TreeMap<>();
    final List<Note> notes = new ArrayList<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    final Map<String, JsonObject> tx = new LinkedHashMap<>();
    final List<JsonObject> feedback = new ArrayList<>();
    final Map<String, Integer> stats = new TreeMap<>();
    final Map<String, Integer> votes = new HashMap<>();
    final Map<Integer, Set<Integer>> joined = new HashMap<>();
    final Map<String, JsonObject> weiboPosts = new LinkedHashMap<>();
    final byte[] clip = FileHost.clip();
    int nextId = 1000;

    /** An account with its profile, settings, follows, wallet and imported friends. */
    static class User {
        int id, coins;
        String uid, token, accountToken, phone = "", nation = "", name = "", headimage = "", sex = "", birthdate = "", sign = "", bgimage = "";
        boolean isNew = true, admin;
        long created = System.currentTimeMillis() / 1000;
        final Map<String, String> configs = new LinkedHashMap<>();
        final Map<String, String[]> binds = new LinkedHashMap<>();
        final Set<Integer> following = new LinkedHashSet<>(), blocked = new LinkedHashSet<>(), collected = new LinkedHashSet<>(),
                purchased = new LinkedHashSet<>(), stars = new LinkedHashSet<>(), hidden = new LinkedHashSet<>();
        final Map<String, List<JsonObject>> friends = new HashMap<>();
        final Map<String, Integer> tasks = new HashMap<>(), readMax = new HashMap<>();
        final List<JsonObject> ledger = new ArrayList<>(), orders = new ArrayList<>(), coupons = new ArrayList<>();
        String signDay = "";
        int signDays;
    }

    /** A published user work (uwork), keyed by its share id. */
    static class Work {
        int id, userId, cardId, width, height, views;
        String file = "", cover = "", mediaType = "video", colorKey = "", ratio = "", duration = "0";
        boolean locked, toIndex, hasIndex;
        long time = System.currentTimeMillis() / 1000;
        final Set<Integer> likes = new LinkedHashSet<>();
    }

    static class Comment {
        int id, workId, userId, toCommentId, toUserId;
        String content;
        long time = System.currentTimeMillis() / 1000;
    }

    /** An important day (calendar entry) of one user. */
    static class Day {
        int id, userId, mediaId;
        String name = "", type = "", typeName = "", startAt = "", sex = "", cover = "", sourceType = "", sourceId = "", createdBy = "";
        long time = System.currentTimeMillis() / 1000;
    }

    /** A message-centre entry for one user in one tab (system, favorite, comment, follow). */
    static class Note {
        int id, userId, fromUserId, workId, toCommentId;
        String tab, content = "";
        JsonObject redirect;
        long time = System.currentTimeMillis() / 1000;
    }

    Db(Server server, File dir) {
        this.server = server;
        this.dir = dir;
        File[] files = dir.listFiles((d, n) -> n.endsWith(".json"));
        if (files != null) for (File f : files) {
            JsonObject o = read(f).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : o.entrySet()) seed.add(e.getKey(), e.getValue());
        }
        loadSeedUsers();
    }

    static JsonElement read(File f) {
        try {
            return new JsonParser().parse(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException("bad seed file " + f, e);
        }
    }

    // ------------------------------------------------------------------ seed access

    JsonArray list(String key) { return seed.has(key) ? seed.getAsJsonArray(key) : new JsonArray(); }

    JsonObject obj(String key) { return seed.has(key) ? seed.getAsJsonObject(key) : new JsonObject(); }

    JsonObject find(String key, int id) {
        for (JsonElement e : list(key)) if (i(e.getAsJsonObject(), "id") == id) return e.getAsJsonObject();
        return null;
    }

    JsonObject card(int id) { return find("cards", id); }

    private void loadSeedUsers() {
        for (JsonElement e : list("users")) {
            JsonObject o = e.getAsJsonObject();
            User u = newUser(s(o, "phone"), "86", i(o, "id"));
            u.name = s(o, "name");
            u.sex = s(o, "sex");
            u.birthdate = s(o, "birthdate");
            u.sign = s(o, "sign");
            u.headimage = "img/avatar" + u.id + "_120x120.png";
            u.isNew = false;
            u.admin = o.has("admin") && o.get("admin").getAsBoolean();
            if (o.has("weibo")) u.binds.put("weibo", new String[]{s(o, "weibo"), u.name});
            for (JsonElement w : o.has("works") ? o.getAsJsonArray("works") : new JsonArray()) {
                JsonObject wo = w.getAsJsonObject();
                Work work = new Work();
                work.id = ++nextId;
                work.userId = u.id;
                work.cardId = i(wo, "card_id");
                JsonObject c = card(work.cardId);
                work.width = c == null ? 540 : i(c, "width");
                work.height = c == null ? 960 : i(c, "height");
                work.colorKey = c == null ? "" : s(c.getAsJsonArray("colors").get(0).getAsJsonObject(), "key");
                work.mediaType = "image";
                work.file = "img/work" + work.id + "_" + work.width + "x" + work.height + ".png";
                work.cover = work.file;
                work.toIndex = work.hasIndex = wo.has("to_index") && wo.get("to_index").getAsInt() == 1;
                work.views = i(wo, "views");
                work.time -= 3600L * 24 * i(wo, "days_ago");
                works.put(work.id, work);
            }
        }
        for (JsonElement e : list("users")) {
            JsonObject o = e.getAsJsonObject();
            User u = users.get(i(o, "id"));
            for (JsonElement f : o.has("follows") ? o.getAsJsonArray("follows") : new JsonArray()) u.following.add(f.getAsInt());
            for (JsonElement f : o.has("joined") ? o.getAsJsonArray("joined") : new JsonArray()) joined.computeIfAbsent(f.getAsInt(), k -> new LinkedHashSet<>()).add(u.id);
            for (JsonElement f : o.has("likes") ? o.getAsJsonArray("likes") : new JsonArray())
                for (Work w : works.values()) if (w.userId == f.getAsInt()) w.likes.add(u.id);
        }
        nextId = Math.max(nextId, 5000);
    }

    // ------------------------------------------------------------------ users and auth

    User newUser(String phone, String nation, int id) {
        User u = new User();
        u.id = id > 0 ? id : nextUserId();
        u.uid = hex(12);
        u.phone = phone == null ? "" : phone;
        u.nation = nation == null ? "" : nation;
        u.name = u.phone.length() >= 4 ? "User" + u.phone.substring(u.phone.length() - 4) : "User" + u.uid.substring(0, 4);
        for (String k : new String[]{"push_favorite", "push_comment", "push_follow", "push_activity", "push_birth", "allow_save", "recommend_user"})
            u.configs.put(k, "1");
        users.put(u.id, u);
        return u;
    }

    private int nextUserId() {
        int max = 100000;
        for (int k : users.keySet()) max = Math.max(max, k);
        return max + 1;
    }

    /** Issues a fresh session token for a user and marks the account as known. */
    String login(User u) {
        if (u.token != null) tokens.remove(u.token);
        u.token = hex(32);
        tokens.put(u.token, u);
        return u.token;
    }

    User userOf(Server.Req r) {
        String t = r.s("token");
        User u = t.isEmpty() ? null : tokens.get(t);
        if (u != null && r.has("uid") && !r.s("uid").equals(u.uid)) u = null;
        if (u == null) {
            String auth = r.headers.get("authorization");
            if (auth != null && auth.startsWith("Bearer ")) {
                User b = tokens.get(auth.substring(7).trim());
                if (b != null && (!r.has("uid") || r.s("uid").equals(b.uid))) u = b;
                for (User x : users.values()) if (u == null && auth.substring(7).trim().equals(x.accountToken)) u = x;
            }
        }
        return u;
    }

    User user(int id) { return users.get(id); }

    User byName(String name) {
        for (User u : users.values()) if (u.name.equalsIgnoreCase(name)) return u;
        return null;
    }

    /** 0 none, 1 viewer follows the user, 2 both follow each other. */
    static int followState(User viewer, User u) {
        if (viewer == null || u == null || viewer == u || !viewer.following.contains(u.id)) return 0;
        return u.following.contains(viewer.id) ? 2 : 1;
    }

    int fans(User u) {
        int n = 0;
        for (User x : users.values()) if (x.following.contains(u.id)) n++;
        return n;
    }

    List<Work> worksOf(User u, boolean withHidden) {
        List<Work> out = new ArrayList<>();
        for (Work w : works.values()) if (w.userId == u.id && (withHidden || !w.locked)) out.add(w);
        out.sort((a, b) -> Long.compare(b.time, a.time) != 0 ? Long.compare(b.time, a.time) : b.id - a.id);
        return out;
    }

    JsonObject userJson(Server.Req r, User u, User viewer) {
        if (u == null) return null;
        String head = url(r, u.headimage);
        int works = worksOf(u, viewer == u).size(), fans = fans(u), state = followState(viewer, u);
        JsonArray bindList = new JsonArray();
        if (viewer == u) for (Map.Entry<String, String[]> b : u.binds.entrySet())
            bindList.add(o("type", b.getKey(), "name", b.getValue()[1], "uid", b.getValue()[0]));
        JsonArray roles = new JsonArray();
        roles.add(1);
        if (u.admin) roles.add(2);
        JsonObject o = o("id", u.id, "user_id", u.id, "uid", u.uid, "u_number", String.valueOf(u.id), "name", u.name, "nickname", u.name,
                "username", u.name, "display_name", u.name, "real_name", u.name, "headimage", head, "avatar_url", head,
                "sex", u.sex, "birthdate", u.birthdate, "sign", u.sign, "signature", u.sign,
                "bgimage", u.bgimage, "bgimage_url", url(r, u.bgimage), "country", u.nation,
                "status", state, "followed", state > 0, "follow_num", u.following.size(), "follow_count", u.following.size(),
                "fans_num", fans, "fans_count", fans, "uwork_num", works, "uwork_count", works, "fav_count", u.collected.size(),
                "is_blocked_by_user", viewer != null && viewer.blocked.contains(u.id) ? 1 : 0,
                "configs", tree(u.configs), "binds", bindList, "roleIds", roles, "role_ids", roles,
                "rtype", "", "created_time", u.created);
        if (viewer == u) {
            o.addProperty("token", u.token);
            o.addProperty("phone_number", u.phone);
            o.addProperty("nation_code", u.nation);
            o.addProperty("isNew", u.isNew);
            o.addProperty("is_new", u.isNew ? 1 : 0);
            o.addProperty("coins", u.coins);
        }
        return o;
    }

    // ------------------------------------------------------------------ cards and works

    JsonObject cardJson(Server.Req r, JsonObject c, User viewer) {
        if (c == null) return null;
        int id = i(c, "id"), w = i(c, "width"), h = i(c, "height");
        JsonArray colors = new JsonArray();
        JsonArray cs = c.getAsJsonArray("colors");
        for (int n = 0; n < cs.size(); n++) {
            String key = s(cs.get(n).getAsJsonObject(), "key");
            colors.add(o("key", key, "cover", "img/card" + id + "-" + key + "_" + w + "x" + h + ".png",
                    "file", "templates/" + id + "-" + key + ".zip", "icon", "img/icon-" + key + "_48x48.png",
                    "priority", n + 1, "is_primary", n == 0 ? "1" : "0"));
        }
        JsonObject first = colors.get(0).getAsJsonObject();
        JsonObject product = c.has("product") ? product(r, c.getAsJsonObject("product"), 1, id) : null;
        boolean bought = product != null && viewer != null && viewer.purchased.contains(i(product, "id"));
        JsonObject music = c.has("music_id") ? musicJson(r, find("music", i(c, "music_id"))) : null;
        return o("id", id, "title", s(c, "title"), "name", s(c, "title"), "subtitle", s(c, "subtitle"),
                "tag_id", i(c, "tag_id"), "tags", c.get("tags"), "kwords", c.has("kwords") ? c.get("kwords") : new JsonArray(),
                "styles", c.has("styles") ? c.get("styles") : new JsonArray(), "s_num", i(c, "s_num"),
                "width", w, "height", h, "domain", r.url("/files/"), "cover", s(first, "cover"), "cover_url", url(r, s(first, "cover")),
                "file", s(first, "file"), "file_url", url(r, s(first, "file")), "thumbnail", s(first, "cover"),
                "thumbnail_url", url(r, s(first, "cover")), "colors", colors, "color_key", s(first, "key"), "music", music,
                "is_collected", viewer != null && viewer.collected.contains(id) ? 1 : 0, "is_purchased", bought ? 1 : 0,
                "product", product, "corner_sign", i(c, "corner_sign"), "gold_sign", product == null ? 0 : 1,
                "sale_way", product == null ? 1 : 0, "online", 1, "push", 0, "priority", i(c, "priority"),
                "price", product == null ? "0" : s(product, "price"), "is_inner", 0, "_type", "card", "columns", 1,
                "created_at", s(c, "created_at"), "updated_at", s(c, "created_at"), "createdate", s(c, "created_at"));
    }

    /** A product on sale: templates (source_type 1), sticker groups (2) and music (3). */
    JsonObject product(Server.Req r, JsonObject p, int type, int sourceId) {
        return o("id", i(p, "id"), "display_name", s(p, "display_name"), "price", i(p, "price"), "real_price", p.has("real_price") ? i(p, "real_price") : i(p, "price"),
                "source_type", type, "source_id", sourceId, "status", i(p, "status"), "end_time", p.has("end_time") ? p.get("end_time").getAsLong() : 0,
                "cover_url", url(r, "img/product" + i(p, "id") + "_300x300.png"));
    }

    /** Every product with where it comes from: [product seed, type, source id]. */
    List<Object[]> products() {
        List<Object[]> out = new ArrayList<>();
        for (JsonElement e : list("cards")) if (e.getAsJsonObject().has("product"))
            out.add(new Object[]{e.getAsJsonObject().getAsJsonObject("product"), 1, i(e.getAsJsonObject(), "id")});
        for (JsonElement e : list("sticker_groups")) if (e.getAsJsonObject().has("product"))
            out.add(new Object[]{e.getAsJsonObject().getAsJsonObject("product"), 2, i(e.getAsJsonObject(), "id")});
        for (JsonElement e : list("music")) if (e.getAsJsonObject().has("product"))
            out.add(new Object[]{e.getAsJsonObject().getAsJsonObject("product"), 3, i(e.getAsJsonObject(), "id")});
        return out;
    }

    Object[] productById(int id) {
        for (Object[] p : products()) if (i((JsonObject) p[0], "id") == id) return p;
        return null;
    }

    JsonObject musicJson(Server.Req r, JsonObject m) {
        if (m == null) return null;
        int id = i(m, "id");
        return o("id", id, "name", s(m, "title"), "title", s(m, "title"), "sub_title", s(m, "sub_title"), "key", "music" + id,
                "cover", "img/music" + id + "_120x120.png", "cover_url", url(r, "img/music" + id + "_120x120.png"),
                "file_url", url(r, "audio/music" + id + ".wav"), "size", FileHost.wavSize(i(m, "seconds")), "is_new", i(m, "is_new"),
                "tag_id", i(m, "tag_id"), "duration", i(m, "seconds"));
    }

    JsonObject workJson(Server.Req r, Work w, User viewer, boolean withComments) {
        User u = user(w.userId);
        JsonObject card = cardJson(r, card(w.cardId), viewer);
        JsonArray likers = new JsonArray();
        for (int id : w.likes) if (likers.size() < 10) likers.add(userJson(r, user(id), viewer));
        List<Comment> cs = commentsOf(w.id);
        JsonArray latest = new JsonArray();
        // the latest page of comments: the app offers "Look more" once a page holds 5 (COMMENT_ONECE_SHOW_NUM)
        if (withComments) for (int n = cs.size() - 1; n >= 0 && latest.size() < 5; n--) latest.add(commentJson(r, cs.get(n), viewer));
        String file = url(r, w.file), cover = url(r, w.cover);
        JsonObject share = o("share_platform", arr("weixin", "weixin_circle", "qq", "sina"), "share_title", u.name + "'s work",
                "share_message", card == null ? "" : s(card, "title"), "share_icon", cover, "share_url", r.url("/files/" + w.file));
        return o("id", w.id, "share_id", w.id, "media_id", w.cardId, "source_id", w.id, "source_type", "uwork", "_type", "uwork",
                "media_type", w.mediaType, "file", w.file, "file_url", file, "cover", w.cover, "cover_url", cover, "coverUrl", cover,
                "domain", r.url("/files/"), "width", w.width, "height", w.height, "duration", w.duration, "ratio", w.ratio,
                "display_aspect_ratio", w.ratio, "color_key", w.colorKey, "name", card == null ? "" : s(card, "title"),
                "nickname", u.name, "created_by", u.name, "headimage", url(r, u.headimage), "account_id", u.id, "user_id", u.id,
                "user", userJson(r, u, viewer), "favorite_num", w.likes.size(), "comment_num", cs.size(), "view_num", w.views,
                "is_favorite", viewer != null && w.likes.contains(viewer.id) ? 1 : 0,
                "is_collected", viewer != null && viewer.collected.contains(w.cardId) ? 1 : 0,
                "is_locked", w.locked ? 1 : 0, "to_index", w.toIndex ? 1 : 0, "has_index", w.hasIndex ? 1 : 0,
                "card", card, "share", share, "comments", latest, "favorite_user", likers,
                "created_time", w.time, "created_at", date(w.time * 1000, true), "updated_at", date(w.time * 1000, true));
    }

    List<Comment> commentsOf(int workId) {
        List<Comment> out = new ArrayList<>();
        for (Comment c : comments.values()) if (c.workId == workId) out.add(c);
        return out;
    }

    JsonObject commentJson(Server.Req r, Comment c, User viewer) {
        User u = user(c.userId);
        return o("id", c.id, "content", c.content, "user_id", c.userId, "user", userJson(r, u, viewer), "nickname", u.name,
                "headimage", url(r, u.headimage), "to_comment_id", c.toCommentId, "toCommentId", c.toCommentId,
                "to_user_id", c.toUserId, "source_id", c.workId, "created_time", c.time, "created_at", date(c.time * 1000, true));
    }

    // ------------------------------------------------------------------ helpers

    /** One page of a list: {list, stat}. Page numbers start at 1. */
    JsonObject page(Server.Req r, List<?> all, int defCount) {
        int count = Math.max(1, r.i("_pageCount", defCount)), cur = Math.max(1, r.i("_page", 1));
        int total = all.size();
        JsonArray list = new JsonArray();
        for (int n = (cur - 1) * count; n < Math.min(total, cur * count); n++) list.add(tree(all.get(n)));
        return o("list", list, "stat", stat(cur, count, total));
    }

    static JsonObject stat(int cur, int count, int total) {
        int pages = Math.max(1, (total + count - 1) / count);
        boolean last = cur >= pages;
        return o("cur_page", cur, "pre_page", Math.max(1, cur - 1), "next_page", last ? cur : cur + 1, "page_count", count,
                "row_count", total, "total_page", pages, "is_last", last, "total", total, "current_page", cur, "last_page", pages);
    }

    String url(Server.Req r, String path) {
        if (path == null || path.isEmpty()) return "";
        return path.startsWith("http") ? path : r.url("/files/" + path);
    }

    String hex(int n) {
        StringBuilder b = new StringBuilder();
        while (b.length() < n) b.append(Integer.toHexString(rnd.nextInt(16)));
        return b.toString();
    }

    String code() { return String.format("%06d", rnd.nextInt(1000000)); }

    int id() { return ++nextId; }

    static String date(long millis, boolean withTime) {
        return new SimpleDateFormat(withTime ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd").format(new Date(millis));
    }

    static String today() { return date(System.currentTimeMillis(), false); }

    static long now() { return System.currentTimeMillis() / 1000; }

    void stat(String key) { stats.merge(key, 1, Integer::sum); }

    Server.Raw file(Server.Req r, String path) throws Exception { return FileHost.serve(this, r, path); }

    // ------------------------------------------------------------------ JSON

    static String s(JsonObject o, String k) {
        return o == null || !o.has(k) || o.get(k).isJsonNull() ? "" : o.get(k).isJsonPrimitive() ? o.get(k).getAsString() : o.get(k).toString();
    }

    static int i(JsonObject o, String k) {
        try { return o.get(k).getAsInt(); } catch (Exception e) { return 0; }
    }

    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int n = 0; n + 1 < kv.length; n += 2) o.add((String) kv[n], tree(kv[n + 1]));
        return o;
    }

    static JsonArray arr(Object... items) {
        JsonArray a = new JsonArray();
        for (Object x : items) a.add(tree(x));
        return a;
    }

    static JsonElement tree(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) v) a.add(tree(x));
            return a;
        }
        if (v instanceof Map) {
            JsonObject o = new JsonObject();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) o.add(String.valueOf(e.getKey()), tree(e.getValue()));
            return o;
        }
        return new JsonPrimitive(String.valueOf(v));
    }

    static JsonObject copy(JsonObject o) { return o.deepCopy(); }
}
