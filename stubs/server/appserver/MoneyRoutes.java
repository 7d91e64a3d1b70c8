package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/**
 * The calls of the app's money area: gold and VIP recharge (orders stay unpaid until paid() is told
 * the payment arrived), withdrawals with the payout accounts and the security code, the shop with
 * orders, addresses and after-sales, invites, quiz, sign-in, more apps and the record lists.
 */
public class MoneyRoutes {
    static void register(AppServer server) {
        pay(server);
        withdraw(server);
        account(server);
        shop(server);
        orders(server);
        rewards(server);
        records(server);
    }

    // ---- helpers -------------------------------------------------------------------------

    /** A JSON object from key, value pairs. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement) {
                o.add((String) kv[i], (JsonElement) v);
            } else if (v instanceof Number) {
                o.addProperty((String) kv[i], (Number) v);
            } else if (v instanceof Boolean) {
                o.addProperty((String) kv[i], (Boolean) v);
            } else {
                o.addProperty((String) kv[i], v == null ? null : String.valueOf(v));
            }
        }
        return o;
    }

    static JsonArray arr(Object... items) {
        JsonArray a = new JsonArray();
        for (Object item : items) {
            a.add(item instanceof JsonElement ? (JsonElement) item : new JsonPrimitive(String.valueOf(item)));
        }
        return a;
    }

    static JsonObject config(State state) {
        return state.object("money_config");
    }

    static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    static int num(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() && !o.get(key).getAsString().isEmpty() ? (int) o.get(key).getAsDouble() : 0;
    }

    static double dec(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() && !o.get(key).getAsString().isEmpty() ? o.get(key).getAsDouble() : 0;
    }

    static String money(double v) {
        return String.format("%.2f", v);
    }

    static String today() {
        return LocalDate.now().toString();
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    static String uid(JsonObject user) {
        return text(user, "uid");
    }

    /** The items of a collection that belong to the user. */
    static JsonArray mine(State state, String collection, JsonObject user) {
        JsonArray out = new JsonArray();
        for (JsonElement e : state.list(collection)) {
            if (text(e.getAsJsonObject(), "uid").equals(uid(user))) {
                out.add(e);
            }
        }
        return out;
    }

    /** The collection newest first. */
    static JsonArray newestFirst(JsonArray all) {
        JsonArray out = new JsonArray();
        for (int i = all.size() - 1; i >= 0; i--) {
            out.add(all.get(i));
        }
        return out;
    }

    /** Changes the user's gold and writes it in the gold record. */
    static void gold(State state, JsonObject user, int amount, String article) {
        if (num(user, "gold") + amount < 0) {
            throw new AppServer.ApiError(802, "金币不足");
        }
        user.addProperty("gold", num(user, "gold") + amount);
        state.list("gold_logs").add(obj("uid", uid(user), "article", article, "detail", String.valueOf(Math.abs(amount)),
                "detail_type", amount > 0 ? 1 : 2, "amount", amount, "date", now()));
    }

    /** Changes the user's cash balance (yuan). */
    static void cash(JsonObject user, double amount) {
        if (dec(user, "money") + amount < -0.001) {
            throw new AppServer.ApiError(1, "余额不足");
        }
        user.addProperty("money", Math.round((dec(user, "money") + amount) * 100) / 100.0);
    }

    static JsonObject need(JsonObject found, String msg) {
        if (found == null) {
            throw new AppServer.ApiError(1, msg);
        }
        return found;
    }

    /** One page of a list in the app's PublicPage form: list, current_page, total_page, total_count. */
    static JsonObject page(JsonArray all, Call call, int size) {
        int p = call.integer("page_num", 1);
        return obj("list", State.page(all, p, size), "current_page", p, "total_page", all.size() == 0 ? 0 : State.totalPages(all, size),
                "total_count", all.size());
    }

    /** One page in the shop's form: data, current_page, last_page, per_page, total. */
    static JsonObject shopPage(JsonArray all, int p, int size) {
        return obj("data", State.page(all, p, size), "current_page", p, "last_page", State.totalPages(all, size), "per_page", size,
                "total", all.size());
    }

    // ---- recharge, VIP and pay orders ----------------------------------------------------

    /** The VIP tier the user holds (group_id), 0 for none or an expired one. */
    static int vipGroup(JsonObject user) {
        if (num(user, "is_vip") == 0) {
            return 0;
        }
        if (!text(user, "vip_expiry").isEmpty() && LocalDate.parse(text(user, "vip_expiry")).isBefore(LocalDate.now())) {
            user.addProperty("is_vip", 0);
            return 0;
        }
        return num(user, "vip_group");
    }

    static JsonObject tier(State state, int group) {
        return state.find("vip_tiers", "group_id", String.valueOf(group));
    }

    static JsonObject vipUser(State state, JsonObject user) {
        int group = vipGroup(user);
        JsonObject tier = tier(state, group);
        return obj("nickname", text(user, "nickname"), "avatar", text(user, "avatar"), "baoyue_status", group == 0 ? 0 : 1,
                "vip_desc", group == 0 ? "开通会员，畅享特权" : tier.get("title").getAsString(), "group_name", tier == null ? "" : text(tier, "title"),
                "display_date", text(user, "vip_expiry") + "到期", "expiry_date", text(user, "vip_expiry"), "gold_remain", num(user, "gold"));
    }

    /** The ticker of the last paid orders. */
    static JsonArray ticker(State state, String type) {
        JsonArray out = new JsonArray();
        for (JsonElement e : newestFirst(state.list("orders"))) {
            JsonObject o = e.getAsJsonObject();
            if (num(o, "status") == 1 && text(o, "product_type").equals(type) && out.size() < 5) {
                out.add("用户" + text(o, "uid") + "购买了" + text(o, "title"));
            }
        }
        return out;
    }

    static JsonObject rate(State state) {
        int rate = num(config(state), "gold_rate");
        return obj("rate", rate, "tips", "1元=" + rate + "金币");
    }

    /** Makes an unpaid order for a gold package, a VIP combo or a shop order. */
    static JsonObject newOrder(Call call) {
        JsonObject user = call.needUser();
        State state = call.state;
        String type = call.str("product_type");
        String goodsId = call.need("goods_id", "请选择商品");
        need(state.find("pay_channels", "channel_id", call.str("channel_id")), "支付方式不可用");
        JsonObject order = obj("order_no", "P" + state.nextId(), "uid", uid(user), "product_type", type, "goods_id", goodsId,
                "channel_id", call.str("channel_id"), "status", 0, "time", now(), "date", today());
        if (type.equals("coin")) {
            JsonObject goods = need(state.find("gold_goods", "id", goodsId), "商品不存在");
            double price = dec(goods, "price");
            int gold = num(goods, "number");
            if (price <= 0) {
                // The package whose amount the user types: whole yuan, rate gold each.
                price = call.number("price", 0);
                if (price <= 0) {
                    throw new AppServer.ApiError(1, "请输入金额");
                }
                gold = (int) price * num(config(state), "gold_rate");
            }
            order.addProperty("title", gold + "金币");
            order.addProperty("price", price);
            order.addProperty("gold", gold);
        } else if (type.equals("vip")) {
            JsonObject combo = null, tier = null;
            for (JsonElement t : state.list("vip_tiers")) {
                for (JsonElement c : t.getAsJsonObject().getAsJsonArray("combo")) {
                    if (text(c.getAsJsonObject(), "id").equals(goodsId)) {
                        combo = c.getAsJsonObject();
                        tier = t.getAsJsonObject();
                    }
                }
            }
            need(combo, "套餐不存在");
            if (num(tier, "group_id") < vipGroup(user)) {
                throw new AppServer.ApiError(1, "已是更高等级会员");
            }
            order.addProperty("title", text(combo, "title"));
            order.addProperty("price", dec(combo, "price") - dec(combo, "yhmoney"));
            order.addProperty("group_id", num(tier, "group_id"));
            order.addProperty("days", num(combo, "number"));
        } else if (type.equals("shop")) {
            JsonObject shop = need(state.find("shop_orders", "order_number", goodsId), "订单不存在");
            if (!text(shop, "uid").equals(uid(user)) || num(shop, "status") != 1) {
                throw new AppServer.ApiError(1, "订单不可支付");
            }
            order.addProperty("title", text(shop, "goods_name"));
            order.addProperty("price", dec(shop, "total_price"));
        } else {
            throw new AppServer.ApiError(1, "商品类型错误");
        }
        state.list("orders").add(order);
        return obj("order_no", text(order, "order_no"), "url", "{base}pay/page.html?order=" + text(order, "order_no"));
    }

