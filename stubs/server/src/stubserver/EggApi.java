// Part of the backend stand-in: the egg game.
package stubserver;

/** The egg game. */
final class EggApi {

    static void register(StubServer s) {
    }

    private EggApi() {
    }
}
