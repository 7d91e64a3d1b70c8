package appserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The calls of a 1v1 call once it is asked for (live/checklive, live/toAppointment and live/anchorLaunch put
 * its session in "calls", with uid the audience and liveuid the anchor): the other party, a seeded person,
 * picks up after a moment; the side in the app answers; the audience pays the price each minute; a hang-up
 * ends the session with its type.
 */
class CallRoutes {
    /** How long after a call began its other party picks up. */
    static final long MOMENT = 1000;

    static void register(AppServer server) {
        // A certified anchor starts a call as the anchor side (status 1), anyone else as the audience.
        server.route("live/checkstatus", call -> {
            JsonObject me = call.needUser();
            call.need("touid", "缺少用户");
            JsonObject info = new JsonObject();
            info.addProperty("status", me.has("isauthor_auth") && me.get("isauthor_auth").getAsInt() == 1 ? 1 : 0);
            return answer(info);
        });
        // An anchor calls a user, at the anchor's price for the type.
        server.route("live/anchorLaunch", call -> {
            JsonObject me = call.needUser();
            JsonObject user = SocialRoutes.person(call.state, call.need("touid", "缺少用户"));
            if (user == null) {
                throw new AppServer.ApiError(1, "用户不存在");
            }
            int type = call.integer("type", 1);
            String price = type == 1 ? "video_value" : "voice_value";
            return answer(open(call, user.get("uid").getAsString(), me.get("uid").getAsString(),
                    me.has(price) ? me.get(price).getAsString() : "0", type, true));
        });
        // Whether the other party has picked up (status 1) or not yet (0).
        server.route("live/checkConversa", call -> {
            JsonObject session = session(call, null);
            JsonObject info = new JsonObject();
            info.addProperty("status", System.currentTimeMillis() - session.get("start").getAsLong() >= MOMENT ? 1 : 0);
            return answer(info);
        });
        server.route("live/userAnswer", call -> answerCall(call, "uid"));
        server.route("live/anchorAnswer", call -> answerCall(call, "liveuid"));
        // Each minute of a call the audience pays its price; too little gold is refused with 802.
        server.route("live/timeCharge", call -> {
            JsonObject session = session(call, "uid");
            if (!session.has("status") || session.get("status").getAsInt() != 1) {
                throw new AppServer.ApiError(1, "通话未开始");
            }
            JsonObject me = call.needUser();
            SocialRoutes.pay(me, Integer.parseInt(session.get("total").getAsString()));
            session.addProperty("minutes", session.has("minutes") ? session.get("minutes").getAsInt() + 1 : 1);
            JsonObject info = new JsonObject();
            info.add("coin", SocialRoutes.coin(me));
            return answer(info);
        });
        server.route("live/userHang", call -> hang(call, "uid"));
        server.route("live/anchorHang", call -> hang(call, "liveuid"));
    }

    /**
     * A new session between a user (the audience) and an anchor, kept in "calls"; the info that the
     * calling side reads: the session, its own stream to push and the other's to play, the price a minute.
     */
    static JsonObject open(Call call, String uid, String liveuid, String total, int type, boolean anchorCalls) {
        JsonObject info = new JsonObject();
        long showid = call.state.nextId();
        info.addProperty("showid", String.valueOf(showid));
        info.addProperty("pull", "rtmp://live/" + showid + (anchorCalls ? "/audience" : "/anchor"));
        info.addProperty("push", "rtmp://live/" + showid + (anchorCalls ? "/anchor" : "/audience"));
        info.addProperty("total", total);
        info.addProperty("type", type);
        JsonObject session = info.deepCopy();
        session.addProperty("uid", uid);
        session.addProperty("liveuid", liveuid);
        session.addProperty("start", System.currentTimeMillis());
        call.state.list("calls").add(session);
        return info;
    }

    /** The side in the app takes the call up: the session is in a call (status 1). */
    static JsonObject answerCall(Call call, String side) {
        session(call, side).addProperty("status", 1);
        return answer(new JsonObject());
    }

    /** A hang-up ends the session (status 2) with its type and side. */
    static JsonObject hang(Call call, String side) {
        JsonObject session = session(call, side);
        session.addProperty("status", 2);
        session.addProperty("hangtype", call.str("hangtype"));
        session.addProperty("hangby", side);
        return answer(new JsonObject());
    }

    /** The session showid of the caller, on the given side ("uid" audience, "liveuid" anchor) or either. */
    static JsonObject session(Call call, String side) {
        String uid = call.needUser().get("uid").getAsString();
        JsonObject session = call.state.find("calls", "showid", call.need("showid", "缺少通话"));
        if (session != null) {
            for (String s : side == null ? new String[]{"uid", "liveuid"} : new String[]{side}) {
                JsonElement party = session.get(s);
                if (party != null && party.getAsString().equals(uid)) {
                    return session;
                }
            }
        }
        throw new AppServer.ApiError(1, "通话不存在");
    }

    /** The live calls' form: the code, message and info inside data. */
    static JsonObject answer(JsonObject info) {
        JsonObject data = new JsonObject();
        data.addProperty("code", 0);
        data.addProperty("msg", "");
        data.add("info", info);
        return data;
    }
}