    /**
     * The payment service's word that an order was paid: the order is marked paid and what it buys is
     * given (gold, a VIP tier, or the shop order becomes paid). Only a test calls this: nothing in the
     * app can pay.
     */
    public static void paid(State state, String orderNo) {
        synchronized (state) {
            JsonObject order = need(state.find("orders", "order_no", orderNo), "订单不存在");
            if (num(order, "status") == 1) {
                return;
            }
            order.addProperty("status", 1);
            JsonObject user = state.find("users", "uid", text(order, "uid"));
            share(state, user, dec(order, "price"));
            switch (text(order, "product_type")) {
                case "coin":
                    gold(state, user, num(order, "gold"), "充值" + text(order, "title"));
                    break;
                case "vip":
                    int held = vipGroup(user);
                    LocalDate from = held == 0 ? LocalDate.now() : LocalDate.parse(text(user, "vip_expiry"));
                    user.addProperty("is_vip", 1);
                    user.addProperty("vip_group", Math.max(num(order, "group_id"), held));
                    user.addProperty("vip_expiry", from.plusDays(num(order, "days")).toString());
                    break;
                default:
                    JsonObject shop = state.find("shop_orders", "order_number", text(order, "goods_id"));
                    shop.addProperty("status", 2);
                    shop.addProperty("pay_time", now());
                    shop.addProperty("pay_channel", text(state.find("pay_channels", "channel_id", text(order, "channel_id")), "title"));
            }
        }
    }

    /** The newest order of the user's, paid or not (for tests and the pay page). */
    public static JsonObject lastOrder(State state, String uid) {
        JsonObject last = null;
        for (JsonElement e : state.list("orders")) {
            if (text(e.getAsJsonObject(), "uid").equals(uid)) {
                last = e.getAsJsonObject();
            }
        }
        return last;
    }

    private static void pay(AppServer server) {
        server.route("pay/buyGlod", call -> {
            JsonObject user = call.needUser();
            return obj("user", vipUser(call.state, user), "panelvip_one", arr(rate(call.state)), "items", call.state.list("gold_goods"),
                    "pal_channel", call.state.list("pay_channels"), "userOrder", ticker(call.state, "coin"));
        });
        server.route("pay/actionBaoyueCenter", call -> {
            JsonObject user = call.user();
            JsonObject data = obj("user", user == null ? obj("vip_desc", "登录后开通会员") : vipUser(call.state, user),
                    "pal_channel", call.state.list("pay_channels"), "userOrder", ticker(call.state, "vip"));
            int held = user == null ? 0 : vipGroup(user);
            for (JsonElement e : call.state.list("vip_tiers")) {
                JsonObject tier = e.getAsJsonObject().deepCopy();
                // A tier below the one held can't be bought.
                int canbuy = tier.get("group_id").getAsInt() >= held ? 1 : 0;
                tier.addProperty("canbuy", canbuy);
                for (JsonElement c : tier.getAsJsonArray("combo")) {
                    c.getAsJsonObject().addProperty("canbuy", canbuy);
                    c.getAsJsonObject().addProperty("group_name", text(tier, "title"));
                }
                data.add(text(tier, "key"), tier);
            }
            return data;
        });
        for (JsonElement e : server.state.list("pay_channels")) {
            server.route("pay/action" + text(e.getAsJsonObject(), "channel_code"), MoneyRoutes::newOrder);
        }
        // The recharge screen's older pay calls (WeChat, Alipay SDK) name a package only.
        AppServer.Route sdk = call -> {
            call.params.addProperty("channel_id", call.path.endsWith("wxpay") ? "1" : "2");
            call.params.addProperty("product_type", call.state.find("gold_goods", "id", call.str("goods_id")) != null ? "coin" : "vip");
            return newOrder(call);
        };
        server.route("pay/wxpay", sdk);
        server.route("pay/alipay", sdk);
        server.route("pay/center", call -> {
            JsonObject user = call.needUser();
            boolean gold = call.str("product_type").equals("gold");
            JsonArray items = new JsonArray();
            JsonArray channels = new JsonArray();
            for (JsonElement c : call.state.list("pay_channels")) {
                JsonObject ch = c.getAsJsonObject();
                // SDK channels (WeChat 1, Alipay 2) or the pay page of the server with the order's goods.
                boolean web = text(ch, "channel_code").equals("web");
                channels.add(obj("pay_type", web ? 4 : 1, "channel_id", num(ch, "channel_id"), "title", text(ch, "title"),
                        "icon", text(ch, "icon"), "gateway", web ? "{base}pay/gateway.html" : ""));
            }
            if (gold) {
                for (JsonElement g : call.state.list("gold_goods")) {
                    JsonObject goods = g.getAsJsonObject();
                    if (dec(goods, "price") > 0) {
                        items.add(obj("goods_id", text(goods, "id"), "title", text(goods, "title"), "price", text(goods, "price"), "tag", "", "pal_channel", channels));
                    }
                }
            } else {
                for (JsonElement t : call.state.list("vip_tiers")) {
                    for (JsonElement c : t.getAsJsonObject().getAsJsonArray("combo")) {
                        JsonObject combo = c.getAsJsonObject();
                        items.add(obj("goods_id", text(combo, "id"), "title", text(combo, "title"), "price", money(dec(combo, "price") - dec(combo, "yhmoney")),
                                "tag", text(combo, "des"), "pal_channel", channels));
                    }
                }
            }
            return obj("gold_remain", String.valueOf(num(user, "gold")), "vip_desc", vipUser(call.state, user).get("vip_desc"),
                    "items", items, "about", call.state.list("recharge_about"));
        });
    }

    // ---- withdrawals ---------------------------------------------------------------------

    /** The user's payout account of a kind (idea_type), or null. */
    static JsonObject account(JsonObject user, int ideaType) {
        JsonObject accounts = user.has("accounts") ? user.getAsJsonObject("accounts") : null;
        return accounts == null || !accounts.has(String.valueOf(ideaType)) ? null : accounts.getAsJsonObject(String.valueOf(ideaType));
    }

    static void putAccount(JsonObject user, int ideaType, JsonObject account) {
        if (!user.has("accounts")) {
            user.add("accounts", new JsonObject());
        }
        user.getAsJsonObject("accounts").add(String.valueOf(ideaType), account);
    }

    static void withdrawal(State state, JsonObject user, double cash, int gold, String way) {
        state.list("withdrawals").add(obj("uid", uid(user), "article", "提现到" + way, "total_price", cash, "amount", -cash, "gold", gold,
                "status", 0, "statustxt", "审核中", "date", now()));
    }

    /** The security code must be set and match. */
    static void checkSafeCode(Call call, JsonObject user) {
        if (text(user, "safe_code").isEmpty()) {
            throw new AppServer.ApiError(1, "请先设置安全码");
        }
        if (!text(user, "safe_code").equals(call.str("safe_code"))) {
            throw new AppServer.ApiError(1, "安全码错误");
        }
    }

