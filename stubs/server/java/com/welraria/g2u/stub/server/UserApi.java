// Stands in for the backend's account endpoints: SMS log-in, social log-in and binding, profile, settings.
package com.welraria.g2u.stub.server;

import com.google.gson.JsonObject;

import java.util.Map;

import static com.welraria.g2u.stub.server.Db.o;
import static com.welraria.g2u.stub.server.Server.V3;
import static com.welraria.g2u.stub.server.Server.V4;

/**
 * Registers handlers on the given server that read and change users and SMS codes held in its Db.
 * An SMS request stores a code valid for 300 seconds under nation_code:phone_number and prints it
 * to the console; a later phone log-in or phone binding must match that code, which checkCode then
 * removes. Social log-in and binding find users by the platform account id that external takes
 * from the data object or from data[...] parameters. Several V3, V4 and /api/useraccount paths
 * share one handler, so they behave alike.
 */
class UserApi {
    static void register(Server s) {
        Db db = s.db;
        Server.Handler sms = r -> {
            String phone = r.s("phone_number").trim();
            if (!phone.matches("\\+?[0-9]{5,20}")) throw new Server.Fail(10004, "The phone number is not valid");
            if (r.path.contains("/bind/")) r.need();
            String code = db.code(), key = r.s("nation_code") + ":" + phone;
            db.smsCodes.put(key, new String[]{code, String.valueOf(System.currentTimeMillis() + 300_000)});
            db.lastSms.put(phone, code);
            db.lastSms.put(key, code);
            System.out.println("[g2u stand-in] SMS code for +" + r.s("nation_code") + " " + phone + ": " + code);
            return o("expire_in", 300);
        };
        for (String p : new String[]{V4 + "/user/login/sms", V3 + "/user/login/sms", V4 + "/user/bind/phone/sms", V3 + "/user/bind/phone/sms"})
            s.on(p, sms);

        Server.Handler login = r -> {
            Db.User u;
            String type = r.s("type");
            if ("phone".equals(type) || type.isEmpty() && r.has("phone_number")) {
                checkCode(db, r);
                u = null;
                for (Db.User x : db.users.values()) if (x.phone.equals(r.s("phone_number").trim())) u = x;
                if (u == null) u = db.newUser(r.s("phone_number").trim(), r.s("nation_code"), 0);
            } else {
                String[] ext = external(r);
                u = null;
                for (Db.User x : db.users.values()) {
                    String[] b = x.binds.get(type);
                    if (b != null && b[0].equals(ext[0])) u = x;
                }
                if (u == null) {
                    u = db.newUser("", "", 0);
                    u.binds.put(type, ext);
                    if (!ext[1].isEmpty() && db.byName(ext[1]) == null) u.name = ext[1];
                    if (r.json != null && r.json.has("data")) {
                        JsonObject d = r.json.getAsJsonObject("data");
                        u.headimage = Db.s(d, "iconurl").isEmpty() ? Db.s(d, "profile_image_url") : Db.s(d, "iconurl");
                        String g = Db.s(d, "gender");
                        u.sex = g.startsWith("m") || g.startsWith("\u7537") ? "male" : g.startsWith("f") || g.startsWith("\u5973") ? "female" : "";
                    }
                }
            }
            db.login(u);
            JsonObject out = db.userJson(r, u, u);
            u.isNew = false;
            return out;
        };
        s.on(V4 + "/user/login", login);
        s.on(V3 + "/user/login", login);

        Server.Handler info = r -> db.userJson(r, r.need(), r.need());
        s.on(V4 + "/user/info", info);
        s.on(V3 + "/user/info", info);

        s.on(V3 + "/user/bind", r -> {
            Db.User u = r.need();
            String type = r.s("type");
            if (type.isEmpty()) throw new Server.Fail(10004, "The platform is missing");
            String[] ext = external(r);
            for (Db.User x : db.users.values()) {
                String[] b = x.binds.get(type);
                if (x != u && b != null && b[0].equals(ext[0])) throw new Server.Fail(10001, "This account is linked to another user");
            }
            u.binds.put(type, ext);
            return db.userJson(r, u, u);
        });
        s.on(V4 + "/user/bind/list", r -> db.userJson(r, r.need(), r.need()).get("binds"));

        Server.Handler bindPhone = r -> {
            Db.User u = r.need();
            checkCode(db, r);
            String phone = r.s("phone_number").trim();
            for (Db.User x : db.users.values())
                if (x != u && x.phone.equals(phone)) throw new Server.Fail(10001, "This phone number belongs to another account");
            u.phone = phone;
            u.nation = r.s("nation_code");
            return true;
        };
        s.on(V4 + "/user/bind/phone", bindPhone);
        s.on(V3 + "/user/bind/phone", bindPhone);

        s.on(V3 + "/user/nickname/exist", r -> {
            Db.User me = r.user(), other = db.byName(r.s("nickname").trim());
            return other != null && other != me;
        });

        Server.Handler save = r -> {
            Db.User u = r.need();
            if (r.has("name")) setName(db, u, r.s("name"));
            if (r.params.containsKey("birthdate")) u.birthdate = r.s("birthdate");
            if (r.has("sex")) u.sex = r.s("sex");
            if (r.params.containsKey("sign")) u.sign = r.s("sign");
            for (String f : new String[]{"headimage", "face", "file"}) if (r.files.containsKey(f)) u.headimage = MiscApi.keep(db, r, f);
            if (r.has("headimage") && r.s("headimage").startsWith("http")) u.headimage = r.s("headimage");
            return db.userJson(r, u, u);
        };
        s.on(V3 + "/user/save", save);
        s.on("/api/useraccount/info", save);
        s.on("/api/useraccount/name", save);
        s.on("/api/useraccount/face", save);

        s.on(V3 + "/user/config/set", r -> {
            Db.User u = r.need();
            String name = r.s("name");
            if (!u.configs.containsKey(name)) throw new Server.Fail(10004, "Unknown setting");
            u.configs.put(name, "1".equals(r.s("value")) || "true".equals(r.s("value")) ? "1" : "0");
            return Db.tree(u.configs);
        });

        s.on("/_token", r -> {
            Db.User u = r.user();
            String t = db.hex(32);
            if (u != null) u.accountToken = t;
            return Server.Raw.json(o("_token", t));
        });
    }

