// Part of the backend stand-in: my page, profiles, dress-up, bag, levels, tasks.
package stubserver;

/** My page, profiles, dress-up, bag, levels, tasks. */
final class MeApi {

    static void register(StubServer s) {
    }

    private MeApi() {
    }
}