    private static void withdraw(AppServer server) {
        server.route("pay/widthIndex", call -> {
            JsonObject user = call.needUser();
            JsonObject config = config(call.state);
            JsonArray channels = new JsonArray();
            for (JsonElement e : call.state.list("withdraw_channels")) {
                JsonObject ch = e.getAsJsonObject().deepCopy();
                JsonObject acc = account(user, num(ch, "idea_type"));
                ch.addProperty("bind", acc == null ? 0 : 1);
                ch.addProperty("desc", acc == null ? "未绑定" : text(acc, "idea_account").isEmpty() ? text(acc, "idea_name") : text(acc, "idea_account"));
                channels.add(ch);
            }
            return obj("title", "提现", "about", "提现申请提交后1-3个工作日到账",
                    "assets", obj("gold_remain", num(user, "gold"), "money_remain", num(user, "money"), "money_maxnum", dec(user, "money")),
                    "config", obj("min_num", num(config, "withdraw_min"), "max_num", dec(user, "money"), "tx_free", num(config, "withdraw_fee")),
                    "pal_channel", channels, "userOrder", new JsonArray(),
                    "panelvip_one", arr(obj("icon", "{base}img/wallet_bg.jpg", "tips", "可提现余额(元)", "title_cor", "#333333", "money_cor", "#FF6A3D")));
        });
        server.route("pay/CashApply", call -> {
            JsonObject user = call.needUser();
            JsonObject acc = need(account(user, call.integer("idea_id", -1)), "请先绑定提现账户");
            double amount;
            try {
                amount = Double.parseDouble(call.need("cash_money", "请输入金额"));
            } catch (NumberFormatException e) {
                throw new AppServer.ApiError(1, "金额格式不正确");
            }
            if (amount < num(config(call.state), "withdraw_min")) {
                throw new AppServer.ApiError(1, "暂不可提现");
            }
            cash(user, -amount);
            withdrawal(call.state, user, amount, 0, text(acc, "idea_name"));
            return "";
        });
        // The wallet pages (CashOutFragment): gold or cash balance, the amounts offered, the rules.
        AppServer.Route wallet = call -> {
            JsonObject user = call.needUser();
            boolean gold = call.path.endsWith("coin");
            int perYuan = num(config(call.state), "gold_to_cash");
            JsonArray list = new JsonArray();
            for (JsonElement e : call.state.list("cash_items")) {
                JsonObject item = e.getAsJsonObject();
                double money = dec(item, "money");
                JsonObject bean = obj("name", text(item, "name"), "sub_name", gold ? (int) (money * perYuan) + "金币" : "",
                        "tips", "", "is_withdrawable", (gold ? num(user, "gold") >= money * perYuan : dec(user, "money") >= money) ? 1 : 0);
                bean.addProperty(gold ? "coin_id" : "cash_id", text(item, "id"));
                list.add(bean);
            }
            return obj("safe_info_check", account(user, 0) == null ? 0 : 1, "gold_remain", String.valueOf(num(user, "gold")),
                    "gold_to_cash", "约" + money(num(user, "gold") * 1.0 / perYuan) + "元", "cash_remain", money(dec(user, "money")), "list", list,
                    gold ? "coin_rule" : "cash_rule", arr("提现说明", gold ? perYuan + "金币可兑换1元" : "每次提现一个档位", "需先设置安全码"));
        };
        server.route("withdraw/my-coin", wallet);
        server.route("withdraw/my-cash", wallet);
        AppServer.Route can = call -> {
            JsonObject user = call.needUser();
            boolean gold = call.path.endsWith("gold");
            JsonObject item = need(call.state.find("cash_items", "id", call.str(gold ? "coin_id" : "cash_id")), "请选择提现金额");
            double money = dec(item, "money");
            if (gold ? num(user, "gold") < money * num(config(call.state), "gold_to_cash") : dec(user, "money") < money) {
                throw new AppServer.ApiError(1, "余额不足");
            }
            return obj("can", 1);
        };
        server.route("withdraw/can-withdraw-gold", can);
        server.route("withdraw/can-withdraw-cash", can);
        AppServer.Route apply = call -> {
            JsonObject user = call.needUser();
            checkSafeCode(call, user);
            boolean gold = call.path.endsWith("coin-apply");
            JsonObject item = need(call.state.find("cash_items", "id", call.str(gold ? "coin_id" : "cash_id")), "请选择提现金额");
            JsonObject acc = need(account(user, 0), "请先完善提现账户信息");
            double money = dec(item, "money");
            if (gold) {
                int cost = (int) (money * num(config(call.state), "gold_to_cash"));
                if (num(user, "gold") < cost) {
                    throw new AppServer.ApiError(1, "余额不足");
                }
                gold(call.state, user, -cost, "金币提现");
                withdrawal(call.state, user, money, cost, text(acc, "idea_name"));
            } else {
                cash(user, -money);
                withdrawal(call.state, user, money, 0, text(acc, "idea_name"));
            }
            return "";
        };
        server.route("withdraw/cash-apply", apply);
        server.route("withdraw/coin-apply", apply);
        server.route("user/alipay-info", call -> {
            JsonObject acc = need(account(call.needUser(), 0), "请先完善提现账户信息");
            return obj("name", text(acc, "idea_name"), "account", text(acc, "idea_account"));
        });
    }

    // ---- payout accounts, security code, account and security ----------------------------

    private static void account(AppServer server) {
        server.route("user/skInfo", call -> {
            JsonObject user = call.needUser();
            JsonObject acc = account(user, call.integer("idea_type", 0));
            JsonObject data = acc == null ? new JsonObject() : acc.deepCopy();
            data.addProperty("mobile", text(user, "mobile"));
            return data;
        });
        server.route("user/SkAdd", call -> {
            JsonObject user = call.needUser();
            int ideaType = call.integer("idea_type", 0);
            String name = call.need("idea_name", "请输入姓名");
            if (ideaType != 0 && call.str("pic").isEmpty()) {
                throw new AppServer.ApiError(1, "请上传收款码");
            }
            String mobile = call.str("mobile");
            if (!mobile.isEmpty()) {
                checkSms(call, mobile, call.str("verify"));
                user.addProperty("mobile", mobile);
            }
            putAccount(user, ideaType, obj("idea_name", name, "idea_account", call.str("idea_account"), "pic", call.str("pic")));
            return "";
        });
        server.route("user/set-alipay-info", call -> {
            JsonObject user = call.needUser();
            putAccount(user, 0, obj("idea_name", call.need("name", "请输入姓名"), "idea_account", call.need("account", "请输入支付宝账号"), "pic", ""));
            return "";
        });
        server.route("user/safe-code-exist", call -> {
            if (text(call.needUser(), "safe_code").isEmpty()) {
                throw new AppServer.ApiError(1, "");
            }
            return obj("exist", 1);
        });
        server.route("user/check-safe-code", call -> {
            checkSafeCode(call, call.needUser());
            return "";
        });
        server.route("user/set-safe-code", call -> {
            String code = call.need("safe_code", "请输入安全码");
            if (!code.matches("\\d{6}")) {
                throw new AppServer.ApiError(1, "安全码为6位数字");
            }
            call.needUser().addProperty("safe_code", code);
            return "";
        });
        // The code sent by SMS, checked before a lost security code may be set again.
        server.route("message/check", call -> {
            checkSms(call, call.need("mobile", "请先绑定手机号"), call.need("code", "请输入验证码"));
            return "";
        });
        server.route("user/AccountSafe", call -> {
            JsonObject user = call.needUser();
            boolean code = !text(user, "safe_code").isEmpty();
            String mobile = text(user, "mobile");
            JsonObject acc = account(user, 0);
            JsonArray bind = arr(row(mobile.isEmpty() ? "mobile" : "update_mobile", "手机号", mobile.isEmpty() ? "未绑定" : mobile),
                    row("wechat", "微信", text(user, "wechat").isEmpty() ? "未绑定" : "已绑定"));
            JsonArray money = arr(row("complement_index", "完善资料", acc == null ? "未完善" : "已完善"),
                    row("alipay", "提现账户", acc == null ? "未设置" : text(acc, "idea_account")),
                    row(code ? "modify_code" : "set_code", code ? "修改安全码" : "设置安全码", code ? "已设置" : "未设置"));
            return obj("panel_list", arr(bind, money, arr(row("cancel_account", "注销账号", ""))));
        });
        server.route("user/AccountSk", call -> {
            JsonObject user = call.needUser();
            JsonArray list = new JsonArray();
            for (JsonElement e : call.state.list("withdraw_channels")) {
                JsonObject ch = e.getAsJsonObject().deepCopy();
                ch.addProperty("bind", account(user, num(ch, "idea_type")) == null ? 0 : 1);
                list.add(ch);
            }
            return obj("panel_list", list);
        });
    }