    private static void setName(Db db, Db.User u, String name) {
        name = name.trim();
        if (name.isEmpty() || name.length() > 20) throw new Server.Fail(10004, "The nickname must be 1 to 20 characters");
        Db.User other = db.byName(name);
        if (other != null && other != u) throw new Server.Fail(10001, "This nickname is taken");
        u.name = name;
    }

    /** Checks and uses up the SMS code issued for nation_code and phone_number. */
    private static void checkCode(Db db, Server.Req r) {
        String key = r.s("nation_code") + ":" + r.s("phone_number").trim();
        String[] c = db.smsCodes.get(key);
        if (c == null || !c[0].equals(r.s("code").trim())) throw new Server.Fail(10004, "The code is wrong");
        if (System.currentTimeMillis() > Long.parseLong(c[1])) throw new Server.Fail(10004, "The code has expired");
        db.smsCodes.remove(key);
    }

    /** The platform account id and display name from a social log-in's data object. */
    private static String[] external(Server.Req r) {
        JsonObject d = r.json != null && r.json.has("data") && r.json.get("data").isJsonObject() ? r.json.getAsJsonObject("data") : new JsonObject();
        for (Map.Entry<String, String> e : r.params.entrySet())
            if (e.getKey().startsWith("data[")) d.addProperty(e.getKey().substring(5, e.getKey().length() - 1), e.getValue());
        String id = "";
        for (String k : new String[]{"uid", "openid", "unionid", "id", "userId", "user_id", "access_token", "accessToken"})
            if (id.isEmpty()) id = Db.s(d, k);
        if (id.isEmpty()) throw new Server.Fail(10004, "The platform account is missing");
        String name = "";
        for (String k : new String[]{"name", "screen_name", "nickname", "username"}) if (name.isEmpty()) name = Db.s(d, k);
        return new String[]{id, name};
    }
}
