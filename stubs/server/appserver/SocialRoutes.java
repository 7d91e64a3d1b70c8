package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** The calls of the app's social area: the friend tab, people, chat, short and long videos. */
class SocialRoutes {
    static void register(AppServer server) {
        people(server);
        dating(server);
        chat(server);
        settings(server);
        videos(server);
        shortVideos(server);
        profile(server);
        CallRoutes.register(server);
        server.route("anuser/getHot", call -> {
            int gender = call.integer("gender", 0), type = call.integer("type", 0);
            JsonArray found = new JsonArray();
            for (JsonElement e : call.state.list("people")) {
                JsonObject p = e.getAsJsonObject();
                if ((gender == 0 || p.get("gender").getAsInt() == gender)
                        && (type == 0 || p.get(type == 1 ? "isvideo" : "isvoice").getAsInt() == 1)) {
                    found.add(card(call, p));
                }
            }
            JsonObject data = new JsonObject();
            data.add("list", page(found, call.integer("p", 1)));
            data.add("slide", call.state.list("friend_slides"));
            data.add("panel_list", call.state.list("friend_panels"));
            return data;
        });
        server.route("anuser/getNearby", call -> {
            // Nearest first, from the position the request gives.
            double lng = Double.parseDouble(call.str("lng", "0")), lat = Double.parseDouble(call.str("lat", "0"));
            JsonArray out = new JsonArray();
            for (JsonElement e : sorted(call.state.list("people"), Comparator.comparingDouble(e -> distance(e.getAsJsonObject(), lng, lat)))) {
                JsonObject c = card(call, e.getAsJsonObject());
                c.addProperty("dis", String.format("%.1fkm", distance(c, lng, lat)));
                out.add(c);
            }
            return page(out, call.integer("p", 1));
        });
        server.route("anuser/getNew", call -> {
            JsonArray found = new JsonArray();
            for (JsonElement e : sorted(call.state.list("people"), Comparator.comparingLong(e -> -e.getAsJsonObject().get("reg_time").getAsLong()))) {
                found.add(card(call, e.getAsJsonObject()));
            }
            return page(found, call.integer("p", 1));
        });
        server.route("anuser/getAttentList", call -> {
            JsonObject me = call.needUser();
            JsonArray found = new JsonArray();
            for (JsonElement e : mine(call.state.list("follows"), me.get("uid").getAsString())) {
                found.add(card(call, person(call.state, e.getAsJsonObject().get("touid").getAsString())));
            }
            return page(found, call.integer("p", 1));
        });
        server.route("anuser/getUserList", call -> {
            // 4 all, 3 certified, 2 not certified.
            int type = call.integer("type", 4);
            JsonArray found = new JsonArray();
            for (JsonElement e : call.state.list("people")) {
                JsonObject p = e.getAsJsonObject();
                if (type == 4 || (p.get("isauth").getAsInt() == 1) == (type == 3)) {
                    found.add(card(call, p));
                }
            }
            return page(found, call.integer("p", 1));
        });
    }

    /** The people of the friend tab: follow, black list, home page, contacts, gifts, calls. */
    static void people(AppServer server) {
        server.route("anuser/setAttent", call -> {
            JsonObject me = call.needUser();
            String touid = call.need("touid", "缺少用户");
            JsonObject data = new JsonObject();
            data.addProperty("isattent", toggle(call.state.list("follows"), me, touid) ? 1 : 0);
            return data;
        });
        server.route("anuser/setBlack", call -> {
            JsonObject me = call.needUser();
            JsonObject data = new JsonObject();
            data.addProperty("isblack", toggle(call.state.list("blacks"), me, call.need("touid", "缺少用户")) ? 1 : 0);
            return data;
        });
        server.route("anuser/getReportClass", call -> call.state.list("report_reasons"));
        server.route("anuser/setReport", call -> {
            JsonObject report = pair(call.needUser(), call.need("touid", "缺少用户"));
            report.addProperty("type", call.need("type", "请选择举报原因"));
            report.addProperty("content", call.str("content"));
            call.state.list("user_reports").add(report);
            return "";
        });
        server.route("anuser/getUserHome", call -> {
            JsonObject p = person(call.state, call.need("liveuid", "缺少用户"));
            if (p == null) {
                throw new AppServer.ApiError(1, "用户不存在");
            }
            JsonObject home = card(call, p);
            home.remove("token");
            int fans = 0;
            for (JsonElement e : call.state.list("follows")) {
                fans += e.getAsJsonObject().get("touid").getAsString().equals(p.get("uid").getAsString()) ? 1 : 0;
            }
            home.addProperty("fans", String.valueOf(fans));
            JsonObject me = call.user();
            home.addProperty("isblack", me != null && has(call.state.list("blacks"), me, p.get("uid").getAsString()) ? 1 : 0);
            home.add("photos_list", mine(call.state.list("walls"), p.get("uid").getAsString()));
            if (me != null && !me.get("uid").getAsString().equals(p.get("uid").getAsString())) {
                call.state.list("home_views").add(pair(me, p.get("uid").getAsString()));
            }
            return home;
        });
        // A person's phone, QQ and WeChat: seen after paying gold or, for a VIP, through the VIP plan.
        server.route("anuser/getuserTel", call -> contact(call, call.need("liveuid", "缺少用户")));
        server.route("anuser/buyTel", call -> {
            String touid = call.need("liveuid", "缺少用户");
            JsonObject me = call.needUser();
            pay(me, call.state.object("social_prices").get("tel").getAsInt());
            bought(call, "tel", touid);
            return contact(call, touid);
        });
        server.route("anuser/vipbuytel", call -> {
            String touid = call.need("liveuid", "缺少用户");
            JsonObject me = call.needUser();
            if (!me.has("is_vip") || me.get("is_vip").getAsInt() != 1) {
                throw new AppServer.ApiError(201, "开通VIP后可免费查看联系方式，是否使用金币解锁？");
            }
            bought(call, "tel", touid);
            return contact(call, touid);
        });
        server.route("Gift/getGiftList", call -> {
            JsonObject data = new JsonObject();
            data.add("list", call.state.list("gifts"));
            data.add("coin", coin(call.needUser()));
            return data;
        });
        server.route("Gift/sendGift", call -> {
            JsonObject me = call.needUser();
            String touid = call.need("liveuid", "缺少用户");
            JsonObject gift = call.state.find("gifts", "gift_id", call.need("giftid", "请选择礼物"));
            int nums = call.integer("nums", 1);
            pay(me, Integer.parseInt(gift.get("gift_price").getAsString()) * nums);
            JsonObject sent = new JsonObject();
            sent.addProperty("uid", me.get("uid").getAsString());
            sent.addProperty("touid", touid);
            sent.add("gift_id", gift.get("gift_id"));
            sent.addProperty("nums", nums);
            call.state.list("gifts_sent").add(sent);
            JsonObject data = new JsonObject();
            data.add("coin", coin(me));
            return data;
        });
        server.route("Gift/getGiftCab", call -> {
            String uid = call.need("liveuid", "缺少用户");
            JsonArray list = new JsonArray();
            int total = 0;
            for (JsonElement g : call.state.list("gifts")) {
                int nums = 0;
                for (JsonElement e : call.state.list("gifts_sent")) {
                    JsonObject sent = e.getAsJsonObject();
                    if (sent.get("touid").getAsString().equals(uid) && sent.get("gift_id").getAsString().equals(g.getAsJsonObject().get("gift_id").getAsString())) {
                        nums += sent.get("nums").getAsInt();
                    }
                }
                if (nums > 0) {
                    JsonObject item = new JsonObject();
                    item.add("icon", g.getAsJsonObject().get("icon"));
                    item.add("title", g.getAsJsonObject().get("title"));
                    item.addProperty("nums", nums);
                    list.add(item);
                    total += nums * Integer.parseInt(g.getAsJsonObject().get("gift_price").getAsString());
                }
            }
            JsonObject info = new JsonObject();
            info.addProperty("nums", list.size());
            info.addProperty("total", total);
            info.add("list", list);
            JsonObject data = new JsonObject();
            data.add("info", info);
            return data;
        });
        // A 1v1 call: a busy or do-not-disturb anchor can be booked (800), a call needs the first minute's gold.
        server.route("live/checklive", call -> {
            JsonObject me = call.needUser();
            JsonObject anchor = person(call.state, call.need("liveuid", "缺少主播"));
            int type = call.integer("type", 1);
            JsonObject data = new JsonObject();
            if (anchor.get("online").getAsInt() == 2 || anchor.get("isdisturb").getAsInt() == 1) {
                data.addProperty("code", 800);
                data.addProperty("msg", "对方正忙，是否预约？");
                return data;
            }
            int price = Integer.parseInt(anchor.get(type == 1 ? "video_value" : "voice_value").getAsString());
            if (me.get("gold").getAsInt() < price) {
                throw new AppServer.ApiError(802, "金币不足");
            }
            return CallRoutes.answer(CallRoutes.open(call, me.get("uid").getAsString(), anchor.get("uid").getAsString(), String.valueOf(price), type, false));
        });
        server.route("Subscribe/setSubscribe", call -> {
            JsonObject me = call.needUser();
            JsonObject booking = new JsonObject();
            booking.addProperty("subscribeid", call.state.nextId());
            booking.addProperty("uid", me.get("uid").getAsString());
            booking.addProperty("liveuid", call.need("liveuid", "缺少主播"));
            booking.addProperty("type", call.integer("type", 1));
            booking.addProperty("status", 0);
            call.state.list("subscribes").add(booking);
            return "";
        });
    }