    static JsonObject row(String action, String title, String desc) {
        return obj("action", action, "title", title, "desc", desc, "is_click", 1);
    }

    /**
     * An SMS code that user/sendSms sent to this mobile ("sms_codes": key, mobile, code, as the phone
     * received it) must match the one typed, and its key the verify_id when one is sent; it is used up.
     */
    static void checkSms(Call call, String mobile, String code) {
        for (JsonElement e : call.state.list("sms_codes")) {
            JsonObject sms = e.getAsJsonObject();
            if (text(sms, "mobile").equals(mobile) && text(sms, "code").equals(code)
                    && (!call.params.has("verify_id") || text(sms, "key").equals(call.str("verify_id")))) {
                call.state.list("sms_codes").remove(e);
                return;
            }
        }
        throw new AppServer.ApiError(1, "验证码错误");
    }

    // ---- the shop: goods, addresses, orders, after-sales -----------------------------------

    static JsonObject goods(State state, int id) {
        return need(state.find("goods", "id", String.valueOf(id)), "商品不存在");
    }

    /** The goods of a category, in the list form the app reads (ShopBean.Good). */
    static JsonArray goodsOf(State state, String catid) {
        JsonArray out = new JsonArray();
        for (JsonElement e : state.list("goods")) {
            if (catid.isEmpty() || text(e.getAsJsonObject(), "catid").equals(catid)) {
                out.add(e);
            }
        }
        return out;
    }

    /** What a user pays less: the VIP discount in percent, the gold and how much gold makes 1 yuan. */
    static JsonObject shopUser(State state, JsonObject user) {
        return obj("vipzk", vipGroup(user) == 0 ? 0 : num(config(state), "vip_discount"), "gold_remain", num(user, "gold"),
                "point", num(config(state), "gold_point"));
    }

    static JsonObject address(State state, JsonObject user, int id) {
        JsonObject found = state.find("addresses", "id", String.valueOf(id));
        if (found == null || !text(found, "uid").equals(uid(user))) {
            throw new AppServer.ApiError(1, "请添加收货地址");
        }
        return found;
    }

    static JsonObject shopOrder(Call call, JsonObject user) {
        JsonObject order = call.state.find("shop_orders", "order_number", call.str("order_num"));
        if (order == null || !text(order, "uid").equals(uid(user))) {
            throw new AppServer.ApiError(1, "订单不存在");
        }
        return order;
    }

    private static void shop(AppServer server) {
        server.route("Shop/index", call -> obj("banner", call.state.list("shop_banner"), "cateres", call.state.list("shop_cates")));
        server.route("Shop/catgoods", call -> obj("goods", shopPage(goodsOf(call.state, call.str("catid")), call.integer("p", 1), 10)));
        server.route("shop/shareGoods", call -> {
            call.needUser();
            return shopPage(goodsOf(call.state, call.str("catid")), call.integer("p", 1), 10);
        });
        server.route("Shop/goodsinfo", call -> {
            JsonObject goods = goods(call.state, call.integer("goodsid", 0)).deepCopy();
            goods.add("pics", arr(text(goods, "thumb_url")));
            goods.add("goods_desc", arr(obj("imgurl", text(goods, "thumb_url"))));
            JsonObject user = call.user();
            JsonArray hot = goodsOf(call.state, text(goods, "catid"));
            return obj("goodsinfo", goods, "myuser", user == null ? obj("vipzk", 0, "gold_remain", 0, "point", num(config(call.state), "gold_point"))
                    : shopUser(call.state, user), "hot", shopPage(hot, 1, 10));
        });
        server.route("Shop/pursure", call -> {
            JsonObject user = call.needUser();
            JsonObject goods = goods(call.state, call.integer("goodsid", 0));
            JsonObject chosen = null;
            for (JsonElement e : mine(call.state, "addresses", user)) {
                if (chosen == null || num(e.getAsJsonObject(), "is_default") == 1) {
                    chosen = e.getAsJsonObject();
                }
            }
            JsonObject data = obj("goodsinfo", goods, "pal_channel", call.state.list("pay_channels"), "myuser", shopUser(call.state, user));
            if (chosen != null) {
                data.add("address", chosen);
            }
            return data;
        });
        server.route("Shop/puraddorder", call -> {
            JsonObject user = call.needUser();
            State state = call.state;
            JsonObject goods = goods(state, call.integer("goodsid", 0));
            int count = call.integer("goods_num", 1);
            if (count < 1 || count > num(goods, "total")) {
                throw new AppServer.ApiError(1, "库存不足");
            }
            JsonObject address = address(state, user, call.integer("dz_id", 0));
            JsonObject me = shopUser(state, user);
            int point = num(me, "point");
            double sum = dec(goods, "shop_price") * count;
            double due = sum + dec(goods, "dispatch_price") - sum * num(me, "vipzk") / 100.0;
            int integral = call.integer("integral", 0);
            if (integral < 0 || integral > num(user, "gold") || integral > Math.round(due * point)) {
                throw new AppServer.ApiError(1, "金币抵扣有误");
            }
            due = Math.max(0, due - integral * 1.0 / point);
            String number = "S" + state.nextId();
            JsonObject order = obj("id", state.nextId(), "order_number", number, "uid", uid(user), "goods_id", num(goods, "id"),
                    "orgoods_id", state.nextId(), "goods_name", text(goods, "goods_name"), "thumb_url", text(goods, "thumb_url"),
                    "goods_num", count, "price", text(goods, "shop_price"), "total_price", money(due), "integral", integral,
                    "integral_money", money(integral * 1.0 / point), "status", due < 0.005 ? 2 : 1, "order_status", 0, "fh_status", 0,
                    "shouhou", 0, "th_order_id", 0, "wuliu_ordersn", "", "addtime", now(), "date", today(), "pay_time", due < 0.005 ? now() : "",
                    "pay_channel", due < 0.005 ? "金币抵扣" : "", "contacts", text(address, "contacts"), "telephone", text(address, "phone"),
                    "province", text(address, "province"), "address", text(address, "address"), "fx_uid", call.str("fx_uid"));
            if (integral > 0) {
                gold(state, user, -integral, "商城抵扣" + text(goods, "goods_name"));
            }
            goods.addProperty("total", num(goods, "total") - count);
            state.list("shop_orders").add(order);
            return obj("isGopay", num(order, "status") == 1 ? 1 : 0, "order_number", number);
        });
        server.route("Shop/paychannel", call -> {
            call.needUser();
            return obj("pal_channel", call.state.list("pay_channels"));
        });
        server.route("Shopaddress/index", call -> shopPage(newestFirst(mine(call.state, "addresses", call.needUser())), call.integer("p", 1), 10));
        AppServer.Route save = call -> {
            JsonObject user = call.needUser();
            JsonObject address = call.path.toLowerCase().endsWith("edit") ? address(call.state, user, call.integer("dz_id", 0)) : new JsonObject();
            String phone = call.need("phone", "请输入手机号");
            if (!phone.matches("1\\d{10}")) {
                throw new AppServer.ApiError(1, "手机号格式不正确");
            }
            if (call.integer("is_default", 0) == 1) {
                for (JsonElement e : mine(call.state, "addresses", user)) {
                    e.getAsJsonObject().addProperty("is_default", 0);
                }
            }
            for (String key : new String[]{"contacts", "province", "address"}) {
                address.addProperty(key, call.need(key, "请填写完整地址"));
            }
            address.addProperty("phone", phone);
            address.addProperty("is_default", call.integer("is_default", 0));
            if (!address.has("id")) {
                address.addProperty("id", call.state.nextId());
                address.addProperty("uid", uid(user));
                address.addProperty("user_id", num(user, "uid"));
                address.addProperty("addtime", System.currentTimeMillis() / 1000);
                call.state.list("addresses").add(address);
            }
            return "";
        };
        server.route("Shopaddress/add", save);
        server.route("Shopaddress/edit", save);
        server.route("Shopaddress/deladdress", call -> {
            call.state.list("addresses").remove(address(call.state, call.needUser(), call.integer("dz_id", 0)));
            return "";
        });
    }

