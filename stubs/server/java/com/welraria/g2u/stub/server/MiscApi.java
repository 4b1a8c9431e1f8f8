// Stands in for the backend's home feed, campaign pages, uploads, feedback and stats, and for the h5/mall pages, Qiniu, Weibo and Renren.
package com.welraria.g2u.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import static com.welraria.g2u.stub.server.Db.i;
import static com.welraria.g2u.stub.server.Db.o;
import static com.welraria.g2u.stub.server.Db.s;
import static com.welraria.g2u.stub.server.Server.V3;
import static com.welraria.g2u.stub.server.Server.V4;

/**
 * Answers the app's backend routes for the home feed, campaign pages, votes, invites, data keys,
 * stats and feedback by building JSON from the seeded Db, and writes joins, votes, stats and
 * uploads back into Db's maps. page serves the h5 and mall hosts as HTML. external serves the
 * upload, Weibo, Renren and Instagram-style sign-in paths, and returns null when no path matches.
 * An upload token is registered in db.stats by the "upload_token" data key, and it is the only
 * thing the upload handlers check.
 */
class MiscApi {
    static final String H5 = "http://h5.webapp.example/", MALL = "http://mall.webapp.example:3000/";

    static void register(Server s) {
        Db db = s.db;
        // ------------------------------------------------ find tab
        s.on(V3 + "/banner/list", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : db.list("banners")) {
                JsonObject b = e.getAsJsonObject();
                String cover = "img/banner" + i(b, "id") + "_750x300.png";
                out.add(o("id", i(b, "id"), "name", s(b, "name"), "priority", out.size() + 1, "domain", r.url("/files/"), "cover", cover,
                        "cover_url", db.url(r, cover), "redirect", links(b.get("redirect")), "created_at", Db.today(), "updated_at", Db.today()));
            }
            return out;
        });
        Server.Handler marketing = r -> {
            JsonObject m = db.obj("marketing");
            JsonArray list = new JsonArray();
            for (JsonElement e : m.getAsJsonArray("list")) list.add(marketItem(db, r, e.getAsJsonObject()));
            return o("list", list, "mall", marketItem(db, r, m.getAsJsonObject("mall")), "expire", marketItem(db, r, m.getAsJsonObject("expire")));
        };
        s.on(V4 + "/activity/list", marketing);
        s.on(V3 + "/activity/list", marketing);
        s.on(V3 + "/recommend/list", r -> {
            Db.User u = r.user();
            List<JsonObject> rows = new ArrayList<>();
            List<Db.Work> all = new ArrayList<>(db.works.values());
            all.sort((a, b) -> Long.compare(b.time, a.time) != 0 ? Long.compare(b.time, a.time) : b.id - a.id);
            for (Db.Work w : all)
                if (w.toIndex && !w.locked && (u == null || !u.hidden.contains(w.id) && !u.blocked.contains(w.userId))) {
                    JsonObject j = db.workJson(r, w, u, false);
                    j.add("redirect", o("subtype", "uwork", "share_id", w.id));
                    rows.add(j);
                }
            for (JsonElement e : db.list("recommend_ads")) addAd(db, r, rows, e.getAsJsonObject());
            return db.page(r, rows, 20);
        });

        // ------------------------------------------------ campaign pages
        s.on(V3 + "/article/list", r -> {
            JsonObject a = db.find("articles", r.i("id", 0));
            if (a == null) throw new Server.Fail(10002, "The campaign does not exist");
            return Db.arr(article(db, r, a));
        });
        s.on(V3 + "/article/list/tabs", r -> {
            Db.User v = r.user();
            JsonObject a = db.find("articles", r.i("id", 0));
            if (a == null) throw new Server.Fail(10002, "The campaign does not exist");
            String type = s(a.getAsJsonObject("list"), "type"), tab = r.s("tab");
            int activity = i(a, "activity_id");
            List<JsonObject> rows = new ArrayList<>();
            if ("card".equals(type)) {
                for (JsonElement e : a.getAsJsonArray("cards")) {
                    JsonObject c = db.cardJson(r, db.card(e.getAsInt()), v);
                    c.addProperty("card_id", i(c, "id"));
                    c.addProperty("coverUrl", s(c, "cover_url"));
                    c.addProperty("colorKey", s(c, "color_key"));
                    c.addProperty("vote_num", db.votes.getOrDefault(activity + ":" + i(c, "id"), 0));
                    JsonObject attach = a.has("attach") ? a.getAsJsonObject("attach").getAsJsonObject(String.valueOf(i(c, "id"))) : null;
                    if (attach != null) c.add("attach", o("file_url", db.url(r, s(attach, "file")), "width", i(attach, "width"), "height", i(attach, "height")));
                    rows.add(c);
                }
            } else if ("sticker".equals(type)) {
                for (JsonElement e : a.getAsJsonArray("stickers")) {
                    int sid = e.getAsInt();
                    String cover = db.url(r, "img/sticker" + sid + "_200x200.png");
                    rows.add(o("sticker_id", sid, "id", sid, "cover", cover, "cover_url", cover, "width", 200, "height", 200,
                            "vote_num", db.votes.getOrDefault(activity + ":" + sid, 0)));
                }
            } else {
                List<Integer> cards = new ArrayList<>();
                for (JsonElement e : a.getAsJsonArray("cards")) cards.add(e.getAsInt());
                for (Db.Work w : db.works.values()) {
                    if (w.locked || !cards.contains(w.cardId) || !db.joined.getOrDefault(i(a, "id"), java.util.Collections.emptySet()).contains(w.userId)) continue;
                    if ("mine".equals(tab) && (v == null || w.userId != v.id) || r.i("user_id", 0) > 0 && "user".equals(tab) && w.userId != r.i("user_id", 0)) continue;
                    JsonObject j = db.workJson(r, w, v, false);
                    j.addProperty("vote_num", db.votes.getOrDefault(activity + ":" + w.id, 0));
                    rows.add(j);
                }
            }
            if ("hot".equals(tab)) rows.sort((x, y) -> i(y, "vote_num") - i(x, "vote_num"));
            else if ("card".equals(type) || "sticker".equals(type)) { /* catalogue order */ }
            else rows.sort((x, y) -> i(y, "share_id") - i(x, "share_id"));
            return db.page(r, rows, 20);
        });
        s.on(V3 + "/article/join", r -> {
            Db.User u = r.need();
            JsonObject a = db.find("articles", r.i("article_id", 0));
            if (a == null) throw new Server.Fail(10002, "The campaign does not exist");
            db.joined.computeIfAbsent(i(a, "id"), k -> new java.util.LinkedHashSet<>()).add(u.id);
            return o("article_id", i(a, "id"), "joined_num", db.joined.get(i(a, "id")).size());
        });
        s.on(V3 + "/activity/vote", r -> {
            Db.User u = r.need();
            String key = r.i("activity_id", 0) + ":" + r.i("item_id", 0), mine = key + ":" + u.id + ":" + Db.today();
            if (db.stats.containsKey("vote:" + mine)) throw new Server.Fail(10004, "You have already voted today");
            db.stat("vote:" + mine);
            return db.votes.merge(key, 1, Integer::sum);
        });
        s.on("/api/invite/getActivity", r -> {
            Db.User u = r.user();
            JsonObject a = db.find("invites", r.i("ia_id", 0));
            if (a == null) throw new Server.Fail(10002, "The campaign does not exist");
            int invited = 0;
            for (String k : db.stats.keySet()) if (u != null && k.startsWith("invited:" + i(a, "id") + ":" + u.id + ":")) invited++;
            JsonObject page = (JsonObject) links(Db.copy(a.getAsJsonObject("page")));
            for (JsonElement e : page.getAsJsonArray("content")) {
                JsonObject c = e.getAsJsonObject();
                if (c.has("cover")) c.addProperty("cover", db.url(r, s(c, "cover")));
                for (String k : new String[]{"replace_key", "replace_color", "replace_font_size", "font_size"}) if (c.has(k)) c.add(CardApi.camel(k), c.get(k));
            }
            for (String k : new String[]{"button", "button2", "button3", "shareButton", "floatButton"})
                if (page.has(k)) page.getAsJsonObject(k).addProperty("cover", db.url(r, s(page.getAsJsonObject(k), "cover")));
            return o("aInfo", o("id", i(a, "id"), "title", s(a, "title")),
                    "pInfo", page, "replaceValue", o("nickname", u == null ? "" : u.name, "invite_num", String.valueOf(invited), "reward", s(a, "reward")));
        });
        s.on(V4 + "/user/invite", r -> {
            Db.User u = r.need();
            JsonObject a = db.find("invites", r.i("invite_activity_id", 0));
            if (a == null) throw new Server.Fail(10002, "The campaign does not exist");
            String code = Integer.toString(u.id, 36) + "x" + i(a, "id");
            return H5 + "invite/app_index.html?ia_id=" + i(a, "id") + "&code=" + code;
        });
        Server.Handler expired = r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : db.list(r.path.contains("topic") ? "expired_topics" : "expired_activities")) rows.add(expireJson(db, r, e.getAsJsonObject(), null));
            return db.page(r, rows, 10);
        };
        s.on(V3 + "/expire_topic/list", expired);
        s.on(V3 + "/expire_activity/list", expired);
        s.on(V3 + "/user/activity/list", r -> {
            Db.User v = r.user(), u = db.user(r.i("user_id", v == null ? 0 : v.id));
            if (u == null) throw new Server.Fail(10002, "The user does not exist");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : db.list("articles")) {
                JsonObject a = e.getAsJsonObject();
                if (db.joined.getOrDefault(i(a, "id"), java.util.Collections.emptySet()).contains(u.id)) rows.add(expireJson(db, r, a, u));
            }
            return rows;
        });

        // ------------------------------------------------ data keys, uploads, feedback, stats
        s.on(V3 + "/data", r -> {
            switch (r.s("key")) {
                case "upload_token": {
                    Db.User u = r.need();
                    String policy = o("scope", "g2u-cards", "deadline", Db.now() + 3600).toString();
                    // The token has Qiniu's "access key:signature:encoded policy" shape. Here the
                    // middle part is random hex rather than an HMAC of the policy, and nothing
                    // verifies it. Uploads are accepted only because the token is present in
                    // stats.
                    String token = "g2ustub:" + db.hex(28) + ":" + Base64.getUrlEncoder().encodeToString(policy.getBytes(StandardCharsets.UTF_8));
                    db.stats.put("uptoken:" + token, u.id);
                    return o("token", token, "domain", r.url("/files/up/"), "expires_in", 3600);
                }
                case "share_uwork": {
                    Db.Work w = SocialApi.work(db, r.i("share_id", 0));
                    return SocialApi.shareJson(db, r, w);
                }
                case "auth":
                    return o("result", r.has("password") && r.s("password").equals(s(db.obj("debug"), "password")));
                default:
                    throw new Server.Fail(10004, "Unknown data key");
            }
        });
        s.on(V3 + "/user/stat", r -> {
            String type = r.s("type");
            if (type.isEmpty()) throw new Server.Fail(10004, "The statistic type is missing");
            db.stat(type);
            if (r.has("media_id")) db.stat(type + ":media:" + r.s("media_id"));
            if (r.has("share_id")) db.stat(type + ":share:" + r.s("share_id"));
            if ("uwork_view".equals(type) && db.works.containsKey(r.i("share_id", 0))) db.works.get(r.i("share_id", 0)).views++;
            return o("type", type, "count", db.stats.get(type));
        });
        s.on("/api/user/feedback/create", r -> {
            if (r.s("content").trim().isEmpty()) throw new Server.Fail(10004, "Please write your feedback");
            Db.User u = r.user();
            JsonArray pics = new JsonArray();
            // Each picture is one part, "covers[i]".
            for (String f : new ArrayList<>(r.files.keySet()))
                if (f.startsWith("covers")) pics.add(r.url("/files/" + keep(db, r, f)));
            JsonObject fb = o("id", db.id(), "user_id", u == null ? 0 : u.id, "type", r.s("type"), "content", r.s("content"), "device", r.s("device"),
                    "covers", pics, "created_time", Db.now());
            db.feedback.add(fb);
            return fb;
        });
        s.on("/protocol/v3", r -> Server.Raw.html(html(s(db.obj("pages"), "agreement_title"), "<p>" + s(db.obj("pages"), "agreement") + "</p>")));
        s.on("/h5/ask", r -> {
            Db.User from = null;
            for (Db.User x : db.users.values()) if (x.uid.equals(r.s("from_id"))) from = x;
            if (from == null) throw new Server.Fail(10002, "The inviter does not exist");
            if (r.has("name") && DayApi.parse(r.s("birthdate")) != null) {
                Db.Day d = new Db.Day();
                d.id = db.id();
                d.userId = from.id;
                d.name = r.s("name").trim();
                d.type = "birth";
                d.typeName = "Birthday";
                d.startAt = r.s("birthdate");
                d.sex = r.s("sex");
                d.sourceType = "ask";
                d.sourceId = r.s("name").trim();
                db.days.put(d.id, d);
                return Server.Raw.html(html("Thank you", "<p>" + from.name + " has saved your birthday: " + d.startAt + "</p>"));
            }
            return Server.Raw.html(html(from.name + " would like to know your birthday", "<form method='post'><input type='hidden' name='from_id' value='" + from.uid
                    + "'/><input name='name' placeholder='Name'/><input name='birthdate' type='date'/><button>Send</button></form>"));
        });
    }

    /** Keeps an uploaded part and returns its path under /files. */
    static String keep(Db db, Server.Req r, String field) {
        String name = r.fileNames.getOrDefault(field, field).replaceAll("[^\\w.-]", "_");
        String key = db.hex(8) + "_" + (name.isEmpty() ? field : name);
        db.uploads.put(key, r.files.get(field));
        return "up/" + key;
    }

    /**
     * Puts an ad into a list (the Find list, a category's cards) at its pos (1 is the first row), as an entry
     * with _type "ad", its picture's size, columns and redirect.
     */
    static void addAd(Db db, Server.Req r, List<JsonObject> rows, JsonObject a) {
        String cover = "img/ad" + i(a, "id") + "_" + i(a, "width") + "x" + i(a, "height") + ".png";
        rows.add(Math.min(i(a, "pos") - 1, rows.size()), o("_type", "ad", "id", i(a, "id"), "name", s(a, "name"), "pos", i(a, "pos"),
                "columns", i(a, "columns"), "priority", i(a, "pos"),
                "width", i(a, "width"), "height", i(a, "height"), "domain", r.url("/files/"), "cover", cover, "cover_url", db.url(r, cover),
                "coverUrl", db.url(r, cover), "redirect", links(a.get("redirect")), "created_at", Db.today(), "updated_at", Db.today()));
    }

    static JsonObject marketItem(Db db, Server.Req r, JsonObject m) {
        String cover = "img/market" + i(m, "id") + "_300x200.png";
        return o("id", i(m, "id"), "key", s(m, "key"), "name", s(m, "name"), "priority", i(m, "id"), "domain", r.url("/files/"), "cover", cover,
                "cover_url", db.url(r, cover), "float_cover_url", db.url(r, "img/market-float" + i(m, "id") + "_120x120.png"),
                "redirect", links(m.get("redirect")), "created_at", Db.today(), "updated_at", Db.today());
    }

    static JsonObject expireJson(Db db, Server.Req r, JsonObject a, Db.User u) {
        String cover = "img/article" + i(a, "id") + "_690x388.png";
        int joined = db.joined.getOrDefault(i(a, "id"), java.util.Collections.emptySet()).size();
        return o("id", i(a, "id"), "title", s(a, "title"), "cover", db.url(r, cover), "width", 690, "height", 388,
                "counter", a.has("counter") ? s(a, "counter") : joined + " joined", "isAward", u != null && a.has("award_user") && i(a, "award_user") == u.id ? 1 : 0,
                "is_award", 0, "redirect", o("subtype", "page", "article_id", String.valueOf(a.has("article_id") ? i(a, "article_id") : i(a, "id"))));
    }

    static JsonObject article(Db db, Server.Req r, JsonObject a) {
        Db.User v = r.user();
        JsonObject t = (JsonObject) links(Db.copy(a));
        t.remove("cards");
        t.remove("stickers");
        t.addProperty("domain", r.url("/files/"));
        int joined = db.joined.getOrDefault(i(a, "id"), java.util.Collections.emptySet()).size();
        for (JsonElement e : t.getAsJsonArray("content")) {
            JsonObject c = e.getAsJsonObject();
            if ("card".equals(s(c, "type"))) c.add("media", db.cardJson(r, db.card(i(c, "media_id")), v));
            if ("counter".equals(s(c, "type"))) c.addProperty("joined_num", joined);
            if ("video".equals(s(c, "type")) && c.has("file")) c.addProperty("file", db.url(r, s(c, "file")));
        }
        t.addProperty("joined_num", joined);
        t.addProperty("is_joined", v != null && db.joined.getOrDefault(i(a, "id"), java.util.Collections.emptySet()).contains(v.id) ? 1 : 0);
        return t;
    }

    /** Seed redirects name the h5 and mall hosts as {h5} and {mall}. */
    static JsonElement links(JsonElement e) {
        if (e == null) return null;
        return new com.google.gson.JsonParser().parse(e.toString().replace("{h5}", H5).replace("{mall}", MALL));
    }

    static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset='utf-8'><meta name='viewport' content='width=device-width'><title>" + title
                + "</title></head><body><h3>" + title + "</h3>" + body + "</body></html>";
    }

    // ------------------------------------------------ other hosts

    /** The h5 and mall web pages. */
    static Object page(Server.Req r) {
        Db db = r.db;
        if (r.host.startsWith("mall.")) {
            Db.User u = r.user() == null ? null : MallApi.user(db, r);
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("/card/(\\d+)").matcher(r.path);
            StringBuilder b = new StringBuilder(u == null ? "<p>Not logged in</p>" : "<p>" + u.name + " · balance " + u.coins + " coins</p>");
            for (Object[] p : db.products()) {
                JsonObject info = db.product(r, (JsonObject) p[0], (int) p[1], (int) p[2]);
                if (m.find(0) && Integer.parseInt(m.group(1)) != i(info, "id")) continue;
                if (!m.find(0) && r.has("tabIndex") && r.i("tabIndex", 0) != 0 && r.i("tabIndex", 0) != (int) p[1]) continue;
                boolean owned = u != null && u.purchased.contains(i(info, "id"));
                if (owned) info.addProperty("status", 1);
                b.append("<div class='product'><img src='").append(s(info, "cover_url")).append("' width='80'/><b>").append(s(info, "display_name"))
                        .append("</b> ").append(i(info, "real_price")).append(" coins <button onclick='g2u.buy(JSON.stringify(")
                        .append(info.toString().replace("'", "&#39;")).append("))'>").append(owned ? "Bought" : "Buy").append("</button></div>");
            }
            return Server.Raw.html(html("Store", b.toString()));
        }
        if (r.path.startsWith("/invite/")) {
            JsonObject a = db.find("invites", r.i("ia_id", 0));
            String code = r.s("code");
            if (a != null && code.matches("[0-9a-z]+x\\d+")) db.stat("invited:" + i(a, "id") + ":" + Integer.parseInt(code.split("x")[0], 36) + ":" + r.headers.getOrDefault("x-forwarded-for", "visit"));
            return Server.Raw.html(html(a == null ? "Invite" : s(a, "title"), "<p>" + (a == null ? "" : s(a, "reward")) + "</p>"));
        }
        if (r.path.startsWith("/uwork/")) {
            Db.Work w = db.works.get(r.i("share_id", 0));
            if (w == null || w.locked) return Server.Raw.html(html("The work does not exist", ""));
            return Server.Raw.html(html(db.user(w.userId).name + "'s card", "<img src='" + db.url(r, w.cover) + "' width='100%'/>"));
        }
        String title = r.path.startsWith("/version/") ? s(db.obj("pages"), "version_title") : "Cards";
        String body = r.path.startsWith("/version/") ? s(db.obj("pages"), "version") : "";
        return Server.Raw.html(html(title, "<p>" + body + "</p>"));
    }

    /** Qiniu upload, Weibo and Renren APIs; null when the request is none of them. */
    static Object external(Server.Req r) {
        Db db = r.db;
        String p = r.path;
        if (p.startsWith("/v2/query") || p.startsWith("/v1/query")) {
            // Qiniu's region query answers by access key and bucket. This always returns one fixed
            // host list, whatever is asked.
            JsonArray hosts = Db.arr("upload.qiniup.com");
            JsonObject group = o("main", hosts, "backup", hosts);
            return Server.Raw.json(o("ttl", 86400, "up", o("acc", group, "src", group, "old_acc", group, "old_src", group)));
        }
        if ("POST".equals(r.method) && ("/".equals(p) || p.isEmpty()) && r.files.containsKey("file")) {
            Integer owner = db.stats.get("uptoken:" + r.s("token"));
            if (owner == null) return new Server.Raw(401, "application/json", "{\"error\":\"bad token\"}".getBytes(StandardCharsets.UTF_8));
            // A key that already exists is silently overwritten. Under a default policy, Qiniu
            // refuses to overwrite an existing key.
            String key = r.has("key") ? r.s("key") : db.hex(16);
            db.uploads.put(key, r.files.get("file"));
            // The hash is random hex, whereas Qiniu returns the content's etag. Two uploads of the
            // same bytes therefore get different hashes here.
            return Server.Raw.json(o("key", key, "hash", db.hex(28)));
        }
        if (p.startsWith("/mkblk/") || p.startsWith("/bput/") || p.startsWith("/mkfile/")) return resumable(db, r);
        if (p.equals("/2/comments/timeline.json")) {
            if (!r.s("access_token").matches("[0-9a-f]{32}")) return new Server.Raw(403, "application/json", "{\"error\":\"auth\"}".getBytes(StandardCharsets.UTF_8));
            // The account is the one the sign-in stand-in issued for this token (same derivation); its friends comment on its post, and it answers those marked replied.
            long me = 1000000000L + (Long.parseLong(r.s("access_token").substring(0, 8), 16) & 0x3fffffffL);
            JsonObject self = o("id", me, "idstr", String.valueOf(me), "screen_name", "sina_" + me, "name", "sina_" + me);
            JsonArray comments = new JsonArray();
            // Only page 1 has comments, count is ignored and both cursors are 0. Weibo pages
            // through the timeline instead.
            if (r.i("page", 1) == 1) for (JsonElement e : db.list("weibo_users")) {
                JsonObject w = e.getAsJsonObject();
                JsonObject user = o("id", w.get("id").getAsLong(), "idstr", s(w, "id"), "screen_name", s(w, "screen_name"), "name", s(w, "screen_name"),
                        "gender", s(w, "gender"), "avatar_hd", db.url(r, "img/weibo" + s(w, "id") + "_180x180.png"),
                        "profile_image_url", db.url(r, "img/weibo" + s(w, "id") + "_50x50.png"));
                JsonObject comment = o("id", w.get("id").getAsLong() * 10 + 1, "text", s(w, "comment"), "created_at", Db.date(System.currentTimeMillis(), true),
                        "user", user, "status", o("id", 1, "text", "", "user", self));
                comments.add(comment);
                if (!w.has("replied") || w.get("replied").getAsBoolean())
                    comments.add(o("id", w.get("id").getAsLong() * 10 + 2, "text", "Thank you", "created_at", Db.date(System.currentTimeMillis(), true),
                            "user", self, "status", o("id", 1, "text", "", "user", self), "reply_comment", comment));
            }
            return Server.Raw.json(o("comments", comments, "total_number", comments.size(), "previous_cursor", 0, "next_cursor", 0));
        }
        if (p.equals("/2/statuses/upload.json")) {
            if (!r.has("access_token")) return new Server.Raw(403, "application/json", "{\"error\":\"auth\"}".getBytes(StandardCharsets.UTF_8));
            String id = String.valueOf(System.currentTimeMillis());
            // The pic part is optional here and gives an empty original_pic. Weibo's
            // statuses/upload requires the picture.
            JsonObject post = o("id", Long.parseLong(id), "idstr", id, "text", r.s("status"), "created_at", Db.date(System.currentTimeMillis(), true),
                    "original_pic", r.files.containsKey("pic") ? r.url("/files/" + keep(db, r, "pic")) : "");
            db.weiboPosts.put(id, post);
            return Server.Raw.json(post);
        }
        if (p.equals("/oauth/access_token")) {
            if (!r.has("code")) return new Server.Raw(400, "application/json", "{\"error\":\"code missing\"}".getBytes(StandardCharsets.UTF_8));
            // Any code is accepted, and the same code always gives the same user id, taken from
            // its hash, with a fresh token each time. A real OAuth exchange checks the client,
            // secret and redirect URI, and a code is good only once.
            String id = String.valueOf(Math.abs(r.s("code").hashCode()));
            return Server.Raw.json(o("access_token", "ig" + db.hex(24), "user_id", id, "uid", id, "name", "instagram_" + id.substring(0, Math.min(4, id.length())),
                    "iconurl", db.url(r, "img/instagram" + id + "_120x120.png")));
        }
        if (p.equals("/v2/user/get")) {
            String auth = r.headers.getOrDefault("authorization", "");
            // Any non-empty bearer token is accepted and is echoed back as accessToken. The
            // profile is the seeded renren_me, with only the id overridable.
            if (!auth.startsWith("Bearer ") || auth.length() <= 7) return new Server.Raw(401, "application/json", "{\"error\":\"auth\"}".getBytes(StandardCharsets.UTF_8));
            JsonObject me = db.obj("renren_me");
            String id = r.has("userId") ? r.s("userId") : s(me, "uid");
            return Server.Raw.json(o("uid", id, "id", id, "name", s(me, "name"), "screen_name", s(me, "name"), "gender", s(me, "gender"),
                    "iconurl", db.url(r, "img/renren" + id + "_120x120.png"), "accessToken", auth.substring(7)));
        }
        return null;
    }

    private static Object resumable(Db db, Server.Req r) {
        String auth = r.headers.getOrDefault("authorization", "");
        if (!auth.startsWith("UpToken ") || !db.stats.containsKey("uptoken:" + auth.substring(8).trim()))
            return new Server.Raw(401, "application/json", "{\"error\":\"bad token\"}".getBytes(StandardCharsets.UTF_8));
        String[] parts = r.path.split("/");
        if (r.path.startsWith("/mkblk/") || r.path.startsWith("/bput/")) {
            // mkblk ignores the block size in its path. bput ignores the offset in its path and
            // appends the body to whatever the context holds, and the new context carries the
            // total length after "@". The checksum is random, while crc32 covers only this
            // request's body.
            String ctx = r.path.startsWith("/mkblk/") ? "blk" + db.hex(16) : parts[2];
            byte[] old = db.uploads.getOrDefault("ctx:" + ctx, new byte[0]), all = new byte[old.length + r.body.length];
            System.arraycopy(old, 0, all, 0, old.length);
            System.arraycopy(r.body, 0, all, old.length, r.body.length);
            db.uploads.remove("ctx:" + ctx);
            String next = ctx.replaceAll("@.*", "") + "@" + all.length;
            db.uploads.put("ctx:" + next, all);
            java.util.zip.CRC32 crc = new java.util.zip.CRC32();
            crc.update(r.body);
            return Server.Raw.json(o("ctx", next, "checksum", db.hex(28), "crc32", crc.getValue(), "offset", all.length, "host", r.base));
        }
        String key = db.hex(16);
        // As in Qiniu, the key comes base64url-encoded after a "key" segment. The file size in the
        // path is ignored, and contexts that are not found are skipped rather than failing the
        // whole file.
        for (int n = 3; n + 1 < parts.length; n++) if ("key".equals(parts[n])) key = new String(Base64.getUrlDecoder().decode(parts[n + 1]), StandardCharsets.UTF_8);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        for (String ctx : new String(r.body, StandardCharsets.UTF_8).split(",")) {
            byte[] b = db.uploads.remove("ctx:" + ctx.trim());
            if (b != null) out.write(b, 0, b.length);
        }
        db.uploads.put(key, out.toByteArray());
        return Server.Raw.json(o("key", key, "hash", db.hex(28)));
    }
}