    /** Greetings (say-hi templates), blind-date cards and the blind-date and matchmaker lists. */
    static void dating(AppServer server) {
        // Templates: type 2 text, 1 voice; a voice one waits for review (status 0) unless the seed says so.
        server.route("dazhaohu/lists", call -> {
            JsonObject data = new JsonObject();
            data.add("data", templates(call, call.integer("type", 2)));
            return data;
        });
        server.route("dazhaohu/alllists", call -> {
            JsonObject data = new JsonObject();
            data.addProperty("num", greetable(call).size());
            JsonArray text = new JsonArray(), voice = new JsonArray();
            for (JsonElement e : templates(call, 2)) {
                text.add(e);
            }
            for (JsonElement e : templates(call, 1)) {
                if (e.getAsJsonObject().get("status").getAsInt() == 1) {
                    voice.add(e);
                }
            }
            data.add("text", text);
            data.add("yuyin", voice);
            return data;
        });
        server.route("dazhaohu/add", call -> {
            JsonObject me = call.needUser();
            JsonObject t = new JsonObject();
            int type = call.integer("type", 2);
            t.addProperty("id", call.state.nextId());
            t.addProperty("uid", me.get("uid").getAsString());
            t.addProperty("type", type);
            t.addProperty("content", call.need("content", type == 1 ? "请先录音" : "请输入招呼内容"));
            t.addProperty("des", call.str("des"));
            t.addProperty("audio_length", call.number("audio_length", 0));
            t.addProperty("md5key", call.str("md5key"));
            t.addProperty("status", type == 1 ? 0 : 1);
            t.addProperty("addtime", System.currentTimeMillis() / 1000);
            call.state.list("sayhi").add(t);
            return "";
        });
        server.route("dazhaohu/del", call -> {
            call.state.list("sayhi").remove(template(call, call.str("id")));
            return "";
        });
        server.route("dazhaohu/updes", call -> {
            template(call, call.str("messid")).addProperty("des", call.str("des"));
            return "";
        });
        // Whom a template goes to: the people of the other gender not greeted yet.
        server.route("dazhaohu/check", call -> {
            JsonObject t = template(call, call.str("messid"));
            JsonArray to = greetable(call);
            if (to.size() == 0) {
                throw new AppServer.ApiError(1, "暂时没有可以打招呼的人");
            }
            JsonObject data = new JsonObject();
            JsonArray touids = new JsonArray();
            for (JsonElement e : to) {
                JsonObject u = new JsonObject();
                u.add("uid", e.getAsJsonObject().get("uid"));
                touids.add(u);
            }
            data.add("touids", touids);
            data.add("content", t);
            return data;
        });
        server.route("dazhaohu/send", call -> {
            JsonObject me = call.needUser();
            for (String touid : call.need("touids", "缺少用户").split(",")) {
                JsonObject g = new JsonObject();
                g.addProperty("uid", me.get("uid").getAsString());
                g.addProperty("touid", touid);
                g.addProperty("messid", call.str("messid"));
                call.state.list("greeted").add(g);
            }
            return "";
        });
        // Blind-date (1) and matchmaker (2) cards: ruzhuka_type is the kind the user holds (0 none).
        server.route("anuser/ruzhukanum", call -> {
            JsonObject me = call.needUser();
            JsonObject data = new JsonObject();
            data.addProperty("ruzhuka_type", me.has("ruzhuka_type") ? me.get("ruzhuka_type").getAsInt() : 0);
            data.addProperty("ruzhuka_num", me.has("ruzhuka_num") ? me.get("ruzhuka_num").getAsInt() : 0);
            return data;
        });
        server.route("anuser/ruzhuka", call -> {
            int type = call.integer("type", 1);
            JsonObject data = new JsonObject();
            data.addProperty("des", "购买" + (type == 1 ? "相亲" : "红娘") + "入驻卡，展示在推荐列表中，每张" + cardPrice(call, type) + "金币");
            data.addProperty("button", cardPrice(call, type) + "金币购买");
            return data;
        });
        server.route("anuser/buyruzhuka", call -> {
            JsonObject me = call.needUser();
            int type = call.integer("type", 1);
            pay(me, cardPrice(call, type));
            me.addProperty("ruzhuka_type", type);
            me.addProperty("ruzhuka_num", (me.has("ruzhuka_num") ? me.get("ruzhuka_num").getAsInt() : 0) + 1);
            return "";
        });
        server.route("anuser/xquserlist", call -> {
            JsonArray found = new JsonArray();
            for (JsonElement e : call.state.list("people")) {
                if (e.getAsJsonObject().get("xiangqin").getAsInt() == 1) {
                    found.add(card(call, e.getAsJsonObject()));
                }
            }
            return page(found, call.integer("p", 1));
        });
        // Matchmaker list: people of a city ("默认" = all), nearest first.
        server.route("Anuser/hongNianglist", call -> {
            String city = call.str("city", "默认");
            double lng = Double.parseDouble(call.str("lng", "0")), lat = Double.parseDouble(call.str("lat", "0"));
            JsonArray found = new JsonArray();
            for (JsonElement e : sorted(call.state.list("people"), Comparator.comparingDouble(e -> distance(e.getAsJsonObject(), lng, lat)))) {
                JsonObject p = e.getAsJsonObject();
                if (p.get("xiangqin").getAsInt() == 1 && ("默认".equals(city) || city.isEmpty() || city.equals(p.get("city").getAsString()))) {
                    JsonObject c = card(call, p);
                    c.addProperty("dis", String.format("%.1fkm", distance(p, lng, lat)));
                    found.add(c);
                }
            }
            return page(found, call.integer("p", 1));
        });
    }