    /** A shop order in the order list's form (GoldRecordFragment.PayGoldDetail, type 3). */
    static JsonObject orderRow(JsonObject o) {
        int status = num(o, "status");
        return obj("type", 3, "article", text(o, "goods_name"), "date", text(o, "addtime"), "total_price", dec(o, "total_price"), "amount", -dec(o, "total_price"),
                "status", status, "title", text(o, "goods_name"), "goodsinfo", obj("fh_status", num(o, "fh_status"), "thumb", text(o, "thumb_url"),
                        "order_id", text(o, "order_number"), "order_status", num(o, "order_status"), "goods_id", text(o, "goods_id"),
                        "ordernumber", text(o, "order_number"), "orgoodsId", text(o, "orgoods_id"), "checkbutton", status == 2 ? 1 : 0,
                        "th_order_id", num(o, "th_order_id"), "state", status, "shouhou", num(o, "shouhou")));
    }

    /** Rows grouped by day, in the form of GoldRecordFragment.OptionItem. */
    static JsonObject byDay(JsonArray rows, Call call, int size) {
        JsonObject page = page(rows, call, size);
        JsonArray days = new JsonArray();
        JsonObject day = null;
        for (JsonElement e : page.getAsJsonArray("list")) {
            JsonObject row = e.getAsJsonObject();
            String date = text(row, "date").length() >= 10 ? text(row, "date").substring(0, 10) : text(row, "date");
            if (day == null || !text(day, "date").equals(date)) {
                day = obj("date", date, "income", 0, "expenditure", 0, "list", new JsonArray());
                days.add(day);
            }
            double amount = dec(row, "amount");
            String key = amount < 0 ? "expenditure" : "income";
            day.addProperty(key, dec(day, key) + Math.abs(amount));
            day.getAsJsonArray("list").add(row);
        }
        page.add("list", days);
        return page;
    }

    private static void orders(AppServer server) {
        server.route("pay/vipOrder", call -> {
            JsonObject user = call.needUser();
            int type = call.integer("type", 0);
            JsonArray rows = new JsonArray();
            for (JsonElement e : newestFirst(mine(call.state, "shop_orders", user))) {
                JsonObject o = e.getAsJsonObject();
                boolean paid = num(o, "status") == 2;
                // 2: to be shipped, 1: to be received, 3: done.
                if (type == 0 || type == 2 && paid && num(o, "fh_status") == 0 || type == 1 && paid && num(o, "fh_status") == 1 && num(o, "order_status") == 0
                        || type == 3 && paid && num(o, "order_status") == 1) {
                    rows.add(orderRow(o));
                }
            }
            if (type == 0) {
                for (JsonElement e : newestFirst(mine(call.state, "orders", user))) {
                    JsonObject o = e.getAsJsonObject();
                    if (num(o, "status") == 1 && !text(o, "product_type").equals("shop")) {
                        rows.add(obj("type", text(o, "product_type").equals("vip") ? 2 : 1, "article", text(o, "title"), "date", text(o, "time"),
                                "total_price", dec(o, "price"), "amount", -dec(o, "price"), "status", 1));
                    }
                }
            }
            return byDay(rows, call, call.integer("page_size", 20));
        });
        server.route("Shop/can_order", call -> {
            JsonObject user = call.needUser();
            JsonObject order = shopOrder(call, user);
            if (num(order, "status") != 1) {
                throw new AppServer.ApiError(1, "订单不可取消");
            }
            order.addProperty("status", 3);
            JsonObject goods = goods(call.state, num(order, "goods_id"));
            goods.addProperty("total", num(goods, "total") + num(order, "goods_num"));
            if (num(order, "integral") > 0) {
                gold(call.state, user, num(order, "integral"), "取消订单退回");
            }
            return "";
        });
        server.route("Shop/qrshouhuo", call -> {
            JsonObject order = shopOrder(call, call.needUser());
            if (num(order, "status") != 2 || num(order, "fh_status") != 1) {
                throw new AppServer.ApiError(1, "订单未发货");
            }
            order.addProperty("order_status", 1);
            return "";
        });
        server.route("Shop/getOrderInfo", call -> {
            JsonObject o = shopOrder(call, call.needUser());
            JsonObject data = o.deepCopy();
            data.addProperty("cstatus", num(o, "status"));
            data.add("goodsinfo", obj("id", text(o, "orgoods_id"), "goods_name", text(o, "goods_name"), "goods_num", num(o, "goods_num"),
                    "real_price", text(o, "price"), "goods_id", num(o, "goods_id"), "thumb_url", text(o, "thumb_url")));
            if (num(o, "integral") == 0) {
                data.addProperty("integral_money", "");
            }
            return data;
        });
        server.route("shop/wuliu", call -> {
            JsonObject user = call.needUser();
            call.params.addProperty("order_num", call.str("orderid"));
            JsonObject o = shopOrder(call, user);
            JsonArray traces = new JsonArray();
            traces.add(obj("AcceptStation", "订单已提交", "AcceptTime", text(o, "addtime")));
            if (num(o, "status") == 2) {
                traces.add(obj("AcceptStation", "订单已支付，等待发货", "AcceptTime", text(o, "pay_time")));
            }
            if (num(o, "fh_status") == 1) {
                traces.add(obj("AcceptStation", "商品已发货，运单号" + text(o, "wuliu_ordersn"), "AcceptTime", text(o, "fh_time")));
            }
            if (num(o, "order_status") == 1) {
                traces.add(obj("AcceptStation", "已签收", "AcceptTime", ""));
            }
            JsonArray newest = newestFirst(traces);
            return obj("Traces", newest);
        });
        server.route("shop/getReturnType", call -> {
            JsonObject o = shopOrder(call, call.needUser());
            return obj("orgoods", orgoods(o), "type", call.state.list("after_sale_types"));
        });
        server.route("shop/thindex", call -> {
            JsonObject o = shopOrder(call, call.needUser());
            return obj("orgoods", orgoods(o), "th_cate", call.integer("th_cate", 0), "thmessres", call.state.list("after_sale_reasons"),
                    "tui_canshu", call.str("tui_canshu"));
        });
        server.route("shop/addthorder", call -> {
            JsonObject user = call.needUser();
            JsonObject o = shopOrder(call, user);
            if (num(o, "status") != 2 || num(o, "shouhou") == 1) {
                throw new AppServer.ApiError(1, "该订单不能申请售后");
            }
            JsonObject reason = need(call.state.find("after_sale_reasons", "id", call.str("reason_id")), "请选择售后原因");
            JsonObject type = need(call.state.find("after_sale_types", "id", call.str("th_cate")), "请选择售后类型");
            long id = call.state.nextId();
            call.state.list("after_sales").add(obj("id", id, "uid", uid(user), "order_number", text(o, "order_number"), "orgoods_id", text(o, "orgoods_id"),
                    "th_number", "T" + id, "th_reason", text(reason, "mess"), "th_content", call.str("th_content"), "sh_type", call.integer("sh_type", 0),
                    "thfw", text(type, "cate_name"), "thfw_id", num(type, "id"), "apply_status", 0, "dcfh_status", 0, "zhuangtai", "等待商家处理", "tui_num", num(o, "goods_num"),
                    "tui_price", text(o, "total_price"), "apply_time", now(), "img_url", call.str("img_url")));
            o.addProperty("shouhou", 1);
            o.addProperty("order_status", 2);
            o.addProperty("th_order_id", id);
            return new JsonPrimitive(id);
        });
        server.route("shop/applyinfo", call -> {
            JsonObject user = call.needUser();
            JsonObject apply = call.state.find("after_sales", "id", call.str("th_order_id"));
            if (apply == null || !text(apply, "uid").equals(uid(user))) {
                throw new AppServer.ApiError(1, "售后单不存在");
            }
            JsonObject o = call.state.find("shop_orders", "order_number", text(apply, "order_number"));
            JsonObject data = obj("applys", apply, "orgoods", orgoods(o));
            if (num(apply, "apply_status") == 1) {
                data.add("tuiwulius", call.state.object("shop_return_address"));
            }
            return data;
        });
        server.route("shop/chexiao", call -> {
            JsonObject user = call.needUser();
            JsonObject apply = call.state.find("after_sales", "th_number", call.str("th_number"));
            if (apply == null || !text(apply, "uid").equals(uid(user)) || num(apply, "apply_status") >= 3) {
                throw new AppServer.ApiError(1, "售后单不可撤销");
            }
            apply.addProperty("apply_status", 4);
            apply.addProperty("zhuangtai", "已撤销");
            JsonObject o = call.state.find("shop_orders", "order_number", text(apply, "order_number"));
            o.addProperty("shouhou", 0);
            o.addProperty("order_status", 0);
            o.addProperty("th_order_id", 0);
            return "";
        });
        server.route("shop/adduserwuliu", call -> {
            JsonObject user = call.needUser();
            JsonObject apply = call.state.find("after_sales", "id", call.str("th_order_id"));
            if (apply == null || !text(apply, "uid").equals(uid(user)) || num(apply, "apply_status") != 1) {
                throw new AppServer.ApiError(1, "商家同意退货后才能填写物流");
            }
            apply.addProperty("user_fahuo_ordernum", call.need("user_fahuo_ordernum", "请输入快递单号"));
            apply.addProperty("dcfh_status", 1);
            apply.addProperty("zhuangtai", "等待商家收货");
            return "";
        });
        // The picture of an after-sales request; the app reads code 200 and the picture's address.
        server.route("anuser/baseimgupload", call -> {
            call.need("imgbase", "请选择图片");
            long id = call.state.nextId();
            return new AppServer.Whole(obj("code", 200, "msg", "", "data", "{base}upload/" + id + ".jpg"));
        });
    }

