// Stands in for the backend's template catalogue and editor resources: categories, cards, search, stickers, music, fonts, skins, config.
package com.welraria.g2u.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static com.welraria.g2u.stub.server.Db.arr;
import static com.welraria.g2u.stub.server.Db.i;
import static com.welraria.g2u.stub.server.Db.o;
import static com.welraria.g2u.stub.server.Db.s;
import static com.welraria.g2u.stub.server.Server.V3;
import static com.welraria.g2u.stub.server.Server.V4;

class CardApi {
    static void register(Server s) {
        Db db = s.db;
        Server.Handler categories = r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : db.list("categories")) {
                JsonObject c = e.getAsJsonObject();
                String cover = "img/category" + i(c, "id") + "_255x333.png";
                out.add(o("id", i(c, "id"), "tag", s(c, "tag"), "name", s(c, "name"), "cover", db.url(r, cover), "cover_url", db.url(r, cover),
                        "sub_tags", c.get("sub_tags"), "subTags", c.get("sub_tags"), "priority", out.size() + 1));
            }
            if (r.user() != null) out.add(o("id", 0, "tag", "Purchased", "name", "purchased", "cover", db.url(r, "img/category-purchased_255x333.png"),
                    "cover_url", db.url(r, "img/category-purchased_255x333.png"), "sub_tags", new JsonArray(), "subTags", new JsonArray()));
            return out;
        };
        s.on(V4 + "/card/category/list", categories);
        s.on(V3 + "/category/list", categories);
        s.on("/categories", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : db.list("categories")) {
                JsonObject c = e.getAsJsonObject();
                JsonArray subs = new JsonArray();
                for (JsonElement t : c.getAsJsonArray("sub_tags")) subs.add(o("tag", t.getAsString(), "type", 0));
                out.add(o("tag", s(c, "tag"), "cover", db.url(r, "img/category" + i(c, "id") + "_255x333.png"), "sub_tags", subs));
            }
            out.add(o("tag", "Collection", "cover", db.url(r, "img/category-collection_255x333.png"), "sub_tags", new JsonArray()));
            return Server.Raw.json(out);
        });

        Server.Handler cardList = r -> {
            Db.User u = r.user();
            if (r.has("id")) {
                JsonObject c = db.card(r.i("id", 0));
                if (c == null) throw new Server.Fail(10002, "The template does not exist");
                return arr(db.cardJson(r, c, u));
            }
            List<JsonObject> found = filter(db, r, u);
            if (!r.has("_bstat") && !r.has("_page")) return found;
            if (r.i("purchased", 0) == 0 && !found.isEmpty())
                for (JsonElement e : db.list("card_ads"))
                    if (s(e.getAsJsonObject(), "tag").equals(r.s("tag"))) MiscApi.addAd(db, r, found, e.getAsJsonObject());
            JsonObject page = db.page(r, found, 20);
            page.add("ads", new JsonArray());
            return page;
        };
        s.on(V4 + "/card/list", cardList);
        s.on(V3 + "/list", cardList);

        s.on(V3 + "/search/hot", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement w : db.list("hot_words")) out.add(o("word", w.getAsString(), "hightlight", out.size() < 3 ? "1" : "0"));
            return out;
        });

        Server.Handler collect = r -> {
            Db.User u = r.need();
            int id = r.i("media_id", 0);
            if (db.card(id) == null) throw new Server.Fail(10002, "The template does not exist");
            if (r.i("op", 1) == 1) u.collected.add(id); else u.collected.remove(id);
            return o("media_id", id, "is_collected", u.collected.contains(id) ? 1 : 0, "op", r.i("op", 1));
        };
        s.on(V3 + "/user/collect", collect);
        s.on("/api/useraccount/collect", collect);

        s.on("/api/media", r -> {
            Db.User u = r.user();
            boolean collected = "Collection".equals(r.s("tag"));
            if (collected && u == null) throw new Server.Fail(10001, "Please log in first");
            List<JsonObject> cards = new ArrayList<>();
            for (JsonElement e : db.list("cards")) {
                JsonObject c = e.getAsJsonObject();
                if (collected ? u.collected.contains(i(c, "id")) : !r.has("id") && (r.s("tag").isEmpty() || tags(c).contains(r.s("tag"))) || r.i("id", -1) == i(c, "id")) cards.add(c);
            }
            int per = 20, cur = Math.max(1, r.i("currentpage", 1)), pages = Math.max(1, (cards.size() + per - 1) / per);
            JsonArray medias = new JsonArray();
            int none = 0, single = 0, multi = 0;
            for (JsonObject c : cards) {
                int n = i(c, "s_num");
                if (n == 0) none++; else if (n == 1) single++; else multi++;
            }
            for (int n = (cur - 1) * per; n < Math.min(cards.size(), cur * per); n++) {
                JsonObject c = cards.get(n), j = db.cardJson(r, c, u);
                medias.add(o("id", i(c, "id"), "domain", r.url("/files/"), "is_collected", j.get("is_collected"), "stype", "card", "type", 2,
                        "cover", j.get("cover"), "small", j.get("cover"), "json", j.get("file"), "description", s(c, "title"),
                        "width", i(c, "width"), "height", i(c, "height"), "smallwidth", i(c, "width") / 2, "smallheight", i(c, "height") / 2,
                        "faces", i(c, "s_num"), "marks", new JsonArray(), "files", new JsonArray(), "music_id", i(c, "music_id"),
                        "music_url", c.has("music_id") ? r.url("/files/audio/music" + i(c, "music_id") + ".wav") : ""));
            }
            return Server.Raw.json(o("domain", r.url("/files/"), "medias", medias, "total", cards.size(), "page_size", per, "currentpage", cur,
                    "prev_page", String.valueOf(Math.max(1, cur - 1)), "last_page", String.valueOf(pages), "next_page", String.valueOf(Math.min(pages, cur + 1)),
                    "is_last", cur >= pages, "none_num", String.valueOf(none), "single_num", String.valueOf(single), "multi_num", String.valueOf(multi)));
        });
        s.on("/api/useraccount/addRecord", r -> {
            db.stat("record:" + r.s("media_id"));
            return o("media_id", r.s("media_id"));
        });

        // ------------------------------------------------ editor resources
        s.on(V4 + "/font/list", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : db.list("fonts")) {
                JsonObject f = e.getAsJsonObject();
                String cover = db.url(r, "img/font-" + s(f, "name") + "_300x60.png");
                out.add(o("id", i(f, "id"), "file_id", i(f, "id"), "title", s(f, "title"), "sub_title", s(f, "sub_title"), "name", s(f, "name"),
                        "font_name", s(f, "font_name"), "lang", s(f, "lang"), "is_new", i(f, "is_new"), "size", fontSize(db, f),
                        "cover_url", cover, "cover2_url", cover, "file_url", r.url("/files/fonts/" + s(f, "name") + ".ttf"), "v3s", new JsonArray()));
            }
            return out;
        });
        s.on(V4 + "/font/chain/list", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : db.list("font_chain")) {
                JsonObject c = e.getAsJsonObject();
                out.add(o("src", fontBean(db, r, s(c, "src")), "dest", fontBean(db, r, s(c, "dest"))));
            }
            return out;
        });
        s.on(V4 + "/fortune/query", r -> {
            JsonArray out = new JsonArray();
            for (int n = 0; r.params.containsKey("queries[" + n + "][type]"); n++) {
                String type = r.s("queries[" + n + "][type]"), fid = r.s("queries[" + n + "][fortune_id]"), tag = r.s("queries[" + n + "][tag]");
                JsonArray texts = db.obj("fortunes").has(type) ? db.obj("fortunes").getAsJsonArray(type) : db.obj("fortunes").getAsJsonArray("default");
                int pick = Math.abs((Db.today() + ":" + fid + ":" + tag).hashCode()) % texts.size();
                out.add(o("type", type, "fortune_id", fid, "tag", tag, "date", Db.today(), "content", texts.get(pick).getAsString()));
            }
            return out;
        });
        s.on(V4 + "/sticker/tag/list", r -> {
            Db.User u = r.user();
            JsonArray out = new JsonArray();
            for (JsonElement e : db.list("sticker_tags")) {
                JsonObject t = e.getAsJsonObject();
                out.add(o("id", i(t, "id"), "name", s(t, "name"), "cover_url", db.url(r, "img/stickertag" + i(t, "id") + "_96x96.png"),
                        "mall", false, "is_mall", false, "purchased", false, "is_purchased", false));
            }
            if (u != null) out.add(o("id", -1, "name", "Purchased", "cover_url", db.url(r, "img/stickertag-purchased_96x96.png"),
                    "mall", false, "is_mall", false, "purchased", true, "is_purchased", true));
            out.add(o("id", -2, "name", "Store", "cover_url", db.url(r, "img/stickertag-mall_96x96.png"),
                    "mall", true, "is_mall", true, "purchased", false, "is_purchased", false));
            return out;
        });
        s.on(V4 + "/sticker/list", r -> {
            Db.User u = r.user();
            boolean purchased = r.i("purchased", 0) == 1;
            if (purchased && u == null) throw new Server.Fail(10001, "Please log in first");
            JsonArray out = new JsonArray();
            for (JsonElement e : db.list("sticker_groups")) {
                JsonObject g = e.getAsJsonObject();
                JsonObject p = g.has("product") ? g.getAsJsonObject("product") : null;
                boolean owned = p == null || u != null && u.purchased.contains(i(p, "id"));
                if (purchased ? p == null || !owned : i(g, "tag_id") != r.i("tag_id", -99)) continue;
                JsonArray stickers = new JsonArray();
                for (int n = 1; n <= Math.max(1, i(g, "count")); n++) {
                    int sid = i(g, "id") * 100 + n;
                    String file = "img/sticker" + sid + "_200x200.png";
                    stickers.add(o("id", sid, "file", db.url(r, file), "cover", db.url(r, file), "cover_url", db.url(r, file), "name", s(g, "name") + n));
                }
                out.add(o("id", i(g, "id"), "name", s(g, "name"), "desc", s(g, "desc"), "tooltip", s(g, "desc"),
                        "price", p == null ? "0" : String.valueOf(i(p, "price")), "sale_way", owned ? 1 : 0,
                        "cover_url", db.url(r, "img/stickergroup" + i(g, "id") + "_96x96.png"), "product", p == null ? null : db.product(r, p, 2, i(g, "id")),
                        "stickers", stickers));
            }
            return o("list", out);
        });
        s.on(V4 + "/music/tag/list", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : db.list("music_tags")) {
                JsonObject t = e.getAsJsonObject();
                String cover = db.url(r, "img/musictag" + i(t, "id") + "_96x96.png");
                out.add(o("id", i(t, "id"), "name", s(t, "name"), "title", s(t, "name"), "key", "tag" + i(t, "id"), "cover", cover, "cover_url", cover));
            }
            return out;
        });
        s.on(V4 + "/music/list", r -> {
            Db.User u = r.user();
            if (r.has("id")) {
                JsonObject m = db.find("music", r.i("id", 0));
                if (m == null) throw new Server.Fail(10002, "The music does not exist");
                return db.musicJson(r, m);
            }
            boolean purchased = r.i("purchased", 0) == 1;
            JsonArray out = new JsonArray();
            for (JsonElement e : db.list("music")) {
                JsonObject m = e.getAsJsonObject();
                JsonObject p = m.has("product") ? m.getAsJsonObject("product") : null;
                if (purchased ? p == null || u == null || !u.purchased.contains(i(p, "id")) : i(m, "tag_id") != r.i("tag_id", -99)) continue;
                out.add(db.musicJson(r, m));
            }
            return o("list", out);
        });

        // ------------------------------------------------ app start-up resources
        s.on(V3 + "/client/config/list", r -> {
            JsonObject c = Db.copy(db.obj("client_config"));
            c.addProperty("domain", r.url("/files/"));
            for (JsonElement e : c.getAsJsonArray("ask_list")) {
                JsonObject a = e.getAsJsonObject();
                a.addProperty("cover_url", db.url(r, s(a, "cover_url")));
                a.addProperty("share_icon", db.url(r, s(a, "share_icon")));
            }
            return Server.Raw.json(c);
        });
        s.on(V3 + "/skin", r -> {
            JsonObject k = db.obj("skin");
            return Server.Raw.json(o("id", i(k, "version"), "version", i(k, "version"), "release_time", s(k, "release_time"),
                    "src", r.url("/files/skin/" + i(k, "version") + ".zip"), "duration", i(k, "duration"), "redirect", k.get("redirect")));
        });
        s.on(V3 + "/watermark/list", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : db.list("watermarks")) {
                JsonObject w = e.getAsJsonObject();
                String cover = "img/watermark" + i(w, "id") + "_" + i(w, "width") + "x" + i(w, "height") + ".png";
                out.add(o("id", i(w, "id"), "name", s(w, "name"), "cover", cover, "cover_url", db.url(r, cover), "width", i(w, "width"),
                        "height", i(w, "height"), "margin_x", i(w, "margin_x"), "marginX", i(w, "margin_x"), "margin_y", i(w, "margin_y"),
                        "marginY", i(w, "margin_y"), "position", i(w, "position")));
            }
            return out;
        });
        s.on(V3 + "/screen_ad/list", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : db.list("screen_ads")) {
                JsonObject a = Db.copy(e.getAsJsonObject());
                a.addProperty("domain", r.url("/files/"));
                window(a);
                out.add(a);
            }
            return out;
        });
        Server.Handler popup = r -> {
            JsonObject pop = db.obj("pop");
            JsonObject ad = Db.copy(pop.getAsJsonObject("ad"));
            window(ad);
            String cover = db.url(r, s(ad, "cover"));
            ad.addProperty("cover_url", cover);
            ad.addProperty("coverUrl", cover);
            for (String k : new String[]{"start_at", "end_at", "show_type", "show_qty"}) ad.add(camel(k), ad.get(k));
            JsonObject hint = null;
            String version = r.headers.getOrDefault("app-version-code", "");
            if (pop.has("hint") && version.matches("\\d+") && Integer.parseInt(version) < i(pop.getAsJsonObject("hint"), "below_version_code")) {
                hint = Db.copy(pop.getAsJsonObject("hint"));
                hint.add("btnSure", hint.get("btn_sure"));
                hint.add("btnCancel", hint.get("btn_cancel"));
            }
            return o("ad", ad, "hint", hint);
        };
        s.on(V3 + "/notification/pop", popup);
        s.on("/api/notification/get", popup);
        s.on("/banner", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : db.list("banners")) {
                JsonObject b = e.getAsJsonObject();
                out.add(o("id", i(b, "id"), "show", 1, "type", 0, "image_type", 0, "title", s(b, "name"), "text", s(b, "name"),
                        "domain", r.url("/files/"), "src", "img/banner" + i(b, "id") + "_750x300.png",
                        "tag", b.getAsJsonObject("redirect").has("tag_name") ? s(b.getAsJsonObject("redirect"), "tag_name") : "", "url", ""));
            }
            return Server.Raw.json(out);
        });
        s.on("/hottags", r -> Server.Raw.json(o("version", 1, "gif", new JsonArray(), "card", db.list("hot_words"))));
    }

    static String camel(String k) {
        StringBuilder b = new StringBuilder();
        for (String part : k.split("_")) b.append(b.length() == 0 ? part : Character.toUpperCase(part.charAt(0)) + part.substring(1));
        return b.toString();
    }

    /** Puts a seed entry's start and end days (relative to today) into dates around now. */
    static void window(JsonObject a) {
        long day = 86_400_000L, now = System.currentTimeMillis();
        a.addProperty("start_at", Db.date(now - day * i(a, "start_days_ago"), false));
        a.addProperty("end_at", Db.date(now + day * i(a, "end_days_ahead"), false));
        a.remove("start_days_ago");
        a.remove("end_days_ahead");
    }

    static List<String> tags(JsonObject c) {
        List<String> out = new ArrayList<>();
        for (JsonElement t : c.getAsJsonArray("tags")) out.add(t.getAsString());
        return out;
    }

    /** The catalogue after the list filters: tag, sword, purchased, is_collected, styles, s_num_enums, is_hot, is_new. */
    static List<JsonObject> filter(Db db, Server.Req r, Db.User u) {
        if ((r.i("purchased", 0) == 1 || r.i("is_collected", 0) == 1) && u == null) throw new Server.Fail(10001, "Please log in first");
        List<String> styles = r.arr("styles"), nums = r.arr("s_num_enums");
        String tag = r.s("tag"), word = r.s("sword").trim().toLowerCase(Locale.ROOT);
        boolean hotTag = false;
        for (JsonElement e : db.list("categories"))
            if (s(e.getAsJsonObject(), "tag").equals(tag) && "hot".equals(s(e.getAsJsonObject(), "name"))) hotTag = true;
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : db.list("cards")) {
            JsonObject c = e.getAsJsonObject();
            int id = i(c, "id");
            JsonObject p = c.has("product") ? c.getAsJsonObject("product") : null;
            if (r.i("purchased", 0) == 1 && (p == null || !u.purchased.contains(i(p, "id")))) continue;
            if (r.i("is_collected", 0) == 1 && !u.collected.contains(id)) continue;
            if (!tag.isEmpty() && !hotTag && !"Purchased".equals(tag) && !tags(c).contains(tag)) continue;
            if ((hotTag || r.i("is_hot", 0) == 1) && i(c, "is_hot") != 1) continue;
            if (r.i("is_new", 0) == 1 && i(c, "is_new") != 1) continue;
            if (!word.isEmpty() && !(s(c, "title") + " " + c.get("tags") + " " + c.get("kwords")).toLowerCase(Locale.ROOT).contains(word)) continue;
            if (!styles.isEmpty()) {
                boolean any = false;
                for (JsonElement st : c.has("styles") ? c.getAsJsonArray("styles") : new JsonArray()) any |= styles.contains(st.getAsString());
                if (!any) continue;
            }
            int n = i(c, "s_num");
            if (!nums.isEmpty() && !nums.contains(String.valueOf(n)) && !(n >= 3 && nums.contains("3more"))) continue;
            out.add(c);
        }
        List<JsonObject> json = new ArrayList<>();
        for (JsonObject c : out) json.add(db.cardJson(r, c, u));
        return json;
    }

    private static int fontSize(Db db, JsonObject f) {
        java.io.File file = FileHost.font(db, s(f, "name"));
        return file == null ? 0 : (int) file.length();
    }

    private static JsonObject fontBean(Db db, Server.Req r, String name) {
        for (JsonElement e : db.list("fonts")) {
            JsonObject f = e.getAsJsonObject();
            if (s(f, "name").equals(name)) {
                String url = r.url("/files/fonts/" + name + ".ttf");
                return o("id", i(f, "id"), "name", name, "title", s(f, "title"), "font_name", s(f, "font_name"), "fontName", s(f, "font_name"),
                        "size", fontSize(db, f), "file_url", url, "fileUrl", url);
            }
        }
        return o("name", name, "font_name", name, "fontName", name);
    }
}
