// Part of the backend stand-in: settings, phone, real name, teen mode, feedback, help, reports, invitations, updates.
package stubserver;

/** Settings, phone, real name, teen mode, feedback, help, reports, invitations, updates. */
final class SettingsApi {

    static void register(StubServer s) {
    }

    private SettingsApi() {
    }
}