    static JsonObject orgoods(JsonObject o) {
        return obj("id", num(o, "orgoods_id"), "order_id", num(o, "id"), "ordernumber", text(o, "order_number"), "goods_id", num(o, "goods_id"),
                "goods_name", text(o, "goods_name"), "price", text(o, "price"), "goods_num", num(o, "goods_num"), "total_price", text(o, "total_price"),
                "thumb_url", text(o, "thumb_url"), "fh_status", num(o, "fh_status"), "tui_price", text(o, "total_price"),
                "integral", String.valueOf(num(o, "integral")), "integral_money", text(o, "integral_money"));
    }

    // ---- invites, quiz, sign-in, welfare, more apps, paid extras -----------------------------

    /** The users who entered this user's invite code (the code is the inviter's uid). */
    static JsonArray invited(State state, JsonObject user) {
        JsonArray out = new JsonArray();
        for (JsonElement e : state.list("users")) {
            if (text(e.getAsJsonObject(), "master_uid").equals(uid(user))) {
                out.add(e);
            }
        }
        return out;
    }

    /** The invite level: how many levels' invite counts are reached. */
    static int level(State state, JsonObject user) {
        int level = 0;
        for (JsonElement e : state.list("invite_levels")) {
            if (invited(state, user).size() >= num(e.getAsJsonObject(), "limit_invite_num")) {
                level++;
            }
        }
        return level;
    }

    /** The inviter's share of a paid order: level 1 for the payer's inviter, level 2 for theirs. */
    static void share(State state, JsonObject payer, double price) {
        JsonObject master = state.find("users", "uid", text(payer, "master_uid"));
        for (int lv = 1; master != null && lv <= 2; lv++) {
            JsonObject level = state.find("invite_levels", "id", String.valueOf(lv));
            double ratio = Double.parseDouble(text(level, "radio").replace("%", "")) / 100;
            state.list("dis_income").add(obj("id", state.nextId(), "uid", uid(master), "level", lv, "money", money(price * ratio),
                    "nickname", text(payer, "nickname"), "avatar", text(payer, "avatar"), "order_user_id", num(payer, "uid"),
                    "create_time", System.currentTimeMillis() / 1000, "date", now()));
            master = state.find("users", "uid", text(master, "master_uid"));
        }
    }

    static JsonObject inviteInfo(State state, JsonObject user) {
        int level = level(state, user);
        JsonObject next = state.find("invite_levels", "id", String.valueOf(level + 1));
        double unlocked = 0, locked = 0;
        for (JsonElement e : mine(state, "dis_income", user)) {
            double m = dec(e.getAsJsonObject(), "money");
            if (num(e.getAsJsonObject(), "level") <= level) {
                unlocked += m;
            } else {
                locked += m;
            }
        }
        int paying = 0;
        for (JsonElement e : invited(state, user)) {
            if (lastOrder(state, uid(e.getAsJsonObject())) != null) {
                paying++;
            }
        }
        return obj("invite_num_ig_cz", invited(state, user).size(), "invite_num", paying, "level", level,
                "next_level", next == null ? 0 : level + 1, "next_need_invite_num", next == null ? 0 : num(next, "limit_invite_num"),
                "dis_balance", (int) unlocked, "lockTotalMoney", (int) unlocked, "unLockTotalMoney", (int) locked, "total", (int) (unlocked + locked),
                "id_v_url", "video/invite.mp4", "jump_url", "{base}page/invite.html");
    }

    /** Binds the user to the inviter whose code was entered; both get the invite reward. */
    static JsonObject bindInviter(Call call) {
        JsonObject user = call.needUser();
        String code = call.need("code", "请输入邀请码");
        if (!text(user, "master_uid").isEmpty()) {
            throw new AppServer.ApiError(1, "已绑定过邀请人");
        }
        JsonObject master = call.state.find("users", "uid", code);
        if (master == null || master == user) {
            throw new AppServer.ApiError(1, "邀请码无效");
        }
        user.addProperty("master_uid", uid(master));
        int reward = num(config(call.state), "invite_reward");
        gold(call.state, user, reward, "填写邀请码");
        gold(call.state, master, reward, "邀请好友");
        return master;
    }

    /** The sign-in days of the user's, as dates. */
    static JsonArray signs(JsonObject user) {
        if (!user.has("signs")) {
            user.add("signs", new JsonArray());
        }
        return user.getAsJsonArray("signs");
    }

    static int streak(JsonObject user) {
        int n = 0;
        for (LocalDate d = LocalDate.now(); signs(user).contains(new JsonPrimitive(d.toString())); d = d.minusDays(1)) {
            n++;
        }
        return n;
    }

    static int signAward(State state, int day) {
        JsonArray awards = config(state).getAsJsonArray("sign_awards");
        return awards.get((day - 1) % awards.size()).getAsInt();
    }

