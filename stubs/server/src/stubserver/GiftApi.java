// Part of the backend stand-in: gifts, room music and songs, room administration and rankings.
package stubserver;

/** Gifts, room music and songs, room administration and rankings. */
final class GiftApi {

    static void register(StubServer s) {
    }

    private GiftApi() {
    }
}
