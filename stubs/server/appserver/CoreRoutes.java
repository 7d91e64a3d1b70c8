package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/** The calls of the app's start, main screen, "mine", messages and local mode. */
class CoreRoutes {
    static void register(AppServer server) {
        // Choosing the server: any answer to detect means this address works.
        server.route("service/detect", call -> "");
        // The address list, read outside the usual form.
        server.route("service/domain", call -> {
            JsonObject body = AppServer.envelope(0, "", new JsonArray());
            body.getAsJsonArray("data").add("{base}");
            body.addProperty("webstatus", 0);
            body.addProperty("noticecontent", "");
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
            JsonObject data = new JsonObject();
            data.add("token", user.get("token"));
            data.add("usersig", user.get("usersig"));
            data.add("uid", user.get("uid"));
            data.addProperty("auto_sub", 0);
            return data;
        });
        // Attribution reports: each kind is answered "report it" (1) once per device, then 0.
        server.route("Adbackset/getOutstatus", call -> {
            String key = call.str("device_id") + "/" + call.need("kltype", "缺少类型");
            JsonArray done = call.state.list("attribution_reported");
            JsonObject data = new JsonObject();
            data.addProperty("status", done.contains(new com.google.gson.JsonPrimitive(key)) ? 0 : 1);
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
    }
}
