package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.UUID;

/**
 * The server's data in memory: the collections of the seed files (seed-core.json, seed-social.json,
 * seed-money.json, seed-reading.json) merged, then changed by the calls.
 */
public class State {
    public final JsonObject db = new JsonObject();
    private long nextId = 100000;

    State() {
        for (String area : new String[]{"core", "social", "money", "reading"}) {
            for (Map.Entry<String, JsonElement> e : AppServer.resource("seed-" + area + ".json").entrySet()) {
                db.add(e.getKey(), e.getValue());
            }
        }
    }

    public synchronized long nextId() {
        return ++nextId;
    }

    /** A collection of the data; an absent one starts empty. */
    public JsonArray list(String name) {
        if (!db.has(name)) {
            db.add(name, new JsonArray());
        }
        return db.getAsJsonArray(name);
    }

    /** A settings object of the data; an absent one starts empty. */
    public JsonObject object(String name) {
        if (!db.has(name)) {
            db.add(name, new JsonObject());
        }
        return db.getAsJsonObject(name);
    }

    /** The first item of a collection whose field equals value (compared as text), or null. */
    public JsonObject find(String collection, String field, String value) {
        for (JsonElement e : list(collection)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && o.get(field).getAsString().equals(value)) {
                return o;
            }
        }
        return null;
    }

    public JsonObject userByToken(String token) {
        return token == null || token.isEmpty() ? null : find("users", "token", token);
    }

    /** A new user with a fresh token and uid, as a login makes one. */
    public JsonObject newUser(String nickname) {
        JsonObject user = new JsonObject();
        long uid = nextId();
        user.addProperty("uid", uid);
        user.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
        user.addProperty("usersig", "sig" + uid);
        user.addProperty("nickname", nickname);
        user.addProperty("gold", 0);
        user.addProperty("is_vip", 0);
        list("users").add(user);
        return user;
    }

    /** One page (from 1) of a collection. */
    public static JsonArray page(JsonArray all, int page, int size) {
        JsonArray out = new JsonArray();
        for (int i = Math.max(0, (page - 1) * size); i < Math.min(all.size(), page * size); i++) {
            out.add(all.get(i));
        }
        return out;
    }

    public static int totalPages(JsonArray all, int size) {
        return Math.max(1, (all.size() + size - 1) / size);
    }
}
