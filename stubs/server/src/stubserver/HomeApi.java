// Part of the backend stand-in: the home screen's calls.
package stubserver;

import com.google.gson.JsonObject;

/** Banners, headlines, notices, modules and the room lists of the home screen. */
final class HomeApi {

    static void register(StubServer s) {
        Db db = s.db;
        // banners of one platform and one place (delivery_status: 1 home, 3 splash)
        Api.Handler banners = req -> {
            JsonObject result = new JsonObject();
            result.add("list", Db.array(db.where("banners", b ->
                    b.get("platform").getAsString().equals(req.str("platform"))
                            && b.get("delivery_status").getAsString().equals(req.str("delivery_status")))));
            return result;
        };
        s.route("banner", banners);
        s.route("getBanner", banners);
    }

    private HomeApi() {
    }
}
