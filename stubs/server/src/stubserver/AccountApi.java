// Part of the backend stand-in: account.
package stubserver;

/** Account: register, log in, reset password, WeChat login. */
final class AccountApi {

    static void register(StubServer s) {
    }

    private AccountApi() {
    }
}