    static int cardPrice(Call call, int type) {
        return call.state.object("social_prices").get(type == 1 ? "card_blind_date" : "card_matchmaker").getAsInt();
    }

    static JsonArray templates(Call call, int type) {
        JsonArray out = new JsonArray();
        for (JsonElement e : mine(call.state.list("sayhi"), call.needUser().get("uid").getAsString())) {
            if (e.getAsJsonObject().get("type").getAsInt() == type) {
                out.add(e);
            }
        }
        return out;
    }

    static JsonObject template(Call call, String id) {
        for (JsonElement e : mine(call.state.list("sayhi"), call.needUser().get("uid").getAsString())) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new AppServer.ApiError(1, "招呼不存在");
    }

    static JsonArray greetable(Call call) {
        JsonObject me = call.needUser();
        int gender = me.has("gender") ? me.get("gender").getAsInt() : 0;
        JsonArray out = new JsonArray();
        for (JsonElement e : call.state.list("people")) {
            JsonObject p = e.getAsJsonObject();
            if ((gender == 0 || p.get("gender").getAsInt() != gender) && !has(call.state.list("greeted"), me, p.get("uid").getAsString())) {
                out.add(p);
            }
        }
        return out;
    }

    /** 1v1 chat: every message is checked first; past the free ones each costs gold (or VIP). */
    static void chat(AppServer server) {
        server.route("user/userziliao", call -> {
            JsonObject p = person(call.state, call.need("useruid", "缺少用户"));
            JsonObject data = new JsonObject();
            JsonObject ip = new JsonObject();
            ip.addProperty("area", p.has("city") ? p.get("city").getAsString() : "");
            data.add("ip", ip);
            data.addProperty("glodmain", p.has("gold") ? p.get("gold").getAsString() : "0");
            data.addProperty("vip_status", p.has("is_vip") ? p.get("is_vip").getAsInt() : 0);
            return data;
        });
        server.route("Im/check", call -> {
            JsonObject me = call.needUser();
            String touid = call.need("touid", "缺少用户");
            if (has(call.state.list("blacks"), person(call.state, touid), me.get("uid").getAsString())) {
                return imAnswer(1, "对方已将你拉黑", "");
            }
            // Numbers long enough to be a phone or QQ are hidden.
            JsonObject data = imAnswer(0, "", call.str("content").replaceAll("\\d{6,}", "******"));
            int price = call.state.object("social_prices").get("im").getAsInt();
            if (!free(me) && sent(call, me, touid) >= call.state.object("social_prices").get("im_free").getAsInt()) {
                data.addProperty("code", 900);
                data.addProperty("tip", "免费消息已用完，每条消息" + price + "金币，开通VIP可免费畅聊");
            } else {
                call.state.list("im_sent").add(pair(me, touid));
            }
            return data;
        });
        server.route("Im/buyIm", call -> {
            JsonObject me = call.needUser();
            String touid = call.need("touid", "缺少用户");
            pay(me, call.state.object("social_prices").get("im").getAsInt());
            call.state.list("im_sent").add(pair(me, touid));
            return imAnswer(0, "", "");
        });
    }

    static JsonObject imAnswer(int code, String msg, String content) {
        JsonObject data = new JsonObject();
        data.addProperty("code", code);
        data.addProperty("msg", msg);
        JsonObject info = new JsonObject();
        info.addProperty("content", content);
        info.addProperty("lockinfo", "");
        data.add("info", info);
        return data;
    }

    /** Anchors and VIPs chat for free. */
    static boolean free(JsonObject me) {
        return me.has("is_vip") && me.get("is_vip").getAsInt() == 1 || me.has("isauthor_auth") && me.get("isauthor_auth").getAsInt() == 1;
    }

    static int sent(Call call, JsonObject me, String touid) {
        int n = 0;
        for (JsonElement e : mine(call.state.list("im_sent"), me.get("uid").getAsString())) {
            n += e.getAsJsonObject().get("touid").getAsString().equals(touid) ? 1 : 0;
        }
        return n;
    }

    static JsonObject pair(JsonObject me, String touid) {
        JsonObject f = new JsonObject();
        f.addProperty("uid", me.get("uid").getAsString());
        f.addProperty("touid", touid);
        return f;
    }

    /** The friend settings of the signed-in user: do-not-disturb, calls and their prices, hidden cities. */
    static void settings(AppServer server) {
        for (String[] sw : new String[][]{{"anuser/setVideoSwitch", "isvideo", "视频接听"}, {"anuser/setVoiceSwitch", "isvoice", "语音接听"}}) {
            server.route(sw[0], call -> {
                int on = call.integer(sw[1], 0);
                call.needUser().addProperty(sw[1], on);
                return sw[2] + (on == 1 ? "已开启" : "已关闭");
            });
        }
        for (String[] price : new String[][]{{"anuser/setVideoValue", "video_value"}, {"anuser/setVoiceValue", "voice_value"}}) {
            server.route(price[0], call -> {
                JsonObject me = call.needUser();
                String value = call.need("value", "请选择价格");
                for (JsonElement e : prices(call.state, me)) {
                    JsonObject p = e.getAsJsonObject();
                    if (p.get("coin").getAsString().equals(value)) {
                        if (p.get("canselect").getAsInt() != 1) {
                            throw new AppServer.ApiError(1, "等级不足，暂不能设置该价格");
                        }
                        me.addProperty(price[1], value);
                        return "设置成功";
                    }
                }
                throw new AppServer.ApiError(1, "价格不存在");
            });
        }
        server.route("anuser/noshowcity", call -> {
            call.needUser().addProperty("noshow_city", call.str("city"));
            return "";
        });
    }