    /** Today's sign-in, once a day; the award grows with the days in a row. */
    static int signToday(State state, JsonObject user) {
        if (signs(user).contains(new JsonPrimitive(today()))) {
            return 0;
        }
        signs(user).add(today());
        int award = signAward(state, streak(user));
        gold(state, user, award, "签到奖励");
        return award;
    }

    /** The sign-in centre: the last seven days (1 signed, 2 missed), the rules and, once, today's award. */
    static JsonObject signCenter(State state, JsonObject user, int award) {
        JsonArray calendar = new JsonArray();
        for (int i = 0; i < 7; i++) {
            LocalDate d = LocalDate.now().minusDays(6 - i);
            int status = signs(user).contains(new JsonPrimitive(d.toString())) ? 1 : d.isBefore(LocalDate.now()) ? 2 : 0;
            calendar.add(obj("date", d.toString(), "days", (d.getMonthValue()) + "." + d.getDayOfMonth(), "award", "+" + signAward(state, i + 1),
                    "sign_status", status, "repair_sign_title", "补签" + d.getMonthValue() + "月" + d.getDayOfMonth() + "日"));
        }
        int days = streak(user);
        JsonArray extra = new JsonArray();
        for (int d : new int[]{3, 7}) {
            extra.add(obj("days", d + "天", "award", "+" + signAward(state, d), "receive_status", days >= d ? 1 : 0, "title", "连签" + d + "天"));
        }
        int repair = num(config(state), "repair_sign_gold");
        return obj("sign", obj("sign_status", 1, "sign_word", "已连续签到" + days + "天", "sign_tips", "明日签到+" + signAward(state, days + 1) + "金币"),
                "sign_rule", arr("每日签到可得金币", "连续签到奖励递增", "漏签可用金币补签"), "sign_calendar", calendar,
                "sign_extra_award", obj("desc", "连续签到领额外奖励", "items", extra),
                "repair_info", obj("desc", "补签", "items", arr(obj("title", repair + "金币补签", "repair_way", "gold", "award", String.valueOf(repair)),
                        obj("title", "看视频补签", "repair_way", "video"))),
                "sign_pop", obj("title", "签到成功", "award", "+" + award + "金币", "need_pop", award > 0 ? 1 : 0, "action", "", "ad_button", ""));
    }

