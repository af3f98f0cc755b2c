// Part of the backend stand-in: skills and orders.
package stubserver;

/** Skills and orders. */
final class SkillApi {

    static void register(StubServer s) {
    }

    private SkillApi() {
    }
}
