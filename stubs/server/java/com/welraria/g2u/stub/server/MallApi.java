// Stands in for the backend's coin endpoints: wallet, price tiers, top-up orders, coupons, purchases, welfare tasks, sign-in.
package com.welraria.g2u.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static com.welraria.g2u.stub.server.Db.i;
import static com.welraria.g2u.stub.server.Db.o;
import static com.welraria.g2u.stub.server.Db.s;
import static com.welraria.g2u.stub.server.Server.V4;

class MallApi {
    static void register(Server s) {
        Db db = s.db;
        s.on(V4 + "/mall/user/wallet", r -> {
            Db.User u = user(db, r);
            return o("amount", u.coins, "user_id", u.id, "coupon_num", usable(u).size());
        });
        s.on(V4 + "/mall/exchange", r -> {
            Db.User u = r.user();
            boolean recharged = false;
            if (u != null) for (JsonObject o : u.orders) recharged |= i(o, "status") == 1;
            JsonArray list = new JsonArray();
            for (JsonElement e : db.obj("mall").getAsJsonArray("prices")) {
                JsonObject p = Db.copy(e.getAsJsonObject());
                if (recharged) p.addProperty("first_extra_face_amount", 0);
                list.add(p);
            }
            return o("list", list, "recharged", recharged ? 1 : 0);
        });
        s.on(V4 + "/mall/user/topup", r -> {
            Db.User u = user(db, r);
            JsonObject tier = null;
            for (JsonElement e : db.obj("mall").getAsJsonArray("prices")) if (i(e.getAsJsonObject(), "id") == r.i("ex_id", 0)) tier = e.getAsJsonObject();
            if (tier == null) throw new Server.Fail(10002, "Unknown top-up amount");
            if (r.i("face_amount", 0) != i(tier, "face_amount") || Math.abs(Double.parseDouble(r.has("rmb_amount") ? r.s("rmb_amount") : "0") - tier.get("rmb_amount").getAsDouble()) > 0.001)
                throw new Server.Fail(10004, "The amount does not match the top-up");
            String no = "T" + System.currentTimeMillis() + db.hex(4);
            JsonObject order = o("id", db.id(), "order_no", no, "ex_id", i(tier, "id"), "pay_type", r.s("pay_type"), "face_amount", i(tier, "face_amount"),
                    "rmb_amount", tier.get("rmb_amount"), "status", 0, "status_text", "unpaid", "created_time", Db.now());
            u.orders.add(order);
            String sign = "order_no=" + no + "&amount=" + tier.get("rmb_amount") + "&pay_type=" + r.s("pay_type") + "&sign=" + db.hex(16);
            return o("order", order, "order_string", sign);
        });
        Server.Handler confirm = r -> {
            Db.User u = user(db, r);
            Object[] q = quote(db, r, u);
            return orderJson(db, r, u, "O" + System.currentTimeMillis(), (List<Object[]>) q[0], (int) q[1], (int) q[2], 0, Db.now());
        };
        s.on(V4 + "/mall/order/confirm", confirm);
        s.on(V4 + "/mall/order/create", confirm);
        s.on(V4 + "/mall/order/cancel", r -> o("order_no", r.s("order_no")));
        s.on(V4 + "/mall/purchase", r -> {
            Db.User u = user(db, r);
            Object[] q = quote(db, r, u);
            List<Object[]> items = (List<Object[]>) q[0];
            int price = (int) q[1], pay = (int) q[2];
            if (pay > u.coins) throw new Server.Fail(10004, "Not enough coins");
            JsonObject coupon = (JsonObject) q[3];
            if (coupon != null) coupon.addProperty("used", true);
            u.coins -= pay;
            for (Object[] it : items) u.purchased.add(i((JsonObject) it[0], "id"));
            String names = "";
            for (Object[] it : items) names += (names.isEmpty() ? "" : "、") + s((JsonObject) it[0], "display_name");
            if (pay > 0 || coupon != null) ledger(db, u, 2, pay, "Purchase: " + names);
            JsonObject order = orderJson(db, r, u, "P" + System.currentTimeMillis() + db.hex(4), items, price, pay, 1, Db.now());
            order.addProperty("coupon_id", coupon == null ? 0 : i(coupon, "id"));
            u.ledger.get(u.ledger.size() - 1).addProperty("order_no", s(order, "order_no"));
            db.tx.put(s(order, "order_no"), order);
            return order;
        });
        s.on(V4 + "/mall/purchased", r -> {
            Db.User u = user(db, r);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : db.tx.values()) if (i(o, "user_id") == u.id) rows.add(0, o);
            return db.page(r, rows, 20);
        });
        s.on(V4 + "/mall/user/transactions", r -> {
            Db.User u = user(db, r);
            List<JsonObject> rows = new ArrayList<>(u.ledger);
            java.util.Collections.reverse(rows);
            return db.page(r, rows, 20);
        });
        s.on(V4 + "/mall/user/coupon/list", r -> {
            Db.User u = user(db, r);
            String type = r.has("type") ? r.s("type") : "available";
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : u.coupons) {
                boolean ok = !c.get("used").getAsBoolean() && (i(c, "end_time") == 0 || c.get("end_time").getAsLong() > Db.now());
                if ("expire".equals(type) != ok) rows.add(couponJson(db, c));
            }
            if ("all_available".equals(type)) return rows;
            return db.page(r, rows, 20);
        });

        s.on(V4 + "/welfare/task/status", r -> {
            Db.User u = user(db, r);
            JsonObject out = new JsonObject();
            for (JsonElement e : db.obj("mall").getAsJsonArray("tasks")) out.addProperty(s(e.getAsJsonObject(), "key"), taskStatus(u, s(e.getAsJsonObject(), "key")));
            return out;
        });
        s.on(V4 + "/welfare/task", r -> {
            Db.User u = user(db, r);
            JsonObject task = null;
            for (JsonElement e : db.obj("mall").getAsJsonArray("tasks")) if (s(e.getAsJsonObject(), "key").equals(r.s("type"))) task = e.getAsJsonObject();
            if (task == null) throw new Server.Fail(10004, "Unknown task");
            if (taskStatus(u, r.s("type")) == 2) throw new Server.Fail(11002, "This reward was already received");
            if (taskStatus(u, r.s("type")) == 0) throw new Server.Fail(10004, "This task is not done yet");
            u.tasks.put(r.s("type"), 2);
            u.coins += i(task, "bonus");
            ledger(db, u, 1, i(task, "bonus"), s(task, "title"));
            return o("bonus", i(task, "bonus"), "amount", u.coins, "type", r.s("type"));
        });
        s.on(V4 + "/user/signin", r -> {
            Db.User u = user(db, r);
            String today = Db.today();
            if (today.equals(u.signDay)) throw new Server.Fail(11001, "You have already signed in today");
            u.signDays = Db.date(System.currentTimeMillis() - 86_400_000L, false).equals(u.signDay) ? u.signDays + 1 : 1;
            u.signDay = today;
            JsonArray bonus = db.obj("mall").getAsJsonArray("sign_bonus");
            int b = bonus.get(Math.min(u.signDays, bonus.size()) - 1).getAsInt();
            u.coins += b;
            ledger(db, u, 1, b, "Daily sign-in");
            return o("bonus", b, "days", u.signDays, "amount", u.coins, "date", today);
        });
        s.on(V4 + "/welfare/banner/list", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : db.obj("mall").getAsJsonArray("welfare_banners")) {
                JsonObject b = (JsonObject) MiscApi.links(Db.copy(e.getAsJsonObject()));
                String cover = "img/welfare" + i(b, "id") + "_690x240.png";
                b.addProperty("cover", cover);
                b.addProperty("cover_url", db.url(r, cover));
                b.addProperty("width", 690);
                b.addProperty("height", 240);
                out.add(b);
            }
            return out;
        });
    }

    /** The signed-in user, with the new-user gift (coins and coupons) handed out on first use. */
    static Db.User user(Db db, Server.Req r) {
        Db.User u = r.need();
        if (!u.tasks.containsKey("_gift")) {
            u.tasks.put("_gift", 1);
            JsonObject mall = db.obj("mall");
            int coins = i(mall, "welcome_coins");
            if (coins > 0) {
                u.coins += coins;
                ledger(db, u, 1, coins, "Welcome gift");
            }
            for (JsonElement e : mall.getAsJsonArray("coupons")) {
                JsonObject c = e.getAsJsonObject();
                long end = i(c, "valid_days") > 0 ? Db.now() + 86_400L * i(c, "valid_days") : 0;
                u.coupons.add(o("id", db.id(), "coupon_id", i(c, "id"), "used", false, "end_time", end, "created_time", Db.now()));
            }
        }
        return u;
    }

    /** 0 to do, 1 done (the account of the task's platform is linked), 2 reward received. */
    static int taskStatus(Db.User u, String key) {
        if (u.tasks.getOrDefault(key, 0) == 2) return 2;
        return u.binds.containsKey(key) ? 1 : 0;
    }

    static List<JsonObject> usable(Db.User u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : u.coupons) if (!c.get("used").getAsBoolean() && (i(c, "end_time") == 0 || c.get("end_time").getAsLong() > Db.now())) out.add(c);
        return out;
    }

    static JsonObject couponJson(Db db, JsonObject owned) {
        JsonObject seed = null;
        for (JsonElement e : db.obj("mall").getAsJsonArray("coupons")) if (i(e.getAsJsonObject(), "id") == i(owned, "coupon_id")) seed = e.getAsJsonObject();
        boolean dead = owned.get("used").getAsBoolean() || i(owned, "end_time") > 0 && owned.get("end_time").getAsLong() <= Db.now();
        JsonObject coupon = o("id", i(seed, "id"), "display_name", s(seed, "display_name"), "remark", s(seed, "remark"), "rule_type", i(seed, "rule_type"),
                "face_amount", i(seed, "face_amount"), "condition", i(seed, "condition"), "rule", o("require_amount", i(seed, "require_amount")),
                "end_time", owned.get("end_time"), "status", dead ? 2 : 1);
        return o("id", i(owned, "id"), "coupon", coupon, "status", dead ? 2 : 1, "created_time", owned.get("created_time"));
    }

    /** Items, list price, price to pay and the coupon for items[i][id] and coupon_id: [items, price, pay, coupon]. */
    static Object[] quote(Db db, Server.Req r, Db.User u) {
        List<Object[]> items = new ArrayList<>();
        int price = 0;
        List<String> ids = r.arr("items");
        for (java.util.Map<String, String> row : r.rows("items")) ids.add(row.getOrDefault("id", ""));
        for (String id : ids) {
            Object[] p = id.trim().matches("\\d+") ? db.productById(Integer.parseInt(id.trim())) : null;
            if (p == null) throw new Server.Fail(10002, "The product does not exist");
            JsonObject seed = (JsonObject) p[0];
            if (u.purchased.contains(i(seed, "id"))) throw new Server.Fail(10004, "You already own this product");
            items.add(p);
            price += i(seed, "status") == 1 ? 0 : seed.has("real_price") ? i(seed, "real_price") : i(seed, "price");
        }
        if (items.isEmpty()) throw new Server.Fail(10004, "Please choose a product");
        JsonObject coupon = null;
        int pay = price;
        if (r.i("coupon_id", 0) > 0) {
            for (JsonObject c : usable(u)) if (i(c, "id") == r.i("coupon_id", 0)) coupon = c;
            if (coupon == null) throw new Server.Fail(10004, "This coupon cannot be used");
            JsonObject seed = couponJson(db, coupon).getAsJsonObject("coupon");
            int type = (int) items.get(0)[1];
            if (i(seed, "rule_type") == 1) pay = 0;
            else if ((i(seed, "condition") == 0 || i(seed, "condition") == type) && price >= i(seed.getAsJsonObject("rule"), "require_amount"))
                pay = Math.max(0, price - i(seed, "face_amount"));
            else throw new Server.Fail(10004, "The coupon's condition is not met");
        }
        return new Object[]{items, price, pay, coupon};
    }

    static JsonObject orderJson(Db db, Server.Req r, Db.User u, String no, List<Object[]> items, int price, int pay, int status, long time) {
        JsonArray list = new JsonArray();
        for (Object[] it : items) {
            JsonObject p = db.product(r, (JsonObject) it[0], (int) it[1], (int) it[2]);
            list.add(o("id", i(p, "id"), "product_id", i(p, "id"), "price", i(p, "real_price"), "product", p));
        }
        return o("id", db.id(), "order_no", no, "user_id", u.id, "status", status, "amount", price, "pay_amount", pay, "balance", u.coins,
                "items", list, "created_time", time);
    }

    static void ledger(Db db, Db.User u, int type, int amount, String remark) {
        u.ledger.add(o("id", db.id(), "type", type, "amount", amount, "remark", remark, "balance", u.coins, "created_time", Db.now()));
    }
}
