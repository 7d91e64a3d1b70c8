package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Random;

/** The calls of the app's start, main screen, "mine", messages and local mode. */
class CoreRoutes {
    private static final Random RANDOM = new Random();

    static void register(AppServer server) {
        start(server);
        mine(server);
        messages(server);
        videoRecords(server);
        phone(server);
        adverts(server);
        reports(server);
        local(server);
    }

    /** Choosing the server, its settings, the device login, what the start shows. */
    private static void start(AppServer server) {
        // Choosing the server: any answer to detect means this address works.
        server.route("service/detect", call -> "");
        // The address list, read outside the usual form; a "notice" of "site" closes the site.
        server.route("service/domain", call -> {
            JsonObject body = AppServer.envelope(0, "", new JsonArray());
            body.getAsJsonArray("data").add("{base}");
            String notice = textOf(call.state.object("site"), "notice");
            body.addProperty("webstatus", notice.isEmpty() ? 0 : 1);
            body.addProperty("noticecontent", notice);
            return new AppServer.Whole(body);
        });
        server.route("service/CheckSetting", call -> call.state.object("settings"));
        server.route("user/deviceLogin", call -> {
            String device = call.need("device_id", "缺少设备号");
            JsonObject user = call.state.find("users", "device_id", device);
            if (user == null) {
                user = call.state.newUser("游客" + device.substring(0, Math.min(6, device.length())));
                user.addProperty("device_id", device);
            }
            return login(user);
        });
        // The work the first start opens for the install's channel, if the server names one.
        server.route("Service/Getlogad", call -> call.state.find("first_open", "channel_code", call.str("channel_code")));
        // Announcements shown after the start: those still running.
        server.route("Service/gonggaoList", call -> {
            JsonArray shown = new JsonArray();
            for (JsonElement e : call.state.list("announcements")) {
                if (e.getAsJsonObject().get("status").getAsInt() == 1) {
                    shown.add(e);
                }
            }
            return shown;
        });
        // A hot patch file named in version_update.patch_path ("patch/download?name=..."), from "patches".
        server.route("patch/download", call -> new AppServer.Whole(found(call.state.find("patches", "name", call.str("name")), "补丁不存在")));
        server.route("Advert/ggClick", call -> {
            JsonObject notice = found(call.state.find("announcements", "id", call.need("id", "缺少公告")), "公告不存在");
            notice.addProperty("clicks", intOf(notice, "clicks", 0) + 1);
            return "";
        });
    }

    /** What a login answers: the user's token and IM signature. */
    static JsonObject login(JsonObject user) {
        JsonObject data = new JsonObject();
        data.add("token", user.get("token"));
        data.add("usersig", user.get("usersig"));
        data.add("uid", user.get("uid"));
        data.addProperty("auto_sub", user.has("auto_sub") ? user.get("auto_sub").getAsInt() : 0);
        return data;
    }

    private static JsonObject found(JsonObject item, String msg) {
        if (item == null) {
            throw new AppServer.ApiError(1, msg);
        }
        return item;
    }

