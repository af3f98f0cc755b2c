// Part of the backend stand-in: how its calls are written and registered.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * A call's handler gets the request's JSON and returns its result (any object Gson can write),
 * or throws Fail with the message the app shows.
 */
public final class Api {

    public interface Handler {
        Object handle(Req req) throws Fail;
    }

    public static class Fail extends Exception {
        final String status;

        public Fail(String message) {
            this(StubServer.FAILED, message);
        }

        Fail(String status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** The request body, read leniently: numbers may come as text and text as numbers. */
    public static class Req {
        public final JsonObject json;

        Req(JsonObject json) {
            this.json = json;
        }

        public boolean has(String key) {
            JsonElement e = json.get(key);
            return e != null && !e.isJsonNull() && !e.getAsString().isEmpty();
        }

        public String str(String key) {
            return has(key) ? json.get(key).getAsString() : "";
        }

        public long num(String key) {
            return has(key) ? (long) Double.parseDouble(str(key)) : 0;
        }

        /** The value, or a failure with the message when it is missing or empty. */
        public String need(String key, String message) throws Fail {
            if (!has(key)) {
                throw new Fail(message);
            }
            return str(key);
        }
    }

    /** The areas of the backend; each may have a seed file stubserver/seed/{area}.json. */
    static final String[] AREAS = {"account", "home", "room", "gift", "egg", "social", "me", "wallet", "skill", "settings"};

    /** Every area of the backend registers its calls here. */
    static void registerAll(StubServer s) {
        AccountApi.register(s);
        HomeApi.register(s);
        RoomApi.register(s);
        GiftApi.register(s);
        EggApi.register(s);
        SocialApi.register(s);
        MeApi.register(s);
        WalletApi.register(s);
        SkillApi.register(s);
        SettingsApi.register(s);
    }

    private Api() {
    }
}
