// Stands in for the backend's important-days endpoints: calendar, friends and contacts import, celebrities, memories.
package com.welraria.g2u.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import static com.welraria.g2u.stub.server.Db.i;
import static com.welraria.g2u.stub.server.Db.o;
import static com.welraria.g2u.stub.server.Db.s;
import static com.welraria.g2u.stub.server.Server.V3;

class DayApi {
    static final int SELF_ID = 900_000_000;

    static void register(Server s) {
        Db db = s.db;
        s.on(V3 + "/calendar/list", r -> {
            Db.User u = r.user();
            boolean withFriend = r.i("_with_friend", 0) == 1;
            List<Object[]> found = new ArrayList<>();
            String ym = r.s("ym").replace("-", "");
            String start = r.has("start_at") ? r.s("start_at") : r.i("_from_today", 0) == 1 || ym.isEmpty() ? Db.today() : "";
            for (Object[] d : all(db, r, u, !withFriend)) {
                String sdate = ym.length() >= 6 ? inMonth((String) d[1], ym) : next((String) d[1], start.isEmpty() ? Db.today() : start);
                if (sdate == null || r.has("end_at") && sdate.compareTo(r.s("end_at")) > 0) continue;
                if (r.has("type") && !r.s("type").equals(d[2])) continue;
                found.add(new Object[]{d[0], sdate});
            }
            found.sort((a, b) -> ((String) a[1]).compareTo((String) b[1]));
            List<JsonObject> out = new ArrayList<>();
            for (Object[] f : found) {
                JsonObject e = (JsonObject) f[0];
                e.addProperty("sdate", (String) f[1]);
                out.add(e);
            }
            if (!r.has("_bstat")) {
                int count = r.i("_pageCount", 0);
                return count > 0 && out.size() > count ? out.subList(0, count) : out;
            }
            return db.page(r, out, 20);
        });

        s.on(V3 + "/notification/list", r -> upcoming(db, r, r.user()));

        s.on(V3 + "/calendar/save", r -> {
            Db.User u = r.need();
            Db.Day d = null;
            if (r.i("id", 0) > 0) {
                d = db.days.get(r.i("id", 0));
                if (d == null || d.userId != u.id) throw new Server.Fail(10002, "The important day does not exist");
            }
            if (d == null && r.has("source_type") && r.has("source_id"))
                for (Db.Day x : db.days.values())
                    if (x.userId == u.id && x.sourceType.equals(r.s("source_type")) && x.sourceId.equals(r.s("source_id")) && x.type.equals(r.s("type"))) d = x;
            if (parse(r.s("start_at")) == null) throw new Server.Fail(10004, "The date is not valid");
            if (r.s("name").trim().isEmpty()) throw new Server.Fail(10004, "Please enter a name");
            if (d == null) {
                d = new Db.Day();
                d.id = db.id();
                d.userId = u.id;
                db.days.put(d.id, d);
            }
            d.name = r.s("name").trim();
            d.type = r.has("type") ? r.s("type") : "custom";
            d.typeName = r.has("type_name") ? r.s("type_name") : d.typeName;
            d.startAt = r.s("start_at");
            if (r.has("sex")) d.sex = r.s("sex");
            if (r.params.containsKey("source_type")) d.sourceType = r.s("source_type");
            if (r.params.containsKey("source_id")) d.sourceId = r.s("source_id");
            if (r.has("media_id")) d.mediaId = r.i("media_id", 0);
            if (r.has("created_by")) d.createdBy = r.s("created_by");
            if (r.files.containsKey("cover")) d.cover = MiscApi.keep(db, r, "cover");
            else if (r.s("cover").startsWith("http")) d.cover = r.s("cover");
            JsonObject e = dayJson(db, r, d, u);
            e.addProperty("sdate", next(d.startAt, Db.today()));
            return e;
        });

        s.on(V3 + "/calendar/delete", r -> {
            Db.User u = r.need();
            Db.Day d = db.days.get(r.i("id", 0));
            if (d == null || d.userId != u.id) throw new Server.Fail(10002, "The important day does not exist");
            db.days.remove(d.id);
            if ("star".equals(d.sourceType)) u.stars.remove(Integer.parseInt(d.sourceId));
            return o("id", d.id);
        });

        s.on(V3 + "/friend/import", r -> {
            Db.User u = r.need();
            return importFriends(db, r, u, r.has("type") ? r.s("type") : "phone", r.rows("list"));
        });
        s.on("/api/wb_callback", r -> importFriends(db, r, r.need(), "weibo", r.rows("list")));
        s.on("/api/rr_callback", r -> {
            Db.User u = r.need();
            if (!r.has("data[access_token]") && !r.has("data[accessToken]") && !r.has("data[uid]")) throw new Server.Fail(10004, "Renren authorisation is missing");
            List<Map<String, String>> rows = new ArrayList<>();
            for (JsonElement e : db.list("renren_friends")) {
                JsonObject f = e.getAsJsonObject();
                Map<String, String> m = new java.util.LinkedHashMap<>();
                for (String k : new String[]{"nickname", "friend_id", "birthdate", "sex"}) m.put(k, s(f, k));
                m.put("cover", db.url(r, "img/renren" + s(f, "friend_id") + "_120x120.png"));
                rows.add(m);
            }
            return importFriends(db, r, u, "renren", rows);
        });
        s.on(V3 + "/friend/list", r -> {
            Db.User u = r.need();
            return friendsJson(db, r, u, r.has("type") ? r.s("type") : "phone");
        });

        s.on(V3 + "/star/tag/list", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement t : db.list("star_tags")) out.add(o("id", out.size() + 1, "name", t.getAsString(), "tag", t.getAsString()));
            return out;
        });
        s.on(V3 + "/star/list", r -> {
            Db.User u = r.user();
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : db.list("stars")) {
                JsonObject st = e.getAsJsonObject();
                if (r.has("tag") && !s(st, "tag").equals(r.s("tag"))) continue;
                if (r.has("name_like") && !s(st, "name").toLowerCase().contains(r.s("name_like").toLowerCase())) continue;
                out.add(o("id", i(st, "id"), "name", s(st, "name"), "birth", s(st, "birth"), "sex", s(st, "sex"), "tag", s(st, "tag"),
                        "cover_url", db.url(r, "img/star" + i(st, "id") + "_120x120.png"),
                        "is_favorite", u != null && u.stars.contains(i(st, "id")) ? 1 : 0));
            }
            int count = r.i("_pageCount", 20), page = Math.max(1, r.i("_page", 1));
            return out.subList(Math.min(out.size(), (page - 1) * count), Math.min(out.size(), page * count));
        });
        s.on(V3 + "/star/favorite", r -> {
            Db.User u = r.need();
            JsonObject st = db.find("stars", r.i("star_id", 0));
            if (st == null) throw new Server.Fail(10002, "The celebrity does not exist");
            Db.Day d = null;
            for (Db.Day x : db.days.values()) if (x.userId == u.id && "star".equals(x.sourceType) && x.sourceId.equals(s(st, "id"))) d = x;
            if (d == null) {
                d = new Db.Day();
                d.id = db.id();
                d.userId = u.id;
                d.name = s(st, "name");
                d.type = "birth";
                d.typeName = "Birthday";
                d.startAt = s(st, "birth");
                d.sex = s(st, "sex");
                d.sourceType = "star";
                d.sourceId = s(st, "id");
                d.cover = "img/star" + i(st, "id") + "_120x120.png";
                db.days.put(d.id, d);
            }
            u.stars.add(i(st, "id"));
            return o("star_id", i(st, "id"), "is_favorite", 1, "calendar", dayJson(db, r, d, u));
        });

        s.on(V3 + "/user/memory/list", r -> {
            Db.User u = r.need();
            List<JsonObject> out = new ArrayList<>();
            for (Db.Work w : db.worksOf(u, true)) out.add(db.workJson(r, w, u, false));
            return db.page(r, out, 10);
        });
        s.on(V3 + "/user/memory/delete", r -> SocialApi.deleteWork(db, r.need(), r.i("id", r.i("share_id", 0))));
    }

    /** The user's days in the coming week, soonest first. */
    static List<JsonObject> upcoming(Db db, Server.Req r, Db.User u) {
        List<JsonObject> out = new ArrayList<>();
        String limit = Db.date(System.currentTimeMillis() + 7 * 86_400_000L, false);
        for (Object[] d : all(db, r, u, false)) {
            String sdate = next((String) d[1], Db.today());
            if (sdate == null || sdate.compareTo(limit) > 0) continue;
            JsonObject e = (JsonObject) d[0];
            e.addProperty("sdate", sdate);
            out.add(e);
        }
        out.sort((a, b) -> s(a, "sdate").compareTo(s(b, "sdate")));
        return out;
    }

    /** The user's own days, the own birthday from the profile, and (optionally) the public festivals: [json, start_at, type]. */
    static List<Object[]> all(Db db, Server.Req r, Db.User u, boolean festivals) {
        List<Object[]> out = new ArrayList<>();
        if (u != null) {
            for (Db.Day d : db.days.values())
                if (d.userId == u.id) out.add(new Object[]{dayJson(db, r, d, u), d.startAt, d.type});
            if (parse(u.birthdate) != null) {
                Db.Day self = new Db.Day();
                self.id = SELF_ID + u.id;
                self.userId = u.id;
                self.name = u.name;
                self.type = "birth";
                self.typeName = "Birthday";
                self.startAt = u.birthdate;
                self.sex = u.sex;
                self.sourceType = "self";
                self.sourceId = u.uid;
                self.cover = u.headimage;
                out.add(new Object[]{dayJson(db, r, self, u), self.startAt, self.type});
            }
        }
        if (festivals) for (JsonElement e : db.list("festivals")) {
            JsonObject f = e.getAsJsonObject();
            String start = Calendar.getInstance().get(Calendar.YEAR) + "-" + s(f, "md");
            JsonObject j = o("id", i(f, "id"), "name", s(f, "name"), "type", "festival", "type_name", s(f, "name"), "start_at", start,
                    "source_type", "festival", "source_id", s(f, "id"), "account_id", 0, "is_self", 1, "ym", start.substring(0, 7),
                    "md", s(f, "md"), "sex", "", "button_text", "Send wishes", "cover", "img/festival" + i(f, "id") + "_120x120.png",
                    "cover_url", db.url(r, "img/festival" + i(f, "id") + "_120x120.png"),
                    "redirect", o("subtype", "tag", "tag_name", s(f, "tag"), "tag_type", "card"));
            out.add(new Object[]{j, start, "festival"});
        }
        return out;
    }

    static JsonObject dayJson(Db db, Server.Req r, Db.Day d, Db.User u) {
        String created = Db.date(d.time * 1000, true);
        String tag = d.typeName.isEmpty() ? "Birthday" : d.typeName;
        return o("id", d.id, "name", d.name, "type", d.type, "type_name", d.typeName, "start_at", d.startAt,
                "ym", d.startAt.length() >= 7 ? d.startAt.substring(0, 7) : "", "md", d.startAt.length() >= 10 ? d.startAt.substring(5, 10) : "",
                "account_id", u.id, "is_self", "self".equals(d.sourceType) ? 1 : 0, "created_at", created, "updated_at", created,
                "cover", d.cover, "cover_url", r == null ? d.cover : db.url(r, d.cover), "button_text", "Send wishes", "source_type", d.sourceType,
                "source_id", d.sourceId, "sex", d.sex, "media_id", d.mediaId, "created_by", d.createdBy,
                "redirect", o("subtype", "tag", "tag_name", tag, "tag_type", "card"));
    }

    static JsonObject friendJson(Db db, Server.Req r, Db.User u, String type, JsonObject f) {
        String fid = s(f, "friend_id");
        int added = 0;
        for (Db.Day d : db.days.values()) if (d.userId == u.id && d.sourceId.equals(fid) && type.equals(d.sourceType)) added = 1;
        String recommend = "";
        for (Db.User x : db.users.values())
            if (!x.birthdate.isEmpty() && ("phone".equals(type) && !x.phone.isEmpty() && fid.replaceAll("\\D", "").endsWith(x.phone)
                    || x.binds.containsKey(type) && x.binds.get(type)[0].equals(fid))) recommend = x.birthdate;
        String cover = s(f, "cover");
        return o("friend_id", fid, "nickname", s(f, "nickname"), "birthdate", s(f, "birthdate"), "birthdate_recommend", recommend,
                "birthdate_add", s(f, "birthdate").isEmpty() ? recommend : s(f, "birthdate"), "is_add", added,
                "sex", s(f, "sex").isEmpty() ? null : s(f, "sex").startsWith("f") ? "female" : "male",
                "cover_url", cover.isEmpty() ? "" : db.url(r, cover), "type", type);
    }

    static List<JsonObject> friendsJson(Db db, Server.Req r, Db.User u, String type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : u.friends.getOrDefault(type, new ArrayList<>())) out.add(friendJson(db, r, u, type, f));
        return out;
    }

    static List<JsonObject> importFriends(Db db, Server.Req r, Db.User u, String type, List<Map<String, String>> rows) {
        List<JsonObject> kept = u.friends.computeIfAbsent(type, k -> new ArrayList<>());
        for (Map<String, String> row : rows) {
            String fid = row.getOrDefault("friend_id", "").trim();
            if (fid.isEmpty()) continue;
            for (Iterator<JsonObject> it = kept.iterator(); it.hasNext(); ) if (s(it.next(), "friend_id").equals(fid)) it.remove();
            kept.add((JsonObject) Db.tree(row));
        }
        return friendsJson(db, r, u, type);
    }

    static Date parse(String date) {
        if (date == null || !date.matches("\\d{4}-\\d{1,2}-\\d{1,2}.*")) return null;
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            f.setLenient(false);
            return f.parse(date.substring(0, Math.min(10, date.length())).replaceAll("-(\\d)(?=-|$)", "-0$1"));
        } catch (Exception e) {
            return null;
        }
    }

    /** The next date on or after from that has the month and day of start. */
    static String next(String start, String from) {
        Date d = parse(start), f = parse(from);
        if (d == null || f == null) return null;
        Calendar c = Calendar.getInstance(), base = Calendar.getInstance();
        c.setTime(d);
        base.setTime(f);
        for (int y = base.get(Calendar.YEAR); y <= base.get(Calendar.YEAR) + 4; y++) {
            Calendar x = Calendar.getInstance();
            x.clear();
            x.set(y, c.get(Calendar.MONTH), 1);
            if (c.get(Calendar.DAY_OF_MONTH) > x.getActualMaximum(Calendar.DAY_OF_MONTH)) continue;
            x.set(Calendar.DAY_OF_MONTH, c.get(Calendar.DAY_OF_MONTH));
            if (!x.before(base)) return Db.date(x.getTimeInMillis(), false);
        }
        return null;
    }

    /** The date in month yyyyMM that has the month and day of start, or null. */
    static String inMonth(String start, String yyyyMM) {
        Date d = parse(start);
        if (d == null) return null;
        String md = new SimpleDateFormat("MM-dd").format(d);
        if (!md.startsWith(yyyyMM.substring(4, 6))) return null;
        return next(start, yyyyMM.substring(0, 4) + "-" + yyyyMM.substring(4, 6) + "-01");
    }
}