    private static int intOf(JsonObject o, String key, int otherwise) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : otherwise;
    }

    private static String textOf(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    /** One page of a list in the app's form: the items under listKey, current_page, total_page, total_count. */
    private static JsonObject page(JsonArray all, Call call, String listKey) {
        int page = Math.max(1, call.integer("page_num", 1));
        JsonObject data = new JsonObject();
        data.add(listKey, State.page(all, page, 10));
        data.addProperty("current_page", page);
        data.addProperty("total_page", State.totalPages(all, 10));
        data.addProperty("total_count", all.size());
        return data;
    }

    /** The "mine" page (user/index) and its switches. */
    private static void mine(AppServer server) {
        // The user's record as it is kept (the friend pages keep certifications and call settings
        // there too), the panels of the page, assets and unread counts; a guest gets no uid.
        server.route("user/index", call -> {
            JsonObject user = call.user();
            JsonObject mine = call.state.object("mine");
            JsonObject data = user == null ? new JsonObject() : user.deepCopy();
            data.remove("token");
            for (String key : new String[]{"h5_panel", "panel_unlock", "panelvip_list", "menu2"}) {
                data.add(key, mine.has(key) ? mine.get(key) : new JsonArray());
            }
            JsonArray panels = new JsonArray();
            panels.addAll(mine.getAsJsonArray("panel_list"));
            panels.addAll(call.state.list("friend_panels"));
            data.add("panel_list", panels);
            JsonObject system = call.state.object("settings").getAsJsonObject("system_setting");
            data.addProperty("unit", textOf(system, "coinUnit"));
            data.addProperty("coinUnit", textOf(system, "currencyUnit"));
            // 2: the ordinary version, until the server unlocks another for the user.
            data.addProperty("sens_id", user == null ? 2 : intOf(user, "sens_id", 2));
            if (user == null) {
                data.addProperty("uid", "");
                return data;
            }
            data.addProperty("user_token", user.get("token").getAsString());
            // A profile field the user never set is empty, not missing.
            for (String key : new String[]{"nianing", "constellation", "height", "weight", "sanwei", "qq", "weixin", "mymobile",
                    "jiguan", "all_addres", "myjianjie", "signature"}) {
                data.addProperty(key, textOf(data, key));
            }
            data.addProperty("vip_status", intOf(user, "is_vip", 0));
            JsonArray assets = new JsonArray();
            assets.add(asset("goldDetail", textOf(system, "coinUnit"), intOf(user, "gold", 0)));
            assets.add(asset("ticketDetail", "书券", intOf(user, "ticket", 0)));
            data.add("asset_items", assets);
            data.addProperty("unread_message_num", unreadMessages(call.state, user));
            data.addProperty("unread_kf_message_num", unreadKefu(call.state, user));
            // The user's own call prices, which the friend settings show.
            data.add("videolist", SocialRoutes.prices(call.state, user));
            data.add("voicelist", SocialRoutes.prices(call.state, user));
            return data;
        });
        server.route("anuser/setDisturbSwitch", call -> {
            JsonObject user = call.needUser();
            int on = call.integer("isdisturb", -1);
            if (on != 0 && on != 1) {
                throw new AppServer.ApiError(1, "参数错误");
            }
            user.addProperty("isdisturb", on);
            return on == 1 ? "已开启免打扰" : "已关闭免打扰";
        });
    }

    private static JsonObject asset(String action, String title, int value) {
        JsonObject o = new JsonObject();
        o.addProperty("action", action);
        o.addProperty("title", title);
        o.addProperty("value", String.valueOf(value));
        return o;
    }

    /** System messages are for one user (uid) or for everyone (uid 0); reads are kept per user. */
    private static JsonArray messagesOf(State state, JsonObject user) {
        JsonArray mine = new JsonArray();
        String uid = user.get("uid").getAsString();
        for (JsonElement e : state.list("messages")) {
            JsonObject m = e.getAsJsonObject().deepCopy();
            String to = m.get("uid").getAsString();
            if (to.equals("0") || to.equals(uid)) {
                m.addProperty("is_read", state.list("message_reads").contains(new JsonPrimitive(uid + "/" + m.get("id").getAsString())) ? 1 : 0);
                mine.add(m);
            }
        }
        return mine;
    }

    private static int unreadMessages(State state, JsonObject user) {
        int n = 0;
        for (JsonElement e : messagesOf(state, user)) {
            n += e.getAsJsonObject().get("is_read").getAsInt() == 0 ? 1 : 0;
        }
        return n;
    }

    /** Customer service messages to the user ("kefu_messages") not yet read. */
    private static int unreadKefu(State state, JsonObject user) {
        int n = 0;
        for (JsonElement e : state.list("kefu_messages")) {
            JsonObject m = e.getAsJsonObject();
            n += m.get("uid").getAsString().equals(user.get("uid").getAsString()) && intOf(m, "is_read", 0) == 0 ? 1 : 0;
        }
        return n;
    }

    /** The message centre: system messages, unread counts, IM users. */
    private static void messages(AppServer server) {
        server.route("user/getNewmsg", call -> {
            JsonObject user = call.needUser();
            JsonObject data = new JsonObject();
            data.addProperty("unread_message_num", unreadMessages(call.state, user));
            data.addProperty("unread_kf_message_num", unreadKefu(call.state, user));
            // The user's own call prices, which the friend settings show.
            data.add("videolist", SocialRoutes.prices(call.state, user));
            data.add("voicelist", SocialRoutes.prices(call.state, user));
            return data;
        });
        // A page of the user's system messages, newest first; the page shown counts as read.
        server.route("user/NewMessage", call -> {
            JsonObject user = call.needUser();
            JsonArray all = new JsonArray();
            JsonArray mine = messagesOf(call.state, user);
            for (int i = mine.size() - 1; i >= 0; i--) {
                all.add(mine.get(i));
            }
            JsonObject data = page(all, call, "list");
            for (JsonElement e : data.getAsJsonArray("list")) {
                JsonPrimitive read = new JsonPrimitive(user.get("uid").getAsString() + "/" + e.getAsJsonObject().get("id").getAsString());
                if (!call.state.list("message_reads").contains(read)) {
                    call.state.list("message_reads").add(read);
                }
            }
            return data;
        });
        // The users behind the IM conversations.
        server.route("Im/getMultiInfo", call -> {
            JsonObject me = call.needUser();
            JsonArray users = new JsonArray();
            for (String uid : call.str("uids").split(",")) {
                JsonObject u = person(call.state, uid.trim());
                if (u != null) {
                    JsonObject info = new JsonObject();
                    for (String key : new String[]{"uid", "nickname", "avatar", "gender", "is_vip", "isauthor_auth"}) {
                        if (u.has(key)) {
                            info.add(key, u.get(key));
                        }
                    }
                    info.addProperty("isattent", follows(call.state, me, uid.trim()) ? 1 : 0);
                    users.add(info);
                }
            }
            return users;
        });
        server.route("Subscribe/getSubscribeNums", call -> {
            JsonObject me = call.needUser();
            int n = 0;
            // Bookings made with the user ("subscribes" {uid, liveuid}).
            for (JsonElement e : call.state.list("subscribes")) {
                n += e.getAsJsonObject().get("liveuid").getAsString().equals(me.get("uid").getAsString()) ? 1 : 0;
            }
            JsonObject data = new JsonObject();
            data.addProperty("nums", String.valueOf(n));
            return data;
        });
    }

    /** Someone the user meets: of the friend pages ("people") or a user of the app. */
    private static JsonObject person(State state, String uid) {
        JsonObject p = state.find("people", "uid", uid);
        return p != null ? p : state.find("users", "uid", uid);
    }

    private static boolean follows(State state, JsonObject me, String uid) {
        for (JsonElement e : state.list("follows")) {
            JsonObject f = e.getAsJsonObject();
            if (f.get("uid").getAsString().equals(me.get("uid").getAsString()) && f.get("touid").getAsString().equals(uid)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Video favourites, watch history and purchases of the user, as the video pages keep them:
     * "video_favs" {uid, touid: video_id}, "video_watched" {uid, touid: video_id, chapter_id,
     * watch_time}, "bought" {uid, kind: "video", id: video_id}; shown with the video of "videos".
     * A watch row is one per video, so its log_id is the video's id.
     */
    private static void videoRecords(AppServer server) {
        server.route("video/FavList", call -> videoPage(call, "video_favs", "touid"));
        server.route("video/WatchLog", call -> videoPage(call, "video_watched", "touid"));
        server.route("video/BuyLog", call -> videoPage(call, "bought", "id"));
        server.route("video/delFav", call -> deleteRows(call, "video_favs", call.need("video_id", "请选择视频")));
        server.route("video/delWatchLog", call -> deleteRows(call, "video_watched", call.need("log_id", "请选择记录")));
    }

    private static JsonObject videoPage(Call call, String collection, String idKey) {
        String uid = call.needUser().get("uid").getAsString();
        JsonArray rows = new JsonArray();
        JsonArray all = call.state.list(collection);
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject row = all.get(i).getAsJsonObject();
            if (!row.get("uid").getAsString().equals(uid) || (row.has("kind") && !"video".equals(textOf(row, "kind")))) {
                continue;
            }
            JsonObject video = call.state.find("videos", "video_id", row.get(idKey).getAsString());
            if (video != null) {
                JsonObject shown = video.deepCopy();
                shown.remove("chapters");
                for (String key : row.keySet()) {
                    shown.add(key, row.get(key));
                }
                shown.add("log_id", video.get("video_id"));
                if (!shown.has("title")) {
                    shown.add("title", video.get("video_name"));
                }
                rows.add(shown);
            }
        }
        return page(rows, call, "data");
    }

    /** Removes the user's rows of the videos named (ids joined by ","). */
    private static Object deleteRows(Call call, String collection, String ids) {
        String uid = call.needUser().get("uid").getAsString();
        JsonArray all = call.state.list(collection);
        for (String id : ids.split(",")) {
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject row = all.get(i).getAsJsonObject();
                if (row.get("uid").getAsString().equals(uid) && row.get("touid").getAsString().equals(id.trim())) {
                    all.remove(i);
                }
            }
        }
        return "";
    }

    /** Phone login: an SMS code (kept in "sms_codes", as the phone would receive it), login, bind, change, gender. */
    private static void phone(AppServer server) {
        server.route("user/sendSms", call -> {
            String mobile = call.need("mobile", "请输入手机号");
            if (!mobile.matches("1\\d{10}")) {
                throw new AppServer.ApiError(1, "手机号格式不正确");
            }
            JsonObject sms = new JsonObject();
            sms.addProperty("key", String.valueOf(call.state.nextId()));
            sms.addProperty("mobile", mobile);
            sms.addProperty("code", String.format("%06d", RANDOM.nextInt(1000000)));
            call.state.list("sms_codes").add(sms);
            JsonObject data = new JsonObject();
            data.add("key", sms.get("key"));
            return data;
        });
        server.route("user/mobileLogin", call -> {
            String mobile = checkCode(call, "code");
            JsonObject user = call.state.find("users", "mobile", mobile);
            if (user == null) {
                user = call.state.newUser("用户" + mobile.substring(7));
                user.addProperty("mobile", mobile);
            }
            return login(user);
        });
        server.route("user/BindMobile", call -> bind(call, false));
        server.route("user/UpdateMobile", call -> bind(call, true));
        server.route("user/SetGender", call -> {
            int gender = call.integer("gender", 0);
            if (gender != 1 && gender != 2) {
                throw new AppServer.ApiError(1, "请选择性别");
            }
            call.needUser().addProperty("gender", gender);
            return "";
        });
    }

    /** The mobile whose code (under codeKey) and verify_id match a code sent; the code is used up. */
    private static String checkCode(Call call, String codeKey) {
        String mobile = call.need("mobile", "请输入手机号");
        String code = call.need(codeKey, "请输入验证码");
        for (JsonElement e : call.state.list("sms_codes")) {
            JsonObject sms = e.getAsJsonObject();
            if (sms.get("mobile").getAsString().equals(mobile) && sms.get("code").getAsString().equals(code)
                    && sms.get("key").getAsString().equals(call.str("verify_id"))) {
                call.state.list("sms_codes").remove(e);
                return mobile;
            }
        }
        throw new AppServer.ApiError(1, "验证码错误");
    }

    private static Object bind(Call call, boolean change) {
        JsonObject user = call.needUser();
        if (!change && !textOf(user, "mobile").isEmpty()) {
            throw new AppServer.ApiError(1, "已绑定手机号");
        }
        if (change && textOf(user, "mobile").isEmpty()) {
            throw new AppServer.ApiError(1, "请先绑定手机号");
        }
        String mobile = checkCode(call, "verify");
        JsonObject other = call.state.find("users", "mobile", mobile);
        if (other != null && other != user) {
            throw new AppServer.ApiError(1, "该手机号已绑定其他账号");
        }
        user.addProperty("mobile", mobile);
        return "";
    }

    /**
     * The server's own adverts ("adverts": advert_id, position, ad_type, ad_title, ad_image,
     * ad_skip_url, ad_url_type, ad_android_key), their clicks, and the reward video settings.
     */
    private static void adverts(AppServer server) {
        server.route("Advert/videoCheck", call -> advertAt(call, call.need("position", "缺少广告位")));
        server.route("Advert/mvideoCheck", call -> {
            // A video ad slot without an ad is answered as an error: the player then starts at once.
            JsonObject data = advertAt(call, call.need("position", "缺少广告位"));
            if (!data.has("Advert")) {
                throw new AppServer.ApiError(1, "暂无广告");
            }
            return data;
        });
        server.route("Advert/click", call -> {
            JsonObject ad = found(call.state.find("adverts", "advert_id", call.need("advert_id", "缺少广告")), "广告不存在");
            ad.addProperty("clicks", intOf(ad, "clicks", 0) + 1);
            return "";
        });
        server.route("Advert/geturl", call -> {
            JsonObject ad = found(call.state.find("adverts", "advert_id", call.need("advert_id", "缺少广告")), "广告不存在");
            JsonObject data = new JsonObject();
            data.add("url", ad.get("ad_skip_url"));
            return data;
        });
    }

    private static JsonObject advertAt(Call call, String position) {
        JsonObject data = new JsonObject();
        JsonObject ad = call.state.find("adverts", "position", position);
        if (ad != null) {
            data.add("Advert", ad);
        }
        data.add("reward_conf", call.state.object("reward_video"));
        return data;
    }

    /** Attribution, IM and device reports. */
    private static void reports(AppServer server) {
        // Attribution reports: each kind is answered "report it" (1) once per device, then 0.
        server.route("Adbackset/getOutstatus", call -> {
            String key = call.str("device_id") + "/" + call.need("kltype", "缺少类型");
            JsonArray done = call.state.list("attribution_reported");
            JsonObject data = new JsonObject();
            data.addProperty("status", done.contains(new JsonPrimitive(key)) ? 0 : 1);
            done.add(key);
            return data;
        });
        // Deep attribution callbacks the server still wants reported for this device (1), or none (2).
        server.route("Adbackset/getRebacktype", call -> {
            JsonObject pending = call.state.find("rebacks", "device_id", call.str("device_id"));
            JsonObject data = new JsonObject();
            data.addProperty("status", pending == null ? 2 : 1);
            if (pending != null) {
                data.add("kltype", pending.get("kltype"));
            }
            return data;
        });
        server.route("Adbackset/upRestatus", call -> {
            JsonObject pending = call.state.find("rebacks", "device_id", call.str("device_id"));
            if (pending != null && pending.get("kltype").getAsString().equals(call.str("kltype"))) {
                call.state.list("rebacks").remove(pending);
            }
            return "";
        });
        // The push token of the user's device.
        server.route("user/sync-device", call -> {
            call.needUser().addProperty("push_token", call.need("device_id", "缺少设备号"));
            return "";
        });
        // IM: the login time and the online state of the user.
        server.route("dazhaohu/imup", call -> {
            call.needUser().addProperty("im_login_at", System.currentTimeMillis() / 1000);
            return "";
        });
        server.route("anuser/setUserOnline", call -> {
            int online = call.integer("online", -1);
            if (online < 0) {
                throw new AppServer.ApiError(1, "参数错误");
            }
            call.needUser().addProperty("online", online);
            return "";
        });
        // Users whose conversations the app removes: those that no longer exist (closed accounts).
        server.route("user/getClearuser", call -> {
            call.needUser();
            JsonArray gone = new JsonArray();
            for (String list : new String[]{"people", "users"}) {
                for (JsonElement e : call.state.list(list)) {
                    if (intOf(e.getAsJsonObject(), "closed", 0) == 1) {
                        gone.add(e.getAsJsonObject().get("uid"));
                    }
                }
            }
            JsonObject data = new JsonObject();
            data.add("userlist", gone);
            return data;
        });
    }

    /**
     * The local mode's book page and feedback. The book page reads "books" as the reading area's
     * store does (book_id, name, author, cover, description, hot_num, is_finished, tag, chapters).
     */
    private static void local(AppServer server) {
        server.route("answer/post-feedback", call -> {
            JsonObject feedback = new JsonObject();
            feedback.addProperty("id", call.state.nextId());
            JsonObject user = call.user();
            feedback.addProperty("uid", user == null ? "" : user.get("uid").getAsString());
            feedback.addProperty("content", call.need("content", "请描述您遇到的问题"));
            feedback.addProperty("mobile", call.str("mobile"));
            feedback.addProperty("images", call.str("images"));
            feedback.addProperty("created_at", System.currentTimeMillis() / 1000);
            call.state.list("feedbacks").add(feedback);
            return "";
        });
    }
}
