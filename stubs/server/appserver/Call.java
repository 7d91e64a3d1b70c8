package appserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** One request: its path, its merged parameters, and the user its token names. */
public class Call {
    public final AppServer server;
    public final State state;
    public final String path;
    public final JsonObject params;
    public final byte[] body;

    Call(AppServer server, String path, JsonObject params, byte[] body) {
        this.server = server;
        this.state = server.state;
        this.path = path;
        this.params = params;
        this.body = body;
    }

    public String str(String key, String otherwise) {
        JsonElement e = params.get(key);
        return e == null || e.isJsonNull() ? otherwise : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public String str(String key) {
        return str(key, "");
    }

    public long number(String key, long otherwise) {
        try {
            return Long.parseLong(str(key, "").trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    public int integer(String key, int otherwise) {
        return (int) number(key, otherwise);
    }

    /** The user whose token the request carries, or null. */
    public JsonObject user() {
        return state.userByToken(str("token"));
    }

    /** The user whose token the request carries; a request without one is refused. */
    public JsonObject needUser() {
        JsonObject user = user();
        if (user == null) {
            throw new AppServer.ApiError(301, "请先登录");
        }
        return user;
    }

    /** A parameter that must be there; a missing or empty one is refused. */
    public String need(String key, String msg) {
        String value = str(key).trim();
        if (value.isEmpty()) {
            throw new AppServer.ApiError(1, msg);
        }
        return value;
    }
}
