// Part of the backend stand-in: dynamics, comments, friends, messages.
package stubserver;

/** Dynamics, comments, friends, messages. */
final class SocialApi {

    static void register(StubServer s) {
    }

    private SocialApi() {
    }
}