    private static void rewards(AppServer server) {
        server.route("welfare/center", call -> {
            JsonObject user = call.needUser();
            JsonObject sign = obj("title", "福利中心", "goldRemain", String.valueOf(num(user, "gold")), "sign_status",
                    signs(user).contains(new JsonPrimitive(today())) ? 1 : 0, "sign_tips", "", "sign_word", "");
            JsonArray tasks = call.state.list("welfare_tasks").deepCopy();
            for (JsonElement g : tasks) {
                for (JsonElement t : g.getAsJsonObject().getAsJsonArray("list")) {
                    JsonObject task = t.getAsJsonObject();
                    String action = text(task, "action");
                    boolean done = action.equals("answer") && user.has("answered") || action.equals("bind_code") && user.has("master_uid")
                            || action.equals("finish_info") && !text(user, "safe_code").isEmpty();
                    task.addProperty("completed", done ? 1 : 0);
                }
            }
            JsonArray apps = new JsonArray();
            for (JsonElement e : call.state.list("welfare_apps")) {
                JsonObject app = e.getAsJsonObject().deepCopy();
                app.addProperty("is_click", user.has("apps_done") && user.getAsJsonArray("apps_done").contains(app.get("id")) ? 1 : 0);
                apps.add(app);
            }
            return obj("user", sign, "sign", sign, "tasks", tasks, "welfare", apps, "welfare_task_switch", 1);
        });
        server.route("welfare/finish-welfare", call -> {
            JsonObject user = call.needUser();
            JsonObject app = need(call.state.find("welfare_apps", "id", call.str("id")), "任务不存在");
            if (!user.has("apps_done")) {
                user.add("apps_done", new JsonArray());
            }
            if (!user.getAsJsonArray("apps_done").contains(app.get("id"))) {
                user.getAsJsonArray("apps_done").add(app.get("id"));
                gold(call.state, user, num(app, "award"), "体验" + text(app, "title"));
            }
            return "";
        });
        server.route("welfare/sign-center", call -> {
            JsonObject user = call.needUser();
            return signCenter(call.state, user, signToday(call.state, user));
        });
        server.route("welfare/sign", call -> {
            JsonObject user = call.needUser();
            int award = signToday(call.state, user);
            if (award == 0) {
                throw new AppServer.ApiError(1, "今日已签到");
            }
            return obj("award", award, "tips", "签到成功，获得" + award + "金币");
        });
        server.route("welfare/repair-sign", call -> {
            JsonObject user = call.needUser();
            LocalDate day;
            try {
                day = LocalDate.parse(call.str("date"));
            } catch (RuntimeException e) {
                throw new AppServer.ApiError(1, "日期错误");
            }
            if (!day.isBefore(LocalDate.now()) || signs(user).contains(new JsonPrimitive(day.toString()))) {
                throw new AppServer.ApiError(1, "该日无需补签");
            }
            if (!call.str("repair_way").equals("gold")) {
                // A video way needs a watched reward video, which the ad service never gives here.
                throw new AppServer.ApiError(1, "视频未看完");
            }
            gold(call.state, user, -num(config(call.state), "repair_sign_gold"), "补签");
            signs(user).add(day.toString());
            return "";
        });
        server.route("welfare/invite-code", call -> {
            JsonObject user = call.needUser();
            return obj("title", text(user, "master_uid").isEmpty() ? "填写好友的邀请码，双方各得" + num(config(call.state), "invite_reward") + "金币" : "已绑定邀请人");
        });
        server.route("user/bind-invite-code", call -> {
            bindInviter(call);
            return obj("info", "绑定成功，获得" + num(config(call.state), "invite_reward") + "金币");
        });
        server.route("user/binguserCode", call -> new JsonPrimitive(num(bindInviter(call), "uid")));
        server.route("welfare/invite-index", call -> {
            JsonObject user = call.needUser();
            String link = "{base}page/invite.html?code=" + uid(user);
            JsonObject pack = obj("title", "邀请奖励", "desc", "好友填写你的邀请码，双方各得金币", "pack_list",
                    arr(obj("title", "+" + num(config(call.state), "invite_reward") + "金币", "desc", "每邀请一位好友", "sub_title", "", "reminder_info", "", "icon", "{base}img/gift.png")));
            JsonObject flow = obj("my_code", uid(user), "special_explain", "好友充值你可获得分成", "flow_list",
                    arr(obj("title", "分享邀请码", "desc", "", "sub_title", "", "reminder_info", "", "icon", "{base}img/step1.png"),
                            obj("title", "好友填写邀请码", "desc", "", "sub_title", "", "reminder_info", "", "icon", "{base}img/step2.png")));
            return obj("activity_rules", arr("好友须为新用户", "奖励实时到账"), "announce", new JsonArray(),
                    "banner_title", obj("first_title", "邀请好友", "second_title", "赚金币"), "cash_remain", money(dec(user, "money")),
                    "friends_num", String.valueOf(invited(call.state, user).size()), "invite_flow", flow, "reward_pack", pack,
                    "my_invite_code", obj("title", "我的邀请码：" + uid(user), "url", link),
                    "invite_info", obj("title", "邀请你一起来读书", "desc", "填写我的邀请码" + uid(user) + "得金币", "my_code", uid(user), "link", link,
                            "ewm", obj("sharePic", link, "url", link), "bg", call.state.list("share_posters")));
        });
        server.route("distribution/getInviteInfo", call -> inviteInfo(call.state, call.needUser()));
        server.route("distribution/getDisList", call -> {
            call.needUser();
            return call.state.list("invite_levels");
        });
        server.route("distribution/getIncomeList", call -> {
            JsonObject user = call.needUser();
            int mine = level(call.state, user);
            int lv = call.integer("level", 0);
            JsonArray rows = new JsonArray();
            double total = 0;
            for (JsonElement e : newestFirst(mine(call.state, "dis_income", user))) {
                JsonObject row = e.getAsJsonObject().deepCopy();
                row.addProperty("is_lock", num(row, "level") > mine ? 1 : 0);
                if ((lv == 0 || num(row, "level") == lv) && num(row, "is_lock") == call.integer("lock", 0)) {
                    rows.add(row);
                    total += dec(row, "money");
                }
            }
            JsonObject level = call.state.find("invite_levels", "id", String.valueOf(Math.max(lv, 1)));
            JsonObject page = shopPage(rows, call.integer("page_num", 1), call.integer("page_size", 20));
            page.addProperty("invite_num", invited(call.state, user).size());
            page.addProperty("need_invite_num", level == null ? 0 : num(level, "limit_invite_num"));
            page.addProperty("totalMoney", (int) total);
            return page;
        });
        server.route("share/info", call -> {
            JsonObject user = call.needUser();
            // The invite code as an image, which the poster draws on its background.
            String code = "{base}img/invite_" + uid(user) + ".png";
            return obj("pic", obj("icon", "{base}img/share_icon.png", "title_cor", "#333333", "money_cor", "#FF6A3D"),
                    "title", obj("title", "邀请好友赚收益", "des", "好友充值你得" + text(call.state.find("invite_levels", "id", "1"), "radio") + "分成"),
                    "bg", call.state.list("share_posters"), "ewm", obj("sharePic", code, "shareCode", uid(user)));
        });
        server.route("Makemoney/index", call -> {
            JsonObject user = call.needUser();
            return makeMoney(call.state, user);
        });
        server.route("Makemoney/makeInfo", call -> {
            JsonObject user = call.needUser();
            JsonObject data = makeMoney(call.state, user);
            JsonArray hyfy = new JsonArray();
            for (JsonElement e : call.state.list("invite_levels")) {
                hyfy.add(obj("fy", text(e.getAsJsonObject(), "name") + "返佣" + text(e.getAsJsonObject(), "radio"), "lj", text(e.getAsJsonObject(), "radio")));
            }
            data.add("hyfy", hyfy);
            return data;
        });
        server.route("Makemoney/listData", call -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : newestFirst(mine(call.state, "dis_income", call.needUser()))) {
                JsonObject in = e.getAsJsonObject();
                if (call.integer("type", 0) == 0 || num(in, "level") == call.integer("type", 0)) {
                    rows.add(obj("article", text(in, "nickname") + "充值分成", "date", text(in, "date"), "detail", text(in, "money"),
                            "detail_type", 1, "total_price", dec(in, "money"), "amount", dec(in, "money")));
                }
            }
            return byDay(rows, call, call.integer("page_size", 20));
        });
        server.route("Makemoney/userCountinfo", call -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : invited(call.state, call.needUser())) {
                JsonObject u = e.getAsJsonObject();
                rows.add(obj("avatar", text(u, "avatar"), "nickname", text(u, "nickname"), "num", String.valueOf(num(u, "uid")),
                        "type", text(u, "mobile").isEmpty() ? 1 : 2));
            }
            return page(rows, call, call.integer("page_size", 20));
        });
        server.route("answer/faq", call -> obj("banner", "{base}img/answer_banner.jpg", "note", "答对全部题目领取红包", "faq", call.state.list("faq")));
        server.route("answer/paper", call -> {
            if (call.needUser().has("answered")) {
                throw new AppServer.ApiError(1, "红包已领取");
            }
            return obj("note", "全部答对可领取" + num(config(call.state), "answer_reward") + "金币", "choice_question", call.state.list("quiz"));
        });
        server.route("answer/award", call -> {
            JsonObject user = call.needUser();
            if (user.has("answered")) {
                throw new AppServer.ApiError(1, "红包已领取");
            }
            user.addProperty("answered", today());
            int reward = num(config(call.state), "answer_reward");
            gold(call.state, user, reward, "答题红包");
            return obj("reward", String.valueOf(reward), "unit", "金币");
        });
        server.route("moreapp/index", call -> {
            JsonObject user = call.needUser();
            JsonArray list = new JsonArray();
            for (JsonElement e : call.state.list("more_apps")) {
                JsonObject app = e.getAsJsonObject().deepCopy();
                app.addProperty("status", bought(user, num(app, "id")) ? 1 : 0);
                list.add(app);
            }
            JsonObject page = page(list, call, 20);
            page.addProperty("page_size", 20);
            return obj("banner", new JsonArray(), "data", obj("list", page));
        });
        server.route("moreapp/actionGeturl", call -> {
            JsonObject user = call.needUser();
            JsonObject app = need(call.state.find("more_apps", "id", call.str("id")), "应用不存在");
            int coin = num(app, "coin");
            if (call.integer("type", 1) == 2 && !bought(user, num(app, "id"))) {
                gold(call.state, user, -coin, "下载" + text(app, "title"));
                if (!user.has("apps_bought")) {
                    user.add("apps_bought", new JsonArray());
                }
                user.getAsJsonArray("apps_bought").add(num(app, "id"));
            }
            boolean can = coin == 0 || bought(user, num(app, "id"));
            return obj("isbuy", can ? 1 : 0, "glod", coin, "url", can ? text(app, "url") : "");
        });
        server.route("user/share-reward", call -> {
            JsonObject user = call.needUser();
            if (user.has("shared") && text(user, "shared").equals(today())) {
                throw new AppServer.ApiError(1, "今日已领取分享奖励");
            }
            user.addProperty("shared", today());
            gold(call.state, user, 10, "分享奖励");
            return obj("tip", "分享成功，获得10金币");
        });
    }

    static boolean bought(JsonObject user, int id) {
        return user.has("apps_bought") && user.getAsJsonArray("apps_bought").contains(new JsonPrimitive(id));
    }

    static JsonObject makeMoney(State state, JsonObject user) {
        JsonObject info = inviteInfo(state, user);
        int level = num(info, "level");
        return obj("top", obj("userCount", num(info, "invite_num_ig_cz"), "totalMoney", num(info, "total"),
                "bg", obj("icon", "{base}img/makemoney_bg.jpg", "title", "我的收益", "title_cor", "#FFFFFF"),
                "lvInfo", obj("experi", "邀请好友提升等级", "lv_id", level, "starnum", num(info, "invite_num_ig_cz"),
                        "endNum", num(info, "next_need_invite_num"), "nextNum", Math.max(0, num(info, "next_need_invite_num") - num(info, "invite_num_ig_cz")))),
                "tap", arr(obj("type", 0, "title", "全部"), obj("type", 1, "title", "一级好友"), obj("type", 2, "title", "二级好友")));
    }

    // ---- record lists ----------------------------------------------------------------------

    private static void records(AppServer server) {
        server.route("pay/actionGoldDetail", call -> {
            JsonObject user = call.needUser();
            int type = call.integer("type", 0);
            JsonArray rows = new JsonArray();
            for (JsonElement e : newestFirst(mine(call.state, "gold_logs", user))) {
                if (type == 0 || num(e.getAsJsonObject(), "detail_type") == type) {
                    rows.add(e);
                }
            }
            // 总计: the gold the user holds.
            JsonObject data = byDay(rows, call, call.integer("page_size", 20));
            data.addProperty("glod", String.valueOf(num(user, "gold")));
            return data;
        });
        server.route("pay/withdorder", call -> {
            JsonObject user = call.needUser();
            double total = 0;
            for (JsonElement e : mine(call.state, "withdrawals", user)) {
                total += dec(e.getAsJsonObject(), "total_price");
            }
            JsonObject data = byDay(newestFirst(mine(call.state, "withdrawals", user)), call, call.integer("page_size", 20));
            data.addProperty("glod", money(total));
            return data;
        });
    }
}