    /** The call prices a user may choose: up to their anchor level. */
    static JsonArray prices(State state, JsonObject me) {
        int level = me.has("level_anchor") ? me.get("level_anchor").getAsInt() : 1;
        JsonArray out = new JsonArray();
        for (JsonElement e : state.list("call_prices")) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            p.addProperty("canselect", p.get("level").getAsInt() <= level ? 1 : 0);
            out.add(p);
        }
        return out;
    }

    /**
     * Long videos: channels, their sections, search, the detail with its chapters. A video with a
     * price is a trial (probation 1) until the user bought it; a VIP video is free for a VIP.
     */
    static void videos(AppServer server) {
        server.route("video/channels", call -> {
            JsonObject data = new JsonObject();
            data.add("list", call.state.list("video_channels"));
            return data;
        });
        server.route("video/index", call -> {
            String channel = call.str("channel_id", "0");
            JsonObject data = new JsonObject();
            JsonArray banner = new JsonArray(), hot = new JsonArray(), sections = new JsonArray();
            for (JsonElement e : call.state.list("video_sections")) {
                JsonObject section = e.getAsJsonObject();
                if (!section.get("channel_id").getAsString().equals(channel)) {
                    continue;
                }
                JsonObject label = section.deepCopy();
                label.add("list", videoList(call.state, section, 0));
                sections.add(label);
                for (JsonElement v : label.getAsJsonArray("list")) {
                    JsonObject slide = new JsonObject();
                    slide.addProperty("action", 6);
                    slide.add("image", v.getAsJsonObject().get("horizontal_cover"));
                    slide.add("title", v.getAsJsonObject().get("video_name"));
                    slide.addProperty("content", v.getAsJsonObject().get("video_id").getAsString());
                    if (banner.size() < 2) {
                        banner.add(slide);
                    }
                    hot.add(v.getAsJsonObject().get("video_name"));
                }
            }
            data.add("banner", banner);
            data.add("menus_tabs", call.state.list("video_menus"));
            data.add("hot_word", hot);
            data.add("label", sections);
            return data;
        });
        // "Change batch": the section's next videos after those shown.
        server.route("video/refresh", call -> {
            JsonObject section = call.state.find("video_sections", "recommend_id", call.need("recommend_id", "缺少栏目"));
            int batch = section.has("batch") ? section.get("batch").getAsInt() + 1 : 1;
            section.addProperty("batch", batch);
            return videoList(call.state, section, batch);
        });
        server.route("video/actionSearchIndex", call -> {
            JsonObject data = new JsonObject();
            JsonArray list = new JsonArray(), words = new JsonArray();
            for (JsonElement e : call.state.list("videos")) {
                list.add(brief(e.getAsJsonObject()));
                words.add(e.getAsJsonObject().get("video_name"));
            }
            data.add("list", list);
            data.add("hot_word", words);
            return data;
        });
        server.route("video/Search", call -> {
            String keyword = call.need("keyword", "请输入关键词");
            JsonArray found = new JsonArray();
            for (JsonElement e : call.state.list("videos")) {
                JsonObject v = e.getAsJsonObject();
                if (v.get("video_name").getAsString().contains(keyword) || v.get("cats").getAsString().contains(keyword)) {
                    found.add(brief(v));
                }
            }
            int page = call.integer("page_num", 1);
            JsonObject data = new JsonObject();
            data.addProperty("current_page", page);
            data.addProperty("total_page", State.totalPages(found, 10));
            data.addProperty("total_count", found.size());
            data.add("data", State.page(found, page, 10));
            return data;
        });
        server.route("video/info", call -> {
            JsonObject v = video(call);
            JsonObject info = brief(v);
            JsonArray chapters = v.getAsJsonArray("chapters").deepCopy();
            String chapterId = call.str("chapter_id", chapters.get(0).getAsJsonObject().get("chapter_id").getAsString());
            JsonObject chapter = chapters.get(0).getAsJsonObject();
            for (JsonElement e : chapters) {
                JsonObject c = e.getAsJsonObject();
                c.add("video_id", v.get("video_id"));
                c.addProperty("checked", c.get("chapter_id").getAsString().equals(chapterId) ? 1 : 0);
                chapter = c.get("checked").getAsInt() == 1 ? c : chapter;
            }
            boolean open = canWatch(call, v);
            info.add("videos", chapters);
            info.add("chapter_title", chapter.get("title"));
            info.add("play_chapter_id", chapter.get("chapter_id"));
            // The app plays resource2_url: the trial cut until bought (probation 1), then the full one.
            info.add("resource_url", chapter.get("resource_url"));
            info.add("resource2_url", open ? chapter.get("resource_url") : chapter.get("resource2_url"));
            info.addProperty("is_fav", call.user() != null && has(call.state.list("video_favs"), call.user(), v.get("video_id").getAsString()) ? 1 : 0);
            JsonObject watched = call.user() == null ? null : watchLog(call, v.get("video_id").getAsString());
            info.addProperty("last_play_time", watched != null && watched.get("chapter_id").getAsString().equals(chapter.get("chapter_id").getAsString()) ? watched.get("watch_time").getAsInt() : 0);
            JsonObject data = new JsonObject();
            data.add("info", info);
            JsonObject purchase = new JsonObject();
            purchase.addProperty("probation", open ? 0 : 1);
            purchase.addProperty("probation_time", 60);
            purchase.addProperty("video_task_time", 0);
            JsonObject content = new JsonObject();
            JsonArray lines = new JsonArray();
            lines.add("试看结束后可购买观看完整影片");
            content.add("content", lines);
            JsonArray items = new JsonArray();
            items.add(item(v.get("price").getAsInt() + "金币购买", "buy_coupon"));
            items.add(item("开通VIP", "buy_vip"));
            content.add("items", items);
            purchase.add("purchase_content", content);
            data.add("purchase_info", purchase);
            JsonArray guess = new JsonArray();
            for (JsonElement e : call.state.list("videos")) {
                if (e != v) {
                    guess.add(brief(e.getAsJsonObject()));
                }
            }
            data.add("guess_like", guess);
            return data;
        });
        server.route("video/BuyOption", call -> {
            JsonObject v = video(call);
            JsonObject me = call.user();
            JsonObject data = new JsonObject();
            data.addProperty("status", canWatch(call, v) ? 1 : 0);
            JsonObject alter = new JsonObject();
            alter.addProperty("title", "购买《" + v.get("video_name").getAsString() + "》");
            alter.addProperty("ori_price", v.get("price").getAsInt() + "金币");
            alter.addProperty("dis_price", v.get("price").getAsString());
            alter.addProperty("desc", "购买后可观看全部" + v.getAsJsonArray("chapters").size() + "集");
            alter.addProperty("ticket_num", me != null && me.has("movie_tickets") ? me.get("movie_tickets").getAsInt() : 0);
            data.add("alter", alter);
            return data;
        });
        // pay_type 1 gold, 2 a movie ticket.
        server.route("video/BuyConfirm", call -> {
            JsonObject me = call.needUser();
            JsonObject v = video(call);
            if (call.integer("pay_type", 1) == 2) {
                int tickets = me.has("movie_tickets") ? me.get("movie_tickets").getAsInt() : 0;
                if (tickets < 1) {
                    throw new AppServer.ApiError(1, "观影券不足");
                }
                me.addProperty("movie_tickets", tickets - 1);
            } else {
                pay(me, v.get("price").getAsInt());
            }
            bought(call, "video", v.get("video_id").getAsString());
            return "";
        });
        server.route("video/addFav", call -> {
            JsonObject me = call.needUser();
            String id = video(call).get("video_id").getAsString();
            if (!has(call.state.list("video_favs"), me, id)) {
                call.state.list("video_favs").add(pair(me, id));
            }
            return "";
        });
        server.route("video/AddWatchLog", call -> {
            JsonObject me = call.needUser();
            String id = video(call).get("video_id").getAsString();
            JsonObject log = watchLog(call, id);
            if (log == null) {
                log = pair(me, id);
                log.addProperty("log_id", String.valueOf(call.state.nextId()));
                call.state.list("video_watched").add(log);
            }
            log.addProperty("chapter_id", call.str("chapter_id"));
            log.addProperty("watch_time", call.integer("watch_time", 0));
            return "";
        });
        // Rankings: 1 most watched (then favourites), 2 best rated.
        server.route("videoRank/actionNewTab", call -> {
            JsonObject data = new JsonObject();
            data.add("list", call.state.list("video_ranks"));
            return data;
        });
        server.route("videoRank/actionNewList", call -> {
            boolean hot = "1".equals(call.str("rank_id", "1"));
            JsonArray ranked = new JsonArray();
            for (JsonElement e : sorted(call.state.list("videos"), Comparator.comparingDouble(e -> hot
                    ? -(count(call.state.list("video_watched"), e) * 1000 + count(call.state.list("video_favs"), e))
                    : -Double.parseDouble(e.getAsJsonObject().get("score").getAsString())))) {
                ranked.add(brief(e.getAsJsonObject()));
            }
            int page = call.integer("page_num", 1);
            JsonObject data = new JsonObject();
            data.addProperty("current_page", page);
            data.addProperty("total_page", State.totalPages(ranked, 10));
            data.add("data", State.page(ranked, page, 10));
            return data;
        });
        // The pre-roll ad: no ad is served here.
    }

    /** How many user -> video pairs (watched, favourites) name the video. */
    static int count(JsonArray pairs, JsonElement video) {
        int n = 0;
        for (JsonElement e : pairs) {
            n += e.getAsJsonObject().get("touid").getAsString().equals(video.getAsJsonObject().get("video_id").getAsString()) ? 1 : 0;
        }
        return n;
    }

    static JsonObject video(Call call) {
        JsonObject v = call.state.find("videos", "video_id", call.need("video_id", "缺少视频"));
        if (v == null) {
            throw new AppServer.ApiError(1, "视频不存在");
        }
        return v;
    }

    /** Free, bought, or VIP for a VIP. */
    static boolean canWatch(Call call, JsonObject v) {
        JsonObject me = call.user();
        return v.get("price").getAsInt() == 0 || hasBought(call, "video", v.get("video_id").getAsString())
                || me != null && me.has("is_vip") && me.get("is_vip").getAsInt() == 1 && v.get("vip").getAsInt() == 1;
    }

    static JsonObject watchLog(Call call, String videoId) {
        for (JsonElement e : mine(call.state.list("video_watched"), call.needUser().get("uid").getAsString())) {
            if (e.getAsJsonObject().get("touid").getAsString().equals(videoId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A video as lists show one, without its chapters. */
    static JsonObject brief(JsonObject v) {
        JsonObject b = v.deepCopy();
        b.remove("chapters");
        b.add("title", v.get("video_name"));
        b.addProperty("total_chapter", v.getAsJsonArray("chapters").size());
        return b;
    }

    /** The batch-th few videos of a section's category (3 a batch, from the start again at the end). */
    static JsonArray videoList(State state, JsonObject section, int batch) {
        JsonArray all = new JsonArray();
        for (JsonElement e : state.list("videos")) {
            if (e.getAsJsonObject().get("channel_id").getAsString().equals(section.get("channel_id").getAsString())) {
                all.add(brief(e.getAsJsonObject()));
            }
        }
        JsonArray out = new JsonArray();
        for (int i = 0; i < Math.min(3, all.size()); i++) {
            out.add(all.get((batch * 3 + i) % all.size()));
        }
        return out;
    }

    static JsonObject item(String title, String action) {
        JsonObject item = new JsonObject();
        item.addProperty("title", title);
        item.addProperty("action", action);
        return item;
    }

    /**
     * Short videos: lists, the player's actions, publishing. A video with a price (coin) is seen
     * (cansee 1) by its owner and by those who bought it; a private one only by its owner.
     */
    static void shortVideos(AppServer server) {
        server.route("myvideo/banner", call -> {
            JsonObject data = new JsonObject();
            data.add("banner", call.state.list("svideo_slides"));
            return data;
        });
        // cid 1 recommended, 2 of people followed, 3 of anchors online; liveuid: one person's.
        server.route("myvideo/getRecommendVideos", call -> {
            JsonObject me = call.user();
            int cid = call.integer("cid", 1);
            String liveuid = call.str("liveuid");
            JsonArray found = new JsonArray();
            for (JsonElement e : call.state.list("svideos")) {
                JsonObject v = e.getAsJsonObject();
                JsonObject owner = person(call.state, v.get("uid").getAsString());
                boolean listed = v.get("status").getAsInt() == 1 && v.get("isprivate").getAsInt() == 0 && (liveuid.isEmpty()
                        ? cid == 1 || cid == 2 && me != null && has(call.state.list("follows"), me, owner.get("uid").getAsString()) || cid == 3 && owner.get("online").getAsInt() == 1
                        : liveuid.equals(owner.get("uid").getAsString()));
                if (listed) {
                    found.add(shortVideo(call, v));
                }
            }
            return page(found, call.integer("p", 1));
        });
        server.route("myvideo/myVideo", call -> {
            JsonArray found = new JsonArray();
            for (JsonElement e : mine(call.state.list("svideos"), call.needUser().get("uid").getAsString())) {
                found.add(shortVideo(call, e.getAsJsonObject()));
            }
            return page(found, call.integer("p", 1));
        });
        server.route("myvideo/addView", call -> {
            JsonObject v = shortVideo(call);
            v.addProperty("views", String.valueOf(Integer.parseInt(v.get("views").getAsString()) + 1));
            return Integer.parseInt(v.get("views").getAsString());
        });
        server.route("myvideo/addLike", call -> {
            JsonObject v = shortVideo(call);
            boolean like = toggle(call.state.list("svideo_likes"), call.needUser(), v.get("id").getAsString());
            v.addProperty("likes", String.valueOf(Integer.parseInt(v.get("likes").getAsString()) + (like ? 1 : -1)));
            JsonObject data = new JsonObject(), info = new JsonObject();
            info.addProperty("islike", like ? 1 : 0);
            info.add("nums", v.get("likes"));
            data.addProperty("code", 0);
            data.addProperty("msg", "");
            data.add("info", info);
            return data;
        });
        server.route("myvideo/addShare", call -> {
            JsonObject v = shortVideo(call);
            v.addProperty("shares", String.valueOf(Integer.parseInt(v.get("shares").getAsString()) + 1));
            return "";
        });
        server.route("myvideo/buyVideo", call -> {
            JsonObject v = shortVideo(call);
            pay(call.needUser(), v.get("coin").getAsInt());
            bought(call, "svideo", v.get("id").getAsString());
            return "";
        });
        server.route("myvideo/getReport", call -> call.state.list("report_reasons"));
        server.route("myvideo/setReport", call -> {
            JsonObject report = pair(call.needUser(), shortVideo(call).get("id").getAsString());
            report.addProperty("type", call.need("type", "请选择举报原因"));
            report.addProperty("content", call.str("content"));
            call.state.list("svideo_reports").add(report);
            return "";
        });
        server.route("myvideo/setPublic", call -> {
            JsonObject v = ownVideo(call);
            v.addProperty("isprivate", v.get("isprivate").getAsInt() == 1 ? 0 : 1);
            return "";
        });
        server.route("myvideo/delVideo", call -> {
            call.state.list("svideos").remove(ownVideo(call));
            return "";
        });
        server.route("myvideo/getFee", call -> fees(call, "svideo_fees", "设置观看价格，0为免费"));
        // A new video waits for review (status 0) unless it is a link the server checks later.
        server.route("myvideo/setVideo", call -> {
            JsonObject me = call.needUser();
            JsonObject v = new JsonObject();
            v.addProperty("id", String.valueOf(call.state.nextId()));
            v.addProperty("uid", me.get("uid").getAsString());
            v.addProperty("title", call.need("title", "请填写视频标题"));
            v.addProperty("href", call.need("href", "请上传视频"));
            v.addProperty("thumb", call.str("thumb"));
            v.addProperty("coin", (int) call.number("coin", 0));
            v.addProperty("isprivate", call.integer("isprivate", 0));
            v.addProperty("status", 0);
            v.addProperty("md5key", call.str("md5key"));
            v.addProperty("likes", "0");
            v.addProperty("views", "0");
            v.addProperty("shares", "0");
            call.state.list("svideos").add(v);
            return "发布成功，等待审核";
        });
        // Uploads (at the settings' apiurl): a file of a multipart form, or a base64 picture.
        server.route("Smsapi/uploadAudio", call -> upload(call, call.body, ".mp4"));
        server.route("Smsapi/uploadImage", call -> upload(call, call.str("picdata").getBytes(java.nio.charset.StandardCharsets.UTF_8), ".jpg"));
    }

    /** The file is kept by its md5 and given an address; an audio one can be fetched back. */
    static Object upload(Call call, byte[] bytes, String type) {
        if (bytes.length == 0) {
            throw new AppServer.ApiError(1, "上传失败");
        }
        String md5;
        try {
            md5 = String.format("%032x", new java.math.BigInteger(1, java.security.MessageDigest.getInstance("MD5").digest(bytes)));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        String ext = new String(bytes, 0, Math.min(bytes.length, 2000), java.nio.charset.StandardCharsets.ISO_8859_1).contains(".m4a") ? ".m4a" : type;
        String path = "upload/" + md5 + ext;
        JsonObject file = new JsonObject();
        file.addProperty("md5key", md5);
        file.addProperty("repath", path);
        file.addProperty("url", "{base}" + path);
        file.addProperty("fmimg", "{base}upload/" + md5 + ".jpg");
        file.addProperty("repicurl", "{base}upload/" + md5 + ".jpg");
        call.state.list("uploads").add(file);
        if (!ext.equals(".jpg")) {
            JsonObject stored = new JsonObject();
            stored.addProperty("size", bytes.length);
            stored.addProperty("md5key", md5);
            call.server.route(path, c -> new AppServer.Whole(stored));
        }
        JsonObject body = AppServer.envelope(200, "", file);
        return new AppServer.Whole(body);
    }

    /** A price list for what a user publishes, up to their level. */
    static JsonObject fees(Call call, String list, String tips) {
        JsonObject me = call.needUser();
        int level = me.has("level_anchor") ? me.get("level_anchor").getAsInt() : 1;
        JsonArray prices = new JsonArray();
        for (JsonElement e : call.state.list(list)) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            p.addProperty("canselect", p.get("level").getAsInt() <= level ? 1 : 0);
            prices.add(p);
        }
        JsonObject data = new JsonObject();
        data.addProperty("tips", tips);
        data.add("list", prices);
        return data;
    }

    static JsonObject shortVideo(Call call) {
        JsonObject v = call.state.find("svideos", "id", call.need("videoid", "缺少视频"));
        if (v == null) {
            throw new AppServer.ApiError(1, "视频不存在");
        }
        return v;
    }

    static JsonObject ownVideo(Call call) {
        JsonObject v = shortVideo(call);
        if (!v.get("uid").getAsString().equals(call.needUser().get("uid").getAsString())) {
            throw new AppServer.ApiError(1, "只能管理自己的视频");
        }
        return v;
    }

    /** A short video as the player shows it: its owner, whether the caller liked it and may see it. */
    static JsonObject shortVideo(Call call, JsonObject v) {
        JsonObject out = v.deepCopy();
        JsonObject me = call.user();
        String id = v.get("id").getAsString();
        boolean own = me != null && me.get("uid").getAsString().equals(v.get("uid").getAsString());
        out.add("userinfo", card(call, person(call.state, v.get("uid").getAsString())));
        out.addProperty("islike", me != null && has(call.state.list("svideo_likes"), me, id) ? 1 : 0);
        out.addProperty("cansee", own || v.get("coin").getAsInt() == 0 || hasBought(call, "svideo", id) ? 1 : 0);
        return out;
    }

    /** A user's own pages: profile, certifications, agent's users, photo wall, album, beauty, bookings. */
    static void profile(AppServer server) {
        server.route("anuser/upUserInfo", call -> {
            JsonObject me = call.needUser();
            me.addProperty("nickname", call.need("user_nickname", "请填写昵称"));
            for (String key : new String[]{"avatar", "nianing", "constellation", "height", "weight", "sanwei", "qq", "weixin", "mymobile",
                    "jiguan", "signature", "myjianjie", "all_addres"}) {
                me.addProperty(key, call.str(key));
            }
            me.addProperty("gender", call.integer("gender", me.has("gender") ? me.get("gender").getAsInt() : 0));
            // An anchor with a full profile is a blind-date member.
            if (me.has("isauthor_auth") && me.get("isauthor_auth").getAsInt() == 1) {
                me.addProperty("xiangqin_auth", 1);
                me.addProperty("xiangqin", 1);
            }
            return "";
        });
        server.route("user/setAvatar", call -> {
            JsonObject me = call.needUser();
            call.need("avatar", "请选择头像");
            me.addProperty("avatar", "{base}upload/avatar" + me.get("uid").getAsString() + "-" + call.state.nextId() + ".jpg");
            JsonObject data = new JsonObject();
            data.add("avatar", me.get("avatar"));
            return data;
        });
        // Real-name: the face check's SDK refuses here; without it (check_zr_auth 0) the photo waits
        // for a person's review, which no one does here.
        server.route("anuser/verifiedIDCard", call -> {
            call.needUser();
            call.need("imgurl", "请上传照片");
            return "certify" + call.state.nextId();
        });
        server.route("anuser/verifiedIDCard2", call -> {
            call.needUser().addProperty("isauth_photo", call.need("imgurl", "请上传照片"));
            throw new AppServer.ApiError(1, "已提交，等待人工审核");
        });
        // Anchor and agent applications wait for review (0).
        server.route("anuser/setAuthorAuth", call -> {
            JsonObject me = call.needUser();
            if (!me.has("isauth") || me.get("isauth").getAsInt() != 1) {
                throw new AppServer.ApiError(1, "请先完成真人认证");
            }
            me.addProperty("isauthor_auth", 0);
            me.addProperty("author_thumb", call.need("thumb", "请上传封面"));
            me.addProperty("author_video", call.str("video"));
            return "";
        });
        server.route("agent/add", call -> {
            call.needUser().addProperty("agent_auth", 0);
            return "";
        });
        // The users an agent keeps: status "on" listed (astatus 1), "off" not (2).
        server.route("agent/agentuserlist", call -> {
            JsonObject me = call.needUser();
            String status = call.str("status", "all");
            JsonArray found = new JsonArray();
            for (JsonElement e : call.state.list("users")) {
                JsonObject u = e.getAsJsonObject();
                if (u.has("pagent_uid") && u.get("pagent_uid").getAsString().equals(me.get("uid").getAsString())
                        && ("all".equals(status) || u.get("astatus").getAsInt() == ("on".equals(status) ? 1 : 2))) {
                    JsonObject row = u.deepCopy();
                    row.add("user_token", u.get("token"));
                    found.add(row);
                }
            }
            JsonObject data = new JsonObject();
            data.add("data", page(found, call.integer("p", 1)));
            return data;
        });
        server.route("agent/agentAddUser", call -> {
            JsonObject me = call.needUser();
            JsonObject u = call.state.newUser(call.need("user_nickname", "请填写昵称"));
            for (String key : new String[]{"avatar", "nianing", "constellation", "height", "weight", "sanwei", "qq", "weixin", "mymobile",
                    "jiguan", "signature", "myjianjie", "all_addres", "udid"}) {
                u.addProperty(key, call.str(key));
            }
            u.addProperty("gender", call.integer("gender", 1));
            u.add("pagent_uid", me.get("uid"));
            u.addProperty("astatus", 1);
            u.addProperty("xiangqin", 1);
            return "";
        });
        server.route("agent/agentuserStatus", call -> {
            JsonObject me = call.needUser();
            JsonObject u = call.state.find("users", "uid", call.need("copyuid", "缺少用户"));
            if (u == null || !u.has("pagent_uid") || !u.get("pagent_uid").getAsString().equals(me.get("uid").getAsString())) {
                throw new AppServer.ApiError(1, "不是你管理的用户");
            }
            u.addProperty("astatus", call.integer("status", 1));
            return "";
        });
        // Cancels the account of the token (an agent's user when checkagent is 1).
        server.route("user/CancelAccount", call -> {
            call.state.list("users").remove(call.needUser());
            return "";
        });
        server.route("anuser/myWall", call -> {
            JsonObject data = new JsonObject(), info = new JsonObject();
            info.add("photos", mine(call.state.list("walls"), call.needUser().get("uid").getAsString()));
            data.add("info", info);
            return data;
        });
        // action 0 adds, 1 replaces oldid; type 0 a photo of the album, 1 a video of mine.
        server.route("anuser/setWall", call -> {
            JsonObject me = call.needUser();
            boolean video = call.integer("type", 0) == 1;
            JsonObject from = call.state.find(video ? "svideos" : "photos", video ? "id" : "id", call.need("newid", "请选择"));
            if (from == null || !from.get("uid").getAsString().equals(me.get("uid").getAsString())) {
                throw new AppServer.ApiError(1, "请选择自己的照片或视频");
            }
            JsonObject wall = call.integer("action", 0) == 1 ? call.state.find("walls", "id", call.str("oldid")) : null;
            if (wall == null) {
                wall = new JsonObject();
                wall.addProperty("id", call.state.nextId());
                wall.add("uid", me.get("uid"));
                call.state.list("walls").add(wall);
            }
            wall.addProperty("type", video ? 1 : 3);
            wall.add("href", from.get(video ? "href" : "thumb"));
            wall.add("thumb", from.get("thumb"));
            return "设置成功";
        });
        server.route("anuser/delWall", call -> {
            JsonObject wall = call.state.find("walls", "id", call.need("wallid", "缺少照片"));
            if (wall != null && wall.get("uid").getAsString().equals(call.needUser().get("uid").getAsString())) {
                call.state.list("walls").remove(wall);
            }
            return "";
        });
        server.route("photo/myPhoto", call -> {
            int status = call.integer("status", -1);
            JsonArray found = new JsonArray();
            for (JsonElement e : mine(call.state.list("photos"), call.needUser().get("uid").getAsString())) {
                if (status == -1 || e.getAsJsonObject().get("status").getAsInt() == status) {
                    found.add(photo(call, e.getAsJsonObject()));
                }
            }
            return page(found, call.integer("p", 1));
        });
        server.route("photo/getHomePhoto", call -> {
            JsonArray found = new JsonArray();
            for (JsonElement e : mine(call.state.list("photos"), call.need("liveuid", "缺少用户"))) {
                if (e.getAsJsonObject().get("status").getAsInt() == 1) {
                    found.add(photo(call, e.getAsJsonObject()));
                }
            }
            return page(found, call.integer("p", 1));
        });
        server.route("photo/getFee", call -> fees(call, "svideo_fees", "设置为私密后，他人付费查看"));
        server.route("photo/setPhoto", call -> {
            JsonObject me = call.needUser();
            JsonObject p = new JsonObject();
            p.addProperty("id", call.state.nextId());
            p.add("uid", me.get("uid"));
            p.addProperty("thumb", call.need("thumb", "请上传照片"));
            p.addProperty("md5key", call.str("md5key"));
            p.addProperty("coin", (int) call.number("coin", 0));
            p.addProperty("isprivate", call.integer("isprivate", 0));
            p.addProperty("status", 1);
            p.addProperty("views", 0);
            call.state.list("photos").add(p);
            return "上传成功";
        });
        server.route("photo/delPhoto", call -> {
            call.state.list("photos").remove(ownPhoto(call));
            return "";
        });
        server.route("photo/setPublic", call -> {
            JsonObject p = ownPhoto(call);
            p.addProperty("isprivate", p.get("isprivate").getAsInt() == 1 ? 0 : 1);
            return "";
        });
        server.route("photo/buyPhoto", call -> {
            JsonObject p = call.state.find("photos", "id", call.need("photoid", "缺少照片"));
            pay(call.needUser(), p.get("coin").getAsInt());
            bought(call, "photo", p.get("id").getAsString());
            return "";
        });
        server.route("anuser/setCover", call -> {
            call.needUser().addProperty("thumb", call.need("thumb", "缺少照片"));
            return "";
        });
        // Beauty values of the camera: type 1 the plain filter, 2 the meihu one.
        server.route("anuser/getBeauty", call -> {
            JsonObject me = call.needUser();
            JsonObject data = new JsonObject(), info = new JsonObject();
            for (String[] kind : new String[][]{{"moren", "beauty_1"}, {"meihu", "beauty_2"}}) {
                JsonObject k = new JsonObject();
                k.addProperty("ishave", me.has(kind[1]) ? 1 : 0);
                if (me.has(kind[1])) {
                    k.add("preinstall", com.google.gson.JsonParser.parseString(me.get(kind[1]).getAsString()));
                }
                info.add(kind[0], k);
            }
            data.addProperty("code", 0);
            data.addProperty("msg", "");
            data.add("info", info);
            return data;
        });
        server.route("anuser/setBeauty", call -> {
            call.needUser().addProperty("beauty_" + call.integer("type", 1), call.need("preinstall", "缺少美颜参数"));
            JsonObject data = new JsonObject();
            data.addProperty("code", 0);
            data.addProperty("msg", "保存成功");
            return data;
        });
        // Who looked at my home page (getUserHome keeps it).
        server.route("Anuser/shuikanguowo", call -> {
            JsonObject me = call.needUser();
            JsonArray found = new JsonArray();
            for (JsonElement e : call.state.list("home_views")) {
                if (e.getAsJsonObject().get("touid").getAsString().equals(me.get("uid").getAsString())) {
                    JsonObject viewer = person(call.state, e.getAsJsonObject().get("uid").getAsString());
                    if (viewer != null) {
                        found.add(card(call, viewer));
                    }
                }
            }
            JsonObject data = new JsonObject();
            data.add("list", page(found, call.integer("p", 1)));
            return data;
        });
        // Bookings of calls: made to me (getTome, as an anchor) and by me (getMeto).
        server.route("Subscribe/getTome", call -> bookings(call, "liveuid", "uid"));
        server.route("Subscribe/getMeto", call -> bookings(call, "uid", "liveuid"));
        // The anchor calls back a booking: the call session starts (with the anchor as caller).
        server.route("live/toAppointment", call -> {
            JsonObject me = call.needUser();
            JsonObject booking = call.state.find("subscribes", "subscribeid", call.need("subscribeid", "缺少预约"));
            if (booking == null || !booking.get("liveuid").getAsString().equals(me.get("uid").getAsString())) {
                return imAnswer(1, "预约不存在", "");
            }
            booking.addProperty("status", 1);
            String price = booking.get("type").getAsInt() == 1 ? "video_value" : "voice_value";
            JsonObject info = CallRoutes.open(call, booking.get("uid").getAsString(), me.get("uid").getAsString(),
                    me.has(price) ? me.get(price).getAsString() : "0", booking.get("type").getAsInt(), true);
            JsonObject data = new JsonObject();
            data.addProperty("code", 0);
            data.addProperty("msg", "");
            data.addProperty("info", info.toString());
            return data;
        });
    }

    static JsonObject bookings(Call call, String mineField, String otherField) {
        JsonObject me = call.needUser();
        JsonArray found = new JsonArray();
        for (JsonElement e : call.state.list("subscribes")) {
            JsonObject b = e.getAsJsonObject();
            if (b.get(mineField).getAsString().equals(me.get("uid").getAsString())) {
                JsonObject other = person(call.state, b.get(otherField).getAsString());
                JsonObject row = b.deepCopy();
                row.add("id", other.get("uid"));
                row.add("user_nickname", other.get("nickname"));
                row.add("avatar", other.has("avatar") ? other.get("avatar") : new com.google.gson.JsonPrimitive(""));
                row.addProperty("level_anchor", other.has("level_anchor") ? other.get("level_anchor").getAsString() : "1");
                found.add(row);
            }
        }
        return page(found, call.integer("p", 1));
    }

    static JsonObject ownPhoto(Call call) {
        JsonObject p = call.state.find("photos", "id", call.need("photoid", "缺少照片"));
        if (p == null || !p.get("uid").getAsString().equals(call.needUser().get("uid").getAsString())) {
            throw new AppServer.ApiError(1, "只能管理自己的照片");
        }
        return p;
    }

    /** A photo as an album shows it: a private one is seen by its owner and those who bought it. */
    static JsonObject photo(Call call, JsonObject p) {
        JsonObject out = p.deepCopy();
        JsonObject me = call.user();
        boolean own = me != null && me.get("uid").getAsString().equals(p.get("uid").getAsString());
        out.addProperty("cansee", own || p.get("isprivate").getAsInt() == 0 || hasBought(call, "photo", p.get("id").getAsString()) ? 1 : 0);
        return out;
    }

    /** The gold of a user, taken for something bought; too little is refused with 802. */
    static void pay(JsonObject user, int gold) {
        if (user.get("gold").getAsInt() < gold) {
            throw new AppServer.ApiError(802, "金币不足");
        }
        user.addProperty("gold", user.get("gold").getAsInt() - gold);
    }

    static JsonObject coin(JsonObject user) {
        JsonObject coin = new JsonObject();
        coin.add("uid", user.get("uid"));
        coin.add("gold_remain", user.get("gold"));
        return coin;
    }

    /** What a user bought for good: kind "tel", "video", "photo"... and its id. */
    static void bought(Call call, String kind, String id) {
        JsonObject b = new JsonObject();
        b.addProperty("uid", call.needUser().get("uid").getAsString());
        b.addProperty("kind", kind);
        b.addProperty("id", id);
        call.state.list("bought").add(b);
    }

    static boolean hasBought(Call call, String kind, String id) {
        JsonObject me = call.user();
        for (JsonElement e : call.state.list("bought")) {
            JsonObject b = e.getAsJsonObject();
            if (me != null && b.get("uid").getAsString().equals(me.get("uid").getAsString()) && b.get("kind").getAsString().equals(kind) && b.get("id").getAsString().equals(id)) {
                return true;
            }
        }
        return false;
    }

    static JsonObject contact(Call call, String uid) {
        JsonObject p = person(call.state, uid);
        JsonObject me = call.user();
        boolean own = me != null && me.get("uid").getAsString().equals(uid);
        boolean cansee = own || hasBought(call, "tel", uid);
        JsonObject data = new JsonObject();
        data.addProperty("cansee", cansee ? 1 : 0);
        JsonObject contact = new JsonObject();
        for (String key : new String[]{"mymobile", "qq", "weixin"}) {
            contact.addProperty(key, !p.has(key) ? "" : cansee ? p.get(key).getAsString() : p.get(key).getAsString().replaceAll("(?<=.{2}).", "*"));
        }
        data.add("contact", contact);
        JsonObject plan = new JsonObject();
        plan.addProperty("glod", call.state.object("social_prices").get("tel").getAsInt() + "金币查看");
        plan.addProperty("vip", "VIP免费查看");
        plan.addProperty("checkvip", me != null && me.has("is_vip") && me.get("is_vip").getAsInt() == 1 ? 1 : 0);
        plan.addProperty("go_vip_id", 1);
        data.add("plan_list", plan);
        data.addProperty("money", String.valueOf(call.state.object("social_prices").get("tel").getAsInt()));
        return data;
    }

    /** Adds (true) or removes (false) the pair me -> touid of a list such as follows. */
    static boolean toggle(JsonArray pairs, JsonObject me, String touid) {
        for (JsonElement e : pairs) {
            JsonObject f = e.getAsJsonObject();
            if (f.get("uid").getAsString().equals(me.get("uid").getAsString()) && f.get("touid").getAsString().equals(touid)) {
                pairs.remove(e);
                return false;
            }
        }
        pairs.add(pair(me, touid));
        return true;
    }

    static boolean has(JsonArray pairs, JsonObject me, String touid) {
        for (JsonElement e : pairs) {
            JsonObject f = e.getAsJsonObject();
            if (f.get("uid").getAsString().equals(me.get("uid").getAsString()) && f.get("touid").getAsString().equals(touid)) {
                return true;
            }
        }
        return false;
    }

    /** The items of a collection that belong to uid. */
    static JsonArray mine(JsonArray all, String uid) {
        JsonArray out = new JsonArray();
        for (JsonElement e : all) {
            if (e.getAsJsonObject().get("uid").getAsString().equals(uid)) {
                out.add(e);
            }
        }
        return out;
    }

    /** A person of the friend pages (the seeded "people" or a user of the app). */
    static JsonObject person(State state, String uid) {
        JsonObject p = state.find("people", "uid", uid);
        return p != null ? p : state.find("users", "uid", uid);
    }

    /** A person as the lists show one, with whether the caller follows them. */
    static JsonObject card(Call call, JsonObject p) {
        JsonObject c = p.deepCopy();
        c.remove("token");
        c.remove("device_id");
        JsonObject me = call.user();
        c.addProperty("isattent", me != null && has(call.state.list("follows"), me, p.get("uid").getAsString()) ? 1 : 0);
        return c;
    }

    static double distance(JsonObject p, double lng, double lat) {
        double dx = (p.get("lng").getAsDouble() - lng) * 111 * Math.cos(Math.toRadians(lat)), dy = (p.get("lat").getAsDouble() - lat) * 111;
        return Math.sqrt(dx * dx + dy * dy);
    }

    static List<JsonElement> sorted(JsonArray all, Comparator<JsonElement> order) {
        List<JsonElement> list = new ArrayList<>();
        all.forEach(list::add);
        list.sort(order);
        return list;
    }

    /** A page of 10 in the app's paged form. */
    static JsonObject page(JsonArray all, int p) {
        JsonObject page = new JsonObject();
        page.addProperty("current_page", p);
        page.addProperty("last_page", State.totalPages(all, 10));
        page.addProperty("per_page", 10);
        page.addProperty("total", all.size());
        page.add("data", State.page(all, p, 10));
        return page;
    }
}
